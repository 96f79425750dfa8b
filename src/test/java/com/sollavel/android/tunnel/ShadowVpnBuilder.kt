package com.sollavel.android.tunnel

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/** VpnService.Builder under Robolectric: its address checks need a hidden InetAddress method and establish the system; the tun here is a pipe. */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject lateinit var builder: VpnService.Builder

    @Implementation fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder
    @Implementation fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder
    @Implementation fun addDnsServer(address: String): VpnService.Builder = builder
    @Implementation fun establish(): ParcelFileDescriptor? = if (refuse) null else ParcelFileDescriptor.createPipe()[0]

    companion object {
        /** establish() returns null as without VPN consent. */
        @JvmStatic var refuse = false
    }
}
