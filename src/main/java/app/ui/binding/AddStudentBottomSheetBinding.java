/*
 * Inflates the add-student bottom-sheet layout and gathers its required child views into one
 * holder of final references. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind looks up each child by id, stops with a NullPointerException at the first
 * missing one, and passes the views it found to the constructor. Callers then reach the views
 * through the public fields, and getRoot returns the top-level ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * View binding class for fragment_add_student_bottom_sheet.xml
 */
public final class AddStudentBottomSheetBinding implements ViewBinding {
    
    /**
     * The layout's top-level view, not a view found by id. bind casts the inflated root to
     * ConstraintLayout, so the layout's root element must be one, or binding ends in
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ConstraintLayout btnCta1;
    
    @NonNull
    public final ConstraintLayout btnCta2;
    
    @NonNull
    public final TextView cta1Text;
    
    @NonNull
    public final TextView cta2Text;
    
    @NonNull
    public final ImageView imageView1;
    
    @NonNull
    public final TextView textView1;
    
    @NonNull
    public final TextView textView2;
    
    /**
     * Only stores references and runs no lookups or checks. The id and null checks happen solely
     * when a caller goes through bind.
     */
    public AddStudentBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnCta1,
            @NonNull ConstraintLayout btnCta2,
            @NonNull TextView cta1Text,
            @NonNull TextView cta2Text,
            @NonNull ImageView imageView1,
            @NonNull TextView textView1,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.btnCta1 = btnCta1;
        this.btnCta2 = btnCta2;
        this.cta1Text = cta1Text;
        this.cta2Text = cta2Text;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static AddStudentBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than the parent,
        // which is the view bind expects. A given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_add_student_bottom_sheet, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent, because addView is called on it; passing true
            // with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static AddStudentBottomSheetBinding bind(@NonNull View root) {
        int id;
        
        id = R.id.btn_cta1;
        // findChildViewById searches the root's descendants but not the root itself. Its generic
        // result is cast at this assignment, so a view with this id but a different class fails
        // with ClassCastException instead of reaching the null check.
        ConstraintLayout btnCta1 = ViewBindings.findChildViewById(root, id);
        if (btnCta1 == null) {
            // The shared id variable holds the failing lookup's id, so the message names it, for
            // example package:id/btn_cta1 when the first button is missing. The lookups after it
            // never run.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = R.id.btn_cta2;
        ConstraintLayout btnCta2 = ViewBindings.findChildViewById(root, id);
        if (btnCta2 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = R.id.cta1Text;
        TextView cta1Text = ViewBindings.findChildViewById(root, id);
        if (cta1Text == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = R.id.cta2Text;
        TextView cta2Text = ViewBindings.findChildViewById(root, id);
        if (cta2Text == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = R.id.iv_1;
        ImageView imageView1 = ViewBindings.findChildViewById(root, id);
        if (imageView1 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = R.id.tv_1;
        TextView textView1 = ViewBindings.findChildViewById(root, id);
        if (textView1 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = R.id.tv_2;
        TextView textView2 = ViewBindings.findChildViewById(root, id);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        return new AddStudentBottomSheetBinding((ConstraintLayout) root,
                btnCta1,
                btnCta2,
                cta1Text,
                cta2Text,
                imageView1,
                textView1,
                textView2);
    }
}
