/*
 * Tells receivers to sign out. SetUpActivity sends exit true with type 0 when the user signs out.
 */
package com.zenreria.app.auxiliarypolice.bean;

/**
 * Event: sign out. type 1 also asks the user to log in again.
 */
public class SignOut {
    public boolean exit;
    public int type;

    public SignOut(boolean exit, int type) {
        this.exit = exit;
        this.type = type;
    }

    public boolean isExit() {
        return exit;
    }

    public int getType() {
        return type;
    }
}
