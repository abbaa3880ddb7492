package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.hms.viewmodel.PlaceholderViewModel;

import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base type for the session settings data binding; subclasses supply setViewModel and the binding
 * logic, while this class holds the views.
 */
public abstract class SessionSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  public final StepProgressBar stepProgressBar;

  @NonNull
  public final SwitchMaterial switchFive;

  @NonNull
  public final SwitchMaterial switchFour;

  @NonNull
  public final SwitchMaterial switchOne;

  @NonNull
  public final SwitchMaterial switchThree;

  @NonNull
  public final SwitchMaterial switchTwo;

  @NonNull
  public final TextView tvEleven;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvTen;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewFour;

  /**
   * Stores the view model set through the subclass's setViewModel; it may be null, which
   * setViewModel allows.
   */
  public PlaceholderViewModel mViewModel;

  /**
   * Views arrive in a fixed positional order that differs in places from the field order, such as
   * groupThree before groupTwo and viewFour last; a subclass must pass them in exactly this order.
   */
  public SessionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupOne, Group groupThree, Group groupTwo, ImageView imageFive, ImageView imageFour,
      ImageView imageOne, ImageView imageSix, ImageView imageThree, ImageView imageTwo,
      Spinner spinnerOne, Spinner spinnerTwo, StepProgressBar stepProgressBar,
      SwitchMaterial switchFive, SwitchMaterial switchFour, SwitchMaterial switchOne,
      SwitchMaterial switchThree, SwitchMaterial switchTwo, TextView tvEleven, TextView tvEight,
      TextView tvFive, TextView tvFour, TextView tvNine, TextView tvOne, TextView tvSeven,
      TextView tvSix, TextView tvTen, TextView tvThree, TextView tvTwo, View viewOne,
      View viewThree, View viewTwo, View viewFour) {
    // _localFieldCount is the number of observable fields the subclass tracks; it is handed
    // unchanged to the base binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOne = groupOne;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.stepProgressBar = stepProgressBar;
    this.switchFive = switchFive;
    this.switchFour = switchFour;
    this.switchOne = switchOne;
    this.switchThree = switchThree;
    this.switchTwo = switchTwo;
    this.tvEleven = tvEleven;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvTen = tvTen;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
    this.viewFour = viewFour;
  }

  /**
   * Subclasses store the model in mViewModel and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable PlaceholderViewModel viewModel);
}
