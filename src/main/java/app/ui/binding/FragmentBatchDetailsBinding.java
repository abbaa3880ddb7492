/*
 * Gives a batch-details screen typed access to every view of fragment_batch_details, whose root is
 * a SwipeRefreshLayout. Either inflate overload passes the root to bind, which looks up 53
 * children by id in a fixed order. Four of those are included layouts, wrapped in their own
 * binding classes as soon as they are found. The holder is built only if every lookup succeeds; on
 * the first missing id, bind stops and throws a NullPointerException naming it. All fields are
 * final references into that one view tree, so binding another tree yields a new holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.fragment_batch_details; it holds the views that its callers use.
 */
public final class FragmentBatchDetailsBinding implements ViewBinding {
  /**
   * Held privately for getRoot; srlRefresh refers to the same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * tvBatchName is the first lookup, so a tree with none of these ids is reported as missing
   * tv_batch_name.
   */
  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ImageView ivBatchIconEdit;

  /**
   * Typed as ImageView, not Button, so only View-level methods such as click listeners apply to
   * it.
   */
  @NonNull
  public final ImageView btnShare;

  /**
   * A TextView rather than a Button, as are all the other btn fields from btnEditCourse through
   * btnViewAllAnnouncements.
   */
  @NonNull
  public final TextView btnEditBatch;

  @NonNull
  public final TextView btnEditCourse;

  @NonNull
  public final LinearLayout layoutArchive;

  @NonNull
  public final LinearLayout layoutCourse;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final LinearLayout layoutSubjects;

  @NonNull
  public final TextView tvSubjects;

  /**
   * A binding of an included layout, not a plain view: bind found the include's root by the id
   * ll_live_stream and passed it to LiveStreamBinding.bind.
   */
  @NonNull
  public final LiveStreamBinding llLiveStream;

  /**
   * A second instance of the same LiveStreamBinding type, bound from a different include root,
   * zoom_live_batch_layout.
   */
  @NonNull
  public final LiveStreamBinding zoomLiveBatchLayout;

  @NonNull
  public final LinearLayout layoutTimings;

  @NonNull
  public final TextView tvBatchTimingTitle;

  @NonNull
  public final LinearLayout layoutBatchTiming;

  @NonNull
  public final LinearLayout layoutFullDay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoTiming;

  /**
   * Found by id only. No adapter or layout manager is set here, so the caller must supply both
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView rvTimings;

  @NonNull
  public final TextView btnEditTiming;

  @NonNull
  public final TextView btnEditBatchTiming;

  @NonNull
  public final TextView btnEditClassTiming;

  @NonNull
  public final TextView btnAddClassRoutine;

  @NonNull
  public final LinearLayout layoutJoinRequest;

  @NonNull
  public final TextView tvJoinRequest;

  @NonNull
  public final TextView tvAttendanceMessage;

  @NonNull
  public final TextView btnMarkAttendance;

  @NonNull
  public final TextView btnViewAttendance;

  @NonNull
  public final LinearLayout layoutStudents;

  @NonNull
  public final TextView tvStudents;

  @NonNull
  public final TextView tvStudentNames;

  /**
   * imgStudent1 to imgStudent3 are three separate required ids, so the layout must contain all
   * three or bind fails.
   */
  @NonNull
  public final ImageView imgStudent1;

  @NonNull
  public final ImageView imgStudent2;

  @NonNull
  public final ImageView imgStudent3;

  @NonNull
  public final LinearLayout layoutStudentActions;

  @NonNull
  public final TextView btnAddStudents;

  @NonNull
  public final LinearLayout layoutFaculties;

  @NonNull
  public final TextView tvFaculty;

  @NonNull
  public final TextView tvFacultyNames;

  @NonNull
  public final TextView tvAddFaculty;

  /**
   * Like the student images, all three faculty ImageViews are required ids.
   */
  @NonNull
  public final ImageView imgFaculty1;

  @NonNull
  public final ImageView imgFaculty2;

  @NonNull
  public final ImageView imgFaculty3;

  @NonNull
  public final LinearLayout layoutFacultyActions;

