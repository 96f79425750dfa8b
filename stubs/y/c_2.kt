// Stand-in for the shrunk name of app.utils.CoreUtils (a merged static class): n = compareNullable (kotlin's
// compareValues), d = decodeQrFromUri, called with the caller's continuation.
package y

import android.content.Context
import android.net.Uri
import app.utils.CoreUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object c_2 {
    @JvmStatic fun <T : Comparable<*>> n(a: T?, b: T?): Int = compareValues(a, b)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(context: Context, uri: Uri, continuation: Continuation<*>): Any? =
        suspend { CoreUtils.decodeQrFromUri(context, uri) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<String?>)
}
