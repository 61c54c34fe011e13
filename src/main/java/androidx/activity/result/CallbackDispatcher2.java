/*
 * Holds one target object and an integer kind, and answers many listener, callback and
 * continuation interfaces by casting the target to the type each method expects and forwarding the
 * arguments to a call on it. Only apply, then(Task), a(boolean) and a() read kind; every other
 * method ignores it, so a target of the wrong type fails with ClassCastException only when that
 * method runs. The largest path is apply with kind 4, which posts a gzip-compressed JSON request
 * and turns the outcome into a status, redirect URL and wait result. Checked exceptions from that
 * path leave unchanged through rethrow.
 */
package androidx.activity.result;

import android.content.ClipData;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.applovin.impl.privacy.a.c_2;
import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.e4_2;
import com.my.target.l;
import com.my.target.p7_2;
import com.my.target.q_2;
import com.my.target.qa_2;
import com.my.target.sa_2;
import com.my.target.u2_2;
import com.brivatix.mads.FullScreenActivity;
import com.vungle.ads.NativeAd;
import com.yandex.div.core.view2.divs.tabs.DivTabsAdapter;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.mobile.ads.impl.n71;

import j2.j_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import san.ax.getErrorCode;
import san.bi.reportAndGotoGP;
import san.bi.setErrorMessage;
import san.k.getLocalExtras;
import san.k.onClick;
import san.s.getErrorMessage;

// Shared callback for several listener types; kind selects which target call is made.
public final class CallbackDispatcher2 implements
        androidx.activity.result.ActivityResultCallback,
        androidx.core.util.Predicate,
        androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener,
        c_2.a_2,
        i4.m.a_2,
        com.google.android.exoplayer2.mediacodec.MediaCodecUtil.f_2,
        com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource,
        com.google.android.gms.tasks.Continuation,
        com.google.android.gms.tasks.SuccessContinuation,
        h2.d_2,
        com.yandex.mobile.ads.impl.n71.b_2,
        l.b_2,
        sa_2.a_2,
        p7_2.a_2,
        reportAndGotoGP.reportAndGotoGP_2,
        com.vungle.ads.internal.b_2.b_3,
        BaseDivTabbedCardUi.Input,
        onClick.ActionHelper,
        com.brivatix.ads.SanImageLoader.OnLoadedListener,
        getLocalExtras {

    /**
     * Branch selector read by the four switching methods; they test only 4, 8, 14 and 15, and any
     * other value takes their default branch.
     */
    public final int kind;
    /**
     * Receiver of every forwarded call; its runtime type must match the cast in whichever method
     * is invoked, since the constructor does not check it against kind.
     */
    public final Object target;

    public CallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResultCallerKt.b(obj, (of.l) target);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        // The commit is accepted or refused by the helper's return value, with the target treated
        // as the editing View.
        return InputConnectionCompat.a((View) target, inputContentInfo, flags, bundle);
    }

    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 flow) {
        c_2.d((c_2) target, flow);
    }

    @Override
    public final void onImageLoadResult(boolean success) {
        setErrorMessage.c((setErrorMessage) target, success);
    }

    @Override
    public final void onImpression(View view) {
        NativeAd.d((NativeAd) target, view);
    }

    @Override
    public final void onResult(boolean success) {
        san.v.onClick.b((getErrorMessage) target, success);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) target, breadcrumbHandler);
    }

    @Override
    public final boolean test(Object obj) {
        // The argument is cast to ClipData.Item before the test, so a non-item input throws rather
        // than returning false.
        return ((java.util.function.Predicate) target).test((ClipData.Item) obj);
    }

    @Override
    public final Task then(Object obj) {
        // Continues a fetch: the fetch response held as target is combined with the config
        // container that the previous task produced.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) obj);
    }

    @Override
    public final void a(q_2 result, com.my.target.m details) {
        ((BaseInterstitialAd) target).handleResult((e4_2) result, details);
    }

    @Override
    public final void a(n71 source, int value) {
        com.monetization.ads.exo.offline.c_2.b((com.monetization.ads.exo.offline.c_2) target, source, value);
    }

    @Override
    public final void invoke(Object obj) {
        ((u2.b_2) obj).onDrmKeysRestored();
    }

    @Override
    public final int getScore(Object obj) {
        h0_2 format = (h0_2) target;

        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;

        int result;
        try {
            // Scores a codec against the target format: 1 if it supports the format, 0 if not, so
            // supporting codecs rank higher.
            result = codecInfo.c(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            // A codec whose capability query fails scores -1, below any codec that merely lacks
            // support.
            result = -1;
        }
        return result;
    }

    @Override
    public final Object apply(Object input) {
        try {
            // Kind 4 performs the HTTP upload; every other kind logs a session event.
            switch (kind) {
                case 4: {
                    i2.b_2 backend = (i2.b_2) target;
                    i2.b_2.a_2 request = (i2.b_2.a_2) input;
                    URL url = request.a;
                    String tag = n2.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // Connect timeout is fixed at 30 000 ms, while the read timeout comes from the
                    // backend's configured value.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed here so that a 301, 302 or 307 can be handed back
                    // with its Location for the caller to retry.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The API key header is added only when the request carries one.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The request body is sent gzip-compressed
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream stream = new GZIPOutputStream(outputStream)) {
                        // Closing the gzip stream at the end of this block writes the gzip trailer
                        // before the response code is read.
                        backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        n2.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new i2.b_2.b_3(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        n2.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new i2.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    String statusTag = n2.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    n2.a_2.a("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    n2.a_2.a("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // A redirect returns the code with the parsed Location URL and zero wait, for
                    // example 307 with its new address.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new i2.b_2.b_3(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code, such as 503, returns as (503, null, 0) without
                    // reading the body.
                    if (responseCode != 200) {
                        return new i2.b_2.b_3(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the response declares gzip encoding;
                    // otherwise the raw stream is read.
                    try (InputStream inputStream = connection.getInputStream();
                            InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                    ? new GZIPInputStream(inputStream)
                                    : inputStream) {
                        // The parsed body supplies the wait value returned with the 200 status.
                        long nextRequestWait = j_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                        return new i2.b_2.b_3(responseCode, null, nextRequestWait);
                    }
                }
                default:
                    return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) input);
            }
        } catch (Throwable thrown) {
            // Every throwable from either branch, including IOException and EncodingException,
            // leaves unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 8:
                // Kind 8 hands the task to a helper together with the latch held as target; any
                // other kind treats target as the remote config instance.
                return com.google.firebase.crashlytics.internal.common.Utils.c((CountDownLatch) target, task);
            default:
                return FirebaseRemoteConfig.f((FirebaseRemoteConfig) target, task);
        }
    }

    @Override
    public final void a(boolean success) {
        switch (kind) {
            // Kind 14 calls the qa_2 target directly; other kinds pass the flag to a static helper
            // with the target cast to san.bp.onClick.
            case 14:
                ((qa_2) target).a(success);
                break;
            default:
                getErrorCode.b((san.bp.onClick) target, success);
                break;
        }
    }

    @Override
    public final void a() {
        switch (kind) {
            // Kind 15 forwards to u2_2; every other kind treats the target as the full-screen
            // activity.
            case 15:
                u2_2.a((u2_2) target);
                break;
            default:
                FullScreenActivity.d((FullScreenActivity) target);
                break;
        }
    }

    @Override
    public final List getTabs() {
        // The tab list is the target itself, passed through the adapter helper on each call.
        return DivTabsAdapter.c((List) target);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(e) and satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
