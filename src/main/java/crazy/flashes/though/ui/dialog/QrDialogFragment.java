/*
 * Shows a full-screen centered dialog with a text view and a cancel control. Tapping the text
 * copies a fixed string to the system clipboard and shows a short confirmation toast, leaving the
 * dialog open. Tapping cancel closes the dialog and then notifies a CloseListener, which onAttach
 * takes from the parent fragment or else from the host context.
 */
package crazy.flashes.though.ui.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseDialogFragment;

import app.util.ToastUtils;

public class QrDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_qr)
    public TextView tvQr;

    public CloseListener listener;

    public interface CloseListener {
        void onClose();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes priority; the cast throws ClassCastException if the chosen
        // host does not implement CloseListener.
        Fragment fragment = getParentFragment();
        if (fragment != null)
            listener = (CloseListener) fragment;
        else
            listener = (CloseListener) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_qr;
    }

    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.CENTER);
        // Both dimensions match the parent, so the dialog covers the whole window.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick({R.id.iv_cancel, R.id.tv_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // dismiss runs before onClose, so the listener is notified after the dialog has
                // been asked to close.
                dismiss();
                listener.onClose();
                break;
            case R.id.tv_qr:
                // Copying does not dismiss the dialog, so the user can still close it with the
                // cancel control afterwards.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                clipboard.setText("demo_contact_id");
                ToastUtils.showToast("已复制");
                break;
        }
    }
}
