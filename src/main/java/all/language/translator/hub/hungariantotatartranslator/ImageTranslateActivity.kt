/*
 * Runs a screen that reads text out of a picked image with ML Kit, translates text typed or
 * recognized into the source field on a background thread, and offers copy, share, clear, speak
 * and language-swap actions. onCreate wires the views, ad banners, an initial interstitial load
 * and the text-to-speech engine; onClick then sends each card's tap to its action. Most user
 * actions end in maybeShowInterstitialAd, which advances the counter in TranslationState against
 * thresholds read from remote config. Language names, codes and speech locales live in
 * TranslationState, so a swap here changes what other screens read.
 */
package all.language.translator.hub.hungariantotatartranslator

import A5.r0_2
import com.google.mlkit.vision.text.TextRecognition
import Y1.d_2
import Y1.f_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import app.translate.ui.ImageAdBannerSetup
import ui.UiHandler
import app.translate.ui.ImagePickCallback
import callbacks.ImageUriCallback
import callbacks.InterstitialDismissCallback
import callbacks.InterstitialLoadCallback
import app.translate.ui.ResultCallbackForwarder
import app.translate.ui.TtsInitListener
import app.translate.ui.TtsLanguageCheck
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import common.AppConfig
import common.NetworkUtils
import common.SettingsProvider
import common.TranslationState
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.IOException
import java.util.Locale
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import tasks.TranslateTask

/**
 * Listens for clicks itself, so every card, the swap row and the translate button registered in
 * onCreate arrive in the same onClick and are told apart by view id.
 */
class ImageTranslateActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var adContainerView: FrameLayout
    @JvmField
    var topAdView: f_2? = null
    @JvmField
    var bottomAdView: f_2? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var pendingInterstitialAd: InterstitialAd? = null
    lateinit var historyDatabase: HistoryDatabase
    lateinit var progressBar: ProgressBar
    lateinit var sourcetext: EditText
    lateinit var cardsourceimage: CardView
    lateinit var cardtargetspeak: CardView
    lateinit var cardcopy: CardView
    lateinit var cardclear: CardView
    lateinit var cardshare: CardView
    lateinit var targettext: TextView
    lateinit var sourcelanguage: TextView
    lateinit var targetlanguage: TextView
    lateinit var swap: LinearLayout
    lateinit var tts: TextToSpeech
    lateinit var dialog: AlertDialog
    lateinit var toolbar: Toolbar
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var mInAppMessaging: FirebaseInAppMessaging
    lateinit var adtopviewcontainer: FrameLayout
    /**
     * Taken once when the activity is built; every threshold and banner tag below is read from
     * this instance.
     */
    @JvmField
    val remoteConfig = SettingsProvider.getRemoteConfig()

    /**
     * Registered as a field initializer because an activity must register result launchers before
     * it reaches STARTED; calling registerForActivityResult later from a click would throw. This
     * one takes a MIME type string and is launched only on Android 13 and above.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ImagePickCallback(
            this,
            0
        )
    )

    /**
     * Registered against the activity as lifecycle owner in onCreate, so it only receives back
     * presses while the activity is at least started.
     */
    val backPressedCallback = BackPressCallback(this, 2)
    val pickDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickCallback(
            this,
            1
        )
    )

    /**
     * Built when the activity object is built, on the thread that creates it; the non-null
     * assertion fails if that thread has no Looper.
     */
    val handler = UiHandler(this, Looper.myLooper()!!, 1)

    /**
     * Branches are checked in order and only the first match runs, so if two remote thresholds
     * share a value the earlier branch wins. Example with ads_count 4, count_reset 0,
     * load_ads_count 3 and count_increment 1: counter 3 loads an ad and becomes 4; the next call
     * shows the loaded ad and resets to 0; every later call just adds 1 until the counter reaches
     * 3 again.
     */
    fun maybeShowInterstitialAd() {
        // Remote values are Longs cut down with toInt, so the comparison is against the truncated
        // value.
        if (TranslationState.adCounter == remoteConfig.getLong("ads_count").toInt()) {
            TranslationState.adCounter = remoteConfig.getLong("count_reset").toInt()
            // When no ad has loaded by the showing turn, the counter has already been reset and
            // this turn only starts a load, so nothing is shown until the counter comes back
            // round.
            if (interstitialAd != null) {
                interstitialAd?.setFullScreenContentCallback(InterstitialDismissCallback(this, 0))
                interstitialAd?.show(this)
            } else {
                val adRequest = d_2(r0_2(22))
                InterstitialAd.load(
                    this,
                    resources.getString(2131820578),
                    adRequest,
                    InterstitialLoadCallback(this, 1)
                )
            }
        } else if (TranslationState.adCounter == remoteConfig.getLong("load_ads_count").toInt()) {
            // The counter moves on before the load finishes, so a slow or failed load does not
            // hold the counter on this value.
            TranslationState.adCounter += remoteConfig.getLong("count_increment").toInt()
            val adRequest = d_2(r0_2(22))
            InterstitialAd.load(
                this,
                resources.getString(2131820578),
                adRequest,
                InterstitialLoadCallback(this, 1)
            )
        } else if (TranslationState.adCounter == remoteConfig.getLong("in_app_ads_count").toInt()) {
            TranslationState.adCounter += remoteConfig.getLong("count_increment").toInt()
            // Only the exact string "on" enables this; anything else, including an empty value,
            // skips it while the counter still advances.
            if (remoteConfig.getString("inapp_ads") == "on") {
                val params = Bundle()
                mFirebaseAnalytics.setDefaultEventParameters(params)
            }
        } else {
            TranslationState.adCounter += remoteConfig.getLong("count_increment").toInt()
        }
    }

    /**
     * Shows a blocking progress dialog, then hands the image to the Latin-script text recognizer;
     * results come back asynchronously, so this method returns while the dialog is still showing.
     */
    fun translateImage(uri: Uri?) {
        // The dialog layout is built in code: a horizontal row holding a spinner and a label, both
        // centred.
        val dialogViewLayout = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(30, 30, 30, 30)
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        val progressBar = ProgressBar(this).apply {
            isIndeterminate = true
            setPadding(0, 0, 30, 0)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        val tvText = TextView(this).apply {
            text = getString(2131820825)
            setTextColor(Color.parseColor("#000000"))
            textSize = 20f
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        dialogViewLayout.addView(progressBar)
        dialogViewLayout.addView(tvText)

        val alertDialogBuilder = AlertDialog.Builder(this).apply {
            setCancelable(true)
            setView(dialogViewLayout)
        }

        // Kept in the dialog field rather than a local, so the reference outlives this call while
        // recognition is still running.
        dialog = alertDialogBuilder.create()
        // Window attributes are copied and only width and height changed, so the dialog wraps the
        // spinner row instead of taking the theme's default width.
        if (dialog.window != null) {
            val layoutParams = WindowManager.LayoutParams().apply {
                copyFrom(dialog.window?.attributes)
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            dialog.window?.attributes = layoutParams
        }
        dialog.show()

        try {
            // The uri must be non-null; a file that cannot be opened throws IOException here,
            // before recognition starts.
            val inputImage = InputImage.fromFilePath(this, uri!!)
            val recognition = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(inputImage)
            val callback = ImageUriCallback(this, 1)

            // Success is delivered on the main thread executor, so the forwarded ImageUriCallback
            // can touch views directly; the failure listener uses the Task default executor.
            recognition.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ResultCallbackForwarder(callback, 2))

            recognition.addOnFailureListener(ImagePickCallback<Any>(this, 2))
        } catch (e: IOException) {
            e.printStackTrace()
            // Only this path closes the dialog inside this method; the success and failure paths
            // are handled by the listeners.
            dialog.dismiss()
        }
    }

    override fun onClick(view: View?) {
        // Translate button: needs non-blank trimmed input and a network connection, otherwise a
        // snackbar is shown and nothing else happens.
        if (view!!.id == 2131231341) {
            if (sourcetext.text.toString().trim()
                    .isNotEmpty()
            ) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    progressBar.visibility = View.VISIBLE
                    val textToTranslate = sourcetext.text.toString().trim()
                    // Translation runs on a plain new thread so the network call stays off the UI
                    // thread; a second tap starts a second thread without waiting for the first.
                    Thread(
                        TranslateTask(
                            textToTranslate,
                            10,
                            this
                        )
                    ).start()
                    // The ad counter advances only when a translation actually started, not on the
                    // empty-input or offline snackbars.
                    maybeShowInterstitialAd()
                } else {
                    Snackbar.make(
                        view,
                        getString(2131820601),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            } else {
                Snackbar.make(
                    view,
                    getString(2131820632),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        } else if (view.id == 2131230856) {
            sourcetext.setText("")
            targettext.text = ""
            maybeShowInterstitialAd()
        } else if (view.id == 2131230865) {
            // Speak card: the engine is shut down and replaced; whatever happens once the new
            // engine is ready is left to TtsInitListener.
            tts.shutdown()
            tts = TextToSpeech(this, TtsInitListener(this, 1))
        } else if (view.id == 2131230858) {
            // Copy card: an empty result gives a snackbar instead of putting an empty clip on the
            // clipboard, but the ad counter still advances either way.
            if (targettext.text.toString().isNotEmpty()) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "key",
                    targettext.getText().toString()
                )
                clipboard.setPrimaryClip(clip)
                Snackbar.make(
                    view,
                    getString(2131820852),
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                Snackbar.make(view, resources.getString(2131820777), Snackbar.LENGTH_SHORT).show()
            }
            maybeShowInterstitialAd()
        } else if (view.id == 2131230862) {
            // Share card: sends the current result text as plain text through the system chooser,
            // even when that text is empty.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(2131820841))
            intent.putExtra(Intent.EXTRA_TEXT, targettext.text.toString())
            startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(2131820580)
                )
            )
            maybeShowInterstitialAd()
        } else if (view.id == 2131231281) {
            val animation2 = AnimationUtils.loadAnimation(
                this,
                2130772012
            )
            swap.startAnimation(animation2)

            // Each pair is swapped by concatenating both values and splitting them again
            TranslationState.sourceLanguage = (TranslationState.sourceLanguage + TranslationState.targetLanguage)
            // Worked example: source "Hungarian" and target "Tatar" join to "HungarianTatar" (14
            // chars); the target becomes the first 14 - 5 = 9 chars, "Hungarian", and the source
            // becomes everything after those 9, "Tatar".
            TranslationState.targetLanguage = TranslationState.sourceLanguage.substring(0, TranslationState.sourceLanguage.length - TranslationState.targetLanguage.length)
            TranslationState.sourceLanguage = TranslationState.sourceLanguage.substring(TranslationState.targetLanguage.length)
            sourcelanguage.setText(TranslationState.sourceLanguage)
            targetlanguage.setText(TranslationState.targetLanguage)

            TranslationState.sourceCode = (TranslationState.sourceCode + TranslationState.targetCode)
            TranslationState.targetCode = TranslationState.sourceCode.substring(0, TranslationState.sourceCode.length - TranslationState.targetCode.length)
            TranslationState.sourceCode = TranslationState.sourceCode.substring(TranslationState.targetCode.length)

            TranslationState.speechLanguage = (TranslationState.speechLanguage + TranslationState.ttsLanguage)
            TranslationState.ttsLanguage = TranslationState.speechLanguage.substring(0, TranslationState.speechLanguage.length - TranslationState.ttsLanguage.length)
            TranslationState.speechLanguage = TranslationState.speechLanguage.substring(TranslationState.ttsLanguage.length)

            tts.shutdown()
            // Rebuilt with the swapped ttsLanguage so later speech uses the new target locale.
            tts = TextToSpeech(
                this,
                TtsLanguageCheck(this, Locale(TranslationState.ttsLanguage), 1)
            )

            // After a swap, existing input is translated again in the new direction under the same
            // blank-text and network checks as the translate button.
            if (sourcetext.text.toString().trim().isNotEmpty()) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    progressBar.visibility = View.VISIBLE
                    val textToTranslate = sourcetext.text.toString().trim()
                    Thread(
                        TranslateTask(
                            textToTranslate,
                            10,
                            this
                        )
                    ).start()
                } else {
                    Snackbar.make(
                        view,
                        getString(2131820601),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            } else {
                Snackbar.make(
                    view,
                    getString(2131820632),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            // Unlike the translate button, the swap advances the ad counter whether or not a
            // translation started.
            maybeShowInterstitialAd()
        } else if (view.id == 2131230863) {
            // Image card: the old input is cleared before picking, and AppConfig.status is set to
            // "not_come", the counterpart of the "come" set in onCreate.
            sourcetext.setText("")
            AppConfig.status = "not_come"

            // Android 13 and above use the registered GetContent launcher with an image MIME
            // filter; older versions fall back to the G1.a_2 picker, whose result goes to
            // ImageUriCallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val pickVisualMediaRequest =
                    "image/*"
                pickImageLauncher.launch(pickVisualMediaRequest)
            } else {
                val picker = G1.a_2(this).apply {
                    c = true
                    a = H1.a_2.GALLERY
                    d = 720
                    e = 1080
                    f = 1024 * 1024L
                }
                picker.b(ImageUriCallback(this, 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427357)

        toolbar = findViewById(2131231326)
        toolbar.setTitle(resources.getString(2131820662))
        setSupportActionBar(toolbar)

        // The up arrow this enables is handled in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.also { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        // Set before any picker runs; the image card later sets it to "not_come".
        AppConfig.status = "come"
        adtopviewcontainer = findViewById(2131230804)
        adContainerView = findViewById(2131230805)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mInAppMessaging = FirebaseInAppMessaging.getInstance()
        mInAppMessaging.setAutomaticDataCollectionEnabled(true)
        mInAppMessaging.setMessagesSuppressed(false)

        // A tag of exactly "come" shows the container and defers banner setup with post until the
        // container has been laid out; any other value hides it and only creates an f_2 with the
        // unit id set.
        if (remoteConfig.getString("app_topbanner_tag") == "come") {
            adtopviewcontainer.visibility = View.VISIBLE
            adtopviewcontainer.post(ImageAdBannerSetup(this, 0))
        } else {
            topAdView = f_2(this).apply {
                setAdUnitId(resources.getString(2131820576))
            }
            adtopviewcontainer.visibility = View.GONE
        }

        if (remoteConfig.getString("app_bottombanner_tag") == "come") {
            adContainerView.visibility = View.VISIBLE
            adContainerView.post(
                ImageAdBannerSetup(
                    this,
                    1
                )
            )
        } else {
            bottomAdView = f_2(this).apply {
                setAdUnitId(resources.getString(2131820576))
            }
            adContainerView.visibility = View.GONE
        }

        // An interstitial load starts at creation using a different unit-id string from the one
        // maybeShowInterstitialAd requests, and reports to InterstitialLoadCallback with mode 0
        // instead of 1.
        InterstitialAd.load(
            this,
            resources.getString(2131820577),
            d_2(r0_2(22)),
            InterstitialLoadCallback(this, 0)
        )

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        historyDatabase = HistoryDatabase(this)

        // Every view must be found here before any listener or text call below, since the lateinit
        // fields throw if read before assignment.
        progressBar = findViewById(2131231184)
        sourcetext = findViewById(2131231248)
        cardsourceimage = findViewById(2131230863)
        cardtargetspeak = findViewById(2131230865)
        cardcopy = findViewById(2131230858)
        cardclear = findViewById(2131230856)
        cardshare = findViewById(2131230862)

        cardsourceimage.setOnClickListener(this)
        cardtargetspeak.setOnClickListener(this)
        cardcopy.setOnClickListener(this)
        cardclear.setOnClickListener(this)
        cardshare.setOnClickListener(this)

        targettext = findViewById(2131231298)
        sourcelanguage = findViewById(2131231247)
        targetlanguage = findViewById(2131231297)
        swap = findViewById(2131231281)

        // The translate button is found by the same id that onClick tests, which is how its taps
        // reach the translate branch.
        val btnTranslate =
            findViewById<Button>(2131231341)

        swap.setOnClickListener(this)

        btnTranslate.setOnClickListener(this)

        findViewById<Button>(2131231341).setOnClickListener(this)
        swap.setOnClickListener(this)

        // The screen starts with empty input and output, and the language labels show whatever
        // pair TranslationState currently holds, including one swapped on an earlier visit.
        sourcetext.setText("")
        targettext.text = ""
        // Lets long translations scroll inside the result view.
        targettext.movementMethod =
            ScrollingMovementMethod()
        sourcelanguage.setText(TranslationState.sourceLanguage)
        targetlanguage.setText(TranslationState.targetLanguage)

        // Created last, with the current ttsLanguage locale; TtsLanguageCheck receives that locale
        // to check against the new engine.
        tts = TextToSpeech(
            this,
            TtsLanguageCheck(this, Locale(TranslationState.ttsLanguage), 1)
        )
    }

    /**
     * Returning true makes the inflated menu visible in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131558402, menu)
        return true
    }

    /**
     * Ad views are released first, then any speech in progress is stopped before the engine is
     * shut down.
     */
    override fun onDestroy() {
        topAdView?.a()
        bottomAdView?.a()
        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()
        super.onDestroy()
    }

    /**
     * Both items open their target with FLAG_ACTIVITY_CLEAR_TOP, so an existing copy of that
     * activity already in the task is brought forward and the activities above it are finished,
     * and both advance the ad counter. The super result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2131230784) {
            val intent = Intent(this, TextHistoryListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            maybeShowInterstitialAd()
        } else if (item.itemId == android.R.id.home) {
            val intent2 = Intent(this, MainActivity::class.java)
            intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent2)
            maybeShowInterstitialAd()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Pause and resume call matching methods on whichever banner views exist; a null view is
        // skipped by the safe call.
        topAdView?.c()
        bottomAdView?.c()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        topAdView?.d()
        bottomAdView?.d()
    }

    /**
     * The engine is released whenever the screen stops; the speak and swap actions build a fresh
     * engine when they run.
     */
    override fun onStop() {
        super.onStop()
        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()
    }

    companion object {
        const val initialState = 0
    }
}
