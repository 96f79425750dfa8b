// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer under this name: resolve = set, fail = setException.
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.CaptureOutcome

class FutureResolver(@JvmField val completer: CallbackToFutureAdapter.Completer<Any?>) {
    fun resolve(value: CaptureOutcome?) = completer.set(value)

    fun set(value: Any?) = completer.set(value)

    fun fail(error: Throwable) = completer.setException(error)
}
