package app.listener;

public interface DoneListener {
    void onDone();
}
