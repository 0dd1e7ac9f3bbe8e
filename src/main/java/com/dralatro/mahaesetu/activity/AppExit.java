package com.dralatro.mahaesetu.activity;

import android.os.Process;

/** Ends the app (the second back press on a home screen). */
public final class AppExit {
    private AppExit() {
    }

    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
