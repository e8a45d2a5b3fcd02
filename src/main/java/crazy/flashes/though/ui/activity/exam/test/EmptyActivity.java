/*
 * Runs one timed exam session for the ExamType passed in the intent. It loads a question list from
 * the server, shows each question as a ViewPager2 page with a blank answer-sheet page appended
 * last, and posts the answers back. Progress for DayExam, HistoryExam, SimulateExam and
 * ChapterExam can be stored in the local DailyBean table, and the next load restores it when the
 * sign and type match. A Chronometer counts exam time and pauses on the sheet page, in onStop and
 * before a save; elapsedTime carries the counted milliseconds from each stop to the next start.
 * Day and night styling comes from DayNightPrefs and is reapplied to the bars, icons and text
 * colors, with a fading screenshot overlay during the switch.
 */
package crazy.flashes.though.ui.activity.exam.test;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.DailyBean;
import crazy.flashes.though.beans.DayNight;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.beans.FontMode;
import crazy.flashes.though.beans.MultiDailyBean;
import crazy.flashes.though.eventbean.WeiXin;
import crazy.flashes.though.ui.adapter.EmptyMultipleItemPracticeAdapter;
import crazy.flashes.though.ui.dialog.CommonDialogFragment;
import crazy.flashes.though.ui.dialog.SheetDialogFragment;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.gyf.immersionbar.ImmersionBar;

import app.core.AppManager;
import app.core.HttpClient;
import app.util.ActivityUtils;
import app.util.DensityUtils;
import app.util.ListUtils;

import app.listener.DoneListener;
import app.listener.LevelListener;
import app.listener.RangeListener;
import app.listener.ResultListener;

import app.prefs.DayNightPrefs;
import app.prefs.FontPrefs;

import data.local.dao.DailyBeanDao;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LevelListener so a page index can be jumped to, and DoneListener so a paper can be
 * submitted; loadData registers this activity as the adapter's level listener.
 */
public class EmptyActivity extends BaseActivity implements LevelListener, DoneListener {

    /**
     * Settings card: initListeners sets its margins, and applyThemeColors sets its background from
     * the day/night mode.
     */
    @BindView(R.id.card_set)
    public CardView cardSet;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Milliseconds of exam time counted so far. startTimer rebases the chronometer on it and
     * stopTimer refreshes it. A restored save loads it from the record's times, and
     * collectProgress writes it back there.
     */
    public long elapsedTime = 0;
    /** Whether the chronometer runs; once stopped, elapsedTime already holds the time up to then. */
    public boolean timerRunning;
    /**
     * Answer-sheet dialog built over the current question list once data has loaded; it stays null
     * before that, so the sheet button checks for null.
     */
    public SheetDialogFragment sheetDialog;

    /**
     * These two values are passed to submitAnswers to choose between a final submit and saving
     * progress.
     */
    public static final int SUBMIT_MODE = 1, SAVE_MODE = 2;

    /**
     * Created in setupTheme; the icon, color and switch code below reads the day/night mode from
     * it.
     */
    public DayNightPrefs settings;

    /**
     * Font-mode preference, changed by the two font labels in the settings card and read by
     * updateFontColors.
     */
    public FontPrefs fontSettings;

    /**
     * Created with no data in initListeners. Its list holds the question pages plus one blank
     * trailing page used as the answer sheet, so size() - 1 is the sheet's position and question
     * loops stop before it.
     */
    public EmptyMultipleItemPracticeAdapter practiceAdapter;
    /**
     * Server response for this session, or the record it becomes; its sign is sent with every
     * submit, and collectProgress turns it into the record written to local storage.
     */
    public DailyBean dailyBean;

