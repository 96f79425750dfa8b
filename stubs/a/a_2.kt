// Stand-in for the shrunk name of app.wire.WireUtil (a merged static class): b = QrCodeScanner, n = clipWithColor,
// I = runCollector (CallbackToFutureAdapter.getFuture).
package a

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.wire.WireUtil

object a_2 {
    /** QrCodeScanner, handed the composer as WireUtil's callers expect it (runtime.SlotComposer). */
    @JvmStatic fun b(enabled: Boolean, onScanned: a7.c_2, modifier: Modifier, composer: q1.o_2, changed: Int) {
        WireUtil.QrCodeScanner(enabled, onScanned, modifier, runtime.SlotComposer.of(composer), changed)
        composer.sync()
    }

    @JvmStatic fun n(modifier: Modifier, shape: Shape): c2.o_2 = c2.o_2(WireUtil.clipWithColor(modifier, shape))

    @JvmStatic fun I(function: eval.EvalFunction): eval.EvalResult = WireUtil.runCollector(function)
}
