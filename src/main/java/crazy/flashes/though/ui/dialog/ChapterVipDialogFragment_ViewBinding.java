/*
 * Wires ChapterVipDialogFragment's views. tv_str becomes a TextView field, and super_no and
 * super_update become SuperButton fields. Clicks on both buttons go through debounced listeners to
 * the fragment's single onViewClicked, which tells them apart by the view passed in. unbind clears
 * those fields and listeners and throws if it is called again.
 */
package crazy.flashes.though.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import crazy.flashes.though.R;

public class ChapterVipDialogFragment_ViewBinding implements Unbinder {
    public ChapterVipDialogFragment target;

    public View superNoView;
    public View superUpdateView;

    @UiThread
    public ChapterVipDialogFragment_ViewBinding(final ChapterVipDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not a SuperButton. Binding therefore fails during construction rather than
        // on the first click.
        view = Utils.findRequiredView(source, R.id.super_no, "field 'superNo' and method 'onViewClicked'");
        target.superNo = Utils.castView(view, R.id.super_no, "field 'superNo'", SuperButton.class);
        superNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_update, "field 'superUpdate' and method 'onViewClicked'");
        target.superUpdate = Utils.castView(view, R.id.super_update, "field 'superUpdate'", SuperButton.class);
        superUpdateView = view;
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
        ChapterVipDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the guard above reject any later call.
        this.target = null;

        target.tvStr = null;
        target.superNo = null;
        target.superUpdate = null;

        superNoView.setOnClickListener(null);
        superNoView = null;
        superUpdateView.setOnClickListener(null);
        superUpdateView = null;
    }
}
