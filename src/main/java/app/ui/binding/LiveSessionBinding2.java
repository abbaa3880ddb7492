/*
 * Connects a data-binding layout's views to the fields declared by VideoCallBinding2. A static
 * table maps view ids to slots in a 50-entry array, and mapBindings fills that array from the
 * root. The second constructor casts each slot, or binds an included layout through its own
 * binding class, and passes the results to the superclass. A dirty-flag field tracks whether a
 * rebind is pending: construction marks it and requests a rebind, and executeBindings only clears
 * it, updating no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;
import app.hms.viewmodel.LiveSessionViewModel;

public class LiveSessionBinding2 extends VideoCallBinding2 {

    /**
     * With no IncludedLayouts table, mapBindings places each included layout's root in its id
     * slot, and the constructor binds it itself.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indexes into the bindings array. Entries cover slots 2
     * to 49, so slots 0 and 1 are not filled from this table.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set, so hasPendingBindings reports true even before invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_timer, 2);
        sViewsWithIds.put(R.id.include_tutor_video_disabled_layout, 3);
        sViewsWithIds.put(R.id.include_tapping_video_section, 4);
        sViewsWithIds.put(R.id.include_volume_seekbar_layout, 5);
        sViewsWithIds.put(R.id.include_network_toast, 6);
        sViewsWithIds.put(R.id.include_connected_toast, 7);
        sViewsWithIds.put(R.id.include_portrait_header, 8);
        sViewsWithIds.put(R.id.include_live_class_student_loader, 9);
        sViewsWithIds.put(R.id.include_live_class_student_failed, 10);
        sViewsWithIds.put(R.id.include_tutor_not_joined, 11);
        sViewsWithIds.put(R.id.exo_player_am, 12);
        sViewsWithIds.put(R.id.svrScreenShare, 13);
        sViewsWithIds.put(R.id.localGLSurfaceView, 14);
        sViewsWithIds.put(R.id.tvVideoMessage, 15);
        sViewsWithIds.put(R.id.ivLogo, 16);
        sViewsWithIds.put(R.id.ivTutorMuteStatus, 17);
        sViewsWithIds.put(R.id.ivTutorVideoStatus, 18);
        sViewsWithIds.put(R.id.clChatPollNotificationContainer, 19);
        sViewsWithIds.put(R.id.ivChatNotifier, 20);
        sViewsWithIds.put(R.id.tvMessageCountNotifier, 21);
        sViewsWithIds.put(R.id.ivPollNotifier, 22);
        sViewsWithIds.put(R.id.tvPollNotifier, 23);
        sViewsWithIds.put(R.id.llFloatingView, 24);
        sViewsWithIds.put(R.id.llText, 25);
        sViewsWithIds.put(R.id.tvUserName, 26);
        sViewsWithIds.put(R.id.tvUserID, 27);
        sViewsWithIds.put(R.id.cl_livesession_side_menu, 28);
        sViewsWithIds.put(R.id.tvLiveSessionChat, 29);
        sViewsWithIds.put(R.id.tvNewMessageCount, 30);
        sViewsWithIds.put(R.id.tvPeople, 31);
        sViewsWithIds.put(R.id.ivPeople, 32);
        sViewsWithIds.put(R.id.tvSettings, 33);
        sViewsWithIds.put(R.id.tvPolls, 34);
        sViewsWithIds.put(R.id.tvPollCount, 35);
        sViewsWithIds.put(R.id.tvBuyCourse, 36);
        sViewsWithIds.put(R.id.ivHandRaise, 37);
        sViewsWithIds.put(R.id.fragmentContainer, 38);
        sViewsWithIds.put(R.id.llProgressBar, 39);
        sViewsWithIds.put(R.id.progressBar, 40);
        sViewsWithIds.put(R.id.tvConnecting, 41);
        sViewsWithIds.put(R.id.llLiveMessages, 42);
        sViewsWithIds.put(R.id.progressBar2, 43);
        sViewsWithIds.put(R.id.tvLiveMessages, 44);
        sViewsWithIds.put(R.id.llToastMessages, 45);
        sViewsWithIds.put(R.id.ivToastMessages, 46);
        sViewsWithIds.put(R.id.tvToastMessages, 47);
        sViewsWithIds.put(R.id.tv_live_notifications, 48);
        sViewsWithIds.put(R.id.barrier_livesession_video_size, 49);
    }


    public LiveSessionBinding2(DataBindingComponent bindingComponent, View root) {
        // 50 is the bindings array length, one more than the highest slot used here, 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order, so each index
     * must match the id registered for it above. For example, slot 49 holds the
     * barrier_livesession_video_size view and is passed first, as a Barrier.
     */
    public LiveSessionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included layout is bound only when its slot is non-null, so an absent include reaches
        // the superclass as null instead of failing. Plain views are cast directly, and a null
        // slot casts to null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.media3.ui.PlayerView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[38]
            , bindings[7] != null ? NetworkNameBinding.bind((android.view.View) bindings[7]) : null
            , bindings[10] != null ? ErrorViewBinding.bind((android.view.View) bindings[10]) : null
            , bindings[9] != null ? LogoMessageBinding.bind((android.view.View) bindings[9]) : null
            , bindings[6] != null ? NetworkStatusBinding.bind((android.view.View) bindings[6]) : null
            , bindings[8] != null ? LiveSessionPortraitBinding.bind((android.view.View) bindings[8]) : null
            , bindings[4] != null ? ControlsBinding.bind((android.view.View) bindings[4]) : null
            , bindings[11] != null ? BottomMenuMessageBinding.bind((android.view.View) bindings[11]) : null
            , bindings[3] != null ? TutorMessageBinding.bind((android.view.View) bindings[3]) : null
            , bindings[5] != null ? VolumeSeekbarLayoutBinding.bind((android.view.View) bindings[5]) : null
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
            , bindings[2] != null ? PurchaseBinding.bind((android.view.View) bindings[2]) : null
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
        this.clFullScreenLayout.setTag(null);
        this.flVideoLayout.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Comes last so the rebind is requested only after every field and tag is in place.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Flag writes and reads share this object's lock, so a change made on one thread is seen
        // by hasPendingBindings on another.
        synchronized (this) {
                // Any nonzero value counts as pending, and it stays until executeBindings resets
                // it to zero.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock; requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveSessionViewModel viewModel) {
        // Only stores the reference. It sets no dirty flag, requests no rebind, and
        // executeBindings never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step, so hasPendingBindings returns false
            // until invalidateAll runs again.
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
