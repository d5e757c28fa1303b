/*
 * Runs the text translation screen: it wires eight clickable views to a single onClick dispatcher,
 * reads the chosen languages and codes from the shared TranslationState, and hands the trimmed
 * source text to a TranslateTask on a background thread while a progress bar shows. Two
 * TextToSpeech engines, one per side, are built in onCreate with locales from TranslationState.
 * They are shut down and rebuilt when the user speaks or swaps languages, and shut down again in
 * onStop and onDestroy. Most user actions end in maybeShowAd, which steps a shared counter and, at
 * counts set in Remote Config, loads or shows an interstitial. Banner visibility is also chosen
 * from Remote Config in onCreate, and the banner views follow the activity's pause, resume and
 * destroy calls.
 */
package all.language.translator.hub.hungariantotatartranslator

import common.AppConfig
import common.NetworkUtils
import common.SettingsProvider
import common.TranslationState
import ads.AdRequest
import ads.BannerAdView
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.BackPressCallback
import androidx.lifecycle.HistoryDatabase
import app.translate.ui.ActivityFieldBinder
import app.translate.ui.BannerEventListener
import app.translate.ui.TextTranslateAdLoader
import app.translate.ui.TextTranslateSpeakVisibilityListener
import app.translate.ui.TextTranslateTtsInitListener
import ui.UiHandler
import tasks.TranslateTask
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import snackbar.Snackbar
import java.util.Locale

/**
 * Implements View.OnClickListener itself, so every button registered in onCreate is routed through
 * the single onClick below and told apart by view id.
 */
class TextTranslateActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var toolbar: Toolbar
    @JvmField
    var topAdView: BannerAdView? = null
    @JvmField
    var bottomAdView: BannerAdView? = null
    lateinit var adTopViewContainer: FrameLayout
    lateinit var adContainerView: FrameLayout
    lateinit var inAppMessaging: FirebaseInAppMessaging
    lateinit var sourceText: EditText
    lateinit var mSpeak1: CardView
    lateinit var cardPaste: CardView
    lateinit var cardClear: CardView
    lateinit var mSpeak2: CardView
    lateinit var cardCopy: CardView
    lateinit var cardShare: CardView
    lateinit var targetText: TextView
    lateinit var sourceLanguage: TextView
    lateinit var targetLanguage: TextView
    lateinit var swapLayout: LinearLayout
    lateinit var translateButton: Button
    /**
     * Engine for the source side; replaced rather than reused whenever the source locale changes
     * or the source speak button is pressed.
     */
    lateinit var tts: TextToSpeech
    /**
     * Engine for the target side, handled the same way as tts but built with the target locale.
     */
    lateinit var targetTts: TextToSpeech
    lateinit var progressBar: ProgressBar
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @JvmField
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Looper.myLooper() is non-null only on a thread with a looper, so this activity must be
     * constructed on such a thread or the !! throws.
     */
    val uiHandler = UiHandler(this, Looper.myLooper()!!, 3)

    /*
     *  Remote Config
     * */
    @JvmField
    val remoteConfig = SettingsProvider.getRemoteConfig()

    /**
     * Nullable and only assigned in onCreate, so code that reaches it before then sees null.
     */
    var historyDatabase: HistoryDatabase? = null
    /**
     * Registered with the back-press dispatcher in onCreate and tied to this activity's lifecycle.
     */
    val backPressedCallback = BackPressCallback(this, 7)

    /**
     * Uses TranslationState.adCounter as a step counter shared beyond this activity and checks
     * three thresholds from Remote Config in a fixed order: ads_count, then load_ads_count, then
     * in_app_ads_count. If the counter matches none of them it just grows by count_increment, so
     * with an increment of 1, a load_ads_count of 3 and an ads_count of 4, the fourth call
     * preloads an interstitial and the fifth shows it.
     */
    fun maybeShowAd() {
        // At the show threshold the counter is set back to count_reset, not incremented, which
        // starts the cycle again.
        if (TranslationState.adCounter == remoteConfig.getLong("ads_count").toInt()) {
            TranslationState.adCounter = remoteConfig.getLong("count_reset").toInt()
            // Shows a preloaded interstitial when one exists; without one, it only starts a load
            // here, and that ad can appear at a later threshold hit.
            if (mInterstitialAd != null) {
                mInterstitialAd?.setFullScreenContentCallback(BannerEventListener(this, 5))
                mInterstitialAd?.show(this@TextTranslateActivity)
            } else {
                val timeout = com.google.android.gms.ads.AdRequest.Builder()
                val adRequest = AdRequest(timeout)
                InterstitialAd.load(
                    this,
                    resources.getString(2131820578),
                    adRequest,
                    ActivityFieldBinder(this, 5)
                )
            }
        } else {
            // One step before showing, an interstitial is loaded ahead of time so it is ready when
            // the counter reaches ads_count.
            if (TranslationState.adCounter == remoteConfig.getLong("load_ads_count").toInt()) {
                TranslationState.adCounter += remoteConfig.getLong("count_increment").toInt()
                val timeout = com.google.android.gms.ads.AdRequest.Builder()
                val adRequest = AdRequest(timeout)
                InterstitialAd.load(
                    this,
                    resources.getString(2131820578),
                    adRequest,
                    ActivityFieldBinder(this, 5)
                )
            } else {
                if (TranslationState.adCounter == remoteConfig.getLong("in_app_ads_count").toInt()) {
                    TranslationState.adCounter += remoteConfig.getLong("count_increment").toInt()
                    // The counter moves on whatever the flag says, and only the exact string "on"
                    // triggers the analytics call.
                    if (remoteConfig.getString("inapp_ads") == "on") {
                        firebaseAnalytics.setDefaultEventParameters(Bundle())
                    }
                } else {
                    TranslationState.adCounter += remoteConfig.getLong("count_increment").toInt()
                }
            }
        }
    }

    /**
     * Each branch compares the clicked view's id with the ids wired in onCreate; ids that match no
     * branch do nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.sourcespeak) {
            // The old engine is shut down before a new one is made, so only one source engine
            // stays alive; the new engine's work happens once its init listener is called.
            tts.shutdown()
            tts = TextToSpeech(
                this,
                TextTranslateTtsInitListener(this, 1)
            )
        } else if (v.id == R.id.cardpaste) {
            try {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // An empty clipboard makes primaryClip null, and the !! then throws into the outer
                // catch, which shows the error snackbar.
                val item = clipboard.primaryClip!!.getItemAt(0)
                sourceText.setText(item.text.toString())
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so
                // whitespace-only text gets the write_word message instead of a translation.
                if (sourceText.text.toString().trim { it <= ' ' }.length > 0) {
                    if (NetworkUtils.isNetworkAvailable(this@TextTranslateActivity)) {
                        try {
                            translateText(sourceText.text.toString().trim { it <= ' ' })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else Snackbar.f(
                        v,
                        getString(R.string.no_internet)
                    ).g()
                } else Snackbar.f(v, getString(R.string.write_word))
                    .g()
            } catch (e: Exception) {
                Snackbar.f(v, getString(R.string.error)).g()
            }
            // Runs after the try/catch, so the ad counter advances even when pasting failed.
            maybeShowAd()
        } else if (v.id == R.id.cardclear) {
            // Clears both panes but leaves the languages and TTS engines as they are.
            sourceText.setText("")
            targetText.text = ""
            maybeShowAd()
        } else if (v.id == R.id.desspeak) {
            targetTts.shutdown()
            targetTts = TextToSpeech(
                this,
                TextTranslateTtsInitListener(this, 0)
            )
        } else if (v.id == R.id.copytarget) {
            // With an empty target nothing is copied and the no_copy message shows instead.
            if (targetText.text.toString().length > 0) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("key", targetText.text.toString())
                clipboard.setPrimaryClip(clip)
                Snackbar.f(v, getString(R.string.copied)).g()
            } else Snackbar.f(
                v,
                resources.getString(R.string.no_copy)
            ).g()
            maybeShowAd()
        } else if (v.id == R.id.cardshare) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_subject))
            intent.putExtra(Intent.EXTRA_TEXT, targetText.text.toString())
            startActivity(Intent.createChooser(intent, resources.getString(R.string.share_body)))
            maybeShowAd()
        } else if (v.id == R.id.swipelayout) {
            // The animation is purely visual; the state swap below happens at once, not when the
            // animation ends.
            val swapAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.swap_2)
            swapLayout.startAnimation(swapAnimation)
            // Swap the source and target values without a temporary variable
            TranslationState.sourceLanguage =
                TranslationState.sourceLanguage + TranslationState.targetLanguage
            // The concatenation trick rests on lengths: with source "Hungarian" (9) and target
            // "Tatar" (5), the joined string has 14 characters, target takes substring(0, 14-5) =
            // "Hungarian" and source then takes substring(9) = "Tatar".
            TranslationState.targetLanguage = TranslationState.sourceLanguage.substring(
                0,
                TranslationState.sourceLanguage.length - TranslationState.targetLanguage.length
            )
            TranslationState.sourceLanguage =
                TranslationState.sourceLanguage.substring(TranslationState.targetLanguage.length)
            sourceLanguage.text = TranslationState.sourceLanguage
            targetLanguage.text = TranslationState.targetLanguage
            // Codes are swapped the same way so the language codes stay paired with the swapped
            // display names.
            TranslationState.sourceCode =
                TranslationState.sourceCode + TranslationState.targetCode
            TranslationState.targetCode = TranslationState.sourceCode.substring(
                0,
                TranslationState.sourceCode.length - TranslationState.targetCode.length
            )
            TranslationState.sourceCode =
                TranslationState.sourceCode.substring(TranslationState.targetCode.length)
            // Speech locales are swapped too, otherwise each engine would still speak the language
            // of the opposite side.
            TranslationState.speechLanguage =
                TranslationState.speechLanguage + TranslationState.ttsLanguage
            TranslationState.ttsLanguage = TranslationState.speechLanguage.substring(
                0,
                TranslationState.speechLanguage.length - TranslationState.ttsLanguage.length
            )
            TranslationState.speechLanguage =
                TranslationState.speechLanguage.substring(TranslationState.ttsLanguage.length)
            // Built after the swap, so each locale matches the side it now belongs to.
            val sourceLocaleTag = Locale(TranslationState.speechLanguage)
            val targetLocaleTag = Locale(TranslationState.ttsLanguage)
            // Both old engines are shut down before replacement so no engine with a stale locale
            // stays alive.
            tts.shutdown()
            targetTts.shutdown()
            tts = TextToSpeech(
                this,
                TextTranslateSpeakVisibilityListener(this, sourceLocaleTag, 0)
            )
            targetTts = TextToSpeech(
                this,
                TextTranslateSpeakVisibilityListener(this, targetLocaleTag, 1)
            )
            // Existing source text is translated again right away in the new direction; empty text
            // or no network shows a snackbar instead.
            if (sourceText.text.toString().trim { it <= ' ' }.length > 0) {
                if (NetworkUtils.isNetworkAvailable(this@TextTranslateActivity)) {
                    translateText(sourceText.text.toString().trim { it <= ' ' })
                } else Snackbar.f(
                    v,
                    getString(R.string.no_internet)
                ).g()
            } else Snackbar.f(v, getString(R.string.write_word))
                .g()
            maybeShowAd()
        } else if (v.id == R.id.translatebtn) {
            // Same checks as the swap branch, except the network check uses the application
            // context.
            if (sourceText.text.toString().trim { it <= ' ' }.length > 0) {
                if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                    translateText(sourceText.text.toString().trim { it <= ' ' })
                } else Snackbar.f(v, getString(R.string.no_internet))
                    .g()
            } else Snackbar.f(v, getString(R.string.write_word))
                .g()
            maybeShowAd()
        }
    }

    /**
     * Returns at once; TranslateTask runs on a new plain thread, so it is left to that task to
     * clear the progress bar and post its result.
     */
    fun translateText(texttotranslate: String) {
        // Made visible before the thread starts so the spinner is on screen for the whole run.
        progressBar.visibility = View.VISIBLE
        val translateTask = TranslateTask(
            texttotranslate,
            12,
            this@TextTranslateActivity
        )
        val thread = Thread(translateTask)
        thread.start()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_tranlate)
        toolbar = findViewById<View>(R.id.tabanim_toolbar) as Toolbar
        toolbar.title = resources.getString(R.string.text_translation_menu)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        // Sets a shared flag in AppConfig whose readers are outside this activity.
        AppConfig.status = "come"
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        inAppMessaging = FirebaseInAppMessaging.getInstance()
        inAppMessaging.setAutomaticDataCollectionEnabled(true)
        inAppMessaging.setMessagesSuppressed(false)
        adTopViewContainer = findViewById<View>(R.id.ad_top_view_container) as FrameLayout
        adContainerView = findViewById<View>(R.id.ad_view_container) as FrameLayout
        // Only the exact value "come" shows the container and posts the loader, which then runs
        // after the container has been laid out.
        if (remoteConfig.getString("app_topbanner_tag") == "come") {
            adTopViewContainer.visibility = View.VISIBLE
            adTopViewContainer.post(TextTranslateAdLoader(this, 0))
        } else {
            // Otherwise a banner view is still created with the unit id but its container stays
            // hidden; the lifecycle methods below null-check these views.
            topAdView = BannerAdView(this)
            topAdView
                ?.setAdUnitId(resources.getString(R.string.banner_ad_unit_id))
            adTopViewContainer.visibility = View.GONE
        }
        if (remoteConfig.getString("app_bottombanner_tag") == "come") {
            adContainerView.visibility = View.VISIBLE
            adContainerView.post(TextTranslateAdLoader(this, 1))
        } else {
            bottomAdView = BannerAdView(this)
            bottomAdView
                ?.setAdUnitId(resources.getString(R.string.banner_ad_unit_id))
            adContainerView.visibility = View.GONE
        }
        /*
         * Override the callback -- when user press back button and handle it according to the situation
         * */
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Views are looked up before listeners are set and before the engines are built, since
        // both use these views.
        historyDatabase = HistoryDatabase(this)
        progressBar = findViewById(R.id.progress)
        sourceText = findViewById(R.id.source)
        mSpeak1 = findViewById(R.id.sourcespeak)
        cardPaste = findViewById(R.id.cardpaste)
        cardClear = findViewById(R.id.cardclear)
        mSpeak2 = findViewById(R.id.desspeak)
        cardCopy = findViewById(R.id.copytarget)
        cardShare = findViewById(R.id.cardshare)
        targetText = findViewById(R.id.txttarget)
        sourceLanguage = findViewById(R.id.souretxt)
        targetLanguage = findViewById(R.id.textview9)
        swapLayout = findViewById(R.id.swipelayout)
        translateButton = findViewById(R.id.translatebtn)
        // All eight listeners point at this activity, which is why onClick must cover each id.
        mSpeak1.setOnClickListener(this)
        cardPaste.setOnClickListener(this)
        cardClear.setOnClickListener(this)
        mSpeak2.setOnClickListener(this)
        cardCopy.setOnClickListener(this)
        cardShare.setOnClickListener(this)
        swapLayout.setOnClickListener(this)
        translateButton.setOnClickListener(this)
        // Both panes start empty on every onCreate, so text from an earlier instance is not kept.
        sourceText.setText("")
        targetText.text = ""
        // Making target TextView Scrollable
        targetText.movementMethod = ScrollingMovementMethod()
        // Getting the selected languages
        sourceLanguage.text = TranslationState.sourceLanguage
        targetLanguage.text = TranslationState.targetLanguage
        // Engines are built from TranslationState, so a swap made on an earlier visit carries over
        // here.
        val sourceLocaleTag = Locale(TranslationState.speechLanguage)
        val targetLocaleTag = Locale(TranslationState.ttsLanguage)
        // Setting Text to Speech Source Language
        tts = TextToSpeech(
            this,
            TextTranslateSpeakVisibilityListener(this, sourceLocaleTag, 0)
        )
        // Setting Text to Speech Target Language
        targetTts = TextToSpeech(
            this,
            TextTranslateSpeakVisibilityListener(this, targetLocaleTag, 1)
        )
    }

    /**
     * History and Up both start an activity with CLEAR_TOP and advance the ad counter.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.history -> {
                val intent = Intent(this, TextHistoryListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                maybeShowAd()
            }
            android.R.id.home -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                maybeShowAd()
            }
        }
        // Always returns the superclass result, even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Banner views are released before the engines and before super.onDestroy.
     */
    public override fun onDestroy() {
        // Destroy the AdView.
        if (topAdView != null) {
            topAdView
                ?.a()
        }
        if (bottomAdView != null) {
            bottomAdView
                ?.a()
        }
        // A speaking engine is stopped first, then shut down to free its resources.
        if (tts.isSpeaking) tts.stop()
        tts.shutdown()
        if (targetTts.isSpeaking) targetTts.stop()
        targetTts.shutdown()
        super.onDestroy()
    }

    /**
     * Banners are paused before super.onPause.
     */
    public override fun onPause() {
        if (topAdView != null) {
            topAdView
                ?.c()
        }
        if (bottomAdView != null) {
            bottomAdView
                ?.c()
        }
        super.onPause()
    }

    /**
     * Banners resume after super.onResume; the TTS engines shut down in onStop are not rebuilt
     * here.
     */
    public override fun onResume() {
        super.onResume()
        if (topAdView != null) {
            topAdView
                ?.d()
        }
        if (bottomAdView != null) {
            bottomAdView
                ?.d()
        }
    }

    /**
     * Engines are released whenever the screen stops, so a speak or swap press is what builds new
     * ones.
     */
    public override fun onStop() {
        super.onStop()
        if (tts.isSpeaking) tts.stop()
        tts.shutdown()
        if (targetTts.isSpeaking) targetTts.stop()
        targetTts.shutdown()
    }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_history, menu)
        return true
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
