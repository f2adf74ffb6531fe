/*
 * Drives the add-grid screen from an open editor under Robolectric, using EditorTest's helpers to
 * open the editor and tap views. Every test goes through addGrid and then reads the result intent:
 * the row count, a comma-separated matrix with one entry per cell, a has_color flag and a date
 * stamp. The first test also feeds that result back to the editor and checks that the grid is
 * stored, listed first and applied, and that adding the same grid a second time is refused.
 */
package obterex.picforsocia.lgridaps;

import static obterex.picforsocia.lgridaps.EditorTest.openEditor;
import static obterex.picforsocia.lgridaps.EditorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import obterex.picforsocia.lgridaps.filter.beans.TemplateBean;
import obterex.picforsocia.lgridaps.utils.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class AddGridTest {

    /**
     * Opens the add-grid screen from the editor, picks the row count, taps the given cells and
     * presses Done.
     */
    static AddGridActivity addGrid(SplitterActivity editor, int radio, int... cells) {
        tap(editor.findViewById(R.id.textViewAddTemplate));
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The editor must start this screen for a result with request code 10003.
        assertEquals(10003, request.requestCode);
        AddGridActivity screen = Robolectric.buildActivity(AddGridActivity.class, request.intent).setup().get();
        // Three rows are preselected, so a test that taps radio3 keeps that choice.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio3)).isChecked());
        // The row radio is tapped first, then the given cells in order, then Done.
        tap(screen.findViewById(radio));
        for (int cell : cells) {
            tap(screen.findViewById(cell));
        }
        tap(screen.findViewById(R.id.imageViewDone));
        return screen;
    }

    @Test
    public void aNewGridIsStoredListedFirstAndApplied() throws Exception {
        SplitterActivity editor = openEditor();
        AddGridActivity screen = addGrid(editor, R.id.radio2);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, result.getIntExtra("rows", 0));
        assertEquals("1,1,1,1,1,1", result.getStringExtra("matrix"));
        assertEquals("1", result.getStringExtra("has_color"));
        // The stamp must have the yyyy-MM-dd HH:mm:ss shape, as Utility.getDate produces.
        assertTrue(result.getStringExtra("_date").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Hands the result straight to the editor, as though the add-grid screen had returned it.
        shadowOf(editor).receiveResult(new Intent(editor, AddGridActivity.class), Activity.RESULT_OK, result);
        TemplateBean stored = new DatabaseManager(editor).getTemplates().get(0);
        assertEquals("1,1,1,1,1,1", stored.getMatrix());
        // Seven templates in the editor once the new one is added, the new one first; six
        // rectangles match the six ones in its two-row matrix.
        assertEquals(7, editor.templateBeans.size());
        assertEquals("1,1,1,1,1,1", editor.templateBeans.get(0).getMatrix());
        assertEquals(6, editor.templateCell.getRectList().size());

        // The same two-row all-ones grid again is refused with a toast, and the screen stays open
        // with no OK result.
        AddGridActivity again = addGrid(editor, R.id.radio2);
        assertEquals("Template is already exist in database.", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void eachRowCountShowsItsCellsAndSendsItsMatrix() throws Exception {
        SplitterActivity editor = openEditor();
        AddGridActivity oneRow = addGrid(editor, R.id.radio1);
        // One row shows the third cell but hides the fourth; three rows show the ninth.
        assertEquals(View.VISIBLE, oneRow.findViewById(R.id.item3).getVisibility());
        assertEquals(View.GONE, oneRow.findViewById(R.id.item4).getVisibility());
        assertEquals("1,1,1", shadowOf(oneRow).getResultIntent().getStringExtra("matrix"));

        AddGridActivity threeRows = addGrid(editor, R.id.radio3);
        assertEquals(View.VISIBLE, threeRows.findViewById(R.id.item9).getVisibility());
        assertEquals(3, shadowOf(threeRows).getResultIntent().getIntExtra("rows", 0));
        assertEquals("1,1,1,1,1,1,1,1,1", shadowOf(threeRows).getResultIntent().getStringExtra("matrix"));
    }

    @Test
    public void tappedCellsAreSentAsZerosAndATappedTwiceCellAsOne() throws Exception {
        SplitterActivity editor = openEditor();
        // Tapping item2, item4 and item6 turns them to 0, and the second tap on item6 turns it
        // back to 1, giving 1,0,1,0,1,1; has_color stays 1 while any cell is 1.
        Intent result = shadowOf(addGrid(editor, R.id.radio2, R.id.item2, R.id.item4, R.id.item6, R.id.item6)).getResultIntent();
        assertEquals("1,0,1,0,1,1", result.getStringExtra("matrix"));
        assertEquals("1", result.getStringExtra("has_color"));

        // With all three cells of one row tapped, every entry is 0 and has_color becomes 0.
        result = shadowOf(addGrid(editor, R.id.radio1, R.id.item1, R.id.item2, R.id.item3)).getResultIntent();
        assertEquals("0,0,0", result.getStringExtra("matrix"));
        assertEquals("0", result.getStringExtra("has_color"));
    }
}
