/*
 * Robolectric tests of each import-sheet source: typed URL, clipboard, latest photo, picked photo
 * and camera. Each must end with the view model holding account t1's two nodes, or with the
 * matching error dialog. setUp frees Compose's main dispatcher, registers the account and installs
 * Gallery under MediaStore's authority. Photos are real PNGs of QR codes drawn with ZXing, served
 * by Gallery. The camera tests put a PNG's path in the property named n0.d_2.IMAGE_SETTING, which
 * tearDown clears along with closing the server.
 */
package app.valbedor

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sollavel.android.MainActivity
import com.sollavel.android.R
import com.sollavel.android.Screen
import com.sollavel.android.SollavelApp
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
import standin.SubscriptionServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.time.LocalDate
import javax.imageio.ImageIO
import kotlin.coroutines.ContinuationInterceptor

/** Each source of the import sheet ends in the view model's import of the stand-in server's subscription. */
@RunWith(RobolectricTestRunner::class)
class ImportSourcesTest {
    /**
     * Read anew on each access, so it follows the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SollavelApp
    private val server = SubscriptionServer("<subscription-verify-token>")
    /**
     * The URL of account t1, which setUp fills with nodes a and b.
     */
    private val url get() = server.url("t1")
    private lateinit var vm: VpnViewModel
    private lateinit var activity: MainActivity

    /** The gallery (MediaStore's images): the newest last. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("_id")).apply { images.indices.reversed().forEach { addRow(arrayOf(it.toLong())) } }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(images[uri.lastPathSegment!!.toInt()], ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        /**
         * In the companion so that the test and the provider instance Robolectric creates share
         * one list; setUp clears it.
         */
        companion object { val images = mutableListOf<File>() }
    }

    @Before fun setUp() {
        System.setProperty("sollavel.allowLoopback", "true")
        // Compose's UI dispatchers outlive a test; one that was waiting for the (since reset) main looper when the
        // last test ended is freed, or no snapshot change would reach the new screen.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        server.accounts["t1"] = SubscriptionServer.Account(JSONArray(listOf("a", "b").map {
            JSONObject().put("type", "vless").put("tag", it).put("server", "127.0.0.1").put("server_port", 9)
        }), LocalDate.now().plusDays(30))
        Gallery.images.clear()
        // From here, MediaStore's authority resolves to Gallery for this test.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    }

    @After fun tearDown() = server.close().also { System.clearProperty(n0.d_2.IMAGE_SETTING) }

    /** The main screen, its import sheet opened from the top bar's QR icon. */
    private fun openSheet(vararg granted: String) {
        // Permissions are granted before the activity is built, so the sheet sees them from the
        // start.
        shadowOf(app).grantPermissions(*granted)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = activity.mainViewModel
        Screen.click(app.getString(R.string.cd_scan_subscription))
        // The sheet counts as open once its clipboard row is on screen.
        waitFor("the sheet") { app.getString(R.string.import_from_clipboard) in Screen.texts() }
    }

    /**
     * Each pass idles the main looper for 20 ms and sleeps 10 ms, for up to 15 s of wall time, so
     * work on other threads can finish.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no $what; on screen: ${Screen.texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * Success shows the count 2; after that, the view model must hold a and b in that order.
     */
    private fun assertImported() = waitFor("import") { app.getString(R.string.import_success_format, 2) in Screen.texts() }.also {
        assertEquals(listOf("a", "b"), vm.state.value.nodes)
    }

    private fun assertError(res: Int) = waitFor("error dialog") { app.getString(res) in Screen.texts() }

    /** A PNG of the QR code of text (blank without text). */
    private fun qrImage(text: String?): File {
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }
        // Dark modules become black and the rest white. With no text the matrix is null and the
        // image is all white, so no code can be found.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
        return File.createTempFile("qrcode", ".png").also { ImageIO.write(image, "png", it) }
    }

    /** Gives the photo picker (started by the latest-photo tile when nothing usable is there) the image. */
    private fun pickPhoto(image: File) {
        openSheet(Manifest.permission.READ_MEDIA_IMAGES)
        Screen.click(app.getString(R.string.latest_photo))
        var picker: Intent? = null
        // Gallery is still empty here because setUp cleared it, so the tile falls back to the
        // picker.
        waitFor("the photo picker") { picker = shadowOf(activity).nextStartedActivityForResult?.intent; picker != null }
        // Added after the picker starts, the image is index 0, so the result URI …/media/0 opens
        // it.
        Gallery.images += image
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://${MediaStore.AUTHORITY}/external/images/media/0")))
    }

    /** The camera's frames show the QR code of text. */
    private fun scanWithCamera(text: String) {
        // The path is in place before the activity is built.
        System.setProperty(n0.d_2.IMAGE_SETTING, qrImage(text).path)
        openSheet(Manifest.permission.CAMERA)
    }

    @Test fun aTypedUrl() {
        openSheet()
        Screen.click(app.getString(R.string.import_manual_url))
        // Spaces around the URL check that the typed text is trimmed before import.
        Screen.type("", "  $url ")
        Screen.click(app.getString(R.string.ok))
        assertImported()
    }
    @Test fun theClipboard() {
        openSheet()
        // The clipboard holds the bare URL as plain text.
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", url))
        Screen.click(app.getString(R.string.import_from_clipboard))
        assertImported()
    }
    @Test fun theLatestPhoto() {
        // Added before the sheet opens, so the latest-photo tile finds it without the picker.
        Gallery.images += qrImage(url)
        openSheet(Manifest.permission.READ_MEDIA_IMAGES)
        Screen.click(app.getString(R.string.latest_photo))
        assertImported()
    }
    @Test fun aPickedPhoto() = pickPhoto(qrImage(url)).let { assertImported() }
    @Test fun aPickedPhotoWithoutACode() = pickPhoto(qrImage(null)).let { assertError(R.string.qr_not_recognized_in_selected_photo) }
    @Test fun theCamera() = scanWithCamera(url).let { assertImported() }
    /**
     * hello is a readable QR code that is no URL, giving qr_not_recognized, not the picked-photo
     * message.
     */
    @Test fun theCameraOnACodeThatIsNoUrl() = scanWithCamera("hello").let { assertError(R.string.qr_not_recognized) }
}
