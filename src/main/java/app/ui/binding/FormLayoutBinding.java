/*
 * Holds fixed references to the views of a form screen. These are an apply button, three edit
 * texts, images, linear and constraint layouts, a group, a progress bar, a switch, a scroll view,
 * text views and a plain view. The class is abstract and extends ViewDataBinding, so a concrete
 * subclass must find these views. It passes them through the single constructor, together with the
 * binding component, root view and local field count. Every field is final and set once there, so
 * the set of views cannot change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, it cannot be created directly; only a subclass calling the constructor below
 * yields an instance, and root handling comes from ViewDataBinding.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout newFormConstraintLayout;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so showing
   * or hiding it affects several views at once.
   */
  @NonNull
  public final Group newFormGroup;

  @NonNull
  public final ProgressBar newFormProgressBar;

  @NonNull
  public final SwitchCompat newFormSwitch;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final View view6;

  /**
   * The parameters carry no nullness checks, so any null passed in is stored as is in a final
   * field.
   */
  public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply, ConstraintLayout contentLayout, EditText editText, EditText editText2,
      EditText editText3, ImageView imageView2, ImageView imageView8, LinearLayout linearLayout3,
      LinearLayout linearLayout7, ConstraintLayout newFormConstraintLayout, Group newFormGroup,
      ProgressBar newFormProgressBar, SwitchCompat newFormSwitch, ScrollView scrollView,
      TextView textView6, AppCompatTextView textView7, AppCompatTextView textView8,
      AppCompatTextView textView9, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, TextView textView19, View view6) {
    // The first three arguments go to ViewDataBinding, which uses the local field count to set up
    // tracking for that many observed variables. Java requires this call before any field
    // assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.imageView2 = imageView2;
    this.imageView8 = imageView8;
    this.linearLayout3 = linearLayout3;
    this.linearLayout7 = linearLayout7;
    this.newFormConstraintLayout = newFormConstraintLayout;
    this.newFormGroup = newFormGroup;
    this.newFormProgressBar = newFormProgressBar;
    this.newFormSwitch = newFormSwitch;
    this.scrollView = scrollView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.view6 = view6;
  }
}
