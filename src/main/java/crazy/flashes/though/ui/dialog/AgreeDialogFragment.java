/*
 * Shows a modal consent dialog for the user agreement and privacy policy and reports the user's
 * choice to the host through AgreementListener. The host is captured in onAttach, the agreement
 * text is made clickable once the activity exists, and onStart centres the window and makes it
 * impossible to dismiss without choosing. Accepting stores the consent flag, runs SDK
 * initialisation, then calls onAgree. Declining first asks for confirmation in a nested dialog
 * before calling onDisagree.
 */
package crazy.flashes.though.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseDialogFragment;
import crazy.flashes.though.ui.activity.HtmlActivity;

import common.app.core.sdk.init.SdkInitializer;
import app.util.SettingsPrefs;

public class AgreeDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_str)
    public TextView tvStr;

    /**
     * Both buttons close this dialog only after notifying the listener, so the host always hears
     * the outcome before the dismissal.
     */
    @OnClick({R.id.no, R.id.yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no:
                // Declining opens a confirmation dialog as a child fragment. Its OK action reports
                // disagreement and closes this dialog. Its cancel action only sets reminded,
                // leaving this dialog open so the user can choose again.
                CommonDialogFragment.newInstanceWithListener(new CommonDialogFragment.DialogCallback() {
                    @Override
                    public void onCancel() {
                        reminded = true;
                    }

                    @Override
                    public void onOk() {
                        listener.onDisagree();
                        dismiss();
                    }
                }, "您需要同意《用户协议与隐私政策》\n方可使用", "关闭应用", "我再想想")
                        .show(getChildFragmentManager(), "agree");
                break;
            case R.id.yes:
                // SDK initialisation runs only when the consent flag was not already set, so
                // agreeing again does not initialise the SDK a second time.
                if (!SettingsPrefs.getInstance(getActivity()).isPrivacyAgreed()) {
                    SettingsPrefs.getInstance(getActivity()).setPrivacyAgreed(true);
                    SdkInitializer.init(getActivity());
                }
                listener.onAgree();
                dismiss();
                break;
        }
    }

    @BindView(R.id.yes)
    public TextView yes;
    @BindView(R.id.no)
    public TextView no;
    /**
     * Set once the user has backed out of the decline confirmation.
     */
    public boolean reminded;

    public AgreementListener listener;

    public interface AgreementListener {
        void onDisagree();

        void onAgree();
    }


    @Override
    public int getLayoutId() {
        return R.layout.happ_economics_agreet;
    }

    /**
     * Opens the privacy policy page in HtmlActivity. The link is shown in the accent colour
     * without an underline.
     */
    public class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {


            Intent intent = new Intent(activity, HtmlActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("link", "https://app.example/prieconomics.html");
            startActivity(intent);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.happ_color_1165EE));
            ds.setUnderlineText(false);
        }
    }

    /**
     * The text must contain at least one 《…》 pair. If it has none, indexOf returns -1 and setSpan
     * throws. For "x《A》y《B》", the agreement span covers 1 to 4 and the policy span covers 5 to 8.
     * With a single pair, both spans cover the same range.
     */
    public void setupAgreementText() {


        String str = tvStr.getText().toString();

        SpannableStringBuilder spanStr = new SpannableStringBuilder(tvStr.getText().toString());

        // The first 《…》 links to the user agreement, the last one to the privacy policy
        int agreementStart = str.indexOf("《");
        int agreementEnd = str.indexOf("》") + 1;
        int policyStart = str.lastIndexOf("《");
        int policyEnd = str.lastIndexOf("》") + 1;


        // Without LinkMovementMethod, taps on a ClickableSpan are not delivered.
        tvStr.setMovementMethod(LinkMovementMethod.getInstance());

        tvStr.setHighlightColor(ContextCompat.getColor(activity, R.color.white));

        spanStr.setSpan(new PrivacyPolicySpan(), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "用户协议");
               intent.putExtra("link", "https://app.example/agreementeconomics.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.happ_color_1165EE));
                ds.setUnderlineText(false);
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStr.setText(spanStr);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the TextView must already be bound before its text can be replaced
        // with spans.
        setupAgreementText();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement AgreementListener, otherwise this cast throws
        // ClassCastException.
        listener = (AgreementListener) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches are ignored, so only the two buttons can close the
        // dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }
}
