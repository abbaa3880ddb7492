/*
 * Binds the views of the add/edit parent screen layout to typed final fields, so the screen can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up seventeen child views by id in a fixed order. At the first one that is absent it
 * throws with that id's resource name; otherwise it builds the binding in one constructor call.
 * Every field is set once, so a returned binding has every view present.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ActivityAddEditParentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it was given to LinearLayout, so this is that
   * same object and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * The three AppCompatEditText fields are editable, unlike the TextView label and mandatory
   * fields that sit beside each of them.
   */
  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final ImageView ivIconEmal;

  @NonNull
  public final ImageView ivIconName;

  @NonNull
  public final ImageView ivIconNumber;

  /**
   * Typed as a LinearLayout rather than a Button, so the view declared with llAddFromContacts must
   * be a LinearLayout or bind fails on that assignment.
   */
  @NonNull
  public final LinearLayout llAddFromContacts;

  @NonNull
  public final TextView mandatoryEmail;

  @NonNull
  public final TextView mandatoryName;

  @NonNull
  public final TextView mandatoryNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvLabelEmail;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelNumber;

  /**
   * Several parameters share a type, so a swap in the call at the end of bind would still compile;
   * the argument order there is all that ties each view to its field.
   */
  public ActivityAddEditParentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etNumber,
      @NonNull ImageView ivIconEmal, @NonNull ImageView ivIconName,
      @NonNull ImageView ivIconNumber, @NonNull LinearLayout llAddFromContacts,
      @NonNull TextView mandatoryEmail, @NonNull TextView mandatoryName,
      @NonNull TextView mandatoryNumber, @NonNull Toolbar toolbar, @NonNull TextView tvBanner,
      @NonNull TextView tvLabelEmail, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNumber = etNumber;
    this.ivIconEmal = ivIconEmal;
    this.ivIconName = ivIconName;
    this.ivIconNumber = ivIconNumber;
    this.llAddFromContacts = llAddFromContacts;
    this.mandatoryEmail = mandatoryEmail;
    this.mandatoryName = mandatoryName;
    this.mandatoryNumber = mandatoryNumber;
    this.toolbar = toolbar;
    this.tvBanner = tvBanner;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLabelName = tvLabelName;
    this.tvLabelNumber = tvLabelNumber;
  }

  /**
   * Returns the covariant LinearLayout type, so callers can use layout-specific methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static ActivityAddEditParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view by hand only afterwards, so the parent
   * still supplies layout params during inflation; passing true with a null parent makes addView
   * throw a NullPointerException.
   */
  @NonNull
  public static ActivityAddEditParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_edit_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception comes when the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Resolves each required child with ViewBindings.findChildViewById among rootView's descendants.
   * For example, if etEmail is absent, btnCancel and btnSave are found, the block breaks with id
   * equal to R.id.etEmail, and the exception names that entry. Each result is assigned to a typed
   * local, so a view of the wrong class fails there with ClassCastException instead.
   */
  @NonNull
  public static ActivityAddEditParentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_icon_emal;
      ImageView ivIconEmal = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEmal == null) {
        break missingId;
      }

      id = R.id.iv_icon_name;
      ImageView ivIconName = ViewBindings.findChildViewById(rootView, id);
      if (ivIconName == null) {
        break missingId;
      }

      id = R.id.iv_icon_number;
      ImageView ivIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNumber == null) {
        break missingId;
      }

      id = R.id.llAddFromContacts;
      LinearLayout llAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (llAddFromContacts == null) {
        break missingId;
      }

      id = R.id.mandatory_email;
      TextView mandatoryEmail = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryEmail == null) {
        break missingId;
      }

      id = R.id.mandatory_name;
      TextView mandatoryName = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryName == null) {
        break missingId;
      }

      id = R.id.mandatory_number;
      TextView mandatoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_label_email;
      TextView tvLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEmail == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_number;
      TextView tvLabelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNumber == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast also requires the root itself
      // to be a LinearLayout.
      return new ActivityAddEditParentBinding((LinearLayout) rootView, btnCancel, btnSave, etEmail,
          etName, etNumber, ivIconEmal, ivIconName, ivIconNumber, llAddFromContacts, mandatoryEmail,
          mandatoryName, mandatoryNumber, toolbar, tvBanner, tvLabelEmail, tvLabelName,
          tvLabelNumber);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // report names the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
