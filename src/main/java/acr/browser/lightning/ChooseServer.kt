/*
 * Shows a server picker that sends each of four server buttons to ConnectActivity and fills the
 * layout's ad slot with a native ad. The layout is set first because the button lookups and the ad
 * slot in Native both need views found by id.
 */
package acr.browser.lightning

import acr.browser.lightning.browser.activity.ThemableBrowserActivity
import acr.browser.lightning.natipe.TemplateView

import android.content.Intent
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.widget.ImageButton

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

@Suppress("DEPRECATION")
class ChooseServer : ThemableBrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_server)

        val adReg = AdRequest.Builder().build()

        MobileAds.initialize(this, resources.getString(R.string.app_id))
        Native(adReg)

        // One animation instance is shared by all four buttons. It fades a button from full to
        // half opacity.
        val buttonClick = AlphaAnimation(1f, 0.5f)



        // The four listeners are identical and start ConnectActivity with no extras, so which
        // server was tapped is not passed on.
        findViewById<ImageButton>(R.id.server1).setOnClickListener {
            findViewById<ImageButton>(R.id.server1).startAnimation(buttonClick)
            val intent = Intent(this, ConnectActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageButton>(R.id.server2).setOnClickListener {
            findViewById<ImageButton>(R.id.server2).startAnimation(buttonClick)
            val intent = Intent(this, ConnectActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageButton>(R.id.server3).setOnClickListener {
            findViewById<ImageButton>(R.id.server3).startAnimation(buttonClick)
            val intent = Intent(this, ConnectActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageButton>(R.id.server4).setOnClickListener {
            findViewById<ImageButton>(R.id.server4).startAnimation(buttonClick)
            val intent = Intent(this, ConnectActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Loads one native ad with the native unit id and hands it to the TemplateView once the loader
     * delivers it.
     */
    fun Native(adReg: AdRequest) {
        val template = findViewById<TemplateView>(R.id.nativeAd)
        AdLoader.Builder(this, resources.getString(R.string.native_id)).forUnifiedNativeAd { nativeAd -> template.setNativeAd(nativeAd) }.build().loadAd(adReg)
    }
}
