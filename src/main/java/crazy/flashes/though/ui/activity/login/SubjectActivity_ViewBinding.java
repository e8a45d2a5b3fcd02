/*
 * Binding that looks up SubjectActivity's views by id, stores them in its fields and routes clicks
 * on the submit view to onViewClicked. unbind clears those fields and removes the listener.
 */
package crazy.flashes.though.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class SubjectActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind throws IllegalStateException.
     */
    public SubjectActivity target;

    public View superSubmitView;

    @UiThread
    public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.mAddRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_recycler_view, "field 'mAddRecyclerView'", RecyclerView.class);
        // findRequiredView throws when the id is absent from the layout. The quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.super_submit, "field 'superSubmit' and method 'onViewClicked'");
        target.superSubmit = Utils.castView(view, R.id.super_submit, "field 'superSubmit'", TextView.class);
        // Kept so unbind can remove the click listener.
        superSubmitView = view;
        // The debouncing listener drops rapid repeat clicks, which limits duplicate submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvEmpty = null;
        target.mAddRecyclerView = null;
        target.superSubmit = null;

        superSubmitView.setOnClickListener(null);
        superSubmitView = null;
    }
}
