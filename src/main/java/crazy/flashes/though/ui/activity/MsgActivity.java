/*
 * Shows two fixed fragments in one container and switches between them with two tabs. Both are
 * added at start and then only shown or hidden, so each keeps its state.
 */
package crazy.flashes.though.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.ui.fragment.ArtFragment;
import crazy.flashes.though.ui.fragment.MsgFragment;

/** Messages: the push list and the articles, one tab each. */
public class MsgActivity extends BaseActivity {

    public final Fragment[] fragments = {new MsgFragment(), new ArtFragment()};
    public TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tabs = new TextView[]{findViewById(R.id.tv_tab_msg), findViewById(R.id.tv_tab_art)};
        // Both fragments are added before any select call, because show and hide need fragments
        // that are already in the manager.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.msg_container, fragments[0])
                .add(R.id.msg_container, fragments[1])
                .commitNow();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(v -> select(position));
        }
        // This call is needed so the second fragment, which was added visible, starts hidden.
        select(0);
    }

    /**
     * Only two tabs are supported: 1 - position is the other tab, so position must be 0 or 1.
     */
    public void select(int position) {
        getSupportFragmentManager().beginTransaction()
                .show(fragments[position])
                .hide(fragments[1 - position])
                .commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getColorById(i == position ? R.color.mainColor : R.color.tab_unselect_color));
        }
    }
}
