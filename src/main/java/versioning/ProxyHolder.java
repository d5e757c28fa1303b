/*
 * Wraps one delegate object whose type depends on the constructor used, with kind recording which
 * constructor ran. Each interface method casts delegate to the type it needs, so a method only
 * works on an instance built with the matching delegate; otherwise it throws ClassCastException.
 * The kind 17 form encodes consent levels per consent type as a string, and parse and toString
 * convert between the two. Analytics session handling is shared: checkForeground and
 * onAppForegrounded may leave sessionPending set, and startSession clears it once a session
 * starts. Other forms read session settings from app metadata, forward stream events to a sink,
 * manage channel shutdown, or fill a ContentInfo builder.
 */
package versioning;

import shared.Channel;
import shared.ChannelCloser;
import shared.CopyProvider;
import shared.Invocation;
import shared.RequestWrapper;
import shared.TimeoutSetting;

import appset.CallbackStub;
import appset.Payload;
import appset.Request;
import appset.Response;
import appset.ServiceClient;

import scheduling.LockState;
import scheduling.Sorter;
import scheduling.SourceCopy;
import scheduling.SourceRef;

import events.Attachable;
import events.Awaitable;
import events.Header;
import events.Listener;

import cleanup.Clearable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;

import views.ContentInfoHolder;
import views.Emitter;
import views.ViewHolder;

import state.Resettable;

import analytics.AppImpl;
import analytics.Config;
import analytics.ConsentLevel;
import analytics.ConsentType;
import analytics.Flags;
import analytics.Host;
import analytics.Logger;
import analytics.Prefs;
import analytics.Service;
import analytics.Stoppable;

import task.ResponseCallback;
import task.Task;
import task.TaskCallback;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.Ie;
import com.google.android.gms.internal.ads.Ze;
import com.google.android.gms.internal.measurement.v4_2;
import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

import subscription.Subscribable;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import errors.ErrorListener;

import client.BaseClient;

import status.ChannelStatus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import async.Continuation;

import timing.Duration;

import api.ApiClient;

import ipc.Binder;
import ipc.ParcelUtils;

import disposal.HandleSlots;

import streams.Holder;

import sinks.EventSink;

import handles.Handle;

import refs.ClientRef;

import exceptions.ApiException;

import server.ServerConfig;

import codes.Codes;

import com.google.android.material.behavior.SwipeDismissDirection;

import adsupport.Helper;

import androidx.core.os.HandlerCompat;

import text.Strings;


public final class ProxyHolder implements ChannelCloser, CopyProvider, ErrorListener, TaskCallback, Sorter, Awaitable, Attachable, Clearable, Emitter, Stoppable, EventSink, Resettable, Subscribable, Ze {
    public static volatile ProxyHolder instance;
    public Object delegate;
    public final int kind;

    public ProxyHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Copies the entries into a fresh EnumMap, so later setConsent calls change this copy and not
     * the caller's map.
     */
    public ProxyHolder(EnumMap enumMap) {
        this.kind = 17;
        this.delegate = new EnumMap(ConsentType.class);
        ((EnumMap) this.delegate).putAll(enumMap);
    }

