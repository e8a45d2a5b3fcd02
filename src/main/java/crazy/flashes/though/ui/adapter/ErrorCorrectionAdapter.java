package crazy.flashes.though.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ErrorCorrectionBean;

import d.c.a.a.a.h.d_2;

import java.util.List;

/**
 * Each row shows a text and an icon whose selected state follows item.isSelect(). Setting it on
 * every bind clears state left over from a recycled holder.
 */
public class ErrorCorrectionAdapter extends BaseQuickAdapter<ErrorCorrectionBean, BaseViewHolder> implements d_2 {
    public ErrorCorrectionAdapter(@Nullable List<ErrorCorrectionBean> data) {
        super(R.layout.item_error_correction, data);
    }

    @Override
    public void j(BaseViewHolder holder, ErrorCorrectionBean item) {
        holder.setText(R.id.text, item.getStr());
        holder.<ImageView>getView(R.id.iconIv).setSelected(item.isSelect());
    }
}
