/*
 * Shows a bottom answer sheet while answering. Every item except the last appears in a five-column
 * grid, and tapping one reports its position to a LevelListener and closes the sheet. The submit
 * button checks the same items for a missing selection. If any item has none, it opens a
 * confirmation dialog as a child and stops; otherwise it tells the DoneListener at once. That
 * dialog calls back through DialogCallback, where onCancel closes the sheet and submits. Both
 * listeners come from the parent fragment if present, else from the host context.
 */
package crazy.flashes.though.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseBottomDialogFragment;
import crazy.flashes.though.beans.DailyBean;
import crazy.flashes.though.ui.adapter.ReportSheetAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.listener.DoneListener;
import app.listener.LevelListener;
import app.prefs.DayNightPrefs;

import java.io.Serializable;
import java.util.List;

public class SheetDialogFragment extends BaseBottomDialogFragment implements CommonDialogFragment.DialogCallback {
    private static final String ARG_LIST = "param1";//题目列表
    @BindView(R.id.mRecyclerView)
    public RecyclerView mSheetRecyclerView;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.layout_bg)
    public LinearLayout layoutBg;

    //    做题模式的数据
    public List<DailyBean.ListBean> dailyList;

    public ReportSheetAdapter adapter;
    public DoneListener submitListener;
    public LevelListener listener;

    public static SheetDialogFragment newInstance(List<DailyBean.ListBean> list) {
        SheetDialogFragment fragment = new SheetDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        //                做题模式
        for (int i = 0; i < dailyList.size() - 1; i++) {

            DailyBean.ListBean.SourceDataBean sourceDataBean = dailyList.get(i).getSource_data();
            // A null selection and an empty selection both count as unanswered, and the first such
            // item ends the scan.
            if (sourceDataBean.getIsSelect() == null || sourceDataBean.getIsSelect().isEmpty()) {
                // Shown through the child fragment manager under the tag "save"; this method then
                // returns without submitting, leaving submission to the dialog callback.
                CommonDialogFragment.newInstance("您还有题目未做完\n确定交卷吗？", "继续做题", "交卷").show
                        (getChildFragmentManager(), "save");
                return;
            }
        }
        // Reached only when every checked item has a non-empty selection; unlike onCancel, this
        // path does not dismiss the sheet itself.
        submitListener.onDone();
    }

    @Override
    public void onCancel() {
        dismiss();
        submitListener.onDone();
    }

    @Override
    public void onOk() {

    }

    @Override
    public void initListeners() {
        //                做题模式
        if (dailyList != null) {
            // The last item is left out, so for 11 items the grid shows 10; an empty list would
            // make the end index -1 and subList would throw.
            adapter = new ReportSheetAdapter(dailyList.subList(0, dailyList.size() - 1), false);
            mSheetRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            mSheetRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        // The same host must implement both LevelListener and DoneListener; otherwise one of the
        // casts throws ClassCastException.
        if (fragment != null) {
            listener = (LevelListener) fragment;
            submitListener = (DoneListener) fragment;
        } else {
            listener = (LevelListener) context;
            submitListener = (DoneListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dailyList = (List<DailyBean.ListBean>) getArguments().getSerializable(ARG_LIST);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sheet;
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
                // The grid shows the leading items of dailyList in order, so the position is also
                // the index into dailyList.
                listener.onLevelSelected(position);
                dismiss();
            }
        });
    }
}
