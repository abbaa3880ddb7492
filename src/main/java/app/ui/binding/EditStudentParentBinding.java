/*
 * Maps the views of the edit-student-parent layout to typed final fields so callers need no
 * lookups of their own. Both inflate overloads end in bind, and a caller with an already inflated
 * view can call bind directly. bind looks up eight child views by id in a fixed order and stops
 * with an exception at the first one it cannot find, so an instance exists only when all eight
 * were found. Instances hold only these view references and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditStudentParentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDeleteParent;

  @NonNull
  public final LinearLayout llDeleteParent;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDeleteParent;

  public EditStudentParentBinding(@NonNull ScrollView rootView, @NonNull EditText etMobileNo,
      @NonNull EditText etName, @NonNull ImageView ivDeleteParent,
      @NonNull LinearLayout llDeleteParent, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPhone, @NonNull Toolbar toolbar,
      @NonNull TextView tvDeleteParent) {
    this.rootView = rootView;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.ivDeleteParent = ivDeleteParent;
    this.llDeleteParent = llDeleteParent;
    this.llName = llName;
    this.llPhone = llPhone;
    this.toolbar = toolbar;
    this.tvDeleteParent = tvDeleteParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStudentParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStudentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind expects. Attaching happens separately below, and parent is dereferenced only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_student_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStudentParentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so breaking out of this labeled block leaves
    // id naming the first missing view. For example, if et_mobile_no is found but et_name is not,
    // the exception names et_name and the later six ids are never checked.
    missingId: {
      id = R.id.et_mobile_no;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_delete_parent;
      ImageView ivDeleteParent = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteParent == null) {
        break missingId;
      }

      id = R.id.ll_delete_parent;
      LinearLayout llDeleteParent = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteParent == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete_parent;
      TextView tvDeleteParent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteParent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new EditStudentParentBinding((ScrollView) rootView, etMobileNo, etName,
          ivDeleteParent, llDeleteParent, llName, llPhone, toolbar, tvDeleteParent);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the exception
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
