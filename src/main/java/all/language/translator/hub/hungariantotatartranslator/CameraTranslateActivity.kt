/*
 * Hosts a screen where typed text, or text from the camera capture flow, is translated on a
 * background thread and can then be spoken, copied to the clipboard, shared or cleared, with the
 * language direction swappable in place. onCreate must run before anything else, because it binds
 * every lateinit view, creates the analytics and in-app messaging instances, prepares each banner
 * slot from remote config, starts an interstitial load and creates the TextToSpeech engine. Every
 * button sends its click to one onClick that branches on view id. Most branches end in
 * updateAdCount, which advances the shared TranslationState.adCounter and shows or loads an
 * interstitial when the counter hits remote-config thresholds. TranslationState also holds the
 * language names, codes and speech languages that a swap rewrites and that the TTS locale is built
 * from.
 */
package all.language.translator.hub.hungariantotatartranslator

import A5.r0_2
import Y1.d_2
import Y1.f_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuInflater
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
import callbacks.ResultCallback
import capture.CaptureCallback
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Locale
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import tasks.TranslateTask
import ui.UiHandler
import app.translate.ui.AdBannerSetup
import app.translate.ui.AdEventListener
import app.translate.ui.AdLoadListener
import app.translate.ui.TtsInitListener
import app.translate.ui.TtsLanguageCheck
import common.AppConfig
import common.NetworkUtils
import common.SettingsProvider
import common.TranslationState
import com.google.android.material.snackbar.Snackbar

/**
 * The activity is the click listener for every button, so the view id alone decides which onClick
 * branch runs.
 */
class CameraTranslateActivity : AppCompatActivity(),View.OnClickListener {

    companion object {

        /**
         * Passed as the int argument to AdEventListener and to the AdLoadListener in onCreate,
         * while the loads started from updateAdCount pass 1 instead.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created only when remote config's app_topbanner_tag is not "come"; otherwise it stays null,
     * which is why the lifecycle methods reach it through ?.
     */
    @JvmField
    var topAdView: f_2? = null
    @JvmField
    var bottomAdView: f_2? = null
    /**
     * Read by updateAdCount; null there means nothing can be shown yet, so a load is started
     * instead.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var backupInterstitialAd: InterstitialAd? = null
    lateinit var adtopviewcontainer: FrameLayout
    lateinit var adContainerView: FrameLayout
    lateinit var historyDatabase: HistoryDatabase
    lateinit var progressBar: ProgressBar
    lateinit var sourcetext: EditText
    lateinit var cardsourceimage: CardView
    lateinit var cardtargetspear: CardView
    lateinit var cardcopy: CardView
    lateinit var cardshare: CardView
    lateinit var cardclear: CardView
    lateinit var targettext: TextView
    lateinit var sourcelanguage: TextView
    lateinit var targetlanguage: TextView
    lateinit var swap: LinearLayout
    lateinit var tts: TextToSpeech
    lateinit var toolbar: Toolbar

    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var mInAppMessaging: FirebaseInAppMessaging
    /**
     * Fetched during construction; updateAdCount reads its counters with getLong(...).toInt(), so
     * values outside the Int range are truncated.
     */
    @JvmField
    val remoteConfig = SettingsProvider.getRemoteConfig()

    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(this, 10),
    )

    val backPressedCallback = BackPressCallback(this, 1)

    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has no looper.
     */
    val handler = UiHandler(this, Looper.myLooper()!!, 0)

    // Update and Inter Ad Count

