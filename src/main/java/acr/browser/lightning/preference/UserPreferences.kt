/*
 * Wraps the private "settings" SharedPreferences file in two string properties. Reads give null
 * until something is stored; writes use apply, so they reach memory at once and disk in the
 * background.
 */
package acr.browser.lightning.preference

import android.content.Context

/**
 * The values that the start screens keep between runs, in the app's SharedPreferences.
 */
class UserPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** "installed" once the age gate is answered; "firstinstall" shows it again. */
    var firstInstallApps: String?
        get() = preferences.getString("firstInstallApps", null)
        set(value) = preferences.edit().putString("firstInstallApps", value).apply()

    /** "confirm" or "not_confirm", the age gate's answer. */
    var adultAge: String?
        get() = preferences.getString("adultAge", null)
        set(value) = preferences.edit().putString("adultAge", value).apply()
}
