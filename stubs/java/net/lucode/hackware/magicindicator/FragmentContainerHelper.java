/* Stand-in for the MagicIndicator library, which no registry here serves: the members the app calls, written from its callers. */
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

/** Tells its indicators which page is selected, for screens that switch pages themselves. */
public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selectedIndex;

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
        indicator.onPageSelected(selectedIndex);
    }

    public void handlePageSelected(int selectedIndex) {
        // Only onPageSelected is sent here; the library also animates through scroll callbacks.
        this.selectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
    }
}
