/*
 * Holds an ad's download details: URL, package, version, size and key, plus ad ids and lists of
 * click, impression and other tracking URLs.
 */
package com.telvolor.dailynews.business.model

import java.util.ArrayList

class JiLiSDKBean {
    var download_url: String? = ""
    var track_url: ArrayList<String>? = null
    var package_name: String? = ""
    var app_version: String? = ""
    var version_code: String? = ""
    var app_size: Long? = 0L
    var secret_key: String? = ""
    var ad_id: Int? = 0
    var amp_app_id: Int? = 0
    var action_type: Int? = 0
    var click_track_urls: ArrayList<String>? = null
    var imp_track_urls: ArrayList<String>? = null
}
