/*
 * Shows a full-screen dialog with four course tabs and a close icon, and highlights the tab whose
 * level matches the one SpStore holds. show builds the Dialog, inflates the layout, binds the
 * views, styles the tabs and then wires the clicks. That order matters because styling and click
 * wiring read the view fields that bindViews fills. Tapping a tab calls selectLevel with that
 * tab's fixed level number, which stores it, posts a SwitchLevel through the default EventBus and
 * closes the dialog. The dialog and contentView fields are shared state replaced on every show
 * call, while setImmersive and setCutoutMode are static helpers that work on any Window.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.bean.SwitchLevel;

import app.helper.SpStore;
import org.greenrobot.eventbus.EventBus;

public class CourseSwitchDialog {

    /**
     * Tab views stay null until bindViews runs, and each maps to one fixed level: lineTestText
     * 563, publicFoundationText 561, policeMajorText 562, policeLawText 564.
     */
    public TextView lineTestText;
    public TextView publicFoundationText;
    public TextView policeMajorText;
    public TextView policeLawText;
    public ImageView closeButton;

    /**
     * Layout inflated by the latest show call; bindViews looks up every view inside it.
     */
    public View contentView;

    /**
     * Dialog from the latest show call. Only dismiss() sets it back to null; the close icon and
     * selectLevel close it but keep the reference.
     */
    public Dialog dialog;

    /**
     * Must run after contentView is inflated, otherwise findViewById is called on a null view.
     */
    private void bindViews() {
        lineTestText = contentView.findViewById(R.id.line_test);
        publicFoundationText = contentView.findViewById(R.id.public_foundation);
        policeMajorText = contentView.findViewById(R.id.police_major);
        policeLawText = contentView.findViewById(R.id.police_law);
        closeButton = contentView.findViewById(R.id.close_dialog);
    }

    /**
     * Lets the window extend into the display cutout along the short edges. Below API 28 the
     * window is left untouched, because that attribute is not available there.
     */
    public static void setCutoutMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }

    /**
     * Makes the window draw behind the status bar. On API 21 and above it sets the
     * layout-fullscreen and stable flags and a transparent status bar color, and on API 19 and 20
     * it falls back to the translucent-status flag. Below API 19 only the cutout step runs. A null
     * window returns before any change, including the cutout step.
     */
    public static void setImmersive(Window window) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // LAYOUT_STABLE keeps the content insets fixed as if the bars were shown, so the
                // layout does not jump when the bars change.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                // setStatusBarColor only takes effect while the window draws the system bar
                // backgrounds, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

                // From API 23 the status bar icons are drawn dark, on top of the flags above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window
                            .getDecorView()
                            .setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } else {
                // Reads, modifies and writes back the attributes, so flags already on the window
                // are kept while translucent status is added.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags =
                        attributes.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
        // Runs on every API level that gets this far; setCutoutMode does its own version check.
        setCutoutMode(window);
    }

    /**
     * Highlights the tab matching the level stored by SpStore. The matching tab gets the true
     * shape and white text, and the other three get the false shape and gray text; for example, a
     * stored 562 highlights policeMajorText. A stored value outside 561 to 564 changes no tab, so
     * all four keep their inflated look.
     */
    private void updateTabStyles(Context context) {
        if (SpStore.getLevel(context) == 563) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_courses_true);
            lineTestText.setTextColor(context.getResources().getColor(R.color.white));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeMajorText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeMajorText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeLawText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeLawText.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if(SpStore.getLevel(context) == 561) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            lineTestText.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_courses_true);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.white));
            policeMajorText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeMajorText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeLawText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeLawText.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if(SpStore.getLevel(context) == 562) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            lineTestText.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeMajorText.setBackgroundResource(R.drawable.shape_switch_courses_true);
            policeMajorText.setTextColor(context.getResources().getColor(R.color.white));
            policeLawText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeLawText.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if(SpStore.getLevel(context) == 564) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            lineTestText.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeMajorText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeMajorText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeLawText.setBackgroundResource(R.drawable.shape_switch_courses_true);
            policeLawText.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Applies the same highlighting as updateTabStyles, then stores the level, passes a
     * SwitchLevel carrying it to EventBus.post, and closes the dialog. A level outside the four does
     * nothing, and the dialog stays open.
     */
    @SuppressLint("ResourceAsColor")
    private void selectLevel(int level, Context context) {
        // Created before the branch, but posted only when the level matches one of the four
        // values.
        SwitchLevel switchLevel = new SwitchLevel();
        if(level == 563) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_courses_true);
            lineTestText.setTextColor(context.getResources().getColor(R.color.white));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeMajorText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeMajorText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeLawText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeLawText.setTextColor(context.getResources().getColor(R.color.gray_font));
            // The level is stored before the post, so the saved level and the event carry the same
            // value by the time the event is sent.
            SpStore.setLevel(level, context);
            switchLevel.setLevel(level);
            EventBus.getDefault().post(switchLevel);
            // Closes through the field directly, so the field still refers to the closed dialog
            // afterwards.
            dialog.dismiss();
        } else if(level == 561) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            lineTestText.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_courses_true);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.white));
            policeMajorText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeMajorText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeLawText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeLawText.setTextColor(context.getResources().getColor(R.color.gray_font));
            SpStore.setLevel(level, context);
            switchLevel.setLevel(level);
            EventBus.getDefault().post(switchLevel);
            dialog.dismiss();
        } else if(level == 562) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            lineTestText.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeMajorText.setBackgroundResource(R.drawable.shape_switch_courses_true);
            policeMajorText.setTextColor(context.getResources().getColor(R.color.white));
            policeLawText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeLawText.setTextColor(context.getResources().getColor(R.color.gray_font));
            SpStore.setLevel(level, context);
            switchLevel.setLevel(level);
            EventBus.getDefault().post(switchLevel);
            dialog.dismiss();
        } else if(level == 564) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            lineTestText.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeMajorText.setBackgroundResource(R.drawable.shape_switch_courses_false);
            policeMajorText.setTextColor(context.getResources().getColor(R.color.gray_font));
            policeLawText.setBackgroundResource(R.drawable.shape_switch_courses_true);
            policeLawText.setTextColor(context.getResources().getColor(R.color.white));
            SpStore.setLevel(level, context);
            switchLevel.setLevel(level);
            EventBus.getDefault().post(switchLevel);
            dialog.dismiss();
        }
    }

    /**
     * Each tab passes its own fixed level to selectLevel, using the context captured from show.
     * The close icon only dismisses and stores or posts nothing.
     */
    private void bindClicks(Context context) {
        lineTestText.setOnClickListener(v -> {
            selectLevel(563, context);
        });
        publicFoundationText.setOnClickListener(v -> {
            selectLevel(561, context);
        });
        policeMajorText.setOnClickListener(v -> {
            selectLevel(562, context);
        });
        policeLawText.setOnClickListener(v -> {
            selectLevel(564, context);
        });
        closeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * After the first call the field is null, so further calls do nothing until show runs again.
     */
    public void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Each call builds a new Dialog and a new layout and overwrites both fields before styling and
     * wiring them.
     */
    public void show(Context context) {
        dialog = new Dialog(context, R.style.SwitchDialogStyle);
        contentView = View.inflate(context, R.layout.switch_courses_dialog, null);
        setImmersive(dialog.getWindow());
        bindViews();
        updateTabStyles(context);
        bindClicks(context);
        dialog.setContentView(contentView);
        // Tapping outside closes the dialog without a selection, the same as the close icon.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT in both directions, together with the immersive setup above, lets the
        // dialog cover the whole screen including the status bar area.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
