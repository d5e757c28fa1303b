package all.language.translator.hub.hungariantotatartranslator

import A5.r0_2
import Q2.d0_2
import Y1.d_2
import Y1.f_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.M_2
import androidx.lifecycle.P_2
import app.translate.ui.AdBannerSetup2
import callbacks.ActivityHandler
import app.translate.ui.ImagePickCallback
import callbacks.ImageUriCallback
import callbacks.InterstitialDismissCallback
import callbacks.InterstitialLoadCallback
import callbacks.SuccessListenerAdapter
import app.translate.ui.TtsInitListener
import app.translate.ui.TtsLanguageCheck
import com.google.firebase.analytics.FirebaseAnalytics
import common.AppConfig
import common.NetworkUtils
import common.SettingsProvider
import common.TranslationState
import i.i_2
import i.k_2
import j2.a_2
import java.io.IOException
import java.util.Locale
import m4.p_2
import tasks.TranslateRunnable

class ImageTranslateActivity : k_2(), View.OnClickListener {
    lateinit var adContainerView: FrameLayout
    var topAdView: f_2? = null
    var bottomAdView: f_2? = null
    var interstitialAd: a_2? = null
    var pendingInterstitialAd: a_2? = null
    lateinit var translationHelper: P_2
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
    lateinit var dialog: i_2
    lateinit var toolbar: Toolbar
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var mInAppMessaging: p_2
    lateinit var adtopviewcontainer: FrameLayout
    val remoteConfig = SettingsProvider.getRemoteConfig()

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    val pickImageLauncher = registerForActivityResult(
        androidx.fragment.app.P_2(1),
        ImagePickCallback(
            this,
            0
        )
    )

    val backPressedCallback = M_2(this, 2)
    val pickDocumentLauncher = registerForActivityResult(
        androidx.fragment.app.P_2(3),
        ImagePickCallback(
            this,
            1
        )
    )

    /**
     * Field initializers run on the thread constructing the activity, the main thread, whose
     * looper is non-null here.
     */
    val handler = ActivityHandler(this, Looper.myLooper()!!, 1)

    fun maybeShowInterstitialAd() {
        // Thresholds match only on exact equality and are checked in this order. If two remote
        // keys share a value, the earlier branch wins, and a counter that steps past a threshold
        // never triggers it.
        if (TranslationState.actionCount == remoteConfig.d("ads_count").toInt()) {
            // Reaching ads_count sets the counter to count_reset instead of incrementing it, so
            // the cycle restarts from that value.
            TranslationState.actionCount = remoteConfig.d("count_reset").toInt()
            if (interstitialAd != null) {
                interstitialAd?.b(InterstitialDismissCallback(this, 0))
                interstitialAd?.c(this)
            } else {
                val adRequest = d_2(r0_2(22))
                a_2.a(
                    this,
                    resources.getString(2131820578),
                    adRequest,
                    InterstitialLoadCallback(this, 1)
                )
            }
        } else if (TranslationState.actionCount == remoteConfig.d("load_ads_count").toInt()) {
            // At load_ads_count an interstitial is requested ahead of the ads_count threshold;
            // nothing is shown in this branch.
            TranslationState.actionCount += remoteConfig.d("count_increment").toInt()
            val adRequest = d_2(r0_2(22))
            a_2.a(
                this,
                resources.getString(2131820578),
                adRequest,
                InterstitialLoadCallback(this, 1)
            )
        } else if (TranslationState.actionCount == remoteConfig.d("in_app_ads_count").toInt()) {
            TranslationState.actionCount += remoteConfig.d("count_increment").toInt()
            // mFirebaseAnalytics.a is called only when the remote "inapp_ads" value is exactly
            // "on"; the counter advances either way.
            if (y6.k_2.d(remoteConfig.e("inapp_ads"), "on")) {
                val params = Bundle()
                mFirebaseAnalytics.a(params)
            }
        } else {
            TranslationState.actionCount += remoteConfig.d("count_increment").toInt()
        }
    }

