package com.melnebex.mod_guide5;

import static android.os.Looper.getMainLooper;
import static com.melnebex.mod_guide5.SettingsServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.melnebex.mod_guide5.appTools.SharedData;
import com.melnebex.mod_guide5.networksAds.Max;
import com.melnebex.mod_guide5.screens.ImageAndText;
import com.melnebex.mod_guide5.screens.RecyclerList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GuideListTest {
    private SettingsServer server;
    private RecyclerList list;
    private RecyclerView rows;

    @Before
    public void openList() throws Exception {
        server = new SettingsServer(SettingsServer.sample());
        assertNotNull(SettingsServer.launch());
        list = Robolectric.buildActivity(RecyclerList.class).setup().get();
        rows = list.findViewById(R.id.recyclerView);
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void stop() {
        server.close();
    }

    private void tap(int position) {
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void rowsHaveViewTypesForPlainLockedAndAdRows() {
        // guides 1 2 [ad] 3(locked) 4 [ad] 5(locked) 6
        RecyclerView.Adapter<?> adapter = rows.getAdapter();
        assertEquals(8, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(3, adapter.getItemViewType(2));
        assertEquals(2, adapter.getItemViewType(3));
        assertEquals("Building a base", ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.mainText)).getText().toString());
        // each ad row keeps its own ad alive
        for (int position : new int[]{2, 5}) {
            ViewGroup ad = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.applovin_native_layout);
            assertEquals(1, ((ViewGroup) ad.getChildAt(0)).getChildCount());
        }
    }

    @Test
    public void tapOpensGuideAndEveryClicksToShowInterTapsShowsTheInterstitialFirst() {
        tap(0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageAndText.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("position", -1));
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("result", opened.getIntExtra("result", 0)));

        tap(1);
        // second tap: the interstitial shows, and the guide opens once it closes
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        assertEquals(1, shadowOf(list).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void watchingTheRewardedAdUnlocksTheGuideForGood() {
        tap(3);
        assertNull(shadowOf(list).getNextStartedActivity());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("Building a base", ((TextView) reward.findViewById(R.id.rewardedTitle)).getText().toString());
        reward.findViewById(R.id.watchAdButton).performClick();
        assertTrue(waitFor(() -> !JSON_URL.serverData.guides.get(3).isLocked()));
        assertFalse(reward.isShowing());
        assertFalse(new SharedData(list).getLocked(3));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, rows.findViewHolderForAdapterPosition(3).getItemViewType());

        assertNotNull(SettingsServer.launch());
        assertFalse(JSON_URL.serverData.guides.get(3).isLocked());
        assertTrue(JSON_URL.serverData.guides.get(6).isLocked());
    }

    @Test
    public void unreadyOrUnknownRewardedAdSaysSoAndCloseDismisses() {
        JSON_URL.serverData.Rewarded = "unity";
        JSON_URL.serverData.unity_rewarded_id = "never-loaded";
        tap(3);
        Dialog reward = ShadowDialog.getLatestDialog();
        reward.findViewById(R.id.watchAdButton).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // a zone-less rewarded ad whose preload has not arrived
        JSON_URL.serverData.Rewarded = "applovin";
        JSON_URL.serverData.max = false;
        Max.applovinFullReward = AppLovinIncentivizedInterstitial.create(list);
        reward.findViewById(R.id.watchAdButton).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        JSON_URL.serverData.Rewarded = "none";
        reward.findViewById(R.id.watchAdButton).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(list.getString(R.string.ad_is_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(JSON_URL.serverData.guides.get(3).isLocked());
        reward.findViewById(R.id.closeRewarded).performClick();
        assertFalse(reward.isShowing());
    }

    @Test
    public void menuSharesStoreLinkAndRates() {
        shadowOf(list).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(list.getString(R.string.share_msg) + "https://play.google.com/store/apps/details?id=com.melnebex.mod_guide5",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(list).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=com.melnebex.mod_guide5", shadowOf(list).getNextStartedActivity().getDataString());
    }
}
