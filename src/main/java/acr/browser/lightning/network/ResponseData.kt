/*
 * Maps server JSON keys to fields through Gson's SerializedName; only new_app and ip_proxy get
 * Kotlin names that differ from their keys. Every field is nullable with a null default, so a key
 * absent from the reply leaves its field null.
 */
package acr.browser.lightning.network

import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("passproxy")
    val passproxy:String? =null,
    @SerializedName("new_app")
    val  newApp:String? =null,
    @SerializedName("portproxy")
    val portproxy:Int? =null,
    @SerializedName("ip_proxy")
    val ipProxy:String? =null,
    @SerializedName("userproxy")
    val userproxy:String? =null,
    @SerializedName("sethome")
    val sethome:String? =null,
    @SerializedName("idse")
    val idse:Int? =null,
    @SerializedName("interval")
    val interval:Int? =null
)
