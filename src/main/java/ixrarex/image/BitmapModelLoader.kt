/*
 * Glide model loader that accepts every ImageModel, keys its load data by the model, and decodes
 * the model's first URI path segment.
 */
package ixrarex.image

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import android.graphics.Bitmap
import android.net.Uri
import images.ImageModel

class BitmapModelLoader : ModelLoader<ImageModel, Bitmap> {
    override fun handles(model: ImageModel) = true

    private fun getPathSegment(uri: Uri, index: Int, fallback: Any?, mapper: (String) -> Any?): Any? {
        // Returns the fallback when the index is past the last segment; otherwise returns the
        // mapper's result.
        val segment = uri.pathSegments.getOrNull(index) ?: return fallback
        return mapper(segment)
    }

    override fun buildLoadData(model: ImageModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> {
        // Glide's requested width and height are ignored; the fetcher uses the model's own size at
        // scale 1.
        val path: String? = getPathSegment(model.uri, 0, null, { it }) as String?
        return ModelLoader.LoadData(
            ObjectKey(model),
            BitmapFetcher(path, model.width, model.height, 1f)
        )
    }
}
