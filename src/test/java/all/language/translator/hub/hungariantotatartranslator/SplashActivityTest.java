/*
 * Checks the splash screen's timed handover: once its delay has passed, it starts the main screen
 * and finishes itself.
 */
package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** After its delay the splash opens the main screen and closes itself. */
    @Test
    public void handsOverToMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper's clock by exactly SPLASH_DELAY_MS and runs every task
        // that falls due, so a handover posted with that delay has already run when the started
        // intent is read.
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
