/*
 * Bottom sheet for buying a material item. newInstance stores a MaterialInfoBean in the arguments,
 * onCreate reads it back, and initViews fills the name, description, image and price from its list
 * entry. The listener comes from the parent fragment or the host context, and paying goes to it.
 * Cancelling either closes the sheet or, when a share price applies, opens an UpBuySheetFragment
 * as a child; this sheet implements that fragment's PurchaseListener and closes itself on
 * onPurchase.
 */
package crazy.flashes.though.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseBottomDialogFragment;
import crazy.flashes.though.beans.MaterialInfoBean;

import java.text.DecimalFormat;

public class MaterialBuySheetFragment extends BaseBottomDialogFragment implements UpBuySheetFragment.PurchaseListener {


    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_selling_price)
    public TextView tvSellingPrice;
    @BindView(R.id.tv_share_price)
    public TextView tvSharePrice;
    @BindView(R.id.layout_share)
    public RelativeLayout layoutShare;
    @BindView(R.id.checkbox)
    public CheckBox mCheckBox;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.tv_pay)
    public TextView tvPay;

    /**
     * Read from the arguments in onCreate. initViews and the cancel branch dereference it, so it
     * must be set before the views are filled.
     */
    public MaterialInfoBean materialInfo;

    public PayListener listener;

    public static MaterialBuySheetFragment newInstance(MaterialInfoBean materialInfo) {
        MaterialBuySheetFragment fragment = new MaterialBuySheetFragment();
        Bundle args = new Bundle();
        args.putSerializable("param2", materialInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPurchase() {
        dismiss();
    }

    @Override
    public void initViews() {
        MaterialInfoBean.ListBean bean = materialInfo.getList();
        tvName.setText(bean.getName());
        tvDescription.setText(bean.getDescription());
        // activity comes from the base class, and the Glide load is skipped once it has been
        // destroyed.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(bean.getImage()).centerInside().into(ivImage);
        }
        // The check is an exact string match, so only "0" hides the share row. A value such as
        // "0.00" takes the other branch and is subtracted from the selling price.
        if ("0".equals(bean.getShare_price())) {
            tvSellingPrice.setText(bean.getSelling_price());
            layoutShare.setVisibility(View.GONE);
        } else {
            // Both prices must parse as numbers or parseDouble throws. Example: selling "30" and
            // share "5" show "25.00". A price of 0.5 shows ".50", since the pattern has no integer
            // digit.
            double discount = Double.parseDouble(bean.getShare_price());
            double price = Double.parseDouble(bean.getSelling_price()) - discount;
            DecimalFormat df = new DecimalFormat(".00");
            tvSellingPrice.setText(df.format(price) + "");
            tvSharePrice.setText(bean.getShare_price());
            layoutShare.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment takes priority over the host context. Whichever one is chosen must
        // implement PayListener, or the cast throws ClassCastException.
        if (getParentFragment() != null) {
            listener = (PayListener) getParentFragment();
        }  else {
            listener = (PayListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            materialInfo = (MaterialInfoBean) getArguments().getSerializable("param2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_material_buy;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back press and outside touches are ignored, so closing goes through iv_cancel.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }



    @OnClick({R.id.tv_agreement, R.id.tv_pay, R.id.iv_cancel})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_cancel:
                // With no share price, cancel just closes the sheet. Otherwise UpBuySheetFragment
                // is shown over this sheet with the same info, and this sheet stays open.
                if ("0".equals(materialInfo.getList().getShare_price())) {
                    dismiss();
                } else {
                    UpBuySheetFragment.newInstance(materialInfo).show(getChildFragmentManager(), "up");
                }
                break;
            case R.id.tv_agreement:
                break;
            case R.id.tv_pay:
                // The sheet stays open after onPay, since this branch does not dismiss it.
                listener.onPay();
                break;
        }
    }
    public interface PayListener {
        void onPay();
    }
}
