/*
 * Binds the homework creation form. It holds topic and notes inputs, start-date and deadline rows,
 * late-submission and SMS checkboxes with their labels, a recipients area, three attachment lists
 * for audio, documents and photos, and a done button. inflate builds the view from its layout and
 * passes it to bind. bind looks up twenty-five child ids in a fixed order and constructs the
 * binding only after all of them are present. A missing id ends the search and surfaces as a
 * NullPointerException carrying that id's resource name, while the RelativeLayout root is taken
 * from the view itself by cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for fragment_homework_create.xml. */
public final class HomeworkCreateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound to b_done, an id that SelectTopicTestBinding also looks up for its own done button.
   */
  @NonNull
  public final Button doneButton;

  /**
   * The three checkboxes come from cb_late_submission, cb_send_sms_deadline and
   * cb_send_sms_homework; each has a matching TextView field further down, looked up by its own
   * tv_ id.
   */
  @NonNull
  public final CheckBox lateSubmissionCheckBox;

  @NonNull
  public final CheckBox sendSmsDeadlineCheckBox;

  @NonNull
  public final CheckBox sendSmsHomeworkCheckBox;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final EditText topicEditText;

  /**
   * Bound to iv_add_recipient, the same id name BroadcastBinding uses for its add-recipient icon.
   */
  @NonNull
  public final ImageView addRecipientImage;

  /**
   * Comes from iv_info_late, looked up independently of lateSubmissionCheckBox and
   * lateSubmissionText.
   */
  @NonNull
  public final ImageView infoLateImage;

  @NonNull
  public final LinearLayout attachLayout;

  /**
   * Bound to ll_btn_done, a different view from doneButton itself (b_done).
   */
  @NonNull
  public final LinearLayout doneButtonLayout;

  /**
   * Comes from ll_date_time and is distinct from startDateTimeLayout, which is bound to
   * ll_start_date_time.
   */
  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final LinearLayout startDateTimeLayout;

  @NonNull
  public final LinearLayout studentsLayout;

  /**
   * The three attachment lists are separate RecyclerViews from rv_attachments_audio,
   * rv_attachments_docs and rv_attachments_photos; all three must exist even if only one kind of
   * attachment is used.
   */
  @NonNull
  public final RecyclerView audioAttachmentsRecycler;

  @NonNull
  public final RecyclerView docsAttachmentsRecycler;

  @NonNull
  public final RecyclerView photosAttachmentsRecycler;

  /**
   * Bound to tv_change_deadline; changeStartDateText comes from tv_change_start_date.
   */
  @NonNull
  public final TextView changeDeadlineText;

  @NonNull
  public final TextView changeStartDateText;

  @NonNull
  public final TextView lateSubmissionText;

  /**
   * Bound to tv_selected, whereas BroadcastBinding fills a field of the same name from
   * selected_text.
   */
  @NonNull
  public final TextView selectedText;

  @NonNull
  public final TextView sendSmsDeadlineText;

  @NonNull
  public final TextView sendSmsHomeworkText;

  @NonNull
  public final TextView startDateLabelText;

  /**
   * startDateTimeText (tv_start_date_time) and submissionDateTimeText (tv_submission_date_time)
   * are separate texts, each with its own lookup.
   */
  @NonNull
  public final TextView startDateTimeText;

  @NonNull
  public final TextView submissionDateTimeText;

  public HomeworkCreateBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull Button doneButton,
      @NonNull CheckBox lateSubmissionCheckBox,
      @NonNull CheckBox sendSmsDeadlineCheckBox,
      @NonNull CheckBox sendSmsHomeworkCheckBox,
      @NonNull EditText notesEditText,
      @NonNull EditText topicEditText,
      @NonNull ImageView addRecipientImage,
      @NonNull ImageView infoLateImage,
      @NonNull LinearLayout attachLayout,
      @NonNull LinearLayout doneButtonLayout,
      @NonNull LinearLayout dateTimeLayout,
      @NonNull LinearLayout startDateTimeLayout,
      @NonNull LinearLayout studentsLayout,
      @NonNull RecyclerView audioAttachmentsRecycler,
      @NonNull RecyclerView docsAttachmentsRecycler,
      @NonNull RecyclerView photosAttachmentsRecycler,
      @NonNull TextView changeDeadlineText,
      @NonNull TextView changeStartDateText,
      @NonNull TextView lateSubmissionText,
      @NonNull TextView selectedText,
      @NonNull TextView sendSmsDeadlineText,
      @NonNull TextView sendSmsHomeworkText,
      @NonNull TextView startDateLabelText,
      @NonNull TextView startDateTimeText,
      @NonNull TextView submissionDateTimeText) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.lateSubmissionCheckBox = lateSubmissionCheckBox;
    this.sendSmsDeadlineCheckBox = sendSmsDeadlineCheckBox;
    this.sendSmsHomeworkCheckBox = sendSmsHomeworkCheckBox;
    this.notesEditText = notesEditText;
    this.topicEditText = topicEditText;
    this.addRecipientImage = addRecipientImage;
    this.infoLateImage = infoLateImage;
    this.attachLayout = attachLayout;
    this.doneButtonLayout = doneButtonLayout;
    this.dateTimeLayout = dateTimeLayout;
    this.startDateTimeLayout = startDateTimeLayout;
    this.studentsLayout = studentsLayout;
    this.audioAttachmentsRecycler = audioAttachmentsRecycler;
    this.docsAttachmentsRecycler = docsAttachmentsRecycler;
    this.photosAttachmentsRecycler = photosAttachmentsRecycler;
    this.changeDeadlineText = changeDeadlineText;
    this.changeStartDateText = changeStartDateText;
    this.lateSubmissionText = lateSubmissionText;
    this.selectedText = selectedText;
    this.sendSmsDeadlineText = sendSmsDeadlineText;
    this.sendSmsHomeworkText = sendSmsHomeworkText;
    this.startDateLabelText = startDateLabelText;
    this.startDateTimeText = startDateTimeText;
    this.submissionDateTimeText = submissionDateTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeworkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the inflated root without the inflater attaching it;
    // attachment is decided by the flag below.
    android.view.View root = inflater.inflate(R.layout.fragment_homework_create, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkCreateBinding bind(@NonNull android.view.View rootView) {
    // After any break, id still holds the value that failed, and the message code after the block
    // reads it.
    int id;
    missingId: {
      // Order matters only for reporting: if both et_notes and tv_selected are absent, the
      // exception names et_notes, because it is checked first.
      id = R.id.b_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.cb_late_submission;
      CheckBox lateSubmissionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lateSubmissionCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_deadline;
      CheckBox sendSmsDeadlineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsDeadlineCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_homework;
      CheckBox sendSmsHomeworkCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsHomeworkCheckBox == null) {
        break missingId;
      }

      // Notes are looked up before the topic, so a layout missing both reports et_notes.
      id = R.id.et_notes;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.et_topic;
      EditText topicEditText = ViewBindings.findChildViewById(rootView, id);
      if (topicEditText == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView addRecipientImage = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientImage == null) {
        break missingId;
      }

      id = R.id.iv_info_late;
      ImageView infoLateImage = ViewBindings.findChildViewById(rootView, id);
      if (infoLateImage == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout attachLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout doneButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_date_time;
      LinearLayout startDateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_students;
      LinearLayout studentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentsLayout == null) {
        break missingId;
      }

      // Three separate lookups, one per attachment kind; a missing docs list is reported even when
      // the audio list was found.
      id = R.id.rv_attachments_audio;
      RecyclerView audioAttachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audioAttachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.rv_attachments_docs;
      RecyclerView docsAttachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (docsAttachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.rv_attachments_photos;
      RecyclerView photosAttachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosAttachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.tv_change_deadline;
      TextView changeDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (changeDeadlineText == null) {
        break missingId;
      }

      id = R.id.tv_change_start_date;
      TextView changeStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (changeStartDateText == null) {
        break missingId;
      }

      id = R.id.tv_late_submission;
      TextView lateSubmissionText = ViewBindings.findChildViewById(rootView, id);
      if (lateSubmissionText == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_deadline;
      TextView sendSmsDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsDeadlineText == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_homework;
      TextView sendSmsHomeworkText = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsHomeworkText == null) {
        break missingId;
      }

      id = R.id.tv_start_date_label;
      TextView startDateLabelText = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabelText == null) {
        break missingId;
      }

      id = R.id.tv_start_date_time;
      TextView startDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_submission_date_time;
      TextView submissionDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (submissionDateTimeText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twenty-five lookups pass; another root
      // type throws ClassCastException here.
      return new HomeworkCreateBinding((RelativeLayout) rootView, doneButton, lateSubmissionCheckBox,
          sendSmsDeadlineCheckBox, sendSmsHomeworkCheckBox, notesEditText, topicEditText,
          addRecipientImage, infoLateImage, attachLayout, doneButtonLayout, dateTimeLayout,
          startDateTimeLayout, studentsLayout, audioAttachmentsRecycler, docsAttachmentsRecycler,
          photosAttachmentsRecycler, changeDeadlineText, changeStartDateText, lateSubmissionText,
          selectedText, sendSmsDeadlineText, sendSmsHomeworkText, startDateLabelText,
          startDateTimeText, submissionDateTimeText);
    }
    // For example, a layout lacking tv_submission_date_time gives a message ending in
    // id/tv_submission_date_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
