/*
 * Start screen that sends two buttons to different screens based on the "name" intent extra, opens
 * the rating and policy screens, and shows ads around that navigation. onCreate first starts
 * loading an interstitial, then wires the click listeners, then initializes MobileAds and requests
 * a native ad. After a navigation click, the interstitial is shown only if its load has finished.
 * When it is shown, a new instance replaces it in interstitialAd for the next click.
 */
package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity
import acr.browser.lightning.natipe.TemplateView

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd

class StarterActivity : ThemableBrowserActivity() {
    internal var anim: AnimationDrawable? = null
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Assigned by loadInterstitialAd, which onCreate calls before any listener is attached, so the
     * click handlers never read it uninitialized.
     */
    internal lateinit var interstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starter)
        loadInterstitialAd()
        // Read once and captured by both routing listeners. "ok" leads to MainActivity or
        // ChooseServer. Any other value, including a missing extra, leads to NewApp, with that
        // same value forwarded as "name".
        val name = intent.getStringExtra("name")
        val adReg = AdRequest.Builder().build()


        val titleApp: TextView = findViewById(R.id.titleApp)
        titleApp.text = resources.getString(R.string.app_name)

        findViewById<View>(R.id.openbrowser).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {


                if (name == "ok") {
                    val intent: Intent = Intent(this@StarterActivity, MainActivity::class.java)
                    startActivity(intent)
                    // If the load has not finished, the click only navigates and no new ad request
                    // is started.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show()
                        // Builds and loads a fresh instance, so the next click has its own ad to
                        // check.
                        loadInterstitialAd()
                    }

                } else {
                    val intent: Intent = Intent(this@StarterActivity, NewApp::class.java)
                    intent.putExtra("name", name);
                    startActivity(intent)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show()
                        loadInterstitialAd()
                    }
                }
            }


        })

        findViewById<View>(R.id.freepremium).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {


                // Same routing as openbrowser, except that "ok" leads to ChooseServer instead of
                // MainActivity.
                if (name == "ok") {
                    val intent: Intent = Intent(this@StarterActivity, ChooseServer::class.java)
                    startActivity(intent)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show()
                        loadInterstitialAd()
                    }
                } else {
                    val intent: Intent = Intent(this@StarterActivity, NewApp::class.java)
                    intent.putExtra("name", name);
                    startActivity(intent)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show()
                        loadInterstitialAd()
                    }
                }
            }


        })
        findViewById<View>(R.id.rateApp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

            val intent: Intent = Intent(this@StarterActivity, RateApp::class.java)
            // Started for a result with request code 0, the same code the privacy policy button
            // uses.
            startActivityForResult(intent, 0);
            }


        })
        findViewById<View>(R.id.privacyPolicy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

            val intent: Intent = Intent(this@StarterActivity, PolicyActivity::class.java)
            startActivityForResult(intent, 0);
            }


        })

        // Runs after the interstitial request from loadInterstitialAd has already been issued and
        // before Native sends the native ad request.
        MobileAds.initialize(this, resources.getString(R.string.app_id));
        Native(adReg);

    }

    /**
     * Replaces the current interstitial with a new one bound to this activity, sets its unit id
     * from the intertitial_id resource and starts loading it; callers check isLoaded before
     * showing.
     */
    private fun loadInterstitialAd() {
        Log.d("TAG", "showAd");
        interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = resources.getString(R.string.intertitial_id)
        interstitialAd.loadAd(AdRequest.Builder().build());

        }

    /**
     * Uses the AdRequest built in onCreate and the native_id unit. Only a success listener is
     * registered, so a failed load leaves the nativeAd template untouched.
     */
    fun Native(adReg: AdRequest) {
        val templateView = findViewById<TemplateView>(R.id.nativeAd)

        // Shows the loaded native ad in the template view
        val adLoader: AdLoader = AdLoader.Builder(this, resources.getString(R.string.native_id))
            .forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { unifiedNativeAd ->
                templateView.setNativeAd(unifiedNativeAd)
            })
            .build()

        adLoader.loadAd(adReg)
    }

    // Leaving the start screen terminates the whole process
    override fun onBackPressed() {
        super.onBackPressed()
        System.exit(1)
    }




}
