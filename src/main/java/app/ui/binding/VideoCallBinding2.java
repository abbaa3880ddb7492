/*
 * Declares the data-binding base for the video-call layout: final references to its views, typed
 * wrappers for the included layouts, and a LiveSessionViewModel variable. The constructor forwards
 * the binding component, root view and local field count to ViewDataBinding and then stores the
 * views exactly as given, without any lookup or null check. The class is abstract, leaving
 * setViewModel and the binding logic to a subclass, so callers use a concrete subclass through
 * this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import app.hms.viewmodel.LiveSessionViewModel;

import org.webrtc.SurfaceViewRenderer;

public abstract class VideoCallBinding2 extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions itself at the outermost edge of the views it references,
   * so sibling constraints on it move as those views change size or visibility.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clErrorLayout;

  @NonNull
  public final ConstraintLayout clFullScreenLayout;

  @NonNull
  public final ConstraintLayout clPipLayout;

  /**
   * Media3 PlayerView that shows a player's output once a player is set on it; this class never
   * sets one.
   */
  @NonNull
  public final PlayerView exoContentFrame;

  @NonNull
  public final FrameLayout flVideoLayout;

  /**
   * Host container for a fragment; which fragment appears in it is decided by the layout or by the
   * caller's fragment transactions, not here.
   */
  @NonNull
  public final FragmentContainerView fragment1;

  /**
   * The included layouts below are exposed as their own binding types, so their inner views are
   * reached through these objects rather than through fields of this class.
   */
  @NonNull
  public final NetworkNameBinding fullscreenNetworkName;

  @NonNull
  public final ErrorViewBinding includeError;

  @NonNull
  public final LogoMessageBinding includeIdleScreen;

  @NonNull
  public final NetworkStatusBinding includeNetworkStatus;

  @NonNull
  public final LiveSessionPortraitBinding includeToolbar;

  @NonNull
  public final ControlsBinding layoutParent;

  @NonNull
  public final BottomMenuMessageBinding layoutParent2;

  @NonNull
  public final TutorMessageBinding llCall;

  @NonNull
  public final VolumeSeekbarLayoutBinding llUser;

  /**
   * Eight numbered ImageView fields; each is a separate view and the numbers carry no ordering
   * enforced by this code.
   */
  @NonNull
  public final ImageView micOut;

  @NonNull
  public final ImageView micOut2;

  @NonNull
  public final ImageView micOut3;

  @NonNull
  public final ImageView micOut4;

  @NonNull
  public final ImageView micOut5;

  @NonNull
  public final ImageView micOut6;

  @NonNull
  public final ImageView micOut7;

  @NonNull
  public final ImageView micOut8;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LinearLayout parent2;

  @NonNull
  public final LinearLayout parent3;

  @NonNull
  public final PurchaseBinding participant;

  @NonNull
  public final ConstraintLayout pipNetworkName;

  /**
   * WebRTC's SurfaceViewRenderer needs init with an EGL context before it draws frames and release
   * when finished; this class calls neither, so whoever owns the binding must do both.
   */
  @NonNull
  public final SurfaceViewRenderer pipVideo;

  /**
   * Spinners for the picture-in-picture and primary video tracks; their visibility is left to the
   * caller.
   */
  @NonNull
  public final ProgressBar pipVideoTrackLoader;

  @NonNull
  public final ProgressBar primaryVideoTrackLoader;

  @NonNull
  public final SurfaceViewRenderer primaryVideo;

  @NonNull
  public final TextView tvCrtFile;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFullScreenNetworkName;

  /**
   * Eleven numbered tvNetworkName fields plus the fullscreen and pip variants; each is its own
   * TextView with no shared state between them.
   */
  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvNetworkName2;

  @NonNull
  public final TextView tvNetworkName3;

  @NonNull
  public final TextView tvNetworkName4;

  @NonNull
  public final TextView tvNetworkName5;

  @NonNull
  public final TextView tvNetworkName6;

  @NonNull
  public final TextView tvNetworkName7;

  @NonNull
  public final TextView tvNetworkName8;

  @NonNull
  public final TextView tvNetworkName9;

  @NonNull
  public final TextView tvNetworkName10;

  @NonNull
  public final TextView tvNetworkName11;

  @NonNull
  public final TextView tvPipNetworkName;

  @NonNull
  public final TextView tvUpType;

  /**
   * Public and mutable, so it starts as null and stays so until assigned; setViewModel is the
   * intended entry point, implemented by the subclass.
   */
  public LiveSessionViewModel mViewModel;

  public VideoCallBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout clErrorLayout, ConstraintLayout clFullScreenLayout,
      ConstraintLayout clPipLayout, PlayerView exoContentFrame, FrameLayout flVideoLayout,
      FragmentContainerView fragment1, NetworkNameBinding fullscreenNetworkName,
      ErrorViewBinding includeError, LogoMessageBinding includeIdleScreen,
      NetworkStatusBinding includeNetworkStatus, LiveSessionPortraitBinding includeToolbar,
      ControlsBinding layoutParent, BottomMenuMessageBinding layoutParent2, TutorMessageBinding llCall,
      VolumeSeekbarLayoutBinding llUser, ImageView micOut, ImageView micOut2, ImageView micOut3,
      ImageView micOut4, ImageView micOut5, ImageView micOut6, ImageView micOut7, ImageView micOut8,
      LinearLayout msgLayout, ConstraintLayout parent, LinearLayout parent2, LinearLayout parent3,
      PurchaseBinding participant, ConstraintLayout pipNetworkName, SurfaceViewRenderer pipVideo,
      ProgressBar pipVideoTrackLoader, ProgressBar primaryVideoTrackLoader,
      SurfaceViewRenderer primaryVideo, TextView tvCrtFile, TextView tvFileName,
      TextView tvFullScreenNetworkName, TextView tvNetworkName, TextView tvNetworkName2,
      TextView tvNetworkName3, TextView tvNetworkName4, TextView tvNetworkName5,
      TextView tvNetworkName6, TextView tvNetworkName7, TextView tvNetworkName8,
      TextView tvNetworkName9, TextView tvNetworkName10, TextView tvNetworkName11,
      TextView tvPipNetworkName, TextView tvUpType) {
    // Must run first, as Java requires, so ViewDataBinding is set up with the root and the count
    // of observable local fields before the references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clErrorLayout = clErrorLayout;
    this.clFullScreenLayout = clFullScreenLayout;
    this.clPipLayout = clPipLayout;
    this.exoContentFrame = exoContentFrame;
    this.flVideoLayout = flVideoLayout;
    this.fragment1 = fragment1;
    this.fullscreenNetworkName = fullscreenNetworkName;
    this.includeError = includeError;
    this.includeIdleScreen = includeIdleScreen;
    this.includeNetworkStatus = includeNetworkStatus;
    this.includeToolbar = includeToolbar;
    this.layoutParent = layoutParent;
    this.layoutParent2 = layoutParent2;
    this.llCall = llCall;
    this.llUser = llUser;
    this.micOut = micOut;
    this.micOut2 = micOut2;
    this.micOut3 = micOut3;
    this.micOut4 = micOut4;
    this.micOut5 = micOut5;
    this.micOut6 = micOut6;
    this.micOut7 = micOut7;
    this.micOut8 = micOut8;
    this.msgLayout = msgLayout;
    this.parent = parent;
    this.parent2 = parent2;
    this.parent3 = parent3;
    this.participant = participant;
    this.pipNetworkName = pipNetworkName;
    this.pipVideo = pipVideo;
    this.pipVideoTrackLoader = pipVideoTrackLoader;
    this.primaryVideoTrackLoader = primaryVideoTrackLoader;
    this.primaryVideo = primaryVideo;
    this.tvCrtFile = tvCrtFile;
    this.tvFileName = tvFileName;
    this.tvFullScreenNetworkName = tvFullScreenNetworkName;
    this.tvNetworkName = tvNetworkName;
    this.tvNetworkName2 = tvNetworkName2;
    this.tvNetworkName3 = tvNetworkName3;
    this.tvNetworkName4 = tvNetworkName4;
    this.tvNetworkName5 = tvNetworkName5;
    this.tvNetworkName6 = tvNetworkName6;
    this.tvNetworkName7 = tvNetworkName7;
    this.tvNetworkName8 = tvNetworkName8;
    this.tvNetworkName9 = tvNetworkName9;
    this.tvNetworkName10 = tvNetworkName10;
    this.tvNetworkName11 = tvNetworkName11;
    this.tvPipNetworkName = tvPipNetworkName;
    this.tvUpType = tvUpType;
  }

  /**
   * Accepts null, so a subclass must handle clearing the view model as well as setting one.
   */
  public abstract void setViewModel(@Nullable LiveSessionViewModel viewModel);
}
