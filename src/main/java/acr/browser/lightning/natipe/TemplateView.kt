/*
 * A TextView showing only an ad's headline; its (Context, AttributeSet) constructor is the one
 * layout inflation calls.
 */
package acr.browser.lightning.natipe

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * The place of a screen's native ad: empty until an ad arrives, then shows its headline.
 */
class TemplateView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun setNativeAd(nativeAd: UnifiedNativeAd) {
        text = nativeAd.headline
    }
}
