/*
 * Inflates the activity_homework_detail_student layout, or takes an already inflated root, and
 * exposes its many descendant views as typed final fields so callers never search by ID
 * themselves. Both inflate overloads end in bind. bind looks each view up in a fixed order,
 * setting a shared id variable before each search, and leaves a labeled block at the first lookup
 * that returns null. That exit turns the remembered ID into its resource name and throws. Only if
 * every lookup succeeds is the binding built, with the batch_homework view wrapped in its own
 * nested binding object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Each instance points at the views of one inflated tree; calling bind again on the same root
 * gives a new object over the same views.
 */
public final class HomeworkDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from the b_submit ID rather than an ID spelled like the field; bind alone holds the
   * mapping between IDs and fields.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * A nested binding, not a view: bind finds the batch_homework view and passes it to
   * BatchHomeworkItemBinding.bind, so that layout's views are reached through this object.
   */
  @NonNull
  public final BatchHomeworkItemBinding batchHomework;

  @NonNull
  public final LinearLayout llAnswersAdd;

  @NonNull
  public final LinearLayout llAnswersCancel;

  @NonNull
  public final LinearLayout llAnswersEdit;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llBtnSubmit;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llRemarksAttachments;

  @NonNull
  public final LinearLayout llRemarksText;

  @NonNull
  public final LinearLayout llSubmittedOn;

  @NonNull
  public final LinearLayout llTalk;

  /**
   * Lookups search the whole subtree under the root, so views inside this scroll view are found
   * from the root as well.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final RecyclerView rvAnswersAudio;

  @NonNull
  public final RecyclerView rvAnswersPhotos;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvRemarks;

  /**
   * The appcompat Toolbar class, not android.widget.Toolbar; the view under the toolbar ID must be
   * of this class or bind fails at the assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAnswersClosed;

  @NonNull
  public final TextView tvAnswersEdit;

  @NonNull
  public final TextView tvAnswersHeading;

  @NonNull
  public final TextView tvAnswersViewLess;

  @NonNull
  public final TextView tvAnswersViewMore;

  @NonNull
  public final TextView tvAttachmentHeading;

  @NonNull
  public final TextView tvAttachmentViewLess;

  @NonNull
  public final TextView tvAttachmentViewMore;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvReadLess;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksAttachmentHeading;

  @NonNull
  public final TextView tvRemarksAttachmentViewLess;

  @NonNull
  public final TextView tvRemarksAttachmentViewMore;

  @NonNull
  public final TextView tvRemarksReadLess;

  @NonNull
  public final TextView tvRemarksReadMore;

  @NonNull
  public final TextView tvSubmittedOn;

  @NonNull
  public final TextView tvTalk;

  /**
   * Stores the views without checking them; NonNull is not enforced at runtime, so a direct caller
   * must pass non-null views, which bind ensures by testing every lookup first. Arguments are
   * positional and many share a type, so swapping two TextViews would compile and silently
   * misassign the fields.
   */
  public HomeworkDetailBinding(@NonNull RelativeLayout root, @NonNull Button btnSubmit,
      @NonNull BatchHomeworkItemBinding batchHomework, @NonNull LinearLayout llAnswersAdd,
      @NonNull LinearLayout llAnswersCancel, @NonNull LinearLayout llAnswersEdit,
      @NonNull LinearLayout llAttachments, @NonNull LinearLayout llBtnSubmit,
      @NonNull LinearLayout llNotes, @NonNull LinearLayout llRemarksAttachments,
      @NonNull LinearLayout llRemarksText, @NonNull LinearLayout llSubmittedOn,
      @NonNull LinearLayout llTalk, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvAnswers, @NonNull RecyclerView rvAnswersAudio,
      @NonNull RecyclerView rvAnswersPhotos, @NonNull RecyclerView rvQuestions,
      @NonNull RecyclerView rvRemarks, @NonNull Toolbar toolbar,
      @NonNull TextView tvAnswersClosed, @NonNull TextView tvAnswersEdit,
      @NonNull TextView tvAnswersHeading, @NonNull TextView tvAnswersViewLess,
      @NonNull TextView tvAnswersViewMore, @NonNull TextView tvAttachmentHeading,
      @NonNull TextView tvAttachmentViewLess, @NonNull TextView tvAttachmentViewMore,
      @NonNull TextView tvNotes, @NonNull TextView tvReadLess, @NonNull TextView tvReadMore,
      @NonNull TextView tvRemarks, @NonNull TextView tvRemarksAttachmentHeading,
      @NonNull TextView tvRemarksAttachmentViewLess,
      @NonNull TextView tvRemarksAttachmentViewMore, @NonNull TextView tvRemarksReadLess,
      @NonNull TextView tvRemarksReadMore, @NonNull TextView tvSubmittedOn,
      @NonNull TextView tvTalk) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.batchHomework = batchHomework;
    this.llAnswersAdd = llAnswersAdd;
    this.llAnswersCancel = llAnswersCancel;
    this.llAnswersEdit = llAnswersEdit;
    this.llAttachments = llAttachments;
    this.llBtnSubmit = llBtnSubmit;
    this.llNotes = llNotes;
    this.llRemarksAttachments = llRemarksAttachments;
    this.llRemarksText = llRemarksText;
    this.llSubmittedOn = llSubmittedOn;
    this.llTalk = llTalk;
    this.nestedScrollView = nestedScrollView;
    this.rvAnswers = rvAnswers;
    this.rvAnswersAudio = rvAnswersAudio;
    this.rvAnswersPhotos = rvAnswersPhotos;
    this.rvQuestions = rvQuestions;
    this.rvRemarks = rvRemarks;
    this.toolbar = toolbar;
    this.tvAnswersClosed = tvAnswersClosed;
    this.tvAnswersEdit = tvAnswersEdit;
    this.tvAnswersHeading = tvAnswersHeading;
    this.tvAnswersViewLess = tvAnswersViewLess;
    this.tvAnswersViewMore = tvAnswersViewMore;
    this.tvAttachmentHeading = tvAttachmentHeading;
    this.tvAttachmentViewLess = tvAttachmentViewLess;
    this.tvAttachmentViewMore = tvAttachmentViewMore;
    this.tvNotes = tvNotes;
    this.tvReadLess = tvReadLess;
    this.tvReadMore = tvReadMore;
    this.tvRemarks = tvRemarks;
    this.tvRemarksAttachmentHeading = tvRemarksAttachmentHeading;
    this.tvRemarksAttachmentViewLess = tvRemarksAttachmentViewLess;
    this.tvRemarksAttachmentViewMore = tvRemarksAttachmentViewMore;
    this.tvRemarksReadLess = tvRemarksReadLess;
    this.tvRemarksReadMore = tvRemarksReadMore;
    this.tvSubmittedOn = tvSubmittedOn;
    this.tvTalk = tvTalk;
  }

  /**
   * Returns the same RelativeLayout that bind received as its root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and the caller must
   * attach it, for example with setContentView.
   */
  @NonNull
  public static HomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true, inflate returns
    // parent instead and bind would search and cast the wrong view. The parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_homework_detail_student, parent, false);
    // attachToParent must be false when parent is null, because addView is then called on the null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw after inflation and, when attachToParent is true, after
    // the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static HomeworkDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every search and read only after a break, so it always names the view
    // whose lookup failed.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path
    // below; falling off the end cannot happen because the block ends in a return.
    missingId: {
      id = R.id.b_submit;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // class under this ID throws ClassCastException here instead of returning null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.batch_homework;
      // Fetched as a plain View because only the nested binding needs its type.
      View batchHomework = ViewBindings.findChildViewById(rootView, id);
      if (batchHomework == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing batch_homework view is reported by this
      // method; any exception thrown inside the nested bind propagates straight out and does not
      // reach the error path below.
      BatchHomeworkItemBinding binding_batchHomework = BatchHomeworkItemBinding.bind(batchHomework);

      id = R.id.ll_answers_add;
      LinearLayout llAnswersAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAnswersAdd == null) {
        break missingId;
      }

      id = R.id.ll_answers_cancel;
      LinearLayout llAnswersCancel = ViewBindings.findChildViewById(rootView, id);
      if (llAnswersCancel == null) {
        break missingId;
      }

      id = R.id.ll_answers_edit;
      LinearLayout llAnswersEdit = ViewBindings.findChildViewById(rootView, id);
      if (llAnswersEdit == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.ll_btn_submit;
      LinearLayout llBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_remarks_attachments;
      LinearLayout llRemarksAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llRemarksAttachments == null) {
        break missingId;
      }

      id = R.id.ll_remarks_text;
      LinearLayout llRemarksText = ViewBindings.findChildViewById(rootView, id);
      if (llRemarksText == null) {
        break missingId;
      }

      id = R.id.ll_submitted_on;
      LinearLayout llSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (llSubmittedOn == null) {
        break missingId;
      }

      id = R.id.ll_talk;
      LinearLayout llTalk = ViewBindings.findChildViewById(rootView, id);
      if (llTalk == null) {
        break missingId;
      }

      // Searching starts at the root's children, so the root view is never matched by any of these
      // IDs.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.rv_answers_audio;
      RecyclerView rvAnswersAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswersAudio == null) {
        break missingId;
      }

      id = R.id.rv_answers_photos;
      RecyclerView rvAnswersPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswersPhotos == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.rv_remarks;
      RecyclerView rvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarks == null) {
        break missingId;
      }

      // If the layout holds two views with this ID, the first one found in the subtree is used.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_answers_closed;
      TextView tvAnswersClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersClosed == null) {
        break missingId;
      }

      id = R.id.tv_answers_edit;
      TextView tvAnswersEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersEdit == null) {
        break missingId;
      }

      id = R.id.tv_answers_heading;
      TextView tvAnswersHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersHeading == null) {
        break missingId;
      }

      id = R.id.tv_answers_view_less;
      TextView tvAnswersViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersViewLess == null) {
        break missingId;
      }

      id = R.id.tv_answers_view_more;
      TextView tvAnswersViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersViewMore == null) {
        break missingId;
      }

      id = R.id.tv_attachment_heading;
      TextView tvAttachmentHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentHeading == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_less;
      TextView tvAttachmentViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentViewLess == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_more;
      TextView tvAttachmentViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentViewMore == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_read_less;
      TextView tvReadLess = ViewBindings.findChildViewById(rootView, id);
      if (tvReadLess == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_remarks_attachment_heading;
      TextView tvRemarksAttachmentHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksAttachmentHeading == null) {
        break missingId;
      }

      id = R.id.tv_remarks_attachment_view_less;
      TextView tvRemarksAttachmentViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksAttachmentViewLess == null) {
        break missingId;
      }

      id = R.id.tv_remarks_attachment_view_more;
      TextView tvRemarksAttachmentViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksAttachmentViewMore == null) {
        break missingId;
      }

      id = R.id.tv_remarks_read_less;
      TextView tvRemarksReadLess = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksReadLess == null) {
        break missingId;
      }

      id = R.id.tv_remarks_read_more;
      TextView tvRemarksReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksReadMore == null) {
        break missingId;
      }

      id = R.id.tv_submitted_on;
      TextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new HomeworkDetailBinding((RelativeLayout) rootView, btnSubmit, binding_batchHomework,
          llAnswersAdd, llAnswersCancel, llAnswersEdit, llAttachments, llBtnSubmit, llNotes,
          llRemarksAttachments, llRemarksText, llSubmittedOn, llTalk, nestedScrollView, rvAnswers,
          rvAnswersAudio, rvAnswersPhotos, rvQuestions, rvRemarks, toolbar, tvAnswersClosed,
          tvAnswersEdit, tvAnswersHeading, tvAnswersViewLess, tvAnswersViewMore,
          tvAttachmentHeading, tvAttachmentViewLess, tvAttachmentViewMore, tvNotes, tvReadLess,
          tvReadMore, tvRemarks, tvRemarksAttachmentHeading, tvRemarksAttachmentViewLess,
          tvRemarksAttachmentViewMore, tvRemarksReadLess, tvRemarksReadMore, tvSubmittedOn,
          tvTalk);
    }
    // Converts the numeric ID into its full resource name so the message names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a lookup failure must catch that type;
    // e.g. if only tv_talk is absent, every earlier lookup succeeds and the message ends with
    // tv_talk's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
