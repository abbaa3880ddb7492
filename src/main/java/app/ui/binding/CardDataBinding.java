/*
 * Abstract data-binding base that holds eight view references handed in at construction and three
 * string values that subclasses set through the abstract setters; it neither inflates nor looks up
 * views itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardDataBinding extends ViewDataBinding{
    public CardDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout root, CardView cardView, ImageView imageView, TextView titleText,
                              TextView subtitleText, TextView dateText, TextView assigneeText, TextView ctaText) {
        // The binding component, root view and local field count go straight to ViewDataBinding
        // before any of the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.assigneeText = assigneeText;
        this.ctaText = ctaText;
    }

    /**
     * Each setter is left to a subclass, which decides how the value reaches the matching field
     * and text view.
     */
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
    public abstract void setDate(String date);

    public final ConstraintLayout root;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView assigneeText;
    public final TextView ctaText;

    /**
     * Plain mutable fields that stay null until something assigns them.
     */
    public String title;
    public String subtitle;
    public String date;
}
