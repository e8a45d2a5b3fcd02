/*
 * Drives a three-level chapter tree made of chapter beans, their child beans, and those children's
 * child beans. Three node providers are registered, and two of them share the index listener
 * passed in.
 */
package crazy.flashes.though.ui.adapter.chapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import crazy.flashes.though.beans.ChapterListBean;

import app.listener.IndexListener;
import app.chapter.adapter.ChapterProvider;
import app.chapter.adapter.ChildProvider;
import app.chapter.adapter.GrandChildProvider;

import java.util.List;

public class ChapterTreeAdapter extends BaseNodeAdapter {

    public ChapterTreeAdapter(IndexListener indexListener) {
        addNodeProvider(new ChapterProvider());
        addNodeProvider(new ChildProvider(indexListener));
        addNodeProvider(new GrandChildProvider(indexListener));
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof ChapterListBean.ListBean) {
            return 1;
        } else if (node instanceof ChapterListBean.ListBean.ChildBeanX) {
            return 2;
        } else if (node instanceof ChapterListBean.ListBean.ChildBeanX.ChildBean) {
            return 3;
        }
        return -1;
    }
}
