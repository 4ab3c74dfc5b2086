/*
 * Glide factory that builds a new BitmapModelLoader on each call, ignores the multi-factory, and
 * has nothing to release at teardown.
 */
package ixrarex.image

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import android.graphics.Bitmap
import images.ImageModel

class BitmapModelLoaderFactory : ModelLoaderFactory<ImageModel, Bitmap> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageModel, Bitmap> = BitmapModelLoader()


    override fun teardown() {/* Do nothing. */ }
}
