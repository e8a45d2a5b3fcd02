package app.chapter.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.listener.IndexListener;
import crazy.flashes.though.R;
import crazy.flashes.though.beans.ChapterListBean;

/** A point of a section: a tap starts its practice. */
public class GrandChildProvider extends BaseNodeProvider {

    private final IndexListener listener;

    public GrandChildProvider(IndexListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chapter;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        ChapterListBean.ListBean.ChildBeanX.ChildBean node = (ChapterListBean.ListBean.ChildBeanX.ChildBean) data;
        helper.setText(R.id.tv_chapter_name, "    " + node.getName())
                .setText(R.id.tv_chapter_count, node.getUser_question_count() + "/" + node.getAll_question_count())
                .setImageResource(R.id.iv_chapter_arrow, R.drawable.chapter_third_image);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        listener.onIndexSelected(((ChapterListBean.ListBean.ChildBeanX.ChildBean) data).getId());
    }
}
