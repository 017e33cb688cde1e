/*
 * Puts all logging and toasts behind one static flag, on by default, which any caller can flip for
 * the whole process.
 */
package proxy.cache;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class ProxyCacheDebugger {
    public static final String TAG = "HttpProxyCacheDebuger";
    public static boolean enabled = true;

    public static void disable() {
        enabled = false;
    }

    public static void enable() {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logError(String message) {
        if (enabled) {
            // TextUtils.isEmpty is true for null as well, so null and empty messages are never
            // logged.
            if (!TextUtils.isEmpty(message)) {
                Log.e(TAG, message);
            }
        }
    }

    public static void logErrorWithTag(String tag, String message) {
        if (enabled) {
            if (!TextUtils.isEmpty(message)) {
                Log.e(tag, message);
            }
        }
    }

    /**
     * Info and warning calls without their own tag log under TAG.
     */
    public static void logInfo(String message) {
        logInfoWithTag(TAG, message);
    }

    public static void logInfoWithTag(String tag, String message) {
        if (enabled) {
            if (message != null && !TextUtils.isEmpty(message)) {
                Log.i(tag, message);
            }
        }
    }

    public static void logWarning(String message) {
        logWarningWithTag(TAG, message);
    }

    public static void logWarningWithTag(String tag, String message) {
        if (enabled) {
            if (message != null && !TextUtils.isEmpty(message)) {
                Log.w(tag, message);
            }
        }
    }

    public static void logErrorWithException(String message, Exception e) {
        if (enabled) {
            if (!TextUtils.isEmpty(message)) {
                Log.e(TAG, message);
            }
            // The stack trace is printed whenever logging is enabled, even when the message was
            // empty and skipped.
            e.printStackTrace();
        }
    }

    /**
     * Toast.makeText needs a thread with a Looper, so call this from the main thread.
     */
    public static void showToast(Activity activity, String message) {
        if (enabled) {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
