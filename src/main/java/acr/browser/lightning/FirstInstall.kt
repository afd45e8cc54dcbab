/*
 * Runs the first-launch age prompt. Both answers record in userPreferences that setup is done and
 * whether adult age was confirmed, then route on to StarterActivity or UnderAge. Navigation
 * depends on the name extra from the launching intent, which is forwarded unchanged. An
 * interstitial is requested at startup and shown only on the confirming path, and a native ad
 * fills the layout's ad slot.
 */
package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity
import acr.browser.lightning.natipe.TemplateView

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

@Suppress("DEPRECATION")
class FirstInstall : ThemableBrowserActivity() {

    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var interstitialAd: InterstitialAd
    var frombottom: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_install)

        // This may be null if the extra is missing. The equals checks below then yield false, and
        // the buttons only write preferences without leaving the screen.
        val name = intent.getStringExtra("name")

        var logo = findViewById<ImageView>(R.id.bgapp)
        var logo2 = findViewById<ImageView>(R.id.clover)
        var layoutm = findViewById<LinearLayout>(R.id.textsplash)

        frombottom = AnimationUtils.loadAnimation(this,
            R.anim.frombottom)

        // This must run before the listeners can fire, because adult_yes reads the lateinit
        // interstitialAd.
        loadInterstitialAd()

        MobileAds.initialize(this, resources.getString(R.string.app_id))

        val adReg = AdRequest.Builder().build()

        Native(adReg)

        // The background slides 1900 pixels up, the clover fades out 300 ms later, and the splash
        // text drops 140 pixels while fading, each over 800 ms.
        logo.animate().translationY(-1900f).setDuration(800).startDelay = 300
        logo2.animate().alpha(0f).setDuration(800).startDelay = 600
        layoutm.animate().translationY(140f).alpha(0f).setDuration(800).startDelay = 300

        findViewById<LinearLayout>(R.id.texthome).startAnimation(frombottom)
        findViewById<LinearLayout>(R.id.menus).startAnimation(frombottom)

        findViewById<Button>(R.id.adult_yes).setOnClickListener {
            // Preferences are written before the name check, so they are stored even when no
            // navigation follows.
            userPreferences.firstInstallApps = "installed"
            userPreferences.adultAge = "confirm"
            if (name.equals("ok")) {
                val intent = Intent(this, StarterActivity::class.java)
                intent.putExtra("name", name)
                startActivity(intent)
                // The interstitial is shown after StarterActivity is started, and only if loading
                // has already finished.
                if (interstitialAd.isLoaded) {
                    interstitialAd.show()
                }
            }
        }
        findViewById<TextView>(R.id.adult_no).setOnClickListener {
            userPreferences.firstInstallApps = "installed"
            userPreferences.adultAge = "not_confirm"
            if (name.equals("ok")) {
                val intent = Intent(this, UnderAge::class.java)
                intent.putExtra("name", name)
                startActivity(intent)
            }
        }
    }
    fun Native(adReg: AdRequest) {
        val template = findViewById<TemplateView>(R.id.nativeAd)
        AdLoader.Builder(this, resources.getString(R.string.native_id)).forUnifiedNativeAd { nativeAd -> template.setNativeAd(nativeAd) }.build().loadAd(adReg)
    }
    private fun loadInterstitialAd() {
        Log.d("TAG", "showAd")
        interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = resources.getString(R.string.intertitial_id)
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

}
