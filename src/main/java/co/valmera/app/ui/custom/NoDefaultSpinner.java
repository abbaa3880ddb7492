/*
 * Subclasses AppCompatSpinner without changing its behaviour; the two constructors only pass the
 * context and layout attributes through, and XML inflation uses the two-argument one.
 */
package co.valmera.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** A spinner for forms: a plain AppCompatSpinner that layouts declare under this name. */
public class NoDefaultSpinner extends AppCompatSpinner {
    public NoDefaultSpinner(Context context) {
        super(context);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
