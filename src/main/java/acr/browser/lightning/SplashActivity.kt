/*
 * Routes each launch on one config request. Answer and failure both end in open, which moves onto
 * the UI thread, starts the next screen and finishes the launcher.
 */
package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity
import acr.browser.lightning.network.Api
import acr.browser.lightning.network.ResponseData

import android.content.Intent
import android.os.Bundle

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The launcher: reads the remote config, then opens the age gate on a first start, else the start
 * menu, handing the config's new_app on as the "name" extra (null when the config can't be had).
 */
class SplashActivity : ThemableBrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Api.create().getData().enqueue(object : Callback<ResponseData> {
            // An HTTP error status also lands here, with a null body, so it hands on null as a
            // failure does.
            override fun onResponse(call: Call<ResponseData>, response: Response<ResponseData>) =
                open(response.body()?.newApp)

            override fun onFailure(call: Call<ResponseData>, t: Throwable) = open(null)
        })
    }

    private fun open(name: String?) = runOnUiThread {
        // Only the exact value "installed" skips the age gate; null, as on a fresh install, opens
        // it.
        val next = if (userPreferences.firstInstallApps != "installed") FirstInstall::class.java else StarterActivity::class.java
        startActivity(Intent(this, next).putExtra("name", name))
        finish()
    }
}
