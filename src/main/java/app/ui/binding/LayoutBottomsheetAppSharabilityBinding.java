/*
 * Declares the data-binding fields for a share bottom sheet layout: share icons with their labels,
 * row containers and dividers, title and description texts, and three template containers with
 * their own images, logos and numbered containers. The concrete data-binding subclass fills all of
 * them through the one large constructor. Both inflate overloads create
 * layout_bottomsheet_app_sharability with no parent, so the caller must attach the returned root
 * itself.
 */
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
 * None of the view fields carries a nullability annotation, and the class declares no variables or
 * setters beyond what ViewDataBinding provides.
 */
public abstract class LayoutBottomsheetAppSharabilityBinding extends ViewDataBinding {

    /**
     * Icon fields pair by name with label fields further down; for example, iconWhatsapp goes with
     * labelWhatsapp.
     */
    public final ImageView iconWhatsapp;
    public final ImageView iconFacebook;
    public final ImageView iconTwitter;
    /**
     * Typed only as View, so only generic View calls such as visibility changes are available
     * without a cast.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    /**
     * whatsappRow, facebookRow and twitterRow are declared with the first icons, while emailRow,
     * copyLinkRow and moreRow come after iconMore.
     */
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
    /**
     * Declared here as top, bottom, middle, but the constructor takes them as top, middle, bottom;
     * callers must follow the parameter order, not this one.
     */
    public final LinearLayout topRow;

    public final LinearLayout bottomRow;
    public final LinearLayout middleRow;



    public final TextView labelDone;
    public final TextView descriptionText;
    /**
     * cvContent begins a second group: three ConstraintLayouts, one per template type, followed by
     * images named with the same suffixes.
     */
    public final CardView cvContent;
    public final ConstraintLayout clTemplateType1;
    public final ConstraintLayout clTemplateType2;
    public final ConstraintLayout clTemplateType3;
    /**
     * The suffix ties each image to a template type, but not every type has every image:
     * frontImage has only unsuffixed and Type2 forms, while bgImage and ivLogo also have Type3
     * forms.
     */
    public final ImageView bgImage;
    public final ImageView bgImageType2;
    public final ImageView bgImageType3;
    public final ImageView frontImage;
    public final ImageView frontImageType2;
    public final ImageView ivLogo;
    public final ImageView ivLogoType2;
    public final ImageView ivLogoType3;
    public final ImageView ivMainContentImage;
    public final ImageView ivWhatsAppIcon;
    public final ImageView ivDownloadIcon;
    public final ImageView ivShare;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView tvShare;
    public final ConstraintLayout cta1;
    public final ConstraintLayout cta2;
    public final ConstraintLayout cta3;

    /**
     * Parameter order differs from field order in several places. The three rows follow iconShare,
     * titleText, subtitleText and descriptionText follow labelCopy, and labelQr through labelDone
     * come before cvContent. Because many parameters share a type, swapping two of them still
     * compiles but binds the wrong view, so any change here must be matched in the subclass call.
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
            TextView labelCancel, TextView labelDone,
            CardView cvContent, ConstraintLayout clTemplateType1, ConstraintLayout clTemplateType2, ConstraintLayout clTemplateType3, ImageView bgImage, ImageView bgImageType2, ImageView bgImageType3, ImageView frontImage, ImageView frontImageType2, ImageView ivLogo, ImageView ivLogoType2, ImageView ivLogoType3, ImageView ivMainContentImage, ImageView ivWhatsAppIcon, ImageView ivDownloadIcon, ImageView ivShare, TextView tvTitle, TextView tvDescription, TextView tvShare, ConstraintLayout cta1, ConstraintLayout cta2, ConstraintLayout cta3) {

        // Java requires this call first; it hands the component, the root and the observed-field
        // count to ViewDataBinding before any field is set.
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
        // Written in constructor order, which differs from the declaration order above; for final
        // fields only the single assignment matters.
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
        this.cvContent = cvContent;
        this.clTemplateType1 = clTemplateType1;
        this.clTemplateType2 = clTemplateType2;
        this.clTemplateType3 = clTemplateType3;
        this.bgImage = bgImage;
        this.bgImageType2 = bgImageType2;
        this.bgImageType3 = bgImageType3;
        this.frontImage = frontImage;
        this.frontImageType2 = frontImageType2;
        this.ivLogo = ivLogo;
        this.ivLogoType2 = ivLogoType2;
        this.ivLogoType3 = ivLogoType3;
        this.ivMainContentImage = ivMainContentImage;
        this.ivWhatsAppIcon = ivWhatsAppIcon;
        this.ivDownloadIcon = ivDownloadIcon;
        this.ivShare = ivShare;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvShare = tvShare;
        this.cta1 = cta1;
        this.cta2 = cta2;
        this.cta3 = cta3;

        // Assigned last, after the template views. This works because every final field must be
        // written exactly once before the constructor ends, and the compiler rejects a constructor
        // that skips one.
        this.labelQr = labelQr;
        this.labelDownload = labelDownload;
        this.labelPrint = labelPrint;
        this.labelShare = labelShare;
        this.labelCancel = labelCancel;
        this.labelDone = labelDone;

    }

    /**
     * Takes no parent, so the root is created detached and its own parent-dependent layout
     * attributes are not applied during inflation.
     */
    public static LayoutBottomsheetAppSharabilityBinding inflate(
            @NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that passes an explicit component to inflateInternal instead of the
     * default one.
     */
    @Deprecated
    public static LayoutBottomsheetAppSharabilityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {

        // The null parent and the false attach flag mean the returned root has no parent until the
        // caller adds it.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_bottomsheet_app_sharability,
                null,
                false,
                component);
    }
}
