/*
 * Handles the platform splash screen exit. It animates the splash view upward by its own height
 * over five seconds, then hands off to SplashExitAnimatorListener, which removes the view and
 * opens MainActivity.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.SplashActivity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.window.SplashScreen;
import android.window.SplashScreenView;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    // Fields

    public final SplashActivity activity;

    // Constructors

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    // Methods

    @Override
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        SplashActivity activity = this.activity;
        // Slide the splash screen up, then open the main screen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(splashScreenView, View.TRANSLATION_Y,
                new float[]{0.0F, -(float) splashScreenView.getHeight()});
        // The anticipate interpolator first moves the view slightly down, the reverse direction,
        // before it travels up.
        animator.setInterpolator(new AnticipateInterpolator());
        // A 5000 ms duration means MainActivity opens about five seconds after the exit starts,
        // for example a 2400 px view moving from 0 to -2400.
        animator.setDuration(5000L);
        animator.addListener(new SplashExitAnimatorListener(splashScreenView, activity));
        animator.start();
    }
}