    fun translateImage(uri: Uri?) {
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

        val alertDialogBuilder = N3.d_2(this).apply {
            val alertParams = w as i.f_2
            alertParams.n = true
            alertParams.t = dialogViewLayout
        }

        // dialog is first assigned here. It is lateinit, so reading it before an image is
        // processed throws.
        dialog = alertDialogBuilder.e()
        if (dialog.window != null) {
            val layoutParams = WindowManager.LayoutParams().apply {
                // Copying the current attributes keeps every other window setting and changes only
                // the size, which wraps the progress row.
                copyFrom(dialog.window?.attributes)
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            dialog.window?.attributes = layoutParams
        }
        dialog.show()

        try {
            // uri must be non-null. Only IOException is caught, and in that case no recognition
            // listeners get attached, so the dialog is dismissed here.
            val inputImage = p5.a_2.a(this, uri!!)
            val recognition = d0_2.a(t5.a_2.c).d(inputImage)
            val callback = ImageUriCallback(this, 1)

            recognition.e(Y2.i_2.a, SuccessListenerAdapter(callback, 2))

            recognition.c(ImagePickCallback(this, 2))
        } catch (e: IOException) {
            e.printStackTrace()
            dialog.dismiss()
        }
    }

    override fun onClick(view: View?) {
        if (view!!.id == 2131231341) {
            // Input that is blank after trimming is rejected before the network check. The ad
            // counter advances only when a translation thread is actually started.
            if (sourcetext.text.toString().trim()
                    .isNotEmpty()
            ) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    progressBar.visibility = View.VISIBLE
                    val textToTranslate = sourcetext.text.toString().trim()
                    Thread(
                        TranslateRunnable(
                            textToTranslate,
                            10,
                            this
                        )
                    ).start()
                    maybeShowInterstitialAd()
                } else {
                    z3.i_2.f(
                        view,
                        getString(2131820601)
                    ).g()
                }
            } else {
                z3.i_2.f(
                    view,
                    getString(2131820632)
                ).g()
            }
        } else if (view.id == 2131230856) {
            sourcetext.setText("")
            targettext.text = ""
            maybeShowInterstitialAd()
        } else if (view.id == 2131230865) {
            tts = TextToSpeech(this, TtsInitListener(this, 1))
        } else if (view.id == 2131230858) {
            if (targettext.text.toString().isNotEmpty()) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "key",
                    targettext.getText().toString()
                )
                clipboard.setPrimaryClip(clip)
                z3.i_2.f(
                    view,
                    getString(2131820852)
                ).g()
            } else {
                z3.i_2.f(view, resources.getString(2131820777)).g()
            }
            // The counter advances whether or not anything was copied.
            maybeShowInterstitialAd()
        } else if (view.id == 2131230862) {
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
            // With source "Hungarian" (9 chars) and target "Tatar" (5), the joined string is
            // "HungarianTatar" (14). Target takes its first 14 - 5 = 9 chars, "Hungarian", and
            // source then drops those 9, leaving "Tatar". This holds for any lengths, empty
            // included.
            TranslationState.targetLanguage = TranslationState.sourceLanguage.substring(0, TranslationState.sourceLanguage.length - TranslationState.targetLanguage.length)
            TranslationState.sourceLanguage = TranslationState.sourceLanguage.substring(TranslationState.targetLanguage.length)
            sourcelanguage.setText(TranslationState.sourceLanguage)
            targetlanguage.setText(TranslationState.targetLanguage)

            TranslationState.sourceCode = (TranslationState.sourceCode + TranslationState.targetCode)
            TranslationState.targetCode = TranslationState.sourceCode.substring(0, TranslationState.sourceCode.length - TranslationState.targetCode.length)
            TranslationState.sourceCode = TranslationState.sourceCode.substring(TranslationState.targetCode.length)

            TranslationState.sourceLocale = (TranslationState.sourceLocale + TranslationState.targetLocale)
            TranslationState.targetLocale = TranslationState.sourceLocale.substring(0, TranslationState.sourceLocale.length - TranslationState.targetLocale.length)
            TranslationState.sourceLocale = TranslationState.sourceLocale.substring(TranslationState.targetLocale.length)

            // A new TextToSpeech is built with the swapped target locale, so speech follows the
            // new direction.
            tts = TextToSpeech(
                this,
                TtsLanguageCheck(this, Locale(TranslationState.targetLocale), 1)
            )

            // After a swap, existing source text is translated again in the new direction, and the
            // counter advances whatever the outcome.
            if (sourcetext.text.toString().isNotEmpty()) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    progressBar.visibility = View.VISIBLE
                    val textToTranslate = sourcetext.text.toString().trim()
                    Thread(
                        TranslateRunnable(
                            textToTranslate,
                            10,
                            this
                        )
                    ).start()
                } else {
                    z3.i_2.f(
                        view,
                        getString(2131820601)
                    ).g()
                }
            } else {
                z3.i_2.f(
                    view,
                    getString(2131820632)
                ).g()
            }
            maybeShowInterstitialAd()
        } else if (view.id == 2131230863) {
            sourcetext.setText("")
            // status is "come" from onCreate and is set to "not_come" here before an image is
            // picked.
            AppConfig.status = "not_come"

            // Android 13 (API 33) and later use the system photo picker through pickImageLauncher;
            // older versions use G1.a_2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val pickVisualMediaRequest =
                    f.k_2().apply { a = g.d_2.a }
                pickImageLauncher.a(pickVisualMediaRequest)
            } else {
                val picker = G1.a_2(this).apply {
                    c = true
                    a = H1.a_2.GALLERY
                    d = 720
                    e = 1080
                    // 1024 * 1024L = 1,048,576.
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

        supportActionBar?.also { actionBar ->
            actionBar.m(true)
            actionBar.n()
        }

        AppConfig.status = "come"
        adtopviewcontainer = findViewById(2131230804)
        adContainerView = findViewById(2131230805)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mInAppMessaging = p_2.a()
        mInAppMessaging.b()
        mInAppMessaging.d = false

        // Banner setup is posted so it runs after the container is attached and laid out. When the
        // tag is not "come", the container is hidden, yet an f_2 is still created and receives the
        // pause, resume and destroy calls below.
        if (y6.k_2.d(remoteConfig.e("app_topbanner_tag"), "come")) {
            adtopviewcontainer.visibility = View.VISIBLE
            adtopviewcontainer.post(AdBannerSetup2(this, 0))
        } else {
            topAdView = f_2(this).apply {
                setAdUnitId(resources.getString(2131820576))
            }
            adtopviewcontainer.visibility = View.GONE
        }

        if (y6.k_2.d(remoteConfig.e("app_bottombanner_tag"), "come")) {
            adContainerView.visibility = View.VISIBLE
            adContainerView.post(
                AdBannerSetup2(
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

        // The startup interstitial uses string 2131820577, while later loads in
        // maybeShowInterstitialAd use 2131820578.
        a_2.a(
            this,
            resources.getString(2131820577),
            d_2(r0_2(22)),
            InterstitialLoadCallback(this, 0)
        )

        onBackPressedDispatcher.a(this, backPressedCallback)

        translationHelper = P_2(this as Context)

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

        val btnTranslate =
            findViewById<Button>(2131231341)

        swap.setOnClickListener(this)

        btnTranslate.setOnClickListener(this)

        findViewById<Button>(2131231341).setOnClickListener(this)
        swap.setOnClickListener(this)

        // Both texts start empty. The language labels are read from TranslationState, so a swap
        // made earlier in the process carries over.
        sourcetext.setText("")
        targettext.text = ""
        targettext.movementMethod =
            ScrollingMovementMethod()
        // Labels must be set from the same TranslationState fields the swap rewrites, or the shown
        // direction and the translated direction diverge.
        sourcelanguage.setText(TranslationState.sourceLanguage)
        targetlanguage.setText(TranslationState.targetLanguage)

        // The initial engine checks TranslationState.targetLocale, matching the language that
        // results are produced in.
        tts = TextToSpeech(
            this,
            TtsLanguageCheck(this, Locale(TranslationState.targetLocale), 1)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131558402, menu)
        return true
    }

    override fun onDestroy() {
        // Safe calls skip banner fields that onCreate left null.
        topAdView?.a()
        bottomAdView?.a()
        // tts is assigned in onCreate, so it is initialized by the time onStop or onDestroy run.
        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()
        super.onDestroy()
    }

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
        return onContextItemSelected(item)
    }

    override fun onPause() {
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
        if (tts.isSpeaking) {
            tts.stop()
        }
        tts.shutdown()
    }

    companion object {
        const val initialState = 0
    }
}
