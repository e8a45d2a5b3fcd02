/*
 * Shows a bottom sheet with a five-column grid of answer items in review mode and lets the user
 * jump to one. newInstance puts the item list in the arguments, onCreate restores it, and
 * initListeners builds the adapter with true as its second argument. initData hooks item child
 * clicks, so the chosen position goes to a LevelListener before the sheet closes. The background
 * follows the stored day or night preference each time the sheet starts.
 */
package crazy.flashes.though.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseBottomDialogFragment;
import crazy.flashes.though.beans.DailyBean;
import crazy.flashes.though.ui.adapter.ReportSheetAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.listener.LevelListener;
import app.prefs.DayNightPrefs;

import java.io.Serializable;
import java.util.List;

public class ParseSheetDialogFragment extends BaseBottomDialogFragment {
    private static final String ARG_LIST = "param1";//题目列表
    @BindView(R.id.mRecyclerView)
    public RecyclerView mSheetRecyclerView;
    @BindView(R.id.layout_bg)
    public LinearLayout layoutBg;

    //    分析模式的数据
    public List<DailyBean.ListBean> dailyList;

    public ReportSheetAdapter adapter;
    public LevelListener listener;

    public static ParseSheetDialogFragment newInstance(List<DailyBean.ListBean> list) {
        ParseSheetDialogFragment fragment = new ParseSheetDialogFragment();
        Bundle args = new Bundle();
        // The cast needs the passed list's runtime class to be Serializable; any other List throws
        // ClassCastException here.
        args.putSerializable(ARG_LIST, (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {
        //                分析模式
        if (dailyList != null) {
            // Every item in dailyList is shown, unlike the answering sheet, which leaves out the
            // last one.
            adapter = new ReportSheetAdapter(dailyList, true);
            // Five cells per row, so 12 items fill two full rows and two cells of a third.
            mSheetRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            mSheetRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        // The parent fragment takes priority over the host context; the cast throws
        // ClassCastException if that host does not implement LevelListener.
        if (fragment != null)
            listener = (LevelListener) fragment;
        else
            listener = (LevelListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast; the list comes back as whatever Serializable newInstance stored.
            dailyList = (List<DailyBean.ListBean>) getArguments().getSerializable(ARG_LIST);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read on every start, so a day or night change made while the sheet was stopped takes
        // effect when it returns.
        if (new DayNightPrefs(activity).isDayMode()) {
            layoutBg.setBackgroundResource(R.drawable.shape_dialog_white);
        } else {
            layoutBg.setBackgroundResource(R.drawable.shape_dialog_black);
        }
    }

    @Override
    public void initData() {
        // Uses the adapter built in initListeners, so that method must have run first with a
        // non-null dailyList.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Because the grid shows the whole list in order, the position is also the index
                // into dailyList.
                listener.onLevelSelected(position);
                dismiss();
            }
        });
    }
}
