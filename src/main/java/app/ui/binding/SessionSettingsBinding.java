/*
 * Abstract data-binding base for the session settings layout. It holds final, typed references to
 * that layout's groups, icons, spinners, switches, labels and dividers, plus a StepProgressBar,
 * all received through one positional constructor. A concrete subclass maps the views, calls this
 * constructor and implements setViewModel. This class never reads or assigns mViewModel, and never
 * touches the views after storing them.
 */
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

public abstract class SessionSettingsBinding extends ViewDataBinding {
  /**
   * ConstraintLayout Group views: changing a group's visibility applies it to every view the group
   * references.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupRaiseHandRequest;

  @NonNull
  public final Group grpVideoAudio;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView icMicDownArrow;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  /**
   * The spinners are only stored; no adapter or selection handling is set up here.
   */
  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  public final StepProgressBar stepProgressBar;

  /**
   * The switches are only stored; this class attaches no listeners, so any checked-state handling
   * lives outside it.
   */
  @NonNull
  public final SwitchMaterial switchOne;

  @NonNull
  public final SwitchMaterial switchHandRaiseRequest;

  @NonNull
  public final SwitchMaterial switchNotificationSound;

  @NonNull
  public final SwitchMaterial switchPrivateChat;

  @NonNull
  public final SwitchMaterial switchFive;

  @NonNull
  public final TextView tvEleven;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView tvHandRaiseRequest;

  @NonNull
  public final TextView tvNotificationSound;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvPrivateChatDescription;

  @NonNull
  public final TextView tvTwo;

  /**
   * Typed only as View, so any widget class under their ids is accepted.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewBorder1;

  /**
   * Public and non-final; this class leaves it at its default null and never sets it.
   */
  public PlaceholderViewModel mViewModel;

  /**
   * Views arrive in a fixed positional order that differs in places from the field order, such as
   * groupRaiseHandRequest before grpVideoAudio and viewBorder1 last; a subclass must pass them in exactly this order.
   */
  public SessionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupOne, Group groupRaiseHandRequest, Group grpVideoAudio, ImageView icCamera, ImageView imageFour,
      ImageView imageOne, ImageView icMicDownArrow, ImageView imageFive, ImageView imageSix,
      Spinner spinnerOne, Spinner spinnerTwo, StepProgressBar stepProgressBar,
      SwitchMaterial switchOne, SwitchMaterial switchHandRaiseRequest, SwitchMaterial switchNotificationSound,
      SwitchMaterial switchPrivateChat, SwitchMaterial switchFive, TextView tvEleven, TextView tvEight,
      TextView tvFive, TextView labelFour, TextView labelFive, TextView tvHandRaiseRequest, TextView tvNotificationSound,
      TextView tvSix, TextView tvPrivateChat, TextView tvPrivateChatDescription, TextView tvTwo, View viewOne,
      View viewThree, View viewBorder, View viewBorder1) {
    // The local field count sizes the base class's table of observed fields and must match what
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOne = groupOne;
    this.groupRaiseHandRequest = groupRaiseHandRequest;
    this.grpVideoAudio = grpVideoAudio;
    this.icCamera = icCamera;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.icMicDownArrow = icMicDownArrow;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.stepProgressBar = stepProgressBar;
    this.switchOne = switchOne;
    this.switchHandRaiseRequest = switchHandRaiseRequest;
    this.switchNotificationSound = switchNotificationSound;
    this.switchPrivateChat = switchPrivateChat;
    this.switchFive = switchFive;
    this.tvEleven = tvEleven;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.tvHandRaiseRequest = tvHandRaiseRequest;
    this.tvNotificationSound = tvNotificationSound;
    this.tvSix = tvSix;
    this.tvPrivateChat = tvPrivateChat;
    this.tvPrivateChatDescription = tvPrivateChatDescription;
    this.tvTwo = tvTwo;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewBorder = viewBorder;
    // Each view field is assigned exactly once, here, and being final cannot be replaced later.
    this.viewBorder1 = viewBorder1;
  }

  /**
   * Abstract, so each subclass decides how a model is stored and when rebinding is requested.
   */
  public abstract void setViewModel(@Nullable PlaceholderViewModel viewModel);
}
