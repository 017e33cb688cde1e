/*
 * Shows a popup of five text options, each reporting a fixed multiple of 0.5, 1.0, 1.25, 1.5 or
 * 2.0 to one listener. The lambdas read the listener field at click time, so it may be set or
 * replaced after construction.
 */
package com.zenreria.app.auxiliarypolice.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenreria.app.auxiliarypolice.R;

public class MultiplePop extends PopupWindow {
    @BindView(R.id.tvMultipleFun1)
    public TextView tvMultipleFun1;
    @BindView(R.id.tvMultipleFun2)
    public TextView tvMultipleFun2;
    @BindView(R.id.tvMultipleFun3)
    public TextView tvMultipleFun3;
    @BindView(R.id.tvMultipleFun4)
    public TextView tvMultipleFun4;
    @BindView(R.id.tvMultipleFun5)
    public TextView tvMultipleFun5;

    public MultiplePop(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_multiple, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // The width is a fixed pixel count, not scaled by density, while the height follows the
        // content.
        setWidth(300);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tvMultipleFun1.setOnClickListener(v -> {
            // With no listener set, a click does nothing.
            if (listener!=null){
                listener.onMultipleSelected(0.5f);
            }
        });
        tvMultipleFun2.setOnClickListener(v -> {
            if (listener!=null){
                listener.onMultipleSelected(1.0f);
            }
        });
        tvMultipleFun3.setOnClickListener(v -> {
            if (listener!=null){
                listener.onMultipleSelected(1.25f);
            }
        });
        tvMultipleFun4.setOnClickListener(v -> {
            if (listener!=null){
                listener.onMultipleSelected(1.5f);
            }
        });
        tvMultipleFun5.setOnClickListener(v -> {
            if (listener!=null){
                listener.onMultipleSelected(2.0f);
            }
        });
    }

    /**
     * Only one listener is kept: setListener replaces any earlier one, and setting null turns the
     * options off.
     */
    public MultipleSelectListener listener;

    public void setListener(MultipleSelectListener listener) {
        this.listener = listener;
    }

    public interface MultipleSelectListener {
        void onMultipleSelected(float multiple);

    }
}
