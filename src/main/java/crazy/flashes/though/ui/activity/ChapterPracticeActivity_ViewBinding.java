/*
 * Connects the activity's fields and clicks to its layout. The constructor finds each view by id
 * in source and stores it in the matching field of target. Taps on the menu icon, VIP banner and
 * back view are routed to onViewClicked through DebouncingOnClickListener. unbind reverses this by
 * clearing those fields and the three listeners, and it may run only once per binding.
 */
package crazy.flashes.though.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChapterPracticeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    public ChapterPracticeActivity target;

    /**
     * Click views are kept so unbind can remove their listeners; the back view has no matching
     * activity field.
     */
    public View ivMenuView;
    public View layoutVipView;
    public View backView;

    @UiThread
    public ChapterPracticeActivity_ViewBinding(final ChapterPracticeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        // Looked up first as a plain view because it is both a field and a click source, then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onViewClicked'");
        target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
        layoutVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvAllQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_all_question_count, "field 'tvAllQuestionCount'", TextView.class);
        target.tvFreeQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_free_question_count, "field 'tvFreeQuestionCount'", TextView.class);
        // m_back is bound only for its click, so nothing is stored on target.
        view = Utils.findRequiredView(source, R.id.m_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterPracticeActivity target = this.target;
        // A second unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.toolbar = null;
        target.magicIndicator = null;
        target.ivMenu = null;
        target.layoutVip = null;
        target.mRecyclerView = null;
        target.tvAllQuestionCount = null;
        target.tvFreeQuestionCount = null;

        // Removing the listeners drops their hold on the former target along with the view
        // references.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        layoutVipView.setOnClickListener(null);
        layoutVipView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
