/*
 * Builds the first-start consent dialog entirely in code: a title, a message containing two
 * clickable titles, and a row of two equal-width buttons, on a white rounded panel 80% of the
 * screen wide. Agreeing stores the acceptance through SpStore before dismissing and calling the
 * listener's primary action. Disagreeing only dismisses and calls the secondary action. The link
 * spans open web pages through UserActions. Both button handlers call the listener without a null
 * check, so it must be set before a button is pressed.
 */
package app.police.exam.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;

import app.helper.SpStore;
import app.helper.UserActions;
import app.ui.widget.DialogActionListener;

/**
 * First-start privacy dialog. 同意 records the acceptance (SpStore first flag off) and calls
 * onPrimaryAction; 不同意 calls onSecondaryAction. The two titles in the text open the user
 * agreement and the privacy policy in the web page screen. Back and outside touches do not close
 * it: one of the two buttons must be chosen.
 */
public class PrivacyPolicyDialog extends Dialog {

    /**
     * Kept from the constructor and used for resources, view creation, the link clicks and the
     * SpStore write.
     */
    public Activity activity;
    public DialogActionListener actionListener;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Read when a button is pressed, so it may be set after show.
     */
    public void setActionListener(DialogActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Converts dp to pixels; for example, density 3 makes padding 60 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        TextView titleText = new TextView(activity);
        titleText.setText("用户协议与隐私政策");
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(18);
        titleText.setGravity(Gravity.CENTER);

        // The message is built piece by piece so that each span covers exactly the link text
        // appended for it.
        SpannableStringBuilder message = new SpannableStringBuilder("欢迎使用本应用！请您在使用前仔细阅读");
        appendLink(message, "《用户协议》", R.string.user_agreement_url, R.string.user_agreement_title);
        message.append("和");
        appendLink(message, "《隐私政策》", R.string.privacy_policy_url, R.string.privacy_policy_title);
        message.append("，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。");
        TextView messageText = new TextView(activity);
        messageText.setText(message);
        messageText.setTextColor(Color.DKGRAY);
        messageText.setTextSize(14);
        // Half padding above the message and full padding below it, which separates the text from
        // the button row.
        messageText.setPadding(0, padding / 2, 0, padding);
        // Without LinkMovementMethod, the ClickableSpans in the message would not receive taps.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        TextView disagreeText = newButton("不同意", Color.GRAY);
        TextView agreeText = newButton("同意", Color.parseColor("#2196F3"));
        disagreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the callback can open another screen or
                // dialog while this one is no longer showing.
                dismiss();
                actionListener.onSecondaryAction();
            }
        });
        agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录已同意，之后启动不再弹出
                SpStore.setFirst(false, activity);
                dismiss();
                actionListener.onPrimaryAction();
            }
        });
        LinearLayout buttonRow = new LinearLayout(activity);
        // Zero width with weight 1 on both buttons splits the row evenly between them.
        buttonRow.addView(disagreeText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttonRow.addView(agreeText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        content.addView(titleText);
        content.addView(messageText);
        content.addView(buttonRow);
        setContentView(content);

        // 80% of the screen width, as the login dialog.
        Window window = getWindow();
        // A transparent window background means only the rounded panel is visible, not the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        lp.width = displayMetrics.widthPixels * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Appends a link text that opens the page stored under urlKey, titled titleRes.
     */
    private void appendLink(SpannableStringBuilder builder, String text, final int urlKey, final int titleRes) {
        // The start is recorded before appending, so the span covers exactly the link text.
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as 和, out of the link.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The resource ids are resolved at click time. The fourth argument 1 is passed the
                // same way AboutUsActivity passes it for the same pages.
                UserActions.openWebPage(activity, activity.getString(urlKey), activity.getString(titleRes), 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Links use the same blue as the agree button and have no underline.
                ds.setColor(Color.parseColor("#2196F3"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns a plain TextView with 12 dp padding, used as a button; the caller attaches its click
     * handler.
     */
    private TextView newButton(String text, int color) {
        TextView button = new TextView(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        return button;
    }
}
