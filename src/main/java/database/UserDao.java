/*
 * Room access to the wallpaper table: a bulk insert, a single-row update and three observable
 * queries, each sorted.
 */
package database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jaltarex.magicfluid.livefluid.db.entity.WallpaperEntity;

import java.util.List;

@Dao
public interface UserDao {
    /** Wallpapers already there keep their favourite state. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<WallpaperEntity> wallpapers);

    /**
     * Matches the row by its name key and overwrites every column, so the entity passed must carry
     * all current values.
     */
    @Update
    void update(WallpaperEntity wallpaper);

    /**
     * Each LiveData query emits again whenever the wallpaper table changes, so one favourite
     * update refreshes all three lists.
     */
    @Query("SELECT * FROM wallpaper WHERE isTrending = 1 ORDER BY name")
    LiveData<List<WallpaperEntity>> queryTrending();

    @Query("SELECT * FROM wallpaper ORDER BY name")
    LiveData<List<WallpaperEntity>> queryAll();

    @Query("SELECT * FROM wallpaper WHERE isFavorite = 1 ORDER BY timeFavorite DESC")
    LiveData<List<WallpaperEntity>> queryFavorite();
}
