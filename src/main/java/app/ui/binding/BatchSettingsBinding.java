/*
 * Holds typed references to the views of the batch settings layout, so callers use final fields
 * instead of searching by id. Callers get an instance from inflate, which builds the view tree and
 * passes its root to bind, or by calling bind on a tree built elsewhere. bind looks up each child
 * id under the root and wraps two included sub-layouts in their own binding classes. It then
 * passes everything to the constructor, or throws if any child is absent, so a partial binding is
 * never returned. Fields are assigned once and never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class BatchSettingsBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind casts the passed root to RelativeLayout, so this is the
   * outermost view itself, not one of the looked-up children.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to the view with id faculty_permission. The field name does not follow that id, so
   * search for the id, not the field name, when editing the layout.
   */
  @NonNull
  public final TextView belvaLor;

  /**
   * Not a raw view. bind finds the child with id item_name_number_chevron and stores the result of
   * ItemNameNumberChevronBinding.bind on it, so the included views are reached through this
   * object.
   */
  @NonNull
  public final ItemNameNumberChevronBinding itemNameNumberChevron;

  @NonNull
  public final LinearLayout llArchiveBatch;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDuplicate;

  @NonNull
  public final LinearLayout llEditInfo;

  @NonNull
  public final LinearLayout llEditTimings;

  /**
   * Despite the ll prefix, this holds a HelpVideosBinding, built by HelpVideosBinding.bind from
   * the child with id ll_help_videos, not a LinearLayout.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llNoFaculty;

  @NonNull
  public final LinearLayout llReorderTabs;

  @NonNull
  public final LinearLayout llResourceMgmnt;

  @NonNull
  public final LinearLayout llUnarchiveBatch;

  /**
   * Bound to id manage_faculty_permission, so this field's name does not follow its id either.
   */
  @NonNull
  public final TextView manageBelvaLor;

  @NonNull
  public final RelativeLayout rlOwner;

  @NonNull
  public final RecyclerView rvBatchPermissions;

  @NonNull
  public final RecyclerView rvCoOwners;

  /**
   * Seven Switch fields follow, each found by its own switch_ id. bind fails if any one of them is
   * missing.
   */
  @NonNull
  public final Switch switchAnnouncements;

  @NonNull
  public final Switch switchAttendance;

  @NonNull
  public final Switch switchEditBatch;

  @NonNull
  public final Switch switchHomeworkMgmnt;

  @NonNull
  public final Switch switchResources;

  @NonNull
  public final Switch switchStudentMgmnt;

  @NonNull
  public final Switch switchTest;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddCoOwner;

  @NonNull
  public final TextView tvCoOwners;

  @NonNull
  public final TextView tvFacultyNote;

  public BatchSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView belvaLor, @NonNull ItemNameNumberChevronBinding itemNameNumberChevron,
      @NonNull LinearLayout llArchiveBatch, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDuplicate, @NonNull LinearLayout llEditInfo,
      @NonNull LinearLayout llEditTimings, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull LinearLayout llNoFaculty, @NonNull LinearLayout llReorderTabs,
      @NonNull LinearLayout llResourceMgmnt, @NonNull LinearLayout llUnarchiveBatch,
      @NonNull TextView manageBelvaLor, @NonNull RelativeLayout rlOwner,
      @NonNull RecyclerView rvBatchPermissions, @NonNull RecyclerView rvCoOwners,
      @NonNull Switch switchAnnouncements, @NonNull Switch switchAttendance,
      @NonNull Switch switchEditBatch, @NonNull Switch switchHomeworkMgmnt,
      @NonNull Switch switchResources, @NonNull Switch switchStudentMgmnt,
      @NonNull Switch switchTest, @NonNull Toolbar toolbar, @NonNull TextView tvAddCoOwner,
      @NonNull TextView tvCoOwners, @NonNull TextView tvFacultyNote) {
    this.rootView = rootView;
    this.belvaLor = belvaLor;
    this.itemNameNumberChevron = itemNameNumberChevron;
    this.llArchiveBatch = llArchiveBatch;
    this.llDelete = llDelete;
    this.llDuplicate = llDuplicate;
    this.llEditInfo = llEditInfo;
    this.llEditTimings = llEditTimings;
    this.llHelpVideos = llHelpVideos;
    this.llNoFaculty = llNoFaculty;
    this.llReorderTabs = llReorderTabs;
    this.llResourceMgmnt = llResourceMgmnt;
    this.llUnarchiveBatch = llUnarchiveBatch;
    this.manageBelvaLor = manageBelvaLor;
    this.rlOwner = rlOwner;
    this.rvBatchPermissions = rvBatchPermissions;
    this.rvCoOwners = rvCoOwners;
    this.switchAnnouncements = switchAnnouncements;
    this.switchAttendance = switchAttendance;
    this.switchEditBatch = switchEditBatch;
    this.switchHomeworkMgmnt = switchHomeworkMgmnt;
    this.switchResources = switchResources;
    this.switchStudentMgmnt = switchStudentMgmnt;
    this.switchTest = switchTest;
    this.toolbar = toolbar;
    this.tvAddCoOwner = tvAddCoOwner;
    this.tvCoOwners = tvCoOwners;
    this.tvFacultyNote = tvFacultyNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout parameters declared on the layout's
   * root element then have no container to be resolved against until the view is added somewhere.
   */
  @NonNull
  public static BatchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static BatchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when attaching is requested. That way
    // LayoutInflater returns the inflated root itself rather than parent, while passing parent
    // still lets its layout parameters apply to that root.
    View root = inflater.inflate(R.layout.activity_batch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The final cast throws ClassCastException otherwise, but
   * only after every child lookup has succeeded.
   */
  @NonNull
  public static BatchSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block gives an early exit. A full pass returns from inside it, so the code
    // after the block runs only when a lookup has broken out.
    missingId: {
      id = R.id.faculty_permission;
      TextView belvaLor = ViewBindings.findChildViewById(rootView, id);
      if (belvaLor == null) {
        break missingId;
      }

      id = R.id.item_name_number_chevron;
      // Kept as a plain View because it is wrapped in its own binding on the next step rather than
      // stored directly.
      View itemNameNumberChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemNameNumberChevron == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups run. It
      // is simply dropped if a later child turns out to be missing.
      ItemNameNumberChevronBinding binding_itemNameNumberChevron = ItemNameNumberChevronBinding.bind(itemNameNumberChevron);

      id = R.id.ll_archive_batch;
      LinearLayout llArchiveBatch = ViewBindings.findChildViewById(rootView, id);
      if (llArchiveBatch == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_duplicate;
      LinearLayout llDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (llDuplicate == null) {
        break missingId;
      }

      id = R.id.ll_edit_info;
      LinearLayout llEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEditInfo == null) {
        break missingId;
      }

      id = R.id.ll_edit_timings;
      LinearLayout llEditTimings = ViewBindings.findChildViewById(rootView, id);
      if (llEditTimings == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Same pattern as the chevron item: the found view is passed to HelpVideosBinding.bind, and
      // only the resulting binding reaches the constructor.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_faculty;
      LinearLayout llNoFaculty = ViewBindings.findChildViewById(rootView, id);
      if (llNoFaculty == null) {
        break missingId;
      }

      id = R.id.ll_reorder_tabs;
      LinearLayout llReorderTabs = ViewBindings.findChildViewById(rootView, id);
      if (llReorderTabs == null) {
        break missingId;
      }

      id = R.id.ll_resource_mgmnt;
      LinearLayout llResourceMgmnt = ViewBindings.findChildViewById(rootView, id);
      if (llResourceMgmnt == null) {
        break missingId;
      }

      id = R.id.ll_unarchive_batch;
      LinearLayout llUnarchiveBatch = ViewBindings.findChildViewById(rootView, id);
      if (llUnarchiveBatch == null) {
        break missingId;
      }

      id = R.id.manage_faculty_permission;
      TextView manageBelvaLor = ViewBindings.findChildViewById(rootView, id);
      if (manageBelvaLor == null) {
        break missingId;
      }

      id = R.id.rl_owner;
      RelativeLayout rlOwner = ViewBindings.findChildViewById(rootView, id);
      if (rlOwner == null) {
        break missingId;
      }

      id = R.id.rv_batch_permissions;
      RecyclerView rvBatchPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvBatchPermissions == null) {
        break missingId;
      }

      id = R.id.rv_co_owners;
      RecyclerView rvCoOwners = ViewBindings.findChildViewById(rootView, id);
      if (rvCoOwners == null) {
        break missingId;
      }

      id = R.id.switch_announcements;
      Switch switchAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (switchAnnouncements == null) {
        break missingId;
      }

      id = R.id.switch_attendance;
      Switch switchAttendance = ViewBindings.findChildViewById(rootView, id);
      if (switchAttendance == null) {
        break missingId;
      }

      id = R.id.switch_edit_batch;
      Switch switchEditBatch = ViewBindings.findChildViewById(rootView, id);
      if (switchEditBatch == null) {
        break missingId;
      }

      id = R.id.switch_homework_mgmnt;
      Switch switchHomeworkMgmnt = ViewBindings.findChildViewById(rootView, id);
      if (switchHomeworkMgmnt == null) {
        break missingId;
      }

      id = R.id.switch_resources;
      Switch switchResources = ViewBindings.findChildViewById(rootView, id);
      if (switchResources == null) {
        break missingId;
      }

      id = R.id.switch_student_mgmnt;
      Switch switchStudentMgmnt = ViewBindings.findChildViewById(rootView, id);
      if (switchStudentMgmnt == null) {
        break missingId;
      }

      id = R.id.switch_test;
      Switch switchTest = ViewBindings.findChildViewById(rootView, id);
      if (switchTest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_co_owner;
      TextView tvAddCoOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoOwner == null) {
        break missingId;
      }

      id = R.id.tv_co_owners;
      TextView tvCoOwners = ViewBindings.findChildViewById(rootView, id);
      if (tvCoOwners == null) {
        break missingId;
      }

      id = R.id.tv_faculty_note;
      TextView tvFacultyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyNote == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The constructor then receives 28 arguments, the
      // root first.
      return new BatchSettingsBinding((RelativeLayout) rootView, belvaLor,
          binding_itemNameNumberChevron, llArchiveBatch, llDelete, llDuplicate, llEditInfo,
          llEditTimings, binding_llHelpVideos, llNoFaculty, llReorderTabs, llResourceMgmnt,
          llUnarchiveBatch, manageBelvaLor, rlOwner, rvBatchPermissions, rvCoOwners,
          switchAnnouncements, switchAttendance, switchEditBatch, switchHomeworkMgmnt,
          switchResources, switchStudentMgmnt, switchTest, toolbar, tvAddCoOwner, tvCoOwners,
          tvFacultyNote);
    }
    // id still holds the last id assigned before the break, which is the missing one. For example,
    // if only the toolbar is absent, every earlier lookup succeeds, id equals the toolbar id, and
    // getResourceName yields a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with an absent field.
    // Only the first missing id is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
