/*
 * Drives MainActivity under Robolectric with the blank-ad stubs and checks its rows, share and
 * rate buttons, expanding panels, and the ad paths that lead to each step screen. Each test gets a
 * fresh activity from launch and reads private ad fields through field. Started intents sit in a
 * queue, and nextStarted and getNextStartedActivity take them off one at a time. The stub ads load
 * synchronously, and a shown ad closes within the same call, so a row click completes its whole ad
 * path before performClick returns.
 */
package com.lanvania.tuntunansholat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.lanvania.tuntunansholat";
    /**
     * These are view id suffixes: with the prefix cl, arrowBtn or expandableView, each names a
     * row, its arrow or its panel.
     */
    private static final String[] STEPS = {"Niat", "Takbir", "Iftitah", "Fatihah", "Suratpendek", "Ruku", "Itidal",
            "Sujud", "Iftiras", "TasyahudAwal", "TasyahudAkhir", "Salam"};
    /** The ten rows on the interstitial path and the step each opens. */
    private static final Object[][] AD_ROWS = {{"Niat", NiatActivity.class}, {"Iftitah", IftitahActivity.class},
            {"Fatihah", AlfatihahActivity.class}, {"Suratpendek", SurahPendekActivity.class}, {"Ruku", RukuActivity.class},
            {"Itidal", ItidalActivity.class}, {"Sujud", SujudActivity.class}, {"Iftiras", IftirasActivity.class},
            {"TasyahudAwal", TasyahudAwalActivity.class}, {"TasyahudAkhir", TasyahudAkhirActivity.class}};

    /**
     * The controller is kept so that everyAdRowOpensItsOwnStepOnDismissal can cycle lifecycle
     * steps on the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Runs before every test, giving each test its own activity that has been created, started and
     * resumed.
     */
    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Resolves ids by name at run time, so a step name such as Niat builds clNiat, arrowBtnNiat
     * and expandableViewNiat.
     */
    private View view(String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Removes the oldest started intent and loads its class; when no intent is queued, the null
     * result makes this throw a NullPointerException instead of failing an assertion.
     */
    private Class<?> nextStarted() throws ClassNotFoundException {
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads a private field of MainActivity by reflection, so renaming mInterstitialAd or
     * mRewardedAd breaks these tests at run time, not at compile time.
     */
    private Object field(String name) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void startShowsRowsButtonsAndBanner() {
        for (String step : STEPS) {
            // isShown also requires every ancestor to be visible, so a hidden parent makes this
            // row fail.
            assertTrue(step, view("cl" + step).isShown());
        }
        assertTrue(view("btn_share").isShown());
        assertTrue(view("btn_star").isShown());
        assertTrue(view("adView") instanceof AdView);
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        view("btn_share").performClick();
        // Share starts a chooser and not the send intent itself; the send intent travels inside
        // the chooser as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateViewsStoreLink() {
        view("btn_star").performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse(STORE_LINK), browse.getData());
    }

    @Test
    public void arrowsExpandAndCollapseTheirOwnPanel() {
        for (String step : STEPS) {
            View arrow = view("arrowBtn" + step);
            View panel = view("expandableView" + step);
            // The first click opens the panel from its collapsed start and the second click closes
            // it; the arrow's background must swap between the up and down icons each time.
            arrow.performClick();
            assertEquals(step, View.VISIBLE, panel.getVisibility());
            // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded
            // from.
            assertEquals(step, R.drawable.ic_keyboard_arrow_up_black_24dp,
                    shadowOf(arrow.getBackground()).getCreatedFromResId());
            arrow.performClick();
            assertEquals(step, View.GONE, panel.getVisibility());
            assertEquals(step, R.drawable.ic_keyboard_arrow_down_black_24dp,
                    shadowOf(arrow.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void rowWithInterstitialSavesIdShowsAdAndOpensStepOnDismissal() throws Exception {
        // The stub interstitial loads synchronously, so it is ready before the first click.
        assertNotNull(field("mInterstitialAd"));
        view("clNiat").performClick();
        // The click must store the row's view id under mID in the SAVING preferences; 0 is only
        // the fallback used when nothing is stored.
        assertEquals(R.id.clNiat, activity.getSharedPreferences("SAVING", Context.MODE_PRIVATE).getInt("mID", 0));
        // The stub closes the ad inside show, so by this point the dismissal handler must already
        // have cleared the field and opened the step.
        assertNull(field("mInterstitialAd"));
        assertEquals(NiatActivity.class, nextStarted());
    }

    @Test
    public void rowAfterShownAdOpensStepDirectly() throws Exception {
        view("clNiat").performClick();
        // Drains the Niat intent so that nextStarted sees only the intent from the second click.
        shadowOf(activity).getNextStartedActivity();
        view("clFatihah").performClick();
        assertEquals(AlfatihahActivity.class, nextStarted());
        // No second intent is queued, because without an ad the row opens its step exactly once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // mID still holds clNiat, so the direct path writes nothing to the preferences.
        assertEquals(R.id.clNiat, activity.getSharedPreferences("SAVING", Context.MODE_PRIVATE).getInt("mID", 0));
    }

    @Test
    public void rowWhoseAdFailsToShowOpensStepAndDropsTheAd() throws Exception {
        // Two hours exceed the stub's one-hour lifetime, so showing the ad reports a failure
        // instead of a dismissal.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        view("clNiat").performClick();
        assertEquals(NiatActivity.class, nextStarted());
        assertNull(field("mInterstitialAd"));
    }

    @Test
    public void everyAdRowOpensItsOwnStepOnDismissal() throws Exception {
        for (Object[] row : AD_ROWS) {
            // Cycling the lifecycle must load a fresh interstitial, because the previous row's
            // click used up the last one.
            controller.pause().stop().restart().resume();
            assertNotNull(field("mInterstitialAd"));
            view("cl" + row[0]).performClick();
            assertEquals((String) row[0], row[1], nextStarted());
        }
    }

    @Test
    public void takbirAndSalamOpenStepThenShowRewardedAdAndLoadNext() throws Exception {
        Object[][] rows = {{"Takbir", TakbirActivity.class}, {"Salam", SalamActivity.class}};
        for (Object[] row : rows) {
            // The old ad is kept to prove the field gets replaced: each stub load creates a new
            // object, so assertNotSame fails if no new ad was requested.
            Object shown = field("mRewardedAd");
            assertNotNull(shown);
            view("cl" + row[0]).performClick();
            assertEquals(row[1], nextStarted());
            assertNotNull(field("mRewardedAd"));
            assertNotSame(shown, field("mRewardedAd"));
        }
    }

    @Test
    public void eachStepScreenShowsItsStep() {
        // screens and guides are parallel arrays, so index i in one pairs with index i in the
        // other.
        Class<?>[] screens = {NiatActivity.class, TakbirActivity.class, IftitahActivity.class, AlfatihahActivity.class,
                SurahPendekActivity.class, RukuActivity.class, ItidalActivity.class, SujudActivity.class,
                IftirasActivity.class, TasyahudAwalActivity.class, TasyahudAkhirActivity.class, SalamActivity.class};
        int[] guides = {R.string.niat_guide, R.string.takbir_guide, R.string.iftitah_guide, R.string.fatihah_guide,
                R.string.suratpendek_guide, R.string.ruku_guide, R.string.itidal_guide, R.string.sujud_guide,
                R.string.iftiras_guide, R.string.tasyahud_awal_guide, R.string.tasyahud_akhir_guide, R.string.salam_guide};
        for (int i = 0; i < screens.length; i++) {
            // Each screen is built on its own, outside MainActivity, so no ads are involved.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(AppCompatActivity.class)).setup().get();
            ArrayList<View> found = new ArrayList<>();
            // Matches any view whose text contains the guide string, ignoring case.
            screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(guides[i]), View.FIND_VIEWS_WITH_TEXT);
            assertFalse(screens[i].getSimpleName(), found.isEmpty());
        }
    }
}
