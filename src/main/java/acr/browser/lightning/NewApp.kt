package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Says that a new app is available; its button opens the store page of the app that the "name"
 * extra names.
 */
class NewApp : ThemableBrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here; the click listener keeps this value for the whole screen.
        val name = intent.getStringExtra("name")
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.new_app) })
            addView(Button(context).apply {
                text = "Install"
                setOnClickListener { openStore(name) }
            })
        })
    }
}

/** Opens the store page of the app with the package name [id]. */
fun Activity.openStore(id: String?) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
