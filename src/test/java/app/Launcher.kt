/*
 * Runs MainActivity once under Robolectric with native graphics, prints every text shown in its
 * window and saves the window as a PNG at target/screen.png.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import com.example.jellyclient2025.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command: runs the app against the backend stand-in, prints its screen and saves a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        // Reading TestBackend.url starts the local BackendServer and sets the backend.url property
        // before the activity is built.
        println("backend: ${TestBackend.url}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds of looper time let the first screen load its data.
        settle(2000)
        val view = activity.window.decorView
        texts(view).forEach(::println)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
