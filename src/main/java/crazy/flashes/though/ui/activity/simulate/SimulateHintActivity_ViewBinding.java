/*
 * Binds SimulateHintActivity to its layout. The constructor looks up each view by id, casts it and
 * stores it in the activity's fields. It also gives the start button and the back view click
 * listeners that call onViewClicked. The target and both clickable views are kept, so unbind can
 * clear every field and detach both listeners; after that the binding can't be used again.
 */
package crazy.flashes.though.ui.activity.simulate;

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

public class SimulateHintActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the bindings as cleared.
   */
  public SimulateHintActivity target;

  public View superStartView;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for the back view.
   */
  public View backView;

  @UiThread
  public SimulateHintActivity_ViewBinding(final SimulateHintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here during binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRecommendTime = Utils.findRequiredViewAsType(source, R.id.tvRecommendTime, "field 'tvRecommendTime'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tvScoreTotal, "field 'tvScoreTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.superStart, "field 'superStart' and method 'onViewClicked'");
    target.superStart = Utils.castView(view, R.id.superStart, "field 'superStart'", SuperButton.class);
    superStartView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQuestionTypeText1 = Utils.findRequiredViewAsType(source, R.id.tvQuestionTypeText1, "field 'tvQuestionTypeText1'", TextView.class);
    target.tvEachQuestionScore1 = Utils.findRequiredViewAsType(source, R.id.tvEachQuestionScore1, "field 'tvEachQuestionScore1'", TextView.class);
    target.tvQuestionCount1 = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount1, "field 'tvQuestionCount1'", TextView.class);
    target.tvQuestionTypeText2 = Utils.findRequiredViewAsType(source, R.id.tvQuestionTypeText2, "field 'tvQuestionTypeText2'", TextView.class);
    target.tvEachQuestionScore2 = Utils.findRequiredViewAsType(source, R.id.tvEachQuestionScore2, "field 'tvEachQuestionScore2'", TextView.class);
    target.tvQuestionCount2 = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount2, "field 'tvQuestionCount2'", TextView.class);
    target.shadowLayoutIntent = Utils.findRequiredViewAsType(source, R.id.shadowLayoutIntent, "field 'shadowLayoutIntent'", ShadowLayout.class);
    target.tvDescription1 = Utils.findRequiredViewAsType(source, R.id.tvDescription1, "field 'tvDescription1'", TextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tvDescription2, "field 'tvDescription2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulateHintActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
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

    // Removing the listeners drops the anonymous classes that hold the activity.
    superStartView.setOnClickListener(null);
    superStartView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
