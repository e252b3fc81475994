/*
 * Shows the fluid simulation as a live wallpaper. When the surface is created, it sets the applied
 * preset from preferences; size changes and touches go straight to FluidRenderer. frame, visible
 * and handler form the draw loop: only onVisibilityChanged starts it, and each run posts the next
 * one only while visible stays true.
 */
package wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.magicfluids.Config;
import com.magicfluids.NativeInterface;

import render.FluidRenderer;
import utils.PrefsHelper;

/**
 * The live wallpaper's engine: hands the surface, touches and visibility to the renderer and draws a
 * frame every 16 ms while visible. The wallpaper shown is the one the detail screen applied.
 */
public final class FluidEngine extends WallpaperService.Engine {
    public static final String APPLIED_KEY = "nameWallpaperApplied";
    public final int variant;
    public final FluidRenderer renderer = new FluidRenderer(new NativeInterface());
    /**
     * Uses the main looper, so frames run on the same thread as the engine callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean visible;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            renderer.onDrawFrame(null);
            // Reposting only while visible lets a hide stop the loop, even when a frame is already
            // running.
            if (visible) handler.postDelayed(this, 16);
        }
    };

    public FluidEngine(WallpaperService service, int variant) {
        // Engine is an inner class of WallpaperService, so the super call needs the service
        // instance.
        service.super();
        this.variant = variant;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        setTouchEventsEnabled(true);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        // Read each time the surface appears; with nothing applied, the preset is "default".
        Config.Current.preset = PrefsHelper.INSTANCE.getSharePref().getString(APPLIED_KEY, "default");
        renderer.onSurfaceCreated(null, null);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        renderer.onSurfaceChanged(null, width, height);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // Removing first keeps at most one frame pending, so repeated visible events do not start
        // a second loop.
        handler.removeCallbacks(frame);
        if (visible) handler.post(frame);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // Stops the loop before the surface goes away.
        onVisibilityChanged(false);
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        renderer.onTouch(event.getX(), event.getY());
    }
}
