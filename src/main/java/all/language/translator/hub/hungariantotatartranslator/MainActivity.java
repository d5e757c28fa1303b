/*
 * Serves as the app's home screen, where each feature card opens its own translation activity and
 * every such navigation goes through a counter that decides when to load or show a full-screen
 * interstitial. On creation it builds the consent client singleton, starts the ad setup through
 * it, wires Firebase analytics and in-app messaging, and sets up the top and bottom banners
 * according to remote-config tags. It also schedules two rating prompts and an app-update check.
 * State is shared across the lifecycle: consentManager is read when the options menu is built,
 * appUpdater is read in onStop and onDestroy, and the banner views are paused, resumed and
 * destroyed only when they are non-null.
 */
package all.language.translator.hub.hungariantotatartranslator;

import com.google.android.play.core.appupdate.AppUpdateManager;

import consent.ConsentComponent;
import consent.ConsentInfoProvider;
import com.google.android.ump.ConsentInformation;

import androidx.appcompat.app.AlertDialog;

import common.AppConfig;
import common.SettingsProvider;
import common.TranslationState;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdLoader;
import ads.AdRequest;
import ads.AdViewHandle;
import ads.BannerAdView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import helpers.ComponentHolder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.BackPressCallback;

import app.translate.ui.ActivityFieldBinder;
import callbacks.ActivityListener;
import callbacks.AppUpdateCallback;
import app.translate.ui.BannerEventListener;
import app.translate.ui.BannerLoader;
import callbacks.DialogClickListener;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import app.translate.ui.NoOpBooleanHandler;
import app.translate.ui.ResultCallbackForwarder;
import app.translate.ui.TranslationClient;

import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.V8;
import com.google.android.gms.internal.ads.f7_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.wd;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import adclient.AdFlags;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderBuilderTask;
import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.FallbackAdLoader;
import adclient.FallbackAdLoaderStub;
import adclient.RequestBuilder;
import adclient.RequestData;
import adclient.RequestParcels;

import androidx.appcompat.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import intrinsics.IntrinsicsKt;

import nativead.NativeAdLoadedHandler;

import rating.RatingDialog;

import ratingstore.StoreConfig;

import kotlin.jvm.internal.Intrinsics;

import updatelisteners.UpdateFailureListener;

