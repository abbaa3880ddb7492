/*
 * Binds the named children of layout_student_feedback under a LinearLayout root: a button, a text
 * input, a close icon, a RatingBar, three TextViews and two containers. The three-argument inflate
 * builds the tree and passes it to bind. bind checks nine children in fixed order and throws a
 * NullPointerException naming the first absent id; otherwise it constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class StudentFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An AppCompatButton; activity_recommend_course's binding looks up the same id b_done as a plain
   * Button, but each binding searches only under its own root.
   */
  @NonNull
  public final AppCompatButton bDone;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivClose;

  /**
   * A RelativeLayout despite the ll prefix; the lookup in bind is assigned to this type, so a
   * different widget class at that id fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llFeedbackDoubt;

  /**
   * A child found by id, separate from rootView, which is the LinearLayout root itself.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDoubt;

  @NonNull
  public final TextView tvOverviewTitle;

  @NonNull
  public final TextView tvTopic;

  public StudentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton bDone,
      @NonNull EditText etFeedback, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llFeedbackDoubt, @NonNull LinearLayout llMain,
      @NonNull RatingBar ratingBar, @NonNull TextView tvDoubt, @NonNull TextView tvOverviewTitle,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.etFeedback = etFeedback;
    this.ivClose = ivClose;
    this.llFeedbackDoubt = llFeedbackDoubt;
    this.llMain = llMain;
    this.ratingBar = ratingBar;
    this.tvDoubt = tvDoubt;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent only if attachToParent is true; that
   * case needs a non-null parent.
   */
  @NonNull
  public static StudentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_student_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // id is declared outside the labeled block, so its value survives the break.
    missingId: {
      id = R.id.b_done;
      AppCompatButton bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_feedback_doubt;
      RelativeLayout llFeedbackDoubt = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackDoubt == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_doubt;
      TextView tvDoubt = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubt == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      TextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires a LinearLayout root.
      return new StudentFeedbackBinding((LinearLayout) rootView, bDone, etFeedback, ivClose,
          llFeedbackDoubt, llMain, ratingBar, tvDoubt, tvOverviewTitle, tvTopic);
    }
    // Example: if rating_bar is absent, the five earlier lookups pass, id stays R.id.rating_bar,
    // and the message names it; tv_doubt and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
