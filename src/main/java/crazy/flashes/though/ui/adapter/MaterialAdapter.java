/*
 * Binds each study material entry into a row with its name, view count, description and cover
 * image. The purchase label shows only for items whose isVisible is true.
 */
package crazy.flashes.though.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.MaterialBean;

import java.util.List;

public class MaterialAdapter extends BaseQuickAdapter<MaterialBean.ListBean, BaseViewHolder> {
    public MaterialAdapter(@Nullable List<MaterialBean.ListBean> data) {
        super(R.layout.chaptersingleselect_item_layout,data);
    }

    @Override
    public void convert(BaseViewHolder holder, MaterialBean.ListBean item) {
        holder.setText(R.id.dataname_tv,item.getName())
                .setText(R.id.seenum_tv,item.getView_times())
                .setText(R.id.desc_tv,item.getDescription())
                .setGone(R.id.bug_tv,!item.isVisible());

        // Glide loads the cover image for each bind. centerInside scales the image down to fit
        // inside the ImageView without cropping it.
        Glide.with(getContext()).load(item.getImage()).centerInside().into((ImageView) holder.getView(R.id.coverimg_iv));
    }
}
