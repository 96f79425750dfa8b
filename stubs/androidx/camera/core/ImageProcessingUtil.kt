// Stand-in for CameraX's ImageProcessingUtil (CameraX is not served): b(image) = convertYUVToBitmap (through the
// platform's YuvImage), d(bitmap, buffer, rowStride) = copyByteBufferToBitmap.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object ImageProcessingUtil {
    /**
     * Unlike CameraX, which converts natively and honours each plane's row and pixel strides, this
     * copies the plane bytes as they lie and decodes through a JPEG round trip.
     */
    @JvmStatic fun b(image: utils.ImageProxy): Bitmap {
        val (y, u, v) = image.planes.map { it.buffer.duplicate().apply { rewind() } }
        val nv21 = ByteArray(y.remaining() + u.remaining() + v.remaining())
        y.get(nv21, 0, y.remaining())
        var at = nv21.size - u.remaining() - v.remaining()
        while (v.hasRemaining() || u.hasRemaining()) {
            if (v.hasRemaining()) nv21[at++] = v.get()
            if (u.hasRemaining()) nv21[at++] = u.get()
        }
        val out = ByteArrayOutputStream()
        YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null).compressToJpeg(Rect(0, 0, image.width, image.height), 100, out)
        val bytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @JvmStatic fun d(bitmap: Bitmap, buffer: ByteBuffer, rowStride: Int) {
        val rowBytes = bitmap.width * 4
        if (rowStride == rowBytes) {
            bitmap.copyPixelsFromBuffer(buffer)
            return
        }
        val packed = ByteBuffer.allocate(rowBytes * bitmap.height)
        val row = ByteArray(rowBytes)
        for (line in 0 until bitmap.height) {
            buffer.position(line * rowStride)
            buffer.get(row)
            packed.put(row)
        }
        packed.rewind()
        bitmap.copyPixelsFromBuffer(packed)
    }
}
