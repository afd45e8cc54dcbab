/*
 * Shows no view: onCreate passes its own package name to openStore and finishes at once, so only
 * the store page remains.
 */
package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity

import android.os.Bundle

/**
 * Opens this app's own store page, then finishes.
 */
class RateApp : ThemableBrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openStore(packageName)
        finish()
    }
}
