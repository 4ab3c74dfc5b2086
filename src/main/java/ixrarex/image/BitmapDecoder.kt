package ixrarex.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapDecoder {

    /**
     * Decodes the image file at [path] to fit [width] x [height] (at its own size when either is
     * 0 or less), then scales it by [scale]; null when there is no path or the file is no image.
     */
    fun decode(path: String?, width: Int, height: Int, scale: Float): Bitmap? {
        if (path == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        while (width > 0 && height > 0 && bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return null
        if (scale == 1f) return bitmap
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true,
        )
    }
}
