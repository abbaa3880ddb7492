/*
 * Binds the activity_student_details layout, a RelativeLayout, to a toolbar, a swipe-refresh
 * layout, and five included sections. Each section is exposed as its own nested binding: contact
 * details, fee history, attendance, a performance chart and a profile picture item. inflate
 * creates the tree and passes its root to bind. bind finds each section's root by id and hands it
 * to that section's bind method before moving on; the first missing id ends in an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The five section fields hold bindings, not views, so each section's own child views are
   * reached through the matching field.
   */
  @NonNull
  public final StudentContactBinding contactDetailsStudentDetails;

  @NonNull
  public final FeeDetailsBinding feeHistoryStudentDetails;

  @NonNull
  public final ClassAttendanceBinding layoutAttendance;

  @NonNull
  public final PerformanceChartBinding performanceLayout;

  @NonNull
  public final MemberItemBinding profilePictureStudentDetails;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public StudentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull StudentContactBinding contactDetailsStudentDetails,
      @NonNull FeeDetailsBinding feeHistoryStudentDetails,
      @NonNull ClassAttendanceBinding layoutAttendance,
      @NonNull PerformanceChartBinding performanceLayout,
      @NonNull MemberItemBinding profilePictureStudentDetails,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactDetailsStudentDetails = contactDetailsStudentDetails;
    this.feeHistoryStudentDetails = feeHistoryStudentDetails;
    this.layoutAttendance = layoutAttendance;
    this.performanceLayout = performanceLayout;
    this.profilePictureStudentDetails = profilePictureStudentDetails;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as this layout's own root for bind; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_student_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.contact_details_student_details;
      // Each section root is fetched as a plain View and passed to the nested bind. Any exception
      // from that call propagates out of this method unchanged and stops the remaining lookups.
      View contactDetailsStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsStudentDetails == null) {
        break missingId;
      }
      StudentContactBinding binding_contactDetailsStudentDetails = StudentContactBinding.bind(contactDetailsStudentDetails);

      id = R.id.fee_history_student_details;
      View feeHistoryStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (feeHistoryStudentDetails == null) {
        break missingId;
      }
      FeeDetailsBinding binding_feeHistoryStudentDetails = FeeDetailsBinding.bind(feeHistoryStudentDetails);

      id = R.id.layout_attendance;
      View layoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendance == null) {
        break missingId;
      }
      ClassAttendanceBinding binding_layoutAttendance = ClassAttendanceBinding.bind(layoutAttendance);

      id = R.id.performance_layout;
      View performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }
      PerformanceChartBinding binding_performanceLayout = PerformanceChartBinding.bind(performanceLayout);

      id = R.id.profile_picture_student_details;
      View profilePictureStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureStudentDetails == null) {
        break missingId;
      }
      MemberItemBinding binding_profilePictureStudentDetails = MemberItemBinding.bind(profilePictureStudentDetails);

      // The swipe-refresh layout and the toolbar are checked only after all five sections are
      // bound, so a section failure is raised first even if these are missing too.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here after every section was bound.
      return new StudentDetailsBinding((RelativeLayout) rootView,
          binding_contactDetailsStudentDetails, binding_feeHistoryStudentDetails,
          binding_layoutAttendance, binding_performanceLayout,
          binding_profilePictureStudentDetails, swipeRefreshLayout, toolbar);
    }
    // Reached only through a break, with id holding the failed lookup; if
    // profile_picture_student_details is absent, the message ends in
    // id/profile_picture_student_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
