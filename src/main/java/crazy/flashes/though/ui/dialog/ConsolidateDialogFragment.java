/*
 * Shows a full-screen, non-cancelable dialog about an ErrorType with three actions. newInstance
 * stores the ErrorType in the arguments, and onCreate reads it back and sets the style. onAttach
 * takes the host context as the listener, and onCreateView inflates the layout, sizes the window
 * and binds the clicks. Close only dismisses; the other two actions pass the ErrorType to the
 * listener and then dismiss.
 */
package crazy.flashes.though.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ErrorType;

public class ConsolidateDialogFragment extends DialogFragment {
    public ConsolidateListener listener;

    public ErrorType errorType;


    public static ConsolidateDialogFragment newInstance(ErrorType errorType) {
        ConsolidateDialogFragment fragment = new ConsolidateDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", errorType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    public final void initViews() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the host context is used, never a parent fragment. It must implement
        // ConsolidateListener, or the cast throws ClassCastException.
        listener = (ConsolidateListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title full-screen
        // style to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
        if (getArguments() != null) {
            // errorType stays null when no arguments were set, and in that case null is what the
            // listener receives.
            errorType = (ErrorType) getArguments().getSerializable("bean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_consolidate, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // Back press and outside touches are ignored, so the dialog closes only through its
            // three clickable views.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        // ButterKnife.bind hooks the clicks on iv_close, ll_practice and ll_look to onViewClicked.
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.iv_close, R.id.ll_practice, R.id.ll_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_practice:
                listener.onConfirm(errorType);
                dismiss();
                break;
            case R.id.ll_look:
                listener.onIgnore(errorType);
                dismiss();
                break;
        }
    }

    public interface ConsolidateListener {
        void onConfirm(ErrorType errorType);

        void onIgnore(ErrorType errorType);
    }
}
