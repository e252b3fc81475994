package android.app.wallpaper;

/**
 * Test support only: Robolectric 4.18.1's WallpaperManager shadow names this API 36 type, which the SDK
 * 35 runtime lacks, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
