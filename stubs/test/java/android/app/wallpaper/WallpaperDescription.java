/*
 * Host stand-in: Robolectric 4.18.1's wallpaper shadow names this class, which Android 15 (SDK 35,
 * the image these tests run on) does not have, so WallpaperManager failed to load. This empty
 * class only lets that shadow load; nothing uses it.
 */
package android.app.wallpaper;

/**
 * Has no members, unlike the platform class, which has a builder and getters.
 */
public final class WallpaperDescription {
}
