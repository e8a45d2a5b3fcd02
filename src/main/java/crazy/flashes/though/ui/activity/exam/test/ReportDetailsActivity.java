/*
 * Shows a practice report fetched by report id. requestReportDetails posts the id, parses the
 * reply into reportDetails, shows or hides the redo card and passes the info to showReportInfo.
 * That method fills a half-circle dial, the count labels and two five-column answer grids.
 * DayNightPrefs decides the theme three times: when picking the style, when colouring the bars and
 * cards, and in day mode when fading in the toolbar and swapping title and back-icon colours as
 * the app bar scrolls. Clicks on grid cells, the analysis buttons and the redo card all need
 * reportDetails, and each opens another screen with a configured ParseType or ExamType under the
 * "enum" extra.
 */
package crazy.flashes.though.ui.activity.exam.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.DashboradBean;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.beans.HighlightCR;
import crazy.flashes.though.beans.ParseType;
import crazy.flashes.though.beans.ReportDetails;
import crazy.flashes.though.ui.activity.exam.parse.ParsExamActivity;
import crazy.flashes.though.ui.adapter.ReportDetailsSheetAdapter;
import crazy.flashes.though.widget.NewDashboardView;
import crazy.flashes.though.widget.shadow.ShadowLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;

import app.prefs.DayNightPrefs;
import app.listener.ResultListener;
import app.core.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习报告详细界面
 */

