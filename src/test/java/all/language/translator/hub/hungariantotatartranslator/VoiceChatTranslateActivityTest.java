package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VoiceChatTranslateActivityTest extends VoiceAndChatTestSupport {
    /**
     * Each side's line becomes its bubble, then its translation: the source side listens in
     * Hungarian and gets Tatar, the other side the other way round.
     */
    @Test
    public void spokenLineGivesTwoBubbles() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the views and click
        // listeners exist before the mic is tapped.
        VoiceChatTranslateActivity screen = Robolectric.buildActivity(VoiceChatTranslateActivity.class).setup().get();
        screen.findViewById(R.id.mic_source).performClick();
        // recognise answers the pending recogniser request and returns that request, so its
        // language extra shows which side listened. The source side asks for "hu".
        assertEquals("hu", recognise(screen, "Jó reggel").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The spoken line appears at row 0 on the own side before any translation arrives.
        assertEquals("> Jó reggel", bubble(screen.recyclerView, 0));
        // Translation runs off the main thread, so waitUntil idles the main looper until the
        // adapter holds a second row, failing after ten seconds.
        waitUntil(() -> screen.chatAdapter.getItemCount() == 2);
        assertEquals("< Яхшы иртә", bubble(screen.recyclerView, 1));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        screen.findViewById(R.id.mic_target).performClick();
        // The target mic asks in "tt". Its line and its translation become rows 2 and 3, so the
        // wait is for four rows.
        assertEquals("tt", recognise(screen, "Рәхмәт").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        waitUntil(() -> screen.chatAdapter.getItemCount() == 4);
        assertEquals("< Köszönöm", bubble(screen.recyclerView, 3));
    }

    /** With the shipped banner tags ("come") both banners are created in their containers and loaded. */
    @Test
    public void bannersLoadThroughTheAdLoader() {
        // Setting the defaults before the screen starts means the screen reads its banner settings
        // from the bundled defaults file.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        VoiceChatTranslateActivity screen = Robolectric.buildActivity(VoiceChatTranslateActivity.class).setup().get();
        // Idling lets any work the screen posted to the main looper run before the containers are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame checks that the very banner object the screen keeps is the first child of its
        // container.
        assertSame(screen.topBannerAd, screen.topBannerContainer.getChildAt(0));
        assertSame(screen.bottomBannerAd, screen.adContainerView.getChildAt(0));
        // A non-null last request shows that load was called on each banner.
        assertNotNull(screen.topBannerAd.getLastRequest());
        assertNotNull(screen.bottomBannerAd.getLastRequest());
    }

    /** Home and Back both return to the main screen; Back also closes the chat. */
    @Test
    public void homeAndBackReturnToMain() {
        VoiceChatTranslateActivity screen = Robolectric.buildActivity(VoiceChatTranslateActivity.class).setup().get();
        // The up button is routed through the screen's menu item handler.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Back goes through the OnBackPressedDispatcher, so it reaches the callback the screen
        // registered there.
        screen.getOnBackPressedDispatcher().onBackPressed();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The flags are compared with equals, so FLAG_ACTIVITY_CLEAR_TOP must be the only flag
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertTrue(screen.isFinishing());
    }
}
