package com.obrinex.catface;

import android.content.Context;

/**
 * Holds the application Context for code that has no Context of its own; the Application sets
 * it in onCreate.
 */
public class AppContext {

    private static final AppContext instance = new AppContext();
    private Context context;

    public static AppContext get() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
