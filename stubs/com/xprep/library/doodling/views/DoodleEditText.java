// Stand-in for the doodling library's text field (com.xprep.library.doodling.views), which no
// registry serves: an EditText that tells a listener of keys that reach it before the keyboard
// handles them (such as back, which closes the keyboard).
package com.xprep.library.doodling.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import androidx.appcompat.widget.AppCompatEditText;

public class DoodleEditText extends AppCompatEditText {
    public interface KeyImeChange {
        void onKeyIme(int keyCode, KeyEvent event);
    }

    private KeyImeChange keyImeChangeListener;

    public DoodleEditText(Context context) {
        super(context);
    }

    public DoodleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoodleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyImeChangeListener(KeyImeChange listener) {
        keyImeChangeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) keyImeChangeListener.onKeyIme(keyCode, event);
        return super.onKeyPreIme(keyCode, event);
    }
}
