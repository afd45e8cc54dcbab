/*
 * Shows the under_age layout and sets the firstInstallApps preference to "firstinstall" each time
 * the activity is created.
 */
package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity

import android.os.Bundle

class UnderAge : ThemableBrowserActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.under_age)
        userPreferences.firstInstallApps = "firstinstall"


    }

}
