package all.language.translator.hub.hungariantotatartranslator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import translator.server.TranslationServer;

/**
 * Starts the app in its host: the translation stand-in server, the splash screen, then the main
 * screen it hands over to, whose title and cards are printed.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TranslationServer server = TranslationServer.start(0);
        System.setProperty("translator.server", server.url());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            StringBuilder screen = new StringBuilder("Translation server: " + server.url() + "\n");
            screen.append("Screen: ").append(main.getClass().getSimpleName()).append('\n');
            print(main.getWindow().getDecorView(), screen);
            System.out.println(screen);
        } finally {
            System.clearProperty("translator.server");
            server.stop();
        }
    }

    /** Every shown text of the view tree, one line each. */
    private static void print(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
