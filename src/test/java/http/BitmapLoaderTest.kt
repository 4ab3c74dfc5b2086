package http

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import images.ImageModel
import ixrarex.image.BitmapLoadException
import ixrarex.image.BitmapModelLoaderFactory
import java.io.File
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics, so that files decode as they would on a device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun load(model: ImageModel): Bitmap {
        Glide.get(context).registry.prepend(ImageModel::class.java, Bitmap::class.java, BitmapModelLoaderFactory())
        val target = Glide.with(context).asBitmap().load(model).submit()
        var result: Result<Bitmap>? = null
        val worker = Thread { result = runCatching { target.get() } }
        worker.start()
        worker.join()
        return result!!.getOrThrow()
    }

    private fun uriOf(path: String) = Uri.Builder().scheme("file").appendPath(path).build()

    @Test
    fun anImageFileLoadsAsABitmap() {
        val file = File.createTempFile("image", ".png")
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bitmap = load(ImageModel(uriOf(file.path), 40, 20))
        assertEquals(40, bitmap.width)
        assertEquals(20, bitmap.height)
    }

    @Test
    fun aSmallerModelDownsamplesAndASizeOfZeroKeepsTheImageSize() {
        val file = File.createTempFile("image", ".png")
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(10, load(ImageModel(uriOf(file.path), 10, 5)).width)
        assertEquals(40, load(ImageModel(uriOf(file.path), 0, 0)).width)
    }

    @Test
    fun aFileThatIsNoImageFailsWithItsPath() {
        val file = File.createTempFile("image", ".png").apply { writeText("not an image") }
        val error = assertThrows(ExecutionException::class.java) { load(ImageModel(uriOf(file.path), 10, 10)) }
        val causes = (error.cause as GlideException).rootCauses
        assertTrue(causes.any { it is BitmapLoadException && it.message!!.contains(file.path) })
    }
}
