/*
 * Data binding for a chat options layout: it collects the layout's views into an array and passes
 * them to SessionBinding's constructor. A static table maps each view id to an array slot, and
 * mapBindings fills a 33-slot array, with slot 0 holding the root ConstraintLayout. No bound
 * variables are declared, so the dirty flags only record invalidation. invalidateAll sets the
 * flags and requests a rebind; executeBindings clears them and does not touch any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ChatOptionsBinding extends SessionBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 through 32. Each slot must agree with the cast in the
     * constructor; for example, ivOptionMenu goes to slot 1, and bindings[1] is cast to ImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true even before the constructor
     * calls invalidateAll. Reads and writes happen under synchronized(this).
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(co.edvin.yaakj.R.id.ivOptionMenu, 1);
        sViewsWithIds.put(co.edvin.yaakj.R.id.tvOptionMenuName, 2);
        sViewsWithIds.put(co.edvin.yaakj.R.id.view3, 3);
        sViewsWithIds.put(co.edvin.yaakj.R.id.groupRaiseHand, 4);
        sViewsWithIds.put(co.edvin.yaakj.R.id.groupRaiseHandRequest, 5);
        sViewsWithIds.put(co.edvin.yaakj.R.id.textView2, 6);
        sViewsWithIds.put(co.edvin.yaakj.R.id.textView3, 7);
        sViewsWithIds.put(co.edvin.yaakj.R.id.view, 8);
        sViewsWithIds.put(co.edvin.yaakj.R.id.tv3, 9);
        sViewsWithIds.put(co.edvin.yaakj.R.id.tvChatDescription, 10);
        sViewsWithIds.put(co.edvin.yaakj.R.id.tvPrivateChat, 11);
        sViewsWithIds.put(co.edvin.yaakj.R.id.tvPrivateChatDescription, 12);
        sViewsWithIds.put(co.edvin.yaakj.R.id.switchHandRaise, 13);
        sViewsWithIds.put(co.edvin.yaakj.R.id.switchRepliesChat, 14);
        sViewsWithIds.put(co.edvin.yaakj.R.id.switchPrivateChat, 15);
        sViewsWithIds.put(co.edvin.yaakj.R.id.tvHandRaiseRequest, 16);
        sViewsWithIds.put(co.edvin.yaakj.R.id.tvHandRaiseNotificationDescription, 17);
        sViewsWithIds.put(co.edvin.yaakj.R.id.viewBorder, 18);
        sViewsWithIds.put(co.edvin.yaakj.R.id.switchHandRaiseRequest, 19);
        sViewsWithIds.put(co.edvin.yaakj.R.id.tvNotificationSound, 20);
        sViewsWithIds.put(co.edvin.yaakj.R.id.switchNotificationSound, 21);
        sViewsWithIds.put(co.edvin.yaakj.R.id.viewBorder1, 22);
        sViewsWithIds.put(co.edvin.yaakj.R.id.tvVideoAndAudio, 23);
        sViewsWithIds.put(co.edvin.yaakj.R.id.ivVideoAndAudioUp, 24);
        sViewsWithIds.put(co.edvin.yaakj.R.id.icCamera, 25);
        sViewsWithIds.put(co.edvin.yaakj.R.id.spCameraType, 26);
        sViewsWithIds.put(co.edvin.yaakj.R.id.icCameraDownArrow, 27);
        sViewsWithIds.put(co.edvin.yaakj.R.id.icMic, 28);
        sViewsWithIds.put(co.edvin.yaakj.R.id.spMicType, 29);
        sViewsWithIds.put(co.edvin.yaakj.R.id.icMicDownArrow, 30);
        sViewsWithIds.put(co.edvin.yaakj.R.id.spbVoiceStrength, 31);
        sViewsWithIds.put(co.edvin.yaakj.R.id.grpVideoAudio, 32);
    }

    public ChatOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 33 is the array length: the highest slot, 32, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public ChatOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order and the casts must match SessionBinding's parameter list. A view whose
        // class differs from its cast throws a ClassCastException here.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Group) bindings[4], (androidx.constraintlayout.widget.Group) bindings[5], (androidx.constraintlayout.widget.Group) bindings[32], (ImageView) bindings[25], (ImageView) bindings[27], (ImageView) bindings[28], (ImageView) bindings[30], (ImageView) bindings[1], (ImageView) bindings[24], (Spinner) bindings[26], (Spinner) bindings[29], (StepProgressBar) bindings[31], (SwitchMaterial) bindings[13], (SwitchMaterial) bindings[19], (SwitchMaterial) bindings[21], (SwitchMaterial) bindings[15], (SwitchMaterial) bindings[14], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[23], (View) bindings[8], (View) bindings[3], (View) bindings[18], (View) bindings[22]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then stores this binding
        // on root, so the binding can later be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still pending. After executeBindings the flag is
            // 0 until invalidateAll runs again.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags are reset, because this layout has no binding expressions to apply to
            // its views.
            this.mDirtyFlags = 0;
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
