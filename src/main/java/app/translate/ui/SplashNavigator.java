/*
 * Runnable that leaves the splash screen for MainActivity. It starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, finishes SplashActivity and then calls onNavigatedToMain, the same
 * steps the animation listener takes except for removing a splash view.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.MainActivity;
import all.language.translator.hub.hungariantotatartranslator.SplashActivity;

import android.content.Intent;

public final class SplashNavigator implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        // Mode 0 and every other mode run identical steps, so mode does not change what run does.
        switch (mode) {
            case 0:
                {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity already exists in the task,
                    // the activities above it are closed rather than a new one being stacked on
                    // top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                    // Called after finish(), which does not destroy the activity immediately, so
                    // the activity can still handle this call.
                    activity.onNavigatedToMain();
                    return;
                }
            default:
                {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                    activity.onNavigatedToMain();
                    return;
                }
        }
    }
}
