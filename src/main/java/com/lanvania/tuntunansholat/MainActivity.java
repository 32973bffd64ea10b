/*
 * Builds the main screen of prayer steps: each step row opens its own detail activity, and each
 * arrow button expands or collapses that step's card in place. Ten of the rows go through an
 * interstitial ad when one is loaded. The tapped row's view id is written to preferences, the ad
 * is shown, and the ad's dismissal callback reads the id back and opens the matching activity, so
 * save_id has to run before show. The Takbir and Salam rows open their activity at once and then
 * show a rewarded ad if one is ready. Interstitials are requested in onStart, and rewarded ads
 * after SDK initialization and after each shown ad closes; mInterstitialAd and mRewardedAd hold
 * the ready ad or null.
 */
package com.lanvania.tuntunansholat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class MainActivity extends AppCompatActivity {
    /**
     * Log tag for the ad callbacks that pass this constant. Other logs in this class pass the
     * literal string "TAG" instead, so a logcat filter needs both tags to catch every message.
     */
    private static final String TAG = "Admob";
    /**
     * Interstitial that has loaded and has not been shown yet, or null. The ten ad-gated rows test
     * it to choose between showing the ad and opening their activity directly. It is set back to
     * null when the ad appears on screen, when a load fails and when showing fails, and the next
     * onStart requests a new one.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Rewarded ad ready to show, or null. It is null while a load is pending, after a failed load,
     * and from the moment an ad is shown until its replacement has loaded.
     */
    private RewardedAd mRewardedAd;
    /**
     * The Salam row. Like the Takbir row, it opens its activity directly and then tries the
     * rewarded ad.
     */
    private ConstraintLayout btn_Cl_SalamAds;
    private Button btn_Ads;
    Button btnShare;
    Button btnStar;

    /**
     * Each prayer step uses three views: an expandable body, the arrow button that toggles it, and
     * the CardView that serves as the root of the expand animation. They are bound in onCreate and
     * read only by the arrow listeners.
     */
    ConstraintLayout expandableViewniat;
    Button arrowBtnniat;
    Button arrowBtntakbir;
    ConstraintLayout expandableViewtakbir;
    ConstraintLayout expandableViewiftitah;
    Button arrowBtniftitah;
    ConstraintLayout expandableViewfatihah;
    Button arrowBtnfatihah;
    ConstraintLayout expandableViewsuratpendek;
    Button arrowBtnsuratpendek;
    ConstraintLayout expandableViewruku;
    Button arrowBtnruku;
    ConstraintLayout expandableViewitidal;
    Button arrowBtnitidal;
    ConstraintLayout expandableViewsujud;
    Button arrowBtnsujud;
    ConstraintLayout expandableViewiftiras;
    Button arrowBtniftiras;
    ConstraintLayout expandableViewtasyahudawal;
    Button arrowBtntasyahudawal;
    ConstraintLayout expandableViewtasyahudakhir;
    Button arrowBtntasyahudakhir;
    ConstraintLayout expandableViewsalam;
    Button arrowBtnsalam;

    /**
     * Transition roots. beginDelayedTransition animates layout changes inside the given card, so
     * the card grows smoothly around a body that becomes visible.
     */
    CardView cardViewniat;
    CardView cardViewtakbir;
    CardView cardViewiftitah;
    CardView cardViewfatihah;
    CardView cardViewsuratpendek;
    CardView cardViewruku;
    CardView cardViewitidal;
    CardView cardViewsujud;
    CardView cardViewiftiras;
    CardView cardViewtasyahudawal;
    CardView cardViewtasyahudakhir;
    CardView cardViewsalam;

    /**
     * Tappable rows, one per step, each opening that step's activity. The Salam row is bound to
     * btn_Cl_SalamAds.
     */
    private ConstraintLayout clniat, cltakbir, cliftitah, clfatihah, clsuratpendek, clruku, clitidal, clsujud, cliftiras, cltasyahudawal, cltasyahudakhir, clsalam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below. Otherwise each lookup returns
        // null and the first setOnClickListener throws.
        setContentView(R.layout.activity_main);

        btnShare = findViewById(R.id.btn_share);
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The share sheet sends plain text, with a subject line and the app's store link
                // as the body.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Insert Subject Here");
                String app_url = "https://play.google.com/store/apps/details?id=com.lanvania.tuntunansholat";
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, app_url);
                // createChooser makes the system show its app picker on every tap, so a default
                // app remembered for ACTION_SEND is not used silently.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }

        });

        btnStar = findViewById(R.id.btn_star);
        btnStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same store link so the user can rate the app. CATEGORY_BROWSABLE
                // restricts matches to activities that accept links from a browser, such as a
                // store app or a browser.
                Intent browse = new Intent();
                browse.setAction(Intent.ACTION_VIEW);
                browse.addCategory(Intent.CATEGORY_BROWSABLE);
                browse.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lanvania.tuntunansholat"));
                startActivity(browse);
            }
        });

        Log.d("TAG", "---Main Activity---");

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The first rewarded ad is requested from this callback, so it waits for
            // initialization. Until that load completes, showRewardedAd finds mRewardedAd null and
            // only logs.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Preload a rewarded ad.
                loadRewardAd();
            }
        });

        // The banner is requested right away rather than from an init callback. Its load does not
        // depend on loadRewardAd or on the interstitial.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Preload a rewarded ad.
                loadRewardAd();
            }
        });

        // Ad-gated row. Example: with an interstitial loaded, a tap stores R.id.clNiat and shows
        // the ad, and onAdShowedFullScreenContent nulls mInterstitialAd. On dismissal, load_id
        // returns R.id.clNiat and the switch starts NiatActivity. With no ad loaded, the else
        // branch starts NiatActivity at once and nothing is saved.
        clniat = findViewById(R.id.clNiat);
        clniat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    // The id has to be stored before show(). The dismissal callback runs later and
                    // has only this saved value to tell it which activity to open.
                    save_id(clniat.getId());
                    // Showing the ad does not start the step. That happens in
                    // onAdDismissedFullScreenContent, or in onAdFailedToShowFullScreenContent when
                    // the ad cannot appear.
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    // Fallback when no interstitial is ready: the step opens directly, so the tap
                    // still leads somewhere while no ad is loaded.
                    Intent i = new Intent(MainActivity.this, NiatActivity.class);
                    startActivity(i);
                }
            }
        });

        // Takbir is not ad-gated. The activity starts first and the rewarded ad is tried
        // afterwards, so the step opens whether or not an ad is ready.
        cltakbir = findViewById(R.id.clTakbir);
        cltakbir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, TakbirActivity.class);
                startActivity(i);
                // When mRewardedAd is null this call only logs. The rewarded ad is never a
                // condition for opening the step.
                showRewardedAd();
            }
        });

        // Same ad-gated flow as the Niat row, mapped to IftitahActivity. The dismissal switch in
        // onStart has a matching clIftitah case.
        cliftitah = findViewById(R.id.clIftitah);
        cliftitah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    save_id(cliftitah.getId());
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    Intent i = new Intent(MainActivity.this, IftitahActivity.class);
                    startActivity(i);
                }
            }
        });

        // Ad-gated like Niat. The direct branch and the clFatihah switch case both open
        // AlfatihahActivity, so the two have to be changed together.
        clfatihah = findViewById(R.id.clFatihah);
        clfatihah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    save_id(clfatihah.getId());
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    Intent i = new Intent(MainActivity.this, AlfatihahActivity.class);
                    startActivity(i);
                }
            }
        });

        // Ad-gated. The view id is clSuratpendek and the target is SurahPendekActivity, and the
        // dismissal switch repeats this same pairing.
        clsuratpendek = findViewById(R.id.clSuratpendek);
        clsuratpendek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    save_id(clsuratpendek.getId());
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    Intent i = new Intent(MainActivity.this, SurahPendekActivity.class);
                    startActivity(i);
                }
            }
        });

        // Ad-gated Ruku row. Example: right after onStart, before the interstitial load returns,
        // mInterstitialAd is still null, so a tap skips save_id and opens RukuActivity directly.
        clruku = findViewById(R.id.clRuku);
        clruku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    save_id(clruku.getId());
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    Intent i = new Intent(MainActivity.this, RukuActivity.class);
                    startActivity(i);
                }
            }
        });

        // Ad-gated. A new interstitial is requested only in onStart, so once an ad has been shown,
        // the rows open their steps directly until the load started by the next onStart completes.
        clitidal = findViewById(R.id.clItidal);
        clitidal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    save_id(clitidal.getId());
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    Intent i = new Intent(MainActivity.this, ItidalActivity.class);
                    startActivity(i);
                }
            }
        });

        // Ad-gated Sujud row. Only one id is kept, so each ad-gated tap overwrites the id saved by
        // the previous one.
        clsujud = findViewById(R.id.clSujud);
        clsujud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    save_id(clsujud.getId());
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    Intent i = new Intent(MainActivity.this, SujudActivity.class);
                    startActivity(i);
                }
            }
        });

        // Ad-gated Iftiras row, paired with the clIftiras case in the dismissal switch.
        cliftiras = findViewById(R.id.clIftiras);
        cliftiras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    save_id(cliftiras.getId());
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    Intent i = new Intent(MainActivity.this, IftirasActivity.class);
                    startActivity(i);
                }
            }
        });

        // Ad-gated. A new row of this kind needs three matching pieces: a save_id call, a direct
        // Intent, and a case in the dismissal switch that opens the same activity.
        cltasyahudawal = findViewById(R.id.clTasyahudAwal);
        cltasyahudawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    save_id(cltasyahudawal.getId());
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    Intent i = new Intent(MainActivity.this, TasyahudAwalActivity.class);
                    startActivity(i);
                }
            }
        });

        // Last of the ad-gated rows. It maps to TasyahudAkhirActivity in both the direct branch
        // and the switch.
        cltasyahudakhir = findViewById(R.id.clTasyahudAkhir);
        cltasyahudakhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "ConstraintLayout inters clicked");
                if (mInterstitialAd != null) {
                    save_id(cltasyahudakhir.getId());
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    Intent i = new Intent(MainActivity.this, TasyahudAkhirActivity.class);
                    startActivity(i);
                }
            }
        });

        // The Salam row follows the Takbir pattern: open SalamActivity, then show the rewarded ad
        // if one has loaded.
        btn_Cl_SalamAds = findViewById(R.id.clSalam);
        btn_Cl_SalamAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, SalamActivity.class);
                startActivity(i);
                showRewardedAd();
            }
        });

        // Arrow toggle for the Niat card. GONE means collapsed, so a tap animates the card, shows
        // the body and sets the up arrow; any other state hides the body and sets the down arrow.
        expandableViewniat = findViewById(R.id.expandableViewNiat);
        arrowBtnniat = findViewById(R.id.arrowBtnNiat);
        cardViewniat = findViewById(R.id.cardViewNiat);
        arrowBtnniat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewniat.getVisibility() == View.GONE) {
                    // The transition has to begin before the visibility change, so it records the
                    // starting layout and animates to the new one on the next frame.
                    TransitionManager.beginDelayedTransition(cardViewniat, new AutoTransition());
                    expandableViewniat.setVisibility(View.VISIBLE);
                    arrowBtnniat.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    // Collapsing starts no transition, so the body disappears at once. A body that
                    // is INVISIBLE rather than GONE also lands in this branch and is set to GONE.
                    expandableViewniat.setVisibility(View.GONE);
                    arrowBtnniat.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Takbir card toggle, with the same steps as the Niat toggle. Each branch sets both the
        // visibility and the arrow drawable, so the icon always matches the body.
        expandableViewtakbir = findViewById(R.id.expandableViewTakbir);
        arrowBtntakbir = findViewById(R.id.arrowBtnTakbir);
        cardViewtakbir = findViewById(R.id.cardViewTakbir);
        arrowBtntakbir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewtakbir.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewtakbir, new AutoTransition());
                    expandableViewtakbir.setVisibility(View.VISIBLE);
                    arrowBtntakbir.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewtakbir.setVisibility(View.GONE);
                    arrowBtntakbir.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Iftitah card toggle. The body's visibility is the only state it reads, so no separate
        // expanded flag has to be kept in sync.
        expandableViewiftitah = findViewById(R.id.expandableViewIftitah);
        arrowBtniftitah = findViewById(R.id.arrowBtnIftitah);
        cardViewiftitah = findViewById(R.id.cardViewIftitah);
        arrowBtniftitah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewiftitah.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewiftitah, new AutoTransition());
                    expandableViewiftitah.setVisibility(View.VISIBLE);
                    arrowBtniftitah.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewiftitah.setVisibility(View.GONE);
                    arrowBtniftitah.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Fatihah card toggle. AutoTransition fades views out, changes bounds and fades them in,
        // so the text fades in while the card grows.
        expandableViewfatihah = findViewById(R.id.expandableViewFatihah);
        arrowBtnfatihah = findViewById(R.id.arrowBtnFatihah);
        cardViewfatihah = findViewById(R.id.cardViewFatihah);
        arrowBtnfatihah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewfatihah.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewfatihah, new AutoTransition());
                    expandableViewfatihah.setVisibility(View.VISIBLE);
                    arrowBtnfatihah.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewfatihah.setVisibility(View.GONE);
                    arrowBtnfatihah.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Short-surah card toggle. Its transition root is cardViewsuratpendek, so only layout
        // changes inside that card are animated.
        expandableViewsuratpendek = findViewById(R.id.expandableViewSuratpendek);
        arrowBtnsuratpendek = findViewById(R.id.arrowBtnSuratpendek);
        cardViewsuratpendek = findViewById(R.id.cardViewSuratpendek);
        arrowBtnsuratpendek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewsuratpendek.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewsuratpendek, new AutoTransition());
                    expandableViewsuratpendek.setVisibility(View.VISIBLE);
                    arrowBtnsuratpendek.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewsuratpendek.setVisibility(View.GONE);
                    arrowBtnsuratpendek.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Ruku card toggle, with the same expand-with-animation and collapse-immediately behaviour
        // as the other cards.
        expandableViewruku = findViewById(R.id.expandableViewRuku);
        arrowBtnruku = findViewById(R.id.arrowBtnRuku);
        cardViewruku = findViewById(R.id.cardViewRuku);
        arrowBtnruku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewruku.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewruku, new AutoTransition());
                    expandableViewruku.setVisibility(View.VISIBLE);
                    arrowBtnruku.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewruku.setVisibility(View.GONE);
                    arrowBtnruku.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Itidal card toggle. Expanding one card leaves the others as they are, so several cards
        // can be open at once.
        expandableViewitidal = findViewById(R.id.expandableViewItidal);
        arrowBtnitidal = findViewById(R.id.arrowBtnItidal);
        cardViewitidal = findViewById(R.id.cardViewItidal);
        arrowBtnitidal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewitidal.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewitidal, new AutoTransition());
                    expandableViewitidal.setVisibility(View.VISIBLE);
                    arrowBtnitidal.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewitidal.setVisibility(View.GONE);
                    arrowBtnitidal.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Sujud card toggle. Visibility is not saved, so every card starts in whatever state the
        // layout defines each time the activity is created.
        expandableViewsujud = findViewById(R.id.expandableViewSujud);
        arrowBtnsujud = findViewById(R.id.arrowBtnSujud);
        cardViewsujud = findViewById(R.id.cardViewSujud);
        arrowBtnsujud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewsujud.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewsujud, new AutoTransition());
                    expandableViewsujud.setVisibility(View.VISIBLE);
                    arrowBtnsujud.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewsujud.setVisibility(View.GONE);
                    arrowBtnsujud.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Iftiras card toggle. It uses the same two arrow drawables as every other card.
        expandableViewiftiras = findViewById(R.id.expandableViewIftiras);
        arrowBtniftiras = findViewById(R.id.arrowBtnIftiras);
        cardViewiftiras = findViewById(R.id.cardViewIftiras);
        arrowBtniftiras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewiftiras.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewiftiras, new AutoTransition());
                    expandableViewiftiras.setVisibility(View.VISIBLE);
                    arrowBtniftiras.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewiftiras.setVisibility(View.GONE);
                    arrowBtniftiras.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // First tasyahud card toggle.
        expandableViewtasyahudawal = findViewById(R.id.expandableViewTasyahudAwal);
        arrowBtntasyahudawal = findViewById(R.id.arrowBtnTasyahudAwal);
        cardViewtasyahudawal = findViewById(R.id.cardViewTasyahudAwal);
        arrowBtntasyahudawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewtasyahudawal.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewtasyahudawal, new AutoTransition());
                    expandableViewtasyahudawal.setVisibility(View.VISIBLE);
                    arrowBtntasyahudawal.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewtasyahudawal.setVisibility(View.GONE);
                    arrowBtntasyahudawal.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Final tasyahud card toggle.
        expandableViewtasyahudakhir = findViewById(R.id.expandableViewTasyahudAkhir);
        arrowBtntasyahudakhir = findViewById(R.id.arrowBtnTasyahudAkhir);
        cardViewtasyahudakhir = findViewById(R.id.cardViewTasyahudAkhir);
        arrowBtntasyahudakhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewtasyahudakhir.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewtasyahudakhir, new AutoTransition());
                    expandableViewtasyahudakhir.setVisibility(View.VISIBLE);
                    arrowBtntasyahudakhir.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewtasyahudakhir.setVisibility(View.GONE);
                    arrowBtntasyahudakhir.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Salam card toggle.
        expandableViewsalam = findViewById(R.id.expandableViewSalam);
        arrowBtnsalam = findViewById(R.id.arrowBtnSalam);
        cardViewsalam = findViewById(R.id.cardViewSalam);
        arrowBtnsalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewsalam.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewsalam, new AutoTransition());
                    expandableViewsalam.setVisibility(View.VISIBLE);
                    arrowBtnsalam.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewsalam.setVisibility(View.GONE);
                    arrowBtnsalam.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Binds the Takbir views again. setOnClickListener keeps one listener per view, so this
        // listener replaces the one set on arrowBtnTakbir above and is the one that runs on tap.
        expandableViewtakbir = findViewById(R.id.expandableViewTakbir);
        arrowBtntakbir = findViewById(R.id.arrowBtnTakbir);
        cardViewtakbir = findViewById(R.id.cardViewTakbir);
        arrowBtntakbir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewtakbir.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewtakbir, new AutoTransition());
                    expandableViewtakbir.setVisibility(View.VISIBLE);
                    arrowBtntakbir.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewtakbir.setVisibility(View.GONE);
                    arrowBtntakbir.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the Iftitah views. This listener is the one left on arrowBtnIftitah, so a change
        // to this card's toggle takes effect here.
        expandableViewiftitah = findViewById(R.id.expandableViewIftitah);
        arrowBtniftitah = findViewById(R.id.arrowBtnIftitah);
        cardViewiftitah = findViewById(R.id.cardViewIftitah);
        arrowBtniftitah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewiftitah.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewiftitah, new AutoTransition());
                    expandableViewiftitah.setVisibility(View.VISIBLE);
                    arrowBtniftitah.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewiftitah.setVisibility(View.GONE);
                    arrowBtniftitah.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the Fatihah views. The listener set here is the one that stays on
        // arrowBtnFatihah.
        expandableViewfatihah = findViewById(R.id.expandableViewFatihah);
        arrowBtnfatihah = findViewById(R.id.arrowBtnFatihah);
        cardViewfatihah = findViewById(R.id.cardViewFatihah);
        arrowBtnfatihah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewfatihah.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewfatihah, new AutoTransition());
                    expandableViewfatihah.setVisibility(View.VISIBLE);
                    arrowBtnfatihah.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewfatihah.setVisibility(View.GONE);
                    arrowBtnfatihah.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the short-surah views. This listener replaces the earlier one on
        // arrowBtnSuratpendek.
        expandableViewsuratpendek = findViewById(R.id.expandableViewSuratpendek);
        arrowBtnsuratpendek = findViewById(R.id.arrowBtnSuratpendek);
        cardViewsuratpendek = findViewById(R.id.cardViewSuratpendek);
        arrowBtnsuratpendek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewsuratpendek.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewsuratpendek, new AutoTransition());
                    expandableViewsuratpendek.setVisibility(View.VISIBLE);
                    arrowBtnsuratpendek.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewsuratpendek.setVisibility(View.GONE);
                    arrowBtnsuratpendek.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the Ruku views. This listener is the one left on arrowBtnRuku.
        expandableViewruku = findViewById(R.id.expandableViewRuku);
        arrowBtnruku = findViewById(R.id.arrowBtnRuku);
        cardViewruku = findViewById(R.id.cardViewRuku);
        arrowBtnruku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewruku.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewruku, new AutoTransition());
                    expandableViewruku.setVisibility(View.VISIBLE);
                    arrowBtnruku.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewruku.setVisibility(View.GONE);
                    arrowBtnruku.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the Itidal views. This listener replaces the earlier one on arrowBtnItidal.
        expandableViewitidal = findViewById(R.id.expandableViewItidal);
        arrowBtnitidal = findViewById(R.id.arrowBtnItidal);
        cardViewitidal = findViewById(R.id.cardViewItidal);
        arrowBtnitidal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewitidal.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewitidal, new AutoTransition());
                    expandableViewitidal.setVisibility(View.VISIBLE);
                    arrowBtnitidal.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewitidal.setVisibility(View.GONE);
                    arrowBtnitidal.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the Sujud views. This listener is the one left on arrowBtnSujud.
        expandableViewsujud = findViewById(R.id.expandableViewSujud);
        arrowBtnsujud = findViewById(R.id.arrowBtnSujud);
        cardViewsujud = findViewById(R.id.cardViewSujud);
        arrowBtnsujud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewsujud.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewsujud, new AutoTransition());
                    expandableViewsujud.setVisibility(View.VISIBLE);
                    arrowBtnsujud.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewsujud.setVisibility(View.GONE);
                    arrowBtnsujud.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the Iftiras views. This listener replaces the earlier one on arrowBtnIftiras.
        expandableViewiftiras = findViewById(R.id.expandableViewIftiras);
        arrowBtniftiras = findViewById(R.id.arrowBtnIftiras);
        cardViewiftiras = findViewById(R.id.cardViewIftiras);
        arrowBtniftiras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewiftiras.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewiftiras, new AutoTransition());
                    expandableViewiftiras.setVisibility(View.VISIBLE);
                    arrowBtniftiras.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewiftiras.setVisibility(View.GONE);
                    arrowBtniftiras.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the first tasyahud views. This listener is the one left on arrowBtnTasyahudAwal.
        expandableViewtasyahudawal = findViewById(R.id.expandableViewTasyahudAwal);
        arrowBtntasyahudawal = findViewById(R.id.arrowBtnTasyahudAwal);
        cardViewtasyahudawal = findViewById(R.id.cardViewTasyahudAwal);
        arrowBtntasyahudawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewtasyahudawal.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewtasyahudawal, new AutoTransition());
                    expandableViewtasyahudawal.setVisibility(View.VISIBLE);
                    arrowBtntasyahudawal.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewtasyahudawal.setVisibility(View.GONE);
                    arrowBtntasyahudawal.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the final tasyahud views. This listener replaces the earlier one on
        // arrowBtnTasyahudAkhir.
        expandableViewtasyahudakhir = findViewById(R.id.expandableViewTasyahudAkhir);
        arrowBtntasyahudakhir = findViewById(R.id.arrowBtnTasyahudAkhir);
        cardViewtasyahudakhir = findViewById(R.id.cardViewTasyahudAkhir);
        arrowBtntasyahudakhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewtasyahudakhir.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewtasyahudakhir, new AutoTransition());
                    expandableViewtasyahudakhir.setVisibility(View.VISIBLE);
                    arrowBtntasyahudakhir.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewtasyahudakhir.setVisibility(View.GONE);
                    arrowBtntasyahudakhir.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        // Rebinds the Salam views. This listener is the one left on arrowBtnSalam.
        expandableViewsalam = findViewById(R.id.expandableViewSalam);
        arrowBtnsalam = findViewById(R.id.arrowBtnSalam);
        cardViewsalam = findViewById(R.id.cardViewSalam);
        arrowBtnsalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableViewsalam.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardViewsalam, new AutoTransition());
                    expandableViewsalam.setVisibility(View.VISIBLE);
                    arrowBtnsalam.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    expandableViewsalam.setVisibility(View.GONE);
                    arrowBtnsalam.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });
    }

    // Remembers which item was tapped so its activity can be opened once the interstitial is dismissed.
    private void save_id(int btn_id) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so load_id in the dismissal callback already sees the new id.
        SharedPreferences sharedPreferences = getSharedPreferences("SAVING", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("mID", btn_id);
        editor.apply();
    }

    /**
     * Returns the id stored by the last save_id call, or 0 when nothing has been stored. The value
     * 0 matches no case in the dismissal switch, so no activity opens.
     */
    private int load_id () {
        SharedPreferences getData = getSharedPreferences("SAVING", MODE_PRIVATE);
        return getData.getInt("mID", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new interstitial is requested every time the activity becomes visible, including when
        // the user returns from a step activity; this is how a shown ad gets replaced. Example:
        // tap Ruku with an ad loaded, the ad closes, RukuActivity opens, the user comes back, and
        // this onStart loads the next ad. If an earlier ad is still unshown, the new one
        // overwrites it in mInterstitialAd.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest adRequest = new AdRequest.Builder().build();

                // The full-screen callback that turns a dismissal into navigation is attached in
                // onAdLoaded, right after mInterstitialAd is set. Both run on the main thread, so
                // no row can call show() between the two steps.
                InterstitialAd.load(MainActivity.this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                Intent i;
                                // Picks the step activity from the id that save_id stored just
                                // before show(). On the interstitial path the ad's dismissal, or
                                // its failure to show, is the only thing that opens the step, so
                                // every row that calls save_id needs a case here.
                                switch (load_id()) {
                                    case R.id.clNiat:
                                        i = new Intent(MainActivity.this, NiatActivity.class);
                                        break;
                                    case R.id.clIftitah:
                                        i = new Intent(MainActivity.this, IftitahActivity.class);
                                        break;
                                    case R.id.clFatihah:
                                        i = new Intent(MainActivity.this, AlfatihahActivity.class);
                                        break;
                                    case R.id.clSuratpendek:
                                        i = new Intent(MainActivity.this, SurahPendekActivity.class);
                                        break;
                                    case R.id.clRuku:
                                        i = new Intent(MainActivity.this, RukuActivity.class);
                                        break;
                                    case R.id.clItidal:
                                        i = new Intent(MainActivity.this, ItidalActivity.class);
                                        break;
                                    case R.id.clSujud:
                                        i = new Intent(MainActivity.this, SujudActivity.class);
                                        break;
                                    case R.id.clIftiras:
                                        i = new Intent(MainActivity.this, IftirasActivity.class);
                                        break;
                                    case R.id.clTasyahudAwal:
                                        i = new Intent(MainActivity.this, TasyahudAwalActivity.class);
                                        break;
                                    case R.id.clTasyahudAkhir:
                                        i = new Intent(MainActivity.this, TasyahudAkhirActivity.class);
                                        break;
                                    case R.id.clSalam:
                                        i = new Intent(MainActivity.this, SalamActivity.class);
                                        break;
                                    case R.id.clTakbir:
                                        i = new Intent(MainActivity.this, TakbirActivity.class);
                                        break;
                                    default:
                                        // An id with no case starts nothing, and the user stays on
                                        // this screen.
                                        return;
                                }
                                // This runs once the full-screen ad has closed or failed to show,
                                // so the step activity opens on top of this screen rather than
                                // under the ad.
                                startActivity(i);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                // This ad can't be shown again: drop it and open the saved step.
                                mInterstitialAd = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // After a failed load, every ad-gated row opens its step directly. The
                        // next onStart makes the next attempt.
                        mInterstitialAd = null;
                    }
                });

            }
        });

    }

    /**
     * Requests a rewarded ad and stores it in mRewardedAd once it has loaded. Called from the SDK
     * init callback and again each time a shown ad is dismissed or fails to show.
     */
    private void loadRewardAd () {
        // Load a rewarded ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // When a load completes, its ad replaces mRewardedAd. The callbacks attached below start
        // the next load, so a fresh ad is requested after each use.
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        // A failed load is not retried here. showRewardedAd only logs until
                        // loadRewardAd is called again, which happens from the init callbacks in
                        // onCreate.
                        mRewardedAd = null;
                        Log.d(TAG, "onFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d(TAG, "Ad is loaded");
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad was shown.");
                                // Cleared on show so the same rewarded ad cannot be shown twice. A
                                // replacement is requested when this one is dismissed or fails to
                                // show.
                                mRewardedAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.d(TAG, "Ad failed to show.");
                                // Clears the ad that could not be shown and requests a replacement
                                // at once.
                                mRewardedAd = null;
                                loadRewardAd();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed; load the next one.
                                Log.d(TAG, "Ad was dismissed.");
                                // mRewardedAd was already cleared in onAdShowedFullScreenContent,
                                // so this only requests the next ad.
                                loadRewardAd();
                            }
                        });
                    }
                });
    }

    /**
     * Shows the rewarded ad if one is ready, with no fallback action, since the Takbir and Salam
     * rows start their activity before calling this. The earned-reward callback logs and reads the
     * reward but changes no field of this activity.
     */
    private void showRewardedAd() {
        if (mRewardedAd != null) {
            mRewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

}
