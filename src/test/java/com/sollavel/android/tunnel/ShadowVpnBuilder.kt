/*
 * Shadows VpnService.Builder so that a tunnel can be built without the system. Its address, route
 * and DNS setters accept anything and return the real builder for chaining. excludeRoute records
 * each prefix, and establish hands out the read end of a fresh pipe as the tun. The companion
 * switches refuse and excluded let tests make establish fail and read the exclusions of the last
 * tun. A second shadow stores whatever setUnderlyingNetworks receives in a static field.
 */
package com.sollavel.android.tunnel

import android.net.IpPrefix
import android.net.Network
import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowVpnService

/** VpnService.Builder under Robolectric: its address checks need a hidden InetAddress method and establish the system; the tun here is a pipe. */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    /**
     * Injected by Robolectric so that each setter can return the builder it shadows.
     */
    @RealObject lateinit var builder: VpnService.Builder

    @Implementation fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder
    @Implementation fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder
    @Implementation fun addDnsServer(address: String): VpnService.Builder = builder
    /** Its address check refuses loopback; the tun's excluded routes are kept in [excluded]. */
    @Implementation fun excludeRoute(prefix: IpPrefix): VpnService.Builder = builder.also { excludes += prefix.toString() }
    /**
     * Only a successful establish publishes the list, and it publishes this builder's own list
     * rather than a copy. A refused establish leaves the previous tun's excludes in excluded.
     */
    @Implementation fun establish(): ParcelFileDescriptor? = if (refuse) null else ParcelFileDescriptor.createPipe()[0].also { excluded = excludes }

    /**
     * Kept per builder instance, so the exclusions of separate builders never mix.
     */
    private val excludes = ArrayList<String>()

    companion object {
        /** establish() returns null as without VPN consent. */
        @JvmStatic var refuse = false
        /** The routes the last tun opened excludes. */
        @JvmStatic var excluded: List<String> = emptyList()
    }
}

/** VpnService under Robolectric, which keeps no underlying networks: they are kept in [underlying]. */
@Implements(VpnService::class)
class ShadowUnderlyingVpnService : ShadowVpnService() {
    /**
     * Always reports success; a null array records null, which the tests read as no underlying
     * network.
     */
    @Implementation fun setUnderlyingNetworks(networks: Array<Network>?): Boolean = true.also { underlying = networks?.toList() }

    companion object {
        @JvmStatic var underlying: List<Network>? = null
    }
}
