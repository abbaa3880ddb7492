/*
 * Wraps an already-inflated layout by looking up its add-folder button, a spacer view and a title
 * text, and keeps them as final fields. There is no inflate method here, so bind is the only way
 * to build the binding. bind resolves each child in turn and either returns the binding or throws,
 * naming the first id it could not find. The root view is stored twice, as rootLayout and as
 * container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for a layout with an add-folder button; the root also serves as the container. */
public final class AddFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button addFolderButton;

  @NonNull
  public final View dummyView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  public AddFolderBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull Button addFolderButton,
      @NonNull View dummyView,
      @NonNull LinearLayout container,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.addFolderButton = addFolderButton;
    this.dummyView = dummyView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AddFolderBinding bind(@NonNull android.view.View rootView) {
    // Holds the id currently being looked up, so that after a break out of the labelled block it
    // still names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_add_folder;
      Button addFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (addFolderButton == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with
      // ClassCastException, not with the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AddFolderBinding(container, addFolderButton, dummyView, container,
          titleText);
    }
    // getResourceName gives package:type/entry form, so an absent dummy_view produces a message
    // ending in id/dummy_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
