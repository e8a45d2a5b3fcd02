/*
 * Binds collected daily items to item_collect rows, showing each item's content and its creation
 * time.
 */
package crazy.flashes.though.ui.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.DailyBean;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<DailyBean.ListBean, BaseViewHolder> {
    /**
     * Instantiates a new Collect adapter.
     *
     * @param data the data
     */
    public CollectAdapter(@Nullable List<DailyBean.ListBean> data) {
        super(R.layout.item_collect, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DailyBean.ListBean item) {
        // Html.fromHtml turns the stored markup into styled text, so the tags are rendered rather
        // than shown literally.
        helper.setText(R.id.tvContent, Html.fromHtml(item.getSource_data().getContent()))
                .setText(R.id.tvCreateTime, item.getCreate_time());
    }
}
