/*
 * Shows one row per report list entry, copying the entry's two text lines into the time and score
 * views of the report_item layout. No styling depends on the data.
 */
package crazy.flashes.though.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ReportListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ReportListBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public ReportListAdapter(@Nullable List<ReportListBean.ListBean> data) {
        super(R.layout.report_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportListBean.ListBean item) {
        // Each setter returns the holder, so both texts are set in one chain.
        helper.setText(R.id.reportTime, item.getLine_one()).setText(R.id.reportScore, item.getLine_two());
    }
}
