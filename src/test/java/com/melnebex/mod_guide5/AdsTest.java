package com.melnebex.mod_guide5;

import static android.os.Looper.getMainLooper;
import static com.melnebex.mod_guide5.SettingsServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnebex.mod_guide5.appTools.SharedData;
import com.melnebex.mod_guide5.networksAds.AdsFull;
import com.melnebex.mod_guide5.networksAds.AdsRewarded;
import com.melnebex.mod_guide5.networksAds.Max;
import com.melnebex.mod_guide5.screens.ImageAndText;
import com.melnebex.mod_guide5.screens.Main;
import com.melnebex.mod_guide5.screens.RecyclerList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Every ad slot through each network the code names, on the stand-ins in stubs/. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AdsTest {
    @Parameters(name = "{0} max={1}")
    public static List<Object[]> networks() {
        return Arrays.asList(new Object[][]{{"applovin", true}, {"applovin", false}, {"ironsource", false}, {"unity", false}});
    }

    private final String network;
    private final boolean max;
    private SettingsServer server;

    public AdsTest(String network, boolean max) {
        this.network = network;
        this.max = max;
    }

    @Before
    public void serve() throws Exception {
        JsonObject settings = SettingsServer.sample();
        for (String slot : new String[]{"Interstitial", "Native", "Rewarded", "Banner"}) settings.addProperty(slot, network);
        settings.addProperty("max", max);
        server = new SettingsServer(settings);
    }

    @After
    public void stop() {
        server.close();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void assertNative(Activity activity, boolean placeholderStays) {
        boolean applovin = network.equals("applovin");
        assertEquals(placeholderStays && !applovin ? View.VISIBLE : View.GONE, activity.findViewById(R.id.native_ad_temp).getVisibility());
        ViewGroup nativeAd = activity.findViewById(R.id.applovin_native_layout);
        assertEquals(applovin ? 1 : 0, nativeAd.getChildCount());
    }

    @Test
    public void homeShowsBannerAndNativeAndStartLeadsOnAfterTheInterstitial() {
        Main main = Robolectric.buildActivity(Main.class, SettingsServer.launch()).setup().get();
        idle();
        ViewGroup banner = main.findViewById(R.id.bannerAd);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerContainer).getVisibility());
        assertEquals(1, banner.getChildCount());
        assertNative(main, true);

        main.findViewById(R.id.start).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(RecyclerList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // only the ironsource banner is destroyed when Main moves on
        assertEquals(network.equals("ironsource") ? 0 : 1, banner.getChildCount());
    }

    @Test
    public void interstitialClosesOnceShownAndResumesAtOnceWhenNoneIsReady() {
        Activity activity = Robolectric.buildActivity(Main.class, SettingsServer.launch()).setup().get();
        int[] dismissed = {0};
        AdsFull ads = new AdsFull(activity);
        ads.setOnInterListener(() -> dismissed[0]++);
        Max.zonelessInterstitialAd = null;
        ads.loadInter();
        // shown before its ad has arrived, it still lets the flow go on
        ads.showInterstitial();
        idle();
        assertEquals(1, dismissed[0]);
        ads.showInterstitial();
        assertEquals(1, dismissed[0]);
        idle();
        assertEquals(2, dismissed[0]);
        // the ad is used up; the zone-less interstitial shows its cached ad again
        ads.showInterstitial();
        if (!(network.equals("applovin") && !max)) assertEquals(3, dismissed[0]);
        idle();
        assertEquals(3, dismissed[0]);

        JSON_URL.serverData.Interstitial = "unknown";
        ads.showInterstitial();
        assertEquals(4, dismissed[0]);
    }

    @Test
    public void rewardedAdRewardsOnceAndClosesOnce() {
        Activity activity = Robolectric.buildActivity(Main.class, SettingsServer.launch()).setup().get();
        int[] calls = new int[3];
        AdsRewarded ads = new AdsRewarded(activity, activity);
        ads.setRewardedListener(new AdsRewarded.RewardedListener() {
            @Override
            public void onRewardedCompleted() {
                calls[0]++;
            }

            @Override
            public void onAdClosed() {
                calls[1]++;
            }

            @Override
            public void onRewardedFailed() {
                calls[2]++;
            }
        });
        ads.loadRewarded();
        idle();
        ads.showRewarded();
        idle();
        // only MAX and IronSource report a close
        assertArrayEquals(new int[]{1, max || network.equals("ironsource") ? 1 : 0, 0}, calls);
    }

    @Test
    public void rewardedAdUnlocksLockedGuidesInTheList() {
        assertNotNull(SettingsServer.launch());
        RecyclerList list = Robolectric.buildActivity(RecyclerList.class).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        View adRow = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, adRow.findViewById(R.id.native_ad_temp).getVisibility());
        assertEquals(network.equals("applovin") ? 1 : 0, ((ViewGroup) adRow.findViewById(R.id.applovin_native_layout)).getChildCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.bannerContainer).getVisibility());

        SharedData stored = new SharedData(list);
        for (int position : new int[]{3, 6}) {
            rows.findViewHolderForAdapterPosition(position).itemView.performClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.watchAdButton).performClick();
            idle();
            assertFalse(JSON_URL.serverData.guides.get(position).isLocked());
            assertFalse(stored.getLocked(JSON_URL.serverData.guides.get(position).getId()));
        }
    }

    @Test
    public void guidePageShowsBannerAndNativeAd() {
        assertNotNull(SettingsServer.launch());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageAndText.class).putExtra("position", 1);
        ImageAndText page = Robolectric.buildActivity(ImageAndText.class, intent).setup().get();
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.bannerContainer).getVisibility());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.bannerAd)).getChildCount());
        assertNative(page, false);
        assertEquals(network.equals("applovin"), page.findViewById(R.id.applovin_native_layout).isShown());
        page.onBackPressed();
        assertEquals(network.equals("ironsource") ? 0 : 1, ((ViewGroup) page.findViewById(R.id.bannerAd)).getChildCount());
    }
}
