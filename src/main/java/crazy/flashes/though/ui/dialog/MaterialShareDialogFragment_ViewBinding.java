/*
 * Binds MaterialShareDialogFragment's text view, three buttons and share layout from the inflated
 * view tree. Taps on all three buttons go through debounced listeners to the fragment's
 * onViewClicked. The button references are also kept here, so unbind can remove the listeners and
 * then null both the fragment's fields and its own.
 */
package crazy.flashes.though.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import crazy.flashes.though.R;

public class MaterialShareDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind, which uses null here to detect a repeated call.
     */
    public MaterialShareDialogFragment target;

    /**
     * The three view fields hold the super_pay, super_share and super_pay1 views in that order, so
     * unbind can remove their listeners.
     */
    public View view2131231356;

    public View view2131231360;

    public View view2131231357;

    @UiThread
    public MaterialShareDialogFragment_ViewBinding(final MaterialShareDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws if tv_str is missing or is not a TextView, naming the field in the message.
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
        // Found first as a plain View, so the same instance is cast into the field and also given
        // the listener.
        view = Utils.findRequiredView(source, R.id.super_pay, "field 'superPay' and method 'onViewClicked'");
        target.superPay = Utils.castView(view, R.id.super_pay, "field 'superPay'", SuperButton.class);
        view2131231356 = view;
        // Passes the clicked view on, so the fragment's switch on its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_share, "field 'superShare' and method 'onViewClicked'");
        target.superShare = Utils.castView(view, R.id.super_share, "field 'superShare'", SuperButton.class);
        view2131231360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_pay1, "field 'superPay1' and method 'onViewClicked'");
        target.superPay1 = Utils.castView(view, R.id.super_pay1, "field 'superPay1'", SuperButton.class);
        view2131231357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share layout has no listener, so nothing is kept here for it and unbind only nulls
        // the fragment field.
        target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialShareDialogFragment target = this.target;
        // A second unbind throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStr = null;
        target.superPay = null;
        target.superShare = null;
        target.superPay1 = null;
        target.layoutShare = null;

        // Listeners are detached before the references are dropped, so a later tap cannot reach
        // the fragment.
        view2131231356.setOnClickListener(null);
        view2131231356 = null;
        view2131231360.setOnClickListener(null);
        view2131231360 = null;
        view2131231357.setOnClickListener(null);
        view2131231357 = null;
    }
}
