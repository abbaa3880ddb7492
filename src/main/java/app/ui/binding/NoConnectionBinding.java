/*
 * Wraps a no-connection view whose LinearLayout root also serves as the container, holding that
 * root and one message text found by id. bind is the only entry point; a missing message view ends
 * in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoConnectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoConnection;

  @NonNull
  public final TextView tvNoConnectionMsg;

  public NoConnectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoConnection,
      @NonNull TextView tvNoConnectionMsg) {
    this.rootView = rootView;
    this.llNoConnection = llNoConnection;
    this.tvNoConnectionMsg = tvNoConnectionMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException and id is
      // never needed.
      LinearLayout llNoConnection = (LinearLayout) rootView;

      id = R.id.tv_no_connection_msg;
      TextView tvNoConnectionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionMsg == null) {
        break missingId;
      }

      // The same LinearLayout fills both rootView and llNoConnection.
      return new NoConnectionBinding(llNoConnection, llNoConnection, tvNoConnectionMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
