/*
 * Concrete data binding for the session settings layout, filling the fields of the
 * SessionSettingsBinding it extends. The static table gives each view id a slot in the array that
 * mapBindings fills from the inflated tree. The private constructor casts slots 1 to 32 to the
 * types the base class expects, in that order. The layout has no binding expressions, so
 * executeBindings only clears the dirty flags and never updates a view from the view model.
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings, and is touched
 * only under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.hms.viewmodel.PlaceholderViewModel;
import co.edvin.yaakj.R;
import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Generated data binding for the layout of SessionSettingsBinding: finds each view by its id and stores the values its
 * setters are given.
 */
public class SessionSettingsBindingImpl extends SessionSettingsBinding {
    /**
     * Maps each view id to its index in the bindings array, and that index is what the constructor
     * reads. If an entry's index changes here, the matching cast below must change with it. No id
     * is given slot 0, and slot 0 is never read.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.groupRaiseHand, 1);
        sViewsWithIds.put(R.id.groupRaiseHandRequest, 2);
        sViewsWithIds.put(R.id.grpVideoAudio, 3);
        sViewsWithIds.put(R.id.icCamera, 4);
        sViewsWithIds.put(R.id.icCameraDownArrow, 5);
        sViewsWithIds.put(R.id.icMic, 6);
        sViewsWithIds.put(R.id.icMicDownArrow, 7);
        sViewsWithIds.put(R.id.ivOptionMenu, 8);
        sViewsWithIds.put(R.id.ivVideoAndAudioUp, 9);
        sViewsWithIds.put(R.id.spCameraType, 10);
        sViewsWithIds.put(R.id.spMicType, 11);
        sViewsWithIds.put(R.id.spbVoiceStrength, 12);
        sViewsWithIds.put(R.id.switchHandRaise, 13);
        sViewsWithIds.put(R.id.switchHandRaiseRequest, 14);
        sViewsWithIds.put(R.id.switchNotificationSound, 15);
        sViewsWithIds.put(R.id.switchPrivateChat, 16);
        sViewsWithIds.put(R.id.switchRepliesChat, 17);
        sViewsWithIds.put(R.id.textView2, 18);
        sViewsWithIds.put(R.id.textView3, 19);
        sViewsWithIds.put(R.id.tv3, 20);
        sViewsWithIds.put(R.id.tvChatDescription, 21);
        sViewsWithIds.put(R.id.tvHandRaiseNotificationDescription, 22);
        sViewsWithIds.put(R.id.tvHandRaiseRequest, 23);
        sViewsWithIds.put(R.id.tvNotificationSound, 24);
        sViewsWithIds.put(R.id.tvOptionMenuName, 25);
        sViewsWithIds.put(R.id.tvPrivateChat, 26);
        sViewsWithIds.put(R.id.tvPrivateChatDescription, 27);
        sViewsWithIds.put(R.id.tvVideoAndAudio, 28);
        sViewsWithIds.put(R.id.view, 29);
        sViewsWithIds.put(R.id.view3, 30);
        sViewsWithIds.put(R.id.viewBorder, 31);
        sViewsWithIds.put(R.id.viewBorder1, 32);
    }

    /**
     * Bit set of pending work. -1L sets every bit, meaning everything needs binding, and 0 means
     * nothing does.
     */
    private long mDirtyFlags = -1L;

    public SessionSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array length, covering indices 0 through 32 that the table and the constructor
        // use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private SessionSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields. This matches onFieldChange, which reacts to
        // none.
        super(bindingComponent, root, 0
                , (Group) bindings[1]
                , (Group) bindings[2]
                , (Group) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (Spinner) bindings[10]
                , (Spinner) bindings[11]
                , (StepProgressBar) bindings[12]
                , (SwitchMaterial) bindings[13]
                , (SwitchMaterial) bindings[14]
                , (SwitchMaterial) bindings[15]
                , (SwitchMaterial) bindings[16]
                , (SwitchMaterial) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (View) bindings[29]
                , (View) bindings[30]
                , (View) bindings[31]
                , (View) bindings[32]
        );
        // Tags the root with this binding so it can be found again from the view. invalidateAll
        // then marks everything dirty and requests the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PlaceholderViewModel viewModel) {
        // Stores the view model and requests a rebind without setting any dirty bit.
        // executeBindings reads no field, so the new value changes nothing in the views here.
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock keeps this value consistent with hasPendingBindings and
            // executeBindings when they run on other threads.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because the constructor
        // calls invalidateAll.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id: every call returns false and stores nothing. The view model
        // reaches this class only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never marks anything dirty or triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag, so hasPendingBindings returns false until invalidateAll sets them
        // again. There are no expressions, so no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
