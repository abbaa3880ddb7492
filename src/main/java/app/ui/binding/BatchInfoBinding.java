/*
 * Builds a typed holder for the batch info fragment layout. This covers its name and code fields,
 * done button, code availability icon and spinner, date, category, course and subject rows, and an
 * included progress layout. inflate creates the tree and passes it to bind, which looks up
 * nineteen children by id in field order and hands them, with the LinearLayout root, to the
 * private constructor. The first id not found ends bind with a NullPointerException naming it, so
 * a partly filled binding is never built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.fragment_batch_info, with the views that its caller looks up.
 */
public final class BatchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final EditText etBatchCode;

  @NonNull
  public final EditText etBatchName;

  @NonNull
  public final ImageView ivBatchCodeAvailable;

  /**
   * Nested binding of the included progress layout; its children are reached through it, not
   * through this class.
   */
  @NonNull
  public final ProgressBarBinding layoutProgress;

  @NonNull
  public final LinearLayout llBatchCreateDate;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llSelectCategory;

  @NonNull
  public final LinearLayout llSelectCourse;

  @NonNull
  public final LinearLayout llSelectSubject;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final ProgressBar pbBatchCode;

  @NonNull
  public final TextView tvBatchCode;

  @NonNull
  public final TextView tvBatchCreateDate;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvSelectCourse;

  @NonNull
  public final TextView tvSelectSubject;

  /**
   * Only stores what bind found; being private, it leaves bind as the sole way to get an instance
   * with every view set.
   */
  private BatchInfoBinding(@NonNull LinearLayout rootView, @NonNull Button bDone, @NonNull EditText etBatchCode, @NonNull EditText etBatchName, @NonNull ImageView ivBatchCodeAvailable, @NonNull ProgressBarBinding layoutProgress, @NonNull LinearLayout llBatchCreateDate, @NonNull LinearLayout llCategory, @NonNull LinearLayout llCourse, @NonNull LinearLayout llSelectCategory, @NonNull LinearLayout llSelectCourse, @NonNull LinearLayout llSelectSubject, @NonNull LinearLayout llSubject, @NonNull ProgressBar pbBatchCode, @NonNull TextView tvBatchCode, @NonNull TextView tvBatchCreateDate, @NonNull TextView tvBatchName, @NonNull TextView tvSelectCategory, @NonNull TextView tvSelectCourse, @NonNull TextView tvSelectSubject) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.etBatchCode = etBatchCode;
    this.etBatchName = etBatchName;
    this.ivBatchCodeAvailable = ivBatchCodeAvailable;
    this.layoutProgress = layoutProgress;
    this.llBatchCreateDate = llBatchCreateDate;
    this.llCategory = llCategory;
    this.llCourse = llCourse;
    this.llSelectCategory = llSelectCategory;
    this.llSelectCourse = llSelectCourse;
    this.llSelectSubject = llSelectSubject;
    this.llSubject = llSubject;
    this.pbBatchCode = pbBatchCode;
    this.tvBatchCode = tvBatchCode;
    this.tvBatchCreateDate = tvBatchCreateDate;
    this.tvBatchName = tvBatchName;
    this.tvSelectCategory = tvSelectCategory;
    this.tvSelectCourse = tvSelectCourse;
    this.tvSelectSubject = tvSelectSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView keeps the parent's layout params while
   * bind runs on the new root; passing true with a null parent throws at addView.
   */
  @NonNull
  public static BatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_batch_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is what the error message needs
    // after a break.
    int id;
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.et_batch_code;
      EditText etBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (etBatchCode == null) {
        break missingId;
      }

      id = R.id.et_batch_name;
      EditText etBatchName = ViewBindings.findChildViewById(rootView, id);
      if (etBatchName == null) {
        break missingId;
      }

      id = R.id.iv_batch_code_available;
      ImageView ivBatchCodeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchCodeAvailable == null) {
        break missingId;
      }

      // The include is checked as a plain View before its nested bind, so a missing include is
      // reported by its own id.
      id = R.id.layout_progress;
      View layoutProgressView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressView == null) {
        break missingId;
      }
      // ProgressBarBinding.bind runs in the middle of the lookups, so anything it throws leaves
      // bind before the remaining rows are checked.
      ProgressBarBinding layoutProgress = ProgressBarBinding.bind(layoutProgressView);

      // From here the row containers are looked up in order; if both ll_category and ll_course are
      // absent, only ll_category is named.
      id = R.id.ll_batch_create_date;
      LinearLayout llBatchCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchCreateDate == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.ll_select_course;
      LinearLayout llSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCourse == null) {
        break missingId;
      }

      id = R.id.ll_select_subject;
      LinearLayout llSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSubject == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSubject == null) {
        break missingId;
      }

      // The availability spinner is checked after the row containers, so a layout missing both a
      // row and the spinner reports the row.
      id = R.id.pb_batch_code;
      ProgressBar pbBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (pbBatchCode == null) {
        break missingId;
      }

      id = R.id.tv_batch_code;
      TextView tvBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCode == null) {
        break missingId;
      }

      id = R.id.tv_batch_create_date;
      TextView tvBatchCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCreateDate == null) {
        break missingId;
      }

      // Lookups search only within this root, so the same id used in another layout, such as the
      // batch item, does not clash.
      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_select_category;
      TextView tvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tv_select_course;
      TextView tvSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourse == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      TextView tvSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type fails here with ClassCastException,
      // after all lookups have passed.
      return new BatchInfoBinding((LinearLayout) rootView, bDone, etBatchCode, etBatchName, ivBatchCodeAvailable, layoutProgress, llBatchCreateDate, llCategory, llCourse, llSelectCategory, llSelectCourse, llSelectSubject, llSubject, pbBatchCode, tvBatchCode, tvBatchCreateDate, tvBatchName, tvSelectCategory, tvSelectCourse, tvSelectSubject);
    }
    // Only reached after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
