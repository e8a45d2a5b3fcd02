/*
 * Binds each message entry into a msg_item_layout row, setting its last push time, title and
 * description as plain text.
 */
package crazy.flashes.though.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.MsgBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.ListBean, BaseViewHolder> {
    public MsgAdapter(@Nullable List<MsgBean.ListBean> data) {
        super(R.layout.msg_item_layout,data);
    }

    @Override
    public void convert(BaseViewHolder holder, MsgBean.ListBean item) {
        holder.setText(R.id.time_tv,item.getLast_push_time())
                .setText(R.id.title_tv,item.getTitle())
                .setText(R.id.desc_tv,item.getDescription());
    }
}
