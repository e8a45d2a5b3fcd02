/*
 * Shows subject type rows whose name color and key background follow the item's isSelect flag,
 * like the subject list but without a check icon.
 */
package crazy.flashes.though.ui.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.SubjectBean;

import java.util.List;

public class SubjectTypeAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {
    public SubjectTypeAdapter(@Nullable List<SubjectBean> data) {
        super(R.layout.subject_type_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SubjectBean item) {
        Resources resources = getContext().getResources();
        helper.setText(R.id.name, item.getName());
        // Color and background are both set on every bind in either state, so recycled rows never
        // carry over another item's selection look.
        helper.setTextColor(R.id.name, resources.getColor(item.isSelect() ? R.color.mainColor : R.color.grayContent));
        helper.setBackgroundResource(R.id.key, item.isSelect() ? R.drawable.key_drawable : R.drawable.key_drawable_un);
    }
}
