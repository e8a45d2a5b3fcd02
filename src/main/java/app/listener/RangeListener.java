package app.listener;

public interface RangeListener {
    void onRangeChanged(int index, int flag);
}
