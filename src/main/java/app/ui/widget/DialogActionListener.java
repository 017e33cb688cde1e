/*
 * Callback contract with one secondary and one primary action hook.
 */
package app.ui.widget;

public interface DialogActionListener {
    void onSecondaryAction();

    void onPrimaryAction();
}
