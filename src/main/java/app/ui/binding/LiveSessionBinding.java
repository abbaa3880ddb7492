/*
 * Connects a live-session layout's views to the fields of VideoCallBinding. A static table maps
 * view ids to slot numbers. The first constructor has mapBindings fill a 51-entry array from root;
 * the second casts each entry to its view type for the superclass and wraps included layouts in
 * their own bindings. mDirtyFlags tracks pending work under the object's lock: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero. executeBindings writes nothing to the views, and setViewModel only stores the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.hms.viewmodel.HMSLiveClassViewModel;

public class LiveSessionBinding extends VideoCallBinding {
  /**
   * Null, so mapBindings builds no binding for any include. The include roots are instead found
   * through their ids in the table and wrapped by hand in the constructor.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;


  /**
   * Starts with every bit set, -1, so any check before the first executeBindings reports pending
   * work.
   */
  public long mDirtyFlags = -1;

  
  static {
    sIncludes = null;

    // Maps each view id to its slot in the bindings array.
    sViewsWithIds = new SparseIntArray();
    // Example: ll_timer maps to 2, so mapBindings places that view in bindings[2], which the
    // constructor wraps with PurchaseBinding.bind. Slots 0 and 1 are read by the constructor but
    // are not filled through this table.
    sViewsWithIds.put(co.edvin.yaakj.R.id.ll_timer, 2);
    sViewsWithIds.put(co.edvin.yaakj.R.id.include_tutor_video_disabled_layout, 3);
    sViewsWithIds.put(co.edvin.yaakj.R.id.include_tapping_video_section, 4);
    sViewsWithIds.put(co.edvin.yaakj.R.id.include_volume_seekbar_layout, 5);
    sViewsWithIds.put(co.edvin.yaakj.R.id.include_network_toast, 6);
    sViewsWithIds.put(co.edvin.yaakj.R.id.include_connected_toast, 7);
    sViewsWithIds.put(co.edvin.yaakj.R.id.include_portrait_header, 8);
    sViewsWithIds.put(co.edvin.yaakj.R.id.include_live_class_student_loader, 9);
    sViewsWithIds.put(co.edvin.yaakj.R.id.include_live_class_student_failed, 10);
    sViewsWithIds.put(co.edvin.yaakj.R.id.include_tutor_not_joined, 11);
    sViewsWithIds.put(co.edvin.yaakj.R.id.exo_player_am, 12);
    sViewsWithIds.put(co.edvin.yaakj.R.id.svrScreenShare, 13);
    sViewsWithIds.put(co.edvin.yaakj.R.id.localGLSurfaceView, 14);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvVideoMessage, 15);
    sViewsWithIds.put(co.edvin.yaakj.R.id.ivLogo, 16);
    sViewsWithIds.put(co.edvin.yaakj.R.id.ivTutorMuteStatus, 17);
    sViewsWithIds.put(co.edvin.yaakj.R.id.ivTutorVideoStatus, 18);
    sViewsWithIds.put(co.edvin.yaakj.R.id.clChatPollNotificationContainer, 19);
    sViewsWithIds.put(co.edvin.yaakj.R.id.ivChatNotifier, 20);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvMessageCountNotifier, 21);
    sViewsWithIds.put(co.edvin.yaakj.R.id.ivPollNotifier, 22);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvPollNotifier, 23);
    sViewsWithIds.put(co.edvin.yaakj.R.id.llFloatingView, 24);
    sViewsWithIds.put(co.edvin.yaakj.R.id.llText, 25);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvUserName, 26);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvUserID, 27);
    sViewsWithIds.put(co.edvin.yaakj.R.id.cl_livesession_side_menu, 28);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvLiveSessionChat, 29);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvNewMessageCount, 30);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvPeople, 31);
    sViewsWithIds.put(co.edvin.yaakj.R.id.ivPeople, 32);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvSettings, 33);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvPolls, 34);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvPollCount, 35);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvBuyCourse, 36);
    sViewsWithIds.put(co.edvin.yaakj.R.id.ivHandRaise, 37);
    sViewsWithIds.put(co.edvin.yaakj.R.id.fragmentContainer, 38);
    sViewsWithIds.put(co.edvin.yaakj.R.id.llProgressBar, 39);
    sViewsWithIds.put(co.edvin.yaakj.R.id.progressBar, 40);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvConnecting, 41);
    sViewsWithIds.put(co.edvin.yaakj.R.id.llLiveMessages, 42);
    sViewsWithIds.put(co.edvin.yaakj.R.id.progressBar2, 43);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvLiveMessages, 44);
    sViewsWithIds.put(co.edvin.yaakj.R.id.llToastMessages, 45);
    sViewsWithIds.put(co.edvin.yaakj.R.id.ivToastMessages, 46);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tvToastMessages, 47);
    sViewsWithIds.put(co.edvin.yaakj.R.id.tv_live_notifications, 48);
    sViewsWithIds.put(co.edvin.yaakj.R.id.barrier_livesession_video_size, 49);
    sViewsWithIds.put(co.edvin.yaakj.R.id.ivWatermark, 50);
  }

  public LiveSessionBinding(DataBindingComponent bindingComponent, View root) {
    // 51 must stay one more than the highest slot used, 50 here, or mapBindings leaves no room for
    // the last view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must match the class of the view at that slot, or it fails with a
   * ClassCastException. Slots 2 to 11 hold include roots and are wrapped only when present, so an
   * absent include leaves that field null instead of throwing.
   */
  public LiveSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields, matching onFieldChange, which never reacts
    // to one.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[49]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (androidx.media3.ui.PlayerView) bindings[12]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[38]
        , (bindings[7] != null) ? NetworkNameBinding.bind((View) bindings[7]) : null
        , (bindings[10] != null) ? ErrorViewBinding.bind((View) bindings[10]) : null
        , (bindings[9] != null) ? LogoMessageBinding.bind((View) bindings[9]) : null
        , (bindings[6] != null) ? NetworkStatusBinding.bind((View) bindings[6]) : null
        , (bindings[8] != null) ? LiveSessionPortraitBinding.bind((View) bindings[8]) : null
        , (bindings[4] != null) ? ControlsBinding.bind((View) bindings[4]) : null
        , (bindings[11] != null) ? BottomMenuMessageBinding.bind((View) bindings[11]) : null
        , (bindings[3] != null) ? TutorMessageBinding.bind((View) bindings[3]) : null
        , (bindings[5] != null) ? VolumeSeekbarLayoutBinding.bind((View) bindings[5]) : null
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.LinearLayout) bindings[25]
        , (bindings[2] != null) ? PurchaseBinding.bind((View) bindings[2]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (org.webrtc.SurfaceViewRenderer) bindings[14]
        , (android.widget.ProgressBar) bindings[40]
        , (android.widget.ProgressBar) bindings[43]
        , (org.webrtc.SurfaceViewRenderer) bindings[13]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[15]
        );
    // The superclass constructor takes no argument for slot 50, so the watermark view is assigned
    // here after super returns.
    this.watermarkImage = (android.widget.ImageView) bindings[50];
    // These two views' tags are reset to null once mapping is done. setRootTag then stores this
    // binding on root so it can be found from the view.
    this.controlsLayout.setTag(null);
    this.frameContainer.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is requested only after every field, the watermark included,
    // has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // All flag accesses hold the same lock, so a clear in executeBindings and a set here never
    // interleave. requestRebind is called after the lock is released.
    synchronized(this) {
        // 0x2 replaces the flags rather than being ORed in, so any other bits set earlier are
        // dropped.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, so both the initial -1 and the 0x2 set by invalidateAll report
      // pending bindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }



  @Override
  public void setViewModel(@Nullable HMSLiveClassViewModel ViewModel) {
    // Only stores the model. No dirty bit is set and no rebind is requested, so no view is
    // refreshed by this call.
    this.mViewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass. No view is written, and hasPendingBindings returns
        // false afterwards until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through its id; callers use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields.
        return false;
    }
}
