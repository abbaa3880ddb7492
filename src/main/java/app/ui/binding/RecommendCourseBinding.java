/*
 * Declares the views of the item_recommend_course data-binding layout together with a bindable Key
 * variable. The class is abstract: a subclass passes every view into the constructor and
 * implements setKey. The bind overloads attach an existing view to this layout through
 * ViewDataBinding.bind and cast the result to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.data.model.bundlerecommendation.Key;
import co.edvin.yaakj.R;

public abstract class RecommendCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final ImageView ivBookmark;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llCourseInfo;

    @NonNull
    public final LinearLayout llExtra;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final LinearLayout llRating;

    @NonNull
    public final LinearLayout llSubjects;

    @NonNull
    public final LinearLayout llTeachers;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvSubjects;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTeacher;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Backing field for the layout's key variable; it is null by Java default unless a subclass
     * assigns it, and getKey returns it as is.
     */
    @Bindable
    public Key mKey;

    /**
     * The views arrive in a different order than the fields are declared, so a subclass must match
     * this parameter order, not the field order.
     */
    public RecommendCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContainer, TextView tvPrice, ImageView ivThumbnail, ImageView ivBadge,
            ImageView ivShare, ImageView ivBookmark, LinearLayout llCourseInfo,
            LinearLayout llRating, LinearLayout llTeachers, LinearLayout llSubjects,
            LinearLayout llFooter, LinearLayout llExtra, RelativeLayout rlHeader, TextView tvTitle,
            TextView tvSubtitle, TextView tvDuration, TextView tvRating, TextView tvTeacher,
            TextView tvSubjects, TextView tvDescription, TextView tvOriginalPrice, ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.tvPrice = tvPrice;
        this.ivThumbnail = ivThumbnail;
        this.ivBadge = ivBadge;
        this.ivShare = ivShare;
        this.ivBookmark = ivBookmark;
        this.llCourseInfo = llCourseInfo;
        this.llRating = llRating;
        this.llTeachers = llTeachers;
        this.llSubjects = llSubjects;
        this.llFooter = llFooter;
        this.llExtra = llExtra;
        this.rlHeader = rlHeader;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDuration = tvDuration;
        this.tvRating = tvRating;
        this.tvTeacher = tvTeacher;
        this.tvSubjects = tvSubjects;
        this.tvDescription = tvDescription;
        this.tvOriginalPrice = tvOriginalPrice;
        this.ivIcon = ivIcon;
    }

    /**
     * Implemented by the subclass, which decides how the new key is stored and reflected in the
     * views.
     */
    public abstract void setKey(@Nullable Key key);

    @Nullable
    public Key getKey() {
        return mKey;
    }

    public static RecommendCourseBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view; the cast
        // assumes the view was inflated from item_recommend_course.
        return (RecommendCourseBinding) ViewDataBinding.bind(component, view, R.layout.item_recommend_course);
    }
}
