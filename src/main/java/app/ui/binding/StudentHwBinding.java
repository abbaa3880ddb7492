/*
 * Binds the student-homework layout by resolving twenty-nine required child views once and keeping
 * them in final typed fields. Both inflate methods create the layout from activity_student_hw and
 * pass the root to bind; bind can also be used directly on an existing root. bind looks the IDs up
 * in a fixed sequence, stops at the first one absent, and throws an exception naming it; otherwise
 * it hands every reference to the constructor. No included layouts appear here, so every field is
 * a direct view, and the root itself is a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentHwBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView, so only TextView APIs are available on it without a cast.
   */
  @NonNull
  public final TextView btnSaveStatus;

  /**
   * Typed as CheckBox so isChecked and setChecked are available directly.
   */
  @NonNull
  public final CheckBox cbNotify;

  /**
   * Typed as EditText so the remarks entered can be read through getText without a cast.
   */
  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final ImageView ivInfo;

  /**
   * The LinearLayout fields below are containers; the views they hold are reached through the
   * fields that follow, not through these.
   */
  @NonNull
  public final LinearLayout llAnswers;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llDetailsView;

  @NonNull
  public final LinearLayout llRemindSubmit;

  @NonNull
  public final LinearLayout llSaveStatus;

  @NonNull
  public final LinearLayout llShowPending;

  @NonNull
  public final LinearLayout llSubmittedOn;

  /**
   * A RelativeLayout inside the RelativeLayout root; the two are distinct views with distinct
   * fields.
   */
  @NonNull
  public final RelativeLayout rlStudentCard;

  @NonNull
  public final RecyclerView rvAnswers;

  /**
   * The audio, document and photo attachment lists are three separate RecyclerViews, each needing
   * its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView rvAttachmentsAudio;

  @NonNull
  public final RecyclerView rvAttachmentsDocs;

  @NonNull
  public final RecyclerView rvAttachmentsPhotos;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The remaining TextViews are plain text slots; none of them is bound to data by this class,
   * which only holds the references.
   */
  @NonNull
  public final TextView tvAnswerHeading;

  @NonNull
  public final TextView tvAnswersViewLess;

  @NonNull
  public final TextView tvAnswersViewMore;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvHwStatus;

  @NonNull
  public final TextView tvNoAttachments;

  @NonNull
  public final TextView tvNotifyStudents;

  @NonNull
  public final TextView tvRejected;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubmitted;

  @NonNull
  public final TextView tvSubmittedOn;

  /**
   * Takes the root plus one argument per field in declaration order; bind passes them in that same
   * order, so adding a view means changing the fields, this signature, the assignments and the
   * bind call together.
   */
  public StudentHwBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSaveStatus,
      @NonNull CheckBox cbNotify, @NonNull EditText etRemarks, @NonNull ImageView ivDp,
      @NonNull ImageView ivInfo, @NonNull LinearLayout llAnswers, @NonNull LinearLayout llAttach,
      @NonNull LinearLayout llDetailsView, @NonNull LinearLayout llRemindSubmit,
      @NonNull LinearLayout llSaveStatus, @NonNull LinearLayout llShowPending,
      @NonNull LinearLayout llSubmittedOn, @NonNull RelativeLayout rlStudentCard,
      @NonNull RecyclerView rvAnswers, @NonNull RecyclerView rvAttachmentsAudio,
      @NonNull RecyclerView rvAttachmentsDocs, @NonNull RecyclerView rvAttachmentsPhotos,
      @NonNull Toolbar toolbar, @NonNull TextView tvAnswerHeading,
      @NonNull TextView tvAnswersViewLess, @NonNull TextView tvAnswersViewMore,
      @NonNull TextView tvApproved, @NonNull TextView tvHwStatus,
      @NonNull TextView tvNoAttachments, @NonNull TextView tvNotifyStudents,
      @NonNull TextView tvRejected, @NonNull TextView tvStudentName, @NonNull TextView tvSubmitted,
      @NonNull TextView tvSubmittedOn) {
    this.rootView = rootView;
    this.btnSaveStatus = btnSaveStatus;
    this.cbNotify = cbNotify;
    this.etRemarks = etRemarks;
    this.ivDp = ivDp;
    this.ivInfo = ivInfo;
    this.llAnswers = llAnswers;
    this.llAttach = llAttach;
    this.llDetailsView = llDetailsView;
    this.llRemindSubmit = llRemindSubmit;
    this.llSaveStatus = llSaveStatus;
    this.llShowPending = llShowPending;
    this.llSubmittedOn = llSubmittedOn;
    this.rlStudentCard = rlStudentCard;
    this.rvAnswers = rvAnswers;
    this.rvAttachmentsAudio = rvAttachmentsAudio;
    this.rvAttachmentsDocs = rvAttachmentsDocs;
    this.rvAttachmentsPhotos = rvAttachmentsPhotos;
    this.toolbar = toolbar;
    this.tvAnswerHeading = tvAnswerHeading;
    this.tvAnswersViewLess = tvAnswersViewLess;
    this.tvAnswersViewMore = tvAnswersViewMore;
    this.tvApproved = tvApproved;
    this.tvHwStatus = tvHwStatus;
    this.tvNoAttachments = tvNoAttachments;
    this.tvNotifyStudents = tvNotifyStudents;
    this.tvRejected = tvRejected;
    this.tvStudentName = tvStudentName;
    this.tvSubmitted = tvSubmitted;
    this.tvSubmittedOn = tvSubmittedOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the concrete RelativeLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static StudentHwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so layout_* attributes on the XML root are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose and attaches below only when asked; attachToParent true with a
    // null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_student_hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentHwBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported by ID.
    int id;
    // Checking order matters: if both iv_dp and tv_rejected are missing, the break happens at
    // iv_dp first, so the exception names iv_dp and tv_rejected is never looked up.
    missingId: {
      id = R.id.btn_save_status;
      // A view that exists under this ID but is not a TextView makes the cast throw
      // ClassCastException rather than the missing-view message.
      TextView btnSaveStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveStatus == null) {
        break missingId;
      }

      id = R.id.cb_notify;
      // Each lookup walks the root's subtree again, which is why callers keep this binding instead
      // of calling bind repeatedly.
      CheckBox cbNotify = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      // The cast requires an EditText or a subclass of it under et_remarks; a plain TextView with
      // that ID fails here.
      EditText etRemarks = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_answers;
      LinearLayout llAnswers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAnswers == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_details_view;
      LinearLayout llDetailsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDetailsView == null) {
        break missingId;
      }

      id = R.id.ll_remind_submit;
      LinearLayout llRemindSubmit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRemindSubmit == null) {
        break missingId;
      }

      id = R.id.ll_save_status;
      LinearLayout llSaveStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSaveStatus == null) {
        break missingId;
      }

      // This ID is camelCase while its neighbours are snake_case; the lookup needs the exact
      // resource name, so a rename in the layout must be matched here.
      id = R.id.llShowPending;
      LinearLayout llShowPending = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShowPending == null) {
        break missingId;
      }

      id = R.id.ll_submitted_on;
      LinearLayout llSubmittedOn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubmittedOn == null) {
        break missingId;
      }

      id = R.id.rl_student_card;
      RelativeLayout rlStudentCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlStudentCard == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      // The four RecyclerView lookups only find the views; adapters and layout managers are left
      // to whoever uses the binding.
      RecyclerView rvAnswers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.rv_attachments_audio;
      RecyclerView rvAttachmentsAudio = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsAudio == null) {
        break missingId;
      }

      id = R.id.rv_attachments_docs;
      RecyclerView rvAttachmentsDocs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsDocs == null) {
        break missingId;
      }

      id = R.id.rv_attachments_photos;
      RecyclerView rvAttachmentsPhotos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_answer_heading;
      TextView tvAnswerHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHeading == null) {
        break missingId;
      }

      id = R.id.tv_answers_view_less;
      TextView tvAnswersViewLess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersViewLess == null) {
        break missingId;
      }

      id = R.id.tv_answers_view_more;
      TextView tvAnswersViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersViewMore == null) {
        break missingId;
      }

      id = R.id.tv_approved;
      TextView tvApproved = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tv_hw_status;
      TextView tvHwStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHwStatus == null) {
        break missingId;
      }

      id = R.id.tv_no_attachments;
      TextView tvNoAttachments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoAttachments == null) {
        break missingId;
      }

      id = R.id.tv_notify_students;
      TextView tvNotifyStudents = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyStudents == null) {
        break missingId;
      }

      id = R.id.tv_rejected;
      TextView tvRejected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRejected == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_submitted;
      TextView tvSubmitted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.tv_submitted_on;
      TextView tvSubmittedOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null; the root cast throws
      // ClassCastException if the view given to bind is not a RelativeLayout.
      return new StudentHwBinding((RelativeLayout) rootView, btnSaveStatus, cbNotify, etRemarks,
          ivDp, ivInfo, llAnswers, llAttach, llDetailsView, llRemindSubmit, llSaveStatus,
          llShowPending, llSubmittedOn, rlStudentCard, rvAnswers, rvAttachmentsAudio,
          rvAttachmentsDocs, rvAttachmentsPhotos, toolbar, tvAnswerHeading, tvAnswersViewLess,
          tvAnswersViewMore, tvApproved, tvHwStatus, tvNoAttachments, tvNotifyStudents,
          tvRejected, tvStudentName, tvSubmitted, tvSubmittedOn);
    }
    // Example: with tv_submitted_on missing, id holds R.id.tv_submitted_on at the break,
    // getResources resolves it to a name of the form package:id/tv_submitted_on, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
