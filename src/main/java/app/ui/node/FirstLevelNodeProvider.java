/*
 * Binds the first-level rows of a node tree list built on the BaseRecyclerViewAdapterHelper node
 * adapter, as view type 1 with its own layout. A full bind sets the title, a 1-based "Q" label
 * taken from the row position and the arrow icon. It then puts the arrow and the detail block
 * straight into the node's current expanded state. A tap asks the adapter to expand or collapse
 * the node with payload 110, which reaches the payload overload of convert; that overload redraws
 * only the arrow and detail block, this time animated.
 */
package app.ui.node;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.FirstNode;

import java.util.List;

public class FirstLevelNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must differ from the view types of other providers on the same adapter; second-level
        // rows use 2.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_first_level;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        FirstNode entity = (FirstNode) data;
        int position = helper.getAdapterPosition();
        helper.setText(R.id.red_dot_view, entity.getTitle());
        // The label is the adapter position plus one, so position 0 shows "Q1" and position 2
        // shows "Q3".
        helper.setText(R.id.tvBody, "Q" + (position + 1));

        // 设置图标
        helper.setImageResource(R.id.ivDay, R.drawable.ic_carret);
        // A recycled or rebound row takes this node's own expanded state, without animation.
        updateExpandIcon(helper, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            // Only the expand/collapse payload sent by onClick is handled here; any other payload
            // leaves the row as it is.
            if (payload instanceof Integer && (int) payload == 110) {
                updateExpandIcon(helper, item, true);
            }
        }
    }

    // 点击一级节点时展开或收起，110 为展开/收起的 payload
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int    position) {
        getAdapter().expandOrCollapse(position, true, true, 110);

    }

    /**
     * Expanded shows layout_sports_days and turns the arrow to 180 degrees; collapsed hides it and
     * turns the arrow back to 0. With animate the turn runs over 200 ms and slows toward its end;
     * without it the rotation is set at once.
     */
    public final void updateExpandIcon(BaseViewHolder helper, BaseNode data, boolean animate) {
        FirstNode node = (FirstNode) data;
        ImageView imageView = helper.getView(R.id.ivDay);
        if (node.isExpanded()) {
            helper.setGone(R.id.layout_sports_days, false);
            if (animate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                imageView.setRotation(180f);
            }
        } else {
            helper.setGone(R.id.layout_sports_days, true);
            if (animate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
        }
    }
}
