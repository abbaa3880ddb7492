/*
 * Holds direct references to the views of the fragment_polls layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and hands its root to bind, which checks twenty-nine
 * child ids in a fixed order. The first id not found ends the search with a NullPointerException
 * naming it; only a complete set reaches the constructor. The root fills both rootLayout and
 * rootContainer, so both refer to one object, the one getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class PollsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind passes this same object to
   * rootContainer too.
   */
  public final ConstraintLayout rootLayout;

  public final View bottomView1;

  public final View bottomView2;

  /**
   * Not looked up by id. bind fills it with the root view itself, so when built through bind it is
   * always the same object as rootLayout.
   */
  public final ConstraintLayout rootContainer;

  public final AppCompatImageView closeIv;

  public final ConstraintLayout constraintLayout;

  public final ImageView ivClose;

  public final ImageView ivEmptyPolls;

  public final TextView labelCorrectAnswers;

  public final TextView labelQuesAttempted;

  public final TextView labelWrongAnswers;

  /**
   * Guideline and Group are ConstraintLayout helper views that sit in the tree, so bind finds and
   * null-checks them like any other child.
   */
  public final Guideline leftGuide;

  public final LinearLayout llCorrectAnswers;

  public final LinearLayout llQuesAttempted;

  public final LinearLayout llTimerPortrait;

  public final LinearLayout llWrongAnswers;

  public final NestedScrollView mainLayout;

  public final Group maxGroup;

  public final ConstraintLayout noPoll;

  public final RecyclerView optionRv;

  public final AppCompatTextView questionTv;

  public final Guideline rightGuide;

  public final AppCompatTextView timerTv;

  public final AppCompatTextView titleTv;

  public final TextView tvName;

  public final TextView tvOptionMenuName;

  public final TextView tvTimerPortrait;

  public final TextView valueCorrectAnswers;

  public final TextView valueQuesAttempted;

  public final TextView valueWrongAnswers;

  public final View view3;

  /**
   * Assigns the thirty-one references in parameter order, with no checks. Many parameters share a
   * type, so swapping two TextView arguments still compiles but silently mislabels fields.
   */
  public PollsBinding(ConstraintLayout rootLayout, View bottomView1,
      View bottomView2, ConstraintLayout rootContainer,
      AppCompatImageView closeIv, ConstraintLayout constraintLayout,
      ImageView ivClose, ImageView ivEmptyPolls,
      TextView labelCorrectAnswers, TextView labelQuesAttempted,
      TextView labelWrongAnswers, Guideline leftGuide,
      LinearLayout llCorrectAnswers, LinearLayout llQuesAttempted,
      LinearLayout llTimerPortrait, LinearLayout llWrongAnswers,
      NestedScrollView mainLayout, Group maxGroup,
      ConstraintLayout noPoll, RecyclerView optionRv,
      AppCompatTextView questionTv, Guideline rightGuide,
      AppCompatTextView timerTv, AppCompatTextView titleTv, TextView tvName,
      TextView tvOptionMenuName, TextView tvTimerPortrait,
      TextView valueCorrectAnswers, TextView valueQuesAttempted,
      TextView valueWrongAnswers, View view3) {
    this.rootLayout = rootLayout;
    this.bottomView1 = bottomView1;
    this.bottomView2 = bottomView2;
    this.rootContainer = rootContainer;
    this.closeIv = closeIv;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.ivEmptyPolls = ivEmptyPolls;
    this.labelCorrectAnswers = labelCorrectAnswers;
    this.labelQuesAttempted = labelQuesAttempted;
    this.labelWrongAnswers = labelWrongAnswers;
    this.leftGuide = leftGuide;
    this.llCorrectAnswers = llCorrectAnswers;
    this.llQuesAttempted = llQuesAttempted;
    this.llTimerPortrait = llTimerPortrait;
    this.llWrongAnswers = llWrongAnswers;
    this.mainLayout = mainLayout;
    this.maxGroup = maxGroup;
    this.noPoll = noPoll;
    this.optionRv = optionRv;
    this.questionTv = questionTv;
    this.rightGuide = rightGuide;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
    this.tvName = tvName;
    this.tvOptionMenuName = tvOptionMenuName;
    this.tvTimerPortrait = tvTimerPortrait;
    this.valueCorrectAnswers = valueCorrectAnswers;
    this.valueQuesAttempted = valueQuesAttempted;
    this.valueWrongAnswers = valueWrongAnswers;
    this.view3 = view3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static PollsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent. A
    // non-null parent only supplies layout params, and the explicit addView below does the
    // attaching. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PollsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with its id still set, which skips the constructor. Lookups run
    // in this fixed order, so when several ids are absent only the earliest is reported. For
    // example, if both ivClose and view3 are absent, id equals R.id.ivClose when the block exits.
    missingId: {
      id = R.id.bottomView1;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so an
      // id placed on the root would never match here.
      View bottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView1 == null) {
        break missingId;
      }

      id = R.id.bottomView2;
      View bottomView2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView2 == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than at construction. A root that is not a
      // ConstraintLayout throws ClassCastException after bottomView1 and bottomView2 are found but
      // before close_iv is checked, so ids missing later in the order go unreported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmptyPolls;
      ImageView ivEmptyPolls = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPolls == null) {
        break missingId;
      }

      id = R.id.labelCorrectAnswers;
      TextView labelCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (labelCorrectAnswers == null) {
        break missingId;
      }

      id = R.id.labelQuesAttempted;
      TextView labelQuesAttempted = ViewBindings.findChildViewById(rootView, id);
      if (labelQuesAttempted == null) {
        break missingId;
      }

      id = R.id.labelWrongAnswers;
      TextView labelWrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (labelWrongAnswers == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.llCorrectAnswers;
      LinearLayout llCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectAnswers == null) {
        break missingId;
      }

      id = R.id.llQuesAttempted;
      LinearLayout llQuesAttempted = ViewBindings.findChildViewById(rootView, id);
      if (llQuesAttempted == null) {
        break missingId;
      }

      id = R.id.llTimerPortrait;
      LinearLayout llTimerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (llTimerPortrait == null) {
        break missingId;
      }

      id = R.id.llWrongAnswers;
      LinearLayout llWrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llWrongAnswers == null) {
        break missingId;
      }

      id = R.id.main_layout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.max_group;
      Group maxGroup = ViewBindings.findChildViewById(rootView, id);
      if (maxGroup == null) {
        break missingId;
      }

      id = R.id.noPoll;
      ConstraintLayout noPoll = ViewBindings.findChildViewById(rootView, id);
      if (noPoll == null) {
        break missingId;
      }

      id = R.id.option_rv;
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.question_tv;
      AppCompatTextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      AppCompatTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOptionMenuName;
      TextView tvOptionMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuName == null) {
        break missingId;
      }

      id = R.id.tvTimerPortrait;
      TextView tvTimerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerPortrait == null) {
        break missingId;
      }

      id = R.id.valueCorrectAnswers;
      TextView valueCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (valueCorrectAnswers == null) {
        break missingId;
      }

      id = R.id.valueQuesAttempted;
      TextView valueQuesAttempted = ViewBindings.findChildViewById(rootView, id);
      if (valueQuesAttempted == null) {
        break missingId;
      }

      id = R.id.valueWrongAnswers;
      TextView valueWrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (valueWrongAnswers == null) {
        break missingId;
      }

      // view3 is the last lookup, so passing this check means all twenty-nine ids were found.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one made for rootContainer, which has already
      // succeeded, so it cannot fail here.
      return new PollsBinding((ConstraintLayout) rootView, bottomView1, bottomView2, rootContainer,
          closeIv, constraintLayout, ivClose, ivEmptyPolls, labelCorrectAnswers,
          labelQuesAttempted, labelWrongAnswers, leftGuide, llCorrectAnswers, llQuesAttempted,
          llTimerPortrait, llWrongAnswers, mainLayout, maxGroup, noPoll, optionRv, questionTv,
          rightGuide, timerTv, titleTv, tvName, tvOptionMenuName, tvTimerPortrait,
          valueCorrectAnswers, valueQuesAttempted, valueWrongAnswers, view3);
    }
    // Reached only via break. getResourceName turns the id of the failing lookup into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same NullPointerException type, so a caller that catches it
    // can tell which view was missing only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
