package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

/**
 * Data-binding base for the app-sharing bottom sheet; fields are assigned once in the constructor
 * and never null-checked.
 */
public abstract class LayoutBottomsheetAppSharabilityBinding extends ViewDataBinding {

    public final ImageView iconWhatsapp;
    public final ImageView iconFacebook;
    public final ImageView iconTwitter;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final ConstraintLayout whatsappRow;
    public final ConstraintLayout facebookRow;
    public final ConstraintLayout twitterRow;
    public final ImageView iconMore;
    public final ConstraintLayout emailRow;
    public final ConstraintLayout copyLinkRow;
    public final ConstraintLayout moreRow;
    public final CardView cardContainer;
    public final ImageView iconClose;
    public final ImageView iconInstagram;
    public final ImageView iconTelegram;
    public final ImageView iconSms;
    public final ImageView iconLinkedin;
    public final ImageView iconPinterest;
    public final ImageView iconReddit;
    public final ImageView iconCopy;
    public final ImageView iconQr;
    public final ImageView iconDownload;
    public final ImageView iconPrint;
    public final ImageView iconShare;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelWhatsapp;
    public final TextView labelFacebook;
    public final TextView labelTwitter;
    public final TextView labelEmail;
    public final TextView labelCopyLink;
    public final TextView labelMore;
    public final TextView labelInstagram;
    public final TextView labelTelegram;
    public final TextView labelSms;
    public final TextView labelLinkedin;
    public final TextView labelPinterest;
    public final TextView labelReddit;
    public final TextView labelCopy;
    public final TextView labelQr;
    public final TextView labelDownload;
    public final TextView labelPrint;
    public final TextView labelShare;
    public final TextView labelCancel;
    public final LinearLayout topRow;

    public final LinearLayout bottomRow;
    public final LinearLayout middleRow;



    public final TextView labelDone;
    public final TextView descriptionText;

    /**
     * Parameter order differs from field order, so a caller that lists the views by field order
     * binds them to the wrong fields; match this signature exactly.
     */
    public LayoutBottomsheetAppSharabilityBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView iconWhatsapp,
            ImageView iconFacebook,
            ImageView iconTwitter,
            View dividerOne,
            View dividerTwo,
            View dividerThree,
            View dividerFour,
            ConstraintLayout whatsappRow,
            ConstraintLayout facebookRow,
            ConstraintLayout twitterRow,
            ImageView iconMore,
            ConstraintLayout emailRow,
            ConstraintLayout copyLinkRow,
            ConstraintLayout moreRow,
            CardView cardContainer,
            ImageView iconClose,
            ImageView iconInstagram,
            ImageView iconTelegram,
            ImageView iconSms,
            ImageView iconLinkedin,
            ImageView iconPinterest,
            ImageView iconReddit,
            ImageView iconCopy,
            ImageView iconQr,
            ImageView iconDownload, ImageView iconPrint,
            ImageView iconShare,
            LinearLayout topRow, LinearLayout middleRow,LinearLayout bottomRow, TextView labelWhatsapp, TextView labelFacebook, TextView labelTwitter, TextView labelEmail, TextView labelCopyLink, TextView labelMore, TextView labelInstagram, TextView labelTelegram, TextView labelSms, TextView labelLinkedin, TextView labelPinterest, TextView labelReddit, TextView labelCopy, TextView titleText, TextView subtitleText,TextView descriptionText,
            TextView labelQr,
            TextView labelDownload, TextView labelPrint,
            TextView labelShare,
            TextView labelCancel, TextView labelDone) {

        super(_bindingComponent, _root, _localFieldCount);

        this.iconWhatsapp = iconWhatsapp;
        this.iconFacebook = iconFacebook;
        this.iconTwitter = iconTwitter;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.whatsappRow = whatsappRow;
        this.facebookRow = facebookRow;
        this.twitterRow = twitterRow;
        this.iconMore = iconMore;
        this.emailRow = emailRow;
        this.copyLinkRow = copyLinkRow;
        this.moreRow = moreRow;
        this.cardContainer = cardContainer;
        this.iconClose = iconClose;
        this.iconInstagram = iconInstagram;
        this.iconTelegram = iconTelegram;
        this.iconSms = iconSms;
        this.iconLinkedin = iconLinkedin;
        this.iconPinterest = iconPinterest;
        this.iconReddit = iconReddit;
        this.iconCopy = iconCopy;
        this.iconQr = iconQr;
        this.iconDownload = iconDownload;
        this.iconPrint = iconPrint;
        this.iconShare = iconShare;
        this.topRow=topRow;
        this.middleRow=middleRow;
        this.bottomRow=bottomRow;
        this.labelWhatsapp = labelWhatsapp;
        this.labelFacebook = labelFacebook;
        this.labelTwitter = labelTwitter;
        this.labelEmail = labelEmail;
        this.labelCopyLink = labelCopyLink;
        this.labelMore = labelMore;
        this.labelInstagram = labelInstagram;
        this.labelTelegram = labelTelegram;
        this.labelSms = labelSms;
        this.labelLinkedin = labelLinkedin;
        this.labelPinterest = labelPinterest;
        this.labelReddit = labelReddit;
        this.labelCopy = labelCopy;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText=descriptionText;

        this.labelQr = labelQr;
        this.labelDownload = labelDownload;
        this.labelPrint = labelPrint;
        this.labelShare = labelShare;
        this.labelCancel = labelCancel;
        this.labelDone = labelDone;

    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; callers such as
     * a bottom sheet dialog set its content view themselves.
     */
    public static LayoutBottomsheetAppSharabilityBinding inflate(
            @NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the view is never attached here; the caller must add it to a
     * window or container.
     */
    @Deprecated
    public static LayoutBottomsheetAppSharabilityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {

        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_bottomsheet_app_sharability,
                null,
                false,
                component);
    }
}
