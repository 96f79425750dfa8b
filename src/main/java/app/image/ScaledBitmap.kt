/*
 * Decodes in two passes over the same URI. The first pass reads only the size, and the second
 * decodes with a power-of-two sample. A final resize trims any remainder, and any exception gives
 * null.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** Decodes the image at [uri] so that neither side exceeds [maxSize] pixels; null when it cannot be read. */
fun loadScaledBitmap(context: Context, uri: Uri, maxSize: Int): Bitmap? = runCatching {
    val resolver = context.contentResolver
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) } ?: return null
    var sample = 1
    // For 4000×3000 with maxSize 1024, 4000 and 2000 exceed the limit but 1000 does not, so sample
    // is 4. The decoded 1000×750 bitmap then has scale 1.024 and is returned as is.
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSize) sample *= 2
    val bitmap = resolver.openInputStream(uri)?.use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
    } ?: return null
    val scale = maxSize.toFloat() / maxOf(bitmap.width, bitmap.height)
    if (scale >= 1f) bitmap
    else Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
}.getOrNull()
