/*
 * Binds each history exam entry into a history_exam_layout row showing its title and participant
 * count. LoadMoreModule turns on the list library's load-more support, so the hosting screen can
 * add further pages to the same data list.
 */
package crazy.flashes.though.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.HistoryExamBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class HistoryExamAdapter extends BaseQuickAdapter<HistoryExamBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public HistoryExamAdapter(@Nullable List<HistoryExamBean.ListBean> data) {
        super(R.layout.history_exam_layout,data);
    }

    @Override
    public void convert(BaseViewHolder holder,  HistoryExamBean.ListBean item) {
        holder.setText(R.id.title_tv,item.getTitle())
                .setText(R.id.join_times,item.getJoin_times()+"人参考")
                .setGone(R.id.practice_tv,!item.isHave());
    }
}
