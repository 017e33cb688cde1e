/*
 * Shows a small popup that offers error feedback, a day or night theme switch and three text
 * sizes. Each choice is written to SpStore and announced on the default EventBus so other screens
 * can react, while the popup restyles itself. applyTheme sets colors and backgrounds for the
 * current mode and ends by refreshing the size icons; selectSize saves a size, posts it and
 * refreshes the same icons. Fields annotated with BindView are null until ButterKnife.bind runs in
 * the constructor, so every styling call must come after it.
 */
package com.zenreria.app.auxiliarypolice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.bean.ClickErrorBack;
import com.zenreria.app.auxiliarypolice.bean.EventModeOrSize;

import app.helper.SpStore;

import org.greenrobot.eventbus.EventBus;

public class AuPopMore extends PopupWindow {

    public Context context;
    public View contentView;
    @BindView(R.id.error_feedback)
    public TextView errorFeedback;
    @BindView(R.id.nighttime)
    public TextView nighttime;
    @BindView(R.id.daytime)
    public TextView daytime;
    @BindView(R.id.lin_pop)
    public LinearLayout linPop;
    @BindView(R.id.pop_state)
    public LinearLayout popState;
    @BindView(R.id.ig_small_size)
    public ImageView igSmallSize;
    @BindView(R.id.ig_medium_size)
    public ImageView igMediumSize;
    @BindView(R.id.ig_large_size)
    public ImageView igLargeSize;

    @SuppressLint("InflateParams")
    public AuPopMore(Context context) {
        super();
        this.context = context;
        // Inflated without a parent; the popup window becomes its host through setContentView
        // below, and the wrap-content width and height then size the popup.
        contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_au_more, null);
        ButterKnife.bind(this,contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // The saved mode is read once here to style the first display; later switches restyle
        // through onViewClicked.
        boolean night = SpStore.isNight(this.context);
        applyTheme(night);
    }

    @SuppressLint("NewApi")
    private void applyTheme(boolean night) {
        // Both branches set the same views, so a switch in either direction overwrites every
        // earlier color and background. The active mode label gets a background and the other gets
        // none.
        if (night) {
            linPop.setBackground(context.getDrawable(R.drawable.shape_btm_night));
            errorFeedback.setTextColor(context.getResources().getColor(R.color.night_color));
            nighttime.setTextColor(context.getResources().getColor(R.color.night_color));
            popState.setBackground(context.getDrawable(R.drawable.shape_pop_more_night));
            nighttime.setBackground(context.getDrawable(R.drawable.shape_night));
            daytime.setTextColor(context.getResources().getColor(R.color.gray1));
            daytime.setBackground(null);
            Drawable drawable = context.getDrawable(R.mipmap.pop_jc_night);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without this the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                errorFeedback.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            linPop.setBackground(context.getDrawable(R.drawable.shape_au));
            errorFeedback.setTextColor(context.getResources().getColor(R.color.black));
            nighttime.setTextColor(context.getResources().getColor(R.color.black));
            popState.setBackground(context.getDrawable(R.drawable.shape_pop_more));
            nighttime.setBackground(null);
            daytime.setTextColor(context.getResources().getColor(R.color.black));
            daytime.setBackground(context.getDrawable(R.drawable.shape_white));
            Drawable drawable = context.getDrawable(R.mipmap.pop_jc);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                errorFeedback.setCompoundDrawables(drawable, null, null, null);
            }
        }
        // 更新大小图标状态
        updateSizeIcons(SpStore.getFontSize(context));
    }

    private void selectSize(int size) {
        // Saves the size before refreshing the icons so the stored value and the icons agree. It
        // posts EventModeOrSize with false as its second argument, the same value the day switch
        // posts.
        SpStore.setFontSize(size, context);
        EventBus.getDefault().post(new EventModeOrSize(size, false));
        updateSizeIcons(size);
    }

    // 12 = small, 13 = medium, anything else = large
    private void updateSizeIcons(int size) {
        // Night mode is read from SpStore rather than passed in, so the mode must be saved before
        // this runs; onViewClicked saves it before calling applyTheme.
        boolean night = SpStore.isNight(context);
        // Only the chosen size gets the mode-dependent icon, and the other two get the same fixed
        // icon. For example, 14 highlights igLargeSize, and so does any stored value other than 12
        // or 13.
        if (size == 12) {
            igSmallSize.setImageResource(night ? R.mipmap.baizt : R.mipmap.heizt);
            igMediumSize.setImageResource(R.mipmap.huizt);
            igLargeSize.setImageResource(R.mipmap.huizt);
        } else if (size == 13) {
            igMediumSize.setImageResource(night ? R.mipmap.baizt : R.mipmap.heizt);
            igSmallSize.setImageResource(R.mipmap.huizt);
            igLargeSize.setImageResource(R.mipmap.huizt);
        } else {
            igLargeSize.setImageResource(night ? R.mipmap.baizt : R.mipmap.heizt);
            igSmallSize.setImageResource(R.mipmap.huizt);
            igMediumSize.setImageResource(R.mipmap.huizt);
        }
    }

    @SuppressLint("RtlHardcoded")
    public void show() {
        // Placed at the top-right of the window, offset 30 px from the right edge and 220 px down
        // from the top.
        showAtLocation(contentView, Gravity.RIGHT | Gravity.TOP, 30, 220);
    }

    @OnClick({R.id.error_feedback, R.id.nighttime, R.id.daytime, R.id.small_size, R.id.medium_size, R.id.large_size})
    public void onViewClicked(View view) {
        // Dispatches by view ID. Feedback posts ClickErrorBack(true) and closes the popup. The
        // mode labels save the mode, post EventModeOrSize with size 0 and the new night flag, and
        // restyle the popup in place. The size rows call selectSize with 12, 13 or 14. Only
        // feedback closes the popup.
        switch (view.getId()) {
            case R.id.error_feedback:
                EventBus.getDefault().post(new ClickErrorBack(true));
                dismiss();
                break;
            case R.id.nighttime:
                SpStore.setNight(true,context);
                EventBus.getDefault().post(new EventModeOrSize(0, true));
                applyTheme(true);
                break;
            case R.id.daytime:
                SpStore.setNight(false,context);
                EventBus.getDefault().post(new EventModeOrSize(0, false));
                applyTheme(false);
                break;
            case R.id.small_size:
                    selectSize(12);
                break;
            case R.id.medium_size:
                    selectSize(13);
                break;
            case R.id.large_size:
                    selectSize(14);
                break;
        }
    }
}
