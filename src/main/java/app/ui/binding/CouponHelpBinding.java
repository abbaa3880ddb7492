/*
 * Binds the coupon_help layout, whose root is a RelativeLayout, to typed fields for a toolbar and
 * title, a heading and description, a video help card, and a four-step help list. Each step in
 * that list has a row, an info block, a label, and up and down arrow buttons. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves all twenty-six children
 * by id and throws on the first one missing; otherwise it builds the binding through the
 * constructor. The fields are final, so one instance always refers to the tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponHelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout llStepFour;

  @NonNull
  public final LinearLayout llStepFourInfo;

  /**
   * Each step N has a row (llStepN) and a separate info block (llStepNInfo); they are paired only
   * by name, since this class sets no visibility, listeners or state on either.
   */
  @NonNull
  public final LinearLayout llStepOne;

  @NonNull
  public final LinearLayout llStepOneInfo;

  @NonNull
  public final LinearLayout llStepThree;

  @NonNull
  public final LinearLayout llStepThreeInfo;

  @NonNull
  public final LinearLayout llStepTwo;

  @NonNull
  public final LinearLayout llStepTwoInfo;

  @NonNull
  public final TextView stepFour;

  /**
   * The up and down arrows of every step are separate required views, and this class does nothing
   * to switch between them.
   */
  @NonNull
  public final ImageButton stepFourArrowDown;

  @NonNull
  public final ImageButton stepFourArrowUp;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final ImageButton stepOneArrowDown;

  @NonNull
  public final ImageButton stepOneArrowUp;

  @NonNull
  public final TextView stepThree;

  @NonNull
  public final ImageButton stepThreeArrowDown;

  @NonNull
  public final ImageButton stepThreeArrowUp;

  @NonNull
  public final TextView stepTwo;

  @NonNull
  public final ImageButton stepTwoArrowDown;

  @NonNull
  public final ImageButton stepTwoArrowUp;

  @NonNull
  public final LinearLayout stepsHelp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is filled from the id videoHelp, not from an id matching its name, so renaming the
   * field does not change which view is looked up.
   */
  @NonNull
  public final CardView videoHelpCard;

  /**
   * Arguments are matched by position, and many share a type: six TextView, eight ImageButton and
   * nine LinearLayout parameters. A swapped argument in bind would still compile and silently bind
   * the wrong view.
   */
  public CouponHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView description, @NonNull TextView heading,
      @NonNull LinearLayout llStepFour, @NonNull LinearLayout llStepFourInfo,
      @NonNull LinearLayout llStepOne, @NonNull LinearLayout llStepOneInfo,
      @NonNull LinearLayout llStepThree, @NonNull LinearLayout llStepThreeInfo,
      @NonNull LinearLayout llStepTwo, @NonNull LinearLayout llStepTwoInfo,
      @NonNull TextView stepFour, @NonNull ImageButton stepFourArrowDown,
      @NonNull ImageButton stepFourArrowUp, @NonNull TextView stepOne,
      @NonNull ImageButton stepOneArrowDown, @NonNull ImageButton stepOneArrowUp,
      @NonNull TextView stepThree, @NonNull ImageButton stepThreeArrowDown,
      @NonNull ImageButton stepThreeArrowUp, @NonNull TextView stepTwo,
      @NonNull ImageButton stepTwoArrowDown, @NonNull ImageButton stepTwoArrowUp,
      @NonNull LinearLayout stepsHelp, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull CardView videoHelpCard) {
    this.rootView = rootView;
    this.description = description;
    this.heading = heading;
    this.llStepFour = llStepFour;
    this.llStepFourInfo = llStepFourInfo;
    this.llStepOne = llStepOne;
    this.llStepOneInfo = llStepOneInfo;
    this.llStepThree = llStepThree;
    this.llStepThreeInfo = llStepThreeInfo;
    this.llStepTwo = llStepTwo;
    this.llStepTwoInfo = llStepTwoInfo;
    this.stepFour = stepFour;
    this.stepFourArrowDown = stepFourArrowDown;
    this.stepFourArrowUp = stepFourArrowUp;
    this.stepOne = stepOne;
    this.stepOneArrowDown = stepOneArrowDown;
    this.stepOneArrowUp = stepOneArrowUp;
    this.stepThree = stepThree;
    this.stepThreeArrowDown = stepThreeArrowDown;
    this.stepThreeArrowUp = stepThreeArrowUp;
    this.stepTwo = stepTwo;
    this.stepTwoArrowDown = stepTwoArrowDown;
    this.stepTwoArrowUp = stepTwoArrowUp;
    this.stepsHelp = stepsHelp;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoHelpCard = videoHelpCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent, so the inflated root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static CouponHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps root as the layout's own root.
    // With true, inflate would return the parent instead, and bind would search from, and cast,
    // the wrong view.
    View root = inflater.inflate(R.layout.coupon_help, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so the error names the first absent id in that order: if both
   * stepOne and toolbar are missing, only stepOne is reported.
   */
  @NonNull
  public static CouponHelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.description;
      // description must be an AppCompatTextView; a view with this id of any other class makes
      // this cast throw ClassCastException instead of the missing-view error.
      AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The eight step rows and info blocks are checked in the order Four, One, Three, Two, not in
      // step order. That order decides which id is named when several of them are missing.
      id = R.id.ll_stepFour;
      LinearLayout llStepFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepFour == null) {
        break missingId;
      }

      id = R.id.ll_stepFourInfo;
      LinearLayout llStepFourInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepFourInfo == null) {
        break missingId;
      }

      id = R.id.ll_stepOne;
      LinearLayout llStepOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepOne == null) {
        break missingId;
      }

      id = R.id.ll_stepOneInfo;
      LinearLayout llStepOneInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepOneInfo == null) {
        break missingId;
      }

      id = R.id.ll_stepThree;
      LinearLayout llStepThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.ll_stepThreeInfo;
      LinearLayout llStepThreeInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepThreeInfo == null) {
        break missingId;
      }

      id = R.id.ll_stepTwo;
      LinearLayout llStepTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepTwo == null) {
        break missingId;
      }

      id = R.id.ll_stepTwoInfo;
      LinearLayout llStepTwoInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepTwoInfo == null) {
        break missingId;
      }

      id = R.id.stepFour;
      TextView stepFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.stepFourArrowDown;
      ImageButton stepFourArrowDown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stepFourArrowDown == null) {
        break missingId;
      }

      id = R.id.stepFourArrowUp;
      ImageButton stepFourArrowUp = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stepFourArrowUp == null) {
        break missingId;
      }

      id = R.id.stepOne;
      TextView stepOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepOneArrowDown;
      ImageButton stepOneArrowDown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowDown == null) {
        break missingId;
      }

      id = R.id.stepOneArrowUp;
      ImageButton stepOneArrowUp = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowUp == null) {
        break missingId;
      }

      id = R.id.stepThree;
      TextView stepThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepThreeArrowDown;
      ImageButton stepThreeArrowDown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stepThreeArrowDown == null) {
        break missingId;
      }

      id = R.id.stepThreeArrowUp;
      ImageButton stepThreeArrowUp = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stepThreeArrowUp == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      TextView stepTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.stepTwoArrowDown;
      ImageButton stepTwoArrowDown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stepTwoArrowDown == null) {
        break missingId;
      }

      id = R.id.stepTwoArrowUp;
      ImageButton stepTwoArrowUp = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stepTwoArrowUp == null) {
        break missingId;
      }

      id = R.id.stepsHelp;
      LinearLayout stepsHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepsHelp == null) {
        break missingId;
      }

      // Every lookup searches under this binding's own rootView, so ids such as toolbar and
      // tv_title that other layouts also use cannot pick up views from another tree.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoHelp;
      CardView videoHelpCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (videoHelpCard == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here even though all twenty-six children were found.
      return new CouponHelpBinding((RelativeLayout) rootView, description, heading, llStepFour,
          llStepFourInfo, llStepOne, llStepOneInfo, llStepThree, llStepThreeInfo, llStepTwo,
          llStepTwoInfo, stepFour, stepFourArrowDown, stepFourArrowUp, stepOne, stepOneArrowDown,
          stepOneArrowUp, stepThree, stepThreeArrowDown, stepThreeArrowUp, stepTwo, stepTwoArrowDown,
          stepTwoArrowUp, stepsHelp, toolbar, tvTitle, videoHelpCard);
    }
    // Reached only through a break, with id holding the failed lookup; if stepTwoArrowUp is the
    // first absent view, the message ends in id/stepTwoArrowUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
