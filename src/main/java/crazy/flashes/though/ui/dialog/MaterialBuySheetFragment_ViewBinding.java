/*
 * Connects a MaterialBuySheetFragment to its inflated layout. The constructor looks up each
 * required view in the source tree and stores it in the fragment's fields. It also attaches
 * debounced click listeners that all forward to the fragment's single onViewClicked handler. The
 * three clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners later. After unbind, the fragment's view fields and these references are null, and a
 * second unbind throws.
 */
package crazy.flashes.though.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class MaterialBuySheetFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as the sign that bindings were
     * already cleared.
     */
    public MaterialBuySheetFragment target;

    /**
     * Agreement text view, held only so unbind can remove its click listener.
     */
    public View view2131231444;

    /**
     * Pay text view, held only so unbind can remove its click listener.
     */
    public View view2131231508;

    /**
     * Cancel view; the fragment has no field for it, so this is the only reference through which
     * its listener can be removed.
     */
    public View view2131231029;

    @UiThread
    public MaterialBuySheetFragment_ViewBinding(final MaterialBuySheetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted description is used in that error message.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tvSellingPrice'", TextView.class);
        target.tvSharePrice = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tvSharePrice'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the same instance is assigned to the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view2131231444 = view;
        // DebouncingOnClickListener ignores taps that come too soon after one already handled,
        // then calls doClick; the clicked view is passed on so the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131231508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", RelativeLayout.class);
        // The cancel view is only a click target, so it is looked up without a cast and never
        // assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        view2131231029 = view;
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
        MaterialBuySheetFragment target = this.target;
        // Calling unbind a second time fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
        target.tvDescription = null;
        target.tvSellingPrice = null;
        target.tvSharePrice = null;
        target.mCheckBox = null;
        target.tvAgreement = null;
        target.tvPay = null;
        target.layoutShare = null;

        // Listeners are cleared before the references are dropped, so these views can no longer
        // call into the fragment.
        view2131231444.setOnClickListener(null);
        view2131231444 = null;
        view2131231508.setOnClickListener(null);
        view2131231508 = null;
        view2131231029.setOnClickListener(null);
        view2131231029 = null;
    }
}
