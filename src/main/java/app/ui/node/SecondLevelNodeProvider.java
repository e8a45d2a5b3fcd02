/*
 * Binds second-level rows of the node tree as view type 2, putting each SecondNode's title into
 * the tv_room_type text view of its own layout.
 */
package app.ui.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.SecondNode;

public class SecondLevelNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_selectabel_down_list;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast holds only while this provider is given SecondNode data.
        SecondNode entity = (SecondNode) data;
        helper.setText(R.id.tv_room_type, entity.getTitle());
    }

}
