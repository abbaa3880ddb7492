package co.valmera.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view that message dialogs declare under this name. */
public class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
