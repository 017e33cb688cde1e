/*
 * Wires a PublicDialog's title and two button TextViews from a root view and routes clicks on both
 * buttons to its onViewClicked. The one-argument constructor uses the dialog window's decor view
 * as that root. Unbind clears the fields and detaches both click listeners, and it may run only
 * once.
 */
package com.zenreria.app.auxiliarypolice.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class PublicDialog_ViewBinding implements Unbinder {
    public PublicDialog target;

    public View viewDialogLeft;
    public View viewDialogRight;

    @UiThread
    public PublicDialog_ViewBinding(PublicDialog target) {
        // The lookups below succeed only once the dialog's content view holding these IDs is
        // attached to its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicDialog_ViewBinding(final PublicDialog target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        View view;
        // The raw view is kept so that unbind can still remove its listener after the target field
        // is cleared.
        view = Utils.findRequiredView(source, R.id.tv_dialog_left, "field 'tvDialogLeft' and method 'onViewClicked'");
        target.tvDialogLeft = Utils.castView(view, R.id.tv_dialog_left, "field 'tvDialogLeft'", TextView.class);
        viewDialogLeft = view;
        // Each click goes through the library's debouncing listener before the dialog's own 800 ms
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_right, "field 'tvDialogRight' and method 'onViewClicked'");
        target.tvDialogRight = Utils.castView(view, R.id.tv_dialog_right, "field 'tvDialogRight'", TextView.class);
        viewDialogRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.tvDialogLeft = null;
        target.tvDialogRight = null;

        viewDialogLeft.setOnClickListener(null);
        viewDialogLeft = null;
        viewDialogRight.setOnClickListener(null);
        viewDialogRight = null;
    }
}
