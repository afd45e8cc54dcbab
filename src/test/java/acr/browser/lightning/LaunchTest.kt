/*
 * Runs the launcher against a local MockWebServer and follows the screens it opens with
 * Robolectric. Each test queues the server's answer or closes the server, launches, and checks
 * which screen started and which name it carries.
 */
package acr.browser.lightning

import acr.browser.lightning.preference.UserPreferences

import android.content.Intent
import android.os.Looper

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** Starts the launcher against [server] and returns the screen it opens. */
    private fun launch(): Intent {
        // Set before building the launcher, whose onCreate sends the request at once.
        System.setProperty("api.url", server.url("/").toString())
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The answer arrives asynchronously, so this polls up to 200 times 25 ms, about 5 s,
        // idling the main looper each time so posted work such as open runs.
        repeat(200) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(launcher).nextStartedActivity?.let {
                // open finishes the launcher in the same step that starts the next screen.
                assertTrue(launcher.isFinishing)
                return it
            }
        }
        throw AssertionError("the launcher opened nothing")
    }

    private fun answer(newApp: String) = server.enqueue(MockResponse().setBody("""{"new_app":"$newApp"}"""))

    @Test
    fun firstStartLeadsThroughAgeGateAndStartMenuToBrowser() {
        answer("ok")
        val ageGate = launch()
        assertOpens(FirstInstall::class.java, ageGate, "ok")
        val startMenu = open(ageGate).click(R.id.adult_yes)
        assertOpens(StarterActivity::class.java, startMenu, "ok")
        val browser = open(startMenu!!).click(R.id.openbrowser)
        assertOpens(MainActivity::class.java, browser)
        open(browser!!)
    }

    @Test
    fun laterStartOpensStartMenuWithNewAppAsItIs() {
        UserPreferences(RuntimeEnvironment.getApplication()).firstInstallApps = "installed"
        answer("com.example.next")
        val startMenu = launch()
        assertOpens(StarterActivity::class.java, startMenu, "com.example.next")
        assertOpens(NewApp::class.java, open(startMenu).click(R.id.openbrowser), "com.example.next")
    }

    @Test
    fun unreachableServerHandsOnNull() {
        // Starting then shutting the server leaves its URL on a closed port, so the request fails
        // and the launcher hands on null.
        server.start()
        server.shutdown()
        assertOpens(FirstInstall::class.java, launch())
    }
}
