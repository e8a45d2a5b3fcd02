/*
 * Shows the exam types fetched from the server as a flexbox list, pre-selecting the one whose id
 * matches the first exam in the local SubjectBeanDao. A tap makes the tapped type the only
 * selected one, or clears it if it was already selected. It then opens SubjectActivity with the
 * whole list and the tapped index under request code 10101. When SubjectActivity returns RESULT_OK
 * after saving, this page finishes too.
 */
package crazy.flashes.though.ui.activity.login;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.ui.adapter.SubjectTypeAdapter;
import crazy.flashes.though.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import app.listener.ResultListener;

import app.core.HttpClient;
import app.core.AppManager;
import app.util.ClickUtils;
import app.util.DensityUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestTypeActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public SubjectTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_type;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // adapter must already have been created in initListeners, because the response calls
        // setList on it.
        loadSubjectTypes();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        ImmersionBar.with(this)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void initListeners() {
        // Starts with no data; loadSubjectTypes fills it.
        adapter = new SubjectTypeAdapter(null);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);

        // 5dp item spacing in a wrapping flexbox layout. Change animations are off so
        // notifyItemChanged does not cross-fade items.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(5.0F)));
        mRecyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void loadData() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps for which ClickUtils.isFastClick reports true are ignored before any state
                // changes.
                if (ClickUtils.isFastClick())
                    return;

                // The listener's adapter parameter hides the field, hence the qualified
                // TestTypeActivity.this.adapter.
                List<SubjectBean> beans = TestTypeActivity.this.adapter.getData();
                SubjectBean bean = beans.get(position);
                // Example with three types, tapping index 1: item 1 flips its flag, items 0 and 2
                // are cleared, and all three rows are redrawn.
                for (int i = 0; i < beans.size(); i++) {
                    SubjectBean item = beans.get(i);
                    if (i == position) {
                        if (!bean.isSelect()) {
                            // click to select
                            item.setSelect(true);
                        } else {
                            item.setSelect(false);
                        }
                    } else {
                        item.setSelect(false);
                    }
                    TestTypeActivity.this.adapter.notifyItemChanged(i);
                }

                // SubjectActivity opens even when the tap just cleared the selection. It reads the
                // list with getSerializableExtra("list") and the position with
                // getIntExtra("index").
                Intent intent = new Intent(activity, SubjectActivity.class);
                intent.putExtra("list", (Serializable) TestTypeActivity.this.adapter.getData());
                intent.putExtra("index", position);
                // 10101 is the request code matched in onActivityResult.
                startActivityForResult(intent, 10101);
            }
        });
    }

    private void loadSubjectTypes() {
        HttpClient.post(this, "https://api.example/exam/getExamSubjectList", new JSONObject(), new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {
                try {
                    String data = result.getString("data");
                    List<SubjectBean> beans = new Gson().fromJson(data, new TypeToken<List<SubjectBean>>() {
                    }.getType());
                    // Only the first stored row is compared below. With nothing stored, no type
                    // starts selected.
                    List<SubjectBean> subjectBeans = AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();

                    if (!subjectBeans.isEmpty()) {
                        for (SubjectBean subjectBean : beans) {
                            // Each fetched id must be non-null, since equals is called on it.
                            if (subjectBean.getId().equals(subjectBeans.get(0).getId())) {
                                subjectBean.setSelect(true);
                            }
                        }
                    }

                    // setList replaces the adapter's data with the fetched list.
                    adapter.setList(beans);
                } catch (JSONException e) {
                    // A missing data field leaves the list empty and only prints the trace.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results keep this page open, so another type can be
        // picked.
        if (requestCode == 10101 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
