/*
 * Resolves five child views of an item_editable_marks root and keeps them as final fields: a
 * checkbox, a text field, an image, a list and a name label. inflate builds the tree and passes it
 * to bind. bind looks up each id in order and throws with the resource name of the first one
 * missing. Nothing is read from or written to the views here; the caller fills them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.item_editable_marks, with the views that its caller looks up.
 */
public final class ItemEditableMarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPresent;

  @NonNull
  public final EditText etMarks;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final TextView tvName;

  private ItemEditableMarksBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPresent, @NonNull EditText etMarks, @NonNull ImageView ivStudent, @NonNull RecyclerView rvSections, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbPresent = cbPresent;
    this.etMarks = etMarks;
    this.ivStudent = ivStudent;
    this.rvSections = rvSections;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditableMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditableMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only sets layout params. Attaching is done by
    // addView when asked, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_editable_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditableMarksBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first missing view. For
    // example, the message names R.id.et_marks when the checkbox was found but the text field was
    // not.
    missingId: {
      id = R.id.cb_present;
      CheckBox cbPresent = ViewBindings.findChildViewById(rootView, id);
      if (cbPresent == null) {
        break missingId;
      }

      id = R.id.et_marks;
      EditText etMarks = ViewBindings.findChildViewById(rootView, id);
      if (etMarks == null) {
        break missingId;
      }

      id = R.id.iv_student;
      ImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      // The generic lookup is cast to the declared type at this assignment. If the view with id
      // rv_sections is not a RecyclerView, this throws ClassCastException.
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemEditableMarksBinding((LinearLayout) rootView, cbPresent, etMarks, ivStudent, rvSections, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
