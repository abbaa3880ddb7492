/*
 * Wraps the inflated add-students screen and holds typed references to its toolbar, list, three
 * option rows and text views, so callers do not repeat lookups. Callers either call inflate, which
 * builds the tree from R.layout.activity_add_students and hands it to bind, or call bind on a tree
 * they already have. bind resolves every reference up front. It fails fast with the resource name
 * of the first view it cannot find, so a binding it returns never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ActivityAddStudentsBinding implements ViewBinding {
  /**
   * Same LinearLayout object that bind received, and the one getRoot returns, so placing getRoot()
   * in a window or parent shows every view the other fields reference.
   */
  public final LinearLayout rootView;

  public final LinearLayout layoutAddFromContacts;

  public final LinearLayout layoutAddFromSignups;

  public final LinearLayout layoutAddManually;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView rvStudents;

  public final Toolbar toolbar;

  public final TextView tvMaxStudentsAlertMsg;

  public final TextView tvSeperator;

  public final TextView tvShareBatchUrl;

  public final TextView tvStudentsCount;

  public final TextView tvTapCopyBatchUrl;

  public final TextView tvText1;

  public ActivityAddStudentsBinding(LinearLayout rootView,
      LinearLayout layoutAddFromContacts, LinearLayout layoutAddFromSignups,
      LinearLayout layoutAddManually, NestedScrollView nestedScrollView,
      RecyclerView rvStudents, Toolbar toolbar,
      TextView tvMaxStudentsAlertMsg, TextView tvSeperator,
      TextView tvShareBatchUrl, TextView tvStudentsCount,
      TextView tvTapCopyBatchUrl, TextView tvText1) {
    this.rootView = rootView;
    this.layoutAddFromContacts = layoutAddFromContacts;
    this.layoutAddFromSignups = layoutAddFromSignups;
    this.layoutAddManually = layoutAddManually;
    this.nestedScrollView = nestedScrollView;
    this.rvStudents = rvStudents;
    this.toolbar = toolbar;
    this.tvMaxStudentsAlertMsg = tvMaxStudentsAlertMsg;
    this.tvSeperator = tvSeperator;
    this.tvShareBatchUrl = tvShareBatchUrl;
    this.tvStudentsCount = tvStudentsCount;
    this.tvTapCopyBatchUrl = tvTapCopyBatchUrl;
    this.tvText1 = tvText1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout parameters from any
   * container and is not attached to anything.
   */
  public static ActivityAddStudentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddStudentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent is used only to build the root's layout
    // parameters, and the view is added by hand only when asked; with attachToParent true, parent
    // must not be null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_add_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching, so when a search returns null the labeled break
   * leaves id holding that view's id. The searches run in a fixed order, so only the first missing
   * view is reported. Example: if rv_students is absent but the four views before it exist, id
   * ends as R.id.rv_students and the message names that entry.
   */
  public static ActivityAddStudentsBinding bind(View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.layout_add_from_contacts;
      LinearLayout layoutAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFromContacts == null) {
        break missingId;
      }

      id = R.id.layout_add_from_signups;
      LinearLayout layoutAddFromSignups = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFromSignups == null) {
        break missingId;
      }

      id = R.id.layout_add_manually;
      LinearLayout layoutAddManually = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddManually == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMaxStudentsAlertMsg;
      TextView tvMaxStudentsAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStudentsAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_seperator;
      TextView tvSeperator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeperator == null) {
        break missingId;
      }

      id = R.id.tv_share_batch_url;
      TextView tvShareBatchUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBatchUrl == null) {
        break missingId;
      }

      id = R.id.tv_students_count;
      TextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      id = R.id.tv_tap_copy_batch_url;
      TextView tvTapCopyBatchUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvTapCopyBatchUrl == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, and it runs
      // only after all twelve children have been found.
      return new ActivityAddStudentsBinding((LinearLayout) rootView, layoutAddFromContacts,
          layoutAddFromSignups, layoutAddManually, nestedScrollView, rvStudents, toolbar,
          tvMaxStudentsAlertMsg, tvSeperator, tvShareBatchUrl, tvStudentsCount, tvTapCopyBatchUrl,
          tvText1);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
