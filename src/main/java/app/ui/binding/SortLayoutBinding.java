/*
 * Binds the layout_sort layout, a LinearLayout root holding an apply button, a close icon, a
 * divider, a button container, four radio buttons and their group, into typed final fields. The
 * inflate overloads inflate the layout and pass the root to bind. bind searches each ID in turn,
 * keeping the current one in id, and either builds the binding from every found view or throws
 * naming the first ID that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class SortLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView ivClose;

  /**
   * A plain View filled from the line_14 ID; the field name and the ID do not match, and only bind
   * links them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioButton rbZero;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The four RadioButtons are positional arguments of one type, so any reordering compiles but
   * binds the wrong buttons; bind passes them in the same order it found them.
   */
  public SortLayoutBinding(@NonNull LinearLayout root, @NonNull Button btnApply,
      @NonNull ImageView ivClose, @NonNull View divider, @NonNull LinearLayout llBtnDone,
      @NonNull RadioButton rbOne, @NonNull RadioButton rbThree, @NonNull RadioButton rbTwo,
      @NonNull RadioButton rbZero, @NonNull RadioGroup radioGroup) {
    this.root = root;
    this.btnApply = btnApply;
    this.ivClose = ivClose;
    this.divider = divider;
    this.llBtnDone = llBtnDone;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rbZero = rbZero;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.layout_sort, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Fetched as a plain View, so any view class under this ID is accepted without a cast
      // failure.
      id = R.id.line_14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      // Each radio button is searched from the root, not from the group, so the buttons need only
      // sit somewhere under the root.
      id = R.id.radio_btn_one;
      RadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.radio_btn_three;
      RadioButton rbThree = ViewBindings.findChildViewById(rootView, id);
      if (rbThree == null) {
        break missingId;
      }

      id = R.id.radio_btn_two;
      RadioButton rbTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.radio_btn_zero;
      RadioButton rbZero = ViewBindings.findChildViewById(rootView, id);
      if (rbZero == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all searches succeeded; the cast requires the root to be a LinearLayout.
      return new SortLayoutBinding((LinearLayout) rootView, btnApply, ivClose, line14, llBtnDone,
          rbOne, rbThree, rbTwo, rbZero, radioGroup);
    }
    // e.g. if radio_btn_zero is missing, the earlier lookups succeed, id stays at radio_btn_zero,
    // and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
