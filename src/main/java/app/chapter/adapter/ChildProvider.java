package app.chapter.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.listener.IndexListener;
import crazy.flashes.though.R;
import crazy.flashes.though.beans.ChapterListBean;

/** A section: opens its points, or starts practice when it has none. */
public class ChildProvider extends BaseNodeProvider {

    private final IndexListener listener;

    public ChildProvider(IndexListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chapter;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        ChapterListBean.ListBean.ChildBeanX node = (ChapterListBean.ListBean.ChildBeanX) data;
        boolean leaf = node.getChildNode() == null || node.getChildNode().isEmpty();
        helper.setText(R.id.tv_chapter_name, "  " + node.getName())
                .setText(R.id.tv_chapter_count, node.getUser_question_count() + "/" + node.getAll_question_count())
                .setImageResource(R.id.iv_chapter_arrow, leaf ? R.drawable.chapter_third_image
                        : node.isExpanded() ? R.drawable.chapter_up_arrow : R.drawable.chapter_dow_arrow);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        ChapterListBean.ListBean.ChildBeanX node = (ChapterListBean.ListBean.ChildBeanX) data;
        if (node.getChildNode() == null || node.getChildNode().isEmpty()) {
            listener.onIndexSelected(node.getId());
        } else {
            getAdapter().expandOrCollapse(position);
        }
    }
}
