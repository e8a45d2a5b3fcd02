package crazy.flashes.though.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ArtBean;

import java.util.List;

/**
 * Lists articles with time, title and an image loaded by Glide.
 */
public class ArtAdapter extends BaseQuickAdapter<ArtBean.ListBean, BaseViewHolder> {
    /**
     * Instantiates a new Art adapter.
     *
     * @param data the data
     */
    public ArtAdapter(@Nullable List<ArtBean.ListBean> data) {
        super(R.layout.item_art, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ArtBean.ListBean item) {
        helper.setText(R.id.tvTime, item.getCreate_time())
                .setText(R.id.tvTitle, item.getTitle());
        // Glide is tied to the adapter's context from getContext(), so loads stop with that context.
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));
    }
}
