/*
 * Wires QrDialogFragment's text view and cancel control to debounced click listeners, which call
 * the fragment's onViewClicked with the tapped view. Only the text view is stored in the fragment.
 * Both tapped views are kept here, so unbind can detach their listeners and drop every reference.
 */
package crazy.flashes.though.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class QrDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind, which uses null here to detect a repeated call.
     */
    public QrDialogFragment target;

    /**
     * The text view, kept so unbind can remove its listener.
     */
    public View view2131231510;

    /**
     * The cancel view; the fragment has no field for it, so this is the only reference through
     * which its listener is removed.
     */
    public View view2131231029;

    @UiThread
    public QrDialogFragment_ViewBinding(final QrDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_qr, "field 'tvQr' and method 'onViewClicked'");
        target.tvQr = Utils.castView(view, R.id.tv_qr, "field 'tvQr'", TextView.class);
        view2131231510 = view;
        // Taps that come too soon after one already handled are ignored, which keeps a double tap
        // from copying twice or closing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        QrDialogFragment target = this.target;
        // A second unbind throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQr = null;

        // Listeners are detached before the references are dropped, so a late tap cannot call into
        // the fragment.
        view2131231510.setOnClickListener(null);
        view2131231510 = null;
        view2131231029.setOnClickListener(null);
        view2131231029 = null;
    }
}
