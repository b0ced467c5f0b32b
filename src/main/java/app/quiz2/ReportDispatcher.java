/*
 * Builds an e4.j_2 record describing how a task finished for one request id, and posts it to the
 * ReportManager's handler as message 18. Completion runs through early exits: reporting disabled,
 * a root configuration with h false, no request stored under key, or a client that is not an
 * e4.b_2. Otherwise it takes batching, version and call-limit values from configuration or from
 * defaults, and derives status and error codes from the task. findMatchingConfig filters
 * per-client configuration by request id and call count.
 */
package app.quiz2;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class ReportDispatcher<T> implements v4.c_2<T> {
    public final ReportManager manager;
    public final int requestId;
    public final ApiKey<?> key;
    public final long delayMs;
    public final long startElapsedMs;

    /**
     * startTimeMs must be a SystemClock.elapsedRealtime() reading, because i subtracts it from
     * that clock. A delayMs above zero is what allows timing.
     */
    public ReportDispatcher(ReportManager manager,
                            int requestId,
                            ApiKey apiKey,
                            long delayMs,
                            long startTimeMs) {
        this.manager = manager;
        this.requestId = requestId;
        this.key = apiKey;
        this.delayMs = delayMs;
        this.startElapsedMs = startTimeMs;
    }

    @Override
    public final void i(v4.g_2<T> task) {
        ReportManager manager = this.manager;
        if (!manager.isReportingEnabled()) {
            return;
        }
        // A root configuration with h false stops here. A null one is allowed and later falls back
        // to the defaults 5000, 100 and 0.
        e4.m_2 rootConfig = e4.l_2.a().a;
        if (rootConfig != null && !rootConfig.h) {
            return;
        }
        ApiKey<?> key = this.key;
        ApiRequest request = (ApiRequest) manager.requests.get(key);
        if (request == null) {
            return;
        }
        c4.a_2.e_2 client = request.client;
        if (!(client instanceof e4.b_2)) {
            return;
        }
        e4.b_2 gmsClient = (e4.b_2) client;
        long delay = delayMs;
        // Timing needs a positive delay, and the root's i flag can clear it. A matching per-client
        // config later replaces the value with its own i flag combined with the delay check, not
        // with the root flag.
        boolean timed = delay > 0L;
        int serviceId = gmsClient.q;
        int batchPeriod;
        int version;
        int maxCalls;
        if (rootConfig != null) {
            timed &= rootConfig.i;
            boolean hasConnectionInfo = gmsClient.v != null;
            batchPeriod = rootConfig.j;
            version = rootConfig.g;
            // The per-client config is consulted only when client.v exists and g() is false. A
            // null match drops the report; otherwise its k replaces the root k.
            if (hasConnectionInfo && !gmsClient.g()) {
                e4.d_2 config = findMatchingConfig(request, gmsClient, requestId);
                if (config == null) {
                    return;
                }
                timed = config.i && delay > 0L;
                maxCalls = config.k;
            } else {
                maxCalls = rootConfig.k;
            }
        } else {
            // defaults when no root configuration is available
            batchPeriod = 5000;
            maxCalls = 100;
            version = 0;
        }
        int errorCode;
        int statusCode;
        // If k() is true, both codes are 0. If i() is true, status is 100 and error is -1. A
        // c4.b_2 failure copies Status.h and the result's h, or -1 when there is no result. Any
        // other failure gives status 101 and error -1.
        if (task.k()) {
            errorCode = 0;
            statusCode = 0;
        } else if (task.i()) {
            errorCode = -1;
            statusCode = 100;
        } else {
            Exception exception = task.g();
            if (exception instanceof c4.b_2) {
                Status status = ((c4.b_2) exception).g;
                statusCode = status.h;
                b4.b_2 result = status.k;
                errorCode = result == null ? -1 : result.h;
            } else {
                errorCode = -1;
                statusCode = 101;
            }
        }
        int elapsed;
        long currentTimeMillis;
        if (timed) {
            currentTimeMillis = System.currentTimeMillis();
            // The long difference is cast to int, so spans beyond Integer.MAX_VALUE milliseconds
            // (about 24.8 days) wrap.
            elapsed = (int) (SystemClock.elapsedRealtime() - startElapsedMs);
        } else {
            // Untimed records carry zero delay, zero wall time and -1 elapsed.
            delay = 0L;
            currentTimeMillis = 0L;
            elapsed = -1;
        }
        e4.j_2 invocation = new e4.j_2(requestId, statusCode, errorCode, delay, currentTimeMillis, null, null, serviceId, elapsed);
        Handler handler = manager.handler;
        // Queuing the record as message 18 leaves its processing to the handler's thread.
        handler.sendMessage(handler.obtainMessage(18, new ReportMessage(invocation, version, batchPeriod, maxCalls)));
    }


    /**
     * Returns client.v.j only when its h is true, the id passes its lists and callCount is below
     * its k; otherwise it returns null. When an include list is present the exclude list is
     * ignored, so with include {3, 7} id 5 gets null.
     */
    public static e4.d_2 findMatchingConfig(ApiRequest<?> apiRequest, e4.b_2<?> client, int requestId) {
        e4.o0_2 connectionInfo = client.v;
        e4.d_2 config;
        if (connectionInfo == null) {
            config = null;
        } else {
            config = connectionInfo.j;
        }
        if (config != null && config.h) {
            int[] included = config.j;
            if (included != null) {
                // when an include list is present, the id must be on it
                boolean found = false;
                for (int id : included) {
                    if (id == requestId) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return null;
                }
            } else {
                int[] excluded = config.l;
                if (excluded != null) {
                    for (int id : excluded) {
                        if (id == requestId) {
                            return null;
                        }
                    }
                }
            }
            // With k = 100, a callCount of 99 gets the config and a callCount of 100 gets null.
            if (apiRequest.callCount < config.k) {
                return config;
            }
        }
        return null;
    }

}
