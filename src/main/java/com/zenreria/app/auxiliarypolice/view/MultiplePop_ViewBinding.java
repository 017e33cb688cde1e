/*
 * Binds the five option TextViews of a MultiplePop from a given root view into the target's
 * fields, and clears them again on unbind, which may run only once per binding.
 */
package com.zenreria.app.auxiliarypolice.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class MultiplePop_ViewBinding implements Unbinder {
    public MultiplePop target;

    @UiThread
    public MultiplePop_ViewBinding(MultiplePop target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the ID or the view is not a TextView, so the layout
        // must contain all five.
        target.tvMultipleFun1 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun1, "field 'tvMultipleFun1'", TextView.class);
        target.tvMultipleFun2 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun2, "field 'tvMultipleFun2'", TextView.class);
        target.tvMultipleFun3 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun3, "field 'tvMultipleFun3'", TextView.class);
        target.tvMultipleFun4 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun4, "field 'tvMultipleFun4'", TextView.class);
        target.tvMultipleFun5 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun5, "field 'tvMultipleFun5'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiplePop target = this.target;
        // A second call throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMultipleFun1 = null;
        target.tvMultipleFun2 = null;
        target.tvMultipleFun3 = null;
        target.tvMultipleFun4 = null;
        target.tvMultipleFun5 = null;
    }
}
