// Stand-in for the browser, which is not in this source: a screen holding a WebView.
package acr.browser.lightning

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this))
    }
}
