package app.listener;

public interface ToggleListener {
    void onFirstToggled(boolean checked);

    void onSecondToggled(boolean checked);
}
