/* Stand-in for the MagicIndicator library, which no registry here serves: the members the app calls, written from its callers. */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerNavigator;

/** Tab strip: shows its navigator and passes page changes on to it. */
public class MagicIndicator extends FrameLayout {

    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(IPagerNavigator navigator) {
        this.navigator = navigator;
        // The old navigator gets no detach call here, unlike the library, which first calls
        // onDetachFromMagicIndicator.
        removeAllViews();
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        navigator.onAttachToMagicIndicator();
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
