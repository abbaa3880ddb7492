/*
 * Builds a typed holder for the batch list item layout. inflate creates the tree and passes it to
 * bind, which finds the name and label texts, and the student strip with three avatar images and a
 * count. It also finds the add-students and join-requests texts and the included footer, then
 * hands them all, with the LinearLayout root, to the private constructor. Any id not found stops
 * bind with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.item_batch; it holds the views that its callers use.
 */
public final class BatchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final LinearLayout layoutStudentList;

  /**
   * Exactly three image slots exist; the binding keeps no collection of them, so callers address
   * each by its own field.
   */
  @NonNull
  public final ImageView ivStudentOne;

  @NonNull
  public final ImageView ivStudentTwo;

  @NonNull
  public final ImageView ivStudentThree;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvAddStudents;

  @NonNull
  public final TextView tvJoinRequests;

  /**
   * Nested binding of the included footer, so the footer's own views are reached through it.
   */
  @NonNull
  public final CommonFooterBinding bottomStrip;

  private BatchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBatchName, @NonNull TextView tvLabel, @NonNull LinearLayout layoutStudentList, @NonNull ImageView ivStudentOne, @NonNull ImageView ivStudentTwo, @NonNull ImageView ivStudentThree, @NonNull TextView tvStudentCount, @NonNull TextView tvAddStudents, @NonNull TextView tvJoinRequests, @NonNull CommonFooterBinding bottomStrip) {
    this.rootView = rootView;
    this.tvBatchName = tvBatchName;
    this.tvLabel = tvLabel;
    this.layoutStudentList = layoutStudentList;
    this.ivStudentOne = ivStudentOne;
    this.ivStudentTwo = ivStudentTwo;
    this.ivStudentThree = ivStudentThree;
    this.tvStudentCount = tvStudentCount;
    this.tvAddStudents = tvAddStudents;
    this.tvJoinRequests = tvJoinRequests;
    this.bottomStrip = bottomStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, so the failure path can name the first missing view; lookups
    // follow field order.
    int id;
    missingId: {
      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.layout_student_list;
      LinearLayout layoutStudentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentList == null) {
        break missingId;
      }

      // The three images are checked one by one; if only iv_student_two is absent, the message
      // names it, since the first image was found.
      id = R.id.iv_student_one;
      ImageView ivStudentOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentOne == null) {
        break missingId;
      }

      id = R.id.iv_student_two;
      ImageView ivStudentTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentTwo == null) {
        break missingId;
      }

      id = R.id.iv_student_three;
      ImageView ivStudentThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentThree == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_add_students;
      TextView tvAddStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStudents == null) {
        break missingId;
      }

      id = R.id.tv_join_requests;
      TextView tvJoinRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequests == null) {
        break missingId;
      }

      id = R.id.bottom_strip;
      // The footer include is first found as a plain View, so its absence is reported by its own
      // id rather than failing inside the nested bind.
      View bottomStrip = ViewBindings.findChildViewById(rootView, id);
      if (bottomStrip == null) {
        break missingId;
      }
      // The last lookup; any exception from CommonFooterBinding.bind is not caught here and leaves
      // this method.
      CommonFooterBinding binding_bottomStrip = CommonFooterBinding.bind(bottomStrip);

      // The cast needs a LinearLayout root; any other root fails here with ClassCastException.
      return new BatchItemBinding((LinearLayout) rootView, tvBatchName, tvLabel, layoutStudentList, ivStudentOne, ivStudentTwo, ivStudentThree, tvStudentCount, tvAddStudents, tvJoinRequests, binding_bottomStrip);
    }
    // getResourceName turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
