/*
 * Counts how many question pages a user has used in the trial and decides whether they may go on.
 * checkVipAccess adds count to the stored used total and compares the result with the stored
 * limit. Within the limit it returns true. Past the limit it shows one gate dialog and returns
 * false: a login dialog when the user is not logged in, otherwise a VIP offer whose buttons open
 * VipActivity or finish the activity. The static showing field is shared across calls and cleared
 * when the dialog is dismissed, so repeated checks on the same activity do not stack dialogs.
 */
package app.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.zenreria.app.auxiliarypolice.activity.VipActivity;
import com.zenreria.app.auxiliarypolice.view.PublicDialog;

import app.ui.widget.DialogActionListener;
import app.ui.widget.LoginDialog;

/**
 * Free-trial gate for users without VIP while the server's limit is on. Every question page
 * opened counts; within the server's free count (SpStore limit times) access is granted, past it
 * the user is asked to log in or to buy VIP, and access is refused.
 */
public class VipChecker {

    /**
     * The gate dialog on screen, so repeated checks on one screen do not stack dialogs.
     */
    private static Dialog showing;

    /**
     * @param count  questions this call adds to the trial count: 1 when a new page is shown, 0 to
     *               check only
     * @param dialog reused when the caller has one, else a new one is made
     * @return true while the trial count is within the free count
     */
    public static boolean checkVipAccess(final Activity activity, int count, PublicDialog dialog, LoginDialog loginDialog) {
        // The new total is saved before the comparison, so refused calls with count 1 still raise
        // it. For example, with limit 20 and used 20, count 1 stores 21 and refuses.
        int used = SpStore.getUsedTimes(activity) + count;
        SpStore.setUsedTimes(used, activity);
        if (used <= SpStore.getLimitTimes(activity)) {
            return true;
        }
        // The gate is already up on this same activity, so this call refuses without building or
        // showing a second dialog.
        if (showing != null && showing.isShowing() && showing.getOwnerActivity() == activity) {
            return false;
        }
        if (!SpStore.isLoginState(activity)) {
            // 先登录，才能开通会员
            showing = loginDialog != null ? loginDialog : new LoginDialog(activity, false);
        } else {
            final PublicDialog vipDialog = dialog != null ? dialog
                    : new PublicDialog(activity, "免费试用题数已用完，开通会员后可继续练习", "退出", "开通会员");
            vipDialog.setDismissable(false);
            vipDialog.setActionListener(new DialogActionListener() {
                @Override
                public void onPrimaryAction() {
                    vipDialog.dismiss();
                    UserActions.startActivityWithSlide(activity, VipActivity.class);
                }

                @Override
                public void onSecondaryAction() {
                    // 不开通则离开答题页
                    vipDialog.dismiss();
                    // Declining closes the calling activity as well as the dialog, so the user
                    // leaves the page instead of seeing it blocked.
                    activity.finish();
                }
            });
            showing = vipDialog;
        }
        // Set on whichever dialog was chosen, including one passed in. It replaces any dismiss
        // listener that dialog had, so the next check can show a gate again.
        showing.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                showing = null;
            }
        });
        showing.show();
        return false;
    }
}
