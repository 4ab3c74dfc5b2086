/*
 * Glide data fetcher that decodes a local bitmap synchronously through BitmapDecoder, using the
 * stored path, size and scale. It hands the result straight to the callback, and cleanup and
 * cancel have nothing to do.
 */
package ixrarex.image

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import android.graphics.Bitmap

class BitmapFetcher(private val path: String?, private val width: Int, private val height: Int, private val scale: Float) : DataFetcher<Bitmap> {
    override fun getDataClass() = Bitmap::class.java

    override fun cleanup() {/* Do nothing. */
    }

    override fun cancel() {/* Do nothing. */
    }

    override fun getDataSource() = DataSource.LOCAL

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        val bmp = BitmapDecoder.decode(path, width, height, scale)
        // A null decode result becomes a load failure that carries the path.
        if (bmp == null) {
            callback.onLoadFailed(BitmapLoadException(path))
        } else {
            callback.onDataReady(bmp)
        }
    }
}
