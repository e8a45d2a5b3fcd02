/*
 * Shows a pager of exam questions with their analyses, taken either from a server endpoint chosen
 * by the ParseType intent extra or from a question list passed in the intent. initData picks the
 * source, and loadAnalysis posts the request, fills the pager adapter and builds the answer-sheet
 * dialog and the page total. A settings card switches between day and night and between two font
 * sizes. A day/night change is stored in DayNightPrefs, re-themes the activity, recolors views
 * from theme attributes, and is hidden behind a fading screenshot of the old screen. The collect
 * icon follows the shown question's collect status, refreshed on page changes and after a collect
 * request returns, and practiceAdapter, created in initView, must exist before initData, loadData
 * or the click handlers use it.
 */
package crazy.flashes.though.ui.activity.exam.parse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import app.listener.LevelListener;
import app.listener.RangeListener;
import app.listener.ResultListener;
import app.core.HttpClient;
import app.prefs.DayNightPrefs;
import app.prefs.FontPrefs;
import app.util.ActivityUtils;
import app.util.DensityUtils;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.DailyBean;
import crazy.flashes.though.beans.DayNight;
import crazy.flashes.though.beans.FontMode;
import crazy.flashes.though.beans.ParseType;
import crazy.flashes.though.ui.activity.exam.test.ErrorCorrectionActivity;
import crazy.flashes.though.ui.adapter.EmptyMultipleItemPracticeAdapter;
import crazy.flashes.though.ui.dialog.ParseSheetDialogFragment;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsExamActivity extends BaseActivity implements LevelListener {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_set)
    public ImageView ivSet;
    @BindView(R.id.iv_sheet)
    public ImageView ivSheet;
    @BindView(R.id.iv_error)
    public ImageView ivError;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.iv_mode)
    public ImageView ivMode;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.layout_sheet)
    public LinearLayout layoutSheet;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sheet)
    public TextView tvSheet;
    @BindView(R.id.card_set)
    public CardView cardSet;
    @BindView(R.id.mViewPager)
    public ViewPager2 mViewPager;
    @BindView(R.id.tv_page_num)
    public TextView tvPageNum;
    @BindView(R.id.tv_page_size)
    public TextView tvPageSize;
    @BindView(R.id.layout_set)
    public CardView layoutSet;
    @BindView(R.id.layout_error)
    public LinearLayout layoutError;
    @BindView(R.id.layout_collect)
    public LinearLayout layoutCollect;
    @BindView(R.id.layout_day_model)
    public LinearLayout layoutDayModel;
    @BindView(R.id.layout_aa)
    public LinearLayout layoutAa;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.tv_A)
    public TextView tvA;
    @BindView(R.id.tv_AA)
    public TextView tvAA;
    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.mSwitchCompat)
    public SwitchCompat mSwitchCompat;
    @BindView(R.id.layout_set_bg)
    public RelativeLayout layoutSetBg;
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    /**
     * Created in applyActivityTheme, so it is set before any other method reads the day/night
     * mode.
     */
    public DayNightPrefs themeManager;
    /**
     * Also created in applyActivityTheme; it holds the font mode chosen with the tv_A and tv_AA
     * labels.
     */
    public FontPrefs fontManager;
    /**
     * Last parsed analysis response; it stays null for COLLECT_EXAM, which never calls
     * loadAnalysis.
     */
    public DailyBean dailyBean;
    public EmptyMultipleItemPracticeAdapter practiceAdapter;
    /**
     * Built only after a successful loadAnalysis response, so it is null before then and for
     * COLLECT_EXAM; the sheet click checks for this.
     */
    public ParseSheetDialogFragment sheetDialog;
    /**
     * Read from the "enum" intent extra in initData and used to pick the title, endpoint and
     * request parameters.
     */
    public ParseType parseType;

    /**
     * Capture a screenshot of the given view.
     *
     * @param view the view to capture
     * @return a Bitmap of the captured view
     */
    public final Bitmap captureViewBitmap(View view) {
        // Enable drawing cache for the view
        view.setDrawingCacheEnabled(true);

        // Build the drawing cache for the view
        view.buildDrawingCache(true);

        // Get the bitmap from the drawing cache
        Bitmap bitmap = view.getDrawingCache();

        // Create a copy of the bitmap and disable drawing cache
        if (bitmap != null) {
            // The drawing cache bitmap is released once the cache is disabled, so a copy is made
            // first and the returned bitmap outlives the cache.
            bitmap = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
        }

        return bitmap;
    }

    public final void loadAnalysis(String url, JSONObject params) {
        // The wait dialog is hidden in both onError and onResult, so it closes whether the request
        // fails or succeeds.
        showWaitDialog();
        HttpClient.post(this, url, params, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int httpStatusCode, String errMsg) {
                hideWaitDialog();
                showToast(errMsg);
            }

            @Override
            public void onResult(int httpStatusCode, JSONObject data, String msg) {
                hideWaitDialog();
                // The whole response object is mapped onto DailyBean, whose list holds one entry
                // per pager page.
                dailyBean = new Gson().fromJson(data.toString(), DailyBean.class);
                // The adapter receives the parsed list before the loop below changes the
                // sub-question lists.
                practiceAdapter.setList(dailyBean.getList());
                if (!dailyBean.getList().isEmpty()) {
                    // The pager starts on the first page, so its collect status decides the
                    // initial icon; an empty list leaves the icon unchanged.
                    DailyBean.ListBean first = dailyBean.getList().get(0);
                    ivCollect.setImageResource(first.getCollect_status() == 1 ? R.drawable.icon_collect_yes : themeManager.isDayMode() ? R.drawable.icon_collect_no_day : R.drawable.icon_collect_no_night);
                }
                // 有子题或题型为 7、3 时，把题干本身插到子题列表首位
                for (DailyBean.ListBean bean : dailyBean.getList()) {
                    // For example, a question with two sub-questions ends with three entries, the
                    // stem first; an item of type 3 or 7 with no sub-questions gets a one-entry
                    // list holding only itself.
                    if (!bean.getSource_data().getSubQuestion().isEmpty() || bean.getItemType() == 7 || bean.getItemType() == 3) {
                        bean.getSource_data().getSubQuestion().add(0, bean.getSource_data());
                    }
                }
                // The dialog gets the same list objects, including the inserted stems.
                sheetDialog = ParseSheetDialogFragment.newInstance(dailyBean.getList());
                // Only the total is written here, for example "/12" for twelve questions;
                // tvPageNum is filled in onPageSelected.
                tvPageSize.setText("/" + dailyBean.getList().size());
            }
        });
    }

    /**
     * Reads the stored mode and applies the matching theme and bar colors; it is called from
     * getLayoutId, so both managers exist before initView or any handler reads them.
     */
    public final void applyActivityTheme() {
        themeManager = new DayNightPrefs(this);
        fontManager = new FontPrefs(this);
        if (themeManager.isDayMode()) { //日间模式(白天)
            setTheme(R.style.Base_Theme_Day);
            //沉浸栏
            ImmersionBar statusBar = ImmersionBar.with(this);
            // Dark status and navigation icons are used on the white day bars; the night branch
            // turns them off for the darker bars.
            statusBar.statusBarDarkFont(true);
            statusBar.navigationBarDarkIcon(true);
            statusBar.statusBarColor(R.color.colorWhite);
            statusBar.navigationBarColor(R.color.colorWhite);
            statusBar.init();
        } else { //夜间模式(黑夜)
            setTheme(R.style.Base_Theme_Night);
            //沉浸栏
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarDarkFont(false);
            statusBar.navigationBarDarkIcon(false);
            statusBar.statusBarColor(R.color.colorF2);
            statusBar.navigationBarColor(R.color.colorF2);
            statusBar.init();
        }
    }


    /**
     * The two font labels swap colors according to the stored font mode, and the day/night mode
     * picks which pair of colors is used.
     */
    public final void updateFontColors() {
        Resources resources = getResources();
        if (themeManager.isDayMode()) { //日间模式(白天)
            if (fontManager.isDayFont()) {
                tvA.setTextColor(resources.getColor(R.color.textLightGray));
                tvAA.setTextColor(resources.getColor(R.color.textDarkGray));
            } else {
                tvA.setTextColor(resources.getColor(R.color.textDarkGray));
                tvAA.setTextColor(resources.getColor(R.color.textLightGray));
            }
        } else {
            if (fontManager.isDayFont()) {
                tvA.setTextColor(resources.getColor(R.color.colorF4));
                tvAA.setTextColor(resources.getColor(R.color.vF0));
            } else {
                tvA.setTextColor(resources.getColor(R.color.vF0));
                tvAA.setTextColor(resources.getColor(R.color.colorF4));
            }
        }
    }

    /**
     * Colors that differ by mode come from the colorMain and textMain attributes of the current
     * theme, so this must run after setTheme to pick up the new mode.
     */
    public final void updateViewColors() {
        TypedValue typedValueBg = new TypedValue();
        TypedValue typedValueText = new TypedValue();
        Resources resources = getResources();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.colorMain, typedValueBg, true);
        theme.resolveAttribute(R.attr.textMain, typedValueText, true);

        // The background attribute is resolved once and shared by the pager, app bar and divider
        // view.
        mViewPager.setBackgroundResource(typedValueBg.resourceId);
        mAppBarLayout.setBackgroundResource(typedValueBg.resourceId);
        view.setBackgroundResource(typedValueBg.resourceId);

        ivBack.setImageResource(themeManager.isDayMode() ? R.drawable.arrow_left : R.drawable.arrow_night);
        ivSet.setImageResource(themeManager.isDayMode() ? R.drawable.icon_set : R.drawable.icon_set_night);
        ivSheet.setImageResource(themeManager.isDayMode() ? R.drawable.icon_sheet : R.drawable.icon_sheet_night);
        // The card color is picked from the day/night flag directly instead of from a theme
        // attribute.
        cardSet.setCardBackgroundColor(resources.getColor(themeManager.isDayMode() ? R.color.colorWhite : R.color.vF1));
        ivError.setImageResource(themeManager.isDayMode() ? R.drawable.icon_error_day : R.drawable.icon_error_night);
        // The collect icon keeps the shown question's state; none is shown before the questions
        // load.
        ivCollect.setImageResource(practiceAdapter != null && !practiceAdapter.getData().isEmpty() && practiceAdapter.getData().get(mViewPager.getCurrentItem()).getCollect_status() == 1 ? R.drawable.icon_collect_yes : themeManager.isDayMode() ? R.drawable.icon_collect_no_day : R.drawable.icon_collect_no_night);
        // The icon shows the mode a tap would switch to: the night icon in day mode, the day icon
        // in night mode.
        ivMode.setImageResource(themeManager.isDayMode() ? R.drawable.icon_night_early : R.drawable.icon_day_early);
        tvCollect.setTextColor(resources.getColor(typedValueText.resourceId));
        tvError.setTextColor(resources.getColor(typedValueText.resourceId));
        // The page-total color is chosen by mode, while the other texts use the resolved textMain
        // attribute.
        tvPageSize.setTextColor(resources.getColor(themeManager.isDayMode() ? R.color.textGray : R.color.colorF4));
        tvTitle.setTextColor(resources.getColor(typedValueText.resourceId));
        tvSheet.setTextColor(resources.getColor(typedValueText.resourceId));
    }

    /**
     * Order matters: the screenshot must be taken before the theme flips, so the overlay shows the
     * old look while views are recolored underneath; taken afterwards it would capture the new
     * colors and the fade would show no change.
     */
    public final void refreshTheme() {
        fadeOutScreenshot();
        toggleDayNight();
        updateViewColors();
    }

    /**
     * 用当前画面快照做一个淡出的叠加层，为主题切换做流畅过渡
     */
    public final void fadeOutScreenshot() {
        // The decor view covers the whole window, so the snapshot includes the toolbar and the
        // status bar area.
        View decorView = getWindow().getDecorView();
        // 获取截取的屏幕快照
        Bitmap screenshot = captureViewBitmap(decorView);
        // The overlay can only be added when the decor view is a ViewGroup, and nothing happens if
        // the capture returned null.
        if (decorView instanceof ViewGroup && screenshot != null) {
            // 创建一个包含快照的叠加View
            View overlay = new View(this);
            // The snapshot becomes the overlay's background, so the overlay looks exactly like the
            // screen before the change.
            overlay.setBackgroundDrawable(new BitmapDrawable(getResources(), screenshot));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // 添加叠加View到根布局
            ((ViewGroup) decorView).addView(overlay, params);
            // 创建动画以淡出叠加View
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(overlay, "alpha", 1f, 0f);
            // The overlay goes from fully opaque to transparent over 300 ms, revealing the
            // recolored views beneath it.
            alphaAnimation.setDuration(300);
            // 设置动画监听器以在动画结束后移除叠加View
            alphaAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 移除叠加View
                    ((ViewGroup) decorView).removeView(overlay);
                }
            });
            // 开始淡出动画
            alphaAnimation.start();
        }
    }

    /**
     * 切换日夜模式
     */
    public final void toggleDayNight() {
        // Flips the stored mode, so later isDayMode calls, such as those in updateViewColors,
        // return the new value.
        if (themeManager.isDayMode()) {
            themeManager.setDayNightMode(DayNight.NIGHT);
            // setTheme changes the activity theme that updateViewColors later reads attributes
            // from.
            setTheme(R.style.Base_Theme_Night);
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarDarkFont(false);
            statusBar.navigationBarDarkIcon(false);
            statusBar.statusBarColor(R.color.colorF2);
            statusBar.navigationBarColor(R.color.colorF2);
            statusBar.init();
        } else {
            themeManager.setDayNightMode(DayNight.DAY);
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarDarkFont(true);
            statusBar.navigationBarDarkIcon(true);
            statusBar.statusBarColor(R.color.colorWhite);
            statusBar.navigationBarColor(R.color.colorWhite);
            statusBar.init();
            setTheme(R.style.Base_Theme_Day);
        }
    }

    @Override
    public void onLevelSelected(int level) {
        // The level is used directly as a pager index, and the jump has no scroll animation.
        mViewPager.setCurrentItem(level, false);
    }

    public final void collectCurrentQuestion() {
        int currentItem = mViewPager.getCurrentItem();
        // The question is captured now so the response is applied to this question even if the
        // user pages away meanwhile.
        DailyBean.ListBean listBean = practiceAdapter.getData().get(currentItem);
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
            params.put("question_id", listBean.getQuestion_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://question-bank.example/misc/collectSubmit", params, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int httpStatusCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onResult(int httpStatusCode, JSONObject data, String msg) {
                try {
                    // A result of 1 means collected, matching how the icon is chosen in every
                    // other place.
                    int result = data.getInt("result");
                    // The icon changes only while the collected question is still the one shown.
                    if (listBean == practiceAdapter.getData().get(mViewPager.getCurrentItem())) {
                        ivCollect.setImageResource(result == 1 ? R.drawable.icon_collect_yes : themeManager.isDayMode() ? R.drawable.icon_collect_no_day : R.drawable.icon_collect_no_night);
                    }
                    // The status is stored in any case, so onPageSelected shows the right icon
                    // when the user returns to that page.
                    listBean.setCollect_status(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_set, R.id.layout_set_bg, R.id.layout_collect, R.id.layout_error, R.id.tv_A, R.id.tv_AA, R.id.layout_sheet})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_set:
            case R.id.layout_set_bg:
                // The gear icon and the settings background both toggle the settings card between
                // visible and gone.
                layoutSet.setVisibility(layoutSet.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.layout_error:
                ActivityUtils.startClassActivity(ErrorCorrectionActivity.class);
                break;
            case R.id.layout_collect:
                collectCurrentQuestion();
                break;
            case R.id.layout_sheet:
                if (sheetDialog != null) {
                    // The tag "sheet" identifies the dialog in the fragment manager.
                    sheetDialog.show(getSupportFragmentManager(), "sheet");
                }
                break;
            case R.id.tv_A:
                // The font mode is saved first so the label colors and the redrawn pages both read
                // the new mode.
                fontManager.setFontMode(FontMode.A);
                updateFontColors();
                // A full rebind is used so every page is drawn again with the new font mode.
                practiceAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_AA:
                fontManager.setFontMode(FontMode.AA);
                updateFontColors();
                practiceAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // setTheme only affects views inflated after it, so the theme is applied here, as the
        // layout id is requested.
        applyActivityTheme();
        return R.layout.activity_parse_exam;
    }

    @Override
    public void initData() {
        // A null or missing extra would fail at the next line; every branch needs a ParseType.
        parseType = (ParseType) getIntent().getSerializableExtra("enum");
        tvTitle.setText(parseType.getName());
        JSONObject params = new JSONObject();
        try {
            // Each branch hides the sheet icon and text, then sends the parameters that its
            // endpoint expects.
            switch (parseType) {
                case ALL_EXAM:
                    tvSheet.setVisibility(View.GONE);
                    ivSheet.setVisibility(View.GONE);
                    params.put("sign", parseType.getSign());
                    loadAnalysis("https://question-bank.example/exam/allAnalysis", params);
                    break;
                case WRONG_EXAM:
                    tvSheet.setVisibility(View.GONE);
                    ivSheet.setVisibility(View.GONE);
                    params.put("sign", parseType.getSign());
                    loadAnalysis("https://question-bank.example/exam/wrongAnalysis", params);
                    break;
                case SINGLE_EXAM:
                    tvSheet.setVisibility(View.GONE);
                    ivSheet.setVisibility(View.GONE);
                    params.put("question_id", parseType.getId());
                    params.put("sign", parseType.getSign());
                    loadAnalysis("https://question-bank.example/exam/singleAnalysis", params);
                    break;
                case COLLECT_EXAM:
                    tvSheet.setVisibility(View.GONE);
                    ivSheet.setVisibility(View.GONE);
                    // The list comes in the "bean" extra and is shown as passed, without the
                    // request or the stem insertion done in loadAnalysis.
                    List<DailyBean.ListBean> listBeans = (List<DailyBean.ListBean>) getIntent().getSerializableExtra("bean");
                    practiceAdapter.setList(listBeans);
                    // No sheet dialog is built here, so a tap on the sheet area does nothing in
                    // this mode.
                    tvPageSize.setText("/" + listBeans.size());
                    break;
                case ERROR_LOOK:
                    tvSheet.setVisibility(View.GONE);
                    ivSheet.setVisibility(View.GONE);
                    params.put("subject_id", parseType.getId());
                    params.put("exam_type", parseType.getType());
                    loadAnalysis("https://question-bank.example/exam/wrongView", params);
                    break;
                case ERROR_DESTROY:
                    tvSheet.setVisibility(View.GONE);
                    ivSheet.setVisibility(View.GONE);
                    params.put("subject_id", parseType.getId());
                    loadAnalysis("https://question-bank.example/exam/wrongDestroyed", params);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // The switch is checked in night mode, so its checked state always means night.
        mSwitchCompat.setChecked(!themeManager.isDayMode());
        mSwitchCompat.setThumbDrawable(getDrawable(R.drawable.moon));
        mSwitchCompat.setTrackDrawable(getDrawable(R.drawable.night_day_switch_bg));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardSet.getLayoutParams();
        // The settings card is placed 45 dp below the top and 15 dp from the right edge.
        layoutParams.setMargins(0, DensityUtils.dpToPx(45), DensityUtils.dpToPx(15), 0);
        cardSet.setLayoutParams(layoutParams);
        // This runs while practiceAdapter is still null, which is why updateViewColors checks it
        // before reading the current question.
        updateViewColors();
        // The adapter starts with no data and is filled later by loadAnalysis or by the
        // COLLECT_EXAM branch of initData.
        practiceAdapter = new EmptyMultipleItemPracticeAdapter(null, true);
        mViewPager.setAdapter(practiceAdapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means night, so the theme changes only when the switch and the stored
                // mode disagree: in day mode, switching on gives isChecked true and isDayMode
                // true, and refreshTheme moves to night.
                if (themeManager.isDayMode() == isChecked) {
                    refreshTheme();
                    // Pages are rebound so their content picks up the new theme.
                    practiceAdapter.notifyDataSetChanged();
                }
            }
        });
        practiceAdapter.setRangeListener(new RangeListener() {
            @Override
            public void onRangeChanged(int position, int level) {
                // The position and level arguments are ignored; the pager moves one page forward
                // unless it is on the last page, for example it stays put on index 9 of 10.
                if (mViewPager.getCurrentItem() != practiceAdapter.getData().size() - 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
            }
        });
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Reads the status stored on the question, including any value set by a finished
                // collect request.
                DailyBean.ListBean listBean = practiceAdapter.getData().get(position);
                ivCollect.setImageResource(listBean.getCollect_status() == 1 ? R.drawable.icon_collect_yes : themeManager.isDayMode() ? R.drawable.icon_collect_no_day : R.drawable.icon_collect_no_night);
                // The label is 1-based: position 0 shows "1", and together with tvPageSize it
                // reads like "1/12".
                tvPageNum.setText((mViewPager.getCurrentItem() + 1) + "");
            }
        });
    }


}
