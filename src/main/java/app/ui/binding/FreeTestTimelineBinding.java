/*
 * Wraps the views of the activity_free_test_timeline layout so callers use typed fields instead of
 * repeated id lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up twenty child ids in a fixed order, wraps the cl_test_info child in its own
 * TestInfoBinding, and then builds the instance through the constructor. If any lookup returns
 * null, bind stops there and throws a NullPointerException naming the missing id, so a partly
 * filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FreeTestTimelineBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's root, which bind casts from the View it was given; getRoot hands it back
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnSaveTestDetails;

  @NonNull
  public final ConstraintLayout clStudentAttempts;

  @NonNull
  public final ConstraintLayout clStudentAttemptsTimes;

  /**
   * This is not a View but a nested binding for the cl_test_info subtree, created in bind by
   * TestInfoBinding.bind. Its own views are reached through this object.
   */
  @NonNull
  public final TestInfoBinding clTestInfo;

  @NonNull
  public final CardView cvTestInfo;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final CardView llSaveTestDetails;

  @NonNull
  public final LinearLayout llTestAns1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvTestAns2;

  @NonNull
  public final TextView tvTestQues1;

  @NonNull
  public final TextView tvTestQues2;

  @NonNull
  public final TextView tvTestTime1;

  @NonNull
  public final TextView tvTestTime2;

  @NonNull
  public final TextView tvTestTo;

  /**
   * Kept as a plain View; bind applies no cast, so any view type carrying the view_divider_1 id is
   * accepted.
   */
  @NonNull
  public final View viewDivider1;

  public FreeTestTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnSaveTestDetails, @NonNull ConstraintLayout clStudentAttempts,
      @NonNull ConstraintLayout clStudentAttemptsTimes, @NonNull TestInfoBinding clTestInfo,
      @NonNull CardView cvTestInfo, @NonNull ImageView ivClock, @NonNull ImageView ivRepeat,
      @NonNull CardView llSaveTestDetails, @NonNull LinearLayout llTestAns1,
      @NonNull Toolbar toolbar, @NonNull TextView tvChange1, @NonNull TextView tvChange2,
      @NonNull TextView tvTestAns2, @NonNull TextView tvTestQues1, @NonNull TextView tvTestQues2,
      @NonNull TextView tvTestTime1, @NonNull TextView tvTestTime2, @NonNull TextView tvTestTo,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSaveTestDetails = btnSaveTestDetails;
    this.clStudentAttempts = clStudentAttempts;
    this.clStudentAttemptsTimes = clStudentAttemptsTimes;
    this.clTestInfo = clTestInfo;
    this.cvTestInfo = cvTestInfo;
    this.ivClock = ivClock;
    this.ivRepeat = ivRepeat;
    this.llSaveTestDetails = llSaveTestDetails;
    this.llTestAns1 = llTestAns1;
    this.toolbar = toolbar;
    this.tvChange1 = tvChange1;
    this.tvChange2 = tvChange2;
    this.tvTestAns2 = tvTestAns2;
    this.tvTestQues1 = tvTestQues1;
    this.tvTestQues2 = tvTestQues2;
    this.tvTestTime1 = tvTestTime1;
    this.tvTestTime2 = tvTestTime2;
    this.tvTestTo = tvTestTo;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the result
   * is not attached anywhere.
   */
  @NonNull
  public static FreeTestTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTestTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then search and cast the wrong view. The parent still
    // supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_free_test_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids, such as an already inflated
   * activity_free_test_timeline root. The root itself must be a ConstraintLayout for the final
   * cast.
   */
  @NonNull
  public static FreeTestTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block, leaving id at the failing lookup. For example, if
    // app_bar is found but btn_save_test_details is not, id still equals
    // R.id.btn_save_test_details when control reaches the exception code, and later ids are never
    // searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save_test_details;
      AppCompatButton btnSaveTestDetails = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTestDetails == null) {
        break missingId;
      }

      id = R.id.cl_student_attempts;
      ConstraintLayout clStudentAttempts = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clStudentAttempts == null) {
        break missingId;
      }

      id = R.id.cl_student_attempts_times;
      ConstraintLayout clStudentAttemptsTimes = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clStudentAttemptsTimes == null) {
        break missingId;
      }

      id = R.id.cl_test_info;
      // Looked up as a plain View because it is not stored directly; only the binding built from
      // it is kept.
      View clTestInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clTestInfo == null) {
        break missingId;
      }
      // Runs only after the null check above, so TestInfoBinding.bind always receives a found
      // view. Whatever that call throws propagates from here rather than through the missing id
      // path.
      TestInfoBinding binding_clTestInfo = TestInfoBinding.bind(clTestInfo);

      id = R.id.cv_test_info;
      CardView cvTestInfo = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvTestInfo == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_repeat;
      ImageView ivRepeat = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ll_save_test_details;
      CardView llSaveTestDetails = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llSaveTestDetails == null) {
        break missingId;
      }

      id = R.id.ll_test_ans_1;
      LinearLayout llTestAns1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTestAns1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change1;
      TextView tvChange1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
        break missingId;
      }

      id = R.id.tv_change2;
      TextView tvChange2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tv_test_ans2;
      TextView tvTestAns2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTestAns2 == null) {
        break missingId;
      }

      id = R.id.tv_test_ques1;
      TextView tvTestQues1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTestQues1 == null) {
        break missingId;
      }

      id = R.id.tv_test_ques2;
      TextView tvTestQues2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTestQues2 == null) {
        break missingId;
      }

      id = R.id.tv_test_time1;
      TextView tvTestTime1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime1 == null) {
        break missingId;
      }

      id = R.id.tv_test_time2;
      TextView tvTestTime2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime2 == null) {
        break missingId;
      }

      id = R.id.tv_test_to;
      TextView tvTestTo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTestTo == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast of rootView happens last, so a
      // root of the wrong type raises ClassCastException only after every child was found.
      return new FreeTestTimelineBinding((ConstraintLayout) rootView, appBar, btnSaveTestDetails,
          clStudentAttempts, clStudentAttemptsTimes, binding_clTestInfo, cvTestInfo, ivClock,
          ivRepeat, llSaveTestDetails, llTestAns1, toolbar, tvChange1, tvChange2, tvTestAns2,
          tvTestQues1, tvTestQues2, tvTestTime1, tvTestTime2, tvTestTo, viewDivider1);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message ends like ":id/toolbar" rather than with a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between this class and the layout fails here at bind time instead of later, when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
