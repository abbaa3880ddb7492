/*
 * Declares the abstract data-binding holder for a video-call layout. It covers several
 * ConstraintLayout sections, a media3 PlayerView, two WebRTC SurfaceViewRenderers, progress bars,
 * icon and label views for controls, and several nested bindings. The constructor only stores what
 * it receives and passes component, root and fieldCount to ViewDataBinding; the class has no
 * inflate or bind method of its own. A view model is held in a mutable field, and setViewModel is
 * left abstract for a concrete subclass to provide.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import org.webrtc.SurfaceViewRenderer;

import app.hms.viewmodel.HMSLiveClassViewModel;

public abstract class VideoCallBinding extends ViewDataBinding {
    public final Barrier barrier;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout controlsLayout;

    public final ConstraintLayout overlayLayout;

    public final PlayerView playerView;

    public final FrameLayout frameContainer;

    public final FragmentContainerView fragmentContainer;

    /**
     * Each field of a binding type, down to networkBinding, holds another binding object rather
     * than a view; go by the declared type, not the field name, to tell which binding class it is.
     */
    public final NetworkNameBinding headerBinding;

    public final ErrorViewBinding participantBinding;

    public final LogoMessageBinding chatBinding;

    public final NetworkStatusBinding reactionBinding;

    public final LiveSessionPortraitBinding pollBinding;

    public final ControlsBinding captionBinding;

    public final BottomMenuMessageBinding raiseHandBinding;

    public final TutorMessageBinding recordingBinding;

    public final VolumeSeekbarLayoutBinding networkBinding;

    public final ImageView avatarImage;

    public final ImageView micIcon;

    public final ImageView cameraIcon;

    public final ImageView screenShareIcon;

    public final ImageView handIcon;

    public final ImageView hangUpIcon;

    public final ImageView speakerIcon;

    public final ImageView moreIcon;

    public final LinearLayout bottomBar;

    public final ConstraintLayout sidePanel;

    public final LinearLayout participantsBar;

    public final LinearLayout reactionsBar;

    /**
     * Another field that holds a binding object, of type PurchaseBinding, rather than a view.
     */
    public final PurchaseBinding toolbarBinding;

    public final ConstraintLayout previewLayout;

    /**
     * A WebRTC SurfaceViewRenderer stored as given; nothing in this class initialises or releases
     * it.
     */
    public final SurfaceViewRenderer localRenderer;

    public final ProgressBar localProgress;

    public final ProgressBar remoteProgress;

    public final SurfaceViewRenderer remoteRenderer;

    public final TextView nameText;

    public final TextView statusText;

    public final TextView timerText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final TextView micLabel;

    public final TextView cameraLabel;

    public final TextView shareLabel;

    public final TextView leaveLabel;

    public final TextView countText;

    public final TextView errorText;

    public final TextView reactionText;

    public final TextView pollText;

    public final TextView captionText;

    public final TextView networkText;

    /** The organization's watermark over the video; the implementation sets it after the views. */
    public ImageView watermarkImage;

    /**
     * Not final and not set by the constructor, so it stays null until assigned; setViewModel is
     * the abstract hook for supplying it.
     */
    public HMSLiveClassViewModel mViewModel;

    /**
     * Assigns each parameter to the final field of the same name; watermarkImage and mViewModel
     * are the only fields it leaves out, so both start as null.
     */
    public VideoCallBinding(Object component, View root, int fieldCount, Barrier barrier,
            ConstraintLayout contentLayout, ConstraintLayout controlsLayout,
            ConstraintLayout overlayLayout, PlayerView playerView, FrameLayout frameContainer,
            FragmentContainerView fragmentContainer, NetworkNameBinding headerBinding,
            ErrorViewBinding participantBinding, LogoMessageBinding chatBinding,
            NetworkStatusBinding reactionBinding, LiveSessionPortraitBinding pollBinding,
            ControlsBinding captionBinding, BottomMenuMessageBinding raiseHandBinding,
            TutorMessageBinding recordingBinding, VolumeSeekbarLayoutBinding networkBinding,
            ImageView avatarImage, ImageView micIcon, ImageView cameraIcon,
            ImageView screenShareIcon, ImageView handIcon, ImageView hangUpIcon,
            ImageView speakerIcon, ImageView moreIcon, LinearLayout bottomBar,
            ConstraintLayout sidePanel, LinearLayout participantsBar, LinearLayout reactionsBar,
            PurchaseBinding toolbarBinding, ConstraintLayout previewLayout,
            SurfaceViewRenderer localRenderer, ProgressBar localProgress,
            ProgressBar remoteProgress, SurfaceViewRenderer remoteRenderer, TextView nameText,
            TextView statusText, TextView timerText, TextView titleText, TextView subtitleText,
            TextView hintText, TextView micLabel, TextView cameraLabel, TextView shareLabel,
            TextView leaveLabel, TextView countText, TextView errorText, TextView reactionText,
            TextView pollText, TextView captionText, TextView networkText) {
        // The super call passes component, root and fieldCount to ViewDataBinding before any field
        // is set, since Java requires it first.
        super(component, root, fieldCount);
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.controlsLayout = controlsLayout;
        this.overlayLayout = overlayLayout;
        this.playerView = playerView;
        this.frameContainer = frameContainer;
        this.fragmentContainer = fragmentContainer;
        this.headerBinding = headerBinding;
        this.participantBinding = participantBinding;
        this.chatBinding = chatBinding;
        this.reactionBinding = reactionBinding;
        this.pollBinding = pollBinding;
        this.captionBinding = captionBinding;
        this.raiseHandBinding = raiseHandBinding;
        this.recordingBinding = recordingBinding;
        this.networkBinding = networkBinding;
        this.avatarImage = avatarImage;
        this.micIcon = micIcon;
        this.cameraIcon = cameraIcon;
        this.screenShareIcon = screenShareIcon;
        this.handIcon = handIcon;
        this.hangUpIcon = hangUpIcon;
        this.speakerIcon = speakerIcon;
        this.moreIcon = moreIcon;
        this.bottomBar = bottomBar;
        this.sidePanel = sidePanel;
        this.participantsBar = participantsBar;
        this.reactionsBar = reactionsBar;
        this.toolbarBinding = toolbarBinding;
        this.previewLayout = previewLayout;
        this.localRenderer = localRenderer;
        this.localProgress = localProgress;
        this.remoteProgress = remoteProgress;
        this.remoteRenderer = remoteRenderer;
        this.nameText = nameText;
        this.statusText = statusText;
        this.timerText = timerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.micLabel = micLabel;
        this.cameraLabel = cameraLabel;
        this.shareLabel = shareLabel;
        this.leaveLabel = leaveLabel;
        this.countText = countText;
        this.errorText = errorText;
        this.reactionText = reactionText;
        this.pollText = pollText;
        this.captionText = captionText;
        this.networkText = networkText;
    }

    /**
     * Abstract, so each concrete binding decides how the model reaches its views; callers can set
     * it through this base type.
     */
    public abstract void setViewModel(HMSLiveClassViewModel viewModel);
}
