/*
 * Binds one inflated instance of the item_batch_test layout, whose root must be a LinearLayout, to
 * typed fields for seventeen children; one of these is itself a nested binding. inflate creates
 * the view tree and then defers to bind, and bind can also be called on a root inflated elsewhere.
 * bind checks each child id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, so every field of a returned instance is filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class BatchTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAttemptTest;

  /**
   * Not a view but a PlainViewBinding built from the child with id common_layout_footer_gray.
   * Views inside the footer are reached through this object, not through fields of this class.
   */
  @NonNull
  public final PlainViewBinding commonFooter;

  @NonNull
  public final LinearLayout llAttemptTestContainer;

  @NonNull
  public final LinearLayout llHeaderText;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llMarks;

  @NonNull
  public final LinearLayout llOfflineLabel;

  @NonNull
  public final LinearLayout llOnlineLabel;

  @NonNull
  public final LinearLayout llPracticeLabel;

  @NonNull
  public final TextView tvAssigneeName;

  @NonNull
  public final TextView tvAttemptsLeft;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvMarksObtained;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTotalMarks;

  /**
   * Stores its arguments by position, without checks. Several share the type LinearLayout or
   * TextView, so a swapped pair still compiles and silently binds the wrong view to a field.
   */
  public BatchTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnAttemptTest,
      @NonNull PlainViewBinding commonFooter, @NonNull LinearLayout llAttemptTestContainer,
      @NonNull LinearLayout llHeaderText, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llMarks, @NonNull LinearLayout llOfflineLabel,
      @NonNull LinearLayout llOnlineLabel, @NonNull LinearLayout llPracticeLabel,
      @NonNull TextView tvAssigneeName, @NonNull TextView tvAttemptsLeft,
      @NonNull TextView tvHeaderText, @NonNull TextView tvMarksObtained,
      @NonNull TextView tvTestDate, @NonNull TextView tvTestName, @NonNull TextView tvTestTime,
      @NonNull TextView tvTotalMarks) {
    this.rootView = rootView;
    this.btnAttemptTest = btnAttemptTest;
    this.commonFooter = commonFooter;
    this.llAttemptTestContainer = llAttemptTestContainer;
    this.llHeaderText = llHeaderText;
    this.llItem = llItem;
    this.llMarks = llMarks;
    this.llOfflineLabel = llOfflineLabel;
    this.llOnlineLabel = llOnlineLabel;
    this.llPracticeLabel = llPracticeLabel;
    this.tvAssigneeName = tvAssigneeName;
    this.tvAttemptsLeft = tvAttemptsLeft;
    this.tvHeaderText = tvHeaderText;
    this.tvMarksObtained = tvMarksObtained;
    this.tvTestDate = tvTestDate;
    this.tvTestName = tvTestName;
    this.tvTestTime = tvTestTime;
    this.tvTotalMarks = tvTotalMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_batch_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress so the code after this block can name whichever one failed.
    // The return at the block's end runs only when no break fired.
    missingId: {
      id = R.id.btnAttemptTest;
      // The found view is cast to Button on assignment. A view with this id but of another class
      // throws ClassCastException instead of being reported as missing.
      Button btnAttemptTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAttemptTest == null) {
        break missingId;
      }

      id = R.id.common_layout_footer_gray;
      // Only the footer's own root id is checked here, as a plain View. Lookups inside the footer
      // are left to PlainViewBinding.bind, which is called on the next line only after this id was
      // found.
      View commonLayoutFooterGray = ViewBindings.findChildViewById(rootView, id);
      if (commonLayoutFooterGray == null) {
        break missingId;
      }
      PlainViewBinding commonFooter = PlainViewBinding.bind(commonLayoutFooterGray);

      id = R.id.llAttemptTestContainer;
      LinearLayout llAttemptTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptTestContainer == null) {
        break missingId;
      }

      id = R.id.ll_header_text;
      LinearLayout llHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderText == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_marks;
      LinearLayout llMarks = ViewBindings.findChildViewById(rootView, id);
      if (llMarks == null) {
        break missingId;
      }

      id = R.id.ll_offline_label;
      LinearLayout llOfflineLabel = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineLabel == null) {
        break missingId;
      }

      id = R.id.ll_online_label;
      LinearLayout llOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineLabel == null) {
        break missingId;
      }

      id = R.id.ll_practice_label;
      LinearLayout llPracticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPracticeLabel == null) {
        break missingId;
      }

      id = R.id.tv_assignee_name;
      TextView tvAssigneeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeName == null) {
        break missingId;
      }

      id = R.id.tvAttemptsLeft;
      TextView tvAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_marks_obtained;
      TextView tvMarksObtained = ViewBindings.findChildViewById(rootView, id);
      if (tvMarksObtained == null) {
        break missingId;
      }

      id = R.id.tv_test_date;
      TextView tvTestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_total_marks;
      TextView tvTotalMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarks == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A wrong root type therefore
      // shows up as ClassCastException, while missing children are reported first.
      return new BatchTestBinding((LinearLayout) rootView, btnAttemptTest, commonFooter,
          llAttemptTestContainer, llHeaderText, llItem, llMarks, llOfflineLabel, llOnlineLabel,
          llPracticeLabel, tvAssigneeName, tvAttemptsLeft, tvHeaderText, tvMarksObtained,
          tvTestDate, tvTestName, tvTestTime, tvTotalMarks);
    }
    // Rebuilds the readable name of the failed id in package:id/entry form. For example, if
    // tv_test_date is absent the message ends in id/tv_test_date, and later missing ids such as
    // tv_total_marks go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
