/*
 * Opens the editor's effects tab and checks that the strip lists "Original" followed by each
 * filter name. It then checks that tapping a filter entry shows a new bitmap of the photo's width,
 * and that tapping the original thumbnail puts the unfiltered bitmap object back.
 */
package obterex.picforsocia.lgridaps;

import static obterex.picforsocia.lgridaps.EditorTest.openEditor;
import static obterex.picforsocia.lgridaps.EditorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import obterex.picforsocia.lgridaps.filter.IFBrannanFilter;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    @Test
    public void theEffectsTabListsTheFiltersAndAThumbShowsItsFilter() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so any work a tap starts completes
        // before its assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplitterActivity activity = openEditor();
        tap(activity.findViewById(R.id.imageViewTabEffect));
        LinearLayout strip = activity.findViewById(R.id.llhsList);
        // One "Original" entry plus the 17 filter names.
        assertEquals(18, strip.getChildCount());
        assertEquals("Original", ((TextView) strip.getChildAt(0).findViewById(R.id.tvEffectName)).getText());
        for (int i = 1; i < 18; i++) {
            assertEquals(activity.filterNames[i - 1], ((TextView) strip.getChildAt(i).findViewById(R.id.tvEffectName)).getText());
        }

        Bitmap original = ReflectionHelpers.getField(activity, "mbitmap");
        tap(activity.linearLayouts.get(3));
        // The filter index is one below the strip position, since "Original" holds position 0: 3 -
        // 1 = 2.
        assertEquals(2, SplitterActivity.filterIndex);
        assertSame(IFBrannanFilter.class, activity.filters.get(SplitterActivity.filterIndex).getClass());
        Bitmap shown = ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
        assertNotSame(original, shown);
        assertEquals(original.getWidth(), shown.getWidth());

        tap(strip.getChildAt(0).findViewById(R.id.ivThumb));
        // assertSame checks identity, so the original object itself is back, not a copy of it.
        assertSame(original, ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap());
    }
}
