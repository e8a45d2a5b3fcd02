/* Stand-in for the MagicIndicator library, which no registry here serves: the members the app calls, written from its callers. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The library's version takes PositionData, not views.
 */
public interface IPagerIndicator {
    /** Positions of the title views, left and right edges, once laid out. */
    void onPositionDataProvide(List<View> titles);

    void onPageSelected(int position);
}
