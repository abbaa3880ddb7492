/*
 * Gives typed access to the four child views of the trouble-logging-in dialog layout, whose root
 * is a CardView. inflate builds the layout and passes its root to bind. bind finds the okay
 * button, divider, description and title in that order, then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class DialogTroubleLoggingInBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton okayButton;

  /**
   * Typed as plain View, so a view of any class with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView descriptionMessage;

  @NonNull
  public final TextView title;

  public DialogTroubleLoggingInBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton okayButton, @NonNull View divider,
      @NonNull TextView descriptionMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.divider = divider;
    this.descriptionMessage = descriptionMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTroubleLoggingInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTroubleLoggingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the CardView itself; attaching is done by
    // hand below, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_trouble_logging_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTroubleLoggingInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still set to the missing view's id, skipping the
    // return and falling through to the exception below.
    missingId: {
      id = R.id.btnOkay;
      AppCompatButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMessage;
      TextView descriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CardView.
      return new DialogTroubleLoggingInBinding((CardView) rootView, okayButton, divider,
          descriptionMessage, title);
    }
    // getResourceName gives the package:type/entry name of the id that failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
