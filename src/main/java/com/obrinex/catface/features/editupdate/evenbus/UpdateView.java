/*
 * Carries one position through chained create().setPosition() calls; the position reads -1 until
 * setPosition runs.
 */
package com.obrinex.catface.features.editupdate.evenbus;

public class UpdateView {
    public int position = -1;

    public static UpdateView create() {
        return new UpdateView();
    }

    public UpdateView setPosition(int position) {
        this.position = position;
        return this;
    }
}
