/*
 * Fills each order row with its name, number, update time and amount. The denial reason is shown
 * only when it is set. The order's age and refund status decide whether the refund button appears
 * and which state label is shown.
 */
package crazy.flashes.though.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ConsultOrderBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util.TimeUtils;

/**
 * Shows paid consult orders with state and refund option; it also implements LoadMoreModule.
 */
public class ConsultOrderAdapter extends BaseQuickAdapter<ConsultOrderBean, BaseViewHolder> implements LoadMoreModule {
    @Override
    public void convert(BaseViewHolder helper, ConsultOrderBean item) {
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvNumber, item.getOrder_sn())
                .setText(R.id.tvUpdateTime, item.getUpdatetime())
                .setText(R.id.tvPrice, item.getAmount())
                .setGone(R.id.tvWhy, TextUtils.isEmpty(item.getRefund_denial_reason()))
                .setText(R.id.tvWhy, item.getRefund_denial_reason());

        // created_time holds seconds, so it is scaled to milliseconds to match the current time.
        long createTime = item.getCreated_time() * 1000L, currentTime = TimeUtils.currentTimeMillis();
        // Measured in units of 3,600,000 ms, which is hours; a result of 50 is over 48 and hides
        // the refund button.
        long differentTime = TimeUtils.getIntervalCount(currentTime, createTime, 1000 * 3600);

        // A refund can only be requested within 48 hours and while no refund is under way
        helper.setGone(R.id.tvRefund, differentTime > 48 ||
                item.getRefund_status() != 0);

        int status = item.getRefund_status();
        // Status 0 is a completed sale, 1 a refund under review, 98 a failed refund and 99 a
        // finished one.
        switch (status) {
            case 0:
                helper.setText(R.id.tvState, "交易成功");
                break;
            case 1:
                helper.setText(R.id.tvState, "退款审核中");
                break;
            case 98:
                helper.setText(R.id.tvState, "退款失败");
                break;
            case 99:
                helper.setText(R.id.tvState, "退款完成");
                break;
        }
    }

    protected ConsultOrderAdapter() {
        super(0, null);
    }
}
