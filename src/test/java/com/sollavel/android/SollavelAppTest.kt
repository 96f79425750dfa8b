/*
 * Checks that the app object is the one Robolectric created and that its subscription store writes
 * what a separately built SubscriptionStore reads back from the same preferences. The tests share
 * no setup, and each opens the store's preferences file under its name to write or read raw keys
 * past the store.
 */
package com.sollavel.android

import app.bridge.SubscriptionStore
import app.subscription2.StoredSubscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SollavelAppTest {
    private val app get() = RuntimeEnvironment.getApplication() as SollavelApp
    /**
     * The preferences file the app's store uses here, opened in private mode (0).
     */
    private val prefs get() = app.getSharedPreferences("sollavel_subscription_encrypted_test", 0)

    @Test
    fun startsAndItsStoreKeepsTheSubscriptionAndNode() {
        assertSame(app, SollavelApp.instance)
        // A fresh app has no subscription yet.
        assertNull(app.subscriptionStore.loadSubscription())
        app.subscriptionStore.saveSubscription(StoredSubscription("https://sub.test/a", "raw", null, listOf("b", "a", "c")))
        app.subscriptionStore.saveSelectedNode("a")

        // A second store over the same preferences, built with 18 as its first argument, must read
        // back every saved value, the tags' order included.
        val reread = SubscriptionStore(18, prefs).loadSubscription()!!
        assertEquals("https://sub.test/a", reread.url)
        assertEquals("raw", reread.rawContent)
        assertEquals(listOf("b", "a", "c"), reread.nodeTags)
        assertEquals("a", prefs.getString("selected_node", null))
    }

    @Test
    fun nodesFallBackToTheTagSetWithoutTheOrderedList() {
        // Only raw content and an unordered tag set: load returns an empty url and the set's tags
        // as a list.
        prefs.edit().putString("subscription_raw", "raw").putStringSet("subscription_tags", setOf("x")).apply()
        val loaded = app.subscriptionStore.loadSubscription()!!
        assertEquals("", loaded.url)
        assertEquals(listOf("x"), loaded.nodeTags)
    }

    @Test
    fun connectedStateDrivesAutoConnect() {
        val store = app.subscriptionStore
        // autoConnect stays false until the connected state is saved as true.
        assertFalse(store.autoConnect())
        store.saveConnectedState(true)
        assertTrue(store.isConnectedPreference())
        assertTrue(store.autoConnect())
    }
}
