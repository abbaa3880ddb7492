/*
 * Resolves the widgets of the activity_fee_record layout once and keeps them in public final
 * fields, so callers reach each widget without doing their own id lookups. A caller either passes
 * an already inflated root to bind, or calls inflate, which builds the view tree and then hands
 * its root to bind. bind looks up 24 ids in a fixed order and turns the two included sub-layouts
 * into their own binding objects. It calls the constructor only after every lookup has succeeded;
 * if any lookup returns null, no object is created and a NullPointerException carrying that first
 * missing id's resource name is thrown.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FeeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final CheckBox cbAllowZenteLix;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etTransactionName;

  @NonNull
  public final ImageView ivZentelix;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llCheckboxContainer;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llZenteLixContainer;

  /**
   * Holds what ZenteLixLearnMore.bind returned for the view found at llZenteLixLearnMore, not that
   * view itself, so widgets of the included layout are reached through this object.
   */
  @NonNull
  public final ZenteLixLearnMore llZenteLixLearnMore;

  /**
   * Like the field above, this is a binding object that HelpVideosBinding.bind built from the view
   * with id ll_help_videos, rather than the view itself.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llSelectFeeStructure;

  @NonNull
  public final LinearLayout llSelectStudent;

  @NonNull
  public final LinearLayout llTransactionName;

  @NonNull
  public final Spinner spinnerHandlingCharge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDiscountAdjustment;

  @NonNull
  public final TextView tvEmiSchemes;

  @NonNull
  public final TextView tvEzCredStatus;

  @NonNull
  public final TextView tvFeeStructure;

  @NonNull
  public final TextView tvGstLabel;

  @NonNull
  public final TextView tvGstType;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Arguments are matched by position only. The eight TextView parameters, or the seven
   * LinearLayout ones after rootView, could be swapped in a call and still compile, wiring fields
   * to the wrong widgets. A new view therefore has to go in the same place here, in the fields and
   * in bind.
   */
  public FeeRecordBinding(@NonNull LinearLayout rootView, @NonNull Button bDone,
      @NonNull CheckBox cbAllowZenteLix, @NonNull EditText etDiscount,
      @NonNull EditText etTransactionName, @NonNull ImageView ivZentelix,
      @NonNull LinearLayout llBtnDone, @NonNull LinearLayout llCheckboxContainer,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llZenteLixContainer,
      @NonNull ZenteLixLearnMore llZenteLixLearnMore, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull LinearLayout llSelectFeeStructure, @NonNull LinearLayout llSelectStudent,
      @NonNull LinearLayout llTransactionName, @NonNull Spinner spinnerHandlingCharge,
      @NonNull Toolbar toolbar, @NonNull TextView tvDiscountAdjustment,
      @NonNull TextView tvEmiSchemes, @NonNull TextView tvEzCredStatus,
      @NonNull TextView tvFeeStructure, @NonNull TextView tvGstLabel, @NonNull TextView tvGstType,
      @NonNull TextView tvSelectDate, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.cbAllowZenteLix = cbAllowZenteLix;
    this.etDiscount = etDiscount;
    this.etTransactionName = etTransactionName;
    this.ivZentelix = ivZentelix;
    this.llBtnDone = llBtnDone;
    this.llCheckboxContainer = llCheckboxContainer;
    this.llDiscount = llDiscount;
    this.llZenteLixContainer = llZenteLixContainer;
    this.llZenteLixLearnMore = llZenteLixLearnMore;
    this.llHelpVideos = llHelpVideos;
    this.llSelectFeeStructure = llSelectFeeStructure;
    this.llSelectStudent = llSelectStudent;
    this.llTransactionName = llTransactionName;
    this.spinnerHandlingCharge = spinnerHandlingCharge;
    this.toolbar = toolbar;
    this.tvDiscountAdjustment = tvDiscountAdjustment;
    this.tvEmiSchemes = tvEmiSchemes;
    this.tvEzCredStatus = tvEzCredStatus;
    this.tvFeeStructure = tvFeeStructure;
    this.tvGstLabel = tvGstLabel;
    this.tvGstType = tvGstType;
    this.tvSelectDate = tvSelectDate;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent; placing getRoot() in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because inflate would otherwise return parent instead of the
    // new root, and bind needs the root. parent is still passed so that the root's layout params
    // are generated for it.
    View root = inflater.inflate(R.layout.activity_fee_record, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it. The
    // root is added before bind runs, so if bind then throws, the root is already in parent when
    // the exception leaves this method.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated root that contains these ids, not only one made by inflate above. Ids are
   * searched from rootView through ViewBindings.findChildViewById, and every lookup must return a
   * view for an object to come back.
   */
  @NonNull
  public static FeeRecordBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The order of these blocks decides what gets reported. Lookups stop at the first null, so
      // if both b_done and tv_student_name are absent, only b_done appears in the message and the
      // rest are never searched.
      id = R.id.b_done;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this id but an unrelated class raises ClassCastException here instead of reaching the
      // missing-id message.
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.cbAllowZenteLix;
      CheckBox cbAllowZenteLix = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowZenteLix == null) {
        break missingId;
      }

      id = R.id.et_discount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_transaction_name;
      EditText etTransactionName = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionName == null) {
        break missingId;
      }

      id = R.id.ivZentelix;
      ImageView ivZentelix = ViewBindings.findChildViewById(rootView, id);
      if (ivZentelix == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_checkbox_container;
      LinearLayout llCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llZenteLixContainer;
      LinearLayout llZenteLixContainer = ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixContainer == null) {
        break missingId;
      }

      id = R.id.llZenteLixLearnMore;
      View llZenteLixLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixLearnMore == null) {
        break missingId;
      }
      // Runs only after the null check, so ZenteLixLearnMore.bind never gets null here. Any
      // exception it throws leaves this method before ll_help_videos and the later ids are looked
      // up.
      ZenteLixLearnMore _llZenteLixLearnMore = ZenteLixLearnMore.bind(llZenteLixLearnMore);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding _llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_select_fee_structure;
      LinearLayout llSelectFeeStructure = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFeeStructure == null) {
        break missingId;
      }

      id = R.id.ll_select_student;
      LinearLayout llSelectStudent = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStudent == null) {
        break missingId;
      }

      id = R.id.ll_transaction_name;
      LinearLayout llTransactionName = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionName == null) {
        break missingId;
      }

      id = R.id.spinner_handling_charge;
      Spinner spinnerHandlingCharge = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHandlingCharge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDiscountAdjustment;
      TextView tvDiscountAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAdjustment == null) {
        break missingId;
      }

      id = R.id.tvEmiSchemes;
      TextView tvEmiSchemes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiSchemes == null) {
        break missingId;
      }

      id = R.id.tvEzCredStatus;
      TextView tvEzCredStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEzCredStatus == null) {
        break missingId;
      }

      id = R.id.tv_fee_structure;
      TextView tvFeeStructure = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeStructure == null) {
        break missingId;
      }

      id = R.id.tv_gst_label;
      TextView tvGstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGstLabel == null) {
        break missingId;
      }

      id = R.id.tv_gst_type;
      TextView tvGstType = ViewBindings.findChildViewById(rootView, id);
      if (tvGstType == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned views. rootView is cast to LinearLayout here,
      // so a root of another class fails with ClassCastException after the searches rather than
      // before them.
      return new FeeRecordBinding((LinearLayout) rootView, bDone, cbAllowZenteLix, etDiscount,
          etTransactionName, ivZentelix, llBtnDone, llCheckboxContainer, llDiscount,
          llZenteLixContainer, _llZenteLixLearnMore, _llHelpVideos, llSelectFeeStructure,
          llSelectStudent, llTransactionName, spinnerHandlingCharge, toolbar, tvDiscountAdjustment,
          tvEmiSchemes, tvEzCredStatus, tvFeeStructure, tvGstLabel, tvGstType, tvSelectDate,
          tvStudentName);
    }
    // id still holds the id whose lookup failed, so getResourceName yields its package-qualified
    // name. A missing et_discount, for example, gives a name ending in id/et_discount, which the
    // next line appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
