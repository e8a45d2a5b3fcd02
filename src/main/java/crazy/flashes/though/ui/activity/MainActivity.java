/*
 * Hosts three tab fragments in one container and switches between them from the bottom bar, while
 * a separate VIP button starts VipActivity. Each fragment is created on its first selection and
 * then kept, only hidden or shown, so it keeps its state. current holds the visible index, and
 * fragments holds the ones created so far.
 */
package crazy.flashes.though.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.listener.PositionListener;
import app.util.ActivityUtils;
import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.ui.fragment.CenterFragment;
import crazy.flashes.though.ui.fragment.DataFragment;
import crazy.flashes.though.ui.fragment.HomeFragment;

/** Home, materials and my centre under a bottom bar; its VIP item opens the VIP screen. */
public class MainActivity extends BaseActivity implements PositionListener {

    public final Fragment[] fragments = new Fragment[3];
    public TextView[] tabs;
    /**
     * -1 means nothing is shown yet, so the first selection has nothing to hide.
     */
    public int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{findViewById(R.id.nav_home), findViewById(R.id.nav_data), findViewById(R.id.nav_center)};
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(v -> onPositionSelected(position));
        }
        findViewById(R.id.nav_vip).setOnClickListener(v -> ActivityUtils.startClassActivity(VipActivity.class));
        onPositionSelected(0);
    }

    @Override
    public void onPositionSelected(int position) {
        // Selecting the tab that is already shown commits nothing.
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // For example, going from Home (0) to Center (2) the first time hides Home and adds a new
        // CenterFragment; returning to it later only shows it.
        if (fragments[position] == null) {
            fragments[position] = position == 0 ? new HomeFragment() : position == 1 ? new DataFragment() : new CenterFragment();
            transaction.add(R.id.main_container, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        // The change runs at once, before current and the tab colours are updated, so the
        // fragments and the tabs never disagree.
        transaction.commitNow();
        current = position;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(getColorById(i == position ? R.color.mainColor : R.color.tab_unselect_color));
        }
    }
}
