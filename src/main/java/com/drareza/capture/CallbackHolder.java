/*
 * Holds one replaceable no-argument action, and run invokes whichever action setAction last
 * stored.
 */
package com.drareza.capture;

public class CallbackHolder {

    public interface Action2 {
        void run();
    }

    private Action2 action = null;

    public void run() {
        action.run();
    }

    public void setAction(Action2 action) {
        this.action = action;
    }
}
