/*
 * Base activity that screens extend: onCreate registers the instance with the default EventBus and
 * sets the status-bar icon style, and onDestroy closes any loading dialog before unregistering, so
 * the two bus calls pair over the activity's life. Subclasses share a loading dialog and a toast
 * that are built on first use and reused, a click-interval check driven by mLastClickTime, and
 * helpers that change window flags, status-bar color and content insets. A WxEntryCode event
 * posted on the bus is delivered on the main thread and, when successful, starts a login with its
 * code.
 */
package com.zenreria.app.auxiliarypolice.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.zenreria.app.auxiliarypolice.bean.WxEntryCode;

import app.shared.common.core.widget.DialogUtil;
import app.ui.widget.TipsToast;

import app.helper.UserActions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类
 */
@SuppressLint("Registered")
public class BaseActivity extends FragmentActivity {

    public Context mContext;
    /**
     * Non-null only while a loading dialog is shown; both show methods check it, so repeated calls
     * keep one dialog until closeLoadDialog clears it.
     */
    public Dialog dialog;
    public TipsToast toastTips;
    public long mLastClickTime = 0;

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registration pairs with the unregister in onDestroy; the catch-all subscriber below
        // gives every subclass at least one @Subscribe method, which EventBus needs for register
        // to succeed.
        EventBus.getDefault().register(this);

        //状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeLoadDialog();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(Object event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxEntryCode(WxEntryCode event) {
        if (event.isSuccess()) {
            // Failed entry codes are ignored; only a successful one is passed to the login call
            // along with this activity.
            UserActions.loginWithWeChatCode(event.getCode(), this);
        }
    }

    public boolean singleClick() {//点击时先判断
        // Passes only when more than 1000 ms have gone by since mLastClickTime, which this method
        // does not update; last click at 5000 and now 5800 gives 800 and false, while 6001 gives
        // 1001 and true.
        return System.currentTimeMillis() - mLastClickTime > 1000;//与上次点击时间比对差值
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
            // Built once and reused, so later calls only reset the text on the same instance.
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
            toastTips.cancel();
            toastTips = null;
        }
    }


    /**
     * 沉浸模式
     */
    public void setTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transparentStatusBar(activity);
            setRootView(activity);
        }
    }

    public static void setRootView(Activity activity) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        // Each direct child of the content frame that is a ViewGroup is set to fit system windows
        // and clip to padding, so its content is inset below the transparent status bar; plain
        // View children are skipped.
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    /**
     * 使状态栏透明
     */
    @TargetApi(19)
    public static void transparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(Activity activity, int statusColor) {
        // statusColor is a color resource id resolved through getResources().getColor, not an ARGB
        // value.
        Window window = activity.getWindow();
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(statusColor));
        // Resetting to visible also drops the light status bar flag set in onCreate.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        //去 ContentView 根 View
        ViewGroup contentView = window.findViewById(android.R.id.content);
        // Only the first child of the content frame is adjusted; it is null when no layout has
        // been set yet, hence the check.
        View childView = contentView.getChildAt(0);
        //根 View 不预留状态栏空间，并重新分发 insets
        if (childView != null) {
            ViewCompat.setFitsSystemWindows(childView, false);
            ViewCompat.requestApplyInsets(childView);
        }
    }


    public void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏为透明色
            Window window = activity.getWindow();
            //获取根布局
            View decorView = window.getDecorView();
            //定义要显示的内容
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //6.0后状态栏使用深色图标
                option = option
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            }
            //取消半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //将自己的定义的属性赋给获取的布局
            decorView.setSystemUiVisibility(option);
            //允许绘制状态栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {//当不是5.0的手机时，我们用窗口最简单的方式来操作,将状态栏做成仿制的透明
            //取出窗口设置参数，与系统的相同
            Window window = activity.getWindow();
            // Before API 21 the attributes are copied, the translucent flag is ORed in only from
            // API 19, and written back, so below 19 the window is unchanged.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //选择透明状态栏
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            //将当前可能存在的窗口加入在窗口中并设置为透明
            layoutParams.flags |= (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 0 : bits);
            //将自己创建的窗口内容属性设置给窗口
            window.setAttributes(layoutParams);
        }
        //android 7.0 及以上去掉状态栏的半透明遮罩
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Reflection sets a field of the platform's internal DecorView class; if the class
                // or field is missing or inaccessible the exception is printed and the default
                // color stays. It acts on this activity's own window, not the activity argument.
                Class<?> clazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = clazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }
}
