/*
 * Holds typed references to the views of the activity_fee_structure layout, including a nested
 * ZenteLixLearnMore binding for one included section. Either inflate overload builds the tree and
 * passes its root to bind; the one-argument form inflates with no parent and does not attach. bind
 * looks up 22 children by id in a fixed order, wraps the one at llZenteLixLearnMore in its own
 * binding, and casts the root to RelativeLayout before calling the constructor. The first id that
 * cannot be found ends the lookups and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeeStructureBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; every other field is a descendant found under it
   * during bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button createInstallmentsButton;

  @NonNull
  public final CheckBox allowEzCredCheckBox;

  @NonNull
  public final EditText feeAmountEditText;

  @NonNull
  public final EditText numInstallmentsEditText;

  @NonNull
  public final EditText templateNameEditText;

  @NonNull
  public final ImageView zenteLixImage;

  /**
   * Its type comes from the variable the generic lookup in bind assigns to, so a view with id
   * layout_structure that is not a ScrollView throws ClassCastException at that assignment.
   */
  @NonNull
  public final ScrollView structureScrollView;

  @NonNull
  public final LinearLayout batchesLayout;

  @NonNull
  public final LinearLayout checkboxContainerLayout;

  @NonNull
  public final LinearLayout createInstallmentsLayout;

  @NonNull
  public final LinearLayout zenteLixContainerLayout;

  /**
   * Wraps the included view with id llZenteLixLearnMore rather than exposing it as a plain view;
   * that section's own children are reached through this object.
   */
  @NonNull
  public final ZenteLixLearnMore zenteLixLearnMore;

  @NonNull
  public final LinearLayout taxOptionLayout;

  /**
   * Only the reference is held; this class sets no entries or selection handling on the spinner.
   */
  @NonNull
  public final Spinner installmentNumberSpinner;

  @NonNull
  public final SwitchCompat autoFeeStructureSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView batchesText;

  @NonNull
  public final TextView emiSchemesText;

  @NonNull
  public final TextView ezCredStatusText;

  @NonNull
  public final TextView installmentNumberLabel;

  @NonNull
  public final TextView taxOptionText;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Assigns all 23 references as given. It does no lookups or checks, so any caller other than
   * bind must supply views from one tree itself.
   */
  public FeeStructureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button createInstallmentsButton, @NonNull CheckBox allowEzCredCheckBox,
      @NonNull EditText feeAmountEditText, @NonNull EditText numInstallmentsEditText,
      @NonNull EditText templateNameEditText, @NonNull ImageView zenteLixImage,
      @NonNull ScrollView structureScrollView, @NonNull LinearLayout batchesLayout,
      @NonNull LinearLayout checkboxContainerLayout, @NonNull LinearLayout createInstallmentsLayout,
      @NonNull LinearLayout zenteLixContainerLayout, @NonNull ZenteLixLearnMore zenteLixLearnMore,
      @NonNull LinearLayout taxOptionLayout, @NonNull Spinner installmentNumberSpinner,
      @NonNull SwitchCompat autoFeeStructureSwitch, @NonNull Toolbar toolbar,
      @NonNull TextView batchesText, @NonNull TextView emiSchemesText,
      @NonNull TextView ezCredStatusText, @NonNull TextView installmentNumberLabel,
      @NonNull TextView taxOptionText, @NonNull TextView totalAmountText) {
    this.rootView = rootView;
    this.createInstallmentsButton = createInstallmentsButton;
    this.allowEzCredCheckBox = allowEzCredCheckBox;
    this.feeAmountEditText = feeAmountEditText;
    this.numInstallmentsEditText = numInstallmentsEditText;
    this.templateNameEditText = templateNameEditText;
    this.zenteLixImage = zenteLixImage;
    this.structureScrollView = structureScrollView;
    this.batchesLayout = batchesLayout;
    this.checkboxContainerLayout = checkboxContainerLayout;
    this.createInstallmentsLayout = createInstallmentsLayout;
    this.zenteLixContainerLayout = zenteLixContainerLayout;
    this.zenteLixLearnMore = zenteLixLearnMore;
    this.taxOptionLayout = taxOptionLayout;
    this.installmentNumberSpinner = installmentNumberSpinner;
    this.autoFeeStructureSwitch = autoFeeStructureSwitch;
    this.toolbar = toolbar;
    this.batchesText = batchesText;
    this.emiSchemesText = emiSchemesText;
    this.ezCredStatusText = ezCredStatusText;
    this.installmentNumberLabel = installmentNumberLabel;
    this.taxOptionText = taxOptionText;
    this.totalAmountText = totalAmountText;
  }

  /**
   * Returns the root typed as RelativeLayout, the type bind casts to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so layout attributes on the root are not
   * turned into layout params by a parent.
   */
  @NonNull
  public static FeeStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Two steps: inflate without attaching, then add to parent by hand when asked. With
   * attachToParent true, parent must not be null because addView is called on it directly.
   */
  @NonNull
  public static FeeStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fee_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding may be built on a tree that is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Looks up each of the 22 required children under rootView, in a fixed order. findChildViewById
   * searches each child of rootView and its descendants, not rootView itself, so none of these ids
   * can match the root.
   */
  @NonNull
  public static FeeStructureBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being sought, which is what
      // the code after the block reports.
      id = R.id.btn_create_installments;
      Button createInstallmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (createInstallmentsButton == null) {
        break missingId;
      }

      id = R.id.cbAllowEzCred;
      CheckBox allowEzCredCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allowEzCredCheckBox == null) {
        break missingId;
      }

      id = R.id.et_fee_amount;
      EditText feeAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (feeAmountEditText == null) {
        break missingId;
      }

      id = R.id.et_num_installments;
      EditText numInstallmentsEditText = ViewBindings.findChildViewById(rootView, id);
      if (numInstallmentsEditText == null) {
        break missingId;
      }

      id = R.id.et_template_name;
      EditText templateNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (templateNameEditText == null) {
        break missingId;
      }

      id = R.id.ivZentelix;
      ImageView zenteLixImage = ViewBindings.findChildViewById(rootView, id);
      if (zenteLixImage == null) {
        break missingId;
      }

      id = R.id.layout_structure;
      ScrollView structureScrollView = ViewBindings.findChildViewById(rootView, id);
      if (structureScrollView == null) {
        break missingId;
      }

      id = R.id.ll_batches;
      LinearLayout batchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchesLayout == null) {
        break missingId;
      }

      id = R.id.ll_checkbox_container;
      LinearLayout checkboxContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_create_installments;
      LinearLayout createInstallmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (createInstallmentsLayout == null) {
        break missingId;
      }

      id = R.id.llZenteLixContainer;
      LinearLayout zenteLixContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (zenteLixContainerLayout == null) {
        break missingId;
      }

      // The included section is first found as a plain View, so only its presence is checked here;
      // its contents are bound by ZenteLixLearnMore.bind next.
      id = R.id.llZenteLixLearnMore;
      View zenteLixLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (zenteLixLearnMore == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind propagates
      // before later ids such as ll_tax_option are checked.
      ZenteLixLearnMore binding_zenteLixLearnMore = ZenteLixLearnMore.bind(zenteLixLearnMore);

      id = R.id.ll_tax_option;
      LinearLayout taxOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxOptionLayout == null) {
        break missingId;
      }

      id = R.id.spinner_installment_number;
      Spinner installmentNumberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (installmentNumberSpinner == null) {
        break missingId;
      }

      id = R.id.sw_auto_fee_structure;
      SwitchCompat autoFeeStructureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoFeeStructureSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batches;
      TextView batchesText = ViewBindings.findChildViewById(rootView, id);
      if (batchesText == null) {
        break missingId;
      }

      id = R.id.tvEmiSchemes;
      TextView emiSchemesText = ViewBindings.findChildViewById(rootView, id);
      if (emiSchemesText == null) {
        break missingId;
      }

      id = R.id.tvEzCredStatus;
      TextView ezCredStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ezCredStatusText == null) {
        break missingId;
      }

      id = R.id.tv_installment_number_label;
      TextView installmentNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (installmentNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_tax_option;
      TextView taxOptionText = ViewBindings.findChildViewById(rootView, id);
      if (taxOptionText == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The constructor receives the nested binding,
      // not the raw included view, and the cast requires rootView to be a RelativeLayout.
      return new FeeStructureBinding((RelativeLayout) rootView, createInstallmentsButton,
          allowEzCredCheckBox, feeAmountEditText, numInstallmentsEditText, templateNameEditText,
          zenteLixImage, structureScrollView, batchesLayout, checkboxContainerLayout,
          createInstallmentsLayout, zenteLixContainerLayout, binding_zenteLixLearnMore,
          taxOptionLayout, installmentNumberSpinner, autoFeeStructureSwitch, toolbar, batchesText,
          emiSchemesText, ezCredStatusText, installmentNumberLabel, taxOptionText, totalAmountText);
    }
    // Converts the id of the first missing view to its full resource name, such as one ending in
    // id/toolbar, for the exception message. A single missing view fails the whole bind; no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
