package android.app.wallpaper;

/**
 * Test-host stand-in for the API 36 framework class of this name, absent from the SDK 35 android-all jar: Robolectric
 * 4.18.1's ShadowWallpaperManager names it in its method signatures, so without it WallpaperManager can't load
 * under Robolectric. Nothing creates one.
 */
public final class WallpaperDescription {
}
