package crazy.flashes.though.beans;

import java.util.List;

/** Settings of the report dial (NewDashboardView). */
public class DashboradBean {

    public List<HighlightCR> highlightCRList;
    public int allAngle;
    public int startAngle;
    public int bigSliceCount;
    public int smallSliceCount;
    public int maxValue;
    public int minValue;
    public boolean isHalf;

    public void setHighlightCRList(List<HighlightCR> highlightCRList) {
        this.highlightCRList = highlightCRList;
    }

    public void setAllAngle(int allAngle) {
        this.allAngle = allAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public void setBigSliceCount(int bigSliceCount) {
        this.bigSliceCount = bigSliceCount;
    }

    public void setSmallSliceCount(int smallSliceCount) {
        this.smallSliceCount = smallSliceCount;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setIsHalf(boolean isHalf) {
        this.isHalf = isHalf;
    }
}
