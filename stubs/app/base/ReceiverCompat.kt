// Stand-in for androidx.core's ContextCompat.registerReceiver (not exported) under this name.
package app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object ReceiverCompat {
    /**
     * The flag is fixed to RECEIVER_NOT_EXPORTED, while ContextCompat.registerReceiver takes the
     * flags as an argument.
     */
    @JvmStatic fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}
