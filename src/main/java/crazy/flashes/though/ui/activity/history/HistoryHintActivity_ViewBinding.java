/*
 * Connects HistoryHintActivity's fourteen @BindView fields to views found in the given root, and
 * routes clicks on the start and back buttons to onViewClicked. unbind reverses this: it clears
 * target, nulls every bound field and detaches both listeners, so the activity holds none of these
 * views afterwards. The constructor runs on the UI thread, and a missing id or a wrong view type
 * throws there, before any field after it is set.
 */
package crazy.flashes.though.ui.activity.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import crazy.flashes.though.R;
import crazy.flashes.though.widget.shadow.ShadowLayout;

public class HistoryHintActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    public HistoryHintActivity target;

    /**
     * Kept so unbind can remove the start button's click listener.
     */
    public View startView;

    /**
     * iv_back has no field on the activity, so this is the only reference unbind has to it.
     */
    public View backView;

    @UiThread
    public HistoryHintActivity_ViewBinding(final HistoryHintActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_paper, "field 'tvTitle'", TextView.class);
        target.tvRecommendTime = Utils.findRequiredViewAsType(source, R.id.tv_recommend_time, "field 'tvRecommendTime'", TextView.class);
        target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
        // super_start is both a field and a click target. It is found once as a View, cast to
        // SuperButton for the field, and given the listener.
        view = Utils.findRequiredView(source, R.id.super_start, "field 'superStart' and method 'onViewClicked'");
        target.superStart = Utils.castView(view, R.id.super_start, "field 'superStart'", SuperButton.class);
        startView = view;
        // Forwards the clicked view so onViewClicked can tell start from back by id. The
        // debouncing base drops a repeat click that arrives before the earlier one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQuestionTypeText1 = Utils.findRequiredViewAsType(source, R.id.tv_question_type_text_1, "field 'tvQuestionTypeText1'", TextView.class);
        target.tvEachQuestionScore1 = Utils.findRequiredViewAsType(source, R.id.tv_each_question_score_1, "field 'tvEachQuestionScore1'", TextView.class);
        target.tvQuestionCount1 = Utils.findRequiredViewAsType(source, R.id.tv_question_count_1, "field 'tvQuestionCount1'", TextView.class);
        target.tvQuestionTypeText2 = Utils.findRequiredViewAsType(source, R.id.tv_question_type_text_2, "field 'tvQuestionTypeText2'", TextView.class);
        target.tvEachQuestionScore2 = Utils.findRequiredViewAsType(source, R.id.tv_each_question_score_2, "field 'tvEachQuestionScore2'", TextView.class);
        target.tvQuestionCount2 = Utils.findRequiredViewAsType(source, R.id.tv_question_count_2, "field 'tvQuestionCount2'", TextView.class);
        target.shadowLayoutIntent = Utils.findRequiredViewAsType(source, R.id.shadow_layout_intent, "field 'shadowLayoutIntent'", ShadowLayout.class);
        target.tvDescription1 = Utils.findRequiredViewAsType(source, R.id.tv_description_1, "field 'tvDescription1'", TextView.class);
        target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryHintActivity target = this.target;
        // A second call throws here rather than nulling the fields of an activity already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.tvTitle = null;
        target.tvRecommendTime = null;
        target.tvScoreTotal = null;
        target.superStart = null;
        target.tvQuestionTypeText1 = null;
        target.tvEachQuestionScore1 = null;
        target.tvQuestionCount1 = null;
        target.tvQuestionTypeText2 = null;
        target.tvEachQuestionScore2 = null;
        target.tvQuestionCount2 = null;
        target.shadowLayoutIntent = null;
        target.tvDescription1 = null;
        target.tvDescription2 = null;

        // Detaching the listeners drops their references to the activity along with the views.
        startView.setOnClickListener(null);
        startView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
