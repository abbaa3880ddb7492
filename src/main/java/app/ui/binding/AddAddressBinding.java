/*
 * Holds typed references to the views of the add_your_address_layout layout, so callers use fields
 * instead of looking up ids. Both inflate overloads create the layout and hand its root to bind.
 * bind finds each child by id in a fixed order. It then either builds the holder through the
 * constructor or throws, naming the first id it could not find. Instances keep only final view
 * references, so they stay valid for as long as the inflated hierarchy is in use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AddAddressBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, which getRoot returns. bind casts the passed view to
   * LinearLayout, so this must be the outermost element of the layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar addAddressToolbar;

  /**
   * The EditText fields keep only references to the input views. Reading or checking their text is
   * left to callers.
   */
  @NonNull
  public final EditText etAddressLine1;

  @NonNull
  public final EditText etAddressLine2;

  @NonNull
  public final EditText etCityDistrict;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etLandmark;

  /**
   * bind finds this field under the id et_mobile, not a camel-case id matching the field name.
   * Renaming that id in the layout breaks the lookup.
   */
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPinCode;

  /**
   * The ll… containers are found by id like any other child. bind does not check what each one
   * contains.
   */
  @NonNull
  public final LinearLayout llAddressLine1;

  @NonNull
  public final LinearLayout llAddressLine2;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llCityDistrict;

  /**
   * Looked up under ll_enter_no, an id whose name differs from the field name.
   */
  @NonNull
  public final LinearLayout llEnterNo;

  @NonNull
  public final LinearLayout llFullName;

  @NonNull
  public final LinearLayout llLandmark;

  @NonNull
  public final LinearLayout llPinCode;

  @NonNull
  public final LinearLayout llState;

  /**
   * Looked up under save_button, and typed only as TextView.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final CheckBox setDefault;

  /**
   * The labels are typed AppCompatTextView. findChildViewById returns its result without a type
   * check, so a view of another class fails with ClassCastException at the assignment in bind, not
   * with the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvAddressLine1;

  @NonNull
  public final AppCompatTextView tvAddressLine2;

  @NonNull
  public final AppCompatTextView tvCityDistrict;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvLandmark;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvPinCode;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final TextView tvStateSelection;

  @NonNull
  public final TextView yourAddressCantChange;

  public AddAddressBinding(@NonNull LinearLayout rootView, @NonNull Toolbar addAddressToolbar,
      @NonNull EditText etAddressLine1, @NonNull EditText etAddressLine2,
      @NonNull EditText etCityDistrict, @NonNull EditText etFullName, @NonNull EditText etLandmark,
      @NonNull EditText etMobile, @NonNull EditText etPinCode, @NonNull LinearLayout llAddressLine1,
      @NonNull LinearLayout llAddressLine2, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llCityDistrict, @NonNull LinearLayout llEnterNo,
      @NonNull LinearLayout llFullName, @NonNull LinearLayout llLandmark,
      @NonNull LinearLayout llPinCode, @NonNull LinearLayout llState, @NonNull TextView saveButton,
      @NonNull CheckBox setDefault, @NonNull AppCompatTextView tvAddressLine1,
      @NonNull AppCompatTextView tvAddressLine2, @NonNull AppCompatTextView tvCityDistrict,
      @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvLandmark,
      @NonNull AppCompatTextView tvMobileNumber, @NonNull AppCompatTextView tvPinCode,
      @NonNull AppCompatTextView tvState, @NonNull TextView tvStateSelection,
      @NonNull TextView yourAddressCantChange) {
    this.rootView = rootView;
    this.addAddressToolbar = addAddressToolbar;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etCityDistrict = etCityDistrict;
    this.etFullName = etFullName;
    this.etLandmark = etLandmark;
    this.etMobile = etMobile;
    this.etPinCode = etPinCode;
    this.llAddressLine1 = llAddressLine1;
    this.llAddressLine2 = llAddressLine2;
    this.llBtnDone = llBtnDone;
    this.llCityDistrict = llCityDistrict;
    this.llEnterNo = llEnterNo;
    this.llFullName = llFullName;
    this.llLandmark = llLandmark;
    this.llPinCode = llPinCode;
    this.llState = llState;
    this.saveButton = saveButton;
    this.setDefault = setDefault;
    this.tvAddressLine1 = tvAddressLine1;
    this.tvAddressLine2 = tvAddressLine2;
    this.tvCityDistrict = tvCityDistrict;
    this.tvFullName = tvFullName;
    this.tvLandmark = tvLandmark;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPinCode = tvPinCode;
    this.tvState = tvState;
    this.tvStateSelection = tvStateSelection;
    this.yourAddressCantChange = yourAddressCantChange;
  }

  /**
   * Returns the same LinearLayout given to the constructor. The narrowed return type means callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Root layout attributes that need a parent therefore
   * produce no parent-supplied layout parameters.
   */
  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater but attaching is always false there. This lets the parent
   * shape the root's layout parameters while attaching is done by hand below. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_your_address_layout, parent, false);
    if (attachToParent) {
      // The view is added only after inflation. bind then runs on the same root whether or not it
      // was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView. No holder is returned unless all of them are
   * found.
   */
  @NonNull
  public static AddAddressBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets any null lookup skip straight past the constructor call. id always
    // holds the last id tried, so after a break it names the view that was absent.
    missingId: {
      id = R.id.addAddressToolbar;
      Toolbar addAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addAddressToolbar == null) {
        break missingId;
      }

      id = R.id.etAddressLine1;
      EditText etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = R.id.etAddressLine2;
      EditText etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = R.id.etCityDistrict;
      EditText etCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etCityDistrict == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etLandmark;
      EditText etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      // Lookups run in this order, so only the first missing view is reported. For example, if
      // both et_mobile and save_button are absent, the message names et_mobile.
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.llAddressLine1;
      LinearLayout llAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddressLine1 == null) {
        break missingId;
      }

      id = R.id.llAddressLine2;
      LinearLayout llAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddressLine2 == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.llCityDistrict;
      LinearLayout llCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (llCityDistrict == null) {
        break missingId;
      }

      id = R.id.ll_enter_no;
      LinearLayout llEnterNo = ViewBindings.findChildViewById(rootView, id);
      if (llEnterNo == null) {
        break missingId;
      }

      id = R.id.llFullName;
      LinearLayout llFullName = ViewBindings.findChildViewById(rootView, id);
      if (llFullName == null) {
        break missingId;
      }

      id = R.id.llLandmark;
      LinearLayout llLandmark = ViewBindings.findChildViewById(rootView, id);
      if (llLandmark == null) {
        break missingId;
      }

      id = R.id.llPinCode;
      LinearLayout llPinCode = ViewBindings.findChildViewById(rootView, id);
      if (llPinCode == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setDefault;
      CheckBox setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      // From here on each lookup is assigned to an AppCompatTextView. A view of any other class
      // throws ClassCastException on that line.
      id = R.id.tvAddressLine1;
      AppCompatTextView tvAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine1 == null) {
        break missingId;
      }

      id = R.id.tvAddressLine2;
      AppCompatTextView tvAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine2 == null) {
        break missingId;
      }

      id = R.id.tvCityDistrict;
      AppCompatTextView tvCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDistrict == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      AppCompatTextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPinCode;
      AppCompatTextView tvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCode == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateSelection;
      TextView tvStateSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSelection == null) {
        break missingId;
      }

      id = R.id.yourAddressCantChange;
      TextView yourAddressCantChange = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressCantChange == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AddAddressBinding((LinearLayout) rootView, addAddressToolbar, etAddressLine1,
          etAddressLine2, etCityDistrict, etFullName, etLandmark, etMobile, etPinCode,
          llAddressLine1, llAddressLine2, llBtnDone, llCityDistrict, llEnterNo, llFullName,
          llLandmark, llPinCode, llState, saveButton, setDefault, tvAddressLine1, tvAddressLine2,
          tvCityDistrict, tvFullName, tvLandmark, tvMobileNumber, tvPinCode, tvState,
          tvStateSelection, yourAddressCantChange);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
