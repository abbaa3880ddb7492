/*
 * Gives typed access to the views of the practice test question paper layout, so callers use final
 * fields instead of id lookups. inflate builds the tree from that layout and hands the root to
 * bind. bind looks up each required child in a fixed order and either builds the binding from all
 * of them or throws, naming the first id it could not find. The root must be a ConstraintLayout.
 * Once built, an instance only holds references and does no work of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class PracticeTestQuestionPaperBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout, and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * addButton and disableAddButton are separate views with separate ids. Both must exist in the
   * layout, or bind fails.
   */
  @NonNull
  public final TextView addButton;

  /**
   * addFiles and disableAddFiles are likewise two distinct ConstraintLayout children, both of them
   * required.
   */
  @NonNull
  public final ConstraintLayout addFiles;

  @NonNull
  public final TextView bDone;

  @NonNull
  public final ConstraintLayout clDocsListContainer;

  /**
   * Both collapsing buttons, hide and show, are required views. The binding holds both no matter
   * which one is visible.
   */
  @NonNull
  public final ImageView collapsingButtonHide;

  @NonNull
  public final ImageView collapsingButtonShow;

  @NonNull
  public final TextView correctMarksError;

  @NonNull
  public final TextView disableAddButton;

  @NonNull
  public final ConstraintLayout disableAddFiles;

  /**
   * One of three EditText fields in this binding, with etInCorrectMarks and noOfQue. Each is found
   * by an id spelled the same as its field.
   */
  @NonNull
  public final EditText etCorrectMarks;

  @NonNull
  public final EditText etInCorrectMarks;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llCorrectMarks;

  @NonNull
  public final LinearLayout llInCorrectMarks;

  @NonNull
  public final LinearLayout llMaxMarks;

  @NonNull
  public final LinearLayout llNoOfQuestions;

  @NonNull
  public final EditText noOfQue;

  @NonNull
  public final TextView noQueError;

  @NonNull
  public final RecyclerView rvAttachmentList;

  /**
   * Seven fields here are typed AppCompatTextView, while tvSetMaxMarks is a plain TextView. The
   * layout must declare views that can be cast to these exact types, or the typed assignment in
   * bind fails.
   */
  @NonNull
  public final AppCompatTextView tvCorrectMarks;

  @NonNull
  public final AppCompatTextView tvHeadingFileCount;

  @NonNull
  public final AppCompatTextView tvInCorrectMarks;

  @NonNull
  public final AppCompatTextView tvMarkingScheme;

  @NonNull
  public final AppCompatTextView tvMaxMarks;

  @NonNull
  public final AppCompatTextView tvNoOfQuestions;

  @NonNull
  public final TextView tvSetMaxMarks;

  @NonNull
  public final AppCompatTextView tvUserHintMessage;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewSeparator;

  public PracticeTestQuestionPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull ConstraintLayout addFiles, @NonNull TextView bDone,
      @NonNull ConstraintLayout clDocsListContainer, @NonNull ImageView collapsingButtonHide,
      @NonNull ImageView collapsingButtonShow, @NonNull TextView correctMarksError,
      @NonNull TextView disableAddButton, @NonNull ConstraintLayout disableAddFiles,
      @NonNull EditText etCorrectMarks, @NonNull EditText etInCorrectMarks,
      @NonNull LinearLayout llBtnDone, @NonNull LinearLayout llCorrectMarks,
      @NonNull LinearLayout llInCorrectMarks, @NonNull LinearLayout llMaxMarks,
      @NonNull LinearLayout llNoOfQuestions, @NonNull EditText noOfQue,
      @NonNull TextView noQueError, @NonNull RecyclerView rvAttachmentList,
      @NonNull AppCompatTextView tvCorrectMarks, @NonNull AppCompatTextView tvHeadingFileCount,
      @NonNull AppCompatTextView tvInCorrectMarks, @NonNull AppCompatTextView tvMarkingScheme,
      @NonNull AppCompatTextView tvMaxMarks, @NonNull AppCompatTextView tvNoOfQuestions,
      @NonNull TextView tvSetMaxMarks, @NonNull AppCompatTextView tvUserHintMessage,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addFiles = addFiles;
    this.bDone = bDone;
    this.clDocsListContainer = clDocsListContainer;
    this.collapsingButtonHide = collapsingButtonHide;
    this.collapsingButtonShow = collapsingButtonShow;
    this.correctMarksError = correctMarksError;
    this.disableAddButton = disableAddButton;
    this.disableAddFiles = disableAddFiles;
    this.etCorrectMarks = etCorrectMarks;
    this.etInCorrectMarks = etInCorrectMarks;
    this.llBtnDone = llBtnDone;
    this.llCorrectMarks = llCorrectMarks;
    this.llInCorrectMarks = llInCorrectMarks;
    this.llMaxMarks = llMaxMarks;
    this.llNoOfQuestions = llNoOfQuestions;
    this.noOfQue = noOfQue;
    this.noQueError = noQueError;
    this.rvAttachmentList = rvAttachmentList;
    this.tvCorrectMarks = tvCorrectMarks;
    this.tvHeadingFileCount = tvHeadingFileCount;
    this.tvInCorrectMarks = tvInCorrectMarks;
    this.tvMarkingScheme = tvMarkingScheme;
    this.tvMaxMarks = tvMaxMarks;
    this.tvNoOfQuestions = tvNoOfQuestions;
    this.tvSetMaxMarks = tvSetMaxMarks;
    this.tvUserHintMessage = tvUserHintMessage;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists here. Callers with no container pass null and false.
   */
  @NonNull
  public static PracticeTestQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but never attaches during inflation, so inflate returns
    // the layout's own root and not parent. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_practice_test_question_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static PracticeTestQuestionPaperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this block by break is the only way to reach the throw below. A full pass returns
    // from inside it.
    missingId: {
      // Ids here mix snake_case, such as add_button, with camelCase, such as addFiles, while the
      // fields are always camelCase. Match the id, not the field name, when renaming in the
      // layout.
      id = R.id.add_button;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A
      // different view class at this id throws ClassCastException here rather than returning null.
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addFiles;
      ConstraintLayout addFiles = ViewBindings.findChildViewById(rootView, id);
      if (addFiles == null) {
        break missingId;
      }

      id = R.id.b_done;
      TextView bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.clDocsListContainer;
      ConstraintLayout clDocsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDocsListContainer == null) {
        break missingId;
      }

      id = R.id.collapsingButtonHide;
      ImageView collapsingButtonHide = ViewBindings.findChildViewById(rootView, id);
      if (collapsingButtonHide == null) {
        break missingId;
      }

      id = R.id.collapsingButtonShow;
      ImageView collapsingButtonShow = ViewBindings.findChildViewById(rootView, id);
      if (collapsingButtonShow == null) {
        break missingId;
      }

      id = R.id.correctMarksError;
      TextView correctMarksError = ViewBindings.findChildViewById(rootView, id);
      if (correctMarksError == null) {
        break missingId;
      }

      id = R.id.disable_add_button;
      TextView disableAddButton = ViewBindings.findChildViewById(rootView, id);
      if (disableAddButton == null) {
        break missingId;
      }

      id = R.id.disableAddFiles;
      ConstraintLayout disableAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (disableAddFiles == null) {
        break missingId;
      }

      id = R.id.etCorrectMarks;
      EditText etCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (etCorrectMarks == null) {
        break missingId;
      }

      id = R.id.etInCorrectMarks;
      EditText etInCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (etInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.llCorrectMarks;
      LinearLayout llCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llInCorrectMarks;
      LinearLayout llInCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (llInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llMaxMarks;
      LinearLayout llMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (llMaxMarks == null) {
        break missingId;
      }

      id = R.id.llNoOfQuestions;
      LinearLayout llNoOfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.noOfQue;
      EditText noOfQue = ViewBindings.findChildViewById(rootView, id);
      if (noOfQue == null) {
        break missingId;
      }

      id = R.id.noQueError;
      TextView noQueError = ViewBindings.findChildViewById(rootView, id);
      if (noQueError == null) {
        break missingId;
      }

      id = R.id.rvAttachmentList;
      RecyclerView rvAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentList == null) {
        break missingId;
      }

      id = R.id.tvCorrectMarks;
      AppCompatTextView tvCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectMarks == null) {
        break missingId;
      }

      id = R.id.tvHeadingFileCount;
      AppCompatTextView tvHeadingFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingFileCount == null) {
        break missingId;
      }

      id = R.id.tvInCorrectMarks;
      AppCompatTextView tvInCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.tvMarkingScheme;
      AppCompatTextView tvMarkingScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkingScheme == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      AppCompatTextView tvMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvNoOfQuestions;
      AppCompatTextView tvNoOfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.tvSetMaxMarks;
      TextView tvSetMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvUserHintMessage;
      AppCompatTextView tvUserHintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHintMessage == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed, in the same order as the fields.
      return new PracticeTestQuestionPaperBinding((ConstraintLayout) rootView, addButton,
          addFiles, bDone, clDocsListContainer, collapsingButtonHide, collapsingButtonShow,
          correctMarksError, disableAddButton, disableAddFiles, etCorrectMarks, etInCorrectMarks,
          llBtnDone, llCorrectMarks, llInCorrectMarks, llMaxMarks, llNoOfQuestions, noOfQue,
          noQueError, rvAttachmentList, tvCorrectMarks, tvHeadingFileCount, tvInCorrectMarks,
          tvMarkingScheme, tvMaxMarks, tvNoOfQuestions, tvSetMaxMarks, tvUserHintMessage,
          viewSeparator);
    }
    // id holds the id assigned last before the break. For example, if etCorrectMarks is missing,
    // the first nine lookups pass, id equals its id, and getResourceName gives a name ending in
    // id/etCorrectMarks. If the id had no resource name, getResourceName would throw its own
    // exception first.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the block stops at it; views after it are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
