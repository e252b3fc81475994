/*
 * A Room row keyed by name. isTrending and isFavorite select rows for the trending and favourites
 * queries, and timeFavorite, a string, orders favourites in descending text order.
 */
package com.jaltarex.magicfluid.livefluid.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One live wallpaper of the catalogue: type 0 is free, any other type is unlocked by an ad. */
@Entity(tableName = "wallpaper")
public class WallpaperEntity {
    @PrimaryKey
    @NonNull
    public String name = "";
    public int type;
    public boolean isTrending;
    public boolean isFavorite;
    public String timeFavorite = "";
}
