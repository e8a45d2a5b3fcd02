/*
 * Shows a centered confirmation dialog with a message and up to two buttons. The factories put the
 * three texts in the arguments, and onAttach copies them into fields and resolves the callback.
 * initListeners fills or hides each view based on those fields. A click on either button reports
 * to the callback and then dismisses the dialog.
 */
package crazy.flashes.though.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseDialogFragment;

public class CommonDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;


    public DialogCallback listener;

    public String message;
    public String okText;
    public String cancelText;



    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    public static CommonDialogFragment newInstance(String msg, String yes, String no) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("ok", yes);
        args.putString("cancel", no);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the same arguments as newInstance, but the callback is set through the constructor, so
     * onAttach keeps it instead of looking one up.
     */
    public static CommonDialogFragment newInstanceWithListener(DialogCallback listener, String msg, String yes, String no) {
        CommonDialogFragment fragment = new CommonDialogFragment(listener);
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("ok", yes);
        args.putString("cancel", no);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {
        if (message != null) {
            tvMsg.setText(message);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
        if (okText != null) {
            tvOk.setText(okText);
        } else {
            tvOk.setVisibility(View.GONE);
        }
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        } else {
            // With no cancel text, the cancel view is hidden and the message text also drops to
            // size 14.
            tvMsg.setTextSize(14);
            tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            message = getArguments().getString("msg");
            okText = getArguments().getString("ok");
            cancelText = getArguments().getString("cancel");
        }
        // Lookup order is a listener already set, then the parent fragment, then the host context.
        // The cast throws ClassCastException when the chosen object does not implement
        // DialogCallback.
        if (listener == null) {
            if (getParentFragment() != null) {
                listener = (DialogCallback) getParentFragment();
            } else {
                listener = (DialogCallback) context;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT on both axes makes the dialog window fill the screen, with its content
        // centered.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public interface DialogCallback {
        void onOk();

        void onCancel();
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Each button notifies the callback first and then dismisses the dialog.
        switch (view.getId()) {
            case R.id.tv_ok:
                listener.onOk();
                dismiss();
                break;
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
                break;
        }
    }

    public CommonDialogFragment() {
        // Required empty public constructor
    }


    public CommonDialogFragment(DialogCallback listener) {
        this.listener = listener;
    }
}
