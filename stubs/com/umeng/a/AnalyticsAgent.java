/* Stand-in for the Umeng analytics SDK: its core agent (sessions, cached logs, report policy), which the tree's session tasks call. */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.umeng.analytics.LogCache;
import com.umeng.analytics.SendTracer;

/**
 * Resume and pause run on one worker thread as the tree's runnables (SessionStartTask starts a session,
 * SessionEndTask ends one).
 * Each event goes into the log cache; the report policy from AnalyticsConfig.getReportPolicy (ReportAtLaunch,
 * ReportByInterval, ReportBySize, ReportDaily, ReportWifiOnly or the realtime ReportStrategy) decides whether the
 * cache is sent. With no analytics server a send empties the cache and stamps the tracer.
 */
public class AnalyticsAgent {

    private static final String TAG = "MobclickAgent";
    private static final AnalyticsAgent AGENT = new AnalyticsAgent();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "analytics");
        thread.setDaemon(true);
        return thread;
    });

    private final SendTracer tracer = new SendTracer();
    private final LogCache cache = new LogCache();
    private long sessionStart;
    private long lastPause;
    private int sent;

    /** A screen resumed (MobclickAgent.onResume): starts or continues the session. */
    public static void onResume(Context context) {
        WORKER.execute(new SessionStartTask(AGENT, context));
    }

    /** A screen paused (MobclickAgent.onPause): ends the page and records its duration. */
    public static void onPause(Context context) {
        WORKER.execute(new SessionEndTask(AGENT, context));
    }

    /** The agent the entries use. */
    public static AnalyticsAgent getInstance() {
        return AGENT;
    }

    /** Events sent so far in this process. */
    public synchronized int getSentCount() {
        return sent;
    }

    /** Events cached and not yet sent. */
    public int getCachedCount() {
        return cache.size();
    }

    /** The session start SessionStartTask runs. */
    static void startSession(AnalyticsAgent agent, Context context) {
        agent.beginSession(context);
    }

    /** The page end SessionEndTask runs. */
    synchronized void endSession(Context context) {
        lastPause = System.currentTimeMillis();
        cache.add("page_end:" + (lastPause - sessionStart));
        send(context, false);
    }

    private synchronized void beginSession(Context context) {
        long now = System.currentTimeMillis();
        // Back within the session-continue time (AnalyticsConfig.continueSessionMillis) the session goes on;
        // otherwise this is a launch.
        boolean launch = lastPause == 0L || now - lastPause > AnalyticsConfig.continueSessionMillis;
        cache.add(launch ? "launch" : "page_start");
        sessionStart = now;
        send(context, launch);
    }

    private void send(Context context, boolean launch) {
        if (AnalyticsConfig.getAppkey(context) == null) {
            Log.w(TAG, "no UMENG_APPKEY meta-data: events stay cached");
            return;
        }
        if (policy(context).shouldSendMessage(launch)) {
            List<String> events = cache.drain();
            sent += events.size();
            tracer.lastSendTime = System.currentTimeMillis();
            Log.d(TAG, "sent " + events.size() + " events, channel " + AnalyticsConfig.getChannel(context));
        }
    }

    /** The report policy object for the stored policy kind. */
    ReportStrategy policy(Context context) {
        int[] policy = AnalyticsConfig.getReportPolicy(context);
        switch (policy[0]) {
        case o.BATCH_AT_LAUNCH:
            return new ReportAtLaunch();
        case o.BATCH_BY_INTERVAL:
            return new ReportByInterval(tracer, policy[1]);
        case o.BATCH_BY_SIZE:
            return new ReportBySize(cache, policy[1]);
        case o.DAILY:
            return new ReportDaily(tracer);
        case o.WIFI_ONLY:
            return new ReportWifiOnly(context);
        default:
            return new ReportStrategy();
        }
    }
}
