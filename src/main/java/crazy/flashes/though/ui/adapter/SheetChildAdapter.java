/*
 * Binds daily-question items to small numbered cells in the report_details_item_child layout. It
 * styles the number view with a drawable background rather than a shadow container. An item counts
 * as selected only when its source data has a non-empty isSelect string; null and empty both fall
 * to the unselected drawable.
 */
package crazy.flashes.though.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.DailyBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.prefs.DayNightPrefs;

import java.util.List;

public class SheetChildAdapter extends BaseQuickAdapter<DailyBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public SheetChildAdapter(@Nullable List<DailyBean.ListBean> data, boolean selectMode) {
        super(R.layout.report_details_item_child, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DailyBean.ListBean item) {
        DayNightPrefs prefs = new DayNightPrefs(getContext());
        DailyBean.ListBean.SourceDataBean questionsBean = item.getSource_data();
        // Labels are 1-based: absolute adapter position 0 shows "1".
        helper.setText(R.id.reportTest, "" + (helper.getAbsoluteAdapterPosition() + 1));

        // Selected cells use the same drawable in both modes, and only unselected cells switch to
        // a night-specific drawable. The number color turns gray only for unselected cells in day
        // mode.
        if (prefs.isDayMode()) {
            if (questionsBean.getIsSelect() != null && !questionsBean.getIsSelect().isEmpty()) {
                helper.setBackgroundResource(R.id.reportTest, R.drawable.sheet_select);
                helper.setTextColor(R.id.reportTest, getContext().getResources().getColor(R.color.blackContent));
            } else {
                helper.setBackgroundResource(R.id.reportTest, R.drawable.sheet_unselect);
                helper.setTextColor(R.id.reportTest, getContext().getResources().getColor(R.color.grayContent));
            }
        } else {
            if (questionsBean.getIsSelect() != null && !questionsBean.getIsSelect().isEmpty()) {
                helper.setBackgroundResource(R.id.reportTest, R.drawable.sheet_select);
            } else {
                helper.setBackgroundResource(R.id.reportTest, R.drawable.sheet_unselect_night);
            }
            helper.setTextColor(R.id.reportTest, getContext().getResources().getColor(R.color.blackContent));
        }
    }
}
