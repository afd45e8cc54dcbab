/*
 * Lazy, so the preferences open on first use, once the activity is attached to its context.
 */
package acr.browser.lightning.browser.activity

import acr.browser.lightning.preference.UserPreferences

import android.app.Activity

/**
 * The base of every screen: gives it the app's [UserPreferences].
 */
abstract class ThemableBrowserActivity : Activity() {

    val userPreferences by lazy { UserPreferences(this) }
}
