/*
 * Fragment counterpart of the base activity: onCreate registers the fragment with the default
 * EventBus and onDestroy closes any loading dialog before unregistering, while the dialog and
 * toast helpers build their object on first use and reuse it until it is cleared.
 */
package com.zenreria.app.auxiliarypolice.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import app.shared.common.core.widget.DialogUtil;
import app.ui.widget.TipsToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {

    public Context mContext;
    public Dialog dialog;
    public TipsToast toastTips;
    public long mLastClickTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the host activity at onCreate, so the dialog and toast helpers use the
        // activity as their context.
        mContext = getActivity();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(Object event) {

    }

    public boolean singleClick() {//点击时先判断
        // The threshold here is 800 ms, shorter than the activity's 1000 ms; last click at 5000
        // and now 5900 gives 900 and passes.
        return System.currentTimeMillis() - mLastClickTime > 800;//与上次点击时间比对差值
    }


    public void showLoadDialog(int message) {

        if (dialog == null) {
            dialog = DialogUtil.show(mContext, getString(message));
        }
    }

    public void showLoadDialog(String message) {

        if (dialog == null) {
            dialog = DialogUtil.show(mContext, message);
        }
    }

    public void closeLoadDialog() {
        if (dialog != null) {
            DialogUtil.dismiss(dialog);
            dialog = null;
        }
    }

    public void showToast(int resId) {
        if (toastTips == null) {
            toastTips = new TipsToast(mContext);
        }
        toastTips.setText(resId);
        toastTips.show();
    }

    public void showToast(String message) {
        if (toastTips == null) {
            toastTips = new TipsToast(mContext);
        }
        toastTips.setText(message);
        toastTips.show();
    }

    public void hideToast() {
        if (toastTips != null) {
            // Uses cancelCurrent on the toast, unlike the activity's cancel.
            toastTips.cancelCurrent();
            toastTips = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeLoadDialog();
        EventBus.getDefault().unregister(this);
    }
}
