/*
 * Builds the one Room database and keeps its DAO in a static field, then fills the table from a
 * JSON asset. init must run before loadCatalogue or any use of userDao, because userDao is null
 * until then. Room rejects main-thread database access by default, so loadCatalogue must run on a
 * background thread.
 */
package database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jaltarex.magicfluid.livefluid.db.entity.WallpaperEntity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Database(entities = {WallpaperEntity.class}, version = 1, exportSchema = false)
public abstract class WallpaperDatabase extends RoomDatabase {
    public static UserDao userDao;

    public abstract UserDao wallpaperDao();

    public static void init(Context context) {
        userDao = Room.databaseBuilder(context, WallpaperDatabase.class, "wallpaper.db").build().wallpaperDao();
    }

    /** Puts the catalogue, assets/wallpapers.json, into the database. */
    public static void loadCatalogue(Context context) throws IOException, JSONException {
        String text;
        try (InputStream in = context.getAssets().open("wallpapers.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray items = new JSONArray(text);
        List<WallpaperEntity> wallpapers = new ArrayList<>();
        // Every element needs name, type and trending. A missing key or a wrong type makes the
        // getter throw JSONException, and then nothing is inserted, because insertAll runs only
        // after the loop.
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // New entities start with isFavorite false and timeFavorite empty.
            WallpaperEntity wallpaper = new WallpaperEntity();
            wallpaper.name = item.getString("name");
            wallpaper.type = item.getInt("type");
            wallpaper.isTrending = item.getBoolean("trending");
            wallpapers.add(wallpaper);
        }
        userDao.insertAll(wallpapers);
    }
}
