/*
 * Animator listener that acts only when the splash exit animation ends. It removes the splash
 * view, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, finishes SplashActivity and then calls
 * its onNavigatedToMain. The start, repeat and cancel callbacks are empty.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.MainActivity;
import all.language.translator.hub.hungariantotatartranslator.SplashActivity;

import android.animation.Animator;
import android.content.Intent;
import android.window.SplashScreenView;

public final class SplashExitAnimatorListener implements Animator.AnimatorListener {
    // Fields

    public final SplashScreenView splashView;
    public final SplashActivity activity;

    // Constructors

    public SplashExitAnimatorListener(SplashScreenView splashScreenView, SplashActivity activity) {
        splashView = splashScreenView;
        this.activity = activity;
    }

    // Methods

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The view is removed before navigation, so it is detached by the time MainActivity is
        // started.
        splashView.remove();
        SplashActivity activity = this.activity;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // This runs after finish() on purpose. finish only asks for the activity to close, so the
        // object can still handle this call.
        activity.onNavigatedToMain();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
