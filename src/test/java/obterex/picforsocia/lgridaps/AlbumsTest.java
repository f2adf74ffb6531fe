/*
 * Walks from the home screen to the album list and on to one album's tiles under Robolectric,
 * creating album folders in the public Pictures directory. openAlbums starts FolderActivity from
 * the intent that the albums button fires and returns its list, and row finds a list row by the
 * folder name it shows. The test checks an empty start, the count after three albums exist,
 * deleting one through its icon, tapping an album that has since vanished, and opening a real one
 * whose tiles come back sorted by name.
 */
package obterex.picforsocia.lgridaps;

import static obterex.picforsocia.lgridaps.EditorTest.idle;
import static obterex.picforsocia.lgridaps.EditorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /**
     * The same path that FolderActivity reads, so folders made here are the ones it lists.
     */
    static final File ALBUMS = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/9 Cut Insta Grid/Albums");

    static ListView openAlbums() {
        Adfirst home = Robolectric.buildActivity(Adfirst.class).setup().get();
        tap(home.findViewById(R.id.buttonAlbums));
        Intent albums = shadowOf(home).getNextStartedActivity();
        FolderActivity screen = Robolectric.buildActivity(FolderActivity.class, albums).setup().get();
        idle();
        return screen.findViewById(R.id.listViewFolders);
    }

    static View row(ListView list, String album) {
        // Only rows that the list has already laid out as children are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txt_foldername)).getText().toString().equals(album)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(album + " is not listed");
    }

    @Test
    public void savedAlbumsAreListedDeletedAndOpened() throws Exception {
        // No albums folder exists yet, so the list starts empty.
        assertEquals(0, openAlbums().getAdapter().getCount());

        File trip = new File(ALBUMS, "trip");
        File party = new File(ALBUMS, "party");
        // Tiles are created out of name order, to show that the grid sorts them.
        for (String tile : new String[]{"image_1002.png", "image_1000.png", "image_1001.png"}) {
            // The single | runs both calls every time: mkdirs is true only for the first tile,
            // when the folder is made, and createNewFile is true for each new tile.
            assertTrue(new File(trip, tile).getParentFile().mkdirs() | new File(trip, tile).createNewFile());
            assertTrue(new File(party, tile).getParentFile().mkdirs() | new File(party, tile).createNewFile());
        }
        File gone = new File(ALBUMS, "gone");
        assertTrue(gone.mkdirs());
        ListView list = openAlbums();
        // trip, party and the empty gone folder make three rows.
        assertEquals(3, list.getAdapter().getCount());

        tap(row(list, "party").findViewById(R.id.delete_icon));
        assertFalse(party.exists());
        assertEquals(2, list.getAdapter().getCount());

        // An album removed since the list was made is not opened, and the list stays.
        assertTrue(gone.delete());
        tap(row(list, "gone"));
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
        assertEquals(2, list.getAdapter().getCount());

        tap(row(list, "trip"));
        // Tapping an album puts its folder in ZombieHelper.file_path before GridListActivity
        // starts, since that screen reads it from there.
        assertEquals(trip, ZombieHelper.file_path);
        Intent tiles = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(GridListActivity.class.getName(), tiles.getComponent().getClassName());
        GridListActivity grid = Robolectric.buildActivity(GridListActivity.class, tiles).setup().get();
        GridListActivity.ImageAdapter adapter = (GridListActivity.ImageAdapter)
                ((RecyclerView) grid.findViewById(R.id.recyclerViewImages)).getAdapter();
        // image_1000 comes first and image_1002 last, although image_1002 was created first.
        assertEquals(new File(trip, "image_1000.png").getAbsolutePath(), adapter.paths[0]);
        assertEquals(new File(trip, "image_1002.png").getAbsolutePath(), adapter.paths[2]);
    }
}