    @BindView(R.id.iv_alarm)
    public ImageView ivAlarm;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.iv_error)
    public ImageView ivError;
    @BindView(R.id.iv_mode)
    public ImageView ivMode;
    @BindView(R.id.iv_set)
    public ImageView ivSet;
    @BindView(R.id.iv_sheet)
    public ImageView ivSheet;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    @BindView(R.id.layout_aa)
    public LinearLayout layoutAa;
    @BindView(R.id.layout_collect)
    public LinearLayout layoutCollect;
    @BindView(R.id.layout_day_model)
    public LinearLayout layoutDayModel;
    @BindView(R.id.layout_error)
    public LinearLayout layoutError;
    /**
     * Settings panel that iv_set and its backdrop toggle between visible and gone.
     */
    @BindView(R.id.layout_set)
    public CardView layoutSet;
    @BindView(R.id.layout_set_bg)
    public RelativeLayout layoutSetBg;
    @BindView(R.id.layout_sheet)
    public LinearLayout layoutSheet;

    /**
     * Hidden on the sheet page and shown on question pages; onPageSelected also reads its
     * visibility to know the timer was paused there.
     */
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.chronometer2)
    public Chronometer mChronometer;
    @BindView(R.id.mSwitchCompat)
    public SwitchCompat mSwitchCompat;
    @BindView(R.id.mViewPager)
    public ViewPager2 mViewPager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_A)
    public TextView tvA;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.tv_page_num)
    public TextView tvPageNum;
    @BindView(R.id.tv_page_size)
    public TextView tvPageSize;
    @BindView(R.id.tv_sheet)
    public TextView tvSheet;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_AA)
    public TextView tvAA;
    /**
     * Filler view that applyThemeColors paints with the theme's main background color.
     */
    @BindView(R.id.view)
    public View view;

    /**
     * Read from the "enum" intent extra in initData; it picks the load and submit endpoints, the
     * request fields, and whether leaving offers to save progress.
     */
    public ExamType examType;

    /**
     * Toggles the collect state of the question on screen on the server, then updates the item
     * and, if that question is still shown, the star icon. A failure only shows the server
     * message.
     */
    public final void collectQuestion() {

        int position = mViewPager.getCurrentItem();

        DailyBean.ListBean item = practiceAdapter.getData().get(position);
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
            // Uses the item's id and falls back to question_id when id is 0; e.g. id 0 with
            // question_id 57 sends 57.
            params.put("question_id", item.getId() == 0 ? item.getQuestion_id() : item.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(EmptyActivity.this, "https://quiz.example/misc/collectSubmit", params, new ResultListener() {
            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {

                try {
                    // The response's "result" is the new collect status: 1 shows the filled icon,
                    // and any other value shows the outline icon for the current mode.
                    int status = result.getInt("result");

                    // The icon changes only while the collected question is still the one shown.
                    if (item == practiceAdapter.getData().get(mViewPager.getCurrentItem())) {
                        switch (status) {

                            case 1:
                                ivCollect.setImageResource(R.drawable.practice_collected);
                                break;
                            default:
                                if (settings.isDayMode())
                                    ivCollect.setImageResource(R.drawable.practice_collect_black);
                                else
                                    ivCollect.setImageResource(R.drawable.practice_collect_gray);
                                break;
                        }
                    }

                    // Stored on the item even after the user has paged away, so onPageSelected
                    // shows the right icon when that page comes back.
                    item.setCollect_status(status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Snapshots a view through its drawing cache and returns a copy of the bitmap, or null when no
     * cache bitmap was produced. The copy is needed because turning the cache off discards the
     * cached bitmap.
     */
    public final Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true); // 允许View的绘图缓存
        view.buildDrawingCache(true); // 构建View的绘图缓存
        Bitmap bitmap = view.getDrawingCache(); // 获取View的绘图缓存
        if (bitmap != null) {
            // 创建Bitmap的拷贝
            Bitmap copiedBitmap = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false); // 关闭View的绘图缓存
            return copiedBitmap;
        }
        return null;
    }

    /**
     * Shows a wait dialog, posts params to url and, on success, fills the pager either from a
     * locally saved attempt of the same exam or from the fresh server list. Both paths end by
     * building sheetDialog, setting the page-count label and starting the timer. On failure the
     * dialog is hidden and the server message is shown.
     */
    public final void requestExamData(String url, JSONObject params) {
        showWaitDialog();
        HttpClient.post(EmptyActivity.this, url, params, new ResultListener() {
            @Override
            public void onError(int code, String msg) {
                hideWaitDialog();
                showToast(msg);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {
                hideWaitDialog();
                // Resets the base before any elapsedTime is applied; startTimer then moves the
                // base back by elapsedTime.
                mChronometer.setBase(SystemClock.elapsedRealtime());
                // Parsed even when a saved attempt is used, because the DayExam match compares
                // this response's sign with the saved one.
                dailyBean = new Gson().fromJson(result.toString(), DailyBean.class);
                // Restore locally saved progress for the same exam, if any
                for (DailyBean daily : AppManager.getInstance().getDaoSession().getDailyBeanDao().loadAll()) {
                    // SimulateExam, HistoryExam and ChapterExam saves are keyed by the exam id as
                    // a string plus the type name, as collectProgress writes them. The other exam
                    // types match no branch and always load the server list.
                    if (examType == ExamType.SimulateExam) {
                        if (String.valueOf(examType.getId()).equals(daily.getSign()) && "SimulateExam".equals(daily.getExamType())) {
                            // Saved records keep grouped sub-questions in MultiDailyBean; this
                            // moves them back into source_data so the adapter and submitAnswers
                            // find them. Saved lists already hold the inserted head entries and
                            // the sheet page, so neither is added again on this path.
                            for (DailyBean.ListBean bean : daily.getList()) {
                                if (bean.getMultiDailyBean() != null) {
                                    bean.getSource_data().setSubQuestion(bean.getMultiDailyBean().getSubQuestion());
                                }
                            }
                            practiceAdapter.setList(daily.getList());
                            // false jumps to the saved page without a scroll animation.
                            mViewPager.setCurrentItem(daily.getIndex(), false);
                            ivCollect.setImageResource(daily.getList().get(daily.getIndex()).getCollect_status() == 1 ? R.drawable.practice_collected : settings.isDayMode() ? R.drawable.practice_collect_black : R.drawable.practice_collect_gray);
                            elapsedTime = daily.getTimes();
                            sheetDialog = SheetDialogFragment.newInstance(daily.getList());
                            // The saved list already includes the sheet page, hence size - 1; e.g.
                            // 21 saved entries show /20.
                            tvPageSize.setText("/" + (daily.getList().size() - 1));
                            // Resumes from the saved elapsedTime, so the clock continues from
                            // where the save stopped it.
                            startTimer();
                            return;
                        }
                    } else if (examType == ExamType.DayExam) {
                        // A DayExam save is matched by the sign the server returned for this
                        // paper, not by an exam id.
                        if (dailyBean.getSign().equals(daily.getSign())) {
                            for (DailyBean.ListBean bean : daily.getList()) {
                                if (bean.getMultiDailyBean() != null) {
                                    bean.getSource_data().setSubQuestion(bean.getMultiDailyBean().getSubQuestion());
                                }
                            }
                            practiceAdapter.setList(daily.getList());
                            mViewPager.setCurrentItem(daily.getIndex(), false);
                            ivCollect.setImageResource(daily.getList().get(daily.getIndex()).getCollect_status() == 1 ? R.drawable.practice_collected : settings.isDayMode() ? R.drawable.practice_collect_black : R.drawable.practice_collect_gray);
                            elapsedTime = daily.getTimes();
                            sheetDialog = SheetDialogFragment.newInstance(daily.getList());
                            tvPageSize.setText("/" + (daily.getList().size() - 1));
                            startTimer();
                            return;
                        }
                    } else if (examType == ExamType.HistoryExam) {
                        // Same restore as for SimulateExam, keyed by the exam id and the
                        // HistoryExam type name.
                        if (String.valueOf(examType.getId()).equals(daily.getSign()) && "HistoryExam".equals(daily.getExamType())) {
                            for (DailyBean.ListBean bean : daily.getList()) {
                                if (bean.getMultiDailyBean() != null) {
                                    bean.getSource_data().setSubQuestion(bean.getMultiDailyBean().getSubQuestion());
                                }
                            }
                            practiceAdapter.setList(daily.getList());
                            mViewPager.setCurrentItem(daily.getIndex(), false);
                            ivCollect.setImageResource(daily.getList().get(daily.getIndex()).getCollect_status() == 1 ? R.drawable.practice_collected : settings.isDayMode() ? R.drawable.practice_collect_black : R.drawable.practice_collect_gray);
                            elapsedTime = daily.getTimes();
                            sheetDialog = SheetDialogFragment.newInstance(daily.getList());
                            tvPageSize.setText("/" + (daily.getList().size() - 1));
                            startTimer();
                            return;
                        }
                    } else if (examType == ExamType.ChapterExam) {
                        // Same restore again, keyed by the exam id and the ChapterExam type name.
                        if (String.valueOf(examType.getId()).equals(daily.getSign()) && "ChapterExam".equals(daily.getExamType())) {
                            for (DailyBean.ListBean bean : daily.getList()) {
                                if (bean.getMultiDailyBean() != null) {
                                    bean.getSource_data().setSubQuestion(bean.getMultiDailyBean().getSubQuestion());
                                }
                            }
                            practiceAdapter.setList(daily.getList());
                            mViewPager.setCurrentItem(daily.getIndex(), false);
                            ivCollect.setImageResource(daily.getList().get(daily.getIndex()).getCollect_status() == 1 ? R.drawable.practice_collected : settings.isDayMode() ? R.drawable.practice_collect_black : R.drawable.practice_collect_gray);
                            elapsedTime = daily.getTimes();
                            sheetDialog = SheetDialogFragment.newInstance(daily.getList());
                            tvPageSize.setText("/" + (daily.getList().size() - 1));
                            startTimer();
                            return;
                        }
                    }
                }

                // No saved attempt matched, so the server's list is used as it came.
                practiceAdapter.setList(dailyBean.getList());
                // The guard matters because get(0) would throw on an empty list.
                if (!dailyBean.getList().isEmpty())
                    ivCollect.setImageResource(dailyBean.getList().get(0).getCollect_status() == 1 ? R.drawable.practice_collected : settings.isDayMode() ? R.drawable.practice_collect_black : R.drawable.practice_collect_gray);

                for (DailyBean.ListBean bean : dailyBean.getList()) {
                    // A question with sub-questions, or of item type 3 or 7, gets its own
                    // source_data inserted at the head of its subQuestion list. For example, a
                    // type 3 question with no sub-questions ends up with a one-entry list, which
                    // submitAnswers sends as a flat answer object.
                    if (!bean.getSource_data().getSubQuestion().isEmpty() || (bean.getItemType() == 7 || bean.getItemType() == 3)) {
                        bean.getSource_data().getSubQuestion().add(0, bean.getSource_data());
                    }
                }
                // The sheet gets the adapter's own list, which gains the sheet page below, as the
                // restored lists hold it; the sheet drops that last entry.
                sheetDialog = SheetDialogFragment.newInstance(practiceAdapter.getData());
                // Counted before the sheet page is appended, so 20 questions show /20 while the
                // adapter ends with 21 pages.
                tvPageSize.setText("/" + dailyBean.getList().size());

                // Trailing empty page that serves as the answer sheet
                DailyBean.ListBean bean = new DailyBean.ListBean();
                // The sheet page is a ListBean carrying a new SourceDataBean(0); it must stay
                // last, since the pager and the answer checks treat the final index as the sheet.
                bean.setSource_data(new DailyBean.ListBean.SourceDataBean(0));
                practiceAdapter.addData(bean);
                startTimer();
            }
        });
    }


    /**
     * Creates both preference objects and applies the matching theme and bar styling: dark icons
     * on white by day, light icons on colorF2 by night. applyThemeColors resolves attributes
     * against the theme set here, so this has to come first.
     */
    public final void setupTheme() {
        this.settings = new DayNightPrefs(this);

        this.fontSettings = new FontPrefs(this);

        if (settings.isDayMode()) {
            setTheme(R.style.Base_Theme_Day);
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarDarkFont(true);
            statusBar.navigationBarDarkIcon(true);
            statusBar.statusBarColor(R.color.white);
            statusBar.navigationBarColor(R.color.white);
            statusBar.init();
        } else {
            setTheme(R.style.Base_Theme_Night);
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarDarkFont(false);
            statusBar.navigationBarDarkIcon(false);
            statusBar.statusBarColor(R.color.colorF2);
            statusBar.navigationBarColor(R.color.colorF2);
            statusBar.init();
        }
    }

    /**
     * Deletes older saved records that this one replaces, then writes bean. Saving a DayExam
     * clears every saved DayExam whatever its sign, so at most one is kept. Other types clear
     * records with the same sign; e.g. saving chapter 12 clears records signed "12".
     */
    public final void replaceDailyBean(DailyBean bean) {

        DailyBeanDao store = AppManager.getInstance().getDaoSession().getDailyBeanDao();

        if ("DayExam".equals(bean.getExamType())) {
            for (DailyBean daily : store.loadAll()) {
                if (bean.getExamType().equals(daily.getExamType()))
                    store.delete(daily);
            }
        } else
            for (DailyBean daily : store.loadAll()) {
                if (daily.getSign().equals(bean.getSign()))
                    store.delete(daily);
            }

        // insertOrReplace also overwrites a record with the same key; collectProgress sets that
        // key to the exam id for the id-keyed types.
        store.insertOrReplace(bean);
    }

    /**
     * Freezes the chronometer and stores the exam time in elapsedTime. It is called when the sheet
     * page is reached, in onStop, and before a save is written.
     */
    public final void stopTimer() {
        // A second stop would count the time since the first as exam time.
        if (!timerRunning) {
            return;
        }
        timerRunning = false;
        // 停止计时器，并记录已经经过的时间
        mChronometer.stop();
        // For example, a resume with 30 000 ms stored puts the base 30 000 ms before that moment;
        // stopping 45 s later sets elapsedTime to 75 000.
        elapsedTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
    }

    /**
     * Pairs with stopTimer: moving the base back by elapsedTime makes the display continue from
     * the stored time, so 90 000 ms shows 01:30 and keeps counting.
     */
    public final void startTimer() {
        // 恢复计时器，并从记录的时间开始计时
        mChronometer.setBase(SystemClock.elapsedRealtime() - elapsedTime);
        mChronometer.start();
        timerRunning = true;
    }

    /**
     * Colors the two font labels tvA and tvAA from the font mode, using one palette by day and
     * another by night. In each case the two labels get opposite colors of the same palette.
     */
    public final void updateFontColors() {
        Resources resources = getResources();
        if (settings.isDayMode()) {
            if (fontSettings.isDayFont()) {
                tvA.setTextColor(resources.getColor(R.color.textLightGray));
                tvAA.setTextColor(resources.getColor(R.color.textDarkGray));
            } else {
                tvA.setTextColor(resources.getColor(R.color.textDarkGray));
                tvAA.setTextColor(resources.getColor(R.color.textLightGray));
            }
        } else {
            if (fontSettings.isDayFont()) {
                tvA.setTextColor(resources.getColor(R.color.colorF4));
                tvAA.setTextColor(resources.getColor(R.color.vF0));
            } else {
                tvA.setTextColor(resources.getColor(R.color.vF0));
                tvAA.setTextColor(resources.getColor(R.color.colorF4));
            }
        }
    }

    /**
     * Restyles the app bar, pager, settings card, icons and labels for the theme now set.
     * colorMain and textMain are resolved to resource ids through the current theme, so setTheme
     * must run first, as it does in setupTheme and toggleDayNight. The icons choose day or night
     * drawables directly from the preference.
     */
    public final void applyThemeColors() {

        TypedValue backgroundColor = new TypedValue();
        TypedValue textColorFont = new TypedValue();

        Resources resources = getResources();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.colorMain, backgroundColor, true);
        theme.resolveAttribute(R.attr.textMain, textColorFont, true);

        mViewPager.setBackgroundResource(backgroundColor.resourceId);
        mAppBarLayout.setBackgroundResource(backgroundColor.resourceId);
        view.setBackgroundResource(backgroundColor.resourceId);

        ivBack.setImageResource(settings.isDayMode() ? R.drawable.iv_black_back : R.drawable.iv_gray_back);
        ivSet.setImageResource(settings.isDayMode() ? R.drawable.iv_black_set : R.drawable.iv_gray_set);
        ivAlarm.setImageResource(settings.isDayMode() ? R.drawable.iv_black_alarm : R.drawable.iv_gray_alarm);
        ivSheet.setImageResource(settings.isDayMode() ? R.drawable.iv_black_sheet : R.drawable.iv_gray_sheet);


        cardSet.setCardBackgroundColor(resources.getColor(settings.isDayMode() ? R.color.white : R.color.vF1));
        ivError.setImageResource(settings.isDayMode() ? R.drawable.practice_error : R.drawable.practice_error_gray);
        // The collect icon keeps the shown question's state in the new mode; none is shown before
        // the questions load.
        ivCollect.setImageResource(practiceAdapter != null && !practiceAdapter.getData().isEmpty() && practiceAdapter.getData().get(mViewPager.getCurrentItem()).getCollect_status() == 1 ? R.drawable.practice_collected : settings.isDayMode() ? R.drawable.practice_collect_black : R.drawable.practice_collect_gray);
        ivMode.setImageResource(settings.isDayMode() ? R.drawable.practice_day : R.drawable.practice_day_gray);
        tvCollect.setTextColor(resources.getColor(textColorFont.resourceId));
        tvError.setTextColor(resources.getColor(textColorFont.resourceId));
        tvPageSize.setTextColor(resources.getColor(settings.isDayMode() ? R.color.textGray : R.color.colorF4));
        tvTitle.setTextColor(resources.getColor(textColorFont.resourceId));
        tvSheet.setTextColor(resources.getColor(textColorFont.resourceId));
        mChronometer.setTextColor(resources.getColor(textColorFont.resourceId));

    }

    /**
     * Turns the adapter's list into the record that gets saved. Grouped sub-questions move from
     * source_data into a MultiDailyBean, and source_data gets an empty list; requestExamData
     * reverses this on restore. Then it records the page index, key fields, type name and elapsed
     * time and stores the record through replaceDailyBean. It is reached only from a save, and
     * confirmExit offers a save only for the four saveable types.
     */
    public final void collectProgress() {
        List<DailyBean.ListBean> beans = practiceAdapter.getData();
        for (DailyBean.ListBean bean : beans) {

            List<DailyBean.ListBean.SourceDataBean> subData = bean.getSource_data().getSubQuestion();
            if (subData != null && !subData.isEmpty()) {
                MultiDailyBean multiDailyBean = new MultiDailyBean();
                multiDailyBean.setSubQuestion(subData);

                // The live pages lose their sub-question lists too; every caller finishes the
                // screen right after, so those pages are not shown again.
                bean.getSource_data().setSubQuestion(new ArrayList<>());
                bean.setMultiDailyBean(multiDailyBean);
            }
        }

        dailyBean.setList(beans);
        dailyBean.setIndex(mViewPager.getCurrentItem());

        // These types are keyed by exam id. A DayExam keeps the sign the server sent, which is
        // what requestExamData matches it by.
        if (examType == ExamType.HistoryExam || examType == ExamType.SimulateExam || examType == ExamType.ChapterExam) {
            dailyBean.setSign(examType.getId() + "");
            dailyBean.setId((long) examType.getId());
        }
        switch (examType) {
            case DayExam:
                dailyBean.setExamType("DayExam");
                break;
            case HistoryExam:
                dailyBean.setExamType("HistoryExam");
                break;
            case SimulateExam:
                dailyBean.setExamType("SimulateExam");
                break;
            case ChapterExam:
                dailyBean.setExamType("ChapterExam");
                break;
        }
        // Stopping first brings elapsedTime up to date before it is stored.
        stopTimer();
        dailyBean.setTimes(elapsedTime);
        replaceDailyBean(dailyBean);
    }

    /**
     * The order matters: the snapshot is taken while the old colors are still on screen, then the
     * mode flips and the views are restyled underneath the fading overlay.
     */
    public final void switchTheme() {
        animateThemeTransition();
        toggleDayNight();
        applyThemeColors();
    }

    /**
     * Covers the window with a full-size view showing a screenshot of the decor view, fades it
     * from opaque to clear over 300 ms, and removes it at the end. Nothing is animated when the
     * capture returns null.
     */
    public final void animateThemeTransition() {
        View v = getWindow().getDecorView();
        final Bitmap bitmap = captureView(v);

        if (v instanceof ViewGroup && bitmap != null) {
            ViewGroup decor = (ViewGroup) v;
            final View child = new View(this);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            child.setBackgroundDrawable(drawable);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Added last, so it draws above the real content while that content changes.
            decor.addView(child, layoutParams);

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(child, "alpha", 1.0f, 0.0f);
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    decor.removeView(child);
                }
            });
            objectAnimator.start();
        }
    }


    /**
     * Used by both back paths for the saveable exam types. It scans every page except the sheet,
     * and at the first question with a non-empty selection it shows a dialog. Confirm saves
     * progress through submitAnswers(SAVE_MODE), and cancel leaves the user on the page. If no
     * question has an answer, the screen closes without saving.
     */
    public final void confirmExit() {
        for (int i = 0; i < practiceAdapter.getData().size() - 1; i++) {
            DailyBean.ListBean.SourceDataBean source = practiceAdapter.getData().get(i).getSource_data();
            List<String> isSelect = source.getIsSelect();
            if (isSelect != null && !isSelect.isEmpty()) {
                CommonDialogFragment.newInstanceWithListener(new CommonDialogFragment.DialogCallback() {
                    @Override
                    public void onOk() {
                        submitAnswers(SAVE_MODE);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "您确定退出并保留当前进度吗？", "确定", "取消").show(getSupportFragmentManager(), "save");
                // Returns after the first answered question so only one dialog opens.
                return;
            }
        }
        finish();
    }

    /**
     * Builds the answers array from the adapter pages and posts it to examType's submit endpoint.
     * SUBMIT_MODE hands in the paper; SAVE_MODE sends do_type 3 and then also saves locally. Pages
     * whose subQuestion is null are skipped.
     */
    public final void submitAnswers(int mode) {

        List<DailyBean.ListBean> beans = practiceAdapter.getData();
        JSONArray answers = new JSONArray();
        for (DailyBean.ListBean bean : beans) {

            List<DailyBean.ListBean.SourceDataBean> subQuestion = bean.getSource_data().getSubQuestion();
            if (subQuestion == null) {
                continue;
            }

            // A plain question sends one object with its selection joined by ListUtils, or an
            // empty answer when nothing is selected.
            if (subQuestion.isEmpty()) {
                JSONObject answer = new JSONObject();
                List<String> select = bean.getSource_data().getIsSelect();
                try {
                    answer.put("question_id", bean.getId());
                    if (select != null && !select.isEmpty())
                        answer.put("answer", ListUtils.join(select));
                    else
                        answer.put("answer", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                answers.put(answer);
            } else {
                JSONArray array = new JSONArray();
                // Every entry of a group is sent under the parent's id, bean.getId(), not an id of
                // its own.
                for (DailyBean.ListBean.SourceDataBean sourceDataBean : subQuestion) {
                    JSONObject result = new JSONObject();
                    List<String> select = sourceDataBean.getIsSelect();
                    try {
                        result.put("question_id", bean.getId());
                        if (select != null) {
                            result.put("answer", ListUtils.join(select));
                        } else {
                            result.put("answer", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A one-entry group is written flat into answers, and larger groups go in as
                    // one nested array; e.g. a group with a head and three sub-questions adds one
                    // array of four objects.
                    if (subQuestion.size() == 1) {
                        answers.put(result);
                    } else {
                        array.put(result);
                    }
                }
                if (array.length() != 0) {
                    answers.put(array);
                }
            }
        }

        JSONObject params = new JSONObject();
        String url = "";
        // The endpoint and id field follow the exam type, and each _REPEAT type shares its base
        // type's endpoint.
        switch (examType) {
            case DayExam:
            case DayExam_REPEAT:
                url = "https://quiz.example/exam/dailySubmit";
                break;
            case HistoryExam:
                url = "https://quiz.example/exam/actualSubmit";
                try {
                    params.put("actual_id", examType.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ErrorExam:
            case ErrorExam_REPEAT:
                url = "https://quiz.example/exam/wrongSubmit";
                try {
                    params.put("exam_type", examType.getType());
                    params.put("fresh", examType.getFresh());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case SimulateExam:
                url = "https://quiz.example/exam/mockSubmit";
                try {
                    params.put("mock_id", examType.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ChapterExam:
            case ChapterExam_REPEAT:
                url = "https://quiz.example/exam/chapterSubmit";
                try {
                    params.put("chapter_id", examType.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        // do_type 3 when only saving progress, otherwise 1 or 2 depending on the exam's do_type
        try {
            // For example, a submit whose examType has do_type 0 sends 1, and any other value
            // sends 2.
            if (mode == SAVE_MODE)
                params.put("do_type", 3);
            else
                params.put("do_type", examType.getDo_type() == 0 ? 1 : 2);

            params.put("subject_id", examType.getSubject_id());
            // The sign is the one from the loaded or restored dailyBean.
            params.put("sign", dailyBean.getSign());
            params.put("answer", answers);
            params.put("token", getToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        showWaitDialog();
        HttpClient.post(EmptyActivity.this, url, params, new ResultListener() {

            @Override
            public void onError(int code, String msg) {
                hideWaitDialog();
                // If the request fails while saving, progress is still kept locally and the screen
                // closes with RESULT_OK. A failed submit leaves the user on the page with the
                // server's message.
                if (mode == SAVE_MODE) {
                    collectProgress();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {
                hideWaitDialog();
                // Submit mode opens the report screen for the id the server returned. Save mode
                // saves locally and closes.
                if (mode == SUBMIT_MODE) {
                    try {
                        int id = result.getInt("id");
                        Intent intent = new Intent(activity, ReportDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("subject_id", examType.getSubject_id());
                        intent.putExtra("name", examType.getName());
                        // The ExamType travels under the same "enum" key that initData reads.
                        intent.putExtra("enum", examType);
                        // This event is posted on both successful paths, after a submit and after
                        // a save.
                        EventBus.getDefault().post(new WeiXin(4));
                        // A submitted attempt leaves no saved progress of this exam behind, and
                        // the screen that started it gets RESULT_OK as after a save.
                        DailyBeanDao store = AppManager.getInstance().getDaoSession().getDailyBeanDao();
                        for (DailyBean daily : store.loadAll()) {
                            // A record matches on the type name and, except for DayExam, on a sign
                            // equal to the exam id.
                            if (examType.name().equals(daily.getExamType()) && (examType == ExamType.DayExam || String.valueOf(examType.getId()).equals(daily.getSign())))
                                store.delete(daily);
                        }
                        setResult(RESULT_OK);
                        startActivity(intent);

                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    EventBus.getDefault().post(new WeiXin(4));
                    collectProgress();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * DoneListener callback; it submits the paper directly, with no check for unanswered
     * questions.
     */
    @Override
    public void onDone() {
        submitAnswers(SUBMIT_MODE);
    }

    /**
     * Flips the stored mode and applies the same theme and bar pairs that setupTheme uses. Views
     * are not restyled here; switchTheme follows with applyThemeColors.
     */
    public final void toggleDayNight() {
        if (settings.isDayMode()) {
            settings.setDayNightMode(DayNight.NIGHT);
            setTheme(R.style.Base_Theme_Night);
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarDarkFont(false);
            statusBar.navigationBarDarkIcon(false);
            statusBar.statusBarColor(R.color.colorF2);
            statusBar.navigationBarColor(R.color.colorF2);
            statusBar.init();
        } else {
            settings.setDayNightMode(DayNight.DAY);
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarDarkFont(true);
            statusBar.navigationBarDarkIcon(true);
            statusBar.statusBarColor(R.color.white);
            statusBar.navigationBarColor(R.color.white);
            statusBar.init();
            setTheme(R.style.Base_Theme_Day);
        }
    }

    /**
     * Jumps straight to the given page index without animation; onPageSelected then updates the
     * title, icon and timer.
     */
    @Override
    public void onLevelSelected(int level) {
        mViewPager.setCurrentItem(level, false);
    }

    /**
     * Back on a saveable exam type goes through confirmExit, and any other type closes at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (examType == ExamType.DayExam || examType == ExamType.HistoryExam || examType == ExamType.SimulateExam || examType == ExamType.ChapterExam) {

                confirmExit();
                return false;
            }
            finish();
        }
        return false;
    }

    /**
     * Pauses the clock while the screen is not visible; stopTimer's guard makes this a no-op when
     * the sheet page already stopped it.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }

    /**
     * Click handler for the toolbar icons, the settings card and its backdrop, and the collect,
     * error and sheet buttons.
     */
    @OnClick({R.id.iv_back, R.id.iv_set, R.id.layout_set_bg, R.id.layout_collect, R.id.layout_error, R.id.tv_A, R.id.tv_AA, R.id.layout_sheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_collect:
                collectQuestion();
                break;
            case R.id.layout_error:
                ActivityUtils.startClassActivity(ErrorCorrectionActivity.class);
                break;
            case R.id.tv_A:
                // Only the preference changes here; the adapter is refreshed so its pages rebind
                // with the new mode.
                fontSettings.setFontMode(FontMode.A);
                updateFontColors();
                practiceAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_AA:
                fontSettings.setFontMode(FontMode.AA);
                updateFontColors();
                practiceAdapter.notifyDataSetChanged();
                break;
            case R.id.layout_sheet:
                if (sheetDialog != null) {
                    sheetDialog.show(getSupportFragmentManager(), "sheet");
                }
                break;
            case R.id.iv_back:
                if (examType == ExamType.DayExam || examType == ExamType.HistoryExam || examType == ExamType.SimulateExam || examType == ExamType.ChapterExam) {

                    confirmExit();
                    return;
                }
                finish();
                break;
            case R.id.iv_set:
            case R.id.layout_set_bg:
                // The backdrop shares this case with iv_set, so a tap outside the card also closes
                // it.
                layoutSet.setVisibility(layoutSet.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * setupTheme runs when the layout id is asked for, so the theme and preference objects exist
     * before any view from that layout is styled.
     */
    @Override
    public int getLayoutId() {

        setupTheme();
        return R.layout.activity_empty;
    }

    @Override
    public void initView() {

    }

    /**
     * Reads the ExamType from the "enum" extra, shows its name and loads its questions.
     * First-attempt types send their ids or filters; each _REPEAT type sends only its sign to its
     * own remake endpoint.
     */
    @Override
    public void initData() {
        examType = (ExamType) getIntent().getSerializableExtra("enum");
        tvTitle.setText(examType.getName());

        JSONObject params = new JSONObject();
        try {
            switch (examType) {
                case DayExam:
                    params.put("subject_id", examType.getSubject_id());
                    requestExamData("https://quiz.example/exam/daily", params);
                    break;
                case DayExam_REPEAT:
                    params.put("sign", examType.getSign());
                    requestExamData("https://quiz.example/exam/dailyRemake", params);
                    break;
                case HistoryExam:
                    params.put("actual_id", examType.getId());
                    requestExamData("https://quiz.example/exam/actual", params);
                    break;
                case ErrorExam:
                    params.put("fresh", examType.getFresh());
                    params.put("subject_id", examType.getSubject_id());
                    params.put("exam_type", examType.getType());
                    requestExamData("https://quiz.example/exam/wrong", params);
                    break;
                case ErrorExam_REPEAT:
                    params.put("sign", examType.getSign());
                    requestExamData("https://quiz.example/exam/wrongRemake", params);
                    break;
                case SimulateExam:
                    params.put("mock_id", examType.getId());
                    requestExamData("https://quiz.example/exam/mock", params);
                    break;
                case ChapterExam:
                    params.put("chapter_id", examType.getId());
                    params.put("subject_id", examType.getSubject_id());
                    requestExamData("https://quiz.example/exam/chapter", params);
                    break;
                case ChapterExam_REPEAT:
                    params.put("sign", examType.getSign());
                    requestExamData("https://quiz.example/exam/chapterRemake", params);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the look and start state of the night-mode switch, places the settings card 45 dp from
     * the top and 15 dp from the right, styles the views and creates the empty adapter.
     * applyThemeColors runs before the adapter exists, which is why it checks practiceAdapter for
     * null.
     */
    @Override
    public void initListeners() {
        // Checked means night mode.
        mSwitchCompat.setChecked(!settings.isDayMode());
        mSwitchCompat.setThumbDrawable(getDrawable(R.drawable.thumb));
        mSwitchCompat.setTrackDrawable(getDrawable(R.drawable.track));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardSet.getLayoutParams();
        params.setMargins(0, DensityUtils.dpToPx(45), DensityUtils.dpToPx(15), 0);
        cardSet.setLayoutParams(params);

        applyThemeColors();

        practiceAdapter = new EmptyMultipleItemPracticeAdapter(null, false);
        mViewPager.setAdapter(practiceAdapter);
    }

    /**
     * Wires the theme switch, the auto-advance and level listeners, the page callback that drives
     * the title and timer, and the submit button on the sheet page.
     */
    @Override
    public void loadData() {

        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only when the switch and the stored mode disagree; e.g. checked (night)
                // while still in day mode switches, while a change that already matches the mode
                // does nothing.
                if (settings.isDayMode() == isChecked) {
                    switchTheme();
                    practiceAdapter.notifyDataSetChanged();
                }
            }
        });

        // Moves forward one page with animation unless the sheet page, the last one, is already
        // showing.
        practiceAdapter.setRangeListener(new RangeListener() {
            @Override
            public void onRangeChanged(int index, int flag) {
                if (mViewPager.getCurrentItem() != practiceAdapter.getData().size() - 1)
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
        });
        practiceAdapter.setLevelListener(this);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every page change: it updates the collect icon from the item, then
                // handles entering or leaving the sheet page.
                DailyBean.ListBean item = practiceAdapter.getData().get(position);
                ivCollect.setImageResource(item.getCollect_status() == 1 ? R.drawable.practice_collected : settings.isDayMode() ? R.drawable.practice_collect_black : R.drawable.practice_collect_gray);
                // The sheet page pauses the clock and hides the title row; that hidden row later
                // tells the code to restart the clock on the way back.
                if (mViewPager.getCurrentItem() == practiceAdapter.getData().size() - 1) {
                    tvTitle.setText("答题卡");
                    layoutTitle.setVisibility(View.GONE);
                    stopTimer();
                } else {

                    // Positions count from 0, so position 4 shows 5.
                    tvPageNum.setText(mViewPager.getCurrentItem() + 1 + "");
                    if (layoutTitle.getVisibility() == View.GONE) {
                        layoutTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(examType.getName());
                        startTimer();
                    }
                }
            }
        });
        practiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_submit:
                        // Leaves out the sheet page; the first question without a selection opens
                        // the warning dialog.
                        for (int i = 0; i < practiceAdapter.getData().size() - 1; i++) {
                            DailyBean.ListBean.SourceDataBean sourceDataBean = practiceAdapter.getData().get(i).getSource_data();
                            if (sourceDataBean.getIsSelect() == null || sourceDataBean.getIsSelect().isEmpty()) {
                                // In this dialog the positive button, continue answering, does
                                // nothing, and the cancel button hands in the paper.
                                CommonDialogFragment.newInstanceWithListener(new CommonDialogFragment.DialogCallback() {
                                    @Override
                                    public void onOk() {

                                    }

                                    @Override
                                    public void onCancel() {
                                        submitAnswers(SUBMIT_MODE);
                                    }
                                }, "您还有题目未做完\n确定交卷吗？", "继续做题", "交卷").show(getSupportFragmentManager(), "save");
                                return;
                            }
                        }
                        submitAnswers(SUBMIT_MODE);
                        break;
                }
            }
        });
    }

}
