/*
 * Binds the fragment_select_item layout, whose root is a LinearLayout. It holds a RecyclerView, a
 * done button and its container, two TextViews and two included layouts. bind resolves each child
 * by id in order. The two includes are found as plain views and then wrapped by
 * ZenteLixLearnMore.bind and SearchBarBinding.bind, so their fields expose those wrappers. The
 * first id not found makes bind throw with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

public final class SelectItemBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final LinearLayout llBtnDone;

  /**
   * This field holds the wrapper over the included layout, not the included view itself.
   */
  @NonNull
  public final ZenteLixLearnMore llZenteLixLearnMore;

  @NonNull
  public final SearchBarBinding llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView tvNoItems;

  public SelectItemBinding2(@NonNull LinearLayout rootView, @NonNull Button bDone,
      @NonNull LinearLayout llBtnDone, @NonNull ZenteLixLearnMore llZenteLixLearnMore,
      @NonNull SearchBarBinding llSearch, @NonNull RecyclerView rvList, @NonNull TextView textInfo,
      @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.llBtnDone = llBtnDone;
    this.llZenteLixLearnMore = llZenteLixLearnMore;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.textInfo = textInfo;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand afterwards. This keeps root as the
    // LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.b_done;
      Button bDone = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.llZenteLixLearnMore;
      // The include stays a plain View until the null check passes, so only a found view reaches
      // the nested bind.
      View llZenteLixLearnMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixLearnMore == null) {
        break missingId;
      }
      ZenteLixLearnMore binding_llZenteLixLearnMore = ZenteLixLearnMore.bind(llZenteLixLearnMore);

      id = R.id.llSearch;
      View llSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }
      SearchBarBinding binding_llSearch = SearchBarBinding.bind(llSearch);

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // The root is never looked up by id. This cast is the only check on its type, and a
      // non-LinearLayout root throws ClassCastException here.
      return new SelectItemBinding2((LinearLayout) rootView, bDone, llBtnDone,
          binding_llZenteLixLearnMore, binding_llSearch, rvList, textInfo, tvNoItems);
    }
    // Example: if llSearch is missing, the button, its container and the first include were all
    // found, and ZenteLixLearnMore.bind has already run. id holds the llSearch id, which gives the
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
