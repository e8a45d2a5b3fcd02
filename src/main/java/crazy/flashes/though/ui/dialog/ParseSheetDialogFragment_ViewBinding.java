/*
 * Assigns ParseSheetDialogFragment's grid and background container from the inflated view tree and
 * clears them on unbind. Neither view gets a click listener here, so only target and the two
 * fragment fields are involved.
 */
package crazy.flashes.though.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class ParseSheetDialogFragment_ViewBinding implements Unbinder {
    public ParseSheetDialogFragment target;

    @UiThread
    public ParseSheetDialogFragment_ViewBinding(ParseSheetDialogFragment target, View source) {
        this.target = target;

        // Throws if either id is absent from source or its view is of the wrong class.
        target.mSheetRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mSheetRecyclerView'", RecyclerView.class);
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParseSheetDialogFragment target = this.target;
        // A second unbind throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSheetRecyclerView = null;
        target.layoutBg = null;
    }
}
