/* Stand-in for SuperTextView's SuperButton, which no registry here serves: a button with the one
   method the app calls. */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws the background again for the current enabled state. */
    public void setUseShape() {
        // No shape background is built here, unlike the library's setUseShape.
        refreshDrawableState();
        setAlpha(isEnabled() ? 1f : 0.5f);
    }
}
