// Stand-in for the native fluid simulation's settings (the magicfluids native library can't be had
// here): the one member the app reads, plus the preset the wallpaper engine picks.
package com.magicfluids;

public final class Config {
    public static final Config Current = new Config();

    /** The wallpaper (preset) the simulation shows. */
    public String preset = "default";
}
