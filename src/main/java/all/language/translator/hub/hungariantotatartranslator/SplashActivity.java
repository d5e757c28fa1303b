package all.language.translator.hub.hungariantotatartranslator;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.translate.ui.ActivityFieldBinder;
import app.translate.ui.BannerEventListener;
import app.translate.ui.SplashExitListener;
import app.translate.ui.SplashNavigator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Launcher screen: activates the remote-config defaults and fetches, preloads an interstitial,
 * then hands over to the main screen. On API 31 and later the system splash slides out first
 * (SplashExitListener); the delayed SplashNavigator hands over wherever no system splash is
 * handed to the app, and is dropped once one is.
 */
public final class SplashActivity extends AppCompatActivity {
    public static final long SPLASH_DELAY_MS = 3000L;

    public InterstitialAd interstitialAd;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashNavigator navigator = new SplashNavigator(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate();
        InterstitialAd.load(this, getString(R.string.interstitial_unit_id), new AdRequest.Builder().build(),
                new ActivityFieldBinder(this, 1));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashExitListener exitListener = new SplashExitListener(this);
            getSplashScreen().setOnExitAnimationListener(view -> {
                handler.removeCallbacks(navigator);
                exitListener.onSplashScreenExit(view);
            });
        }
        handler.postDelayed(navigator, SPLASH_DELAY_MS);
    }

    /** The main screen is open: the preloaded interstitial is shown over it. */
    public void onNavigatedToMain() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new BannerEventListener(this, 1));
            interstitialAd.show(this);
        }
    }
}
