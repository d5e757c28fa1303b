/*
 * Exercises ProxyHolder, whose constructors each wrap a different collaborator, and whose methods
 * act on the wrapped object. The collaborators include a session service, an event host, a
 * context, a channel, a server config, an app-set client, a comparator, a stream holder, a clip, a
 * swipe behaviour and an ad helper. For ProxyHolder(int) the number alone picks what is built: in
 * these tests 17, 1, 0 and 23 give a consent record, a counter, a listener set and a cancellable
 * token. Each test builds fresh objects and checks the outcome through the collaborator's visible
 * state, such as the analytics store, shared preferences, channel flags or a Binder's request log.
 */
package versioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.AppImpl;
import analytics.Config;
import analytics.ConsentLevel;
import analytics.ConsentType;
import analytics.Host;
import analytics.Logger;
import analytics.Prefs;
import analytics.Service;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;

import api.ApiClient;
import appset.CallbackStub;
import appset.Payload;
import appset.Response;
import appset.ServiceClient;
import adsupport.Helper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import events.Listener;
import exceptions.ApiException;
import handles.Handle;
import kotlin.Unit;
import refs.ClientRef;
import scheduling.LockState;
import scheduling.SourceCopy;
import scheduling.SourceRef;
import server.ServerConfig;
import shared.Channel;
import shared.TimeoutSetting;
import sinks.EventSink;
import status.ChannelStatus;
import streams.Holder;
import task.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProxyHolderTest {
    /**
     * The Robolectric application, used for shared preferences, manifest metadata and views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps the events in the order they were logged, so tests can compare the sequence as well as
     * the names.
     */
    private static List<String> eventNames(AppImpl app) {
        List<String> names = new ArrayList<>();
        for (Pair<String, Bundle> event : app.store().events) {
            names.add(event.first);
        }
        return names;
    }

    @Test
    public void consentStringRoundTripsAndLevelCodesMap() {
        // A well-formed five-character string survives parse and toString unchanged.
        assertEquals("1TAMI", ProxyHolder.parse("1TAMI").toString());
        // one character short of a code per type, or a wrong version, gives all UNSET
        assertEquals("1----", ProxyHolder.parse("1TAM").toString());
        // A wrong leading version also gives all unset, and the output keeps "1" as its version.
        assertEquals("1----", ProxyHolder.parse("2TAMI").toString());
        ProxyHolder consent = new ProxyHolder(17);
        // The expected string shows codes -30 and 0 coming out as T and A.
        consent.setConsentFromCode(ConsentType.AD_STORAGE, -30);
        consent.setConsentFromCode(ConsentType.ANALYTICS_STORAGE, 0);
        // The expected string shows code 7 mapping to no level, so this type stays unset, written
        // "-".
        consent.setConsentFromCode(ConsentType.AD_USER_DATA, 7);
        consent.setConsent(ConsentType.AD_PERSONALIZATION, ConsentLevel.MANIFEST);
        assertEquals("1TA-M", consent.toString());
    }

    @Test
    public void sessionStartStoresIdAndLogsSessionEvents() {
        // This is the same "analytics" preferences file that Prefs writes, so the test can read
        // what was stored.
        SharedPreferences preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        AppImpl app = new AppImpl(new Config(), "", new Logger("Analytics"), true);
        ProxyHolder sessions = new ProxyHolder(new Service(app, new Prefs(preferences)), 0);
        // The timestamp is 7,200,000 ms. The session id is in seconds, 7,200,000 / 1000 = 7200,
        // and it is stored as a property, as a preference and as an event parameter.
        sessions.onAppForegrounded(false, 7_200_000L);
        assertEquals(7200L, app.store().properties.get("_sid"));
        assertEquals(7200L, preferences.getLong("session_id", 0));
        assertEquals(7200L, app.store().events.get(0).second.getLong("_sid"));
        // One minute later is within the timeout, so no new session starts and only one "_s"
        // exists.
        sessions.onAppForegrounded(false, 7_260_000L);
        assertEquals(Arrays.asList("_s"), eventNames(app));
        preferences.edit().putString("referrer", "campaign").apply();
        // More than SESSION_TIMEOUT_MILLIS after the last foreground, a new session logs a second
        // "_s" plus "_ssr", and "_ssr" carries the stored referrer as "_ffr".
        sessions.onAppForegrounded(false, 7_260_000L + Prefs.SESSION_TIMEOUT_MILLIS + 1);
        assertEquals(Arrays.asList("_s", "_s", "_ssr"), eventNames(app));
        assertEquals("campaign", app.store().events.get(2).second.getString("_ffr"));
    }

    @Test
    public void debugLogCheckNeedsEmptyLabelAndDebugLogging() {
        Logger logger = new Logger("Analytics");
        ProxyHolder unlabelled = new ProxyHolder(new AppImpl(new Config(), "", logger, true), 0);
        // An empty label with debug logging off for "Analytics" gives false.
        assertFalse(unlabelled.isFirstLaunch());
        // ShadowLog makes Log.isLoggable true for this tag at DEBUG, which turns the result to
        // true.
        ShadowLog.setLoggable("Analytics", Log.DEBUG);
        assertTrue(unlabelled.isFirstLaunch());
        // A non-empty label gives false even with debug logging on.
        assertFalse(new ProxyHolder(new AppImpl(new Config(), "label", logger, true), 0).isFirstLaunch());
    }

    @Test
    public void eventIsHandedToTheWorkerOnlyWithAnAppId() throws InterruptedException {
        AppImpl app = new AppImpl(new Config(), "", new Logger("Analytics"), true);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        ProxyHolder host = new ProxyHolder(new Host(app, worker), 0);
        host.logEvent("app-id", "translate", new Bundle());
        // An empty app id drops the event, so it never reaches the store.
        host.logEvent("", "dropped", new Bundle());
        // shutdown followed by awaitTermination lets the queued work finish before the store is
        // read, so the check cannot race the worker.
        worker.shutdown();
        assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("translate"), eventNames(app));
    }

    @Test
    public void manifestSettingsAreReadFromMetaData() {
        ProxyHolder none = new ProxyHolder(context);
        // The default application has no metadata, so each read gives null rather than a default
        // value.
        assertNull(none.readSessionsEnabled());
        assertNull(none.readSamplingRate());
        assertNull(none.readRestartTimeout());
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_sessions_enabled", false);
        metaData.putDouble("firebase_sessions_sampling_rate", 0.25);
        metaData.putInt("firebase_sessions_sessions_restart_timeout", 90);
        // The mutable package info lets the test attach metadata before a new ProxyHolder reads
        // it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        ProxyHolder settings = new ProxyHolder(context);
        assertEquals(Boolean.FALSE, settings.readSessionsEnabled());
        assertEquals(0.25, settings.readSamplingRate(), 0.0);
        // The timeout is given in seconds, so 90 is read back as 90,000 ms.
        assertEquals(90_000L, settings.readRestartTimeout().millis);
        assertSame(Unit.INSTANCE, settings.awaitResult(null));
    }

    @Test
    public void channelClosesOnlyAfterShutdown() {
        Channel channel = new Channel();
        ProxyHolder listener = new ProxyHolder(channel, 0);
        // Before the channel is shut down, closeChannel throws.
        assertThrows(IllegalStateException.class, listener::closeChannel);
        listener.setCollectionEnabled(true);
        assertFalse(channel.idle);
        channel.shutdown.set(true);
        // Only after the shutdown flag is set and the closed status is delivered does closeChannel
        // succeed, marking the channel closed and terminated.
        listener.onChannelClosed(new ChannelStatus());
        listener.closeChannel();
        assertTrue(channel.closed);
        assertTrue(channel.terminated);
    }

    @Test
    public void portFollowsTheProtocol() {
        // TLS gives port 443 and plaintext gives port 80.
        assertEquals(443, new ProxyHolder(new ServerConfig(ServerConfig.Protocol.TLS), 0).getPort());
        assertEquals(80, new ProxyHolder(new ServerConfig(ServerConfig.Protocol.PLAINTEXT), 0).getPort());
    }

    // The app-set service: answers each request through the callback binder it was sent.
    private static final class AppSetService extends android.os.Binder {
        /**
         * Logs each request as its code, its package name and its trailing binder.
         */
        final List<String> packages = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The reads must follow the writer's order: descriptor, callback binder, a presence
            // int, the package, and then another binder.
            data.enforceInterface(Response.DESCRIPTOR);
            IBinder callback = data.readStrongBinder();
            // The package string is read only when the int is 1; otherwise it is taken as null and
            // nothing more is read for it.
            String packageName = data.readInt() == 1 ? data.readString() : null;
            packages.add(code + " " + packageName + " " + data.readStrongBinder());
            Parcel answer = Parcel.obtain();
            answer.writeInterfaceToken(CallbackStub.DESCRIPTOR);
            answer.writeInt(0);
            answer.writeString("id of " + packageName);
            // A one-way transact returns without waiting for the callback, so the answer parcel
            // can be recycled right after.
            callback.transact(1, answer, null, FLAG_ONEWAY);
            answer.recycle();
            return true;
        }
    }

    /**
     * Builds a task already failed with ApiException(code), which is the input resolveAppSetId
     * inspects.
     */
    private static Task failedWith(int code) {
        Task task = new Task();
        task.setException(new ApiException(code));
        return task;
    }

    @Test
    public void appSetIdIsFetchedAgainOnRetryCodes() {
        AppSetService service = new AppSetService();
        ProxyHolder retry = new ProxyHolder(new ClientRef(new ApiClient(new ServiceClient(service), new Payload("hu.tt"))), 0);
        // Code 43001 fetches the id again through the service, and the returned task holds the
        // service's reply.
        Object fetched = retry.resolveAppSetId(failedWith(43001));
        assertEquals("id of hu.tt", ((com.google.android.gms.tasks.Task<?>) fetched).getResult());
        assertEquals(Arrays.asList("2 hu.tt null"), service.packages);
        // Codes 43000 and 15 do not fetch again. They give failed tasks carrying fixed messages.
        Object internal = retry.resolveAppSetId(failedWith(43000));
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.", ((com.google.android.gms.tasks.Task<?>) internal).getException().getMessage());
        Object timedOut = retry.resolveAppSetId(failedWith(15));
        assertEquals("The operation to get app set ID timed out. Please try again later.", ((com.google.android.gms.tasks.Task<?>) timedOut).getException().getMessage());
        Task other = failedWith(8);
        // Any other code, 8 here, returns the very same input task.
        assertSame(other, retry.resolveAppSetId(other));
        // Only the 43001 call reached the service.
        assertEquals(1, service.packages.size());
    }

    @Test
    public void sortSortsTheListInPlace() {
        List<String> list = new ArrayList<>(Arrays.asList("b", "c", "a"));
        // apply returns the same list object, sorted in place.
        assertSame(list, new ProxyHolder(Comparator.naturalOrder(), 0).apply(list));
        assertEquals(Arrays.asList("a", "b", "c"), list);
    }

    @Test
    public void innerObserverKeepsFirstHandleAndForwardsDownstream() {
        List<Object> seen = new ArrayList<>();
        Holder parent = new Holder(new EventSink() {
            @Override
            public void emit(Object obj) {
                seen.add(obj);
            }

            @Override
            public void flush() {
                seen.add("complete");
            }

            @Override
            public void onError(Throwable th) {
                seen.add(th);
            }
        });
        ProxyHolder inner = new ProxyHolder(parent, 0);
        Handle first = new Handle() { };
        inner.attach(first);
        // The second attach is ignored, so the parent keeps the first handle.
        inner.attach(new Handle() { });
        assertSame(first, parent.get());
        Exception error = new Exception("failed");
        inner.emit("value");
        inner.flush();
        inner.onError(error);
        // emit, flush and onError are passed on to the parent's sink in the order they were
        // called.
        assertEquals(Arrays.asList("value", "complete", error), seen);
    }

    @Test
    public void contentInfoBuilderBuildsPlatformContentInfo() {
        ClipData clip = ClipData.newPlainText("label", "szia");
        ProxyHolder builder = new ProxyHolder(clip, ContentInfo.SOURCE_CLIPBOARD);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        Uri link = Uri.parse("https://example.com/");
        builder.setLinkUri(link);
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        builder.applyExtras(extras);
        // buildContentInfo returns a wrapper whose compat.value holds the platform ContentInfo.
        ContentInfo info = (ContentInfo) builder.buildContentInfo().compat.value;
        assertSame(clip, info.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(link, info.getLinkUri());
        assertEquals("value", info.getExtras().getString("key"));
    }

    @Test
    public void swipeDismissMovesTheViewOutAndTellsTheListener() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        // End to start moves the view toward the start edge: a 200-wide view at left 0 ends at
        // left -200.
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed.add(view);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        View view = new View(context);
        view.layout(0, 0, 200, 50);
        // dismissView returns true, leaves the view off screen with alpha 0 and calls onDismiss
        // once.
        assertTrue(new ProxyHolder(behavior, 0).dismissView(view));
        assertEquals(-200, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(Arrays.asList(view), dismissed);
    }

    @Test
    public void counterCountsUp() {
        ProxyHolder counter = new ProxyHolder(1);
        counter.incrementCounter();
        counter.incrementCounter();
        // The counter starts at zero, so two increments give 2.
        assertEquals(2L, ((AtomicLong) counter.delegate).get());
    }

    @Test
    public void registeredListenerShowsInTheReadOnlySnapshot() {
        ProxyHolder listeners = new ProxyHolder(0);
        Set snapshot = listeners.getSnapshot();
        Listener listener = new Listener() { };
        listeners.registerListener(listener);
        // A snapshot taken before registering still shows the listener, so it is a live read-only
        // view rather than a copy.
        assertTrue(snapshot.contains(listener));
        assertThrows(UnsupportedOperationException.class, () -> snapshot.clear());
    }

    @Test
    public void cancelCompletesTheTokenTask() {
        ProxyHolder source = new ProxyHolder(23);
        // The delegate is a TimeoutSetting whose value holds the token's Task.
        Task token = (Task) ((TimeoutSetting) source.delegate).value;
        assertFalse(token.getTask().isComplete());
        source.resetSubscription();
        // resetSubscription completes the token's task successfully.
        assertTrue(token.isSuccessful());
    }

    @Test
    public void stopClearsTheActiveFlag() {
        LockState state = new LockState();
        new ProxyHolder(state, 0).stopRunning();
        assertFalse(state.active);
    }

    @Test
    public void copyIsMadeFromTheInnerSource() {
        SourceRef inner = new SourceRef(null);
        ProxyHolder provider = new ProxyHolder(new SourceRef(inner), 0);
        // The outer SourceRef wraps the inner one, and createCopy builds a copy around the inner
        // one.
        SourceCopy copy = (SourceCopy) provider.createCopy();
        assertSame(inner, copy.source);
        // Each call gives a new copy object.
        assertTrue(copy != provider.createCopy());
    }

    @Test
    public void adCallbackNotifiesTheListenerWhenSet() {
        Helper helper = new Helper();
        ProxyHolder callback = new ProxyHolder(helper, 0);
        // This first call comes before any listener is set, so it reaches no counter. Only the
        // later call is counted.
        callback.y("unit", 0, "", false);
        int[] calls = new int[1];
        helper.adListener = () -> calls[0]++;
        callback.y("unit", 0, "", false);
        assertEquals(1, calls[0]);
    }
}
