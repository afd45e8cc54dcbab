/*
 * Checks each screen on its own. The helpers build an activity from an intent, or from a class
 * plus a name extra, click a view by id and read back the intent it started, then compare class
 * and name. The tests pin how "ok" versus any other name steers the age gate and start menu, how
 * interstitials are shown and reloaded, and the connect screen's timing.
 */
package acr.browser.lightning

import acr.browser.lightning.natipe.TemplateView

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.time.Duration

/** Creates the screen that [intent] names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/**
 * A null name is still put as an extra; getStringExtra reads it back as null, as if absent.
 */
fun <T : Activity> open(screen: Class<T>, name: String?): T =
    Robolectric.buildActivity(screen, Intent().putExtra("name", name)).setup().get()

/** Clicks the view [id] and returns what it started, if anything. */
fun Activity.click(id: Int): Intent? {
    // performClick runs the listener synchronously, so any start it makes is already recorded.
    findViewById<View>(id).performClick()
    // nextStartedActivity removes what it returns, so each call sees only later starts; null if
    // none.
    return shadowOf(this).nextStartedActivity
}

fun assertOpens(screen: Class<*>, intent: Intent?, name: String? = null) {
    // The default null name also asserts that no name extra is passed on.
    assertEquals(screen.name, intent!!.component!!.className)
    assertEquals(name, intent.getStringExtra("name"))
}

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun ageGateYesStoresConfirmAndOpensStartMenu() {
        val ageGate = open(FirstInstall::class.java, "ok")
        assertOpens(StarterActivity::class.java, ageGate.click(R.id.adult_yes), "ok")
        // This value is what makes the launcher skip the age gate on later starts.
        assertEquals("installed", ageGate.userPreferences.firstInstallApps)
        assertEquals("confirm", ageGate.userPreferences.adultAge)
    }

    @Test
    fun ageGateNoStoresNotConfirmAndUnderAgeShowsTheGateAgain() {
        val ageGate = open(FirstInstall::class.java, "ok")
        val underAge = ageGate.click(R.id.adult_no)
        assertOpens(UnderAge::class.java, underAge, "ok")
        assertEquals("not_confirm", ageGate.userPreferences.adultAge)
        open(underAge!!)
        // Creating UnderAge resets the flag, so the next launch shows the age gate again.
        assertEquals("firstinstall", ageGate.userPreferences.firstInstallApps)
    }

    @Test
    fun ageGateWithAnotherNameOnlyStores() {
        val ageGate = open(FirstInstall::class.java, "com.example.next")
        // With a name other than "ok", both answers are stored but neither opens a screen.
        assertNull(ageGate.click(R.id.adult_no))
        assertEquals("not_confirm", ageGate.userPreferences.adultAge)
        assertNull(ageGate.click(R.id.adult_yes))
        assertEquals("confirm", ageGate.userPreferences.adultAge)
        assertEquals("installed", ageGate.userPreferences.firstInstallApps)
    }

    @Test
    fun startMenuWithOkOpensEachScreenAndReloadsTheInterstitial() {
        val menu = open(StarterActivity::class.java, "ok")
        assertEquals(menu.getString(R.string.app_name), menu.findViewById<TextView>(R.id.titleApp).text)
        // The native ad's headline is already shown when setup returns.
        assertEquals("Ad", menu.findViewById<TemplateView>(R.id.nativeAd).text)
        val shown = menu.interstitialAd
        assertOpens(MainActivity::class.java, menu.click(R.id.openbrowser))
        // The old object is now unloaded while the field is loaded, so the click showed it and
        // swapped in a fresh, loaded one.
        assertFalse(shown.isLoaded)
        assertTrue(menu.interstitialAd.isLoaded)
        assertOpens(ChooseServer::class.java, menu.click(R.id.freepremium))
        assertOpens(RateApp::class.java, menu.click(R.id.rateApp))
        assertOpens(PolicyActivity::class.java, menu.click(R.id.privacyPolicy))
    }

    @Test
    fun startMenuWithoutOkOpensNewAppAndReloadsTheInterstitial() {
        val menu = open(StarterActivity::class.java, null)
        val shown = menu.interstitialAd
        // With no name, the browser button opens NewApp instead, with no name extra.
        assertOpens(NewApp::class.java, menu.click(R.id.openbrowser))
        assertNotSame(shown, menu.interstitialAd)
        assertTrue(menu.interstitialAd.isLoaded)
        val other = open(StarterActivity::class.java, "com.example.next")
        // freepremium likewise opens NewApp when the name is not "ok", passing the name on.
        assertOpens(NewApp::class.java, other.click(R.id.freepremium), "com.example.next")
    }

    @Test
    fun eachServerOpensConnect() {
        val servers = open(ChooseServer::class.java, null)
        for (id in listOf(R.id.server1, R.id.server2, R.id.server3, R.id.server4)) {
            assertOpens(ConnectActivity::class.java, servers.click(id))
        }
    }

    @Test
    fun connectSucceedsAfterSixSecondsAndOpensTheBrowser() {
        val start = SystemClock.uptimeMillis()
        val connect = open(ConnectActivity::class.java, null)
        // Idles to 5.5 s after start, taken before creation so setup time counts: if setup took
        // 300 ms, it idles 5200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 5500 - SystemClock.uptimeMillis()))
        assertEquals(View.GONE, connect.findViewById<View>(R.id.openbrowser).visibility)
        // A further second brings it to 6.5 s, by which the success state is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Success Connect Free Premium Server", connect.findViewById<TextView>(R.id.titleStatus).text)
        assertEquals("Success", connect.findViewById<TextView>(R.id.loading).text)
        assertEquals(View.GONE, connect.findViewById<View>(R.id.progressBar1).visibility)
        assertEquals(View.VISIBLE, connect.findViewById<View>(R.id.connect).visibility)
        assertOpens(MainActivity::class.java, connect.click(R.id.openbrowser))
        // After the browser click the field holds an unloaded interstitial; the connect screen
        // leaves it so, unlike the start menu.
        assertFalse(connect.interstitialAd.isLoaded)
    }

    /** The only child of the view that [screen] built in code. */
    private fun content(screen: Activity) =
        screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    @Test
    fun newAppRateAppAndPolicyShowWhatTheySay() {
        val newApp = open(NewApp::class.java, "com.example.next")
        // Child 1 is the Install button; child 0 is the text.
        content(newApp).getChildAt(1).performClick()
        assertEquals("market://details?id=com.example.next", shadowOf(newApp).nextStartedActivity.dataString)
        val rate = open(RateApp::class.java, null)
        // RateApp uses its own package name, acr.browser.lightning in this test run.
        assertEquals("market://details?id=acr.browser.lightning", shadowOf(rate).nextStartedActivity.dataString)
        assertTrue(rate.isFinishing)
        val policy = open(PolicyActivity::class.java, null)
        assertEquals(policy.getString(R.string.privacy_policy), (content(policy).getChildAt(0) as TextView).text.toString())
    }
}
