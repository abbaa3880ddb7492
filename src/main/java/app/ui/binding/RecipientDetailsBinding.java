/*
 * Binds the activity_recipient_details layout, a RelativeLayout, to typed fields. These cover a
 * toolbar, a recipient header with a batches label and a select-all text, an included search bar,
 * a recipient RecyclerView, and a done button inside a card. The inflate overloads create the tree
 * and pass its root to bind. bind resolves each child by id, wraps the included search bar in its
 * own SearchBarBinding, and throws on the first missing view.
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

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipientDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final LinearLayout llRecipientHeader;

  @NonNull
  public final RecyclerView rvAllRecipients;

  /**
   * Holds a nested binding rather than a View, so the search bar's own views are reached through
   * this field.
   */
  @NonNull
  public final SearchBarBinding svRecipient;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBatchesLabel;

  @NonNull
  public final TextView tvRecipientSelectAll;

  public RecipientDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull CardView cvDone, @NonNull LinearLayout llRecipientHeader,
      @NonNull RecyclerView rvAllRecipients, @NonNull SearchBarBinding svRecipient,
      @NonNull Toolbar toolbar, @NonNull TextView tvBatchesLabel,
      @NonNull TextView tvRecipientSelectAll) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.cvDone = cvDone;
    this.llRecipientHeader = llRecipientHeader;
    this.rvAllRecipients = rvAllRecipients;
    this.svRecipient = svRecipient;
    this.toolbar = toolbar;
    this.tvBatchesLabel = tvBatchesLabel;
    this.tvRecipientSelectAll = tvRecipientSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as this layout's own root for bind; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_recipient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.b_done;
      Button bDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.cv_done;
      CardView cvDone = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.ll_recipient_header;
      LinearLayout llRecipientHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecipientHeader == null) {
        break missingId;
      }

      id = R.id.rv_all_recipients;
      RecyclerView rvAllRecipients = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAllRecipients == null) {
        break missingId;
      }

      id = R.id.sv_recipient;
      // The view for sv_recipient is fetched as a plain View and passed to SearchBarBinding.bind.
      // Any exception from that call leaves this method before toolbar and the later ids are
      // checked.
      View svRecipient = ViewBindings.findChildViewById(rootView, id);
      if (svRecipient == null) {
        break missingId;
      }
      SearchBarBinding binding_svRecipient = SearchBarBinding.bind(svRecipient);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batches_label;
      TextView tvBatchesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatchesLabel == null) {
        break missingId;
      }

      id = R.id.tv_recipient_select_all;
      TextView tvRecipientSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientSelectAll == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new RecipientDetailsBinding((RelativeLayout) rootView, bDone, cvDone,
          llRecipientHeader, rvAllRecipients, binding_svRecipient, toolbar, tvBatchesLabel,
          tvRecipientSelectAll);
    }
    // Reached only through a break; lookups run in the order above, so if both rv_all_recipients
    // and toolbar are missing, the message names rv_all_recipients.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
