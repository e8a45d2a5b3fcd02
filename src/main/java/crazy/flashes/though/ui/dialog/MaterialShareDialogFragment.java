/*
 * Shows a centered dialog that offers a share or a payment action for a material item. The text
 * and the visible buttons depend on a mode passed in at creation. newInstance stores the item and
 * mode in the arguments bundle, onCreate reads them back, and initListeners builds the highlighted
 * message from them. Button taps go to a ShareActionListener, which onAttach takes from the parent
 * fragment if there is one and otherwise from the host context. Each handled tap notifies it first
 * and then closes the dialog.
 */
package crazy.flashes.though.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseDialogFragment;
import crazy.flashes.though.beans.MaterialInfoBean;

public class MaterialShareDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys; newInstance writes and onCreate reads under the same constants, so only their
     * being distinct matters.
     */
    private static final String ARG_INFO = "param2";
    private static final String ARG_MODE = "param1";
    @BindView(R.id.tv_str)
    public TextView tvStr;
    @BindView(R.id.super_pay)
    public SuperButton superPay;
    @BindView(R.id.super_share)
    public SuperButton superShare;
    @BindView(R.id.super_pay1)
    public SuperButton superPay1;
    @BindView(R.id.layout_share)
    public LinearLayout layoutShare;

    /**
     * Filled in onCreate from the arguments; stays null if the fragment was created without
     * arguments.
     */
    public MaterialInfoBean info;
    /**
     * A value of 1 selects the share layout; any other value, including the default 0, selects the
     * pay-only layout.
     */
    public int mode;
    public ShareActionListener listener;

    /**
     * The data travels in the arguments bundle rather than constructor parameters, so the
     * framework can recreate the fragment with the same values.
     */
    public static MaterialShareDialogFragment newInstance(MaterialInfoBean info, int mode) {
        MaterialShareDialogFragment fragment = new MaterialShareDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, info);
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {
        // Reads info.getList(), so info must already have been set by onCreate, or this line
        // throws.
        String str = "距离上次分享，你还有" + info.getList().getShare_price() + "元分享优惠未使用！";

        // Mode 1 shows the fixed promotional line with the characters at indices 3 to 5 in
        // colorPrice, hides superPay1 and shows the share layout.
        if (mode == 1) {
            SpannableString ss = new SpannableString("分享到微信群，随机立减\n最高可免单！");
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color
                    .colorPrice)), 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvStr.setText(ss);
            superPay1.setVisibility(View.GONE);
            layoutShare.setVisibility(View.VISIBLE);
        } else {
            // amountStart+2 skips "还有" to the first price character. amountEnd is the first "元",
            // which follows the price only while the price text contains no "元". For price 5 the
            // colored range is [10, 11).
            int amountStart = str.indexOf("还有");
            int amountEnd = str.indexOf("元");
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color
                    .colorMoney)), amountStart + 2, amountEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvStr.setText(ss);
            // Outside mode 1 only superPay1 and the money message are shown, and the whole share
            // layout is hidden.
            superPay1.setVisibility(View.VISIBLE);
            layoutShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes priority over the activity. The cast throws ClassCastException
        // if the chosen host does not implement ShareActionListener, so a wrong host fails when
        // the dialog attaches, not on the first tap.
        Fragment fragment = getParentFragment();
        if (fragment != null)
            listener = (ShareActionListener) fragment;
        else
            listener = (ShareActionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, info stays null and mode keeps 0, which initListeners treats as the
        // non-share mode.
        if (getArguments() != null) {
            info = (MaterialInfoBean) getArguments().getSerializable(ARG_INFO);
            mode = getArguments().getInt(ARG_MODE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_second_share;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Centered, full width, with height following the content.
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @OnClick({R.id.super_pay, R.id.super_share, R.id.super_pay1})
    public void onViewClicked(View view) {
        // superPay and superPay1 share one path and both ask the listener to pay; in every case
        // the listener runs before dismiss.
        switch (view.getId()) {
            case R.id.super_pay:
            case R.id.super_pay1:
                listener.onPayClicked();
                dismiss();
                break;
            case R.id.super_share:
                listener.onShareClicked();
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the dialog's host; onAttach shows how that host is found.
     */
    public interface ShareActionListener {
        void onPayClicked();

        void onShareClicked();
    }
}
