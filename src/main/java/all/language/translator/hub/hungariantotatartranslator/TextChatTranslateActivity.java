/*
 * Runs a chat-style translation screen: typed text is trimmed, added to a message list and handed
 * to a TranslateTask on a new thread, while a swap button exchanges the language pairs kept in the
 * shared static TranslationState. Each swap, send, clear or home action ends in showAdIfDue, which
 * advances the static ad counter and compares it with remote config thresholds to load, show or
 * just count interstitial ads. onCreate must run before onClick, because it binds the views and
 * the adapter that onClick uses. Banner views created in onCreate are paused, resumed and
 * destroyed along with the activity lifecycle.
 */
package all.language.translator.hub.hungariantotatartranslator;

import adsettings.TimeoutSetting;

import common.AppConfig;
import common.NetworkUtils;
import common.TranslationState;
import common.SettingsProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdRequest;
import ads.BannerAdView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.ui.ActivityFieldBinder;
import app.translate.ui.BannerEventListener;
import app.translate.ui.ChatBannerLoader;
import app.translate.ui.TextItem;
import app.translate.ui.TextListAdapter;
import ui.UiHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import snackbar.Snackbar;

import tasks.TranslateTask;

public final class TextChatTranslateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Fetched once at construction; showAdIfDue and onCreate read thresholds, switches and strings
     * from it on every call.
     */
    public final FirebaseRemoteConfig remoteConfig;
    public EditText typeHereEditText;
    public LinearLayout swapButton;
    public FloatingActionButton sendButton;
    public RecyclerView recyclerView;
    public TextListAdapter chatAdapter;
    public TextView sourceLanguageView;
    public TextView targetLanguageView;
    public FirebaseInAppMessaging mInAppMessaging;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * onCreate creates this only when the matching remote config tag is not "come", so the
     * lifecycle methods check it for null before use.
     */
    public BannerAdView adTopView;
    public BannerAdView adBottomView;
    public FrameLayout adTopViewContainer;
    public FrameLayout adContainerView;
    public Toolbar toolbar;
    /**
     * Read by showAdIfDue; while it is null, reaching the show threshold requests a new load
     * instead of showing.
     */
    public InterstitialAd interstitialAd;
    public final UiHandler uiHandler;
    public final BackPressCallback backPressedCallback;
    public static final int DEFAULT_VALUE = 0;

    public TextChatTranslateActivity() {
        // Looper.myLooper returns the looper of the thread constructing the activity; checkNotNull
        // fails fast if that thread has none, and UiHandler is then bound to that looper.
        remoteConfig = SettingsProvider.getRemoteConfig();
        Looper looper = Looper.myLooper();
        IntrinsicsKt.checkNotNull(looper);
        uiHandler = new UiHandler(this, looper, 2);
        // Created here but only registered with the back dispatcher in onCreate.
        backPressedCallback = new BackPressCallback(this, 4);
    }

    // Counts user actions and shows, preloads or triggers ads at the thresholds from remote config.
    public final void showAdIfDue() {
        // Thresholds are checked in this order, so if two keys hold the same value only the first
        // branch runs. Example with ads_count 5, load_ads_count 3, count_increment 1 and
        // count_reset 0: counter 3 starts a load and becomes 4, 4 just becomes 5, and 5 shows the
        // ad and resets to 0.
        if (TranslationState.adCounter == (int)remoteConfig.getLong("ads_count")) {
            TranslationState.adCounter = (int)remoteConfig.getLong("count_reset");
            if (interstitialAd != null) {
                InterstitialAd ad = this.interstitialAd;
                // The callback is attached before show so full-screen events from this display
                // reach it.
                ad.setFullScreenContentCallback(new BannerEventListener(this, 2));
                ad = this.interstitialAd;
                if (ad != null) {
                    ad.show(this);
                }
            } else {
                // No ad is ready at the show threshold, so a load starts instead; the counter was
                // already reset above, so the next show waits a full cycle.
                TimeoutSetting settings = new TimeoutSetting(22);
                AdRequest adRequest = new AdRequest(settings);
                InterstitialAd.load(this, this.getResources().getString(2131820578), adRequest, new ActivityFieldBinder(this, 2));
            }
        } else if (TranslationState.adCounter == (int)remoteConfig.getLong("load_ads_count")) {
            // Starts a load before the counter reaches ads_count, so the show branch can find an
            // ad already loaded.
            TranslationState.adCounter += (int)remoteConfig.getLong("count_increment");
            TimeoutSetting settings = new TimeoutSetting(22);
            AdRequest adRequest = new AdRequest(settings);
            InterstitialAd.load(this, this.getResources().getString(2131820578), adRequest, new ActivityFieldBinder(this, 2));
        } else if (TranslationState.adCounter == (int)remoteConfig.getLong("in_app_ads_count")) {
            TranslationState.adCounter += (int)remoteConfig.getLong("count_increment");
            // The in-app step only acts when inapp_ads is exactly "on"; the counter advances
            // either way.
            if (Intrinsics.areEqual(remoteConfig.getString("inapp_ads"), "on")) {
                FirebaseAnalytics mFirebaseAnalytics = this.mFirebaseAnalytics;
                mFirebaseAnalytics.setDefaultEventParameters(new Bundle());
            }
        } else {
            TranslationState.adCounter += (int)remoteConfig.getLong("count_increment");
        }
    }

    @Override
    public void onClick(View v) {
        IntrinsicsKt.checkNotNull(v);
        // This id matches the view stored in swapButton in onCreate, so this branch handles swap
        // taps.
        if (v.getId() == 2131231281) {
            Animation anim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.swap_2);
            this.swapButton.startAnimation(anim);

            // Each pair is swapped by concatenating and splitting at the other value's length.
            TranslationState.sourceLanguage = TranslationState.sourceLanguage + TranslationState.targetLanguage;
            // Example with source "ab" and target "xyz": source becomes "abxyz", target takes the
            // first 5 - 3 = 2 characters, "ab", and source keeps the rest from index 2, "xyz".
            // Empty values also work: "" and "x" give "x" and "".
            TranslationState.targetLanguage = TranslationState.sourceLanguage.substring(0, TranslationState.sourceLanguage.length() - TranslationState.targetLanguage.length());
            TranslationState.sourceLanguage = TranslationState.sourceLanguage.substring(TranslationState.targetLanguage.length());
            this.sourceLanguageView.setText((CharSequence)TranslationState.sourceLanguage);
            this.targetLanguageView.setText((CharSequence)TranslationState.targetLanguage);

            // The speech and TTS pair is swapped along with the language names, so all three pairs
            // stay in step after each tap.
            TranslationState.speechLanguage = TranslationState.speechLanguage + TranslationState.ttsLanguage;
            TranslationState.ttsLanguage = TranslationState.speechLanguage.substring(0, TranslationState.speechLanguage.length() - TranslationState.ttsLanguage.length());
            TranslationState.speechLanguage = TranslationState.speechLanguage.substring(TranslationState.ttsLanguage.length());

            // Here targetCode holds the joined string, but the trick is symmetric, so the result
            // is still a plain exchange of the two codes.
            TranslationState.targetCode = TranslationState.targetCode + TranslationState.sourceCode;
            TranslationState.sourceCode = TranslationState.targetCode.substring(0, TranslationState.targetCode.length() - TranslationState.sourceCode.length());
            TranslationState.targetCode = TranslationState.targetCode.substring(TranslationState.sourceCode.length());
            this.showAdIfDue();
        } else if (v.getId() == 2131231232) {
            String text = this.typeHereEditText.getText().toString();
            String input = this.typeHereEditText.getText().toString();

            // Finds the bounds of the input without leading and trailing whitespace.
            boolean startFound = false;
            // Characters with code 32 or less count as whitespace. Example: "  hi " gives
            // startIndex 2 and endIndex 3. Empty input leaves endIndex at -1, the loop never runs
            // and the slice below is empty.
            int startIndex = 0;
            int endIndex = input.length() - 1;
            while (startIndex <= endIndex) {
                boolean match = IntrinsicsKt.compare(input.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!match) {
                        break;
                    }
                    --endIndex;
                }
            }

            // Only non-blank input becomes a message; blank input shows a snackbar instead and
            // still counts toward ads.
            if (input.subSequence(startIndex, endIndex + 1).toString().length() > 0) {
                // The chat item keeps the raw, untrimmed text, while only the trimmed copy is
                // passed to the translation task.
                TextItem textItem = new TextItem(text, true);
                TextListAdapter adapter = this.chatAdapter;
                IntrinsicsKt.checkNotNull(adapter);
                adapter.addMessage(textItem);
                if (text.length() > 0) {
                    // The network check comes after the message is added, so an offline send still
                    // appears in the list, followed by a toast.
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        boolean textStartFound = false;
                        int textStart = 0;
                        int textEnd = text.length() - 1;
                        while (textStart <= textEnd) {
                            boolean match = IntrinsicsKt.compare(text.charAt(!textStartFound ? textStart : textEnd), 32) <= 0;
                            if (!textStartFound) {
                                if (!match) {
                                    textStartFound = true;
                                } else {
                                    ++textStart;
                                }
                            } else {
                                if (!match) {
                                    break;
                                }
                                --textEnd;
                            }
                        }
                        // Trimmed with the same whitespace rule as above; TranslateTask then runs
                        // on a new background thread with the trimmed text and this activity.
                        String trimmed = text.substring(textStart, textEnd + 1);
                        (new Thread(new TranslateTask(trimmed, 11, this))).start();
                    } else {
                        Toast.makeText(this, this.getResources().getString(2131820601), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, this.getResources().getString(2131820632), Toast.LENGTH_SHORT).show();
                }

                // Cleared after every non-blank send, even offline, so the user must retype to
                // retry.
                this.typeHereEditText.setText((CharSequence)"");
                this.showAdIfDue();
            } else {
                Snackbar.make(v, this.getResources().getString(2131820632)).show();
                this.showAdIfDue();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427361);
        View toolbarView = this.findViewById(2131231326);
        this.toolbar = (Toolbar)toolbarView;
        this.toolbar.setTitle((CharSequence)this.getResources().getString(2131820859));
        this.setSupportActionBar(this.toolbar);
        if (this.getSupportActionBar() != null) {
            ActionBar actionBar = this.getSupportActionBar();
            IntrinsicsKt.checkNotNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar = this.getSupportActionBar();
            IntrinsicsKt.checkNotNull(actionBar);
            actionBar.setHomeButtonEnabled(true);
        }

        AppConfig.status = "come";
        View view = this.findViewById(2131230804);
        this.adTopViewContainer = (FrameLayout)view;
        view = this.findViewById(2131230805);
        this.adContainerView = (FrameLayout)view;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        this.mInAppMessaging = inAppMessaging;
        inAppMessaging.setAutomaticDataCollectionEnabled(true);
        this.mInAppMessaging.setMessagesSuppressed(false);
        // A tag of exactly "come" shows the container and posts ChatBannerLoader to run on the
        // main thread after onCreate returns; any other value builds a BannerAdView that is not
        // added to any layout here and hides the container.
        if (Intrinsics.areEqual(this.remoteConfig.getString("app_topbanner_tag"), "come")) {
            this.adTopViewContainer.setVisibility(0);
            this.adTopViewContainer.post(new ChatBannerLoader(this, 0));
        } else {
            this.adTopView = new BannerAdView(this);
            this.adTopView.setAdUnitId(this.getResources().getString(2131820576));
            this.adTopViewContainer.setVisibility(8);
        }

        if (Intrinsics.areEqual(this.remoteConfig.getString("app_bottombanner_tag"), "come")) {
            this.adContainerView.setVisibility(0);
            this.adContainerView.post(new ChatBannerLoader(this, 1));
        } else {
            this.adBottomView = new BannerAdView(this);
            this.adBottomView.setAdUnitId(this.getResources().getString(2131820576));
            this.adContainerView.setVisibility(8);
        }

        // Passing this activity as owner ties the callback to its lifecycle, so it is removed when
        // the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
        view = this.findViewById(2131231247);
        this.sourceLanguageView = (TextView)view;
        view = this.findViewById(2131231297);
        this.targetLanguageView = (TextView)view;
        view = this.findViewById(2131231345);
        this.typeHereEditText = (EditText)view;
        view = this.findViewById(2131231232);
        this.sendButton = (FloatingActionButton)view;
        view = this.findViewById(2131231193);
        this.recyclerView = (RecyclerView)view;
        view = this.findViewById(2131231281);
        this.swapButton = (LinearLayout)view;
        // The labels come from the static shared state, so a swap made earlier in the same process
        // is still shown when the screen is recreated.
        this.sourceLanguageView.setText((CharSequence)TranslationState.sourceLanguage);
        this.targetLanguageView.setText((CharSequence)TranslationState.targetLanguage);
        this.swapButton.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The list starts empty every time the screen is created; messages are not restored from
        // savedInstanceState.
        TextListAdapter adapter = new TextListAdapter(this, new ArrayList());
        this.chatAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(2131558400, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Only banners that exist are destroyed; fields left null by onCreate are skipped.
        if (this.adTopView != null) {
            BannerAdView bannerAdView = this.adTopView;
            IntrinsicsKt.checkNotNull(bannerAdView);
            bannerAdView.destroy();
        }

        if (this.adBottomView != null) {
            BannerAdView bottomAdView = this.adBottomView;
            IntrinsicsKt.checkNotNull(bottomAdView);
            bottomAdView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        // The size is read before clear, so notifyItemRangeRemoved gets the old count: with 3
        // messages it removes positions 0 to 2, while reading the size after clear would report 0.
        if (id == 2131230781) {
            TextListAdapter adapter = this.chatAdapter;
            IntrinsicsKt.checkNotNull(adapter);
            List messages = (List)adapter.messages;
            IntrinsicsKt.checkNotNull(messages);
            int size = messages.size();
            messages.clear();
            adapter.notifyItemRangeRemoved(0, size);
            this.showAdIfDue();
        } else if (id == 16908332) {
            // Opens MainActivity with fixed intent flags and counts the action toward ads; the
            // item is still passed to super afterwards.
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(67108864);
            this.startActivity(intent);
            this.showAdIfDue();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Banners pause before super.onPause, and onResume resumes them after super.onResume, so
        // they follow the same order as the activity itself.
        if (this.adTopView != null) {
            BannerAdView topAdView = this.adTopView;
            IntrinsicsKt.checkNotNull(topAdView);
            topAdView.pause();
        }

        if (this.adBottomView != null) {
            BannerAdView bottomAdView = this.adBottomView;
            IntrinsicsKt.checkNotNull(bottomAdView);
            bottomAdView.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adTopView != null) {
            BannerAdView topAdView = this.adTopView;
            IntrinsicsKt.checkNotNull(topAdView);
            topAdView.resume();
        }

        if (this.adBottomView != null) {
            BannerAdView bottomAdView = this.adBottomView;
            IntrinsicsKt.checkNotNull(bottomAdView);
            bottomAdView.resume();
        }

    }


}
