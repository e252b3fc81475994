/*
 * Supplies this service's wallpaper engine. Each onCreateEngine call builds a new FluidEngine with
 * this service and argument 0, stores it in the static engine field in place of any earlier one,
 * and returns it.
 */
package com.jaltarex.magicfluid.livefluid.service;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

import com.magicfluids.Config;
import com.magicfluids.NativeInterface;

import render.FluidRenderer;

import wallpaper.FluidEngine;

public final class NewWallpaperService extends WallpaperService {
    public final Config config = Config.Current;
    /**
     * Static, so it holds only the most recently created engine for this class.
     */
    public static FluidEngine engine;
    public FluidRenderer renderer;
    public NativeInterface nativeInterface;
    public GLSurfaceView glView;

    @Override
    public Engine onCreateEngine() {
        engine = new FluidEngine(this, 0);
        return engine;
    }
}
