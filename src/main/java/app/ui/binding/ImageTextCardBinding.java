/*
 * Declares the typed view fields and two bound variables for a participant card that uses data
 * binding, as an abstract ViewDataBinding. A concrete subclass supplies the views through the
 * constructor and implements the setters for label and badgeCount. The views are final, while the
 * two variables stay open to reassignment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextCardBinding extends ViewDataBinding {
    /**
     * Neither variable is assigned in this class. Their values come only through the abstract
     * setters, which a subclass implements.
     */
    public String label;
    public Integer badgeCount;
    public final ConstraintLayout participantContainer;
    public final ImageView ivBlockedStatus;
    public final ImageView ivHandRaiseAcceptReject;
    public final ImageView ivHandRaiseReject;
    public final ImageView ivMenuOptions;
    public final ImageView ivParticipantPic;
    public final ImageView ivStudentsActivitySymbol;
    public final TextView tvAdminLabel;
    public final TextView tvParticipantInitials;
    public final TextView ListItemTextView;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding. The remaining
     * arguments are stored as given, with no null check.
     */
    public ImageTextCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout participantContainer, ImageView ivBlockedStatus, ImageView ivHandRaiseAcceptReject, ImageView ivHandRaiseReject, ImageView ivMenuOptions, ImageView ivParticipantPic, ImageView ivStudentsActivitySymbol, TextView tvAdminLabel, TextView tvParticipantInitials, TextView ListItemTextView) {
        super(bindingComponent, root, localFieldCount);
        this.participantContainer = participantContainer;
        this.ivBlockedStatus = ivBlockedStatus;
        this.ivHandRaiseAcceptReject = ivHandRaiseAcceptReject;
        this.ivHandRaiseReject = ivHandRaiseReject;
        this.ivMenuOptions = ivMenuOptions;
        this.ivParticipantPic = ivParticipantPic;
        this.ivStudentsActivitySymbol = ivStudentsActivitySymbol;
        this.tvAdminLabel = tvAdminLabel;
        this.tvParticipantInitials = tvParticipantInitials;
        this.ListItemTextView = ListItemTextView;
    }

    /**
     * Abstract here; each subclass decides how a new label reaches the views.
     */
    public abstract void setLabel(String label);

    public abstract void setBadgeCount(Integer badgeCount);
}