  @NonNull
  public final TextView btnAddFaculty;

  @NonNull
  public final LinearLayout layoutAnnouncements;

  @NonNull
  public final LinearLayout layoutAnnouncementCard;

  /**
   * Binding of the include with the id layout_announcement, built by
   * BatchAnnouncementBinding.bind. layoutAnnouncementCard is a separate LinearLayout found by its
   * own id.
   */
  @NonNull
  public final BatchAnnouncementBinding layoutAnnouncement;

  @NonNull
  public final LinearLayout layoutNoAnnouncement;

  @NonNull
  public final TextView btnViewAllAnnouncements;

  @NonNull
  public final TextView batchScoreBoardHeadingTv;

  /**
   * Binding of the include with the id scorecard_layout, built by BatchScorecardBinding.bind as
   * the last lookup in bind.
   */
  @NonNull
  public final BatchScorecardBinding scorecardLayout;

  /**
   * Private, so the only way to get an instance is bind, which passes in only views it has found.
   * rootView and srlRefresh receive the same object.
   */
  private FragmentBatchDetailsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvBatchName, @NonNull TextView tvCode, @NonNull ImageView ivBatchIconEdit, @NonNull ImageView btnShare, @NonNull TextView btnEditBatch, @NonNull TextView btnEditCourse, @NonNull LinearLayout layoutArchive, @NonNull LinearLayout layoutCourse, @NonNull TextView tvCourse, @NonNull LinearLayout layoutSubjects, @NonNull TextView tvSubjects, @NonNull LiveStreamBinding llLiveStream, @NonNull LiveStreamBinding zoomLiveBatchLayout, @NonNull LinearLayout layoutTimings, @NonNull TextView tvBatchTimingTitle, @NonNull LinearLayout layoutBatchTiming, @NonNull LinearLayout layoutFullDay, @NonNull TextView tvDate, @NonNull TextView tvNoTiming, @NonNull RecyclerView rvTimings, @NonNull TextView btnEditTiming, @NonNull TextView btnEditBatchTiming, @NonNull TextView btnEditClassTiming, @NonNull TextView btnAddClassRoutine, @NonNull LinearLayout layoutJoinRequest, @NonNull TextView tvJoinRequest, @NonNull TextView tvAttendanceMessage, @NonNull TextView btnMarkAttendance, @NonNull TextView btnViewAttendance, @NonNull LinearLayout layoutStudents, @NonNull TextView tvStudents, @NonNull TextView tvStudentNames, @NonNull ImageView imgStudent1, @NonNull ImageView imgStudent2, @NonNull ImageView imgStudent3, @NonNull LinearLayout layoutStudentActions, @NonNull TextView btnAddStudents, @NonNull LinearLayout layoutFaculties, @NonNull TextView tvFaculty, @NonNull TextView tvFacultyNames, @NonNull TextView tvAddFaculty, @NonNull ImageView imgFaculty1, @NonNull ImageView imgFaculty2, @NonNull ImageView imgFaculty3, @NonNull LinearLayout layoutFacultyActions, @NonNull TextView btnAddFaculty, @NonNull LinearLayout layoutAnnouncements, @NonNull LinearLayout layoutAnnouncementCard, @NonNull BatchAnnouncementBinding layoutAnnouncement, @NonNull LinearLayout layoutNoAnnouncement, @NonNull TextView btnViewAllAnnouncements, @NonNull TextView batchScoreBoardHeadingTv, @NonNull BatchScorecardBinding scorecardLayout) {
    this.rootView = rootView;
    this.srlRefresh = srlRefresh;
    this.tvBatchName = tvBatchName;
    this.tvCode = tvCode;
    this.ivBatchIconEdit = ivBatchIconEdit;
    this.btnShare = btnShare;
    this.btnEditBatch = btnEditBatch;
    this.btnEditCourse = btnEditCourse;
    this.layoutArchive = layoutArchive;
    this.layoutCourse = layoutCourse;
    this.tvCourse = tvCourse;
    this.layoutSubjects = layoutSubjects;
    this.tvSubjects = tvSubjects;
    this.llLiveStream = llLiveStream;
    this.zoomLiveBatchLayout = zoomLiveBatchLayout;
    this.layoutTimings = layoutTimings;
    this.tvBatchTimingTitle = tvBatchTimingTitle;
    this.layoutBatchTiming = layoutBatchTiming;
    this.layoutFullDay = layoutFullDay;
    this.tvDate = tvDate;
    this.tvNoTiming = tvNoTiming;
    this.rvTimings = rvTimings;
    this.btnEditTiming = btnEditTiming;
    this.btnEditBatchTiming = btnEditBatchTiming;
    this.btnEditClassTiming = btnEditClassTiming;
    this.btnAddClassRoutine = btnAddClassRoutine;
    this.layoutJoinRequest = layoutJoinRequest;
    this.tvJoinRequest = tvJoinRequest;
    this.tvAttendanceMessage = tvAttendanceMessage;
    this.btnMarkAttendance = btnMarkAttendance;
    this.btnViewAttendance = btnViewAttendance;
    this.layoutStudents = layoutStudents;
    this.tvStudents = tvStudents;
    this.tvStudentNames = tvStudentNames;
    this.imgStudent1 = imgStudent1;
    this.imgStudent2 = imgStudent2;
    this.imgStudent3 = imgStudent3;
    this.layoutStudentActions = layoutStudentActions;
    this.btnAddStudents = btnAddStudents;
    this.layoutFaculties = layoutFaculties;
    this.tvFaculty = tvFaculty;
    this.tvFacultyNames = tvFacultyNames;
    this.tvAddFaculty = tvAddFaculty;
    this.imgFaculty1 = imgFaculty1;
    this.imgFaculty2 = imgFaculty2;
    this.imgFaculty3 = imgFaculty3;
    this.layoutFacultyActions = layoutFacultyActions;
    this.btnAddFaculty = btnAddFaculty;
    this.layoutAnnouncements = layoutAnnouncements;
    this.layoutAnnouncementCard = layoutAnnouncementCard;
    this.layoutAnnouncement = layoutAnnouncement;
    this.layoutNoAnnouncement = layoutNoAnnouncement;
    this.btnViewAllAnnouncements = btnViewAllAnnouncements;
    this.batchScoreBoardHeadingTv = batchScoreBoardHeadingTv;
    this.scorecardLayout = scorecardLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the same SwipeRefreshLayout that srlRefresh holds.
    return rootView;
  }

  @NonNull
  public static FragmentBatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root layout params in the XML are not resolved against a
    // container, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for layout params. Attaching is a separate addView so that
    // root stays the fragment layout rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a SwipeRefreshLayout whose subtree contains all 53 ids looked up
   * below.
   */
  @NonNull
  public static FragmentBatchDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id on the failing child, which the code
    // after the block turns into the error message.
    missingId: {
      // findChildViewById searches only below the root, never the root itself, so srlRefresh is
      // taken by a cast. That cast runs before any lookup: a root of another type fails with
      // ClassCastException instead of the missing-id error.
      SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) rootView;

      // Lookups run in a fixed order: header views, then timings, attendance, students, faculty,
      // announcements and finally the scorecard. When several ids are missing, only the first in
      // this order is reported.
      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.iv_batch_icon_edit;
      ImageView ivBatchIconEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchIconEdit == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_edit_batch;
      TextView btnEditBatch = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBatch == null) {
        break missingId;
      }

      id = R.id.btn_edit_course;
      TextView btnEditCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCourse == null) {
        break missingId;
      }

      id = R.id.layout_archive;
      LinearLayout layoutArchive = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchive == null) {
        break missingId;
      }

      id = R.id.layout_course;
      LinearLayout layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.layout_subjects;
      LinearLayout layoutSubjects = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubjects == null) {
        break missingId;
      }

      id = R.id.tv_subjects;
      TextView tvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjects == null) {
        break missingId;
      }

      // An include is looked up as a plain View and bound with its own binding class right away.
      // Any exception from that inner bind propagates unchanged, before the later ids here are
      // checked.
      id = R.id.ll_live_stream;
      View llLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStream == null) {
        break missingId;
      }
      LiveStreamBinding binding_llLiveStream = LiveStreamBinding.bind(llLiveStream);

      // Bound with the same LiveStreamBinding type as ll_live_stream, which gives the caller two
      // independent holders of that binding type.
      id = R.id.zoom_live_batch_layout;
      View zoomLiveBatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLiveBatchLayout == null) {
        break missingId;
      }
      LiveStreamBinding binding_zoomLiveBatchLayout = LiveStreamBinding.bind(zoomLiveBatchLayout);

      // The timing section starts here: layout_timings, its title, two containers, the date and
      // no-timing texts, rv_timings, and then four TextViews whose ids start with btn_.
      id = R.id.layout_timings;
      LinearLayout layoutTimings = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimings == null) {
        break missingId;
      }

      id = R.id.tv_batch_timing_title;
      TextView tvBatchTimingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTimingTitle == null) {
        break missingId;
      }

      id = R.id.layout_batch_timing;
      LinearLayout layoutBatchTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchTiming == null) {
        break missingId;
      }

      id = R.id.layout_full_day;
      LinearLayout layoutFullDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullDay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_timing;
      TextView tvNoTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTiming == null) {
        break missingId;
      }

      id = R.id.rv_timings;
      // The result of findChildViewById is cast to the declared type. If the view with this id is
      // of another type, the assignment throws ClassCastException rather than taking the
      // missing-id path.
      RecyclerView rvTimings = ViewBindings.findChildViewById(rootView, id);
      if (rvTimings == null) {
        break missingId;
      }

      id = R.id.btn_edit_timing;
      TextView btnEditTiming = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTiming == null) {
        break missingId;
      }

      id = R.id.btn_edit_batch_timing;
      TextView btnEditBatchTiming = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBatchTiming == null) {
        break missingId;
      }

      id = R.id.btn_edit_class_timing;
      TextView btnEditClassTiming = ViewBindings.findChildViewById(rootView, id);
      if (btnEditClassTiming == null) {
        break missingId;
      }

      id = R.id.btn_add_class_routine;
      TextView btnAddClassRoutine = ViewBindings.findChildViewById(rootView, id);
      if (btnAddClassRoutine == null) {
        break missingId;
      }

      // The join-request and attendance views follow. All five are required, so missing any one of
      // them fails the whole bind.
      id = R.id.layout_join_request;
      LinearLayout layoutJoinRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinRequest == null) {
        break missingId;
      }

      id = R.id.tv_join_request;
      TextView tvJoinRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequest == null) {
        break missingId;
      }

      id = R.id.tv_attendance_message;
      TextView tvAttendanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceMessage == null) {
        break missingId;
      }

      id = R.id.btn_mark_attendance;
      TextView btnMarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAttendance == null) {
        break missingId;
      }

      id = R.id.btn_view_attendance;
      TextView btnViewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAttendance == null) {
        break missingId;
      }

      // Student section: a container, two text views, three images, and an actions container
      // holding btn_add_students. Every one of them is required.
      id = R.id.layout_students;
      LinearLayout layoutStudents = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudents == null) {
        break missingId;
      }

      id = R.id.tv_students;
      TextView tvStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.id.tv_student_names;
      TextView tvStudentNames = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNames == null) {
        break missingId;
      }

      // Three separate ids rather than a list, so this binding fixes the number of student images
      // at three.
      id = R.id.img_student1;
      ImageView imgStudent1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent1 == null) {
        break missingId;
      }

      id = R.id.img_student2;
      ImageView imgStudent2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent2 == null) {
        break missingId;
      }

      id = R.id.img_student3;
      ImageView imgStudent3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent3 == null) {
        break missingId;
      }

      id = R.id.layout_student_actions;
      LinearLayout layoutStudentActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentActions == null) {
        break missingId;
      }

      id = R.id.btn_add_students;
      TextView btnAddStudents = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudents == null) {
        break missingId;
      }

      // The faculty section mirrors the student section, with one more text view, tv_add_faculty,
      // before the three images.
      id = R.id.layout_faculties;
      LinearLayout layoutFaculties = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaculties == null) {
        break missingId;
      }

      id = R.id.tv_faculty;
      TextView tvFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvFaculty == null) {
        break missingId;
      }

      id = R.id.tv_faculty_names;
      TextView tvFacultyNames = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyNames == null) {
        break missingId;
      }

      id = R.id.tv_add_faculty;
      TextView tvAddFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFaculty == null) {
        break missingId;
      }

      id = R.id.img_faculty1;
      ImageView imgFaculty1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFaculty1 == null) {
        break missingId;
      }

      id = R.id.img_faculty2;
      ImageView imgFaculty2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFaculty2 == null) {
        break missingId;
      }

      id = R.id.img_faculty3;
      ImageView imgFaculty3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFaculty3 == null) {
        break missingId;
      }

      id = R.id.layout_faculty_actions;
      LinearLayout layoutFacultyActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacultyActions == null) {
        break missingId;
      }

      id = R.id.btn_add_faculty;
      TextView btnAddFaculty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFaculty == null) {
        break missingId;
      }

      // Announcement section: two LinearLayout containers, the included layout_announcement, the
      // no-announcement container and btn_view_all_announcements, checked in that order.
      id = R.id.layout_announcements;
      LinearLayout layoutAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncements == null) {
        break missingId;
      }

      id = R.id.layout_announcement_card;
      LinearLayout layoutAnnouncementCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncementCard == null) {
        break missingId;
      }

      // Checked after layout_announcement_card. findChildViewById searches the whole subtree below
      // rootView, so this lookup succeeds wherever the include sits in the XML.
      id = R.id.layout_announcement;
      View layoutAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncement == null) {
        break missingId;
      }
      BatchAnnouncementBinding binding_layoutAnnouncement = BatchAnnouncementBinding.bind(layoutAnnouncement);

      id = R.id.layout_no_announcement;
      LinearLayout layoutNoAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAnnouncement == null) {
        break missingId;
      }

      id = R.id.btn_view_all_announcements;
      TextView btnViewAllAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllAnnouncements == null) {
        break missingId;
      }

      id = R.id.batch_score_board_heading_tv;
      TextView batchScoreBoardHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (batchScoreBoardHeadingTv == null) {
        break missingId;
      }

      // The scorecard include is the last lookup; reaching its bind means the other 52 ids were
      // all found.
      id = R.id.scorecard_layout;
      View scorecardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scorecardLayout == null) {
        break missingId;
      }
      BatchScorecardBinding binding_scorecardLayout = BatchScorecardBinding.bind(scorecardLayout);

      // Reached only when all 53 lookups and the four nested binds have succeeded. rootView is
      // cast again here and is also passed as srlRefresh.
      return new FragmentBatchDetailsBinding((SwipeRefreshLayout) rootView, srlRefresh, tvBatchName, tvCode, ivBatchIconEdit, btnShare, btnEditBatch, btnEditCourse, layoutArchive, layoutCourse, tvCourse, layoutSubjects, tvSubjects, binding_llLiveStream, binding_zoomLiveBatchLayout, layoutTimings, tvBatchTimingTitle, layoutBatchTiming, layoutFullDay, tvDate, tvNoTiming, rvTimings, btnEditTiming, btnEditBatchTiming, btnEditClassTiming, btnAddClassRoutine, layoutJoinRequest, tvJoinRequest, tvAttendanceMessage, btnMarkAttendance, btnViewAttendance, layoutStudents, tvStudents, tvStudentNames, imgStudent1, imgStudent2, imgStudent3, layoutStudentActions, btnAddStudents, layoutFaculties, tvFaculty, tvFacultyNames, tvAddFaculty, imgFaculty1, imgFaculty2, imgFaculty3, layoutFacultyActions, btnAddFaculty, layoutAnnouncements, layoutAnnouncementCard, binding_layoutAnnouncement, layoutNoAnnouncement, btnViewAllAnnouncements, batchScoreBoardHeadingTv, binding_scorecardLayout);
    }
    // getResourceName gives the package:type/name form of the failing id, so the message names the
    // exact view that was not found. If the id itself has no resource entry,
    // Resources.NotFoundException is thrown here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
