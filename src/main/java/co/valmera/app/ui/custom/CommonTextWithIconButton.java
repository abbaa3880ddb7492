/*
 * A plain AppCompatTextView subclass with the two constructors that code and layout inflation use;
 * it adds no behaviour of its own.
 */
package co.valmera.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button with its icon as a compound drawable, as layouts declare it. */
public class CommonTextWithIconButton extends AppCompatTextView {
    public CommonTextWithIconButton(Context context) {
        super(context);
    }

    public CommonTextWithIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
