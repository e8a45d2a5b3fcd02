/*
 * Shows a centred dialog telling the user that a share discount of the material's share price is
 * still unused, and asking whether to give up paying. The confirm button calls onPurchase on the
 * host and then dismisses the dialog; the cancel button only dismisses it. onAttach resolves the
 * host as a PurchaseListener, and onCreate restores materialInfo from the arguments bundle.
 * initListeners then builds the message with the price shown in a highlight colour.
 */
package crazy.flashes.though.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseDialogFragment;
import crazy.flashes.though.beans.MaterialInfoBean;

public class UpBuySheetFragment extends BaseDialogFragment {

    /**
     * Bundle key shared by newInstance when writing the material and onCreate when reading it
     * back.
     */
    private static final String ARG_INFO = "param2";
    @BindView(R.id.tv_str)
    public TextView tvStr;
    /**
     * Set in onAttach to the parent fragment if there is one, otherwise to the host context;
     * either must implement PurchaseListener or the cast throws ClassCastException.
     */
    public PurchaseListener listener;

    public MaterialInfoBean materialInfo;

    public UpBuySheetFragment() {
        // Required empty public constructor
    }


    /**
     * materialInfo goes into the arguments bundle under ARG_INFO, so onCreate can read it back
     * when the system recreates the fragment.
     */
    public static UpBuySheetFragment newInstance(MaterialInfoBean materialInfo) {
        UpBuySheetFragment fragment = new UpBuySheetFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, materialInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Needs materialInfo to be non-null, so the dialog must be created through newInstance;
        // otherwise this line throws NullPointerException.
        tvStr.setText("你还有" + materialInfo.getList().getShare_price() + "元分享优惠尚未使用\n是否放弃付款？");

        // 构建要修改的内容
        String str = tvStr.getText().toString();

        // The price always follows "还有" and is followed by the first "元". For a price of 5, the
        // text starts "你还有5元", so startIndex is 1, the span starts at 3 and endIndex is 4, which
        // colours just "5".
        int startIndex = str.indexOf("还有");
        int endIndex = str.indexOf("元");
        SpannableString builder = new SpannableString(str);

        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.up_buy_highlight));
        // INCLUSIVE_EXCLUSIVE covers [start, end), so the "元" itself keeps the default colour.
        builder.setSpan(yellowSpan, startIndex + 2, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 给TextView指定内容
        tvStr.setText(builder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_up_buy;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A dialog shown from a fragment's child manager reports back to that fragment rather than
        // to the activity.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (PurchaseListener) parent;
        } else {
            listener = (PurchaseListener) context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments materialInfo stays null, and initListeners would then fail.
        if (getArguments() != null) {
            materialInfo = (MaterialInfoBean) getArguments().getSerializable(ARG_INFO);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, after the dialog window exists, to centre the dialog and stretch it
        // to the full screen width.
        window.setGravity(Gravity.CENTER);// 设置对话框居中显示
        // 设置宽度为屏宽
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The host is notified before dismiss, so it can start the purchase while the
                // dialog is still attached.
                listener.onPurchase();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by whichever parent fragment or activity onAttach resolves.
     */
    public interface PurchaseListener {

        /**
         * 立即购买
         */
        void onPurchase();
    }
}
