/*
 * Drives the photo editor through Robolectric as a user would: openEditor picks a generated photo
 * on the home screen, hands it back through a content Uri and builds the editor from the intent
 * that home starts. The tests then tap grid, artwork, colour and effect rows, move the seek bar,
 * save through the album-name dialog and press back. Other test classes import openEditor, item,
 * tap and idle, and each helper idles the main looper so that posted work finishes before the next
 * assertion.
 */
package obterex.picforsocia.lgridaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;


@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Picks a photo on the home screen, as a user does, and opens the editor that it starts.
     */
    static SplitterActivity openEditor() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A blank 600 by 600 PNG is written with the host JVM's ImageIO, because the gallery Uri
        // below streams whatever this file holds.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(600, 600, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        Adfirst home = Robolectric.buildActivity(Adfirst.class).setup().get();
        home.findViewById(R.id.buttonPick).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery hands back a content Uri whose provider streams the photo.
        Uri picked = Uri.parse("content://gallery/photos/1");
        shadowOf(home.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Delivering RESULT_OK with the Uri runs home's result handling, which must start the
        // editor that is read on the next line.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(SplitterActivity.class.getName(), editor.getComponent().getClassName());
        SplitterActivity activity = Robolectric.buildActivity(SplitterActivity.class, editor).setup().get();
        // Runs the work the editor posted to the main thread during setup before any test reads
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row at position, scrolled into view.
     */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // scroll and idle above must come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void opensThePickedPhotoUnderTheFirstTemplate() throws Exception {
        SplitterActivity activity = openEditor();
        assertNotNull(activity.photoView.getDrawable());
        // gridSize is the side of the square photo area; with the first template's nine cells in
        // three rows, the photo and the template overlay both take it in full.
        assertEquals(320, activity.gridSize);
        assertEquals(320, activity.photoView.getHeight());
        assertEquals(320, activity.templateCell.getHeight());
        assertEquals(9, activity.templateCell.getRectList().size());
    }

    @Test
    public void aGridOfFewerRowsShrinksThePhotoArea() throws Exception {
        SplitterActivity activity = openEditor();
        RecyclerView grids = activity.findViewById(R.id.recyclerViewGrids);
        tap(item(grids, 4));
        assertEquals(1, activity.templateBeans.get(4).getNumber_of_row());
        assertEquals(3, activity.templateCell.getRectList().size());
        // One row gives gridSize / 3 in integer arithmetic: 320 / 3 = 106.
        assertEquals(320 / 3, activity.templateCell.getHeight());
        assertEquals(320 / 3, activity.photoView.getHeight());

        tap(item(grids, 2));
        assertEquals(6, activity.templateCell.getRectList().size());
        // Two rows give gridSize minus one row: 320 - 106 = 214. The artwork overlay stays hidden
        // while a grid is chosen.
        assertEquals(320 - 320 / 3, activity.photoView.getHeight());
        assertEquals(View.INVISIBLE, activity.imageViewOverlays.getVisibility());
    }

    @Test
    public void artworkOfEachRowCountOverlaysThePhoto() throws Exception {
        SplitterActivity activity = openEditor();
        tap(activity.findViewById(R.id.imageViewTabArtwork));
        RecyclerView artworks = activity.findViewById(R.id.recyclerViewArtwork);
        // Paused, the loader keeps each requested image as the overlay's loading one; shown, it forgets it.
        ImageLoader.getInstance().pause();
        try {
            for (int position = 0; position < 3; position++) {
                tap(item(artworks, position));
                int rows = activity.artworkBeans.get(position).getNumberrows();
                assertEquals(View.VISIBLE, activity.imageViewOverlays.getVisibility());
                // An artwork of r rows gives three cells per row, so 3 × r cells.
                assertEquals(3 * rows, activity.templateCell.getRectList().size());
                assertTrue(ImageLoader.getInstance().getLoadingUriForView(activity.imageViewOverlays).startsWith("assets://artwork/art_" + rows + ".png"));
            }
        } finally {
            // The loader is a process-wide singleton, so it must be resumed or it stays paused for
            // any code that runs after this test.
            ImageLoader.getInstance().resume();
        }
        // With no colour chosen, the overlay is tinted opaque black at an alpha of 200 out of 255.
        assertEquals(new PorterDuffColorFilter(Color.argb(255, 0, 0, 0), PorterDuff.Mode.SRC_ATOP), activity.imageViewOverlays.getColorFilter());
        assertEquals(200 / 255f, activity.imageViewOverlays.getAlpha(), 0.001f);
    }

    @Test
    public void theColourAndSeekBarGoToTheGridOrTheArtwork() throws Exception {
        SplitterActivity activity = openEditor();
        tap(activity.findViewById(R.id.imageViewTabColor));
        RecyclerView colours = activity.findViewById(R.id.recyclerViewColors);
        // Row 2 holds the stored colour 244,67,54 checked in AppStartTest; the grid gets it at the
        // default alpha of 200.
        tap(item(colours, 2).findViewById(R.id.frameLayout));
        assertEquals(Color.argb(200, 244, 67, 54), activity.selectedColor);
        // The seek bar's progress becomes the alpha directly: 100 gives argb(100, 244, 67, 54).
        activity.seekBar.setProgress(100);
        assertEquals(Color.argb(100, 244, 67, 54), activity.selectedColor);

        // Once an artwork is chosen, the colour goes to the overlay as an opaque tint instead, and
        // the seek bar sets the overlay's alpha.
        activity.onArtworkClicked(0);
        tap(item(colours, 3).findViewById(R.id.frameLayout));
        assertEquals(new PorterDuffColorFilter(Color.argb(255, 233, 30, 99), PorterDuff.Mode.SRC_ATOP), activity.imageViewOverlays.getColorFilter());
        activity.seekBar.setProgress(51);
        // Progress is read as a 0 to 255 alpha: 51 / 255 = 0.2.
        assertEquals(0.2f, activity.imageViewOverlays.getAlpha(), 0.001f);
    }

    /**
     * Done, then the album-name dialog answered with name.
     */
    static void save(SplitterActivity activity, String name) {
        tap(activity.findViewById(R.id.imageViewDone));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        // getView returns the view the dialog was given, which must be the EditText for the cast
        // to hold; the positive button then submits the name.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void savingCutsOneTilePerCellIntoANewAlbum() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so the tiles are written and the next
        // screen is started before save returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplitterActivity activity = openEditor();
        // With an empty name, the album folder is named "nine_cut" plus the editor's file_no, as
        // the path below expects.
        save(activity, "");
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/9 Cut Insta Grid/Albums"),
                "nine_cut" + activity.file_no);
        String[] names = album.list();
        assertEquals(9, names.length);
        // File.list gives no order, so the names are sorted; the paths passed to the next screen
        // must be in that same sorted order.
        Arrays.sort(names);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(GridListActivity_Final.class.getName(), shown.getComponent().getClassName());
        String[] paths = shown.getStringArrayExtra("images");
        for (int i = 0; i < 9; i++) {
            assertEquals(new File(album, names[i]).getAbsolutePath(), paths[i]);
        }
        assertEquals(9, ((RecyclerView) Robolectric.buildActivity(GridListActivity_Final.class, shown).setup().get()
                .findViewById(R.id.recyclerViewImages)).getAdapter().getItemCount());
        assertTrue(activity.isFinishing());

        SplitterActivity again = openEditor();
        // Reusing the first save's number points the second save at the folder that now exists.
        again.file_no = activity.file_no;
        // Clears any start left over from setup, so the null check below sees only what the save
        // started.
        shadowOf(again).clearNextStartedActivities();
        save(again, "");
        assertEquals("Album already exists !!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(9, album.list().length);
    }

    @Test
    public void backWhileSavingAsksFirst() throws Exception {
        SplitterActivity activity = openEditor();
        // A visible progress layout marks a save in progress, and back then asks before leaving.
        activity.layoutProgress.setVisibility(View.VISIBLE);
        tap(activity.findViewById(R.id.imageViewBack));
        assertFalse(activity.isFinishing());
        android.support.v7.app.AlertDialog question = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(question.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());

        SplitterActivity idle = openEditor();
        idle.onBackPressed();
        assertTrue(idle.isFinishing());
    }
}
