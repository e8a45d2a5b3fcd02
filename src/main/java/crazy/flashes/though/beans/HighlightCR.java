/*
 * Holds the start angle, sweep angle and color of one arc segment as public ints. The getters and
 * setters read and write those same fields with no checks.
 */
package crazy.flashes.though.beans;

public class HighlightCR {
    public int mStartAngle;//弧形起始角度
    public int mSweepAngle;//弧形划过的角度
    public int mColor;

    /**
     * The no-argument constructor leaves both angles and the color at 0 until setters or direct
     * field writes fill them.
     */
    public HighlightCR() {
    }

    public int getColor() {
        return mColor;
    }

    public int getStartAngle() {
        return mStartAngle;
    }

    public int getSweepAngle() {
        return mSweepAngle;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setStartAngle(int startAngle) {
        mStartAngle = startAngle;
    }

    public void setSweepAngle(int sweepAngle) {
        mSweepAngle = sweepAngle;
    }

    public HighlightCR(int startAngle, int sweepAngle, int color) {
        mStartAngle = startAngle;
        mSweepAngle = sweepAngle;
        mColor = color;
    }
}
