/*
 * A GridLayoutManager that reports no vertical scrolling, so the RecyclerView using it leaves
 * vertical drags to an enclosing scroll container; horizontal behaviour keeps the grid's default.
 */
package crazy.flashes.though.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid inside a scrolling page: it does not scroll itself. */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
