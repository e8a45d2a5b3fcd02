package app.listener;

public interface LevelListener {
    void onLevelSelected(int index);
}