    fun updateAdCount() {
        // When the count matches, display ads and reset the count
        if (TranslationState.adCounter == remoteConfig.getLong("ads_count").toInt()) {
            // The counter is reset to count_reset, not to zero. Example: with ads_count 5,
            // count_reset 0 and count_increment 1, an ad is due on every sixth call.
            TranslationState.adCounter = remoteConfig.getLong("count_reset").toInt()
            // Display ads
            if (interstitialAd != null) {
                // The callback is attached before show, so the events from this display go to
                // AdEventListener.
                interstitialAd!!.setFullScreenContentCallback(
                    AdEventListener(
                        this,
                        DEFAULT_FLAG,
                    ),
                )
                if (interstitialAd != null) {
                    interstitialAd!!.show(this@CameraTranslateActivity)
                }
            } else {
                // Nothing was ready at the threshold, so a load starts but nothing is shown now;
                // the counter is already reset, so the next show waits a full cycle.
                InterstitialAd.load(this,
                    resources.getString(R.string.camera_interstitial),
                    d_2(r0_2(22)),
                    AdLoadListener(
                        this,
                        1,
                    ),
                )
            }
        } else if (TranslationState.adCounter
            == remoteConfig.getLong("load_ads_count").toInt()
        ) {

            // Increment the count for load ads
            TranslationState.adCounter +=
                remoteConfig.getLong("count_increment").toInt()
            // This threshold only loads an interstitial ahead of time; it is not shown until a
            // later call reaches ads_count.
            InterstitialAd.load(this,
                resources.getString(R.string.camera_interstitial),
                d_2(r0_2(22)), AdLoadListener(
                this,
                1,
                ))
        } else if (TranslationState.adCounter
            == remoteConfig.getLong("in_app_ads_count").toInt()
        ) {

            // Increment the count for in app ads
            TranslationState.adCounter +=
                remoteConfig.getLong("count_increment").toInt()

            // Only when inapp_ads is exactly "on" are the analytics default event parameters
            // replaced with an empty Bundle.
            if (remoteConfig.getString("inapp_ads") == "on") {
                mFirebaseAnalytics.setDefaultEventParameters(Bundle())
            }
        } else {
            // Increment the count for other count
            TranslationState.adCounter +=
                remoteConfig.getLong("count_increment").toInt()
        }
    }

    // On Click Event

