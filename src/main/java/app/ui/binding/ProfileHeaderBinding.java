/*
 * Declares the data-binding fields for a participant profile header: a ConstraintLayout container,
 * several images, three text views, and count and title values. A concrete subclass supplies
 * setCount and setTitle. This class only stores the views it is given and writes neither value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivBlockedStatus;

    @NonNull
    public final TextView tvAdminLabel;

    @NonNull
    public final TextView tvParticipantInitials;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView ivHandRaiseAcceptReject;

    @NonNull
    public final ImageView ivHandRaiseReject;

    @NonNull
    public final ImageView ivMenuOptions;

    @NonNull
    public final ImageView ivParticipantPic;

    @NonNull
    public final ImageView ivStudentsActivitySymbol;

    /**
     * Public and mutable; nothing in this class assigns it, so it stays null unless a subclass or
     * a caller sets it.
     */
    public Integer count;

    public String title;

    /**
     * The parameters put all ImageViews before the TextViews, unlike the field order. Several
     * parameters share a type, so mixing two up compiles but binds the wrong view.
     */
    public ProfileHeaderBinding(
            Object component, View view, int index,
            @NonNull ConstraintLayout container,
            @NonNull ImageView ivBlockedStatus,
            @NonNull ImageView ivHandRaiseAcceptReject,
            @NonNull ImageView ivHandRaiseReject,
            @NonNull ImageView ivMenuOptions,
            @NonNull ImageView ivParticipantPic,
            @NonNull ImageView ivStudentsActivitySymbol,
            @NonNull TextView tvAdminLabel,
            @NonNull TextView tvParticipantInitials,
            @NonNull TextView footerText
    ) {
        super(component, view, index);
        this.container = container;
        this.ivBlockedStatus = ivBlockedStatus;
        this.ivHandRaiseAcceptReject = ivHandRaiseAcceptReject;
        this.ivHandRaiseReject = ivHandRaiseReject;
        this.ivMenuOptions = ivMenuOptions;
        this.ivParticipantPic = ivParticipantPic;
        this.ivStudentsActivitySymbol = ivStudentsActivitySymbol;
        this.tvAdminLabel = tvAdminLabel;
        this.tvParticipantInitials = tvParticipantInitials;
        this.footerText = footerText;
    }

    /**
     * Abstract, so the subclass decides how a new count reaches the views; both setters accept
     * null.
     */
    public abstract void setCount(@Nullable Integer count);

    public abstract void setTitle(@Nullable String title);
}
