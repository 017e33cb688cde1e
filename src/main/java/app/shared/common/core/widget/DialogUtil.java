/*
 * Builds a modal loading dialog in code and shows it: a spinner above a white message on a dark,
 * semi-transparent, rounded panel. dismiss closes the dialog only if it is still showing. The
 * context passed to show must be able to host a dialog window, as an activity can.
 */
package app.shared.common.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner above a message, not cancelable, built in code.
 */
public class DialogUtil {

    /**
     * Builds and shows the dialog; the caller keeps it and closes it with dismiss.
     */
    public static Dialog show(Context context, String message) {
        // dp converts dp values to pixels for the current display; for example, 20 dp at density 2
        // is 40 px.
        int padding = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, so the panel is about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar);
        TextView messageText = new TextView(context);
        messageText.setText(message);
        messageText.setTextColor(Color.WHITE);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageText.setPadding(0, dp(context, 10), 0, 0);
        content.addView(messageText);

        Dialog dialog = new Dialog(context);
        // Must come before setContentView, or the window feature request is rejected.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Neither back nor an outside touch closes the dialog, so callers must call dismiss on
        // every outcome, failures included.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Only the rounded panel shows, not the window frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        return dialog;
    }

    public static void dismiss(Dialog dialog) {
        // The dialog must not be null. The isShowing check lets a dialog that is already closed be
        // passed again without harm.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
