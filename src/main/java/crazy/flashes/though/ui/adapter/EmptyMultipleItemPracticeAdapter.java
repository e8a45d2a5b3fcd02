/*
 * Binds a practice list in which a row is either a question or, for item type 0, an answer card.
 * Question rows show the material as HTML, then either a standalone option list backed by
 * ExamChildAdapter or a ViewPager2 of sub-questions inside a bottom sheet. A tap on an option
 * writes a letter or a flag string into the bean's isSelect list, which the option adapter holds
 * by reference. It then redraws the options and rebinds the last row. reviewMode turns taps off
 * and shows the stored answer, the verdict and the analysis instead.
 */
package crazy.flashes.though.ui.adapter;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.DailyBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.prefs.DayNightPrefs;
import app.prefs.FontPrefs;
import app.listener.RangeListener;
import app.listener.LevelListener;
import app.util.ListUtils;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.ui.misc.HtmlImageGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Type 0 gets the answer-card layout and types 1, 2, 3 and 7 share the question layout; convert
 * switches on the source data's item type, so any other value binds nothing.
 */
public class EmptyMultipleItemPracticeAdapter extends BaseMultiItemQuickAdapter<DailyBean.ListBean, BaseViewHolder> {
    /**
     * When true, option taps change nothing and standalone questions show the review block; the
     * flag is also passed to both child adapters.
     */
    public boolean reviewMode;
    /**
     * Called after single-choice and type-11 taps with the tapped option position and this row's
     * adapter position; multiple-choice taps do not call it.
     */
    public RangeListener rangeListener;

    /**
     * Receives the position of the tapped answer-card cell; it must be set before a cell is
     * tapped, because the click handler calls it without a null check.
     */
    public LevelListener levelListener;

