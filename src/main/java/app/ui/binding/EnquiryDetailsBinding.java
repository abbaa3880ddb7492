/*
 * Collects the views of the activity_enquiry_details layout into final fields under a
 * RelativeLayout root: a status image and text, three activity cards, an activities RecyclerView,
 * notes text, edit rows and a toolbar. The included section under R.id.layout_enquiry is exposed
 * as an EnquiryDetailBinding built from that view. Both inflate overloads end in bind, which
 * resolves each ID in field order and throws, naming the first one that is absent, so a returned
 * instance never holds a null reference.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnquiryDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView civEnquiryStatus;

  @NonNull
  public final CardView cvActivityCall;

  @NonNull
  public final CardView cvActivityCounselling;

  @NonNull
  public final CardView cvActivityDemo;

  /**
   * Nested binding over the included section, so its inner views are reached through this object
   * rather than looked up again.
   */
  @NonNull
  public final EnquiryDetailBinding layoutEnquiry;

  @NonNull
  public final LinearLayout llEnquiryEditNotes;

  @NonNull
  public final LinearLayout llStatusEdit;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEnquiryStatus;

  @NonNull
  public final TextView tvNotes;

  /**
   * Stores the references without checking them; in the code shown, only bind calls it, and only
   * after every lookup has succeeded.
   */
  public EnquiryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView civEnquiryStatus, @NonNull CardView cvActivityCall,
      @NonNull CardView cvActivityCounselling, @NonNull CardView cvActivityDemo,
      @NonNull EnquiryDetailBinding layoutEnquiry, @NonNull LinearLayout llEnquiryEditNotes,
      @NonNull LinearLayout llStatusEdit, @NonNull RecyclerView rvActivities,
      @NonNull Toolbar toolbar, @NonNull TextView tvEnquiryStatus, @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.civEnquiryStatus = civEnquiryStatus;
    this.cvActivityCall = cvActivityCall;
    this.cvActivityCounselling = cvActivityCounselling;
    this.cvActivityDemo = cvActivityDemo;
    this.layoutEnquiry = layoutEnquiry;
    this.llEnquiryEditNotes = llEnquiryEditNotes;
    this.llStatusEdit = llStatusEdit;
    this.rvActivities = rvActivities;
    this.toolbar = toolbar;
    this.tvEnquiryStatus = tvEnquiryStatus;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached, and its XML layout
    // parameters are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // the parent, not the inflated root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_enquiry_details, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_enquiry_status;
      ImageView civEnquiryStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (civEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.cv_activity_call;
      CardView cvActivityCall = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvActivityCall == null) {
        break missingId;
      }

      id = R.id.cv_activity_counselling;
      CardView cvActivityCounselling = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvActivityCounselling == null) {
        break missingId;
      }

      id = R.id.cv_activity_demo;
      CardView cvActivityDemo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvActivityDemo == null) {
        break missingId;
      }

      id = R.id.layout_enquiry;
      // Found as a plain View and then wrapped, because its typed fields live in
      // EnquiryDetailBinding.
      View layoutEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnquiry == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything EnquiryDetailBinding.bind throws propagates
      // ahead of a missing view further down.
      EnquiryDetailBinding binding_layoutEnquiry = EnquiryDetailBinding.bind(layoutEnquiry);

      id = R.id.ll_enquiry_edit_notes;
      LinearLayout llEnquiryEditNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnquiryEditNotes == null) {
        break missingId;
      }

      id = R.id.ll_status_edit;
      LinearLayout llStatusEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStatusEdit == null) {
        break missingId;
      }

      id = R.id.rv_activities;
      // The binding sets no adapter or layout manager on it; it only hands over the reference.
      RecyclerView rvActivities = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_status;
      TextView tvEnquiryStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's outer view
      // has a different type.
      return new EnquiryDetailsBinding((RelativeLayout) rootView, civEnquiryStatus, cvActivityCall,
          cvActivityCounselling, cvActivityDemo, binding_layoutEnquiry, llEnquiryEditNotes,
          llStatusEdit, rvActivities, toolbar, tvEnquiryStatus, tvNotes);
    }
    // Reached only through a break; it converts the failing ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
