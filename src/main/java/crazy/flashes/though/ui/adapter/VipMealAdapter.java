/*
 * Shows one icon per membership plan entry; the plan's level alone decides the icon.
 */
package crazy.flashes.though.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.VipBean;

import java.util.List;

public class VipMealAdapter extends BaseQuickAdapter<VipBean.ListBean, BaseViewHolder> {
    public VipMealAdapter(@Nullable List<VipBean.ListBean> data) {
        super(R.layout.vip_meal_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VipBean.ListBean item) {
        // Only level 1 gets the checked icon; every other level, such as 0 or 2, shows unchecked.
        helper.setImageResource(R.id.mealIcon, item.getLevel() == 1 ? R.drawable.meal_checked : R.drawable.meal_unchecked);
    }
}
