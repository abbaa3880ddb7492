/*
 * Wraps the enquiry list item layout, holding typed references to its status image, selection
 * views, text fields, two dividers and a nested footer binding. inflate builds the item view and
 * passes its root to bind; bind can also be called alone on an existing view. bind resolves
 * fifteen child ids in alphabetical order of name and wraps the footer view in its own binding
 * along the way. It throws on the first id it cannot find, so a constructed instance has every
 * looked-up view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class EnquiryItemBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot; bind casts its argument to RelativeLayout, so
   * the layout's root must be one or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView civEnquiryStatus;

  /**
   * Holds a binding object instead of a raw view, so the footer's contents are reached through
   * that binding type rather than through fields of this class.
   */
  @NonNull
  public final CommonFooterBinding commonFooterLayout;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout llEnquiryItemParent;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlSelected;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEnquiryStatus;

  @NonNull
  public final TextView tvFollowupStatusUpdate;

  @NonNull
  public final TextView tvFollowupType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvViewBatches;

  /**
   * Plain View fields give access only to View methods unless the caller casts; bind checks only
   * that a view with each id exists, whatever its class.
   */
  @NonNull
  public final View vEnquiryDivider;

  @NonNull
  public final View viewDivider;

  public EnquiryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView civEnquiryStatus,
      @NonNull CommonFooterBinding commonFooterLayout, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout llEnquiryItemParent, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlSelected, @NonNull TextView tvDateTime,
      @NonNull TextView tvEnquiryStatus, @NonNull TextView tvFollowupStatusUpdate,
      @NonNull TextView tvFollowupType, @NonNull TextView tvName, @NonNull TextView tvSubject,
      @NonNull TextView tvViewBatches, @NonNull View vEnquiryDivider, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.civEnquiryStatus = civEnquiryStatus;
    this.commonFooterLayout = commonFooterLayout;
    this.ivSelected = ivSelected;
    this.llEnquiryItemParent = llEnquiryItemParent;
    this.llItem = llItem;
    this.rlSelected = rlSelected;
    this.tvDateTime = tvDateTime;
    this.tvEnquiryStatus = tvEnquiryStatus;
    this.tvFollowupStatusUpdate = tvFollowupStatusUpdate;
    this.tvFollowupType = tvFollowupType;
    this.tvName = tvName;
    this.tvSubject = tvSubject;
    this.tvViewBatches = tvViewBatches;
    this.vEnquiryDivider = vEnquiryDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate is offered, so a caller always passes a parent, which may be
   * null, and an attach flag.
   */
  @NonNull
  public static EnquiryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item's own root rather than the parent, and the parent
    // only supplies layout parameters; any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_enquiry_list, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so the
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still holding the
    // failed lookup's id. For example, if tv_name is missing, the ten lookups before it succeeded,
    // the footer binding was already made, and the error names tv_name.
    missingId: {
      id = R.id.civ_enquiry_status;
      ImageView civEnquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (civEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.common_footer_layout;
      // The footer is first found as a plain View and null-checked here, so
      // CommonFooterBinding.bind is never reached with a missing view. It receives the footer's
      // own root, not this item's root.
      View commonFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonFooterLayout == null) {
        break missingId;
      }
      CommonFooterBinding binding_commonFooterLayout = CommonFooterBinding.bind(commonFooterLayout);

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_enquiryItem_parent;
      // Each lookup's result is assigned to a typed local, so if the view with this id has a
      // different class, the cast fails with ClassCastException instead of the missing-view error.
      RelativeLayout llEnquiryItemParent = ViewBindings.findChildViewById(rootView, id);
      if (llEnquiryItemParent == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rl_selected;
      RelativeLayout rlSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_status;
      TextView tvEnquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.tv_followup_status_update;
      TextView tvFollowupStatusUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupStatusUpdate == null) {
        break missingId;
      }

      id = R.id.tv_followup_type;
      TextView tvFollowupType = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_view_batches;
      TextView tvViewBatches = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBatches == null) {
        break missingId;
      }

      id = R.id.v_enquiry_divider;
      View vEnquiryDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEnquiryDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new EnquiryItemBinding((RelativeLayout) rootView, civEnquiryStatus,
          binding_commonFooterLayout, ivSelected, llEnquiryItemParent, llItem, rlSelected,
          tvDateTime, tvEnquiryStatus, tvFollowupStatusUpdate, tvFollowupType, tvName, tvSubject,
          tvViewBatches, vEnquiryDivider, viewDivider);
    }
    // getResourceName turns the failed id into its full resource name for the message; the
    // NullPointerException then propagates out of both bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
