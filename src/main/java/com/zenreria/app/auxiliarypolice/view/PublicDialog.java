/*
 * Shows a titled confirmation dialog with a left and a right button. The constructor arguments are
 * stored, and onCreate inflates the layout, binds the fields, applies the texts and sizes the
 * window. Taps go to onViewClicked, which hands them to an optional listener after an 800 ms
 * repeat guard.
 */
package com.zenreria.app.auxiliarypolice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;

import app.ui.widget.DialogActionListener;

import java.util.Objects;

public class PublicDialog extends Dialog {
    /**
     * Holds the time in ms of the last accepted tap; starting at zero lets the first tap through.
     */
    public long lastClickTime = 0L;
    @BindView(R.id.tv_dialog_title)
    public TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_left)
    public TextView tvDialogLeft;
    @BindView(R.id.tv_dialog_right)
    public TextView tvDialogRight;
    public Context context;
    public String leftText;
    public String rightText;
    public String titleText;
    public boolean hideLeft;
    public DialogActionListener listener;

    public PublicDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Shows both buttons, since hideLeft keeps its default false.
     */
    public PublicDialog(Context context, String title, String left, String right) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.leftText = left;
        this.titleText = title;
        this.rightText = right;
    }

    /**
     * Leaves leftText null, and when hideLeft is true the left button is removed so only the right
     * action remains.
     */
    public PublicDialog(Context context, String title, String rightText, boolean hideLeft) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.titleText = title;
        this.rightText = rightText;
        this.hideLeft = hideLeft;
    }

    private void initView() {
        // The view fields stay null until this runs from onCreate, so the texts must come through
        // a constructor before the dialog is first shown.
        View view = LayoutInflater.from(context).inflate(R.layout.public_dialog, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        tvDialogTitle.setText(titleText);
        tvDialogLeft.setText(leftText);
        tvDialogRight.setText(rightText);
        if (hideLeft)
            tvDialogLeft.setVisibility(View.GONE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // Multiplying before dividing keeps the 80 % width: a 1080 px screen gives 1080 * 8 / 10 =
        // 864, whereas 8 / 10 alone is 0 in integer math.
        params.width = dm.widthPixels * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * Switches back-key and outside-tap cancellation on or off together.
     */
    public void setDismissable(boolean cancelable) {
        this.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(cancelable);
    }

    public void setActionListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_dialog_left, R.id.tv_dialog_right})
    public void onViewClicked(View view) {
        long now = System.currentTimeMillis();
        // Taps within 800 ms of the last accepted one are dropped: after one at 1000 ms, a tap at
        // 1500 ms is ignored and one at 1801 ms is handled.
        if ((now - lastClickTime) > 800) {
            lastClickTime = now;
            switch (view.getId()) {
                case R.id.tv_dialog_left:
                    // Left maps to the secondary action and right to the primary one; with no
                    // listener the tap is only recorded in lastClickTime.
                    if (listener != null)
                        listener.onSecondaryAction();
                    break;
                case R.id.tv_dialog_right:
                    if (listener != null)
                        listener.onPrimaryAction();
                    break;
                default:
                    break;
            }
        }
    }
}
