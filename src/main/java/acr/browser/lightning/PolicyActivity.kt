/*
 * Builds its view in code with no layout file: one TextView, the single child a ScrollView allows.
 */
package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

/**
 * Shows the privacy policy, scrollable.
 */
class PolicyActivity : ThemableBrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ScrollView(this).apply {
            addView(TextView(context).apply {
                setText(R.string.privacy_policy)
                // setPadding takes pixels, so 48 is not scaled for screen density.
                setPadding(48, 48, 48, 48)
            })
        })
    }
}
