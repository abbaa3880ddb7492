/*
 * Provides typed references to the views of the activity_student_kyc layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands its root to bind. bind finds nine required
 * views by id in a fixed order and passes them to the constructor. A missing view ends bind with a
 * NullPointerException naming the first absent id, so every field of a returned binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class StudentKycBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Typed as LinearLayout, so the view with id cl_questions must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clQuestions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final NestedScrollView svQuestions;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns without checks; only bind ensures each view was actually found.
   */
  public StudentKycBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout clQuestions, @NonNull ImageView ivBack, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBtnDone, @NonNull RecyclerView rvQuestions,
      @NonNull NestedScrollView svQuestions, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clQuestions = clQuestions;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llBtnDone = llBtnDone;
    this.rvQuestions = rvQuestions;
    this.svQuestions = svQuestions;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own ConstraintLayout root, not the parent, goes to
    // bind.
    View root = inflater.inflate(R.layout.activity_student_kyc, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentKycBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Uses the same id constant b_done as the payment screen's button; the search is limited to
      // this root's descendants, so only this layout's view is found.
      id = R.id.b_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_questions;
      LinearLayout clQuestions = ViewBindings.findChildViewById(rootView, id);
      if (clQuestions == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      // rvQuestions and svQuestions are looked up separately from the root, so nesting between
      // them does not affect the lookups.
      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.sv_questions;
      NestedScrollView svQuestions = ViewBindings.findChildViewById(rootView, id);
      if (svQuestions == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new StudentKycBinding((ConstraintLayout) rootView, btnDone, clQuestions, ivBack,
          llBack, llBtnDone, rvQuestions, svQuestions, tvSubTitle, tvTitle);
    }
    // id still holds the failed lookup's id. For example, a missing tv_sub_title yields its
    // resource name here, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
