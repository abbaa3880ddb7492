/*
 * Exposes typed references to the views of the session-preview screen: a camera PreviewView, image
 * buttons, spinners, a StepProgressBar, an EditText, a switch, text views and two ConstraintLayout
 * menus. inflate builds the layout and passes the root to bind, which resolves twenty-four
 * required children in order and wraps the included tutor-message layout in its own nested
 * binding. The holder is built around the ConstraintLayout root only when every lookup succeeds.
 * Otherwise bind stops at the first missing ID and reports it in an exception. All fields are
 * final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;
import co.edvin.yaakj.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SessionPreviewBinding implements ViewBinding {
  /**
   * Root of the screen; bind casts the given view to ConstraintLayout, so the layout's root
   * element must be one, or a ClassCastException is thrown when the binding is built.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout bottomConfigurationMenu;

  /**
   * PreviewView comes from the CameraX view library; the element with this ID must be that class
   * or a subclass for the lookup cast to pass.
   */
  public final PreviewView cameraPreviewView;

  public final EditText etTickerMessage;

  public final ImageButton ibMicControl;

  public final ImageButton ibVideoControl;

  public final ImageView icCamera;

  public final ImageView icCameraDownArrow;

  public final ImageView icMic;

  public final ImageView icMicDownArrow;

  /**
   * A nested binding rather than a view, built from the included layout's root; the included views
   * are reached through it, not through fields of this class.
   */
  public final TutorMessageBinding tutorVideoDisabledLayout;

  public final ImageView ivInfoTooltip;

  public final ConstraintLayout sideConfigurationMenu;

  public final ScrollView sideMenuScrollView;

  public final Spinner spCameraType;

  public final Spinner spMicType;

  /**
   * A custom view class from the app's session package; the layout must declare exactly this class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  public final StepProgressBar spbVoiceStrength;

  public final TextView startSession;

  public final SwitchMaterial switchPrivateChat;

  public final TextView tvCustomisations;

  public final TextView tvGoBack;

  public final TextView tvMovingText;

  public final TextView tvPrivateChat;

  public final TextView tvPrivateChatDescription;

  public final TextView tvSessionName;

  /**
   * bind fills these parameters by position. Several share a type (seven TextViews, five
   * ImageViews), so a swapped pair would compile and silently bind the wrong views.
   */
  public SessionPreviewBinding(ConstraintLayout rootView,
      ConstraintLayout bottomConfigurationMenu,
      PreviewView cameraPreviewView, EditText etTickerMessage,
      ImageButton ibMicControl, ImageButton ibVideoControl,
      ImageView icCamera, ImageView icCameraDownArrow, ImageView icMic,
      ImageView icMicDownArrow, TutorMessageBinding tutorVideoDisabledLayout,
      ImageView ivInfoTooltip, ConstraintLayout sideConfigurationMenu,
      ScrollView sideMenuScrollView, Spinner spCameraType,
      Spinner spMicType, StepProgressBar spbVoiceStrength,
      TextView startSession, SwitchMaterial switchPrivateChat,
      TextView tvCustomisations, TextView tvGoBack,
      TextView tvMovingText, TextView tvPrivateChat,
      TextView tvPrivateChatDescription, TextView tvSessionName) {
    this.rootView = rootView;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.cameraPreviewView = cameraPreviewView;
    this.etTickerMessage = etTickerMessage;
    this.ibMicControl = ibMicControl;
    this.ibVideoControl = ibVideoControl;
    this.icCamera = icCamera;
    this.icCameraDownArrow = icCameraDownArrow;
    this.icMic = icMic;
    this.icMicDownArrow = icMicDownArrow;
    this.tutorVideoDisabledLayout = tutorVideoDisabledLayout;
    this.ivInfoTooltip = ivInfoTooltip;
    this.sideConfigurationMenu = sideConfigurationMenu;
    this.sideMenuScrollView = sideMenuScrollView;
    this.spCameraType = spCameraType;
    this.spMicType = spMicType;
    this.spbVoiceStrength = spbVoiceStrength;
    this.startSession = startSession;
    this.switchPrivateChat = switchPrivateChat;
    this.tvCustomisations = tvCustomisations;
    this.tvGoBack = tvGoBack;
    this.tvMovingText = tvMovingText;
    this.tvPrivateChat = tvPrivateChat;
    this.tvPrivateChatDescription = tvPrivateChatDescription;
    this.tvSessionName = tvSessionName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container, and
   * the addView branch in the overload below is never reached.
   */
  public static SessionPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SessionPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call; when attachToParent is true, the root is added through
    // addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_session_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below the root and skip the root itself; each result is checked for null before
   * the next lookup, so the work stops at the first gap.
   */
  public static SessionPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that a break from the block leaves it holding the failed
      // ID for the error path.
      id = R.id.bottomConfigurationMenu;
      ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.etTickerMessage;
      EditText etTickerMessage = ViewBindings.findChildViewById(rootView, id);
      if (etTickerMessage == null) {
        break missingId;
      }

      id = R.id.ibMicControl;
      ImageButton ibMicControl = ViewBindings.findChildViewById(rootView, id);
      if (ibMicControl == null) {
        break missingId;
      }

      id = R.id.ibVideoControl;
      ImageButton ibVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (ibVideoControl == null) {
        break missingId;
      }

      id = R.id.icCamera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.icCameraDownArrow;
      ImageView icCameraDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (icCameraDownArrow == null) {
        break missingId;
      }

      id = R.id.icMic;
      ImageView icMic = ViewBindings.findChildViewById(rootView, id);
      if (icMic == null) {
        break missingId;
      }

      id = R.id.icMicDownArrow;
      ImageView icMicDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (icMicDownArrow == null) {
        break missingId;
      }

      // This is the ID on the include element, and the lookup returns the included layout's root;
      // checking it here keeps null from reaching the nested bind.
      id = R.id.include_tutor_video_disabled_layout;
      View includeTutorVideoDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTutorVideoDisabledLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from this line before ivInfoTooltip and
      // the lookups after it are tried.
      TutorMessageBinding tutorVideoDisabledLayout = TutorMessageBinding.bind(includeTutorVideoDisabledLayout);

      id = R.id.ivInfoTooltip;
      ImageView ivInfoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTooltip == null) {
        break missingId;
      }

      id = R.id.sideConfigurationMenu;
      ConstraintLayout sideConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.sideMenuScrollView;
      ScrollView sideMenuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuScrollView == null) {
        break missingId;
      }

      id = R.id.spCameraType;
      Spinner spCameraType = ViewBindings.findChildViewById(rootView, id);
      if (spCameraType == null) {
        break missingId;
      }

      id = R.id.spMicType;
      Spinner spMicType = ViewBindings.findChildViewById(rootView, id);
      if (spMicType == null) {
        break missingId;
      }

      id = R.id.spbVoiceStrength;
      // The generic lookup result is cast to the custom class on assignment, so a different view
      // type under this ID fails here and not later.
      StepProgressBar spbVoiceStrength = ViewBindings.findChildViewById(rootView, id);
      if (spbVoiceStrength == null) {
        break missingId;
      }

      id = R.id.startSession;
      TextView startSession = ViewBindings.findChildViewById(rootView, id);
      if (startSession == null) {
        break missingId;
      }

      id = R.id.switchPrivateChat;
      SwitchMaterial switchPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivateChat == null) {
        break missingId;
      }

      id = R.id.tvCustomisations;
      TextView tvCustomisations = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomisations == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvMovingText;
      TextView tvMovingText = ViewBindings.findChildViewById(rootView, id);
      if (tvMovingText == null) {
        break missingId;
      }

      id = R.id.tvPrivateChat;
      TextView tvPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tvPrivateChatDescription;
      TextView tvPrivateChatDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChatDescription == null) {
        break missingId;
      }

      // Final lookup; getting past this check means all twenty-four children are present.
      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The root is cast only now, after every child lookup has passed, so a wrong root type shows
      // up as ClassCastException and not as a missing-ID error.
      return new SessionPreviewBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
          cameraPreviewView, etTickerMessage, ibMicControl, ibVideoControl, icCamera,
          icCameraDownArrow, icMic, icMicDownArrow, tutorVideoDisabledLayout, ivInfoTooltip,
          sideConfigurationMenu, sideMenuScrollView, spCameraType, spMicType, spbVoiceStrength,
          startSession, switchPrivateChat, tvCustomisations, tvGoBack, tvMovingText, tvPrivateChat,
          tvPrivateChatDescription, tvSessionName);
    }
    // Example: if tvGoBack and tvSessionName are both absent, the search stops at tvGoBack, so the
    // message names that ID alone; tvSessionName is reported only after tvGoBack is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
