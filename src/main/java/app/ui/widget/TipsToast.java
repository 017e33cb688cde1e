/*
 * Shows short centered tips in a custom toast layout, reusing one shared instance held in the
 * static field current. Every makeText overload creates that instance on first use with the given
 * context, then only replaces its text and, in some overloads, its duration. Later calls therefore
 * keep the first context and update one toast instead of stacking new ones.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreria.app.auxiliarypolice.R;

public class TipsToast extends Toast {
    public Context context;
    public final TextView tipsText;
    @SuppressLint("StaticFieldLeak")
    public static TipsToast current = null;

    public TipsToast(Context context) {
        super(context);
        this.context = context;
        this.setGravity(Gravity.CENTER, 0, 0);
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_tips_layout, null);
        tipsText = layout.findViewById(R.id.tips_toast);

        this.setView(layout);
        this.setDuration(LENGTH_SHORT);
    }

    /**
     * 使用字符串来创建Toast
     */
    public static TipsToast makeText(Context context, CharSequence text) {
        if (current == null) {
            current = new TipsToast(context);
        }
        // The two-argument overloads leave the duration alone, so a duration set by an earlier
        // call stays in effect.
        current.setText(text);
        return current;
    }

    /**
     * 使用字符串来创建Toast
     */
    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        if (current == null) {
            current = new TipsToast(context);
        }
        current.setText(text);
        current.setDuration(duration);
        return current;
    }

    /**
     * 使用资源文件来创建Toast
     */
    public static TipsToast makeText(Context context, int resId) {
        if (current == null) {
            current = new TipsToast(context);
        }
        current.setText(resId);
        return current;
    }

    /**
     * 使用资源文件来创建Toast
     */
    public static TipsToast makeText(Context context, int resId, int duration) {
        if (current == null) {
            current = new TipsToast(context);
        }
        current.setText(resId);
        current.setDuration(duration);
        return current;
    }

    /**
     * 取消显示当前的Toast
     */
    public void cancelCurrent() {
        // Cancels the shared instance, whichever TipsToast this method is called on.
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void setText(int resId) {
        // Writes into the custom layout's TextView, because the toast shows that layout rather
        // than the stock toast text.
        tipsText.setText(context.getString(resId));
    }

    @Override
    public void setText(CharSequence s) {
        // A null s throws NullPointerException from toString.
        tipsText.setText(s.toString());
    }
}
