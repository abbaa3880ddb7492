/*
 * Holds the seven widgets and the one included layout of activity_show_all_filters, under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind. bind looks up each id
 * in order, wraps the included layout with SearchOverlayBinding.bind, and constructs the object
 * only if every lookup succeeded. Otherwise it throws a NullPointerException naming the first id
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ShowAllFiltersBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout for this field, so the layout's root must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView buttonCardview;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final RecyclerView recipientsRecyclerview;

  @NonNull
  public final TextView selectAllRecipients;

  /**
   * A SearchOverlayBinding built from the view with id sv_recipient, not that view; its inner
   * widgets are reached through this object's fields.
   */
  @NonNull
  public final SearchOverlayBinding svRecipient;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBatchesLabel;

  /**
   * Arguments are positional and include two TextViews, selectAllRecipients and tvBatchesLabel, so
   * swapping them in a call compiles but wires both fields wrongly.
   */
  public ShowAllFiltersBinding(@NonNull RelativeLayout rootView, @NonNull CardView buttonCardview,
      @NonNull Button doneButton, @NonNull LinearLayout headerLl,
      @NonNull RecyclerView recipientsRecyclerview, @NonNull TextView selectAllRecipients,
      @NonNull SearchOverlayBinding svRecipient, @NonNull Toolbar toolbar,
      @NonNull TextView tvBatchesLabel) {
    this.rootView = rootView;
    this.buttonCardview = buttonCardview;
    this.doneButton = doneButton;
    this.headerLl = headerLl;
    this.recipientsRecyclerview = recipientsRecyclerview;
    this.selectAllRecipients = selectAllRecipients;
    this.svRecipient = svRecipient;
    this.toolbar = toolbar;
    this.tvBatchesLabel = tvBatchesLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAllFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned for bind. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_all_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAllFiltersBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_cardview;
      CardView buttonCardview = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardview == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.header_ll;
      LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.recipients_recyclerview;
      RecyclerView recipientsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recipientsRecyclerview == null) {
        break missingId;
      }

      id = R.id.select_all_recipients;
      // Looked up as a TextView, so any TextView subclass with this id is accepted, while another
      // view class fails the cast here.
      TextView selectAllRecipients = ViewBindings.findChildViewById(rootView, id);
      if (selectAllRecipients == null) {
        break missingId;
      }

      id = R.id.sv_recipient;
      View svRecipient = ViewBindings.findChildViewById(rootView, id);
      if (svRecipient == null) {
        break missingId;
      }
      // Called only once sv_recipient is known to exist. An exception from it leaves bind before
      // toolbar and tv_batches_label are searched.
      SearchOverlayBinding _svRecipient = SearchOverlayBinding.bind(svRecipient);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batches_label;
      TextView tvBatchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchesLabel == null) {
        break missingId;
      }

      // Reached when all eight ids resolved; the RelativeLayout cast of rootView happens only
      // here.
      return new ShowAllFiltersBinding((RelativeLayout) rootView, buttonCardview, doneButton,
          headerLl, recipientsRecyclerview, selectAllRecipients, _svRecipient, toolbar,
          tvBatchesLabel);
    }
    // For example, with header_ll absent but button_cardview and done_button present, id holds
    // header_ll's id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
