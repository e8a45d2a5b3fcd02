/*
 * Binds each order into a row with its product, payment time, amount, order number and cover
 * image. The refund button, the denial reason and the status tag are derived from the order's
 * refund fields. The refund button is registered as a child-click view, so taps on it reach the
 * hosting screen's child-click listener.
 */
package crazy.flashes.though.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.order_item_layout, data);
        addChildClickViewIds(R.id.refund_tv);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderBean item) {
        holder.setText(R.id.dataname_tv, item.getProduct_name())
                .setText(R.id.paytime_tv, item.getPay_time())
                .setText(R.id.price_tv, item.getAmount())
                .setGone(R.id.refund_tv, item.getSupport_refund() == 0 || item.getRefund_status() == 0 || item.getRefund_status() == 1)
                .setText(R.id.order_tv, item.getOrder_sn_self())
                .setGone(R.id.reason_tv,TextUtils.isEmpty(item.getDenial_reason()))
                .setText(R.id.refund_tv,item.getRefund_times()==0?"申请退款":"再次申请")
                .setText(R.id.reason_tv,item.getDenial_reason());
        Glide.with(getContext()).load(item.getProduct_image()).into((ImageView) holder.getView(R.id.coverimg_iv));
        // The status codes map to the tag text: 0 is under review, 1 is refunded, 2 is refund
        // failed and -1 is trade complete. Any other value leaves the text from the row's previous
        // bind.
        switch (item.getRefund_status()) {
            case 0:
                holder.setText(R.id.correct_tag_tv,"退款审核中");
                break;
            case 1:
                holder.setText(R.id.correct_tag_tv,"退款完成");
                break;
            case 2:
                holder.setText(R.id.correct_tag_tv,"退款失败");
                break;

            case -1:
                holder.setText(R.id.correct_tag_tv,"交易成功");
                break;

        }
    }
}