/**
 * Every click on the cards registered in onCreate arrives through onClick, because the activity
 * itself is the listener.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Remote config is fetched once, when the activity is constructed, and every threshold and
     * banner tag in this class is read from this instance.
     */
    public final FirebaseRemoteConfig remoteConfig = SettingsProvider.getRemoteConfig();
    public Toolbar toolbar;

    public FrameLayout adViewContainer;
    public FrameLayout adTopViewContainer;
    public BannerAdView topAdView;
    public BannerAdView bottomAdView;

    public FirebaseInAppMessaging mInAppMessaging;
    public FirebaseAnalytics mFirebaseAnalytics;

    public ComponentHolder appUpdater;
    public TranslationClient consentManager;

    public InterstitialAd interstitialAd;
    public final AtomicBoolean isShowingAd = new AtomicBoolean(false);

    /**
     * Registered with the back-press dispatcher in onCreate, with this activity as the lifecycle
     * owner.
     */
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 3);

    /**
     * Each card is looked up and given a click listener in onCreate, before any click can reach
     * onClick.
     */
    public CardView textTranslateCard, voiceTranslateCard, imageTranslateCard, cameraTranslateCard, textChatCard, voiceChatCard, rateUsCard, privacyPolicyCard;

    /**
     * Static helper that builds a dialog that cannot be cancelled, whose body is an inflated
     * layout that the native ad handler fills in. It then starts a native ad request and shows the
     * dialog with two buttons. The ad load runs before show() is called, so the dialog is already
     * visible when the handler receives the ad.
     */
    public static final void showNativeAdDialog(MainActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogNative);
        builder.setTitle(activity.getResources().getString(2131820642));
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        IntrinsicsKt.checkExpressionNotNull("getLayoutInflater(...)", layoutInflater);
        View inflate = layoutInflater.inflate(2131427413, null);
        builder.setView(inflate);
        builder.setCancelable(false);
        // Both banner containers are hidden while the dialog is up. Each is checked first because
        // the fields are assigned only in onCreate, and calling this before onCreate throws.
        FrameLayout frameLayout = activity.adTopViewContainer;
        if (frameLayout == null) {
            IntrinsicsKt.throwUninitialized("adtopviewcontainer");
            throw null;
        }
        frameLayout.setVisibility(8);
        FrameLayout frameLayout2 = activity.adViewContainer;
        if (frameLayout2 == null) {
            IntrinsicsKt.throwUninitialized("adviewcontainer");
            throw null;
        }
        frameLayout2.setVisibility(8);

        String string = activity.getResources().getString(2131820574);
        ClientFactory clientFactory = ClientRegistry.INSTANCE.clientFactory;
        oa newInstance = new oa();
        clientFactory.getClass();
        // The loader builder comes from the shared client factory in ClientRegistry, keyed by the
        // ad unit string read just above.
        AdLoaderBuilderTask builderTask = new AdLoaderBuilderTask(clientFactory, activity, string, newInstance);
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) builderTask.create(activity, false);
        NativeAdLoadedHandler adLoadedHandler = new NativeAdLoadedHandler(inflate, 8, activity);

        try {
            // A failure to attach the native listener is only reported. The loader is still built,
            // but no handler is attached for a loaded ad.
            loaderBuilder.addNativeAdListener(new V8(adLoadedHandler, 1));
        } catch (RemoteException e) {
            wd.h("Failed to add google native ad listener", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(activity, loaderBuilder.build());
        } catch (RemoteException e2) {
            wd.e("Failed to build AdLoader.", e2);
            // If building the real loader throws, a FallbackAdLoader stands in so the load call
            // below still has a loaderClient to call.
            adLoader = new AdLoader(activity, new FallbackAdLoader(new FallbackAdLoaderStub()));
        }

        RequestBuilder requestBuilder = new RequestBuilder();
        // Registered test device for ad requests
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestData request = new RequestData(requestBuilder);
        Context context = adLoader.context;
        i7_2.a(context);

        // Load on the background executor when the flag is enabled, otherwise load directly
        boolean didRun = false;
        // When both H7.c and the K9 entry in AdFlags read true, the request is handed to
        // qd.b.execute. didRun is then set so that the direct loadAd call below is skipped, and
        // the request is never sent twice.
        if (((Boolean) H7.c.s()).booleanValue() && ((Boolean) AdFlags.INSTANCE.values.get(i7_2.K9)).booleanValue()) {
            qd.b.execute(new ix(adLoader, 29, request));
            didRun = true;
        }

        if (!didRun) {
            try {
                // This is the direct path. The request is converted to parcels against the
                // loader's own context, and a RemoteException here is only reported, so the dialog
                // still opens without an ad.
                adLoader.loaderClient.loadAd(RequestParcels.from(context, request));
            } catch (RemoteException e3) {
                wd.e("Failed to load ad.", e3);
            }
        }

        String string2 = activity.getResources().getString(2131820641);
        // The two buttons share DialogClickListener and are told apart only by the 0 and 1 it is
        // given.
        builder.setNegativeButton(string2, new DialogClickListener(activity, 0));
        String string3 = activity.getResources().getString(2131820643);
        builder.setPositiveButton(string3, new DialogClickListener(activity, 1));
        builder.create().show();
    }

    // Counts user actions and shows, loads or skips an interstitial depending on remote config thresholds
    public final void maybeShowInterstitial() {
        // TranslationState.adCounter is static, so the count carries across activities. The
        // branches are checked in order: ads_count first, then load_ads_count, then
        // in_app_ads_count, and a value that matches more than one takes the earliest branch. For
        // example, with ads_count 5, load_ads_count 3, count_increment 1 and count_reset 0, calls
        // at counter 0 to 2 only increment it. At 3 the ad is preloaded and the counter becomes 4.
        // At 5 the ad is shown and the counter resets to 0.
        int i = TranslationState.adCounter;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        if (i == (int) remoteConfig.getLong("ads_count")) {
            // When the show threshold is reached, the counter is reset rather than incremented,
            // which starts the cycle over.
            TranslationState.adCounter = (int) remoteConfig.getLong("count_reset");

            InterstitialAd interstitialAd = this.interstitialAd;
            // If no interstitial is held yet, the show is skipped this cycle, and the ad is loaded
            // instead for a later threshold.
            if (interstitialAd != null) {
                // The full-screen callback is attached before show() so it receives the events of
                // this showing.
                interstitialAd.setFullScreenContentCallback(new BannerEventListener(this, 0));
                InterstitialAd currentAd = this.interstitialAd;
                if (currentAd != null) {
                    currentAd.show(this);
                }
            } else {
                // The load result is handed to ActivityFieldBinder. Nothing is shown from this
                // call itself.
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(this, getResources().getString(R.string.inters), adRequest, new ActivityFieldBinder(this, 0));
            }
        } else if (TranslationState.adCounter == (int) remoteConfig.getLong("load_ads_count")) {
            // Preloading at load_ads_count lets an ad be ready before the counter later matches
            // ads_count.
            TranslationState.adCounter = (int) remoteConfig.getLong("count_increment") + TranslationState.adCounter;

            AdRequest adRequest2 = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(this, getResources().getString(R.string.inters), adRequest2, new ActivityFieldBinder(this, 0));
        } else if (TranslationState.adCounter == (int) remoteConfig.getLong("in_app_ads_count")) {
            TranslationState.adCounter = (int) remoteConfig.getLong("count_increment") + TranslationState.adCounter;

            // The in-app branch advances the counter in every case, but it only resets the default
            // analytics event parameters when the inapp_ads config string is exactly on.
            if (Intrinsics.areEqual(remoteConfig.getString("inapp_ads"), "on")) {
                FirebaseAnalytics firebaseAnalytics = this.mFirebaseAnalytics;
                if (firebaseAnalytics == null) {
                    IntrinsicsKt.throwUninitialized("mFirebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.setDefaultEventParameters(new Bundle());
            }
        } else {
            // Any other value only advances the counter. If count_increment is 0 and no threshold
            // matches, the counter never moves.
            TranslationState.adCounter = (int) remoteConfig.getLong("count_increment") + TranslationState.adCounter;
        }
    }

    @Override
    public void onClick(View view) {
        IntrinsicsKt.checkNotNull(view);
        Intent intent;
        // Rate-us opens the store-linked rating dialog directly and is the only card that does not
        // count toward the interstitial.
        if (view.getId() == R.id.rateus) {
            RatingDialog ratingDialog = new RatingDialog(this);
            ratingDialog.applyDefaults();
            String string = getResources().getString(2131820631);
            IntrinsicsKt.checkExpressionNotNull("getString(...)", string);
            StoreConfig storeConfig = new StoreConfig(string);
            ratingDialog.options.storeConfig = storeConfig;
            ratingDialog.showNow();
        } else if (view.getId() == R.id.privacypolicy) {
            // Each feature card starts its target activity with the same intent flags, then calls
            // maybeShowInterstitial. The interstitial decision therefore always follows the
            // navigation, never precedes it.
            intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            this.maybeShowInterstitial();
        } else if (view.getId() == R.id.texttranslate) {
            intent = new Intent(this, TextTranslateActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            this.maybeShowInterstitial();
        } else if (view.getId() == R.id.voicetranslate) {
            intent = new Intent(this, VoiceTranslateActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            this.maybeShowInterstitial();
        } else if (view.getId() == R.id.imagetranslate) {
            intent = new Intent(this, ImageTranslateActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            this.maybeShowInterstitial();
        } else if (view.getId() == R.id.cameratranslate) {
            intent = new Intent(this, CameraTranslateActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            this.maybeShowInterstitial();
        } else if (view.getId() == R.id.translatetextchat) {
            intent = new Intent(this, TextChatTranslateActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            this.maybeShowInterstitial();
        } else if (view.getId() == R.id.voicetranslatechat) {
            intent = new Intent(this, VoiceChatTranslateActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            this.maybeShowInterstitial();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        View findViewById = findViewById(R.id.my_toolbar);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById);
        Toolbar toolbar = (Toolbar) findViewById;
        this.toolbar = toolbar;
        String string = getResources().getString(R.string.app_name);
        // The title is set on the toolbar before it becomes the support action bar.
        toolbar.setTitle(string);

        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            IntrinsicsKt.throwUninitialized("toolbar");
            throw null;
        }
        setSupportActionBar(toolbar2);

        // Sets the shared status string to come, the same literal the banner tags below are
        // compared against.
        AppConfig.status = "come";

        Object lock = TranslationClient.Companion;
        Context applicationContext = getApplicationContext();
        IntrinsicsKt.checkExpressionNotNull("getApplicationContext(...)", applicationContext);
        // Double-checked lazy singleton. The unlocked read avoids locking once the instance
        // exists, and the second read inside the lock stops two threads from each creating a
        // client. The instance is published only after response holds the ConsentInformation,
        // which onCreateOptionsMenu later reads.
        TranslationClient consentInfo = TranslationClient.instance;
        if (consentInfo == null) {
            synchronized (lock) {
                consentInfo = TranslationClient.instance;
                if (consentInfo == null) {
                    consentInfo = new TranslationClient();
                    ConsentComponent component = ConsentComponent.from(applicationContext);
                    ConsentInformation information = (ConsentInformation) ((ConsentInfoProvider) component.infoProvider).provide();
                    IntrinsicsKt.checkExpressionNotNull("getConsentInformation(...)", information);
                    consentInfo.response = information;
                    TranslationClient.instance = consentInfo;
                }
            }
        }
        this.consentManager = consentInfo;
        ActivityListener listener = new ActivityListener(this);
        // Ad setup is routed through the consent client, with an ActivityListener for this
        // activity as its callback.
        consentInfo.initializeAds(this, listener);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        IntrinsicsKt.checkExpressionNotNull("getInstance(...)", firebaseAnalytics);
        this.mFirebaseAnalytics = firebaseAnalytics;

        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        IntrinsicsKt.checkExpressionNotNull("getInstance(...)", inAppMessaging);
        this.mInAppMessaging = inAppMessaging;
        // Automatic data collection is enabled and message suppression cleared, so in-app messages
        // can be displayed on this screen.
        inAppMessaging.setAutomaticDataCollectionEnabled(true);

        this.mInAppMessaging.setMessagesSuppressed(false);

        View findViewById2 = findViewById(R.id.adtopviewcontainer);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById2);
        this.adTopViewContainer = (FrameLayout) findViewById2;

        View findViewById3 = findViewById(R.id.adviewcontainer);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById3);
        this.adViewContainer = (FrameLayout) findViewById3;

        View findViewById4 = findViewById(R.id.texttranslate);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById4);
        this.textTranslateCard = (CardView) findViewById4;

        View findViewById5 = findViewById(R.id.voicetranslate);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById5);
        this.voiceTranslateCard = (CardView) findViewById5;

        View findViewById6 = findViewById(R.id.imagetranslate);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById6);
        this.imageTranslateCard = (CardView) findViewById6;

        View findViewById7 = findViewById(R.id.cameratranslate);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById7);
        this.cameraTranslateCard = (CardView) findViewById7;

        View findViewById8 = findViewById(R.id.translatetextchat);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById8);
        this.textChatCard = (CardView) findViewById8;

        View findViewById9 = findViewById(R.id.voicetranslatechat);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById9);
        this.voiceChatCard = (CardView) findViewById9;

        View findViewById10 = findViewById(R.id.rateus);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById10);
        this.rateUsCard = (CardView) findViewById10;

        View findViewById11 = findViewById(R.id.privacypolicy);
        IntrinsicsKt.checkExpressionNotNull("findViewById(...)", findViewById11);
        this.privacyPolicyCard = (CardView) findViewById11;

        // Each card is read back from its field and checked before the listener is set, and a null
        // field throws with the card's name. Because every field was just assigned from
        // findViewById, these checks only fail if a lookup returned null.
        CardView cardView = this.textTranslateCard;
        if (cardView == null) {
            IntrinsicsKt.throwUninitialized("texttranslate");
            throw null;
        }
        cardView.setOnClickListener(this);

        CardView cardView2 = this.voiceTranslateCard;
        if (cardView2 == null) {
            IntrinsicsKt.throwUninitialized("voicetranslate");
            throw null;
        }
        cardView2.setOnClickListener(this);

        CardView cardView3 = this.imageTranslateCard;
        if (cardView3 == null) {
            IntrinsicsKt.throwUninitialized("imagetranslate");
            throw null;
        }
        cardView3.setOnClickListener(this);

        CardView cardView4 = this.cameraTranslateCard;
        if (cardView4 == null) {
            IntrinsicsKt.throwUninitialized("cameratranslate");
            throw null;
        }
        cardView4.setOnClickListener(this);

        CardView cardView5 = this.rateUsCard;
        if (cardView5 == null) {
            IntrinsicsKt.throwUninitialized("rateus");
            throw null;
        }
        cardView5.setOnClickListener(this);

        CardView cardView6 = this.privacyPolicyCard;
        if (cardView6 == null) {
            IntrinsicsKt.throwUninitialized("privacypolicy");
            throw null;
        }
        cardView6.setOnClickListener(this);

        CardView cardView7 = this.textChatCard;
        if (cardView7 == null) {
            IntrinsicsKt.throwUninitialized("translatetextchat");
            throw null;
        }
        cardView7.setOnClickListener(this);

        CardView cardView8 = this.voiceChatCard;
        if (cardView8 == null) {
            IntrinsicsKt.throwUninitialized("voicetranslatechat");
            throw null;
        }
        cardView8.setOnClickListener(this);

        // Tying the callback to this activity lets the dispatcher remove it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);

        // If the top-banner tag is exactly come, the container is shown and BannerLoader is posted
        // to it, so loading runs after the container's next layout pass. Any other value,
        // including an empty string, creates topAdView with the banner unit id and sets the
        // container's visibility to 8 instead.
        if (Intrinsics.areEqual(this.remoteConfig.getString("app_topbanner_tag"), "come")) {
            FrameLayout frameLayout = this.adTopViewContainer;
            if (frameLayout == null) {
                IntrinsicsKt.throwUninitialized("adtopviewcontainer");
                throw null;
            }
            frameLayout.setVisibility(0);
            FrameLayout frameLayout2 = this.adTopViewContainer;
            if (frameLayout2 == null) {
                IntrinsicsKt.throwUninitialized("adtopviewcontainer");
                throw null;
            }
            frameLayout2.post(new BannerLoader(this, 0));
        } else {
            this.topAdView = new BannerAdView(this);
            this.topAdView.setAdUnitId(getResources().getString(R.string.banner));

            FrameLayout frameLayout3 = this.adTopViewContainer;
            if (frameLayout3 == null) {
                IntrinsicsKt.throwUninitialized("adtopviewcontainer");
                throw null;
            }
            frameLayout3.setVisibility(8);
        }

        // The bottom banner follows the same rule with its own tag, using BannerLoader variant 1
        // and bottomAdView.
        if (Intrinsics.areEqual(this.remoteConfig.getString("app_bottombanner_tag"), "come")) {
            FrameLayout frameLayout4 = this.adViewContainer;
            if (frameLayout4 == null) {
                IntrinsicsKt.throwUninitialized("adviewcontainer");
                throw null;
            }
            frameLayout4.setVisibility(0);
            FrameLayout frameLayout5 = this.adViewContainer;
            if (frameLayout5 == null) {
                IntrinsicsKt.throwUninitialized("adviewcontainer");
                throw null;
            }
            frameLayout5.post(new BannerLoader(this, 1));
        } else {
            this.bottomAdView = new BannerAdView(this);
            this.bottomAdView.setAdUnitId(getResources().getString(R.string.banner));

            FrameLayout frameLayout6 = this.adViewContainer;
            if (frameLayout6 == null) {
                IntrinsicsKt.throwUninitialized("adviewcontainer");
                throw null;
            }
            frameLayout6.setVisibility(8);
        }

        // The first rating dialog uses mode 2 and is switched to the in-app review manager. If
        // getApplicationContext returns null, the activity itself is used as the context for
        // creating the review manager.
        RatingDialog ratingDialog = new RatingDialog(this);
        ratingDialog.setMode(2);
        Context applicationContext2 = getApplicationContext();
        if (applicationContext2 == null) {
            applicationContext2 = this;
        }
        ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext2);
        ratingDialog.reviewProvider = reviewManager;
        ratingDialog.options.useInAppReview = true;
        Log.i("awesome_app_rating", "Use in-app review from Google instead of the library dialog.");

        NoOpBooleanHandler handler = NoOpBooleanHandler.INSTANCE;
        // The completion listener is a no-op, so finishing the review triggers nothing here.
        ratingDialog.options.completeListener = handler;
        ratingDialog.showIfMeetsConditions();

        // The second dialog has its thresholds written straight into the awesome_app_rate
        // preferences before applyDefaults and showIfMeetsConditions run: five launches, five
        // launches before showing again, and four days before showing again. Each write opens and
        // applies its own editor.
        RatingDialog rate = new RatingDialog(this);

        Log.v("awesome_app_rating", "Set minimum launch times to 5.");
        SharedPreferences prefs1 = getSharedPreferences("awesome_app_rate", 0);
        IntrinsicsKt.checkExpressionNotNull("getSharedPreferences(...)", prefs1);
        SharedPreferences.Editor editor1 = prefs1.edit();
        IntrinsicsKt.checkExpressionNotNull("editor", editor1);
        editor1.putInt("minimum_launch_times", 5);
        editor1.apply();
        rate.setMode(3);

        Log.v("awesome_app_rating", "Set minimum launch times to show the dialog again to 5.");
        SharedPreferences prefs2 = getSharedPreferences("awesome_app_rate", 0);
        IntrinsicsKt.checkExpressionNotNull("getSharedPreferences(...)", prefs2);
        SharedPreferences.Editor editor2 = prefs2.edit();
        IntrinsicsKt.checkExpressionNotNull("editor", editor2);
        editor2.putInt("minimum_launch_times_to_show_again", 5);
        editor2.apply();

        Log.v("awesome_app_rating", "Set minimum days to show the dialog again to 4.");
        SharedPreferences prefs3 = getSharedPreferences("awesome_app_rate", 0);
        IntrinsicsKt.checkExpressionNotNull("getSharedPreferences(...)", prefs3);
        SharedPreferences.Editor editor3 = prefs3.edit();
        IntrinsicsKt.checkExpressionNotNull("editor", editor3);
        editor3.putInt("minimum_days_to_show_again", 4);
        editor3.apply();

        rate.applyDefaults();

        String string2 = getResources().getString(2131820631);
        IntrinsicsKt.checkExpressionNotNull("getString(...)", string2);
        // Both rate-us paths build the StoreConfig from the same string resource.
        StoreConfig storeConfig = new StoreConfig(string2);

        rate.options.storeConfig = storeConfig;
        rate.showIfMeetsConditions();

        // The updater is stored in a field because onStop and onDestroy use its target and helper
        // to unregister the install listener. If target is null, the whole update check is
        // skipped.
        ComponentHolder updater = new ComponentHolder(this);
        this.appUpdater = updater;
        AppUpdateManager updateManager = (AppUpdateManager) updater.target;

        if (updateManager != null) {
            // getAppUpdateInfo is requested twice: one task gets the success callback on the
            // main-thread executor, and the other gets only the failure listener.
            Task updateInfoTask = updateManager.getAppUpdateInfo();
            if (updateInfoTask != null) {
                AppUpdateCallback callback = new AppUpdateCallback(updater, 2);
                ResultCallbackForwarder forwarder = new ResultCallbackForwarder(callback, 0);
                updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, forwarder);
            }
        }

        if (updateManager != null) {
            Task failureTask = updateManager.getAppUpdateInfo();
            if (failureTask != null) {
                UpdateFailureListener failureListener = new UpdateFailureListener(21);
                failureTask.addOnFailureListener(failureListener);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The menu is inflated first, so findItem can locate the privacy settings entry.
        menuInflater.inflate(2131558402, menu);

        MenuItem privacySettings = null;
        if (menu != null) {
            privacySettings = menu.findItem(R.id.privacy_settings);
        }

        if (privacySettings != null) {
            TranslationClient consentManagerInfo = this.consentManager;
            if (consentManagerInfo != null) {
                ConsentInformation consentInfo = (ConsentInformation) consentManagerInfo.response;
                // The privacy settings item is visible only when the consent status is REQUIRED.
                // If consentManager was never set, a menu that contains the item throws.
                privacySettings.setVisible(consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
            } else {
                IntrinsicsKt.throwUninitialized("googleMobileAdsConsentManager");
                throw null;
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Unregistering requires appUpdater. If onCreate did not reach that assignment, this
        // throws before super.onDestroy runs.
        ComponentHolder holder = this.appUpdater;
        if (holder == null) {
            IntrinsicsKt.throwUninitialized("appUpdater");
            throw null;
        }
        AppUpdateManager updateManager = (AppUpdateManager) holder.target;
        if (updateManager != null) {
            InstallStateUpdatedListener listener = (InstallStateUpdatedListener) holder.helper;
            updateManager.unregisterListener(listener);
        }

        // Either banner view is destroyed only when it is non-null, and both are destroyed before
        // the superclass teardown.
        AdViewHandle adViewHandle = this.bottomAdView;
        if (adViewHandle != null) {
            adViewHandle.destroy();
        }

        adViewHandle = this.topAdView;
        if (adViewHandle != null) {
            adViewHandle.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every selected item opens a popup from its own menu resource, anchored as described
        // above, and the popup's clicks go to an ActivityListener. The history item additionally
        // starts its activity and counts toward the interstitial, and the selection is then passed
        // to the superclass.
        IntrinsicsKt.checkParameterNotNull("item", menuItem);

        // Popup menu anchored at the selected item's view
        // The anchor is the view whose id matches the item id. An item with no view of its own,
        // such as one in the overflow list, anchors the popup at the toolbar instead.
        View view = findViewById(menuItem.getItemId());
        if (view == null) view = toolbar;
        PopupMenu holder = new PopupMenu(this, view);
        holder.inflate(2131558403);
        holder.show();

        holder.setOnMenuItemClickListener(new ActivityListener(this));

        Intent intent;
        if (menuItem.getItemId() == R.id.history) {
            intent = new Intent(this, TextHistoryListActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            this.maybeShowInterstitial();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Banners are paused before super.onPause. In onResume the order is reversed: super runs
        // first, then the banners resume. Null views are skipped in both.
        if (this.bottomAdView != null) {
            BannerAdView bannerAdView = (BannerAdView) this.bottomAdView;
            IntrinsicsKt.checkNotNull(bannerAdView);
            bannerAdView.pause();
        }

        if (this.topAdView != null) {
            BannerAdView bannerAdView2 = (BannerAdView) this.topAdView;
            IntrinsicsKt.checkNotNull(bannerAdView2);
            bannerAdView2.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (this.bottomAdView != null) {
            BannerAdView bannerAdView = (BannerAdView) this.bottomAdView;
            IntrinsicsKt.checkNotNull(bannerAdView);
            bannerAdView.resume();
        }

        if (this.topAdView != null) {
            BannerAdView bannerAdView2 = (BannerAdView) this.topAdView;
            IntrinsicsKt.checkNotNull(bannerAdView2);
            bannerAdView2.resume();
        }
    }

    @Override
    public final void onStop() {
        // The install-state listener is removed on every stop as well as in onDestroy, so no
        // update callbacks reach an activity that is no longer visible.
        ComponentHolder holder = this.appUpdater;
        if (holder == null) {
            IntrinsicsKt.throwUninitialized("appUpdater");
            throw null;
        }

        AppUpdateManager updateManager = (AppUpdateManager) holder.target;
        if (updateManager != null) {
            InstallStateUpdatedListener listener = (InstallStateUpdatedListener) holder.helper;
            updateManager.unregisterListener(listener);
        }

        super.onStop();
    }
}
