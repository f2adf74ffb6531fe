/*
 * Spaces items of a RecyclerView grid with mGridSize columns: no gap on the outer edges or above
 * the first row, and mSizeGridSpacingPx between columns and between rows. The flag
 * mNeedLeftSpacing carries over from one call to the next, so the offsets assume that a row's
 * items are handled in adapter order.
 */
package obterex.picforsocia.lgridaps.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

    private int mSizeGridSpacingPx;
    private int mGridSize;
    private boolean mNeedLeftSpacing = false;

    public ItemDecorationAlbumColumns(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // difference between an even share of the parent width and the actual frame width
        int frameWidth = (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / mGridSize);
        // Example: width 1000, spacing 10 and grid 3 give frameWidth 326 and padding 333 - 326 =
        // 7. The three columns then get left/right offsets 0/7, 3/3 and 7/0, which total 20, the
        // two inner gaps. mGridSize must be non-zero, or this integer division throws.
        int padding = parent.getWidth() / mGridSize - frameWidth;
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }

        if (itemPosition % mGridSize == 0) {
            outRect.left =  0;
            outRect.right = padding;
            mNeedLeftSpacing = true;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = padding;
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;
            outRect.left  = mSizeGridSpacingPx - padding;
            outRect.right = mSizeGridSpacingPx - padding;
        } else {
            mNeedLeftSpacing = false;
            outRect.left  = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - padding;
        }

        outRect.bottom = 0;
    }
}
