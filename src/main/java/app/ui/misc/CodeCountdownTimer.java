package app.ui.misc;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/** The get-code button: disabled, counting down seconds, then back to its own text. */
public class CodeCountdownTimer extends CountDownTimer {

    private final TextView textView;
    private final Activity host;
    private final CharSequence text;

    public CodeCountdownTimer(long millisInFuture, long countDownInterval, TextView textView, Activity host) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.host = host;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (host.isFinishing()) {
            cancel();
            return;
        }
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(text);
    }

    public void reset() {
        cancel();
        onFinish();
    }
}
