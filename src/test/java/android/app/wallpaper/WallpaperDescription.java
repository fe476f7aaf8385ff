// Stand-in for Android 16's WallpaperDescription, which android-all 15 lacks: Robolectric 4.18.1's
// ShadowWallpaperManager names it, so WallpaperManager can't load at SDK 35 without it. Nothing calls it there.
package android.app.wallpaper;

/**
 * Declares no members; only a class of this name and package has to exist for loading.
 */
public final class WallpaperDescription {
}
