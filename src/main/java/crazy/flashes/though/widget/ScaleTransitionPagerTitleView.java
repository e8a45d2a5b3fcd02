/*
 * A ColorTransitionPagerTitleView that also snaps its scale: full size when its tab is selected
 * and MIN_SCALE when it is deselected, set after the parent class has handled the change.
 */
package crazy.flashes.though.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/** A tab title that grows when selected. */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Both axes shrink by this one factor, so the text keeps its proportions.
     */
    private static final float MIN_SCALE = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
