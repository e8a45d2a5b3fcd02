/*
 * Binding that places the recycler_view view into TestTypeActivity's mRecyclerView and clears that
 * field on unbind.
 */
package crazy.flashes.though.ui.activity.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class TestTypeActivity_ViewBinding implements Unbinder {
    public TestTypeActivity target;

    @UiThread
    public TestTypeActivity_ViewBinding(TestTypeActivity target, View source) {
        this.target = target;

        // Throws if recycler_view is missing from the layout or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestTypeActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
