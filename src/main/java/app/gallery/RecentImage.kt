/*
 * Asks MediaStore for only the _ID column, sorted by DATE_ADDED descending, takes the first row's
 * id and loads that image scaled. A null cursor or an empty result gives null.
 */
package app.gallery

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import app.image.loadScaledBitmap

/** The newest image of the device's gallery (MediaStore), at most 1024 pixels a side; null when there is none. */
fun loadRecentImage(context: Context): Bitmap? {
    val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val id = context.contentResolver.query(
        images, arrayOf(MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_ADDED + " DESC",
    )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null } ?: return null
    return loadScaledBitmap(context, ContentUris.withAppendedId(images, id), 1024)
}
