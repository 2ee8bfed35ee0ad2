/*
 * Combines several unrelated jobs in one class, chosen by kind and by which constructor ran. Kinds
 * 0 to 8, and any other value reaching the network callbacks, act as a Retrofit callback for bid
 * requests from the game screens. Kind 10 keeps a consent map keyed by w1.z0_2, kind 11 wraps a
 * state from ofSymbol, and kind 13 routes log messages. Kind 14 receives events through a(), and
 * kind 16 starts and updates sessions. Most methods cast target to the type their kind expects, so
 * a method called on the wrong kind fails with a ClassCastException. checkForeground and
 * updateSession both end in startSession, which writes into the shared session state.
 */
package app.handlers;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.jodibulk;
import com.zenvetec.bbazjannnat555j.jodidigit;
import com.zenvetec.bbazjannnat555j.model.GameResultResponse;
import com.zenvetec.bbazjannnat555j.singledigit;
import com.zenvetec.bbazjannnat555j.singledigitbulk;
import com.zenvetec.bbazjannnat555j.singlepanabulk;
import com.zenvetec.bbazjannnat555j.singlepanna;
import com.zenvetec.bbazjannnat555j.spdptp;
import com.zenvetec.bbazjannnat555j.spdptp2;
import com.zenvetec.bbazjannnat555j.spdptp3;
import com.zenvetec.bbazjannnat555j.triplepanna;

import java.util.EnumMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

public final class ResponseHandler implements Callback, w1.N1_2 {

    // selects which behaviour this shared class performs
    public final int kind;
    /**
     * Its type depends on kind. It is a game screen for 0 to 8 and the default, an EnumMap for 10,
     * a w1.x0_2 for 11, a w1.h0_2 for 13, a w1.N0_2 for 14 and a w1.s1_2 for 16.
     */
    public final Object target;

    /**
     * This is the general constructor for the network callbacks and for ofSymbol. Unlike the typed
     * constructors it does not reject a null target.
     */
    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts with an empty consent map. toString on a new instance therefore reports every type as
     * UNSET.
     */
    public ResponseHandler() {
        this.kind = 10;
        this.target = new EnumMap(w1.z0_2.class);
    }

