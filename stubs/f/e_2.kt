// Stand-in for androidx.activity's ActivityResultContracts under its shrunk name, by kind: 0 = PickVisualMedia (a
// shrunk request e.k_2 in, a Uri or null out), 1 = RequestPermission (a permission name in, granted out),
// 2 = StartActivityForResult (an Intent in, an ActivityResult out).
package f

import android.content.Context
import android.content.Intent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class e_2(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract = when (kind) {
        0 -> ActivityResultContracts.PickVisualMedia()
        1 -> ActivityResultContracts.RequestPermission()
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any?, Any?>

    private fun real(input: Any?): Any? = if (input is e.k_2) {
        val type = if (input.a is c_2) ActivityResultContracts.PickVisualMedia.ImageOnly
        else ActivityResultContracts.PickVisualMedia.ImageAndVideo
        PickVisualMediaRequest.Builder().setMediaType(type).build()
    } else input

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, real(input))

    override fun getSynchronousResult(context: Context, input: Any?) = contract.getSynchronousResult(context, real(input))

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
