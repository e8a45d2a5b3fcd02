/*
 * Shows a selectable subject list. Each row's name color, check icon and key background all follow
 * the item's isSelect flag.
 */
package crazy.flashes.though.ui.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.SubjectListBean;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectListBean, BaseViewHolder> {
    public SubjectAdapter(@Nullable List<SubjectListBean> data) {
        super(R.layout.subject_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SubjectListBean item) {
        Resources resources = getContext().getResources();
        // Selection is not stored here. To toggle a row, change the item's flag and rebind it; all
        // three visuals then switch together between checked and unchecked resources.
        helper.setText(R.id.name, item.getName()).setImageResource(R.id.icon, item.isSelect() ? R.drawable.sort_check : R.drawable.sort_un_check)
                .setTextColor(R.id.name, resources.getColor(item.isSelect() ? R.color.mainColor : R.color.grayContent))
                .setBackgroundResource(R.id.key, item.isSelect() ? R.drawable.key_drawable : R.drawable.key_drawable_un);
    }
}