    override fun onClick(view: View) {
        // The checks run in the order ads_count, load_ads_count, in_app_ads_count in
        // updateAdCount, so if remote config gives two of them the same value, only the first
        // matching branch runs.
        if (view.id == R.id.translate_button) {
            // trim { it <= ' ' } strips leading and trailing characters at or below a space,
            // including control characters, so input like " \n " counts as empty.
            if (sourcetext.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                // Check Internet Connection
                if (NetworkUtils.isNetworkAvailable(this)) {
                    val trimmedText = sourcetext.text.toString().trim { it <= ' ' }
                    // The progress bar is shown before the thread starts; this method never hides
                    // it again.
                    progressBar.visibility = View.VISIBLE
                    // Run the new Runnable on a background thread
                    val runnable = TranslateTask(trimmedText, 9, this)
                    val thread = Thread(runnable)
                    thread.start()
                    // The counter advances only when a translation actually starts; empty input
                    // and the offline snackbar leave it unchanged.
                    updateAdCount()
                } else {
                    Snackbar.make(view, getString(R.string.toast_message), Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(view, getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show()
            }
        } else if (view.id == R.id.clear_text) {
            sourcetext.setText("")
            targettext.setText("")
            updateAdCount()
        } else if (view.id == R.id.copy_text) {
            // The copy_text card shuts down the current engine and builds a new one with
            // TtsInitListener, so only one TextToSpeech instance is held at a time.
            tts.shutdown()
            tts = TextToSpeech(this, TtsInitListener(this, 0))
        } else if (view.id == R.id.share_text) {
            // The share_text card copies the output to the clipboard; empty output shows
            // copy_empty and leaves the clipboard unchanged, yet the counter advances either way.
            if (targettext.text.toString().isNotEmpty()) {
                val myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val myClip = ClipData.newPlainText("key", targettext.text.toString())
                myClipboard.setPrimaryClip(myClip)
                Snackbar.make(view, getString(R.string.copy_action), Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(view, resources.getString(R.string.copy_empty), Snackbar.LENGTH_SHORT).show()
            }
            updateAdCount()
        } else if (view.id == R.id.btn_share) {
            // Sends the output as plain text through a chooser, with the app name as the subject.
            val myIntent = Intent(Intent.ACTION_SEND)
            myIntent.type = "text/plain"
            val messageSubject = resources.getString(R.string.app_name)
            myIntent.putExtra(Intent.EXTRA_SUBJECT, messageSubject)
            myIntent.putExtra(Intent.EXTRA_TEXT, targettext.text.toString())
            startActivity(Intent.createChooser(myIntent, resources.getString(R.string.share_via)))
            updateAdCount()
        } else if (view.id == R.id.swap_language) {
            val animate =
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.image_enter
                )
            swap.startAnimation(animate)
            TranslationState.let {
                // Swaps the two strings without a temporary variable. Example: "Hungarian" +
                // "Tatar" gives "HungarianTatar" (14 chars), the target becomes substring(0, 14 -
                // 5) = "Hungarian", and the source becomes substring(9) = "Tatar". It also works
                // when either string is empty.
                it.sourceLanguage =
                    it.sourceLanguage + it.targetLanguage
                it.targetLanguage =
                    it.sourceLanguage.substring(
                        0,
                        it.sourceLanguage.length - it.targetLanguage.length
                    )
                it.sourceLanguage =
                    it.sourceLanguage.substring(
                        it.targetLanguage.length
                    )
            }
            sourcelanguage.text = TranslationState.sourceLanguage
            targetlanguage.text = TranslationState.targetLanguage
            TranslationState.let {
                // The same concatenation swap applied to the codes, e.g. "hu" + "tt" gives "hutt",
                // the target becomes "hu" and the source becomes "tt".
                it.sourceCode = it.sourceCode + it.targetCode
                it.targetCode =
                    it.sourceCode.substring(
                        0,
                        it.sourceCode.length - it.targetCode.length
                    )
                it.sourceCode =
                    it.sourceCode.substring(
                        it.targetCode.length
                    )
            }
            TranslationState.let {
                it.speechLanguage = it.speechLanguage + it.ttsLanguage
                it.ttsLanguage =
                    it.speechLanguage.substring(
                        0,
                        it.speechLanguage.length - it.ttsLanguage.length
                    )
                it.speechLanguage =
                    it.speechLanguage.substring(
                        it.ttsLanguage.length
                    )
            }
            // The locale is built after the swap, so the new engine is checked against the
            // language that is now ttsLanguage.
            val loc = Locale(TranslationState.ttsLanguage)
            tts.shutdown()
            tts = TextToSpeech(this, TtsLanguageCheck(this, loc, 0))
            // Like the translate button, this checks the trimmed text, so input made only of spaces
            // shows the enter-text message.
            if (sourcetext.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                // After a swap, any text already in the box is translated again in the new
                // direction, with the same checks as the translate button.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    val trimmedText = sourcetext.text.toString().trim { it <= ' ' }
                    // Run the new Runnable on a background thread
                    progressBar.visibility = View.VISIBLE
                    val runnable = TranslateTask(trimmedText, 9, this)
                    val thread = Thread(runnable)
                    thread.start()
                } else {
                    Snackbar.make(view, getString(R.string.toast_message), Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(view, getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show()
            }
            // Unlike the translate branch, a swap advances the counter whether or not a
            // translation starts.
            updateAdCount()
        } else if (view.id == R.id.speak_button) {
            // Clear the edit text
            sourcetext.setText("")
            // Set camera state
            AppConfig.status = "not_come"
            // Open image
            G1.a_2(this).apply {
                // The values are set inside apply, so they are in place before b is called with
                // the CaptureCallback.
                c = true
                a = H1.a_2.CAMERA
                d = 720
                e = 1080
                f = 1024 * 1024L
            }.b(CaptureCallback(this, 3))

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because every findViewById below returns null without it.
        setContentView(R.layout.camera_translate_layout)

        toolbar = findViewById(R.id.tool_bar)
        toolbar.title = resources.getString(R.string.camera_title)
        setSupportActionBar(toolbar)
        // Enables the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }

        // Set Camera State
        AppConfig.status = "come"

        // Both containers are bound here because the banner branches below change their
        // visibility.
        adtopviewcontainer = findViewById(R.id.ad_layout)
        adContainerView = findViewById(R.id.ad_bottom_layout)

        // Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // InApp Messaging
        mInAppMessaging = FirebaseInAppMessaging.getInstance()
        mInAppMessaging.setAutomaticDataCollectionEnabled(true)
        mInAppMessaging.setMessagesSuppressed(false)

        // Top and Bottom Small Banner Ad

        // Load top small banner
        if (remoteConfig.getString("app_topbanner_tag") == "come") {
            adtopviewcontainer.visibility = View.VISIBLE
            adtopviewcontainer.post(AdBannerSetup(this, 0))
        } else {
            // In the other case an ad view is still built and given the banner unit id, but its
            // container is hidden.
            topAdView = f_2(this)
            topAdView!!.setAdUnitId(resources.getString(R.string.banner))
            adtopviewcontainer.visibility = View.GONE
        }

        // Load bottom small banner
        if (remoteConfig.getString("app_bottombanner_tag") == "come") {
            adContainerView.visibility = View.VISIBLE
            adContainerView.post(AdBannerSetup(this, 1))
        } else {
            bottomAdView = f_2(this)
            bottomAdView!!.setAdUnitId(resources.getString(R.string.banner))
            adContainerView.visibility = View.GONE
        }

        // Load Interstitial Ad when activity open
        InterstitialAd.load(this,
            resources.getString(R.string.camera_interstitial) ,
            d_2(r0_2(22)), AdLoadListener(
            this,
            DEFAULT_FLAG,
            ))

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        historyDatabase = HistoryDatabase(this)
        progressBar = findViewById(R.id.progress_bar_item)
        sourcetext = findViewById(R.id.text_input)
        cardsourceimage = findViewById(R.id.speak_button)
        cardtargetspear = findViewById(R.id.copy_text)
        cardcopy = findViewById(R.id.share_text)
        cardclear = findViewById(R.id.clear_text)
        cardshare = findViewById(R.id.btn_share)
        // Each card field is bound to the id that onClick dispatches on; for example, cardcopy
        // holds share_text and cardshare holds btn_share.
        cardsourceimage.setOnClickListener(this)
        cardtargetspear.setOnClickListener(this)
        cardcopy.setOnClickListener(this)
        cardclear.setOnClickListener(this)
        cardshare.setOnClickListener(this)
        targettext = findViewById(R.id.translation_output_box)
        sourcelanguage = findViewById(R.id.speak_source_language)
        targetlanguage = findViewById(R.id.speak_target_language)
        swap = findViewById(R.id.swap_language)
        findViewById<Button>(R.id.translate_button).setOnClickListener(this)
        swap.setOnClickListener(this)
        // Translate Button
        findViewById<Button>(R.id.translate_button).setOnClickListener(this)
        // Swap Layout
        swap.setOnClickListener(this)
        // Set editText to empty
        sourcetext.setText("")
        // Clear text view
        targettext.text = ""
        // Text view scrollable
        targettext.movementMethod = ScrollingMovementMethod()

        // The labels come from TranslationState, so they show the current direction, including any
        // earlier swap.
        sourcelanguage.text = TranslationState.sourceLanguage
        targetlanguage.text = TranslationState.targetLanguage

        // Text to speech
        val loc = Locale(TranslationState.ttsLanguage)
        // The engine is created last; onClick, onStop and onDestroy all use tts and assume this
        // assignment has run.
        tts = TextToSpeech(
            this,
            TtsLanguageCheck(this, loc, 0)
        )

    }

    // Option Menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    /**
     * The ad views are reached with ?. because each one exists only when its remote-config tag was
     * not "come".
     */
    override fun onDestroy() {
        topAdView?.a()
        bottomAdView?.a()
        // Shutdown text to speech engine
        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()
        super.onDestroy()
    }

    /**
     * Both branches start another activity and advance the ad counter; super's result is returned
     * in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_favorite) {
            val intent = Intent(
                this,
                TextHistoryListActivity::class.java
            )
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above the target if it is already in
            // the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            updateAdCount()
        } else if (id == android.R.id.home) {
            val main = Intent(
                this,
                MainActivity::class.java
            )
            main.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(main)
            updateAdCount()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The ad views are handled before super.onPause, and in onResume only after
        // super.onResume, so they mirror the activity's own order.
        topAdView?.c()
        bottomAdView?.c()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        topAdView?.d()
        bottomAdView?.d()
    }

    override fun onStop() {
        super.onStop()
        // This stops speech and shuts down the engine each time the activity leaves the
        // foreground, the same steps onDestroy repeats.
        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()
    }

}
