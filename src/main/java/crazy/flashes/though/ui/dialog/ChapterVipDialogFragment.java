/*
 * Dialog offering an upgrade when the free questions run out. The upgrade button calls the
 * listener, and every click handled here closes the dialog. onStart centres the window at full
 * width and content height.
 */
package crazy.flashes.though.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.allen.library.SuperButton;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseDialogFragment;

/** The free questions are used up: upgrade, or not now. */
public class ChapterVipDialogFragment extends BaseDialogFragment {

    public interface ChapterVipListener {
        void onUpgradeClick();
    }

    public TextView tvStr;
    public SuperButton superNo;
    public SuperButton superUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chapter_vip;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.super_update) {
            // Asks the parent fragment first, then the activity. Whichever one hosts the dialog
            // must implement ChapterVipListener, or the cast throws.
            ChapterVipListener listener = getParentFragment() instanceof ChapterVipListener
                    ? (ChapterVipListener) getParentFragment() : (ChapterVipListener) activity;
            listener.onUpgradeClick();
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
