/*
 * Binds the fragment_test_type layout. Its RelativeLayout root holds three radio buttons, a name
 * field, a done button and an included progress-bar layout wrapped in ProgressBarBinding. inflate
 * creates the hierarchy and passes the root to bind. bind looks up each id in a fixed order, binds
 * the include through ProgressBarBinding.bind, and returns the filled holder. If any lookup
 * returns null, bind throws naming that id, and the later ids are never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class TestTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bDone;

  /**
   * classTest, onlineTest and practiceTest are held as separate fields. Nothing in this class
   * groups them or reports which one is checked.
   */
  @NonNull
  public final RadioButton classTest;

  /**
   * Nested binding for the included progress-bar layout. Its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ProgressBarBinding commonProgressbarLayout;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivStudentsTest;

  @NonNull
  public final LinearLayout llAssignTo;

  @NonNull
  public final LinearLayout llAssignToStudents;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPracticeTestNew;

  @NonNull
  public final ImageView newTagPracticeTest;

  @NonNull
  public final RadioButton onlineTest;

  @NonNull
  public final RadioButton practiceTest;

  @NonNull
  public final TextView tvPracticeTestNew;

  @NonNull
  public final TextView tvStudentTest1;

  @NonNull
  public final TextView tvStudentTestCount;

  @NonNull
  public final TextView tvTestNameLabel;

  /**
   * Stores each argument in the field of the same name. It runs no lookups, so every view must
   * already be found, as bind does before calling it.
   */
  public TestTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull RadioButton classTest, @NonNull ProgressBarBinding commonProgressbarLayout,
      @NonNull EditText etName, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivStudentsTest, @NonNull LinearLayout llAssignTo,
      @NonNull LinearLayout llAssignToStudents, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPracticeTestNew,
      @NonNull ImageView newTagPracticeTest, @NonNull RadioButton onlineTest,
      @NonNull RadioButton practiceTest, @NonNull TextView tvPracticeTestNew,
      @NonNull TextView tvStudentTest1, @NonNull TextView tvStudentTestCount,
      @NonNull TextView tvTestNameLabel) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.classTest = classTest;
    this.commonProgressbarLayout = commonProgressbarLayout;
    this.etName = etName;
    this.frameLayout = frameLayout;
    this.ivStudentsTest = ivStudentsTest;
    this.llAssignTo = llAssignTo;
    this.llAssignToStudents = llAssignToStudents;
    this.llBtnDone = llBtnDone;
    this.llName = llName;
    this.llPracticeTestNew = llPracticeTestNew;
    this.newTagPracticeTest = newTagPracticeTest;
    this.onlineTest = onlineTest;
    this.practiceTest = practiceTest;
    this.tvPracticeTestNew = tvPracticeTestNew;
    this.tvStudentTest1 = tvStudentTest1;
    this.tvStudentTestCount = tvStudentTestCount;
    this.tvTestNameLabel = tvTestNameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires an explicit parent argument, which may be null only with attachToParent false. Unless
   * attachToParent adds the root, the parent only shapes the root's layout parameters.
   */
  @NonNull
  public static TestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTypeBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if b_done and et_name are both
      // missing, the error names b_done.
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.classTest;
      RadioButton classTest = ViewBindings.findChildViewById(rootView, id);
      if (classTest == null) {
        break missingId;
      }

      // Only the presence of this id is checked here. Binding the include's contents is left to
      // ProgressBarBinding.bind.
      id = R.id.common_progressbar_layout;
      View commonProgressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonProgressbarLayout == null) {
        break missingId;
      }
      // Called before et_name and the later ids are checked, so whatever ProgressBarBinding.bind
      // does with this view happens before those lookups.
      ProgressBarBinding binding_commonProgressbarLayout = ProgressBarBinding.bind(commonProgressbarLayout);

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_students_test;
      ImageView ivStudentsTest = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentsTest == null) {
        break missingId;
      }

      id = R.id.ll_assign_to;
      LinearLayout llAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (llAssignTo == null) {
        break missingId;
      }

      id = R.id.ll_assign_to_students;
      LinearLayout llAssignToStudents = ViewBindings.findChildViewById(rootView, id);
      if (llAssignToStudents == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPracticeTestNew;
      LinearLayout llPracticeTestNew = ViewBindings.findChildViewById(rootView, id);
      if (llPracticeTestNew == null) {
        break missingId;
      }

      id = R.id.newTagPracticeTest;
      ImageView newTagPracticeTest = ViewBindings.findChildViewById(rootView, id);
      if (newTagPracticeTest == null) {
        break missingId;
      }

      id = R.id.onlineTest;
      RadioButton onlineTest = ViewBindings.findChildViewById(rootView, id);
      if (onlineTest == null) {
        break missingId;
      }

      id = R.id.practiceTest;
      RadioButton practiceTest = ViewBindings.findChildViewById(rootView, id);
      if (practiceTest == null) {
        break missingId;
      }

      id = R.id.tvPracticeTestNew;
      TextView tvPracticeTestNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTestNew == null) {
        break missingId;
      }

      // tv_student_test_1 and the ids after it are only checked once every earlier view has been
      // found.
      id = R.id.tv_student_test_1;
      TextView tvStudentTest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentTest1 == null) {
        break missingId;
      }

      id = R.id.tv_student_test_count;
      TextView tvStudentTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentTestCount == null) {
        break missingId;
      }

      id = R.id.tv_test_name_label;
      TextView tvTestNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNameLabel == null) {
        break missingId;
      }

      // Passes the wrapper for the include, not the raw View. The cast requires the root of the
      // layout to be a RelativeLayout.
      return new TestTypeBinding((RelativeLayout) rootView, bDone, classTest,
          binding_commonProgressbarLayout, etName, frameLayout, ivStudentsTest, llAssignTo,
          llAssignToStudents, llBtnDone, llName, llPracticeTestNew, newTagPracticeTest, onlineTest,
          practiceTest, tvPracticeTestNew, tvStudentTest1, tvStudentTestCount, tvTestNameLabel);
    }
    // Turns the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name. The message never lists more than one
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
