/*
 * Draws a dial from a DashboradBean set through setDashboradBean, which stores the bean and
 * requests a redraw. onDraw fits a circle to the view, paints each highlight arc in its own colour
 * on that circle, then spreads tick lines evenly across allAngle from startAngle. In half mode the
 * centre sits near the bottom edge so only the upper half fits; otherwise the circle is centred.
 * Nothing is drawn until a bean is set.
 */
package crazy.flashes.though.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import crazy.flashes.though.beans.DashboradBean;
import crazy.flashes.though.beans.HighlightCR;

/** A dial: the bean's arcs over a ring, with big and small ticks across its angle. */
public class NewDashboardView extends View {

    private DashboradBean bean;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public NewDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(10 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(0xFFBBBBBB);
        tickPaint.setStrokeWidth(density);
    }

    public void setDashboradBean(DashboradBean bean) {
        this.bean = bean;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bean == null) {
            return;
        }
        float stroke = arcPaint.getStrokeWidth();
        // Example at stroke 30 in a 400 by 300 view: full mode gives radius min(200, 150) - 30 =
        // 120 with centre (200, 150). Half mode gives min(200, 300) - 30 = 170 with centre (200,
        // 270), so the lower half falls outside the view.
        float radius = Math.min(getWidth() / 2f, bean.isHalf ? getHeight() : getHeight() / 2f) - stroke;
        float cx = getWidth() / 2f;
        float cy = bean.isHalf ? getHeight() - stroke : getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (bean.highlightCRList != null) {
            for (HighlightCR cr : bean.highlightCRList) {
                arcPaint.setColor(cr.getColor());
                // Angles are in degrees, clockwise from three o'clock, as Canvas.drawArc takes
                // them.
                canvas.drawArc(oval, cr.getStartAngle(), cr.getSweepAngle(), false, arcPaint);
            }
        }
        // Each big slice splits into smallSliceCount small ones. The max(1, …) guards keep ticks
        // and the modulus at least 1, so zero counts still draw without dividing by zero. Example:
        // 5 big by 4 small gives 20 intervals, and because the loop includes i == ticks, 21 lines
        // cover both ends of the sweep.
        int ticks = Math.max(1, bean.bigSliceCount * Math.max(1, bean.smallSliceCount));
        for (int i = 0; i <= ticks; i++) {
            double angle = Math.toRadians(bean.startAngle + bean.allAngle * i / (double) ticks);
            // Every smallSliceCount-th tick (i = 0, 4, 8 … in the example) starts 2 strokes in and
            // is longer; the rest start 1.5 strokes in. All of them end one stroke inside the
            // arc's centre line, half a stroke clear of the arc.
            float inner = radius - stroke * (i % Math.max(1, bean.smallSliceCount) == 0 ? 2f : 1.5f);
            float outer = radius - stroke;
            // With y growing downward, cos and sin turn the same way as drawArc, so ticks and arcs
            // share one angle scale.
            canvas.drawLine(cx + (float) (inner * Math.cos(angle)), cy + (float) (inner * Math.sin(angle)),
                    cx + (float) (outer * Math.cos(angle)), cy + (float) (outer * Math.sin(angle)), tickPaint);
        }
    }
}
