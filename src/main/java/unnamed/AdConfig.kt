package unnamed

/**
 * The ad settings from the server configs "ad_config" (key=value pairs: type, app, kp, banner,
 * ...) and "ad_show_config" (which ads show, 1 = on); XbqAd.initMediationAdSdk fills it.
 */
object AdConfig {
    val configMap: MutableMap<String, String> = HashMap()
    val showConfigMap: MutableMap<String, Boolean> = HashMap()

    var adType = "csj"
    var appId = ""
    var kpCodeId = ""
    var bannerCodeId = ""
    var kpShow = false
    var bannerShow = false

    /** A banner position shows unless ad_show_config turns it off by name ("position=0"). */
    fun isPositionEnabled(position: String?): Boolean =
        position == null || showConfigMap[position] ?: true
}
