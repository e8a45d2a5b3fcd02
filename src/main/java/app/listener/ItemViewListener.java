package app.listener;

import android.view.View;

public interface ItemViewListener {
    void onItemViewClick(int position, View view);
}
