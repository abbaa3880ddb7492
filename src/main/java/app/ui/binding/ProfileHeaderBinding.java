package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the profile header; the concrete subclass implements the setters and fills
 * the views from count and title.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconEdit;

    @NonNull
    public final ImageView iconShare;

    @NonNull
    public final ImageView iconDelete;

    @NonNull
    public final ImageView iconStar;

    @NonNull
    public final ImageView iconMore;

    /**
     * Last value passed to setCount; may be null.
     */
    public Integer count;

    public String title;

    public ProfileHeaderBinding(
            Object component, View view, int index,
            @NonNull ConstraintLayout container,
            @NonNull ImageView avatarImage,
            @NonNull ImageView iconEdit,
            @NonNull ImageView iconShare,
            @NonNull ImageView iconDelete,
            @NonNull ImageView iconStar,
            @NonNull ImageView iconMore,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText
    ) {
        super(component, view, index);
        this.container = container;
        this.avatarImage = avatarImage;
        this.iconEdit = iconEdit;
        this.iconShare = iconShare;
        this.iconDelete = iconDelete;
        this.iconStar = iconStar;
        this.iconMore = iconMore;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Implementations store the value and schedule a rebind; null is accepted.
     */
    public abstract void setCount(@Nullable Integer count);

    public abstract void setTitle(@Nullable String title);
}
