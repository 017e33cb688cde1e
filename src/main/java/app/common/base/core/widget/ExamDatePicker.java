/*
 * Builds a bottom dialog entirely in code: a row with cancel and confirm text buttons sits above
 * five NumberPicker wheels, index-aligned with FIELDS. Every wheel change goes through
 * updateWheels, which recomputes each wheel's min and max from top to bottom using the begin and
 * end calendars and the wheels above it, and clamps the current value. show clamps the requested
 * time into range and seeds the wheels in order. Confirm reads the wheels through getPickedTime,
 * hands the result to the callback and then dismisses. setShowPreciseTime only hides the last two
 * wheels; they still get ranges, but getPickedTime skips them.
 */
package app.common.base.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Exam date dialog: year / month / day wheels (hour / minute too when precise time is on), each
 * limited so the picked time stays between the start and end given to the constructor. 确定
 * hands the picked time in ms to the callback; without precise time that is the day's 00:00.
 */
public class ExamDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    //轮子依次对应的日历字段，月份按 Calendar 的 0-11 存储
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * Suffix the formatter appends to each wheel's number, in the same order as FIELDS.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * Indices 3 and 4 are the hour and minute wheels that setShowPreciseTime shows or hides.
     */
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Dialog dialog;
    /**
     * True by default, so a fresh picker shows hour and minute and returns them.
     */
    private boolean showPreciseTime = true;
    /**
     * Every updateWheels pass applies this to all wheels, which is why setScrollLoop takes effect
     * at once.
     */
    private boolean scrollLoop = true;

    public ExamDatePicker(Context context, Callback callback, long startTimestamp, long endTimestamp) {
        this.callback = callback;
        begin.setTimeInMillis(startTimestamp);
        end.setTimeInMillis(endTimestamp);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            // Blocking focus on the inner text field keeps a tap on the selected row from opening
            // the soft keyboard.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // Values are kept as Calendar stores them and only shifted for display: month
                    // value 11 shows as "12月", year 2024 as "2024年".
                    return (FIELDS[index] == Calendar.MONTH ? value + 1 : value) + UNITS[index];
                }
            });
            // The selected row's input filter would strip the unit and drop a number above the
            // maximum (December is 12, stored as 11); the row takes no typing here, so it goes.
            for (int k = 0; k < wheel.getChildCount(); k++) {
                if (wheel.getChildAt(k) instanceof EditText) {
                    ((EditText) wheel.getChildAt(k)).setFilters(new InputFilter[0]);
                }
            }
            // A higher wheel moving changes the range of the ones below it.
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateWheels();
                }
            });
            wheels[i] = wheel;
            // Zero width with weight 1 splits the row evenly among visible wheels; GONE wheels
            // give their share to the rest.
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        LinearLayout buttonRow = new LinearLayout(context);
        TextView cancelText = newButton(context, "取消", Color.GRAY);
        TextView confirmText = newButton(context, "确定", Color.parseColor("#2196F3"));
        View space = new View(context);
        buttonRow.addView(cancelText);
        // The weighted spacer pushes cancel to the left edge and confirm to the right.
        buttonRow.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        buttonRow.addView(confirmText);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(buttonRow);
        content.addView(wheelRow);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width at the bottom of the window, sized to the content's height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The slide-in animation is on by default; setShowAnim(false) removes it.
        setShowAnim(true);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so if it throws, the dialog stays open.
                ExamDatePicker.this.callback.onTimeSelected(getPickedTime());
                dialog.dismiss();
            }
        });
        // Gives the wheels begin-to-end ranges before show is first called, instead of
        // NumberPicker's default 0–0.
        updateWheels();
    }

    private static TextView newButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        // Padding of 16 dp converted to pixels; for example, density 2.0 gives 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        // The float overload of setTextSize takes sp.
        button.setTextSize(16);
        return button;
    }

    /**
     * Opens the dialog on the given time, moved into the range first.
     */
    public void show(long timestamp) {
        Calendar shown = Calendar.getInstance();
        // Clamps the time into [begin, end]; a time before begin opens on begin itself.
        shown.setTimeInMillis(Math.min(Math.max(timestamp, begin.getTimeInMillis()), end.getTimeInMillis()));
        // Top down: each value is set once the wheels above it have fixed its range.
        for (int i = 0; i < FIELDS.length; i++) {
            updateWheels();
            // NumberPicker clamps setValue to the wheel's current min and max, so ranges must be
            // refreshed first. For example, day 31 would be cut to 30 if the month wheel still
            // held a 30-day month.
            wheels[i].setValue(shown.get(FIELDS[i]));
        }
        // A last pass sets every range from the now complete selection, including the minute
        // wheel's.
        updateWheels();
        dialog.show();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    //false 只选年月日，回调当天 0 点
    public void setShowPreciseTime(boolean showPreciseTime) {
        this.showPreciseTime = showPreciseTime;
        // Only visibility changes: the hidden wheels keep their values and ranges, and
        // getPickedTime leaves them out.
        wheels[3].setVisibility(showPreciseTime ? View.VISIBLE : View.GONE);
        wheels[4].setVisibility(showPreciseTime ? View.VISIBLE : View.GONE);
    }

    //滚到头后是否从另一端接着滚
    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
        updateWheels();
    }

    public void setShowAnim(boolean showAnim) {
        // Style 0 removes any window animation.
        dialog.getWindow().setWindowAnimations(showAnim ? android.R.style.Animation_InputMethod : 0);
    }

    /**
     * Sets each wheel's range from the wheels above it: the start's value while all higher wheels
     * sit on the start, the end's value while they sit on the end, else the calendar's own bounds
     * (e.g. 28 to 31 days for the picked month).
     */
    private void updateWheels() {
        // picked starts cleared and is filled one field at a time, so getActualMinimum and
        // getActualMaximum see only the fields above. After YEAR 2024 and MONTH 1, DAY_OF_MONTH
        // runs 1–29.
        Calendar picked = Calendar.getInstance();
        picked.clear();
        // These flags stay true only while every higher wheel equals begin's (or end's) value for
        // its field.
        boolean atBegin = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // Example with begin 2024-03-15 and end 2025-06-10: in 2024 the month wheel runs 2
            // (March) to 11, and in 2025 it runs 0 to 5.
            int min = atBegin ? begin.get(field) : picked.getActualMinimum(field);
            int max = atEnd ? end.get(field) : picked.getActualMaximum(field);
            NumberPicker wheel = wheels[i];
            // Clamping here, and not only in NumberPicker, gives the value that picked and the
            // atBegin/atEnd checks below use.
            int value = Math.min(Math.max(wheel.getValue(), min), max);
            // Order the two bounds so the range never turns empty in between.
            if (min > wheel.getMaxValue()) {
                // Example: moving from 0–5 to 8–11 would pass through 8–5 if min were set first,
                // so max goes first here.
                wheel.setMaxValue(max);
                wheel.setMinValue(min);
            } else {
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
            }
            // Writes the clamped value back so the wheel shows exactly what picked holds.
            wheel.setValue(value);
            wheel.setWrapSelectorWheel(scrollLoop);
            // The next field's calendar bounds depend on this value, for example the day count of
            // the chosen month.
            picked.set(field, value);
            atBegin = atBegin && value == begin.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }

    /**
     * Starts from a cleared Calendar in the default time zone, so seconds and ms are always 0.
     * With three fields read, hour and minute stay 0, giving that day's 00:00.
     */
    private long getPickedTime() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        int count = showPreciseTime ? FIELDS.length : 3;
        for (int i = 0; i < count; i++) {
            picked.set(FIELDS[i], wheels[i].getValue());
        }
        return picked.getTimeInMillis();
    }
}
