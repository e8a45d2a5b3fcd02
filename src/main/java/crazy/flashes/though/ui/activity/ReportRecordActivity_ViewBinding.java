/*
 * Butter Knife binding for ReportRecordActivity. The constructor looks up each bound view in
 * source by id and fails if a required view is missing or has the wrong type. It also routes
 * clicks on ivMenu and ivBack to onViewClicked, and unbind undoes both the fields and the
 * listeners.
 */
package crazy.flashes.though.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReportRecordActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    public ReportRecordActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    public View ivMenuView;
    public View ivBackView;

    @UiThread
    public ReportRecordActivity_ViewBinding(final ReportRecordActivity target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        // Looked up once and used both as the ivMenu field and as a click source.
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        ivMenuView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // ivBack gets no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportRecordActivity target = this.target;
        // Calling unbind a second time throws right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mTitle = null;
        target.toolbar = null;
        target.magicIndicator = null;
        target.ivMenu = null;
        target.mRecyclerView = null;

        // Clearing the listeners stops the views from keeping the activity reachable through
        // target.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
