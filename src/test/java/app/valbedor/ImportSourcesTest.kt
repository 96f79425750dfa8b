package app.valbedor

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import app.bridge.StateHolder
import app.utils.CoreUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sollavel.android.R
import com.sollavel.android.Screen
import com.sollavel.android.SollavelApp
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.SubscriptionServer
import java.io.File
import java.time.LocalDate

/** Each source of the import sheet ends in the view model's import of the stand-in server's subscription. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportSourcesTest {
    private val app get() = RuntimeEnvironment.getApplication() as SollavelApp
    private val server = SubscriptionServer("<subscription-verify-token>")
    private val url get() = server.url("t1")
    private lateinit var vm: VpnViewModel
    private lateinit var activity: ComponentActivity

    /** The gallery (MediaStore's images): the newest last. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            android.database.MatrixCursor(arrayOf("_id")).apply { images.indices.reversed().forEach { addRow(arrayOf(it.toLong())) } }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(images[uri.lastPathSegment!!.toInt()], ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object { val images = mutableListOf<File>() }
    }

    @Before fun setUp() {
        System.setProperty("sollavel.allowLoopback", "true")
        server.accounts["t1"] = SubscriptionServer.Account(JSONArray(listOf("a", "b").map {
            JSONObject().put("type", "vless").put("tag", it).put("server", "127.0.0.1").put("server_port", 9)
        }), LocalDate.now().plusDays(30))
        Gallery.images.clear()
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    }

    @After fun tearDown() {
        server.close()
        System.clearProperty(n0.d_2.IMAGE_SETTING)
    }

    /** The sheet on screen; the URL it gives goes to the view model's import, as the main screen's onImportUrl does. */
    private fun openSheet(vararg granted: String) {
        shadowOf(app).grantPermissions(*granted)
        val launcher = StateHolder(app, app.subscriptionStore)
        vm = VpnViewModel(app, app.subscriptionStore, launcher, StateHolder(launcher, app.subscriptionStore))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CoreUtils.ShowImportDialog(false, {}) { url ->
                vm.viewModelScope.launch { vm.importSubscription(url, R.string.import_success_format, true, true, true) }
            }
        }
        Screen.settle()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no $what; on screen: ${Screen.texts()}" }
            Screen.settle()
            Thread.sleep(20)
        }
    }

    private fun assertImported() {
        waitFor("import") { vm.state.value.nodes.isNotEmpty() }
        assertEquals(listOf("a", "b"), vm.state.value.nodes)
        assertEquals(app.getString(R.string.import_success_format, 2), vm.state.value.successMessage)
    }

    private fun assertError(res: Int) = waitFor("error dialog") { app.getString(res) in Screen.texts() }

    /** A PNG of the QR code of text (blank without text), as a file of the gallery. */
    private fun qrImage(text: String?): File {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300).let { m ->
            for (x in 0 until 300) for (y in 0 until 300) if (m[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        return File.createTempFile("qrcode", ".png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Gives the photo picker (started by the latest-photo tile when nothing usable is there) the image. */
    private fun pickPhoto(image: File) {
        openSheet(Manifest.permission.READ_MEDIA_IMAGES)
        Screen.click(app.getString(R.string.latest_photo))
        val picker = shadowOf(activity).nextStartedActivityForResult
        Gallery.images += image
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://${MediaStore.AUTHORITY}/external/images/media/0")))
    }

    @Test fun aTypedUrl() {
        openSheet()
        Screen.click(app.getString(R.string.import_manual_url))
        Screen.type("", "  $url ")
        Screen.click(app.getString(R.string.ok))
        assertImported()
    }

    @Test fun theClipboard() {
        openSheet()
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", url))
        Screen.click(app.getString(R.string.import_from_clipboard))
        assertImported()
    }

    @Test fun theLatestPhoto() {
        Gallery.images += qrImage(url)
        openSheet(Manifest.permission.READ_MEDIA_IMAGES)
        Screen.click(app.getString(R.string.latest_photo))
        assertImported()
    }

    @Test fun aPickedPhoto() {
        pickPhoto(qrImage(url))
        assertImported()
    }

    @Test fun aPickedPhotoWithoutACode() {
        pickPhoto(qrImage(null))
        assertError(R.string.qr_not_recognized_in_selected_photo)
    }

    @Test fun theCamera() {
        System.setProperty(n0.d_2.IMAGE_SETTING, qrImage(url).path)
        openSheet(Manifest.permission.CAMERA)
        assertImported()
    }

    @Test fun theCameraOnACodeThatIsNoUrl() {
        System.setProperty(n0.d_2.IMAGE_SETTING, qrImage("hello").path)
        openSheet(Manifest.permission.CAMERA)
        assertError(R.string.qr_not_recognized)
    }
}
