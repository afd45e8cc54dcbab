/*
 * Shows a connecting screen. The splash views animate away, a progress state is shown, and after a
 * fixed six-second timer the status text switches to success and the button into MainActivity
 * appears. The interstitial ad is requested first, so it has time to load before that button can
 * be tapped. A native ad fills the layout's ad slot.
 */
package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity
import acr.browser.lightning.natipe.TemplateView

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

@Suppress("DEPRECATION", "UNREACHABLE_CODE")
class ConnectActivity : ThemableBrowserActivity() {

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Assigned in loadInterstitialAd, which onCreate calls before attaching any listener that
     * reads this field.
     */
    internal lateinit var interstitialAd: InterstitialAd
    var frombottom: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect)


        loadInterstitialAd()


        var logo = findViewById<ImageView>(R.id.bgapp)
        var logo2 = findViewById<ImageView>(R.id.clover)
        var layoutm = findViewById<LinearLayout>(R.id.textsplash)

        frombottom = AnimationUtils.loadAnimation(this,
            R.anim.frombottom)

        // The background slides 1900 pixels up and the clover fades out, each over 800 ms,
        // starting 300 ms and 600 ms after this call. The splash text drops 140 pixels while
        // fading.
        logo.animate().translationY(-1900f).setDuration(800).startDelay = 300
        logo2.animate().alpha(0f).setDuration(800).startDelay = 600
        layoutm.animate().translationY(140f).alpha(0f).setDuration(800).startDelay = 300

        findViewById<LinearLayout>(R.id.texthome).startAnimation(frombottom)
        findViewById<LinearLayout>(R.id.menus).startAnimation(frombottom)

        val adReg = AdRequest.Builder().build()

        // Switch to the connected state after a fixed delay
        Handler().postDelayed({
            // The status change depends only on this timer. The Handler posts on the looper of the
            // thread running onCreate, so these view updates run on the UI thread.
            findViewById<TextView>(R.id.titleStatus).text = "Success Connect Free Premium Server"
            findViewById<TextView>(R.id.loading).text = "Success"
            findViewById<ProgressBar>(R.id.progressBar1).visibility = View.GONE
            findViewById<Button>(R.id.openbrowser).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.connect).visibility = View.VISIBLE
        }, 6000)

        findViewById<Button>(R.id.openbrowser).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            // MainActivity is started first, and the interstitial is shown only if it has finished
            // loading. Otherwise the click just navigates.
            if (interstitialAd.isLoaded) {
                interstitialAd.show()
            }
        }

        MobileAds.initialize(this, resources.getString(R.string.app_id))
        Native(adReg)

    }
    private fun loadInterstitialAd() {
        Log.d("TAG", "showAd")
        interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = resources.getString(R.string.intertitial_id)
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    fun Native(adReg: AdRequest) {
        val template = findViewById<TemplateView>(R.id.nativeAd)
        AdLoader.Builder(this, resources.getString(R.string.native_id)).forUnifiedNativeAd { nativeAd -> template.setNativeAd(nativeAd) }.build().loadAd(adReg)
    }
}
