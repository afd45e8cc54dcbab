/*
 * The "." path resolves to the base URL itself, adding no segment.
 */
package acr.browser.lightning.network

import retrofit2.Call
import retrofit2.http.GET

/**
 * The config server: a GET at the base URL answers the remote config.
 */
interface Interface {

    @GET(".")
    fun getData(): Call<ResponseData>
}
