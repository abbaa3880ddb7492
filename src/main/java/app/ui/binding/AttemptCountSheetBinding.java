/*
 * Binds the attempt-count bottom sheet layout to typed references, so callers reach its save
 * button, unlimited checkbox, close icon, count field and other children without repeated lookups.
 * A caller either inflates the layout through inflate, which hands the new root to bind, or passes
 * an existing root straight to bind. bind looks up eleven child IDs in a fixed order and builds
 * the binding only once all of them are found. The first missing one aborts with an exception
 * naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AttemptCountSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbUnlimitedCheck;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText etNoOfAttempts;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout rvCategories;

  @NonNull
  public final TextView tvNoOfAttempts;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  /**
   * Stores the references as given, without checking them; bind is the path that confirms every
   * child exists before calling this.
   */
  public AttemptCountSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull CheckBox cbUnlimitedCheck, @NonNull ImageView closeButton,
      @NonNull EditText etNoOfAttempts, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout rvCategories,
      @NonNull TextView tvNoOfAttempts, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbUnlimitedCheck = cbUnlimitedCheck;
    this.closeButton = closeButton;
    this.etNoOfAttempts = etNoOfAttempts;
    this.llSave = llSave;
    this.llTitle = llTitle;
    this.rvCategories = rvCategories;
    this.tvNoOfAttempts = tvNoOfAttempts;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttemptCountSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent, when given, still supplies layout parameters; attaching is done separately below so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.bottom_sheet_free_test_attempt_count, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttemptCountSheetBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so when a lookup fails and control leaves the block,
    // the error message can name exactly that view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all eleven children were found. Example: if btn_save exists but cb_unlimited_check
    // does not, id still equals R.id.cb_unlimited_check at the break, and that name is reported.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_unlimited_check;
      CheckBox cbUnlimitedCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbUnlimitedCheck == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.et_no_of_attempts;
      EditText etNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      LinearLayout rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_no_of_attempts;
      TextView tvNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so the layout's root element has to be a
      // LinearLayout.
      return new AttemptCountSheetBinding((LinearLayout) rootView, btnSave, cbUnlimitedCheck,
          closeButton, etNoOfAttempts, llSave, llTitle, rvCategories, tvNoOfAttempts, tvTitle,
          viewDivider, viewDivider1);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
