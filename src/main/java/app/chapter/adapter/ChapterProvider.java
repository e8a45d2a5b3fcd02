package app.chapter.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ChapterListBean;

/** A chapter: a tap opens or closes its sections. */
public class ChapterProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chapter;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        ChapterListBean.ListBean node = (ChapterListBean.ListBean) data;
        helper.setText(R.id.tv_chapter_name, node.getName())
                .setText(R.id.tv_chapter_count, node.getUser_question_count() + "/" + node.getAll_question_count())
                .setImageResource(R.id.iv_chapter_arrow, node.isExpanded() ? R.drawable.chapter_up_arrow : R.drawable.chapter_dow_arrow);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
