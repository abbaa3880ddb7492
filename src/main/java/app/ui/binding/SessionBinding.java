/*
 * Declares an abstract data-binding holder for a session layout, exposing its groups, images,
 * spinners, switches, texts, plain views and a step progress bar as public final fields. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding,
 * then assigns every remaining argument to a field by position. setClickHandler only stores a
 * listener in mClickHandler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract, so only a subclass can be created. Nothing in this class inflates the layout or looks
 * up views by id.
 */
public abstract class SessionBinding extends ViewDataBinding {

    /**
     * The fields carry no null annotations and the constructor checks none of its arguments, so a
     * null passed in stays null in its field.
     */
    public final Group groupFirst;
    public final Group groupRaiseHandRequest;
    public final Group grpVideoAudio;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final ImageView imageFifth;
    public final ImageView imageSixth;
    public final Spinner spinnerFirst;
    public final Spinner spinnerSecond;
    public final StepProgressBar stepProgress;
    public final SwitchMaterial switchFirst;
    public final SwitchMaterial switchHandRaiseRequest;
    public final SwitchMaterial switchNotificationSound;
    public final SwitchMaterial switchPrivateChat;
    public final SwitchMaterial switchFifth;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView tvHandRaiseRequest;
    public final TextView tvNotificationSound;
    public final TextView textEighth;
    public final TextView tvPrivateChat;
    public final TextView tvPrivateChatDescription;
    public final TextView textEleventh;
    public final View viewFirst;
    public final View viewSecond;
    public final View viewBorder;
    public final View viewBorder1;

    /**
     * Arguments map to fields strictly by position: group2 becomes groupRaiseHandRequest,
     * switchMaterial2 becomes switchHandRaiseRequest, textView6 becomes tvHandRaiseRequest and
     * view4 becomes viewBorder. The caller must pass views in exactly this order, because swapping
     * two of the same type still compiles.
     */
    public SessionBinding(Object obj, View view, int i, Group group, Group group2, Group group3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, Spinner spinner, Spinner spinner2, StepProgressBar stepProgressBar, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2, SwitchMaterial switchMaterial3, SwitchMaterial switchMaterial4, SwitchMaterial switchMaterial5, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, View view2, View view3, View view4, View view5) {
        // obj is the binding component, view the layout root and i the count of local observable
        // fields. All three go to ViewDataBinding unchanged and must come before the field
        // assignments.
        super(obj, view, i);
        this.groupFirst = group;
        this.groupRaiseHandRequest = group2;
        this.grpVideoAudio = group3;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.imageFifth = imageView5;
        this.imageSixth = imageView6;
        this.spinnerFirst = spinner;
        this.spinnerSecond = spinner2;
        this.stepProgress = stepProgressBar;
        this.switchFirst = switchMaterial;
        this.switchHandRaiseRequest = switchMaterial2;
        this.switchNotificationSound = switchMaterial3;
        this.switchPrivateChat = switchMaterial4;
        this.switchFifth = switchMaterial5;
        this.textFirst = textView;
        this.textSecond = textView2;
        this.textThird = textView3;
        this.textFourth = textView4;
        this.textFifth = textView5;
        this.tvHandRaiseRequest = textView6;
        this.tvNotificationSound = textView7;
        this.textEighth = textView8;
        this.tvPrivateChat = textView9;
        this.tvPrivateChatDescription = textView10;
        this.textEleventh = textView11;
        this.viewFirst = view2;
        this.viewSecond = view3;
        this.viewBorder = view4;
        this.viewBorder1 = view5;
    }

    /** The layout's click-handler variable; the screen sets its listeners on the views itself. */
    public View.OnClickListener mClickHandler;

    /**
     * Only assigns the field. It triggers no rebinding and sets no listener on any view, and
     * passing null simply clears the stored handler.
     */
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
    }
}
