/*
 * Connects ReportDetailsActivity to its inflated layout. The constructor fills twenty view fields
 * on the activity, and two of those views also get click handlers; two more views get handlers
 * without any field. Each handler is debounced and passes the clicked view on. The clickable views
 * are also kept here, so unbind can null the activity's fields and detach every listener, which it
 * allows once only.
 */
package crazy.flashes.though.ui.activity.exam.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import crazy.flashes.though.R;
import crazy.flashes.though.widget.NewDashboardView;
import crazy.flashes.though.widget.shadow.ShadowLayout;

/**
 * Binds ReportDetailsActivity's views. iv_back, repeatShadowLayoutCard, tv_wrong_exam and
 * R.id.tv_all_parse all call onViewClicked, which switches on view id.
 */
public class ReportDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; null means the binding has been
     * released.
     */
    public ReportDetailsActivity target;

    /**
     * These four references exist only for unbind. tv_wrong_exam and tv_all_parse have no activity
     * field, so these are the only references to those two views.
     */
    public View viewIvBack;

    public View viewRepeatShadowLayoutCard;

    public View viewWrongExam;

    public View viewAllParse;

    @UiThread
    public ReportDetailsActivity_ViewBinding(final ReportDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain view first, so the same reference can be cast into ivBack and also kept
        // for the listener. A missing id or a view of another type fails here with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.newDashView = Utils.findRequiredViewAsType(source, R.id.newDashView, "field 'newDashView'", NewDashboardView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.layoutRate = Utils.findRequiredViewAsType(source, R.id.layoutRate, "field 'layoutRate'", LinearLayout.class);
        target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_titleBg, "field 'ivTitleBg'", ImageView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.shadowLayoutStatus = Utils.findRequiredViewAsType(source, R.id.shadowLayoutStatus, "field 'shadowLayoutStatus'", ShadowLayout.class);
        target.shadowLayoutCard = Utils.findRequiredViewAsType(source, R.id.shadowLayoutCard, "field 'shadowLayoutCard'", ShadowLayout.class);
        // Bound as a plain View, with no type check.
        target.viewRound = Utils.findRequiredView(source, R.id.view_round, "field 'viewRound'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCorrectCount = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tvCorrectCount'", TextView.class);
        target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
        target.tvNoCount = Utils.findRequiredViewAsType(source, R.id.tv_no_count, "field 'tvNoCount'", TextView.class);
        target.mSimpleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSimpleRecyclerView, "field 'mSimpleRecyclerView'", RecyclerView.class);
        target.layoutSimple = Utils.findRequiredViewAsType(source, R.id.layoutSimple, "field 'layoutSimple'", LinearLayout.class);
        target.tvRete = Utils.findRequiredViewAsType(source, R.id.tv_rete, "field 'tvRete'", TextView.class);
        // Same split lookup as for ivBack, so the redo card is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.repeatShadowLayoutCard, "field 'repeatShadowLayoutCard' and method 'onViewClicked'");
        target.repeatShadowLayoutCard = Utils.castView(view, R.id.repeatShadowLayoutCard, "field 'repeatShadowLayoutCard'", ShadowLayout.class);
        viewRepeatShadowLayoutCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found only to attach a listener; it is never stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_wrong_exam, "method 'onViewClicked'");
        viewWrongExam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_parse, "method 'onViewClicked'");
        viewAllParse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDetailsActivity target = this.target;
        // Calling unbind a second time throws here, before any field changes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity must not touch any of these fields.
        target.ivBack = null;
        target.mTitle = null;
        target.toolbar = null;
        target.newDashView = null;
        target.mRecyclerView = null;
        target.mAppBarLayout = null;
        target.layoutRate = null;
        target.ivTitleBg = null;
        target.mCoordinatorLayout = null;
        target.shadowLayoutStatus = null;
        target.shadowLayoutCard = null;
        target.viewRound = null;
        target.tvTime = null;
        target.tvCorrectCount = null;
        target.tvErrorCount = null;
        target.tvNoCount = null;
        target.mSimpleRecyclerView = null;
        target.layoutSimple = null;
        target.tvRete = null;
        target.repeatShadowLayoutCard = null;

        // Listeners are removed through the kept views because the activity fields are already
        // null. Each listener captures the activity, so detaching it also drops that reference.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRepeatShadowLayoutCard.setOnClickListener(null);
        viewRepeatShadowLayoutCard = null;
        viewWrongExam.setOnClickListener(null);
        viewWrongExam = null;
        viewAllParse.setOnClickListener(null);
        viewAllParse = null;
    }
}
