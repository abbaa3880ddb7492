package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding whose generated subclass implements the setters and writes text and number
 * into the views.
 */
public abstract class ImageTextCardBinding extends ViewDataBinding {
    /**
     * These fields hold the last values given to the setters, which subclasses store before
     * binding.
     */
    public String text;
    public Integer number;
    public final ConstraintLayout cl;
    public final ImageView ivFirst;
    public final ImageView animPlaceHolderImage;
    public final ImageView ivBookList;
    public final ImageView ivChevronRight;
    public final ImageView ivPlaceHolderImage;
    public final ImageView ivLast;
    public final TextView tvInfo;
    public final TextView tvInfoZero;
    public final TextView tvMainText;

    public ImageTextCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cl, ImageView ivFirst, ImageView animPlaceHolderImage, ImageView ivBookList, ImageView ivChevronRight, ImageView ivPlaceHolderImage, ImageView ivLast, TextView tvInfo, TextView tvInfoZero, TextView tvMainText) {
        super(bindingComponent, root, localFieldCount);
        this.cl = cl;
        this.ivFirst = ivFirst;
        this.animPlaceHolderImage = animPlaceHolderImage;
        this.ivBookList = ivBookList;
        this.ivChevronRight = ivChevronRight;
        this.ivPlaceHolderImage = ivPlaceHolderImage;
        this.ivLast = ivLast;
        this.tvInfo = tvInfo;
        this.tvInfoZero = tvInfoZero;
        this.tvMainText = tvMainText;
    }

    /**
     * Subclasses implement this to store text and refresh the views bound to it.
     */
    public abstract void setText(String text);

    /**
     * number is an Integer, so null is an allowed value.
     */
    public abstract void setNumber(Integer number);
}
