// Stand-in for the native fluid simulation and its OpenGL renderer, which can't be had here. It keeps
// what the renderer hands it (surface size, frames drawn with which settings, touches) and draws
// nothing.
package com.magicfluids;

public final class NativeInterface {
    public int width;
    public int height;
    public long frames;
    public Config lastConfig;
    public float touchX;
    public float touchY;

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onDrawFrame(Config config) {
        lastConfig = config;
        frames++;
    }

    public void onTouch(float x, float y) {
        touchX = x;
        touchY = y;
    }
}