public class ReportDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.newDashView)
    public NewDashboardView newDashView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.layoutRate)
    public LinearLayout layoutRate;
    @BindView(R.id.iv_titleBg)
    public ImageView ivTitleBg;
    @BindView(R.id.mCoordinatorLayout)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.shadowLayoutStatus)
    public ShadowLayout shadowLayoutStatus;
    @BindView(R.id.shadowLayoutCard)
    public ShadowLayout shadowLayoutCard;
    @BindView(R.id.view_round)
    public View viewRound;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_correct_count)
    public TextView tvCorrectCount;
    @BindView(R.id.tv_error_count)
    public TextView tvErrorCount;
    @BindView(R.id.tv_no_count)
    public TextView tvNoCount;
    @BindView(R.id.mSimpleRecyclerView)
    public RecyclerView mSimpleRecyclerView;
    @BindView(R.id.layoutSimple)
    public LinearLayout layoutSimple;
    @BindView(R.id.tv_rete)
    public TextView tvRete;
    @BindView(R.id.repeatShadowLayoutCard)
    public ShadowLayout repeatShadowLayoutCard;

    /**
     * Created in both applyThemeStyle and initStatusBar. The scroll listener and showReportInfo
     * read it later, so it must be set before either of them runs.
     */
    public DayNightPrefs themeUtil;

    /**
     * Called from getLayoutId, so the day or night style is chosen when the layout id is
     * requested. setTheme affects only views inflated after it.
     */
    public final void applyThemeStyle() {

        themeUtil = new DayNightPrefs(this);
        if (themeUtil.isDayMode()) {
            setTheme(R.style.Base_Theme_Day);
        } else {
            setTheme(R.style.Base_Theme_Night);
        }

    }

    @Override
    public int getLayoutId() {
        applyThemeStyle();
        return R.layout.activity_report_details;
    }

    @Override
    public void initData() {
        // Passed on as the exam name when a redo is started. It is null if the caller gave no
        // "name" extra.
        examName = getIntent().getStringExtra("name");
        // The screen stays unfilled until this request answers.
        requestReportDetails();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        themeUtil = new DayNightPrefs(this);
        if (themeUtil.isDayMode()) {
            //白天模式
            ImmersionBar statusBar = ImmersionBar.with(this);
            // Day mode uses light status-bar text over the title background image, with white
            // cards. After this, the scroll listener sets the toolbar colour.
            statusBar.titleBar(R.id.toolbar);
            statusBar.statusBarDarkFont(false);
            statusBar.navigationBarDarkIcon(true);
            statusBar.navigationBarColor(R.color.white);
            statusBar.init();
            ivTitleBg.setImageResource(R.drawable.report_title_bg);
            shadowLayoutStatus.setLayoutBackground(getResColor(R.color.white));
            shadowLayoutCard.setLayoutBackground(getResColor(R.color.white));
            repeatShadowLayoutCard.setLayoutBackground(getResColor(R.color.white));
        } else {
            //夜间模式
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.titleBar(R.id.toolbar);
            statusBar.statusBarDarkFont(true);
            statusBar.navigationBarDarkIcon(true);
            statusBar.navigationBarColor(R.color.report_status_night);
            statusBar.init();
            // Night mode drops the title image and gives the toolbar a solid night colour. The
            // scroll listener changes nothing in night mode, so this colour stays.
            ivTitleBg.setImageDrawable(null);
            shadowLayoutCard.setLayoutBackground(getResColor(R.color.report_card_night));
            shadowLayoutStatus.setLayoutBackground(getResColor(R.color.report_card_night));
            repeatShadowLayoutCard.setLayoutBackground(getResColor(R.color.report_card_night));
            toolbar.setBackgroundColor(getResources().getColor(R.color.report_toolbar_night));
        }

    }

    /**
     * Keeps the red, green and blue channels and scales only alpha, truncating the result. For
     * example, opaque white (alpha 255) with fraction 0.4 gives alpha 102, and fraction 0 gives
     * full transparency.
     */
    public int blendColorAlpha(int colorValue, float fraction) {
        int alpha = Color.alpha(colorValue);
        alpha = (int) (alpha * fraction);
        return Color.argb(alpha, Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue));
    }

    @Override
    public void loadData() {
        //设置顶部高度
        CollapsingToolbarLayout.LayoutParams par = (CollapsingToolbarLayout.LayoutParams) layoutRate.getLayoutParams();
        // Top margin is the sum of the two ImmersionBar values, so the rate panel starts below them.
        par.setMargins(0, ImmersionBar.getActionBarHeight(activity) + ImmersionBar.getStatusBarHeight(activity), 0, 0);
        layoutRate.setLayoutParams(par);
    }

    @Override
    public void initListeners() {
        // Both grids are made here, before their listeners are set. They start with no data and
        // are filled only in showReportInfo, after the report request returns.
        adapter = new ReportDetailsSheetAdapter(null);
        // Five cells per row, so 12 cards lay out as rows of 5, 5 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setAdapter(adapter);

        simpleAdapter = new ReportDetailsSheetAdapter(null);
        mSimpleRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mSimpleRecyclerView.setAdapter(simpleAdapter);

        //第一步：给mAppBarLayout设置OffsetChangedListener监听
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            //第二步：刷新 Toolbar 的显示
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and falls to minus
                // getTotalScrollRange when it is collapsed; off is its size.
                int off = Math.abs(verticalOffset);
                if (themeUtil.isDayMode()) {
                    // Toolbar opacity follows how far the bar has collapsed. With a scroll range
                    // of 300, an offset of -150 gives fraction 0.5 (half-opaque white) and -300
                    // gives fully opaque white.
                    toolbar.setBackgroundColor(blendColorAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                    // Less than a third of the range counts as expanded (white title and back
                    // icon, light status text); more than a third counts as collapsed (black title
                    // and icon, dark status text). With a range of 300 the cut is 100, and an
                    // offset of exactly 100 matches neither branch, so the previous look stays.
                    // ImmersionBar is set up again on every offset event in either range.
                    if (off < appBarLayout.getTotalScrollRange() / 3) {
                        // 展开状态
                        if (themeUtil.isDayMode()) {
                            mTitle.setTextColor(0xffffffff);
                            ivBack.setImageResource(R.drawable.iv_white_back);
                            ImmersionBar statusBar = ImmersionBar.with(activity);
                            statusBar.titleBar(R.id.toolbar);
                            statusBar.statusBarDarkFont(false);
                            statusBar.navigationBarDarkIcon(true);
                            statusBar.navigationBarColor(R.color.white);
                            statusBar.init();

                        }
                    } else if (off > appBarLayout.getTotalScrollRange() / 3) {
                        // 折叠状态
                        if (themeUtil.isDayMode()) {
                            mTitle.setTextColor(0xff000000);
                            ivBack.setImageResource(R.drawable.iv_black_back);
                            ImmersionBar statusBar = ImmersionBar.with(activity);
                            statusBar.titleBar(R.id.toolbar);
                            statusBar.statusBarDarkFont(true);
                            statusBar.navigationBarDarkIcon(true);
                            statusBar.navigationBarColor(R.color.white);
                            statusBar.init();
                        }
                    }
                }
            }
        });

        // Grid cells exist only after showReportInfo, which runs after reportDetails is assigned,
        // so reportDetails is set when a cell is clicked. SINGLE_EXAM is a static member, so each
        // click overwrites its name, sign and question id before it is sent.
        simpleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes this adapter's own list, which holds only cards whose result is
                // 3.
                ReportDetails.InfoBean.CardBean cardBean = simpleAdapter.getData().get(position);
                ParseType singleParse = ParseType.SINGLE_EXAM;
                singleParse.setName("单题解析");
                singleParse.setSign(reportDetails.getInfo().getSign());
                singleParse.setId(cardBean.getQuestion_id());
                startActivity(new Intent(activity, ParsExamActivity.class).putExtra("enum", singleParse));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Same flow for the main grid, which holds every card whose result is not 3. The
                // field is named through the outer class because the adapter parameter shadows it.
                ReportDetails.InfoBean.CardBean cardBean = ReportDetailsActivity.this.adapter.getData().get(position);
                ParseType singleParse = ParseType.SINGLE_EXAM;
                singleParse.setName("单题解析");
                singleParse.setSign(reportDetails.getInfo().getSign());
                singleParse.setId(cardBean.getQuestion_id());
                startActivity(new Intent(activity, ParsExamActivity.class).putExtra("enum", singleParse));
            }
        });
    }

    @Override
    public void initView() {
        mTitle.setText("练习报告");
    }


    /**
     * Null until the first response is parsed. onViewClicked checks for null, and the grid
     * listeners rely on it being set before any cell exists.
     */
    public ReportDetails reportDetails;
    public String examName;

    /**
     * 练习报告
     */
    public final void requestReportDetails() {
        // If the caller gave no "id" extra, 0 is still sent as report_id.
        int id = getIntent().getIntExtra("id", 0);
        //1.上传的json
        JSONObject jsonObject = new JSONObject();
        //2.put参数
        try {
            jsonObject.put("report_id", id);

        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever the object
            // holds.
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/exam/studyReportInfo", jsonObject, new ResultListener() {


            @Override
            public void onStart() {


            }

            @Override
            public void onResult(int resultCode, JSONObject data, String resultMsg) {
                // The whole data object is mapped onto ReportDetails, and every later read goes
                // through getInfo().
                reportDetails = new Gson().fromJson(data.toString(), ReportDetails.class);

                // This visibility matches onViewClicked. The card is hidden only for type 1 with
                // exam_type 1 or 3, which have no redo branch there. Type 2 and every other type
                // always show it.
                if (reportDetails.getInfo().getType() == 1) {
                    if (reportDetails.getInfo().getExam_type() == 1 || reportDetails.getInfo().getExam_type() == 3) {
                        repeatShadowLayoutCard.setVisibility(View.GONE);
                    } else
                        repeatShadowLayoutCard.setVisibility(View.VISIBLE);

                } else {
                    repeatShadowLayoutCard.setVisibility(View.VISIBLE);
                }
                // Nothing is shown until this point, so a failed request leaves the screen empty;
                // onError says why.
                ReportDetails.InfoBean info = reportDetails.getInfo();
                showReportInfo(info);
            }

            @Override
            public void onError(int resultCode, String resultMsg) {
                showToast(resultMsg);
            }
        });
    }

    /**
     * The dial gets two highlight entries: first one with 180 in both values in the theme's dial
     * colour, then a rate entry whose second value scales with the correct rate. A rate of 75
     * gives (int)(75 * 0.01 * 180) = 135 out of 180.
     */
    public final void showReportInfo(ReportDetails.InfoBean bean) {
        List<HighlightCR> highlightCrList = new ArrayList<>();
        if (themeUtil.isDayMode()) {
            highlightCrList.add(new HighlightCR(180, 180, getResColor(R.color.dial_bg_day)));
        } else {
            highlightCrList.add(new HighlightCR(180, 180, getResColor(R.color.dial_bg_night)));
        }
        highlightCrList.add(new HighlightCR(180, (int) (bean.getTrue_rate() * 0.01 * 180.0), getResColor(R.color.dial_rate)));
        //（1）仪表盘数据
        DashboradBean dashboradBean = new DashboradBean();
        //（2）高亮环组合集合List<HighlightCR>
        dashboradBean.setHighlightCRList(highlightCrList);
        //（3）圆环的所有角度和
        dashboradBean.setAllAngle(180);
        //（4）开始角度
        dashboradBean.setStartAngle(180);
        //（5）大刻度数
        dashboradBean.setBigSliceCount(5);
        //（6）小刻度数
        dashboradBean.setSmallSliceCount(3);
        //（7）数字最大值
        dashboradBean.setMaxValue(100);
        //（8）数字最小值
        dashboradBean.setMinValue(0);
        //（9）是否半圆
        dashboradBean.setIsHalf(true);
        // A start angle of 180, a total of 180 and the half flag give a half dial. Its 0 to 100
        // scale matches the percentage shown in tvRete.
        newDashView.setDashboradBean(dashboradBean);
        tvRete.setText(bean.getTrue_rate() + "%");
        tvTime.setText(bean.getUse_time());
        tvErrorCount.setText(bean.getFalse_count());
        tvCorrectCount.setText(bean.getTrue_count());
        tvNoCount.setText(bean.getDont_count());
        // Cards are appended, not replaced, so this should run once per loaded report. Result-3
        // cards go to the simple grid, which is made visible only if at least one exists; every
        // other card goes to the main grid.
        for (ReportDetails.InfoBean.CardBean cardBean : bean.getCard()) {

            if (cardBean.getResult() == 3) {
                layoutSimple.setVisibility(View.VISIBLE);
                simpleAdapter.addData(cardBean);
            } else adapter.addData(cardBean);
        }
    }

    /**
     * Both adapters are created empty in initListeners and filled only by showReportInfo.
     */
    public ReportDetailsSheetAdapter adapter;
    public ReportDetailsSheetAdapter simpleAdapter;

    @OnClick({R.id.tv_wrong_exam, R.id.tv_all_parse, R.id.iv_back, R.id.repeatShadowLayoutCard})
    public void onViewClicked(View view) {
        // Until the report has loaded there is nothing to redo or analyse: only back answers.
        if (reportDetails == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.repeatShadowLayoutCard:
                ExamType redoType = null;
                // Type 2 always redoes as an error exam, whatever its exam_type.
                if (reportDetails.getInfo().getType() == 2) {//错题重做
                    redoType = ExamType.ErrorExam_REPEAT;
                } else {
                    // Only exam_type 2 and 4 have a redo flow; any other value leaves redoType null
                    // and the click does nothing.
                    switch (reportDetails.getInfo().getExam_type()) {
                        case 2:
                            redoType = ExamType.DayExam_REPEAT;
                            break;

                        case 4:
                            redoType = ExamType.ChapterExam_REPEAT;
                            break;
                    }
                }

                // The redo screen receives the report's object id and sign, the caller's
                // subject_id (0 if absent) and do_type 2. This screen then finishes, leaving the
                // redo screen in its place.
                if (redoType != null) {
                    redoType.setName(examName);//传递名字
                    redoType.setId(reportDetails.getInfo().getObject_id());//传递ID
                    redoType.setSign(reportDetails.getInfo().getSign());//传递sign重做
                    redoType.setDo_type(2);//传递做题类型错题重做
                    redoType.setSubject_id(getIntent().getIntExtra("subject_id", 0));
                    startActivity(new Intent(activity, EmptyActivity.class).putExtra("enum", redoType));
                    finish();
                }
                break;

            case R.id.iv_back:
                // Back reports RESULT_OK to the caller, even if the report has not loaded.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.tv_wrong_exam:
                // WRONG_EXAM and ALL_EXAM are static members too. Only their name and this
                // report's sign are set before they are sent.
                ParseType wrongParse = ParseType.WRONG_EXAM;
                wrongParse.setName("错题解析");
                wrongParse.setSign(reportDetails.getInfo().getSign());
                startActivity(new Intent(activity, ParsExamActivity.class).putExtra("enum", wrongParse));
                break;
            case R.id.tv_all_parse:
                ParseType allParse = ParseType.ALL_EXAM;
                allParse.setName("全部解析");
                allParse.setSign(reportDetails.getInfo().getSign());
                //全部解析
                startActivity(new Intent(activity, ParsExamActivity.class).putExtra("enum", allParse));
                break;
        }
    }

}
