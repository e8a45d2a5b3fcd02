/*
 * Connects ErrorConsolidateActivity to its inflated layout. The constructor looks up each bound id
 * in the source view, assigns the typed views to the activity's fields and attaches click
 * listeners that forward to onViewClicked. The eight clickable views are also kept in this
 * object's fields, so unbind can later detach their listeners and drop every reference, after
 * which the binding cannot be used again.
 */
package crazy.flashes.though.ui.activity.consolidate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ErrorConsolidateActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as released.
     */
    public ErrorConsolidateActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. iv_back and the
     * btn_* views have no field on the activity, so these fields hold the only references to them
     * here.
     */
    public View viewMenu;
    public View viewBack;
    public View viewExamAll;
    public View viewSolve;
    public View viewDaily;
    public View viewActual;
    public View viewMock;
    public View viewChapter;

    /**
     * Must run on the UI thread, and source must contain every id listed below.
     */
    @UiThread
    public ErrorConsolidateActivity_ViewBinding(final ErrorConsolidateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_mTitle, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        // iv_menu is needed both as the ivMenu field and as a click target, so it is found once as
        // a plain View and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        viewMenu = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not open two dialogs or two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvSolve = Utils.findRequiredViewAsType(source, R.id.tv_solve, "field 'tvSolve'", TextView.class);
        target.tvDaily = Utils.findRequiredViewAsType(source, R.id.tv_daily, "field 'tvDaily'", TextView.class);
        target.tvActual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'tvActual'", TextView.class);
        target.tvMock = Utils.findRequiredViewAsType(source, R.id.tv_mock, "field 'tvMock'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        // iv_back and the btn_* views only need a click handler, so they are found without any
        // field assignment. Each listener passes the clicked view on to onViewClicked, which tells
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exam_all, "method 'onViewClicked'");
        viewExamAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_solve, "method 'onViewClicked'");
        viewSolve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_daily, "method 'onViewClicked'");
        viewDaily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_actual, "method 'onViewClicked'");
        viewActual = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mock, "method 'onViewClicked'");
        viewMock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chapter, "method 'onViewClicked'");
        viewChapter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the activity's views so this binding no longer holds them; a second call throws
     * because target was already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ErrorConsolidateActivity errorConsolidateActivity = target;
        if (errorConsolidateActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so the null check above catches any later call, even though
            // the field nulling comes after it.
            target = null;
            errorConsolidateActivity.mTitle = null;
            errorConsolidateActivity.toolbar = null;
            errorConsolidateActivity.magicIndicator = null;
            errorConsolidateActivity.ivMenu = null;
            errorConsolidateActivity.tvAll = null;
            errorConsolidateActivity.tvSolve = null;
            errorConsolidateActivity.tvDaily = null;
            errorConsolidateActivity.tvActual = null;
            errorConsolidateActivity.tvMock = null;
            errorConsolidateActivity.mSwipeRefreshLayout = null;
            errorConsolidateActivity.tvChapter = null;
            // Each kept view loses its listener, whose anonymous class holds target, and then the
            // reference itself is dropped.
            viewMenu.setOnClickListener(null);
            viewMenu = null;
            viewBack.setOnClickListener(null);
            viewBack = null;
            viewExamAll.setOnClickListener(null);
            viewExamAll = null;
            viewSolve.setOnClickListener(null);
            viewSolve = null;
            viewDaily.setOnClickListener(null);
            viewDaily = null;
            viewActual.setOnClickListener(null);
            viewActual = null;
            viewMock.setOnClickListener(null);
            viewMock = null;
            viewChapter.setOnClickListener(null);
            viewChapter = null;
        }
    }
}
