/*
 * Shows one saved translation pair from the shared TranslationState, with buttons to speak, copy
 * or share the text, and AdMob banners and an interstitial driven by Firebase Remote Config
 * values. onCreate reads the language names, codes and texts from TranslationState, wires the five
 * cards to onClick and creates one TextToSpeech engine per language. Copying, sharing, the toolbar
 * home button and back presses all end in showAdIfDue, which advances the shared
 * TranslationState.adCounter and decides whether to preload or show an interstitial. The lifecycle
 * methods pause, resume and release the banners and speech engines that onCreate set up.
 */
package all.language.translator.hub.hungariantotatartranslator

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import app.translate.ui.HistoryBannerLoader
import app.translate.ui.HistoryTtsInitListener
import app.translate.ui.HistoryTtsVisibilityListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.AppConfig
import common.SettingsProvider
import common.TranslationState
import java.util.Locale

class TextHistoryActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var toolbar: Toolbar
    lateinit var sourceText: TextView
    /**
     * Created in onCreate only when the "app_bottombanner_tag" remote value is not "come"; stays
     * null otherwise, so every use goes through a null-safe call.
     */
    @JvmField
    var bottomAdView: AdView? = null
    lateinit var topAdContainer: FrameLayout
    /**
     * Created in onCreate only when the "app_topbanner_tag" remote value is not "come"; null
     * otherwise.
     */
    @JvmField
    var topAdView: AdView? = null
    lateinit var bottomAdContainer: FrameLayout
    lateinit var targetText: TextView
    lateinit var sourceSpeech: TextToSpeech
    lateinit var targetSpeech: TextToSpeech
    lateinit var sourceSpeakCard: CardView
    lateinit var targetSpeakCard: CardView
    lateinit var sourceCopyCard: CardView
    lateinit var targetCopyCard: CardView
    lateinit var shareCard: CardView
    /**
     * Taken once when the activity object is built, so every remote key read below comes from this
     * one instance.
     */
    @JvmField
    val remoteConfig: FirebaseRemoteConfig = SettingsProvider.getRemoteConfig()

    /**
     * Holds a loaded interstitial between showAdIfDue calls; set by the load callbacks and cleared
     * on failure or after the ad is dismissed.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    // Handles back presses by returning to the history list
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // CLEAR_TOP returns to an existing list screen if one is on the back stack rather than
            // stacking a new one; the ad check and finish follow so this screen leaves the stack.
            startActivity(Intent(this@TextHistoryActivity, TextHistoryListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            showAdIfDue()
            finish()
        }
    }

    /**
     * Drives interstitials from the shared counter and four remote thresholds, checked in this
     * order: "ads_count", then "load_ads_count", then "in_app_ads_count". Example with ads_count
     * 5, load_ads_count 3, count_increment 1, count_reset 0: a call at 3 preloads an ad and moves
     * the counter to 4, a call at 4 just adds 1, and a call at 5 resets the counter to 0 and shows
     * the preloaded ad. Because ads_count is tested first, a load threshold equal to it never
     * preloads.
     */
    fun showAdIfDue() {
        if (TranslationState.adCounter == remoteConfig.getLong("ads_count").toInt()) {
            // The counter is reset before the show attempt, so the cycle restarts even when no ad
            // is ready yet.
            TranslationState.adCounter = remoteConfig.getLong("count_reset").toInt()
            if (interstitialAd !== null) {
                // The callback is attached before show so that dismissing the ad clears the used
                // one and starts loading a fresh one for the next cycle.
                interstitialAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            // Load a new ad for future use
                            AdRequest.Builder().build().let {
                                InterstitialAd.load(this@TextHistoryActivity,
                                    resources.getString(R.string.adMob_interstitial_ad_unit_id),
                                    it,
                                    object : InterstitialAdLoadCallback() {
                                        override fun onAdLoaded(ad: InterstitialAd) {
                                            interstitialAd = ad
                                        }

                                        override fun onAdFailedToLoad(adError: LoadAdError) {
                                            interstitialAd = null
                                        }
                                    })
                            }
                        }
                    }
                interstitialAd?.show(this)
            } else {
                // No ad was ready at the show threshold, so one is requested here; it is only
                // shown at the next time the counter reaches "ads_count".
                AdRequest.Builder().build().let {
                    InterstitialAd.load(this@TextHistoryActivity,
                        resources.getString(R.string.adMob_interstitial_ad_unit_id),
                        it,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                interstitialAd = ad
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                interstitialAd = null
                            }
                        })
                }
            }
        } else {
            if (TranslationState.adCounter == remoteConfig.getLong("load_ads_count").toInt()) {
                // Preload point: the counter still advances so the next calls move toward the show
                // threshold.
                TranslationState.adCounter += remoteConfig.getLong("count_increment").toInt()
                AdRequest.Builder().build().let {
                    InterstitialAd.load(this@TextHistoryActivity,
                        resources.getString(R.string.adMob_interstitial_ad_unit_id),
                        it,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                interstitialAd = ad
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                interstitialAd = null
                            }
                        })
                }
            } else {
                if (TranslationState.adCounter == remoteConfig.getLong("in_app_ads_count").toInt()) {
                    TranslationState.adCounter += remoteConfig.getLong("count_increment").toInt()
                    if (remoteConfig.getString("inapp_ads") == "on")
                        // Uses the lateinit analytics field, so this path needs onCreate to have
                        // run first; it runs only when the remote "inapp_ads" value is exactly
                        // "on".
                        analytics.setDefaultEventParameters(Bundle())
                } else
                    TranslationState.adCounter += remoteConfig.getLong("count_increment").toInt()
            }
        }

    }

    lateinit var analytics: FirebaseAnalytics
    lateinit var inAppMessaging: FirebaseInAppMessaging
    /**
     * Dispatches by the clicked card's id; a null view would throw at the first line, so callers
     * must pass the clicked view. Only the copy and share branches feed the ad counter, not the
     * speak branches.
     */
    override fun onClick(v: View?) {
        // ======================================= Source Language Speech =======================
        if (v!!.id == R.id.layout_speak1) {
            // The previous engine is shut down before a new one replaces it, so each tap holds
            // only one engine per language; the new engine gets the clicked view and the flag 1.
            sourceSpeech.shutdown()
            sourceSpeech = TextToSpeech(this, HistoryTtsInitListener(this, v, 1))
            // ============================= Target Language Speech ===========================
        } else if (v.id == R.id.layout_speak2) {
            targetSpeech.shutdown()
            targetSpeech = TextToSpeech(this, HistoryTtsInitListener(this, v, 0))

            // ===================================== Source Copy ===========================
        } else if (v.id == R.id.layout_copy1) {
            // An empty source text puts nothing on the clipboard and shows the no_copy message,
            // but the tap still counts toward the ad counter below.
            if (sourceText.text.toString().isNotEmpty()) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label "key" is only the clipboard description; the copied content is
                // the full source text.
                val clipData = ClipData.newPlainText("key", sourceText.text.toString())
                clipboard.setPrimaryClip(clipData)
                val snackbar = Snackbar.make(v, getString(R.string.text_copied), Snackbar.LENGTH_SHORT)
                snackbar.show()
            } else {
                val snackbar = Snackbar.make(v, resources.getString(R.string.no_copy), Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
            showAdIfDue()

            // ========================================= Target Copy ========================
        } else if (v.id == R.id.layout_copy2) {
            // Same flow as the source copy, applied to the translated text.
            if (targetText.text.toString().isNotEmpty()) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("key", targetText.text.toString())
                clipboard.setPrimaryClip(clipData)
                val snackbar = Snackbar.make(v, getString(R.string.text_copied), Snackbar.LENGTH_SHORT)
                snackbar.show()
            } else {
                val snackbar = Snackbar.make(v, resources.getString(R.string.no_copy), Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
            showAdIfDue()

            // ====================================== Share Card =============================
        } else if (v.id == R.id.layout_share) {
            // Shares only the translated text, even when it is empty; the chooser lets the user
            // pick the receiving app.
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_via))
            share.putExtra(Intent.EXTRA_TEXT, targetText.text.toString())
            startActivity(Intent.createChooser(share, resources.getString(R.string.share_link)))
            showAdIfDue()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_history)

        toolbar = findViewById(R.id.toolbar_view)
        // The title joins both language names with an arrow, for example "Hungarian ---> Tatar "
        // followed by the translations1 string.
        toolbar.title = "${TranslationState.sourceLanguageName} ---> ${TranslationState.targetLanguageName} ${getString(R.string.translations1)}"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        AppConfig.status = "come"
        // ========================================= In App Messaging ==================================
        analytics = FirebaseAnalytics.getInstance(this)
        inAppMessaging = FirebaseInAppMessaging.getInstance()
        // Enables data collection and lifts message suppression so Firebase in-app messages can be
        // shown on this screen.
        inAppMessaging.setAutomaticDataCollectionEnabled(true)
        inAppMessaging.setMessagesSuppressed(false)

        // ======================================= AdMob Banner Ads =============================


        topAdContainer = findViewById(R.id.top_ad_container)
        bottomAdContainer = findViewById(R.id.bottom_ad_container)

        // When the remote tag is "come" the container is shown and HistoryBannerLoader with index
        // 0 is posted to run after layout; any other value hides the container and only creates
        // the top AdView with the banner unit id.
        if (remoteConfig.getString("app_topbanner_tag") == "come") {
            topAdContainer.visibility = View.VISIBLE
            topAdContainer.post(HistoryBannerLoader(this, 0))
        } else {
            topAdView = AdView(this)
            topAdView?.setAdUnitId(resources.getString(R.string.adMob_banner_ad_unit_id))
            topAdContainer.visibility = View.GONE
        }

        // Same rule for the bottom banner, keyed on "app_bottombanner_tag" and using index 1.
        if (remoteConfig.getString("app_bottombanner_tag") == "come") {
            bottomAdContainer.visibility = View.VISIBLE
            bottomAdContainer.post(HistoryBannerLoader(this, 1))
        } else {
            bottomAdView = AdView(this)
            bottomAdView?.setAdUnitId(resources.getString(R.string.adMob_banner_ad_unit_id))
            bottomAdContainer.visibility = View.GONE
        }

        // ==================================== Back Press Handling ===============================
        onBackPressedDispatcher.addCallback(this, backPressCallback)


        sourceText = findViewById(R.id.txt_source_lang)
        targetText = findViewById(R.id.txt_target_lang)
        sourceSpeakCard = findViewById(R.id.layout_speak1)
        targetSpeakCard = findViewById(R.id.layout_speak2)
        targetCopyCard = findViewById(R.id.layout_copy2)
        shareCard = findViewById(R.id.layout_share)
        sourceCopyCard = findViewById(R.id.layout_copy1)

        // Both texts come from TranslationState, which must already hold the selected history
        // entry before this screen starts.
        sourceText.text = TranslationState.sourceText
        targetText.text = TranslationState.targetText

        // ScrollingMovementMethod lets long texts scroll inside their TextViews.
        sourceText.movementMethod = ScrollingMovementMethod()
        targetText.movementMethod = ScrollingMovementMethod()

        sourceSpeakCard.setOnClickListener(this)
        targetSpeakCard.setOnClickListener(this)
        sourceCopyCard.setOnClickListener(this)
        targetCopyCard.setOnClickListener(this)
        shareCard.setOnClickListener(this)

        // ====================================== Setting Source Language Text To Speech =========
        val source = Locale(TranslationState.sourceLanguageCode)
        // Locales are built from the stored language codes alone, with no country part.
        val target = Locale(TranslationState.targetLanguageCode)

        // Both engines are created up front with HistoryTtsVisibilityListener; the source engine
        // gets flag 0 and the target engine flag 1.
        sourceSpeech = TextToSpeech(this, HistoryTtsVisibilityListener(this, source, 0))
        // ================================== Setting Target Language Text To Speech ==============
        targetSpeech = TextToSpeech(this, HistoryTtsVisibilityListener(this, target, 1))
    }

    private fun loadTopBanner() {
        // Returns without loading when no top AdView exists.
        val adView = topAdView ?: return
        // The container width is read at call time; if layout has not happened yet it is 0, which
        // getBannerAdSize replaces with the screen width.
        val adSize = getBannerAdSize(this@TextHistoryActivity, topAdContainer.width)
        adView.setAdSize(adSize)
        // Clearing the container first keeps a single banner in it when this runs more than once.
        topAdContainer.removeAllViews()
        topAdContainer.addView(adView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        adView.loadAd(
            AdRequest.Builder().build()
        )
    }

    private fun loadBottomBanner() {
        val adView = bottomAdView ?: return
        val adSize = getBannerAdSize(this@TextHistoryActivity, bottomAdContainer.width)
        adView.setAdSize(adSize)
        bottomAdContainer.removeAllViews()
        bottomAdContainer.addView(adView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        adView.loadAd(
            AdRequest.Builder().build()
        )
    }

    /**
     * Turns a pixel width into density-independent units for an adaptive anchored banner. Example:
     * a container 1080 pixels wide at density 2.75 gives 392 dp, because the division result is
     * truncated by toInt.
     */
    private fun getBannerAdSize(activity: Activity, width: Int): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Stops any speech in progress and shuts both engines down whenever the screen is no longer
     * visible.
     */
    override fun onStop() {
        super.onStop()
        // Releasing the Source Text To Speech ================================
        if (sourceSpeech.isSpeaking) {
            sourceSpeech.stop()
        }
        sourceSpeech.shutdown()
        // Releasing the Target Text To Speech ================================
        if (targetSpeech.isSpeaking) {
            targetSpeech.stop()
        }
        targetSpeech.shutdown()
    }

    /**
     * Banners are destroyed and both speech engines are released before super.onDestroy.
     */
    override fun onDestroy() {
        bottomAdView?.destroy()
        topAdView?.destroy()
        // Releasing the Source Text To Speech ================================
        if (sourceSpeech.isSpeaking) {
            sourceSpeech.stop()
        }
        sourceSpeech.shutdown()
        // Releasing the Target Text To Speech ================================
        if (targetSpeech.isSpeaking) {
            targetSpeech.stop()
        }
        targetSpeech.shutdown()
        super.onDestroy()
    }

    override fun onPause() {
        // Banners are paused before super.onPause and resumed after super.onResume.
        topAdView?.pause()
        bottomAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        topAdView?.resume()
        bottomAdView?.resume()
    }

    /**
     * The toolbar home arrow returns to the list screen like a back press but does not call
     * finish, and the result still comes from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val intent = Intent(this, TextHistoryListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                showAdIfDue()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