    /**
     * The typed constructors fix kind from the argument type, and a null target fails here rather
     * than on first use.
     */
    public ResponseHandler(w1.h0_2 target) {
        this.kind = 13;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public ResponseHandler(w1.N0_2 target) {
        this.kind = 14;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public ResponseHandler(w1.s1_2 target) {
        this.kind = 16;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * Entries are copied into a new map, so later edits to source do not show up here, and the
     * reverse also holds.
     */
    public ResponseHandler(EnumMap source) {
        this.kind = 10;
        this.target = new EnumMap(w1.z0_2.class);
        ((EnumMap) this.target).putAll(source);
    }

    /**
     * Only a string of exactly one character is passed on. For example, "G" becomes A0_2.e('G'),
     * while null, "" or "GG" keep UNINITIALIZED.
     */
    public static ResponseHandler ofSymbol(String symbol) {
        w1.x0_2 state = w1.x0_2.UNINITIALIZED;
        if (!TextUtils.isEmpty(symbol) && symbol.length() <= 1) {
            state = w1.A0_2.e(symbol.charAt(0));
        }
        return new ResponseHandler(11, state);
    }

    /**
     * Runs only with a kind-16 target. A session is started only when q on the session state
     * accepts the current time and the process is in the foreground.
     */
    public void checkForeground() {
        w1.s1_2 sm = (w1.s1_2) target;
        sm.g();
        w1.n0_2 analytics = (w1.n0_2) sm.j;
        w1.c0_2 sessionState = analytics.n;
        w1.n0_2.j(sessionState);
        if (sessionState.q(System.currentTimeMillis())) {
            w1.c0_2 currentState = analytics.n;
            w1.n0_2.j(currentState);
            // u is set to true before the foreground check, so it stays true even when no session
            // is started here.
            currentState.u.b(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Background and
            // other states skip the log line and startSession.
            if (info.importance == 100) {
                w1.T_2 logger = analytics.o;
                w1.n0_2.l(logger);
                logger.w.b("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Routes a message to one of the logger's sinks by type and two flags, then passes up to three
     * arguments. Example: type 5 with first false and second true picks logger.r.
     */
    public void logEvent(int type, String format, List args, boolean first, boolean second) {
        l0.b_2 client = (w1.h0_2) target;
        w1.T_2 logger = ((w1.n0_2) client.j).o;
        w1.n0_2.l(logger);
        o4.b_2 sink;
        // The switch is on type minus one, so type 1 picks v, type 2 picks p, q or o, type 4 picks
        // w and type 5 picks s, t or r. Type 3 and any other value fall to u.
        switch (type - 1) {
            case 0:
                sink = logger.v;
                break;
            case 1:
                // For types 2 and 5, first wins over second. second only matters when first is
                // false.
                if (first) {
                    sink = logger.p;
                } else if (!second) {
                    sink = logger.q;
                } else {
                    sink = logger.o;
                }
                break;
            case 3:
                sink = logger.w;
                break;
            case 4:
                if (first) {
                    sink = logger.s;
                } else if (!second) {
                    sink = logger.t;
                } else {
                    sink = logger.r;
                }
                break;
            default:
                sink = logger.u;
                break;
        }
        // One, two or three arguments go to c, d or e, and the three-argument form takes format
        // first. An empty list, or more than three arguments, sends only the format, so any extra
        // arguments are dropped.
        switch (args.size()) {
            case 1:
                sink.c(args.get(0), format);
                break;
            case 2:
                sink.d(args.get(0), args.get(1), format);
                break;
            case 3:
                sink.e(format, args.get(0), args.get(1), args.get(2));
                break;
            default:
                sink.b(format);
                break;
        }
    }

    /**
     * Accepts only an empty or null origin and records it as an "auto" "_err" event with the given
     * params and the current time. Any non-empty origin throws IllegalStateException, and name is
     * not used.
     */
    @Override
    public void a(String origin, String name, Bundle params) {
        w1.N0_2 holder = (w1.N0_2) target;
        if (TextUtils.isEmpty(origin)) {
            holder.l("auto", "_err", params, true, true, System.currentTimeMillis());
        } else {
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    /**
     * Each kind hides its own loading view and shows the throwable's message in a short toast. The
     * screen stays open so the user can try again.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // Kinds 0 to 8 each name their screen class, and every other kind value is cast to
        // triplepanna.
        switch (kind) {
            case 0: {
                jodibulk ctx = (jodibulk) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                jodidigit ctx = (jodidigit) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                singledigit ctx = (singledigit) target;
                ctx.progressOverlay.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                singledigitbulk ctx = (singledigitbulk) target;
                ctx.titleLayout.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                singlepanabulk ctx = (singlepanabulk) target;
                ctx.loadingLayout.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 5: {
                singlepanna ctx = (singlepanna) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                spdptp ctx = (spdptp) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                spdptp2 ctx = (spdptp2) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                spdptp3 ctx = (spdptp3) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                triplepanna ctx = (triplepanna) target;
                ctx.loaderLayout.setVisibility(View.GONE);
                ToastHelper.makeText(ctx, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * Each kind first hides its loading view, then picks one of three outcomes. An HTTP failure or
     * empty body shows the status code. A body whose isStatus is true opens Main_Screen and closes
     * this screen. Any other body shows the server's message.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                jodibulk ctx = (jodibulk) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(ctx, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful() && response.body() != null &&
                        ((GameResultResponse) response.body()).isStatus()) {
                    // Reaching this branch means the response succeeded and has a body, so
                    // isStatus alone decides the outcome.
                    ToastHelper.makeText(ctx, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    // Kinds 0 to 4 use CLEAR_TOP with NEW_TASK. This removes activities above an
                    // existing Main_Screen before the bid screen calls finish.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    // isStatus is false but the body exists, so getMessage is read from it.
                    ToastHelper.makeText(ctx, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                jodidigit ctx = (jodidigit) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(ctx, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful() && response.body() != null &&
                        ((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.makeText(ctx, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    ToastHelper.makeText(ctx, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                singledigit ctx = (singledigit) target;
                ctx.progressOverlay.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(ctx, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful() && response.body() != null &&
                        ((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.makeText(ctx, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    ToastHelper.makeText(ctx, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                singledigitbulk ctx = (singledigitbulk) target;
                ctx.titleLayout.setVisibility(View.GONE);
                // Kind 3 reports a failed request with a fixed text instead of the HTTP code.
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(ctx, "Failed to place bid", Toast.LENGTH_SHORT).show();
                } else if (((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.makeText(ctx, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    ToastHelper.makeText(ctx, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                singlepanabulk ctx = (singlepanabulk) target;
                ctx.loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(ctx, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful() && response.body() != null &&
                        ((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.makeText(ctx, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    ToastHelper.makeText(ctx, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 5: {
                singlepanna ctx = (singlepanna) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(ctx, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful() && response.body() != null &&
                        ((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.makeText(ctx, "Successfully Bid!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    // Kinds 5 to 8 and the default use CLEAR_TASK with NEW_TASK. This empties the
                    // whole task so Main_Screen becomes its only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    ToastHelper.makeText(ctx, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 6: {
                spdptp ctx = (spdptp) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(ctx, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful() && response.body() != null &&
                        ((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.makeText(ctx, "Successfully Bid!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    ToastHelper.makeText(ctx, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 7: {
                spdptp2 ctx = (spdptp2) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(ctx, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful() && response.body() != null &&
                        ((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.makeText(ctx, "Successfully Bid!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    ToastHelper.makeText(ctx, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 8: {
                spdptp3 ctx = (spdptp3) target;
                ctx.loadingOverlay.setVisibility(View.GONE);
                // Kind 8 does not test isSuccessful. Any response with a body is judged by
                // isStatus alone.
                if (response.body() != null && ((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.makeText(ctx, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    // Without a body the toast falls back to "Unknown Error". The literal 0 is the
                    // value of Toast.LENGTH_SHORT.
                    ToastHelper.makeText(ctx,
                            response.body() != null ? ((GameResultResponse) response.body()).getMessage()
                                    : "Unknown Error", 0).show();
                }
                break;
            }
            // Every kind value not matched above lands here and is treated as a triplepanna
            // screen.
            default: {
                triplepanna ctx = (triplepanna) target;
                ctx.loaderLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(ctx, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful() && response.body() != null &&
                        ((GameResultResponse) response.body()).isStatus()) {
                    ToastHelper.makeText(ctx, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ctx, Main_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ctx.startActivity(intent);
                    ctx.finish();
                } else {
                    ToastHelper.makeText(ctx, ((GameResultResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Replaces any earlier choice stored for the same type. It needs a kind-10 target.
     */
    public void setConsent(w1.z0_2 type, w1.h_2 choice) {
        ((EnumMap) target).put(type, choice);
    }

    /**
     * Known codes map to a choice: -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to
     * INITIALIZATION. Any other code, such as 10, stores UNSET and overwrites an earlier choice.
     */
    public void setConsentFromCode(w1.z0_2 type, int code) {
        w1.h_2 choice = w1.h_2.UNSET;
        switch (code) {
            case -30:
                choice = w1.h_2.TCF;
                break;
            case -20:
                choice = w1.h_2.API;
                break;
            case -10:
                choice = w1.h_2.MANIFEST;
                break;
            case 0:
                choice = w1.h_2.API;
                break;
            case 30:
                choice = w1.h_2.INITIALIZATION;
                break;
        }
        ((EnumMap) target).put(type, choice);
    }

    /**
     * Returns without any change unless analytics.b() is true. Otherwise it stores the event time
     * in y and logs elapsed realtime. It then sets a session id, clears u and sends an "_s" event.
     */
    public void startSession(long eventTime) {
        w1.s1_2 sm = (w1.s1_2) target;
        sm.g();
        w1.n0_2 analytics = (w1.n0_2) sm.j;
        if (!analytics.b()) return;
        w1.c0_2 sessionState = analytics.n;
        w1.n0_2.j(sessionState);
        sessionState.y.b(eventTime);
        Long uptimeMs = SystemClock.elapsedRealtime();
        w1.T_2 logger = analytics.o;
        w1.n0_2.l(logger);
        logger.w.c(uptimeMs, "Session started, time");
        // The id is eventTime in whole seconds, with the remainder dropped. For example, 5,250 ms
        // gives 5. The same number goes to holder.r as "_sid", into z and into the "_s" params.
        long sessionIdSeconds = eventTime / 1000L;
        Long sessionId = sessionIdSeconds;
        w1.N0_2 holder = analytics.v;
        w1.n0_2.k(holder);
        holder.r(eventTime, sessionId, "auto", "_sid");
        w1.n0_2.j(sessionState);
        sessionState.z.b(sessionIdSeconds);
        // Clearing u here means a later updateSession will not start another session until u is
        // set again.
        sessionState.u.b(false);
        Bundle params = new Bundle();
        params.putLong("_sid", sessionIdSeconds);
        w1.n0_2.k(holder);
        holder.o(eventTime, params, "auto", "_s");
        // The "_ssr" event is sent only when E holds a non-empty value, passed under "_ffr".
        String referrer = sessionState.E.i();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle refParams = new Bundle();
            refParams.putString("_ffr", referrer);
            w1.n0_2.k(holder);
            holder.o(eventTime, refParams, "auto", "_ssr");
        }
    }

    /**
     * Runs for each event time. When q rejects the time as still current, u is set and
     * analytics.q().l() runs. The time is then always stored in y. A new session starts whenever u
     * reads true, which includes a u left set by an earlier checkForeground.
     */
    public void updateSession(long eventTime) {
        w1.s1_2 sm = (w1.s1_2) target;
        sm.g();
        sm.k();
        w1.n0_2 analytics = (w1.n0_2) sm.j;
        w1.c0_2 sessionState = analytics.n;
        w1.n0_2.j(sessionState);
        // The answer is taken before y is overwritten below, so it is judged against the previous
        // stored state.
        boolean expired = sessionState.q(eventTime);
        w1.c0_2 currentState = analytics.n;
        if (expired) {
            w1.n0_2.j(currentState);
            currentState.u.b(true);
            analytics.q().l();
        }
        w1.n0_2.j(currentState);
        currentState.y.b(eventTime);
        if (currentState.u.a()) {
            startSession(eventTime);
        }
    }

    /**
     * Only kind 10 has a custom form. It is "1" followed by the j value of each w1.z0_2 choice, in
     * enum order. Every other kind uses Object's default text.
     */
    @Override
    public String toString() {
        if (kind != 10) return super.toString();
        StringBuilder sb = new StringBuilder("1");
        for (w1.z0_2 type : w1.z0_2.values()) {
            w1.h_2 v = (w1.h_2) ((EnumMap) target).get(type);
            w1.h_2 choice = w1.h_2.UNSET;
            // A type with no entry in the map counts as UNSET, so the string always has one
            // character group per enum value.
            if (v != null) choice = v;
            sb.append(choice.j);
        }
        return sb.toString();
    }
}
