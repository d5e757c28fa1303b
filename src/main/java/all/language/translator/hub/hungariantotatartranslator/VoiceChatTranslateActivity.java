/*
 * Runs a two-sided voice conversation. Each microphone starts the system speech recognizer in its
 * side's locale through its own result launcher. onSpeech turns the best match into a chat bubble
 * and starts a TranslateTask on a new thread, with the language codes set for the side that spoke.
 * Names, codes, locales and the ad counter all live in TranslationState, so the swap button
 * changes them for other screens as well. Banners follow the remote-config flags, and both
 * microphone taps and the up arrow advance the ad counter.
 */
package all.language.translator.hub.hungariantotatartranslator;

import ads.BannerAdView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.ui.ActivityFieldBinder;
import app.translate.ui.BannerEventListener;
import app.translate.ui.TextItem;
import app.translate.ui.TextListAdapter;
import app.translate.ui.VoiceChatAdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.AppConfig;
import common.NetworkUtils;
import common.TranslationState;

import java.util.ArrayList;

import tasks.TranslateTask;

import ui.UiHandler;

/**
 * A spoken conversation: each side has a microphone. What one side says shows as a bubble, and
 * its translation into the other side's language follows as a second bubble.
 */
public final class VoiceChatTranslateActivity extends AppCompatActivity implements View.OnClickListener {
    public static int DEFAULT_INT = 0;

    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * Activities are constructed on the main thread, so myLooper() here is the main looper.
     */
    public final UiHandler uiHandler = new UiHandler(this, Looper.myLooper(), 4);
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 8);
    /**
     * Registered in field initializers, which run before the activity starts, as
     * registerForActivityResult requires. Both launchers feed onSpeech; the flag records which
     * side spoke.
     */
    public final ActivityResultLauncher<Intent> sourceSpeechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onSpeech(result, false));
    public final ActivityResultLauncher<Intent> targetSpeechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onSpeech(result, true));
    /**
     * These stay null until assigned outside this class, so each lifecycle method checks them.
     */
    public BannerAdView topBannerAd;
    public BannerAdView bottomBannerAd;
    public FrameLayout topBannerContainer;
    public FrameLayout adContainerView;
    public InterstitialAd interstitialAd;
    public FirebaseAnalytics firebaseAnalytics;
    public RecyclerView recyclerView;
    public TextListAdapter chatAdapter;
    public ProgressBar progressBar;
    public TextView sourceLanguageView;
    public TextView targetLanguageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chat_translate);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.voice_chat_translation);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppConfig.status = "come";
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        topBannerContainer = findViewById(R.id.adtopviewcontainer);
        adContainerView = findViewById(R.id.adviewcontainer);
        // Any value other than exactly "come" hides the container. The loader runs later from the
        // view's queue, not during onCreate.
        if ("come".equals(remoteConfig.getString("app_topbanner_tag"))) {
            topBannerContainer.setVisibility(View.VISIBLE);
            topBannerContainer.post(new VoiceChatAdLoader(this, 0));
        } else {
            topBannerContainer.setVisibility(View.GONE);
        }
        if ("come".equals(remoteConfig.getString("app_bottombanner_tag"))) {
            adContainerView.setVisibility(View.VISIBLE);
            adContainerView.post(new VoiceChatAdLoader(this, 1));
        } else {
            adContainerView.setVisibility(View.GONE);
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        progressBar = findViewById(R.id.progressBar);
        // The progress bar stays hidden until onSpeech starts a translation.
        progressBar.setVisibility(View.GONE);
        // Starts empty and holds only this session's bubbles; nothing is read from the saved
        // history.
        chatAdapter = new TextListAdapter(this, new ArrayList<>());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(chatAdapter);
        sourceLanguageView = findViewById(R.id.sourcelanguage);
        targetLanguageView = findViewById(R.id.targetlanguage);
        // The labels come from the shared state, so they show whatever pair another screen last
        // set.
        sourceLanguageView.setText(TranslationState.sourceLanguage);
        targetLanguageView.setText(TranslationState.targetLanguage);
        findViewById(R.id.swipelayout).setOnClickListener(this);
        findViewById(R.id.mic_source).setOnClickListener(this);
        findViewById(R.id.mic_target).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Swaps the name, code and recognizer locale together, so each trio stays paired. Example:
        // with Hungarian as source and Tatar as target, the source microphone listens in the Tatar
        // locale after a swap.
        if (view.getId() == R.id.swipelayout) {
            String name = TranslationState.sourceLanguage;
            TranslationState.sourceLanguage = TranslationState.targetLanguage;
            TranslationState.targetLanguage = name;
            String code = TranslationState.sourceCode;
            TranslationState.sourceCode = TranslationState.targetCode;
            TranslationState.targetCode = code;
            String locale = TranslationState.speechLanguage;
            TranslationState.speechLanguage = TranslationState.ttsLanguage;
            TranslationState.ttsLanguage = locale;
            sourceLanguageView.setText(TranslationState.sourceLanguage);
            targetLanguageView.setText(TranslationState.targetLanguage);
            return;
        }
        // Each side speaks its own language: the source side the speech locale, the other the TTS one.
        boolean targetSide = view.getId() == R.id.mic_target;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                targetSide ? TranslationState.ttsLanguage : TranslationState.speechLanguage);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak));
        // launch throws ActivityNotFoundException when no speech recognizer is installed. The
        // exception is only printed, and the ad counter still advances.
        try {
            (targetSide ? targetSpeechLauncher : sourceSpeechLauncher).launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateAdCounter();
    }

    /** A recognised line becomes a bubble and is translated towards the other side. */
    private void onSpeech(ActivityResult result, boolean targetSide) {
        Intent data = result.getData();
        // A cancelled recognizer or a missing result intent adds nothing.
        if (result.getResultCode() != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (matches == null || matches.isEmpty()) {
            return;
        }
        // The first entry of EXTRA_RESULTS is the recognizer's most confident match.
        String text = matches.get(0).trim();
        chatAdapter.addMessage(new TextItem(text, true));
        // Keeps the newest bubble in view.
        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        // Without a network the spoken bubble stays on screen, but no translation is started.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Snackbar.make(recyclerView, R.string.no_internet, Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The source side keeps the codes the constructor chose; the target side replaces them
        // with the shared pair reversed, so its speech is translated back into the source
        // language.
        TranslateTask task = new TranslateTask(text, 13, this);
        if (targetSide) {
            task.sourceCode = TranslationState.targetCode;
            task.targetCode = TranslationState.sourceCode;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The translation runs on its own thread, off the main thread that called onSpeech.
        new Thread(task).start();
    }

    /** The shared ad counter, as on the other screens. */
    public void updateAdCounter() {
        // Same counter logic as the history screen. Example with ads_count 5, load_ads_count 3,
        // count_reset 0 and count_increment 1: 3 moves to 4 with a load, 4 moves to 5, and 5
        // resets to 0 and shows the ad or loads one.
        if (TranslationState.adCounter == (int) remoteConfig.getLong("ads_count")) {
            TranslationState.adCounter = (int) remoteConfig.getLong("count_reset");
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new BannerEventListener(this, 6));
                interstitialAd.show(this);
            } else {
                loadInterstitial();
            }
        } else if (TranslationState.adCounter == (int) remoteConfig.getLong("load_ads_count")) {
            TranslationState.adCounter += (int) remoteConfig.getLong("count_increment");
            loadInterstitial();
        } else if (TranslationState.adCounter == (int) remoteConfig.getLong("in_app_ads_count")) {
            TranslationState.adCounter += (int) remoteConfig.getLong("count_increment");
            if ("on".equals(remoteConfig.getString("inapp_ads"))) {
                firebaseAnalytics.setDefaultEventParameters(new Bundle());
            }
        } else {
            TranslationState.adCounter += (int) remoteConfig.getLong("count_increment");
        }
    }

    /**
     * The loaded ad goes to ActivityFieldBinder with kind 6, the same kind used for this screen's
     * full-screen callback above.
     */
    private void loadInterstitial() {
        InterstitialAd.load(this, getString(R.string.interstitial_unit_id), new AdRequest.Builder().build(),
                new ActivityFieldBinder(this, 6));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity and finishes the screens above it,
            // this one included.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            updateAdCounter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Both banners pause before super.onPause and resume after super.onResume.
        if (topBannerAd != null) {
            topBannerAd.pause();
        }
        if (bottomBannerAd != null) {
            bottomBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (topBannerAd != null) {
            topBannerAd.resume();
        }
        if (bottomBannerAd != null) {
            bottomBannerAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The banners are destroyed before super.onDestroy, while the activity still exists.
        if (topBannerAd != null) {
            topBannerAd.destroy();
        }
        if (bottomBannerAd != null) {
            bottomBannerAd.destroy();
        }
        super.onDestroy();
    }
}
