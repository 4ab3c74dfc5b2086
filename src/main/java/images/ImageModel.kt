package images

import android.net.Uri

/**
 * An image to load from the file path in [uri]'s first path segment, at [width] x [height].
 */
data class ImageModel(val uri: Uri, val width: Int, val height: Int)
