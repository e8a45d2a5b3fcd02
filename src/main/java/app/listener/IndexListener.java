package app.listener;

public interface IndexListener {
    void onIndexSelected(int index);
}
