/*
 * Runs as a JUnit test only so Robolectric can host the app; it asserts nothing and just prints
 * and writes a file. It sets the loopback property, serves a three-node demo account from a
 * SubscriptionServer for the length of the use block, starts MainActivity, and prints the store,
 * the app's directories and the screen's texts. The optional import drives the screen as a user
 * would, then takes the first activity down and starts a new one to show what was kept. The
 * screenshot is taken after the server has closed, of the first window in the list.
 */
package com.sollavel.android

import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.SubscriptionServer
import java.io.File
import java.time.Duration
import java.time.LocalDate

/**
 * The README's start: Robolectric hosts the real SollavelApp and MainActivity, with the subscription
 * server stand-in on loopback; this prints what the start did and what the main screen shows, and
 * writes a screenshot. With -Dsollavel.start.import=true it also imports the stand-in's three nodes
 * through the import sheet, as a user would, and starts the activity again. Not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Set before the app's first subscription work.
        System.setProperty("sollavel.allowLoopback", "true")
        val app = RuntimeEnvironment.getApplication() as SollavelApp
        println("SollavelApp started: instance=${SollavelApp.instance === app}")
        println("store: ${app.subscriptionStore.loadSubscription() ?: "no subscription yet"}")
        SubscriptionServer("<subscription-verify-token>").use { server ->
            server.accounts["demo"] = SubscriptionServer.Account(JSONArray(listOf("node-a", "node-b", "node-c").map {
                JSONObject().put("type", "vless").put("tag", it).put("server", "127.0.0.1").put("server_port", 9)
            }), LocalDate.now().plusDays(30))
            println("subscription server stand-in: ${server.url("demo")}")
            val first = Robolectric.buildActivity(MainActivity::class.java).setup()
            settle()
            // getExternalFilesDir can return null, hence the safe calls; rulesets is a
            // subdirectory of filesDir.
            for (dir in listOf(app.filesDir, app.getExternalFilesDir(null), app.cacheDir, File(app.filesDir, "rulesets"))) {
                println("dir ${dir?.path}: exists=${dir?.isDirectory}")
            }
            println("main screen: " + Screen.texts())
            if (System.getProperty("sollavel.start.import") == "true") {
                // The user's path: the QR icon, the manual URL tile, the URL field found by the
                // empty search text, then OK.
                Screen.click(app.getString(R.string.cd_scan_subscription))
                settle()
                Screen.click(app.getString(R.string.import_manual_url))
                Screen.type("", server.url("demo"))
                Screen.click(app.getString(R.string.ok))
                // 3 s of looper time in 20 ms steps, giving the fetch over loopback time to
                // finish.
                settle(3000)
                println("after the import: " + Screen.texts())
                // The first activity is destroyed before a new one starts, so the second start
                // shows only what was stored.
                first.pause().stop().destroy()
                Robolectric.buildActivity(MainActivity::class.java).setup()
                settle()
                println("started again: " + Screen.texts())
            }
        }
        // Taken from -Dsollavel.screenshot, else target/main-screen.png under the working
        // directory.
        val shot = File(System.getProperty("sollavel.screenshot", "target/main-screen.png")).absoluteFile
        Screen.screenshot(shot)
        println("screenshot: $shot")
    }

    /**
     * millis / 20 steps of 20 ms looper time, each with 5 ms of real sleep; the default 500 gives
     * 25 steps.
     */
    private fun settle(millis: Long = 500) {
        repeat((millis / 20).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5) }
    }
}
