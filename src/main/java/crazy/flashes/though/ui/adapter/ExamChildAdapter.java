/*
 * Draws the option rows of one question, giving each row a letter from its position and the option
 * text as HTML. While answering, a row's letter badge is drawn as selected when the shared
 * selectedList holds that letter. The badge style depends on the exam type: radio style for type 1
 * and multiple-choice style for types 2, 3 and 11. In review mode, isCorrect judges the whole
 * question and bindAnswerState then marks each option as a wrong pick, a right answer or neutral.
 */
package crazy.flashes.though.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.DailyBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.prefs.DayNightPrefs;
import app.prefs.FontPrefs;
import app.util.AppUtils;

import java.util.Arrays;
import java.util.List;

public class ExamChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    /**
     * This is the same list instance the parent adapter edits on taps, so a notify on this adapter
     * is enough to redraw the selection.
     */
    public List<String> selectedList;
    /**
     * Supplies the exam type, the item type, the answer and the user answer that every row of this
     * question reads.
     */
    public DailyBean.ListBean.SourceDataBean sourceData;
    /**
     * When true, taps have no effect in the parent and rows show the answer state instead of the
     * selection.
     */
    public boolean reviewMode;

    public ExamChildAdapter(@Nullable List<String> data, List<String> selectedList, DailyBean.ListBean.SourceDataBean sourceData, boolean reviewMode) {
        super(R.layout.item_answer, data);
        this.selectedList = selectedList;
        this.sourceData = sourceData;
        this.reviewMode = reviewMode;

    }

    @Override
    public void convert(BaseViewHolder holder, String contentStr) {
        DayNightPrefs dayNightPrefs = new DayNightPrefs(getContext());
        FontPrefs fontPrefs = new FontPrefs(getContext());
        TextView answerTv = holder.getView(R.id.answerTv);
        // The day font uses 16sp and the other font 18sp, the same sizes as the parent's material
        // text.
        if (fontPrefs.isDayFont()) {
            answerTv.setTextSize(16);
        } else {
            answerTv.setTextSize(18);
        }

        // Position 0 shows the letter for 1; this same letter is the key looked up in selectedList
        // and compared in bindAnswerState.
        holder.setText(R.id.indexTv, AppUtils.indexToColumnLetter(holder.getAbsoluteAdapterPosition() + 1))
                .setText(R.id.answerTv, Html.fromHtml(contentStr));

        // Exam types other than 1, 2, 3 and 11 get no badge drawable in this method, only text
        // colours.
        int examType = sourceData.getExamType();
        // 答题模式
        if (!reviewMode) {
            // Day and night modes differ in the answer text colour and in the drawables for
            // unselected badges; selected badges look the same in both modes.
            if (dayNightPrefs.isDayMode()) {
                holder.setTextColor(R.id.answerTv, getContext().getResources().getColor(R.color.day_text_color));
                if (selectedList.contains(AppUtils.indexToColumnLetter(holder.getAbsoluteAdapterPosition() + 1))) {
                    if (examType == 1) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_selected);
                    } else if (examType == 2 || examType == 11 || examType == 3) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_correction_multiple_answer_selected);
                    }
                    holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.white));
                } else {
                    if (examType == 1) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_light_not_answered);
                    } else if (examType == 2 || examType == 11 || examType == 3) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_correction_multiple_answer_not_answered);
                    }
                    holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.text_color));
                }
            } else {
                holder.setTextColor(R.id.answerTv, getContext().getResources().getColor(R.color.night_text_color));
                if (selectedList.contains(AppUtils.indexToColumnLetter(holder.getAbsoluteAdapterPosition() + 1))) {
                    if (examType == 1) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_selected);
                    } else if (examType == 2 || examType == 11 || examType == 3) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_correction_multiple_answer_selected);
                    }
                    holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.white));
                } else {
                    if (examType == 1) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_dark_radio_button_normal);
                    } else if (examType == 2 || examType == 11 || examType == 3) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_dark_multiple_selection);
                    }
                    holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.text_color));
                }

            }
        } else {
            // The verdict covers the whole question, so every option row of one question gets the
            // same result.
            boolean result = isCorrect(sourceData);
            if (dayNightPrefs.isDayMode()) {
                holder.setTextColor(R.id.answerTv, getContext().getResources().getColor(R.color.day_text_color));
                // The badge text is white in day mode and text_color at night; bindAnswerState
                // overrides this for some rows.
                holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.white));
            } else {
                holder.setTextColor(R.id.answerTv, getContext().getResources().getColor(R.color.night_text_color));
                holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.text_color));
            }
            bindAnswerState(result, holder, sourceData);
        }

    }

    /**
     * Returns true when there is no user answer at all. For item types 4 and 11 the stored user
     * answer is an option index, so "1" becomes the letter for 2 before the comparison; other
     * types compare the strings directly.
     */
    public final boolean isCorrect(DailyBean.ListBean.SourceDataBean sourceData) {
        if (sourceData.getUser_answer() == null) {
            return true;
        } else if (sourceData.getItemType() == 4 || sourceData.getItemType() == 11) {
            int index = Integer.parseInt(sourceData.getUser_answer()) + 1;
            String ans = AppUtils.indexToColumnLetter(index);
            return sourceData.getAnswer().equals(ans);
        } else {
            return sourceData.getAnswer().equals(sourceData.getUser_answer());
        }
    }


    /**
     * Chooses one row's badge from its letter, the comma-split correct answer and the comma-split
     * user answer. With an answer of "X,Y", both entries are in answerList, and rows with those
     * letters are drawn as correct unless a wrong verdict marks a user pick first.
     */
    public final void bindAnswerState(boolean result, BaseViewHolder holder, DailyBean.ListBean.SourceDataBean sourceData) {
        String letter = AppUtils.indexToColumnLetter(holder.getAbsoluteAdapterPosition() + 1);
        int examType = sourceData.getExamType();
        String answer = sourceData.getAnswer();
        String userAnswer = sourceData.getUser_answer();
        // Arrays.asList returns a fixed-size list: set works on it, while add or remove would
        // throw.
        List<String> answerList = Arrays.asList(answer.split(","));
        if (!TextUtils.isEmpty(userAnswer)) {
            List<String> userAnswerList = Arrays.asList(userAnswer.split(","));
            // Item types 4 and 11 store indexes, and each converted letter is written into element
            // 0, so a single stored index "0" becomes the letter for 1 and can match this row.
            if (sourceData.getItemType() == 4 || sourceData.getItemType() == 11) {
                // 将用户答案的下标转换为选项字母，写入首个元素
                for (String ans : userAnswerList) {
                    int index = Integer.parseInt(ans) + 1;
                    userAnswerList.set(0, AppUtils.indexToColumnLetter(index));
                }
            }

            // With a wrong verdict, the user's pick is checked first: a row that was picked but is
            // not in the answer gets the false badge before the correct-answer test runs.
            if (!result) {
                // 用户选了此项，但它不是正确答案
                if (userAnswerList.contains(letter) && !answerList.contains(letter)) {
                    holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.white));
                    if (examType == 1) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_selected_false);
                    } else if (examType == 2 || examType == 11 || examType == 3) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_correction_multiple_answer_selected_false);
                    }

                } else if (answerList.contains(letter)) {
                    // 此项是正确答案
                    holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.white));
                    if (examType == 1) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_light_correct);
                    } else if (examType == 2 || examType == 11 || examType == 3) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_correction_multiple_answer_light_correct);
                    }

                } else {
                    // 都没选

                    if (examType == 1) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_dark_radio_button_normal);
                    } else if (examType == 2 || examType == 3) {
                        holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_dark_multiple_selection);
                    }
                    // Neutral rows get a plain drawable only for exam types 1, 2 and 3; type 11
                    // gets no drawable here, only the text colour.
                    holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.text_color));

                }
            } else if (answerList.contains(letter)) {
                // 答对
                if (examType == 1) {
                    holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_light_correct);
                } else if (examType == 2 || examType == 11|| examType == 3) {
                    holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_correction_multiple_answer_light_correct);
                }

            } else {

                // Rows outside the answer in a question judged correct are drawn neutral, as in
                // the wrong-verdict case.
                if (examType == 1) {
                    holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_dark_radio_button_normal);
                } else if (examType == 2 || examType == 3) {
                    holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_dark_multiple_selection);
                }
                holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.text_color));

            }
        } else {

            // Even without a user answer, the correct options are highlighted; the badge text
            // colour stays as convert set it.
            if (answerList.contains(letter)) {

                if (examType == 1) {
                    holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_light_correct);
                } else if (examType == 2 || examType == 11|| examType == 3) {
                    holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_correction_multiple_answer_light_correct);
                }
            } else {
                // 都没选

                if (examType == 1) {
                    holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_dark_radio_button_normal);
                } else if (examType == 2 || examType == 3) {
                    holder.setBackgroundResource(R.id.indexTv, R.drawable.ic_dark_multiple_selection);
                }
                holder.setTextColor(R.id.indexTv, getContext().getResources().getColor(R.color.text_color));

            }
        }


    }
}