    // Format: '1' followed by one level code per consent type, in declaration order
    public static ProxyHolder parse(String str) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        // Input not starting with '1', or without one code per consent type after it, yields an
        // empty map, which toString writes back as all UNSET codes.
        if (str.length() < ConsentType.values().length + 1 || str.charAt(0) != '1') {
            return new ProxyHolder(17);
        }
        // Index starts at 1 to skip the leading '1'; the length check above keeps every charAt in
        // range, and any characters past the last consent type are ignored.
        int i = 1;
        // Each character selects the ConsentLevel whose code equals it, or UNSET when none
        // matches; with two consent types, "1ab" gives the first type the level with code 'a' and
        // the second the level with code 'b'.
        for (ConsentType consentType : ConsentType.values()) {
            char charAt = str.charAt(i);
            int i2 = i + 1;
            ConsentLevel consentLevel = ConsentLevel.UNSET;
            int length = ConsentLevel.values().length;
            int i3 = 0;
            while (true) {
                if (i3 >= length) {
                    break;
                }
                ConsentLevel consentLevel2 = ConsentLevel.values()[i3];
                if (consentLevel2.code == charAt) {
                    consentLevel = consentLevel2;
                    break;
                }
                i3++;
            }
            enumMap.put(consentType, consentLevel);
            i = i2;
        }
        return new ProxyHolder(enumMap);
    }

    /**
     * Only when prefs say a session should start: marks it pending and starts it at once if the
     * process is in the foreground; otherwise sessionPending stays true for onAppForegrounded to
     * act on.
     */
    public final void checkForeground() {
        Service service = (Service) this.delegate;
        service.checkThread();
        Prefs prefs = service.prefs();
        AppImpl appImpl = (AppImpl) service.app;
        // getClass only fails fast if clock is null; the time itself comes from
        // System.currentTimeMillis.
        appImpl.clock.getClass();
        if (prefs.shouldStartSession(System.currentTimeMillis())) {
            service.prefs().sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100 is the foreground importance level
            if (processInfo.importance == 100) {
                service.logger().info.log("Detected application was in foreground");
                appImpl.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    public final void setConsentFromCode(ConsentType consentType, int i) {
        ConsentLevel consentLevel = ConsentLevel.UNSET;
        // Maps numeric codes to levels: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30
        // gives INITIALIZATION, and any other value, such as 10, gives UNSET.
        ConsentLevel consentLevel2 = i != -30 ? i != -20 ? i != -10 ? i != 0 ? i != 30 ? consentLevel : ConsentLevel.INITIALIZATION : ConsentLevel.API : ConsentLevel.MANIFEST : ConsentLevel.API : ConsentLevel.TCF;
        ((EnumMap) this.delegate).put(consentType, consentLevel2);
    }

    public final void setConsent(ConsentType consentType, ConsentLevel consentLevel) {
        ((EnumMap) this.delegate).put(consentType, consentLevel);
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA; a missing bundle becomes Bundle.EMPTY so the read
     * methods can call containsKey without null checks, and checked errors such as
     * NameNotFoundException leave through rethrow unchecked.
     */
    public ProxyHolder(Context context) {
        this.kind = 28;
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.delegate = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Runs the session check before lastActive is overwritten with timeMillis, then starts a
     * session if one is pending, whether it was marked here or by an earlier checkForeground.
     */
    public final void onAppForegrounded(boolean flag, long timeMillis) {
        Service service = (Service) this.delegate;
        service.checkThread();
        service.checkInitialized();
        if (service.prefs().shouldStartSession(timeMillis)) {
            service.prefs().sessionPending.set(true);
            v4_2.a();
            if (((AppImpl) service.app).config.isEnabled(null, Flags.SESSION_RESET)) {
                ((AppImpl) service.app).store().reset();
            }
        }
        service.prefs().lastActive.set(timeMillis);
        if (service.prefs().sessionPending.get()) {
            startSession(timeMillis);
        }
    }

    /**
     * True only when label is empty and the logger is loggable at level 3; a non-empty label
     * always gives false.
     */
    public final boolean isFirstLaunch() {
        AppImpl appImpl = (AppImpl) this.delegate;
        if (TextUtils.isEmpty(appImpl.label)) {
            Logger logger = appImpl.logger;
            AppImpl.requireInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onChannelClosed(ChannelStatus status) {
        // Only asserts the state; throws IllegalStateException if the channel was not shut down
        // first.
        Preconditions.checkState(((Channel) this.delegate).shutdown.get(), "Channel must have been shut down");
    }

    @Override
    public final Object resolveAppSetId(Task task) {
        ClientRef clientRef = (ClientRef) this.delegate;
        if (!task.isSuccessful() && !task.canceled) {
            Exception e = task.getException();
            if (e instanceof ApiException) {
                int i = ((ApiException) e).status.code;
                if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
                    return ((ApiClient) clientRef.client).fetch();
                }
                if (i == 43000) {
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (i == 15) {
                    return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // Sorts the given list in place with the delegate comparator and returns the same list, so
        // the list must be modifiable.
        Collections.sort(list, (Comparator) this.delegate);
        return list;
    }

    @Override
    public final void attach(Handle handle) {
        HandleSlots.set((Holder) this.delegate, handle);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void emit(Object obj) {
        Holder holder = (Holder) this.delegate;
        ((EventSink) holder.sink).emit(obj);
    }

    @Override
    public final Object awaitResult(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final void closeChannel() {
        Channel channel = (Channel) this.delegate;
        Preconditions.checkState(channel.shutdown.get(), "Channel must have been shut down");
        channel.closed = true;
        channel.refreshIdle(false);
        Channel.tryTerminate(channel);
    }

    @Override
    public final boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = SwipeDismissDirection.of(swipeDismissBehavior);
            // The offset side depends on both the swipe direction and the layout direction
            ViewCompat.offsetLeftAndRight(view, direction == 0 && isRtl || direction == 1 && !isRtl ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener dismissListener = swipeDismissBehavior.getListener();
            if (dismissListener != null) {
                dismissListener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void flush() {
        Holder holder = (Holder) this.delegate;
        ((EventSink) holder.sink).flush();
    }

    @Override
    public final void onError(Throwable th) {
        Holder holder = (Holder) this.delegate;
        ((EventSink) holder.sink).onError(th);
    }

    @Override
    public final void stopRunning() {
        LockState lockState = (LockState) this.delegate;
        // Clears the flag under the shared lock so code that reads active while holding the same
        // lock sees the change.
        synchronized (lockState.lock) {
            lockState.active = false;
        }
    }

    public final void resetSubscription() {
        TimeoutSetting timeoutSetting = (TimeoutSetting) this.delegate;
        ((Task) timeoutSetting.value).setResult(null);
    }

    public final String toString() {
        switch (this.kind) {
            case 17:
                // Writes a code for every consent type, using UNSET for absent entries, so the
                // output always has one character per type after the '1' and parse reads it back
                // with every type present.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentLevel consentLevel = (ConsentLevel) ((EnumMap) this.delegate).get(consentType);
                    if (consentLevel == null) {
                        consentLevel = ConsentLevel.UNSET;
                    }
                    sb.append(consentLevel.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public final int getPort() {
        int i = ((ServerConfig) this.delegate).protocol;
        // Codes.index 0 gives 443 and 1 gives 80; any other protocol throws an AssertionError
        // naming it.
        int index = Codes.index(i);
        if (index != 0) {
            if (index == 1) {
                return 80;
            }
            throw new AssertionError(Strings.nameOf(i).concat(" not handled"));
        }
        return 443;
    }

    @Override
    public final void sendRequest(Object obj, Object obj2) {
        BaseClient client = (ServiceClient) obj;
        ResponseCallback responseCallback = (ResponseCallback) obj2;
        CallbackStub callbackStub = new CallbackStub(responseCallback);
        Binder binder = (Response) client.getService();
        // Parcel fields are read in the order they are written: interface token, callback binder,
        // a 1 or 0 flag telling whether a payload follows, the payload, then a null binder; the
        // request is sent with transaction code 2.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(binder.descriptor);
        ParcelUtils.writeBinder(parcel, callbackStub);
        Payload payload = (Payload) this.delegate;
        if (payload == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            payload.writeToParcel(parcel, 0);
        }
        ParcelUtils.writeBinder(parcel, null);
        binder.transact(parcel, 2);
    }

    public final Set getSnapshot() {
        Set set;
        // Wraps the set under its lock, but the result is an unmodifiable view backed by the set,
        // not a copy, so later registerListener calls show through it.
        synchronized ((HashSet) this.delegate) {
            set = Collections.unmodifiableSet((HashSet) this.delegate);
        }
        return set;
    }

    @Override
    public final void y(String str, int i, String str2, boolean z) {
        // Ignores every argument and only calls e0 on the listener when one is set.
        Ie adListener = ((Helper) this.delegate).adListener;
        if (adListener != null) {
            adListener.e0();
        }
    }

    public ProxyHolder(Config config) {
        this.kind = 18;
        // Throws NullPointerException for a null config instead of storing it.
        Preconditions.checkNotNull(config);
        this.delegate = config;
    }

    public ProxyHolder(WorkDatabase workDatabase) {
        this.kind = 25;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    public ProxyHolder(Request request, Payload payload) {
        this.kind = 5;
        this.delegate = payload;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) th;
    }

    /**
     * The caller picks kind freely; nothing checks that obj matches what the methods for that kind
     * expect.
     */
    public ProxyHolder(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final Double readSamplingRate() {
        BaseBundle baseBundle = (Bundle) this.delegate;
        // Returns null when the key is absent, so an unset rate is distinct from 0.0.
        return baseBundle.containsKey("firebase_sessions_sampling_rate") ? Double.valueOf(baseBundle.getDouble("firebase_sessions_sampling_rate")) : null;
    }

    @Override
    public final Object createCopy() {
        // Wraps the reference's inner object in a new SourceCopy on each call.
        return new SourceCopy((SourceRef) ((SourceRef) this.delegate).inner);
    }

    @Override
    public final Boolean readSessionsEnabled() {
        Bundle bundle = (Bundle) this.delegate;
        return bundle.containsKey("firebase_sessions_enabled") ? Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled")) : null;
    }

    public ProxyHolder(int i) {
        this.kind = i;
        // Kinds 1, 14, 17 and 23 get a counter, a main-thread handler, an empty consent map and a
        // TimeoutSetting; every other kind gets a HashSet for registerListener.
        switch (i) {
            case 1:
                this.delegate = new AtomicLong();
                return;
            case 14:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 HandlerCompat.createAsync gives an async main-thread handler; older
                // versions reach the hidden Handler(Looper, Callback, boolean) constructor by
                // reflection with async set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor cannot be reached, falls back to an ordinary
                        // synchronous handler on the main looper.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        // Unwraps failures thrown inside the constructor: runtime exceptions and
                        // errors are rethrown as they are, and checked causes are wrapped in
                        // RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (!(cause instanceof Error)) {
                            throw new RuntimeException(cause);
                        }
                        throw ((Error) cause);
                    }
                }
                this.delegate = handler;
                return;
            case 17:
                this.delegate = new EnumMap(ConsentType.class);
                return;
            case 23:
                this.delegate = new TimeoutSetting(25);
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    public ProxyHolder(ClipData clipData, int i) {
        this.kind = 15;
        // The int is the ContentInfo source; extras, link URI and flags are set later through the
        // builder methods below.
        this.delegate = new ContentInfo.Builder(clipData, i);
    }

    public ProxyHolder(View view) {
        this.kind = 16;
        // From API 30 the view goes into a ViewHolder; older versions use a RequestWrapper around
        // the view.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewHolder viewHolder = new ViewHolder(view, 19);
            viewHolder.view = view;
            this.delegate = viewHolder;
        } else {
            this.delegate = new RequestWrapper(view, 19);
        }
    }

    public ProxyHolder(WindowInsetsController windowInsetsController) {
        this.kind = 16;
        ViewHolder viewHolder = new ViewHolder(null, 19);
        viewHolder.controller = windowInsetsController;
        this.delegate = viewHolder;
    }

    @Override
    public final Duration readRestartTimeout() {
        BaseBundle baseBundle = (Bundle) this.delegate;
        // Returns null when the key is absent; the value is stored as whole seconds, so 1800
        // becomes 1,800,000 ms.
        if (!baseBundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            return null;
        }
        long timeout = TimeUnit.SECONDS.toMillis(baseBundle.getInt("firebase_sessions_sessions_restart_timeout"));
        return new Duration(timeout);
    }

    @Override
    public final ContentInfoHolder buildContentInfo() {
        // Builds from whatever applyExtras, setLinkUri and setFlags set on the builder before this
        // call.
        return new ContentInfoHolder(new TimeoutSetting(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public final void applyExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.delegate).setExtras(bundle);
    }

    @Override
    public final void registerListener(Listener listener) {
        ((Set) this.delegate).add(listener);
    }

    @Override
    public final void incrementCounter() {
        ((AtomicLong) this.delegate).getAndAdd(1L);
    }

    @Override
    public final void setCollectionEnabled(boolean enabled) {
        Channel channel = (Channel) this.delegate;
        // Passes the channel's transport and the flag to the in-use tracker.
        channel.inUseTracker.update(channel.transport, enabled);
    }

    @Override
    public final void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.delegate).setLinkUri(uri);
    }

    public final void startSession(long timeMillis) {
        Service service = (Service) this.delegate;
        service.checkThread();
        // Does nothing, and leaves sessionPending as it was, when the app is not active.
        if (((AppImpl) service.app).isActive()) {
            service.prefs().lastActive.set(timeMillis);
            ((AppImpl) service.app).clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service.logger().info.log("Session started, time", Long.valueOf(elapsedRealtime));
            // Session id is the start time in whole seconds, so 125,400 ms gives 125; it becomes
            // the _sid property, the stored id and the _sid value of the _s event.
            long sessionId = timeMillis / 1000;
            service.recorder().setProperty(timeMillis, Long.valueOf(sessionId), "auto", "_sid");
            service.prefs().sessionId.set(sessionId);
            // Clearing the pending flag here stops onAppForegrounded from starting the same
            // session again.
            service.prefs().sessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            service.recorder().logEvent(timeMillis, bundle, "auto", "_s");
            String referrer = service.prefs().referrer.get();
            // The _ssr event is logged only when a referrer is stored; an empty or null referrer
            // ends the session start after the _s event.
            if (TextUtils.isEmpty(referrer)) {
                return;
            }
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            service.recorder().logEvent(timeMillis, referrerBundle, "auto", "_ssr");
        }
    }

    @Override
    public final void setFlags(int i) {
        ((ContentInfo.Builder) this.delegate).setFlags(i);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // An empty app id drops the event, with a warning only when the host has an app to log it;
        // otherwise the event is handed to the host's worker instead of being logged inline.
        if (TextUtils.isEmpty(str)) {
            AppImpl appImpl = ((Host) this.delegate).app;
            if (appImpl != null) {
                Logger logger = appImpl.logger;
                AppImpl.requireInitialized(logger);
                logger.warn.log("AppId not known when logging event", str2);
                return;
            }
            return;
        }
        ((Host) this.delegate).worker().submit(new Invocation(this, str, str2, bundle, 11));
    }

    public ProxyHolder(RequestWrapper requestWrapper) {
        this.kind = 11;
        // getClass fails fast on a null wrapper before its value is cast to Header.
        requestWrapper.getClass();
        this.delegate = (Header) requestWrapper.value;
    }
}
