package com.sollavel.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The README's start: Robolectric hosts the real SollavelApp; this prints what its start did. Not a test. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.setProperty("sollavel.allowLoopback", "true") // the stand-in servers run on loopback
        val app = RuntimeEnvironment.getApplication() as SollavelApp
        println("SollavelApp started: instance=${SollavelApp.instance === app}")
        println("store: ${app.subscriptionStore.loadSubscription() ?: "no subscription yet"}")
        for (dir in listOf(app.filesDir, app.getExternalFilesDir(null), app.cacheDir, File(app.filesDir, "rulesets"))) {
            println("dir ${dir?.path}: exists=${dir?.isDirectory}")
        }
    }
}
