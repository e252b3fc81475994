/*
 * Forwards GL surface callbacks and touches to the native fluid simulation.
 */
package render

import android.opengl.GLSurfaceView
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** Drives the fluid simulation: each frame runs with the current config. */
class FluidRenderer(@JvmField val nativeInterface: NativeInterface) : GLSurfaceView.Renderer {
    /**
     * Nothing is set up here; the native side first learns of the surface in onSurfaceChanged.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {}

    /**
     * gl is never read, which is why FluidEngine can pass null.
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) = nativeInterface.onSurfaceChanged(width, height)

    /**
     * Config.Current is passed on every frame, so changes to it show on the next frame.
     */
    override fun onDrawFrame(gl: GL10?) = nativeInterface.onDrawFrame(Config.Current)

    /**
     * x and y are passed on unchanged.
     */
    fun onTouch(x: Float, y: Float) = nativeInterface.onTouch(x, y)
}
