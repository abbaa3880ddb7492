/*
 * Binds the enquiry history screen layout, whose root is a LinearLayout. Either inflate overload
 * ends in bind, which resolves the list, the toolbar and the heading text by id and stores them
 * with the root. The single-argument overload inflates with no parent and never attaches. Any
 * required child that is absent stops binding with a NullPointerException carrying its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnquiryHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found through R.id.rv_enquiry_history; the field name and the id use different word order.
   */
  @NonNull
  public final RecyclerView enquiryHistoryRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEnquiryHistory;

  public EnquiryHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView enquiryHistoryRv, @NonNull Toolbar toolbar,
      @NonNull TextView tvEnquiryHistory) {
    this.rootView = rootView;
    this.enquiryHistoryRv = enquiryHistoryRv;
    this.toolbar = toolbar;
    this.tvEnquiryHistory = tvEnquiryHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method can return this layout's root; attaching is handled
    // separately.
    View root = inflater.inflate(R.layout.activity_enquiry_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can be reported.
    int id;
    // Lookup order is list, toolbar, heading; the first one missing decides the reported id.
    missingId: {
      id = R.id.rv_enquiry_history;
      RecyclerView enquiryHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (enquiryHistoryRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_history;
      TextView tvEnquiryHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new EnquiryHistoryBinding((LinearLayout) rootView, enquiryHistoryRv, toolbar,
          tvEnquiryHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
