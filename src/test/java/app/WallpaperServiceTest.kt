/*
 * Drives both wallpaper service classes through an engine's lifecycle under Robolectric. It
 * checks, through the NativeInterface the renderer hands its work to, that the applied preset, the
 * surface size, touches and frame drawing reach the native side. Frames must stop once the engine
 * is hidden.
 */
package app

import android.graphics.PixelFormat
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceView
import com.jaltarex.magicfluid.livefluid.service.NewWallpaperService
import com.jaltarex.magicfluid.livefluid.service.NewWallpaperServiceV2
import com.magicfluids.Config
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.PrefsHelper
import wallpaper.FluidEngine

@RunWith(RobolectricTestRunner::class)
class WallpaperServiceTest {
    @Test
    fun eachServiceRunsTheRendererOnItsSurfaceWithTheAppliedWallpaper() {
        // The value comes first and the key second; the engine copies this value into
        // Config.Current.preset.
        PrefsHelper.put("fluid_03", FluidEngine.APPLIED_KEY)
        val services = listOf(NewWallpaperService::class.java, NewWallpaperServiceV2::class.java)
        services.forEachIndexed { variant, type ->
            val service = Robolectric.setupService(type)
            val engine = service.onCreateEngine() as FluidEngine
            // The order of the list gives NewWallpaperService variant 0 and NewWallpaperServiceV2
            // variant 1.
            assertEquals(variant, engine.variant)
            val holder = SurfaceView(service).holder
            engine.onCreate(holder)
            engine.onSurfaceCreated(holder)
            engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920)
            engine.onVisibilityChanged(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0))

            val native = engine.renderer.nativeInterface
            assertEquals("fluid_03", Config.Current.preset)
            assertSame(Config.Current, native.lastConfig)
            assertEquals(1080, native.width)
            // The event's y of 20 arrives unscaled, and so does the width of 1080 passed to
            // onSurfaceChanged.
            assertEquals(20f, native.touchY, 0f)
            assertTrue(native.frames > 2)
            // Hidden, the engine draws no more frames.
            engine.onVisibilityChanged(false)
            val frames = native.frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(frames, native.frames)
        }
    }
}
