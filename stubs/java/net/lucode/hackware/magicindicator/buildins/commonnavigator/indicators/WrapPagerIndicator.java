/* Stand-in for the MagicIndicator library, which no registry here serves: the members the app calls, written from its callers. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** A filled round box behind the selected title. */
public class WrapPagerIndicator extends View implements IPagerIndicator {

    private int horizontalPadding;
    private float roundRadius;
    private List<View> titles;
    private int position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || position >= titles.size()) {
            return;
        }
        View t = titles.get(position);
        // The box covers the whole title view at full height, where the library's box wraps the
        // title's text with horizontal and vertical padding.
        rect.set(t.getLeft() - horizontalPadding, 0, t.getRight() + horizontalPadding, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
