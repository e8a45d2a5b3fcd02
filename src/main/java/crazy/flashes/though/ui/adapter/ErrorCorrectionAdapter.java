/*
 * Shows a selectable list of text entries: each row puts the bean's string in its text view and
 * marks the icon view selected when the bean reports it as selected, while LoadMoreModule lets the
 * list append further pages.
 */
package crazy.flashes.though.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ErrorCorrectionBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ErrorCorrectionAdapter extends BaseQuickAdapter<ErrorCorrectionBean, BaseViewHolder> implements LoadMoreModule {
    public ErrorCorrectionAdapter(@Nullable List<ErrorCorrectionBean> data) {
        super(R.layout.item_error_correction, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ErrorCorrectionBean item) {
        holder.setText(R.id.text, item.getStr());
        holder.<ImageView>getView(R.id.iconIv).setSelected(item.isSelect());
    }
}
