/*
 * Lists the saved translations from a SQLite table in a RecyclerView and runs the screen's ads.
 * onCreate sets up the toolbar, shows or hides two banner containers by remote-config flags, then
 * builds the adapter and calls refreshList. refreshList reads every row into HistoryEntry objects
 * and shares that list with TranslationState. The up arrow advances the shared ad counter through
 * showAdIfDue, and the clear-all menu item opens a dialog with a native ad. Once the banner fields
 * are set, they follow the activity's pause, resume and destroy.
 */
package all.language.translator.hub.hungariantotatartranslator;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackPressCallback;
import androidx.lifecycle.HistoryDatabase;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.ui.ActivityFieldBinder;
import app.translate.ui.AlertDialogColorListener;
import app.translate.ui.BannerEventListener;
import app.translate.ui.HistoryClearDialogListener;
import app.translate.ui.HistoryEntry;
import app.translate.ui.HistoryItemClickListener;
import app.translate.ui.HistoryListBannerLoader;
import app.translate.ui.NativeAdCallback;
import app.translate.ui.TextListAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.AppConfig;
import common.TranslationState;

import java.util.ArrayList;

/**
 * The saved translations, newest first, from table "translator". A row opens the entry, its icon
 * asks to delete it, and the menu clears the whole history.
 */
