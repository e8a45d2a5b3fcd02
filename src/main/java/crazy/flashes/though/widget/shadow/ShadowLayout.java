/*
 * A FrameLayout whose background is one GradientDrawable kept in a field, so setLayoutBackground
 * and setShadowColor restyle the fill and outline of the drawable the view already shows. The fill
 * starts white with 8dp corners, and no outline is drawn until setShadowColor is called.
 */
package crazy.flashes.though.widget.shadow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A card: a rounded background with a coloured outline standing for its shadow. */
public class ShadowLayout extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();
    private final int shadowSize;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Density is truncated with a floor of 1, so the outline is never zero pixels wide:
        // density 2.75 gives 2, and 0.75 gives 1.
        shadowSize = Math.max(1, (int) density);
        background.setCornerRadius(8 * density);
        background.setColor(0xFFFFFFFF);
        setBackground(background);
    }

    public void setLayoutBackground(int color) {
        background.setColor(color);
    }

    public void setShadowColor(int color) {
        background.setStroke(shadowSize, color);
    }
}