    public EmptyMultipleItemPracticeAdapter(List<DailyBean.ListBean> data, boolean reviewMode) {
        super(data);
        addItemType(1, R.layout.item_rv_emp);
        addItemType(2, R.layout.item_rv_emp);
        addItemType(3, R.layout.item_rv_emp);
        addItemType(0, R.layout.item_slip);
        addItemType(7, R.layout.item_rv_emp);
        // Clicks on these child views are reported through the library's child click listener
        // rather than handled in this class.
        addChildClickViewIds(R.id.smallAnswerCardRv, R.id.tv_submit);
        this.reviewMode = reviewMode;

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DailyBean.ListBean itemBean) {
        // The prefs objects are created on every bind, so a change of font or day mode shows up
        // the next time a row is rebound.
        DailyBean.ListBean.SourceDataBean itemDetail = itemBean.getSource_data();
        Resources resources = getContext().getResources();
        FontPrefs fontPrefs = new FontPrefs(getContext());
        DayNightPrefs dayNightPrefs = new DayNightPrefs(getContext());

        switch (itemDetail.getItemType()) {
            case 0:
                // 答题卡：最后一项之前的所有题目
                RecyclerView levelRv = holder.getView(R.id.levelRv);
                // Every row except the last becomes a card cell, so a cell position equals that
                // question's position in this adapter; with a single row the card is empty.
                BaseQuickAdapter<DailyBean.ListBean, BaseViewHolder> sheetChildAdapter = new SheetChildAdapter(getData().subList(0, getData().size() - 1), false);
                levelRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
                levelRv.setAdapter(sheetChildAdapter);
                sheetChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                       levelListener.onLevelSelected(position);
                    }
                });
                break;
            case 1:
            case 2:
            case 3:
            case 7:
                TextView listeningMaterialsTv = holder.getView(R.id.listeningMaterialsTv);
                // The day font uses 16sp and the other font 18sp; ExamChildAdapter applies the
                // same two sizes to its option text.
                if (fontPrefs.isDayFont()) {
                    listeningMaterialsTv.setTextSize(16);
                } else {
                    listeningMaterialsTv.setTextSize(18);
                }
                LinearLayout sheetLayout = holder.getView(R.id.sl);
                ViewPager2 materialViewPager = holder.getView(R.id.materialViewPager);
                ImageView fontSetImg = holder.getView(R.id.font_set_img);
                // The icon shows the opposite mode, so night mode displays ic_font_day.
                fontSetImg.setImageResource(!dayNightPrefs.isDayMode() ? R.drawable.ic_font_day : R.drawable.ic_font_night);
                // from() throws IllegalArgumentException unless sheetLayout is in a CoordinatorLayout
                // with a BottomSheetBehavior. The returned behavior is not kept.
                BottomSheetBehavior.from(sheetLayout);
                // ViewPager2 keeps its pages in an inner RecyclerView at child 0; turning off its
                // nested scrolling stops page scrolls from being passed up to nested-scrolling
                // parents such as the bottom sheet.
                RecyclerView child = (RecyclerView) materialViewPager.getChildAt(0);
                child.setNestedScrollingEnabled(false);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listeningMaterialsTv.getLayoutParams();
                // A question with no sub-questions is shown on its own unless its type is 3 or 7;
                // those two types always take the sheet branch, even when their sub-question list
                // is empty.
                if (itemBean.getSource_data().getSubQuestion().isEmpty()&& itemBean.getItemType()!= 7 &&itemBean.getItemType()!= 3) {
                    params.setMargins(0, 0, 0, 0);
                    sheetLayout.setVisibility(View.GONE);
                    // The content block is hidden while answering and shown in review mode, where
                    // bindReviewInfo fills it.
                    holder.setGone(R.id.content,!reviewMode);
                    if(reviewMode){
                         bindReviewInfo(holder, itemBean.getSource_data());
                    }

                } else {
                    final List<DailyBean.ListBean.SourceDataBean> subQuestion = itemBean.getSource_data().getSubQuestion();
                    // Each sub-question becomes one ViewPager2 page, and the child adapter gets
                    // the same reviewMode.
                    MultipleItemPracticeChildAdapter childAdapter = new MultipleItemPracticeChildAdapter(subQuestion, reviewMode);
                    // A single-choice answer in a sub-question moves on to the next sub-question.
                    childAdapter.clickListener = (index, flag) -> {
                        // The pager stops at the last page: with 3 sub-questions, answers on pages
                        // 0 and 1 advance and an answer on page 2 stays put.
                        if (materialViewPager.getCurrentItem() < subQuestion.size() - 1)
                            materialViewPager.setCurrentItem(materialViewPager.getCurrentItem() + 1, true);
                    };
                    materialViewPager.setAdapter(childAdapter);
                    sheetLayout.setVisibility(View.VISIBLE);
                    // This reserves 320dp below the material text while the sheet is visible. The
                    // other branch resets the margin to zero, which matters because holders and
                    // their layout params are reused.
                    params.setMargins(0, 0, 0, DensityUtils.dpToPx(320.0F));
                }
                listeningMaterialsTv.setLayoutParams(params);
                RecyclerView answerRv = holder.getView(R.id.answerRv);

                // The option adapter keeps this list by reference, so the list must exist before
                // that adapter is built; the click handler below edits the same instance.
                if (itemDetail.getIsSelect() == null) {
                    itemDetail.setIsSelect(new ArrayList<String>());
                }
                // Rows with sub-questions only get the material label, and answerRv gets no new
                // adapter or layout manager here.
                if (itemBean.getSource_data().getSubQuestion() != null && !itemBean.getSource_data().getSubQuestion().isEmpty()) {
                    holder.setText(R.id.examTypeTv, "材料");
                } else {
                    // With change animations off, the full-range notify in the click handler
                    // redraws option states at once instead of cross-fading them.
                    SimpleItemAnimator animator = (SimpleItemAnimator) answerRv.getItemAnimator();
                    animator.setSupportsChangeAnimations(false);

                    ExamChildAdapter answerAdapter = new ExamChildAdapter(itemDetail.getOptionList(), itemDetail.getIsSelect(), itemDetail, reviewMode);
                    holder.setText(R.id.examTypeTv, itemDetail.getExamTypeName());
                    // Exam types 1 and 2 list the options in one column and types 4 and 11 in two
                    // columns; any other type keeps whatever layout manager answerRv already has.
                    switch (itemDetail.getExamType()) {
                        case 1:
                        case 2:
                            answerRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            break;
                        case 4:
                        case 11:
                            answerRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            break;
                    }
                    answerRv.setAdapter(answerAdapter);
                    answerAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (!reviewMode) {

                                switch (itemDetail.getExamType()) {
                                    case 1:
                                        // 单选
                                        if (!itemDetail.getIsSelect().contains(AppUtils.indexToColumnLetter(position + 1))) {
                                            if (!itemDetail.getIsSelect().isEmpty()) {
                                                itemDetail.getIsSelect().clear();
                                            }
                                            itemDetail.getIsSelect().add(AppUtils.indexToColumnLetter(position + 1));

                                        } else {
                                            itemDetail.getIsSelect().remove(AppUtils.indexToColumnLetter(position + 1));
                                        }

                                        rangeListener.onRangeChanged(position, holder.getAbsoluteAdapterPosition());
                                        break;
                                    case 11:
                                        // This stores a flag rather than a letter: the first
                                        // option stores "1" and every other position stores "0",
                                        // so positions 1 and 2 toggle the same "0".
                                        if (!itemDetail.getIsSelect().contains(position == 0 ? "1" : "0")) {
                                            if (!itemDetail.getIsSelect().isEmpty()) {
                                                itemDetail.getIsSelect().clear();
                                            }
                                            itemDetail.getIsSelect().add(position == 0 ? "1" : "0");
                                        } else {
                                            itemDetail.getIsSelect().remove(position == 0 ? "1" : "0");
                                        }
                                        rangeListener.onRangeChanged(position, holder.getAbsoluteAdapterPosition());
                                        break;
                                    case 2:
                                        // 多选
                                        if (!itemDetail.getIsSelect().contains(AppUtils.indexToColumnLetter(position + 1))) {
                                            itemDetail.getIsSelect().add(AppUtils.indexToColumnLetter(position + 1));
                                            ListUtils.sort(itemDetail.getIsSelect());
                                        } else {
                                            itemDetail.getIsSelect().remove(AppUtils.indexToColumnLetter(position + 1));
                                        }
                                        break;
                                }
                                // All option rows are redrawn because a single-choice tap can
                                // change two of them. The last row of this adapter is then rebound
                                // so that it reflects the new selection.
                                answerAdapter.notifyItemRangeChanged(0, itemDetail.getOptionList().size());
                                notifyItemChanged(getData().size() - 1);
                            }
                        }
                    });
                }
                // A non-empty returnMaterial replaces the question content; either text is parsed
                // as HTML, with images loaded through HtmlImageGetter.
                if (!TextUtils.isEmpty(itemBean.getSource_data().getQuestionArr().getReturnMaterial())) {
                    listeningMaterialsTv.setText(Html.fromHtml(itemBean.getSource_data().getQuestionArr().getReturnMaterial(), new HtmlImageGetter(listeningMaterialsTv, getContext()), null));
                } else {
                    listeningMaterialsTv.setText(Html.fromHtml(itemDetail.getContent(), new HtmlImageGetter(listeningMaterialsTv, getContext()), null));
                }
                if (dayNightPrefs.isDayMode()) {
                    holder.setTextColor(R.id.listeningMaterialsTv, resources.getColor(R.color.day_text_color))
                            .setBackgroundResource(R.id.examTypeTv, R.drawable.ic_light_red);
                } else {
                    holder.setTextColor(R.id.listeningMaterialsTv, resources.getColor(R.color.night_text_color))
                            .setBackgroundColor(R.id.examTypeTv, resources.getColor(R.color.clock_text));
                }
                if (itemDetail.getIsSelect() == null) {
                    itemDetail.setIsSelect(new ArrayList<>());
                }
                break;
        }

    }


    /**
     * Fills the review block. For item types other than 4 and 11 the stored answer and the user
     * answer are compared as they are. For types 4 and 11 a non-empty user answer is an option
     * index that is turned into a letter first. The verdict label and the user-answer colour
     * follow that comparison. Only the first knowledge entry is shown, as the chapter name
     * directly followed by the knowledge name.
     */
    public final void bindReviewInfo(BaseViewHolder holder, DailyBean.ListBean.SourceDataBean itemDetail) {
        if (itemDetail.getItemType() != 4 && itemDetail.getItemType() != 11) {
            holder.setText(R.id.aaTv, !itemDetail.getAnswer().equals(itemDetail.getUser_answer()) ? "错误" : "正确")
                    .setText(R.id.userAnsTv, itemDetail.getUser_answer())
                    .setTextColor(R.id.userAnsTv, !itemDetail.getAnswer().equals(itemDetail.getUser_answer()) ? getContext().getResources().getColor(R.color.item_error) : getContext().getResources().getColor(R.color.item_correct));
        } else {
            String option = itemDetail.getUser_answer();
            if (!TextUtils.isEmpty(option)) {
                // The +1 turns the 0-based stored index into the 1-based input of
                // indexToColumnLetter, so "2" gives the letter for 3.
                int index = Integer.parseInt(option) + 1;
                String optionLetter = AppUtils.indexToColumnLetter(index);
                holder.setText(R.id.aaTv, !itemDetail.getAnswer().equals(optionLetter) ? "错误" : "正确")
                        .setText(R.id.userAnsTv, optionLetter)
                        .setTextColor(R.id.userAnsTv, itemDetail.getAnswer().equals(optionLetter) ? getContext().getResources().getColor(R.color.item_correct) : getContext().getResources().getColor(R.color.item_error));
            } else {
                // An empty user answer is compared directly, so it only counts as right when the
                // stored answer is empty too.
                holder.setText(R.id.aaTv, !itemDetail.getAnswer().equals(itemDetail.getUser_answer()) ? "错误" : "正确")
                        .setText(R.id.userAnsTv, itemDetail.getUser_answer())
                        .setTextColor(R.id.userAnsTv, itemDetail.getAnswer().equals(itemDetail.getUser_answer()) ? getContext().getResources().getColor(R.color.item_correct) : getContext().getResources().getColor(R.color.item_error));
            }
        }
        holder.setText(R.id.answerTv, itemDetail.getAnswer());
        TextView resolveTv = holder.getView(R.id.resolveTv);
        resolveTv.setText(Html.fromHtml(itemDetail.getAnalysis(), new HtmlImageGetter(resolveTv, getContext()), null));
        if (!itemDetail.getKnowledge().isEmpty()) {
            DailyBean.ListBean.SourceDataBean.SubQuestionBean.Knowledge knowledge = itemDetail.getKnowledge().get(0);
            holder.setText(R.id.knowledgePointTv, knowledge.getChapterName() + knowledge.getKnowLedgeName());
        }

    }

    /**
     * This must be set before single-choice or type-11 options are tapped, because those taps call
     * the listener without a null check.
     */
    public void setRangeListener(RangeListener listener) {
        rangeListener = listener;
    }

    public void setLevelListener(LevelListener levelListener) {
        this.levelListener = levelListener;
    }
}
