/*
 * Runs a voice-and-text translation screen: the user speaks or types source text, translates it on
 * a background thread, and can hear, copy, share, clear or swap the language pair. All clicks from
 * the cards, the swap control and the translate button go to onClick, which reads and writes the
 * language names, codes, speech and TTS locales kept in the shared TranslationState. Almost every
 * user action ends by calling updateAdCounter, which steps the shared ad counter against
 * remote-config thresholds to preload or show an interstitial. The TextToSpeech engine is created
 * in onCreate, replaced when the pair is swapped or the target speak card is tapped, and shut down
 * in onStop and onDestroy. Banner views, when created, are paused, resumed and destroyed with the
 * activity lifecycle.
 */
package all.language.translator.hub.hungariantotatartranslator


import tasks.TranslateTask

import callbacks.SpeechResultCallback

import common.AppConfig
import common.NetworkUtils
import common.SettingsProvider
import common.TranslationState

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.google.android.gms.ads.AdRequest
import Y1.AdViewHandle
import Y1.BannerAdView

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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.BackPressCallback
import androidx.lifecycle.HistoryDatabase

import app.translate.ui.ActivityFieldBinder
import app.translate.ui.BannerEventListener
import app.translate.ui.TtsInitListener
import app.translate.ui.TtsLanguageCheck
import ui.UiHandler
import app.translate.ui.VoiceTranslateAdLoader

import com.google.firebase.analytics.FirebaseAnalytics

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.interstitial.InterstitialAd

import java.util.Locale

import com.google.firebase.inappmessaging.FirebaseInAppMessaging

import com.google.android.material.snackbar.Snackbar

class VoiceTranslateActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var adContainerView: FrameLayout
    /**
     * Stays null unless onCreate reaches the branch for a top-banner tag other than "come"; every
     * lifecycle method null-checks it before use.
     */
    @JvmField
    var topBannerAd: BannerAdView? = null
    @JvmField
    var bottomBannerAd: BannerAdView? = null
    lateinit var cardClear: CardView
    lateinit var cardCopy: CardView
    lateinit var cardShare: CardView
    lateinit var cardSourceSpeak: CardView
    lateinit var cardTargetSpeak: CardView
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var inAppMessaging: FirebaseInAppMessaging
    @JvmField
    var interstitialAd: InterstitialAd? = null
    var historyDatabase: HistoryDatabase? = null
    lateinit var progressBar: ProgressBar
    @JvmField
    val remoteConfig: FirebaseRemoteConfig = SettingsProvider.getRemoteConfig()
    lateinit var sourceLanguage: TextView
    lateinit var sourceText: EditText
    lateinit var swapButton: LinearLayout

    lateinit var targetLanguage: TextView
    lateinit var targetText: TextView
    lateinit var topBannerContainer: FrameLayout

    lateinit var toolbar: Toolbar
    lateinit var translateButton: Button
    /**
     * Assigned in onCreate before any click can arrive; onClick swaps in a new instance after
     * shutting down the old one.
     */
    lateinit var tts: TextToSpeech
    /**
     * Registered in a field initializer so registration happens at construction, before the
     * activity is started, as the Activity Result API requires; recognizer results go to
     * SpeechResultCallback.
     */
    val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SpeechResultCallback(this, 13)
    )

    val backPressedCallback = BackPressCallback(this, 9)
    /**
     * Built at construction on the thread that creates the activity; the !! throws if that thread
     * has no Looper.
     */
    val uiHandler = UiHandler(this, Looper.myLooper()!!, 5)

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }

    /**
     * Steps TranslationState.adCounter and compares it by exact equality with three remote-config
     * thresholds, checked in order: ads_count, load_ads_count, in_app_ads_count. Example with
     * ads_count 5, load_ads_count 4, count_increment 1, count_reset 0: a counter of 3 matches
     * nothing and becomes 4; next call matches load_ads_count, preloads an ad and becomes 5; next
     * call matches ads_count, resets to 0 and shows the ad. With an increment of 2, a counter
     * going from 3 to 5 never equals 4.
     */
    fun updateAdCounter() {
        // Checked first, so if ads_count and load_ads_count share a value, this branch always wins
        // and the preload branch is never reached.
        if (TranslationState.adCounter == remoteConfig.getLong("ads_count").toInt()) {
            TranslationState.adCounter = remoteConfig.getLong("count_reset").toInt()
            val interstitialAd = this.interstitialAd
            if (interstitialAd != null) {
                // The full-screen callback is attached just before show so it reports on this
                // display.
                interstitialAd.setFullScreenContentCallback(BannerEventListener(this, 7))
                this.interstitialAd?.show(this)
            } else {
                // No ad is loaded yet, so one is requested instead; the counter is already reset,
                // so nothing is shown on this call.
                val build = AdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    this.resources.getString(R.string.interstitial_unit_id),
                    build,
                    ActivityFieldBinder(this, 7)
                )
                return
            }
        } else {
            val i = TranslationState.adCounter
            val numberLoad = remoteConfig.getLong("load_ads_count").toInt()
            // Preloads one step before display, so an ad is usually ready by the time the counter
            // reaches ads_count.
            if (i == numberLoad) {
                TranslationState.adCounter =
                    TranslationState.adCounter + this.remoteConfig.getLong(
                        "count_increment"
                    ).toInt()
                val build2 = AdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    this.resources.getString(R.string.interstitial_unit_id),
                    build2,
                    ActivityFieldBinder(this, 7)
                )
            } else {
                val i2 = TranslationState.adCounter
                val numberInAppAds = remoteConfig.getLong("in_app_ads_count").toInt()
                // The counter advances here as in every non-reset path; the inapp_ads flag only
                // decides whether analytics default event parameters are set to an empty Bundle.
                if (i2 == numberInAppAds) {
                    TranslationState.adCounter =
                        TranslationState.adCounter + this.remoteConfig.getLong(
                            "count_increment"
                        ).toInt()
                    val inappAds = remoteConfig.getString("inapp_ads")
                    if (inappAds == "on") {
                        firebaseAnalytics.setDefaultEventParameters(Bundle())
                        return
                    }
                    return
                }
                // Default path: no threshold matched, so the counter just advances by
                // count_increment.
                TranslationState.adCounter =
                    TranslationState.adCounter + this.remoteConfig.getLong(
                        "count_increment"
                    ).toInt()
                return
            }
        }
    }

    override fun onClick(view: View?) {
        // The !! throws if a null view is passed; each branch then matches one of the registered
        // view ids.
        if (view!!.id == R.id.card_source_speak) {
            // Old input is cleared before recognition so the callback result does not mix with
            // earlier text.
            sourceText.setText("")
            try {
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                // The recognizer language comes from shared state, so it follows the latest swap.
                intent.putExtra("android.speech.extra.LANGUAGE", TranslationState.speechLanguage)
                intent.putExtra("android.speech.extra.PROMPT", this.getString(R.string.speak))
                speechLauncher.launch(intent)
            } catch (e8: Exception) {
                e8.printStackTrace()
            }
            updateAdCounter()
        } else if (view.id == R.id.card_target_speak) {
            // A new engine is created on every tap, so TtsInitListener runs its init handling each
            // time; the old one is shut down first so only one engine is held.
            tts.shutdown()
            tts = TextToSpeech(this, TtsInitListener(this, 2))
        } else if (view.id == R.id.card_copy) {
            // Checks the untrimmed length, so whitespace-only output is still copied and reported
            // as copied.
            if (targetText.text.toString().length > 0) {
                val systemService = getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        "key",
                        targetText.text.toString()
                    )
                )
                Snackbar.make(
                    view,
                    this.getString(R.string.string_copied_successfully),
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                Snackbar.make(
                    view,
                    this.resources.getString(R.string.failed_to_copy),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            updateAdCounter()
        } else if (view.id == R.id.card_clear) {
            // Clears both panes without touching languages, TTS or any running translation.
            sourceText.setText("")
            targetText.text = ""
            updateAdCounter()
        } else if (view.id == R.id.card_share) {
            // Shares the target text as is; an empty translation still opens the chooser.
            val sendIntent = Intent("android.intent.action.SEND")
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                "android.intent.extra.SUBJECT",
                this.resources.getString(R.string.app_name)
            )
            sendIntent.putExtra("android.intent.extra.TEXT", targetText.text.toString())
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    this.resources.getString(R.string.translated_ads)
                )
            )
            updateAdCounter()
        } else if (view.id == R.id.swap_button) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
            swapButton.startAnimation(animation)

            // Swap the pairs by concatenating and cutting the combined string apart again
            val language = TranslationState.sourceLanguage + TranslationState.targetLanguage
            TranslationState.sourceLanguage = language
            // Worked example: source "Hungarian", target "Tatar" gives "HungarianTatar" (14
            // chars); cutting 14 − 5 = 9 chars gives target "Hungarian", and substring(9) of the
            // stored sum gives source "Tatar".
            val language2 = language.substring(
                0,
                language.length - TranslationState.targetLanguage.length
            )
            TranslationState.targetLanguage = language2
            TranslationState.sourceLanguage =
                TranslationState.sourceLanguage.substring(language2.length)
            sourceLanguage.text = TranslationState.sourceLanguage
            targetLanguage.text = TranslationState.targetLanguage

            // Same trick on the codes: "hu" + "tt" becomes "hutt"; the first 4 − 2 = 2 chars
            // become targetCode "hu" and the rest becomes sourceCode "tt".
            val language3 = TranslationState.sourceCode + TranslationState.targetCode
            TranslationState.sourceCode = language3
            val language4 = language3.substring(
                0,
                language3.length - TranslationState.targetCode.length
            )
            TranslationState.targetCode = language4
            TranslationState.sourceCode =
                TranslationState.sourceCode.substring(language4.length)

            // Speech and TTS locales trade places too, so the recognizer listens in the new source
            // language and TTS speaks the new target.
            val language5 = TranslationState.speechLanguage + TranslationState.ttsLanguage
            TranslationState.speechLanguage = language5
            val language6 = language5.substring(
                0,
                language5.length - TranslationState.ttsLanguage.length
            )
            TranslationState.ttsLanguage = language6
            TranslationState.speechLanguage =
                TranslationState.speechLanguage.substring(language6.length)

            // The engine is rebuilt because its locale is fixed at creation by TtsLanguageCheck
            // from the freshly swapped ttsLanguage.
            tts.shutdown()
            tts = TextToSpeech(
                this,
                TtsLanguageCheck(
                    this,
                    Locale(TranslationState.ttsLanguage),
                    2
                )
            )
            // After a swap, non-blank source text is translated again at once so the output
            // matches the new direction.
            if (sourceText.text.toString().trim { it <= ' ' }.length > 0) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    val text = sourceText.text.toString().trim { it <= ' ' }
                    progressBar.visibility = 0
                    // Translation runs on a plain thread to keep network work off the main thread;
                    // the progress bar is shown first, before the task runs.
                    Thread(TranslateTask(text, 14, this)).start()
                } else {
                    Snackbar.make(view, this.getString(R.string.check_internet_connection), Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(view, this.getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show()
            }
            updateAdCounter()
        } else if (view.id == R.id.translateButton) {
            // Leading and trailing chars at or below space are stripped, so whitespace-only input
            // gets the enter-text message instead of a request.
            val obj = sourceText.text.toString().trim { it <= ' ' }
            if (obj.length > 0) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    val text = sourceText.text.toString().trim { it <= ' ' }
                    progressBar.visibility = 0
                    Thread(TranslateTask(text, 14, this)).start()
                } else {
                    Snackbar.make(view, this.getString(R.string.check_internet_connection), Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(view, this.getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show()
            }
            // The counter advances whether or not a translation started.
            updateAdCounter()
            return
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must be set before any findViewById; the lateinit view fields below are unset
        // until then, so no click can reach onClick earlier.
        setContentView(R.layout.activity_voice_translate)
        toolbar = findViewById(R.id.toolbar)
        val resources2 = this.resources
        toolbar.setTitle(resources2.getString(R.string.voice_translation))
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
        }
        AppConfig.status = "come"

        val topBannerContainer = findViewById<FrameLayout>(R.id.top_banner_container_view)
        this.topBannerContainer = topBannerContainer
        val adContainerView = findViewById<FrameLayout>(R.id.ad_view_container)
        this.adContainerView = adContainerView

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        this.inAppMessaging = FirebaseInAppMessaging.getInstance()
        this.inAppMessaging.setAutomaticDataCollectionEnabled(true)
        this.inAppMessaging.setMessagesSuppressed(false)
        // Only the exact value "come" shows the container and posts VoiceTranslateAdLoader, which
        // runs after layout; any other value, including a missing key, takes the else branch.
        if (this.remoteConfig.getString("app_topbanner_tag") == "come") {
            this.topBannerContainer.visibility = 0
            this.topBannerContainer.post(VoiceTranslateAdLoader(this, 0))
        } else {
            // This view gets a unit id but is not added to the hidden container; it is still
            // paused, resumed and destroyed by the lifecycle methods.
            val topBannerAd = BannerAdView(this)
            this.topBannerAd = topBannerAd
            topBannerAd.setAdUnitId(resources.getString(R.string.banner_unit_id))
            this.topBannerContainer.visibility = 8
        }
        if (this.remoteConfig.getString("app_bottombanner_tag") == "come") {
            this.adContainerView.visibility = 0
            this.adContainerView.post(VoiceTranslateAdLoader(this, 1))
        } else {
            val bottomBannerAd = BannerAdView(this)
            this.bottomBannerAd = bottomBannerAd
            bottomBannerAd.setAdUnitId(resources.getString(R.string.banner_unit_id))
            this.adContainerView.visibility = 8
        }
        // Tied to this activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        this.historyDatabase = HistoryDatabase(this)
        val findViewById = findViewById<ProgressBar>(R.id.progressBar)
        this.progressBar = findViewById
        val findViewById2 = findViewById<EditText>(R.id.source_text)
        this.sourceText = findViewById2
        val findViewById3 = findViewById<CardView>(R.id.card_source_speak)
        this.cardSourceSpeak = findViewById3
        val findViewById4 = findViewById<CardView>(R.id.card_target_speak)
        this.cardTargetSpeak = findViewById4
        val findViewById5 = findViewById<CardView>(R.id.card_copy)
        this.cardCopy = findViewById5
        val findViewById6 = findViewById<CardView>(R.id.card_clear)
        this.cardClear = findViewById6
        val findViewById7 = findViewById<CardView>(R.id.card_share)
        this.cardShare = findViewById7
        val findViewById8 = findViewById<TextView>(R.id.target_text)
        this.targetText = findViewById8
        val findViewById9 =
            findViewById<TextView>(R.id.source_language)
        this.sourceLanguage = findViewById9
        val findViewById10 =
            findViewById<TextView>(R.id.target_language)
        this.targetLanguage = findViewById10
        val findViewById11 =
            findViewById<LinearLayout>(R.id.swap_button)
        this.swapButton = findViewById11
        val findViewById12 = findViewById<Button>(R.id.translateButton)
        this.translateButton = findViewById12

        // Every listener is this activity, so all taps go through onClick's id checks.
        this.cardSourceSpeak.setOnClickListener(this)
        this.cardTargetSpeak.setOnClickListener(this)
        this.cardCopy.setOnClickListener(this)
        this.cardClear.setOnClickListener(this)
        this.cardShare.setOnClickListener(this)
        this.swapButton.setOnClickListener(this)
        this.translateButton.setOnClickListener(this)

        this.sourceText.setText("")
        this.targetText.text = ""
        // Lets long translations scroll inside the TextView instead of being cut off.
        this.targetText.movementMethod = ScrollingMovementMethod()

        // Labels come from shared state, so a swap done earlier in the process is shown at once.
        this.sourceLanguage.text = TranslationState.sourceLanguage
        this.targetLanguage.text = TranslationState.targetLanguage

        // Created here so tts is set before any speak or swap tap replaces it.
        this.tts = TextToSpeech(
            this,
            TtsLanguageCheck(
                this,
                Locale(TranslationState.ttsLanguage),
                2
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.voice_translation, menu)
        return true
    }

    /**
     * Banner views are destroyed before super; TTS is stopped only if speaking, then shut down
     * unconditionally.
     */
    override fun onDestroy() {
        val adView: AdViewHandle? = this.topBannerAd
        if (adView != null) {
            adView.destroy()
        }
        val adView2: AdViewHandle? = this.bottomBannerAd
        if (adView2 != null) {
            adView2.destroy()
        }
        if (this.tts.isSpeaking) {
            this.tts.stop()
        }
        this.tts.shutdown()
        super.onDestroy()
    }

    /**
     * Both handled items open an activity with the same flags and advance the ad counter; super is
     * still called for every item, so its return value decides consumption.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.voice_translation) {
            val intent = Intent(
                this,
                TextHistoryListActivity::class.java
            )
            intent.flags = 67108864
            startActivity(intent)
            updateAdCounter()
        } else if (item.itemId == 16908332) {
            val intent2 = Intent(
                this,
                MainActivity::class.java
            )
            intent2.flags = 67108864
            startActivity(intent2)
            updateAdCounter()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Banners pause before super.onPause and resume after super.onResume, keeping ad views idle
     * while the activity is not in front.
     */
    override fun onPause() {
        val adView: AdViewHandle? = this.topBannerAd
        if (adView != null) {
            adView.pause()
        }
        val adView2: AdViewHandle? = this.bottomBannerAd
        if (adView2 != null) {
            adView2.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val adView: AdViewHandle? = this.topBannerAd
        if (adView != null) {
            adView.resume()
        }
        val adView2: AdViewHandle? = this.bottomBannerAd
        if (adView2 != null) {
            adView2.resume()
        }
    }

    /**
     * The engine is released on every stop; nothing here creates it again on return, until a swap
     * or target speak tap builds a new one.
     */
    override fun onStop() {
        super.onStop()
        if (this.tts.isSpeaking) {
            this.tts.stop()
        }
        this.tts.shutdown()
    }
}
