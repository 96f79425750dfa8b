/*
 * Tests VpnViewModel's subscription import and refresh against a loopback SubscriptionServer that
 * allows three requests a minute. They cover the parsed nodes and the selected first node, and a
 * fresh view model showing what was stored. They also cover the server's refusals mapped to
 * messages, and the loader's base64 and outbound filtering. viewModel builds a new view model over
 * the app's one subscriptionStore, so a second instance reads what the first stored.
 */
package app.valbedor

import app.bridge.StateHolder
import com.sollavel.android.R
import com.sollavel.android.SollavelApp
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SubscriptionServer
import java.time.LocalDate
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class SubscriptionImportTest {
    private val app get() = RuntimeEnvironment.getApplication() as SollavelApp
    private val server = SubscriptionServer("<subscription-verify-token>", requestsPerMinute = 3)

    @Before fun allowLoopback() { System.setProperty("sollavel.allowLoopback", "true") }
    @After fun stop() = server.close()

    private fun viewModel(): VpnViewModel {
        // Both holders and the view model share the app's subscriptionStore.
        val launcher = StateHolder(app, app.subscriptionStore)
        return VpnViewModel(app, app.subscriptionStore, launcher, StateHolder(launcher, app.subscriptionStore))
    }

    private fun account(vararg outbounds: Pair<String, String>, expire: LocalDate? = LocalDate.now().plusDays(30), base64: Boolean = false) =
        SubscriptionServer.Account(JSONArray(outbounds.map { (type, tag) ->
            JSONObject().put("type", type).put("tag", tag).put("server", "127.0.0.1").put("server_port", 9)
        }), expire, base64)

    /**
     * runBlocking waits for the import to finish, so the returned state is its outcome.
     */
    private fun VpnViewModel.import(url: String) = runBlocking {
        importSubscription(url, R.string.refresh_success_format, true, true, true)
        state.value
    }

    @Test
    fun importsByUrlAndShowsTheNodesAgainAfterARestart() {
        server.accounts["t1"] = account("vless" to "a", "trojan" to "b", "shadowsocks" to "c")
        val imported = viewModel().import(server.url("t1"))
        assertEquals(null, imported.errorMessage)
        assertEquals(listOf("a", "b", "c"), imported.nodes)
        // The first parsed node, a, becomes the selected one.
        assertEquals("a", imported.selectedNode)
        // A second view model over the same store shows the same nodes, as after a restart.
        assertEquals(listOf("a", "b", "c"), viewModel().state.value.nodes)
    }

    @Test
    fun refreshFetchesTheStoredUrlAgain() {
        server.accounts["t1"] = account("vless" to "a")
        val vm = viewModel()
        vm.import(server.url("t1"))
        server.accounts["t1"] = account("vless" to "a", "vless" to "d")
        vm.refresh(1)
        val deadline = System.currentTimeMillis() + 10_000
        // refresh works in the background, so the test polls for up to 10 s for the second node.
        while (vm.state.value.nodes.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("a", "d"), vm.state.value.nodes)
        // The success message counts the nodes now held: 2.
        assertEquals(app.getString(R.string.refresh_success_format, 2), vm.state.value.successMessage)
    }

    @Test
    fun aRefusedImportShowsTheServersReasonAndKeepsTheStore() {
        val vm = viewModel()
        fun errorFor(url: String) = vm.import(url).errorMessage
        // An unknown token, nobody, maps to subscription_token_invalid.
        assertEquals(app.getString(R.string.subscription_token_invalid), errorFor(server.url("nobody")))
        server.accounts["old"] = account("vless" to "a", expire = LocalDate.now().minusDays(1))
        assertEquals(app.getString(R.string.subscription_account_expired), errorFor(server.url("old")))
        server.accounts["other"] = account("vless" to "a").also { it.boundDevice = "zzzzzzzz" }
        // An account bound to another device maps to subscription_device_mismatch.
        assertEquals(app.getString(R.string.subscription_device_mismatch), errorFor(server.url("other")))
        // None of the refused imports left a subscription in the store.
        assertEquals(null, app.subscriptionStore.loadSubscription())
        server.accounts["busy"] = account("vless" to "a")
        // busy is asked three times, so the fourth request within the minute is refused as
        // rate-limited.
        repeat(3) { errorFor(server.url("busy")) }
        assertEquals(app.getString(R.string.subscription_rate_limited), errorFor(server.url("busy")))
        assertEquals(app.getString(R.string.invalid_subscription_url), errorFor("not a url"))
        // A request to port 1 on loopback is expected to fail to connect, which maps to
        // network_request_failed.
        assertEquals(app.getString(R.string.network_request_failed), errorFor("http://127.0.0.1:1/sub/x"))
    }

    @Test
    fun theLoaderTakesBase64BodiesAndOnlyProxyOutboundsAsNodes() {
        // direct and selector are no proxy outbounds and are dropped, leaving a and b in order;
        // the body is served base64-encoded.
        server.accounts["b64"] = account("vless" to "a", "direct" to "direct", "selector" to "sel", "hysteria2" to "b", base64 = true)
        val imported = viewModel().import(server.url("b64"))
        assertEquals(listOf("a", "b"), imported.nodes)
        // accountExpire is the expiry as LocalDate's ISO text.
        assertEquals(LocalDate.now().plusDays(30).toString(), imported.accountExpire)
        server.accounts["none"] = account("direct" to "direct")
        // A subscription whose only outbound is direct parses to no nodes, which is an error.
        assertEquals(app.getString(R.string.no_nodes_parsed), viewModel().import(server.url("none")).errorMessage)
    }
}
