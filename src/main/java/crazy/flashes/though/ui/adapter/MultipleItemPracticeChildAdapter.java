/*
 * Renders each question of a practice set as a row, choosing the layout from the item's type.
 * Types 1–3 are choice questions whose options go into a nested ExamChildAdapter, and type 7 is a
 * fill-in-the-blank answered in an EditText. Answers are written straight into each item's
 * isSelect list. That list is the state shared by the nested option list, the text watcher and
 * whatever later reads the items. Outside review mode, taps and typing edit the list; in review
 * mode they are ignored and the answer, analysis and first knowledge point are shown. Day/night
 * colors and font size are reread from preferences on every bind.
 */
package crazy.flashes.though.ui.adapter;

import android.content.res.Resources;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.DailyBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.prefs.DayNightPrefs;
import app.prefs.FontPrefs;
import app.listener.RangeListener;
import app.ui.misc.HtmlImageGetter;
import app.util.AppUtils;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MultipleItemPracticeChildAdapter extends BaseMultiItemQuickAdapter<DailyBean.ListBean.SourceDataBean, BaseViewHolder> {
    /**
     * When true, option taps are ignored and convert also binds the answer and analysis views.
     */
    public boolean reviewMode = false;
    /**
     * Gets the tapped option position and this row's adapter position after a single-choice
     * selection changes; it must be set before such a tap happens outside review mode.
     */
    public RangeListener clickListener;

    public MultipleItemPracticeChildAdapter(List<DailyBean.ListBean.SourceDataBean> data, boolean reviewMode) {
        super(data);
        this.reviewMode = reviewMode;
        // Types 1–3 share one layout. convert has no case for type 0, so those rows only show the
        // layout's own content.
        addItemType(1, R.layout.exam_child_item_layout);
        addItemType(2, R.layout.exam_child_item_layout);
        addItemType(3, R.layout.exam_child_item_layout);
        addItemType(0, R.layout.exam_item_pan_layout);
        addItemType(7, R.layout.exam_item_look_layout);
        // Taps on report_tv go to the adapter's child-click listener rather than the item-click
        // listener.
        addChildClickViewIds(R.id.report_tv);
    }


    @Override
    public void convert(BaseViewHolder holder, DailyBean.ListBean.SourceDataBean item) {
        //设置字体大小
        FontPrefs fontPrefs = new FontPrefs(getContext());
        DayNightPrefs dayNightPrefs = new DayNightPrefs(getContext());
        Resources res = getContext().getResources();
        int itemType = item.getItemType();
        switch (itemType) {

            case 1:
            case 2:
            case 3:
                TextView questionTv = holder.getView(R.id.title_tv);
                // setTextSize with a bare number uses sp, so question text is 16sp with the day
                // font and 18sp otherwise.
                if (fontPrefs.isDayFont()) {
                    questionTv.setTextSize(16);
                } else {
                    questionTv.setTextSize(18);
                }
                RelativeLayout container = holder.getView(R.id.container_rl);

                if (dayNightPrefs.isDayMode()) {
                    container.setBackgroundColor(res.getColor(R.color.bg_f8));
                    holder.setTextColor(R.id.title_tv, res.getColor(R.color.sc_24))
                            .setBackgroundResource(R.id.questionttype_tv, R.drawable.shape_exam_type_bg_day);
                } else {
                    container.setBackgroundColor(res.getColor(R.color.bg_2b));
                    holder.setTextColor(R.id.title_tv, res.getColor(R.color.sc_69))
                            .setBackgroundColor(R.id.questionttype_tv, res.getColor(R.color.bg_2b));
                }

                holder.setText(R.id.title_tv, Html.fromHtml(item.getQuestionArr().getReturnQuestion()));
                RecyclerView recyclerView = holder.getView(R.id.recyclerview);

                // The list must exist before it is handed to the option adapter and edited by the
                // click handler below.
                if (item.getIsSelect() == null) {
                    item.setIsSelect(new ArrayList<String>());
                }
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                // A new option adapter is built on every bind and is handed this item's isSelect
                // list, the same list the click handler edits.
                ExamChildAdapter examAdapter = new ExamChildAdapter(item.getOptionList(), item.getIsSelect(), item,reviewMode);
                holder.setText(R.id.questionttype_tv, item.getExamTypeName());

                // Types 1–3 list options vertically, and types 4 and 11 lay them out in two
                // columns. Any other type sets no layout manager here, so a recycled view keeps
                // its earlier one.
                switch (item.getExamType()) {
                    case 1:
                    case 2:
                    case 3:

                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                        break;

                    case 4:

                    case 11:
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        break;
                }

                recyclerView.setAdapter(examAdapter);
                // 监听RecyclerView 子条目点击事件
                examAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                        if (!reviewMode) {
                            switch (item.getExamType()) {
                                case 1:
                                case 4:
                                case 11:
                                    // Options are stored as the letter that indexToColumnLetter
                                    // gives for position + 1, so the first option (position 0) is
                                    // stored under indexToColumnLetter(1).
                                    if (!item.getIsSelect().contains(AppUtils.indexToColumnLetter(position + 1)))         //还没建立答案，则加入初始答案 ，若此用户未选择
                                    {
                                        // Clearing before adding keeps at most one entry, and
                                        // tapping the chosen option again removes it, leaving
                                        // nothing selected.
                                        if (!item.getIsSelect().isEmpty())      //单选题已经有过选择答案，在这一行将其清空，再加入新的答案
                                        {
                                            item.getIsSelect().clear();
                                        }
                                        item.getIsSelect().add(AppUtils.indexToColumnLetter(position + 1));
                                    } else  //取消当前选项
                                    {
                                        item.getIsSelect().remove(AppUtils.indexToColumnLetter(position + 1));
                                    }
                                    // This callback runs only for single-choice types;
                                    // multi-select changes do not notify the listener.
                                    clickListener.onRangeChanged(position, holder.getAbsoluteAdapterPosition());
                                    break;

                                case 2:
                                case 3:
                                    // Multi-select toggles each letter independently and re-sorts
                                    // after an add, so the stored answer stays in sorted order
                                    // whatever the tap order was.
                                    if (!item.getIsSelect().contains(AppUtils.indexToColumnLetter(position + 1))) {
                                        item.getIsSelect().add(AppUtils.indexToColumnLetter(position + 1));
                                        ListUtils.sort(item.getIsSelect());
                                    } else {
                                        item.getIsSelect().remove(AppUtils.indexToColumnLetter(position + 1));
                                    }
                                    break;
                            }

                            // 刷新指定位置
                            examAdapter.notifyItemRangeChanged(0, item.getOptionList().size());
                            // 刷新题板的指定的某个
                            notifyItemChanged(getData().size() - 1);
                        }

                    }

                });
                // Review mode reveals lookop_tv and fills in the correct answer, the analysis and
                // the knowledge views.
                if (reviewMode) {
                    holder.setGone(R.id.lookop_tv, false);
                    bindAnswerInfo(holder, item);
                }
                break;

            case 7:
                RelativeLayout gapContainer = holder.getView(R.id.container_rl);
                EditText answerEt = holder.getView(R.id.inputquestion_et);

                holder.setText(R.id.questionttype_tv, item.getExamTypeName());

                if (dayNightPrefs.isDayMode()) {
                    gapContainer.setBackgroundColor(res.getColor(R.color.bg_f8));
                    holder.setBackgroundResource(R.id.questionttype_tv, R.drawable.shape_exam_type_bg_day)
                            .setBackgroundResource(R.id.inputquestion_et, R.drawable.practice_gap_answview_bg_day)
                            .setTextColor(R.id.pull_time_tv, res.getColor(R.color.sc_d4));
                    answerEt.setHintTextColor(res.getColor(R.color.sc_d4));
                    answerEt.setTextColor(res.getColor(R.color.sc_24));

                } else {
                    gapContainer.setBackgroundColor(res.getColor(R.color.bg_2b));
                    holder.setBackgroundColor(R.id.questionttype_tv, res.getColor(R.color.bg_2b))
                            .setBackgroundResource(R.id.inputquestion_et, R.drawable.practice_gap_answview_bg_night)
                            .setTextColor(R.id.pull_time_tv, res.getColor(R.color.sc_50));
                    answerEt.setHintTextColor(res.getColor(R.color.sc_63));
                    answerEt.setTextColor(res.getColor(R.color.sc_de));
                }

                if (item.getIsSelect() == null) {
                    item.setIsSelect(new ArrayList<>());
                }
                // The watcher of the question this field showed before goes first, so neither the
                // text set below nor later typing reaches that question's answer.
                if (answerEt.getTag() instanceof TextWatcher) {
                    answerEt.removeTextChangedListener((TextWatcher) answerEt.getTag());
                }
                // A recycled field gets either this question's saved answer or an empty field with
                // the hint; this runs after the old watcher is removed, so setText does not write
                // into any question.
                if (item.getIsSelect().isEmpty()) {
                    answerEt.getText().clear();
                    answerEt.setHint("请在此处作答");
                } else {
                    answerEt.setText(item.getIsSelect().get(0));
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Clearing the field empties the stored answer, so the blank counts as
                        // unanswered again.
                        if (item.getIsSelect().isEmpty() && !TextUtils.isEmpty(s))      //该答案为第一个答案
                        {
                            item.getIsSelect().add(s.toString());
                        } else if (!item.getIsSelect().isEmpty() && !TextUtils.isEmpty(s))      //该填空题已经有答案,更新答案
                        {
                            // A blank question keeps a single entry at index 0, which is replaced
                            // on every change rather than added to.
                            item.getIsSelect().set(0, s.toString());

                        } else if (TextUtils.isEmpty(s)) {
                            item.getIsSelect().clear();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                answerEt.addTextChangedListener(watcher);
                // The tag keeps this watcher so the next bind of this view can find and remove it.
                answerEt.setTag(watcher);
                if (reviewMode) {
                    holder.setGone(R.id.lookop_tv, false);
                    bindReviewInfo(holder, item);
                }
                break;
        }

    }


    /**
     * For item types 4 and 11, a non-empty user_answer must be a numeric index or parseInt throws.
     * For example, "0" becomes indexToColumnLetter(1) before it is compared with answer. Every
     * other case compares answer and user_answer as strings directly, so answer must not be null.
     * A match shows "正确" in the correct color, otherwise "错误" in the wrong color.
     */
    public final void bindAnswerInfo(BaseViewHolder holder, DailyBean.ListBean.SourceDataBean item) {
        //答题正确与否
        if (item.getItemType() == 4 || item.getItemType() == 11) {
            String userAnswer = item.getUser_answer();
            if (!TextUtils.isEmpty(userAnswer)) {
                String columnName = AppUtils.indexToColumnLetter(Integer.parseInt(item.getUser_answer()) + 1);
                holder.setText(R.id.correct_tag_tv, item.getAnswer().equals(columnName) ? "正确" : "错误")
                        .setText(R.id.user_answer_tv, columnName)
                        .setTextColor(R.id.user_answer_tv, item.getAnswer().equals(columnName) ? getContext().getResources().getColor(R.color.sc_correct) : getContext().getResources().getColor(R.color.sc_wrong));
            } else {
                holder.setText(R.id.correct_tag_tv, item.getAnswer().equals(item.getUser_answer()) ? "正确" : "错误")
                        .setText(R.id.user_answer_tv, item.getUser_answer())
                        .setTextColor(R.id.user_answer_tv, item.getAnswer().equals(item.getUser_answer()) ? getContext().getResources().getColor(R.color.sc_correct) : getContext().getResources().getColor(R.color.sc_wrong));
            }

        } else {
            holder.setText(R.id.correct_tag_tv, item.getAnswer().equals(item.getUser_answer()) ? "正确" : "错误")
                    .setText(R.id.user_answer_tv, item.getUser_answer())
                    .setTextColor(R.id.user_answer_tv, item.getAnswer().equals(item.getUser_answer()) ? getContext().getResources().getColor(R.color.sc_correct) : getContext().getResources().getColor(R.color.sc_wrong));
        }
        // user_answer_tv ends up showing the raw user_answer text, while the color chosen above
        // stays.
        holder.setText(R.id.answer_tv, item.getAnswer())
                .setText(R.id.user_answer_tv, item.getUser_answer());
        TextView analysisTv = holder.getView(R.id.analysis_tv);
        HtmlImageGetter imageGetter = new HtmlImageGetter(analysisTv, getContext());
        // Analysis is HTML; the image getter is tied to analysisTv so that inline images load into
        // that view.
        analysisTv.setText(Html.fromHtml(item.getAnalysis(), imageGetter, null));
        // Only the first knowledge entry is shown, as its chapter name followed directly by its
        // knowledge name; the knowledge list must not be null.
        if (!item.getKnowledge().isEmpty()) {
            DailyBean.ListBean.SourceDataBean.SubQuestionBean.Knowledge knowledge = item.getKnowledge().get(0);
            holder.setText(R.id.guyi_tv, knowledge.getChapterName() + knowledge.getKnowLedgeName());
        }

    }

    /**
     * Review binding for fill-in-the-blank rows: no correctness check is made, only the user's
     * text, the analysis and the first knowledge point. flag_tv is hidden whenever reviewMode is
     * true.
     */
    public final void bindReviewInfo(BaseViewHolder holder, DailyBean.ListBean.SourceDataBean item) {
        holder.setGone(R.id.flag_tv, reviewMode)
                .setText(R.id.user_answer_tv, item.getUser_answer());

        TextView analysisTv = holder.getView(R.id.analysis_tv);
        HtmlImageGetter imageGetter = new HtmlImageGetter(analysisTv, getContext());
        analysisTv.setText(Html.fromHtml(item.getAnalysis(), imageGetter, null));
        if (!item.getKnowledge().isEmpty()) {
            DailyBean.ListBean.SourceDataBean.SubQuestionBean.Knowledge knowledge = item.getKnowledge().get(0);
            holder.setText(R.id.guyi_tv, knowledge.getChapterName() + knowledge.getKnowLedgeName());
        }
    }
}