public final class TextHistoryListActivity extends AppCompatActivity implements HistoryItemClickListener {
    /**
     * Values are read at each use, so a fetch that is activated after this screen opened still
     * changes later banner and ad decisions.
     */
    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 6);
    public FrameLayout topAdContainer;
    public FrameLayout adContainer;
    /**
     * onCreate leaves both banners null and nothing in this class assigns them, which is why every
     * lifecycle method checks them first.
     */
    public AdView topAdView;
    public AdView bottomAdView;
    /**
     * Stays null until it is assigned outside this class; while it is null, showAdIfDue starts a
     * load instead of showing an ad.
     */
    public InterstitialAd interstitialAd;
    public HistoryDatabase historyDatabase;
    public TextListAdapter adapter;
    public FirebaseAnalytics firebaseAnalytics;

    /** Fills the native ad's view: its headline, then the ad itself. */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The view must contain a TextView with id ad_headline, or setText throws on null. The
        // headline is filled before setNativeAd hands the view to the ad.
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_history_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.history);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Resets the flag that TranslatorApp reads, so the app-open ad can show again when the app
        // returns to the front.
        AppConfig.status = "come";
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        topAdContainer = findViewById(R.id.adtopviewcontainer);
        adContainer = findViewById(R.id.adviewcontainer);
        // Any value other than exactly "come" hides the container, including the empty string
        // returned for a missing key. The loader is posted so that it runs from the view's queue
        // after onCreate returns.
        if ("come".equals(remoteConfig.getString("app_topbanner_tag"))) {
            topAdContainer.setVisibility(View.VISIBLE);
            topAdContainer.post(new HistoryListBannerLoader(this, 0));
        } else {
            topAdContainer.setVisibility(View.GONE);
        }
        if ("come".equals(remoteConfig.getString("app_bottombanner_tag"))) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.post(new HistoryListBannerLoader(this, 1));
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Registered with this activity as its lifecycle owner, so the callback is dropped when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // refreshList needs both historyDatabase and adapter, so it has to run after they are
        // built.
        historyDatabase = new HistoryDatabase(this);
        adapter = new TextListAdapter();
        // This activity implements HistoryItemClickListener and is handed to the adapter through
        // its messages field before any rows exist.
        adapter.messages = this;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshList();
    }

    /** Reads the table again; the same list backs the rows and TranslationState.historyEntries. */
    public void refreshList() {
        // open() is called before historyDatabase.database is read on the next lines.
        historyDatabase.open();
        ArrayList<HistoryEntry> entries = new ArrayList<>();
        SQLiteDatabase database = historyDatabase.database;
        // Reads all columns ordered by _id descending. try-with-resources closes the cursor even
        // when a missing column throws. An empty table gives an empty list, which clears the rows.
        try (Cursor cursor = database.query("translator", null, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                entries.add(new HistoryEntry(column(cursor, "_id"), column(cursor, "sourceText"),
                        column(cursor, "translatedText"), column(cursor, "sourceLanguage"),
                        column(cursor, "targetLanguage"), column(cursor, "sourceLanguageCode"),
                        column(cursor, "targetLanguageCode"), column(cursor, "date")));
            }
        }
        // Both places hold the same list object rather than a copy, so a change through one is
        // seen through the other.
        TranslationState.historyEntries = entries;
        adapter.source = entries;
        adapter.notifyDataSetChanged();
    }

    private static String column(Cursor cursor, String name) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent; a SQL
        // NULL comes back as a null string.
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    /** The shared ad counter, as on the other screens. */
    public void showAdIfDue() {
        // The branches are tested in this order, so if two remote values are equal, the earlier
        // branch wins. Example with ads_count 5, load_ads_count 3, count_reset 0 and
        // count_increment 1: at 3 the counter moves to 4 and a load starts; 4 moves to 5; at 5 it
        // resets to 0 and the ad shows. Each long is cast to int, which drops the high bits of
        // very large values.
        if (TranslationState.adCounter == (int) remoteConfig.getLong("ads_count")) {
            TranslationState.adCounter = (int) remoteConfig.getLong("count_reset");
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new BannerEventListener(this, 4));
                interstitialAd.show(this);
            } else {
                // The counter has already been reset, so when no ad is ready this turn only starts
                // a load and nothing is shown.
                loadInterstitial();
            }
        } else if (TranslationState.adCounter == (int) remoteConfig.getLong("load_ads_count")) {
            TranslationState.adCounter += (int) remoteConfig.getLong("count_increment");
            loadInterstitial();
        } else if (TranslationState.adCounter == (int) remoteConfig.getLong("in_app_ads_count")) {
            TranslationState.adCounter += (int) remoteConfig.getLong("count_increment");
            if ("on".equals(remoteConfig.getString("inapp_ads"))) {
                // Passes an empty Bundle to Firebase Analytics as its default event parameters,
                // and only when inapp_ads is exactly "on".
                firebaseAnalytics.setDefaultEventParameters(new Bundle());
            }
        } else {
            TranslationState.adCounter += (int) remoteConfig.getLong("count_increment");
        }
    }

    private void loadInterstitial() {
        InterstitialAd.load(this, getString(R.string.interstitial_unit_id), new AdRequest.Builder().build(),
                new ActivityFieldBinder(this, 4));
    }

    /** Asks before deleting every entry; the banners make room for the dialog's native ad. */
    private void showClearDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_native_ad, null);
        // Nothing in this method makes the banners visible again.
        topAdContainer.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        // loadAd is asynchronous, so the dialog can appear before the native ad fills the view it
        // shares with the dialog.
        new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forNativeAd(new NativeAdCallback(view, this, 0)).build()
                .loadAd(new AdRequest.Builder().build());
        // Because the dialog is not cancelable, back presses and outside touches do nothing and
        // only the two buttons close it; each button gets HistoryClearDialogListener with a
        // different kind.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogNative)
                .setTitle(R.string.clear_all_title)
                .setIcon(R.drawable.ic_delete)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.delete_confirm, new HistoryClearDialogListener(this, 0))
                .setNegativeButton(R.string.delete_cancel, new HistoryClearDialogListener(this, 1))
                .create();
        // Attached before show() so that it runs for this showing.
        dialog.setOnShowListener(new AlertDialogColorListener(dialog));
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_all) {
            showClearDialog();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, CLEAR_TOP finishes the screens above it,
            // this one included.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The ad check runs after the main screen has been started, so any interstitial shows
            // over that navigation.
            showAdIfDue();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Banners are paused before super.onPause, resumed after super.onResume, and destroyed
        // before super.onDestroy.
        if (topAdView != null) {
            topAdView.pause();
        }
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (topAdView != null) {
            topAdView.resume();
        }
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroy();
    }
}
