/*
 * Keeps a process-wide handle to the running Application and builds the preference helper once at
 * startup, so static utilities can reach both without a Context. getInstance returns null until
 * onCreate has run.
 */
package com.nortalin.tool.repayplan;

import android.app.Application;

import com.nortalin.tool.repayplan.util.PrefUtil;

/**
 * The application: holds the instance the utilities reach and the preference helper.
 */
public class AppContext extends Application {
    private static AppContext instance;
    private PrefUtil prefUtil;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initPreferences();
    }

    /**
     * A new PrefUtil re-assigns the static preferences PrefUtil's static methods use.
     */
    public void initPreferences() {
        prefUtil = new PrefUtil(this);
    }

    public PrefUtil getPrefUtil() {
        return prefUtil;
    }
}
