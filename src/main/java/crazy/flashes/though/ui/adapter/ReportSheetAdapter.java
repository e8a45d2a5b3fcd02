/*
 * Renders daily-question items as numbered sheet cells in the same report_details_item layout as
 * the details sheet. Each cell's look depends on three inputs read at bind time: the selectMode
 * flag, the day/night preference, and whether the item's source data carries a non-empty isSelect
 * string. Null and empty isSelect count alike as unselected in every branch.
 */
package crazy.flashes.though.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.DailyBean;
import crazy.flashes.though.widget.shadow.ShadowLayout;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.prefs.DayNightPrefs;

import java.util.List;

public class ReportSheetAdapter extends BaseQuickAdapter<DailyBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on each bind, so changing it only affects cells bound afterwards. Rows already on
     * screen keep their old colors until the adapter rebinds them.
     */
    public boolean selectMode;

    public ReportSheetAdapter(@Nullable List<DailyBean.ListBean> data, boolean selectMode) {
        super(R.layout.report_details_item, data);
        this.selectMode = selectMode;
        // Registers the sheet container's id for child clicks, as the details sheet adapter does.
        addChildClickViewIds(R.id.itemSheet);
    }

    @Override
    public void convert(BaseViewHolder helper, DailyBean.ListBean item) {
        // Every item must carry source data, since its isSelect value is read below without a null
        // check.
        DailyBean.ListBean.SourceDataBean questionsBean = item.getSource_data();
        Resources resources = getContext().getResources();
        DayNightPrefs prefs = new DayNightPrefs(getContext());
        ShadowLayout sheetHolder = helper.getView(R.id.itemSheet);
        helper.setText(R.id.reportTest, "" + (helper.getAbsoluteAdapterPosition() + 1));
        // With selectMode on, cells reuse the details sheet's palettes. Unselected items get the
        // palette that adapter gives result 1, and selected ones get the palette for result 2.
        if (selectMode) {
            if (prefs.isDayMode()) {
                if (questionsBean.getIsSelect() == null || questionsBean.getIsSelect().isEmpty()) {
                    sheetHolder.setLayoutBackground(Color.parseColor("#DDFBFF"));
                    sheetHolder.setShadowColor(Color.parseColor("#5264cad8"));
                    helper.setTextColor(R.id.reportTest, Color.parseColor("#56C2D0"));
                } else {
                    sheetHolder.setLayoutBackground(Color.parseColor("#FFEDED"));
                    sheetHolder.setShadowColor(Color.parseColor("#42fa605e"));
                    helper.setTextColor(R.id.reportTest, Color.parseColor("#FF5A5A"));
                }
            } else {
                if (questionsBean.getIsSelect() != null && !questionsBean.getIsSelect().isEmpty()) {
                    sheetHolder.setLayoutBackground(Color.parseColor("#B24241"));
                } else {
                    sheetHolder.setLayoutBackground(Color.parseColor("#47848C"));
                }
                sheetHolder.setShadowColor(Color.parseColor("#00000000"));
                helper.setTextColor(R.id.reportTest, getContext().getResources().getColor(R.color.blackContent));
            }
        } else {
            // With selectMode off, colors come from resources and no shadow color is set. Selected
            // cells take the main color in both modes. Unselected ones differ by mode in
            // background, and in day mode their number is also gray.
            if (prefs.isDayMode()) {
                if (questionsBean.getIsSelect() != null && !questionsBean.getIsSelect().isEmpty()) {
                    sheetHolder.setLayoutBackground(resources.getColor(R.color.mainColor));
                    helper.setTextColor(R.id.reportTest, getContext().getResources().getColor(R.color.blackContent));
                } else {
                    sheetHolder.setLayoutBackground(resources.getColor(R.color.selectItem));
                    helper.setTextColor(R.id.reportTest, getContext().getResources().getColor(R.color.grayContent));
                }
            } else {
                if (questionsBean.getIsSelect() != null && !questionsBean.getIsSelect().isEmpty()) {
                    sheetHolder.setLayoutBackground(resources.getColor(R.color.mainColor));
                } else {
                    sheetHolder.setLayoutBackground(resources.getColor(R.color.sheetBackground));
                }
                helper.setTextColor(R.id.reportTest, getContext().getResources().getColor(R.color.blackContent));
            }
        }
    }
}
