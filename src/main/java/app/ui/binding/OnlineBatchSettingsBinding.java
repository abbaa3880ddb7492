/*
 * Wraps the activity_online_batch_settings layout: a LinearLayout root holding a toolbar and two
 * LinearLayout rows, ll_delete and ll_reorder_tabs. inflate creates the layout and hands its root
 * to bind. bind checks the three ids in order and throws a NullPointerException naming the first
 * missing one, so callers get either every view or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.edvin.yaakj.R;

public final class OnlineBatchSettingsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llReorderTabs;

  @NonNull
  public final Toolbar toolbar;

  public OnlineBatchSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llReorderTabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llReorderTabs = llReorderTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineBatchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineBatchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the view passed to bind is the layout root itself rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_online_batch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineBatchSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A break from this block skips the return and leaves id at the lookup that found nothing.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_reorder_tabs;
      LinearLayout llReorderTabs = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llReorderTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three children were found at this point. The remaining requirement is that the root be
      // a LinearLayout, or the cast throws.
      return new OnlineBatchSettingsBinding((LinearLayout) rootView, llDelete, llReorderTabs,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
