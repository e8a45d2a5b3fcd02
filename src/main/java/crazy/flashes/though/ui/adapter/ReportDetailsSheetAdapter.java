/*
 * Binds a list of card beans into numbered sheet cells, one per card, in the report_details_item
 * layout. Each bind reads the day/night preference and the card's result value to pick the cell's
 * background, shadow and number color from fixed palettes. The look is recomputed from scratch on
 * every bind rather than stored. Clicks on the sheet container go to the adapter's child-click
 * listener.
 */
package crazy.flashes.though.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ReportDetails;
import crazy.flashes.though.widget.shadow.ShadowLayout;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.prefs.DayNightPrefs;

import java.util.List;

public class ReportDetailsSheetAdapter extends BaseQuickAdapter<ReportDetails.InfoBean.CardBean, BaseViewHolder> implements LoadMoreModule {

    public ReportDetailsSheetAdapter(@Nullable List<ReportDetails.InfoBean.CardBean> data) {
        super(R.layout.report_details_item, data);
        // Registers the sheet container's id for child clicks; this adapter keeps no other reference to
        // it.
        addChildClickViewIds(R.id.itemSheet);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportDetails.InfoBean.CardBean item) {
        DayNightPrefs prefs = new DayNightPrefs(getContext());
        ShadowLayout sheetHolder = helper.getView(R.id.itemSheet);
        // Numbers are 1-based from the holder's absolute adapter position, so the first row shows
        // "1" and the tenth shows "10".
        helper.setText(R.id.reportTest, "" + (helper.getAbsoluteAdapterPosition() + 1));
        // In day mode each branch sets all three of background, shadow and number color, so a
        // recycled cell never keeps a previous card's colors.
        if (prefs.isDayMode()) {
            if (item.getResult() == 1) {
                sheetHolder.setLayoutBackground(Color.parseColor("#DDFBFF"));
                sheetHolder.setShadowColor(Color.parseColor("#5264cad8"));
                helper.setTextColor(R.id.reportTest, Color.parseColor("#56C2D0"));
            } else if (item.getResult() == 2) {
                sheetHolder.setLayoutBackground(Color.parseColor("#FFEDED"));
                sheetHolder.setShadowColor(Color.parseColor("#42fa605e"));
                helper.setTextColor(R.id.reportTest, Color.parseColor("#FF5A5A"));
            } else {
                sheetHolder.setLayoutBackground(Color.parseColor("#F5F6FA"));
                sheetHolder.setShadowColor(Color.parseColor("#F5F6FA"));
                helper.setTextColor(R.id.reportTest, Color.parseColor("#BFBFBF"));
            }
        } else {
            // In night mode only the background varies by result. The shadow is a zero-alpha color
            // in every case, and the number color comes from one shared resource set after the
            // branch.
            if (item.getResult() == 1) {
                sheetHolder.setLayoutBackground(Color.parseColor("#47848C"));
                sheetHolder.setShadowColor(Color.parseColor("#00000000"));
            } else if (item.getResult() == 2) {
                sheetHolder.setLayoutBackground(Color.parseColor("#B24241"));
                sheetHolder.setShadowColor(Color.parseColor("#00000000"));
            } else {
                sheetHolder.setLayoutBackground(Color.parseColor("#505050"));
                sheetHolder.setShadowColor(Color.parseColor("#00000000"));
            }
            helper.setTextColor(R.id.reportTest, getContext().getResources().getColor(R.color.blackContent));
        }
    }
}
