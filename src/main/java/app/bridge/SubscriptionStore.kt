/*
 * Reads and writes the imported subscription, the chosen node and the connected flag as preference
 * keys on the SharedPreferences it is given. Every write uses edit().apply(), so it takes effect
 * in memory at once and reaches disk later, with no result to check.
 */
package app.bridge

import android.content.SharedPreferences
import app.subscription2.StoredSubscription
import org.json.JSONArray

/**
 * The app's settings and subscription store over the (encrypted) preferences, made in
 * SollavelApp.onCreate as `SubscriptionStore(18, prefs)`. The keys are the ones SollavelApp migrates.
 */
class SubscriptionStore(private val kind: Int, @JvmField val target: SharedPreferences) {

    /** The stored subscription, or null when none was imported. The node order is kept in
     * subscription_tags_json, the account's expiry in subscription_account_expire. */
    fun loadSubscription(): StoredSubscription? {
        // Without raw content there is no subscription, even when a URL is stored. A missing URL
        // reads as empty text.
        val raw = target.getString("subscription_raw", null) ?: return null
        val url = target.getString("subscription_url", null) ?: ""
        val json = target.getString("subscription_tags_json", null)
        // The JSON array keeps the node order. When only the string set exists, the order is
        // whatever the set yields.
        val tags = if (json != null) {
            JSONArray(json).let { array -> List(array.length()) { array.getString(it) } }
        } else {
            target.getStringSet("subscription_tags", null)?.toList() ?: emptyList()
        }
        return StoredSubscription(url, raw, target.getString("subscription_account_expire", null), tags)
    }

    fun saveSubscription(subscription: StoredSubscription) {
        // Tags are written twice: as a JSON array, which keeps order and duplicates, and as a
        // string set, which loses both.
        val tags = subscription.nodeTags.map { it.toString() }
        target.edit()
            .putString("subscription_url", subscription.url)
            .putString("subscription_raw", subscription.rawContent)
            .putString("subscription_tags_json", JSONArray(tags).toString())
            .putStringSet("subscription_tags", tags.toSet())
            .putString("subscription_account_expire", subscription.accountExpire)
            .apply()
    }

    fun saveSelectedNode(tag: String?) {
        // A null tag removes the key, as putString does with null, so a later read gives null.
        target.edit().putString("selected_node", tag).apply()
    }

    /** Whether the user left the VPN connected; the app reconnects on start and when a network returns. */
    fun isConnectedPreference(): Boolean = target.getBoolean("connected", false)

    fun saveConnectedState(connected: Boolean) {
        target.edit().putBoolean("connected", connected).apply()
    }

    fun autoConnect(): Boolean = isConnectedPreference()
}
