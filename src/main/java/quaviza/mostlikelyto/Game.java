/*
 * Runs a "who is most likely to" party card game as a full-screen activity, with ads, analytics
 * and a rating prompt. onCreate reads the saved settings (player count and names, game mode, ad
 * removal, rating flag), builds shuffled lists of players and statements, sets up AppLovin MAX
 * banner and interstitial ads unless ads were removed, and wires a SwipeStack to an adapter over
 * 14000 strings. Game progress happens in the adapter's getView: each bind advances shared
 * counters that pick the card color and the statement shown. The same binds trigger interstitials
 * at fixed counts, send App Center events, and once ask for a rating through a dialog and the Play
 * in-app review flow. The ad callbacks reload the interstitial, with growing delays after load
 * failures, and onDestroy releases the ads and any pending retry.
 */
package quaviza.mostlikelyto;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.multidex.MultiDex;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import link.fls.swipestack.SwipeStack;

/**
 * Implements the swipe, click and MAX ad listener interfaces, so the activity itself receives
 * swipe events and the callbacks of both the banner and the interstitial, which share the same
 * methods.
 */
public class Game extends AppCompatActivity implements SwipeStack.SwipeStackListener,  View.OnClickListener,MaxAdListener, MaxAdViewAdListener {
    private SwipeStack mSwipeStack;
    private ArrayList<String> mData;
    private SwipeStackAdapter mAdapter;
    public SharedPreferences prefs;
    /**
     * Mirrors the "rate2" flag from the "lol" preference file; false means the rating prompt has
     * not yet run for this install.
     */
    public boolean rateMe;
    /**
     * Index into players for the next turn title; it wraps to 0 after the last player.
     */
    public int playerCounter;
    // Create information about a particular Player
    public static class Players {

        /**
         * Used as the start of the turn title, followed by "'s Turn".
         */
        public String Name;

        public Players(String name) {


            this.Name = name;
        }
    }

    // Create information about a particular Question
    public static class Questions {
        /**
         * Every statement built in onCreate passes 1, so this value is the same for all of them.
         */
        int Id;
        public int getId()
        {
            return Id; 
        }

        /**
         * Shown as the card's title; all statements added here use the same prompt text.
         */
        public String Riddle;

        /**
         * The statement itself, shown in the card's body.
         */
        public String Answer;

        public Questions(int id,String riddle, String answer) {


            this.Riddle = riddle;
            this.Answer = answer;
            this.Id=id;

        }
    }


    /**
     * Parsed from the "noPlayers" string in "MyPref"; addPlayers turns it into at most ten names.
     */
    public int noOfPlayers;
    /**
     * Holds the players in shuffled order after onCreate; getView reads it by playerCounter.
     */
    public List<Players> players;


    /**
     * Starts as a LinkedList while statements are added, then is replaced by a shuffled ArrayList;
     * getView reads it by index and swaps in a new shuffled list when a pass ends.
     */
    public List<Questions> answers;

    /**
     * Counts card binds, not swipes, and is shared by every card; it selects the statement, the ad
     * slots, the stage events and the rating prompt, and restarts at 1 on each reshuffle.
     */
    public int questionsCounter=0;
    /**
     * Index of the next color in cardColors, kept between 0 and cardColors.length minus 1.
     */
    public int colorCounter=0;
    /**
     * Hex strings passed to Color.parseColor on every bind, so each entry must stay in a format
     * that method accepts.
     */
    public String[] cardColors;

    /**
     * Number of interstitial load failures since the last successful load; it sets the backoff
     * delay in onAdLoadFailed.
     */
    private int retryAttempt;
    /**
     * Bound to the main looper because it is created with the activity, so delayed reloads run on
     * the UI thread and onDestroy can cancel them all at once.
     */
    private final Handler retryHandler = new Handler();
    /**
     * Title font and card font are loaded once in onCreate from assets and reused on every bind
     * instead of being read again per card.
     */
    public Typeface gil;
    public Typeface cardTypeface;


    /**
     * Expected to be "kids", "teen" or "adult"; it picks which statement blocks onCreate adds and
     * is appended to the end-of-deck event.
     */
    public String gameMode;
    private MaxAdView adView;

    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * When true, neither ad object is created, so every use of adView or interstitialAd is guarded
     * by this flag.
     */
    public boolean removeallads;
    private MaxInterstitialAd interstitialAd;




    /**
     * Creates the banner at the bottom of the content view and starts loading it; called from
     * onCreate only when ads are enabled, after setContentView so the content view exists.
     */
    void createBannerAd() {
        // The banner's unit id differs from the literal checked in onAdLoadFailed, so banner load
        // failures skip the interstitial retry path.
        adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);

        // The activity listens to the banner as well, so onAdLoaded and the other shared callbacks
        // must tell the formats apart before acting.
        adView.setListener(this);

        // Get the adaptive banner height.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight();
        // The adaptive height comes in dp and layout params need pixels; for example 50 dp on a
        // screen of density 2 gives 100 px.
        int heightPx = AppLovinSdkUtils.dpToPx(this, heightDp);

        // Full width and the computed height; bottom gravity only takes effect because these are
        // FrameLayout params placed in the content view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        layoutParams.gravity = Gravity.BOTTOM;
        adView.setLayoutParams(layoutParams);
        // Tells MAX to serve an adaptive banner, which matches the adaptive height used for the
        // layout above.
        adView.setExtraParameter("adaptive_banner", "true");




        // Keeps the game visible behind the banner area until an ad is drawn.
        adView.setBackgroundColor(Color.TRANSPARENT);

        ViewGroup rootView = findViewById(android.R.id.content);
        // Adding the banner directly to the content view lays it over the game layout rather than
        // inside it.
        rootView.addView(adView);

        // Load the ad
        adView.loadAd();
    }


    /**
     * Requests review info from Play and, when that succeeds, launches the in-app review flow on
     * this activity; failures and the end of the flow are only logged to App Center, so the game
     * keeps running either way.
     */
    private void Review() {
        // The request runs asynchronously; the listener below fires on completion whether it
        // succeeded or failed.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {

                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                // This local reviewInfo comes straight from the finished request and is the value
                // handed to the launch call.
                Task<Void> flow = reviewManager.launchReviewFlow(Game.this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {

                    Analytics.trackEvent("NewReviewShown");
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });

            } else {
                // There was some problem, continue regardless of the result.
                Analytics.trackEvent("Error: No Review");
                // Play reports review failures as ReviewException with a numeric code, which is
                // logged; any other exception type is logged under one generic event name.
                if (task.getException() instanceof ReviewException) {
                    ReviewException reviewException = (ReviewException) task.getException();
                    int errorCode = reviewException.getErrorCode();
                    Analytics.trackEvent("Error: "+errorCode);
                }
                else
                {
                    Analytics.trackEvent("ErrorLMAO");
                }



            }
        });
    }

    void createInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener( this );

        interstitialAd.loadAd();
    }





    // MAX Ad Listener
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // A successful interstitial load clears the failure count, so the next run of failures
        // starts again at a 2 second delay; banner loads leave the count alone.
        if(ad.getFormat() == MaxAdFormat.INTERSTITIAL)
        {
            // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            // Reset retry attempt
            retryAttempt = 0;
        }


    }

    /**
     * Only the interstitial unit id retries here. The delay is 2 to the power of the attempt
     * count, capped at 2^6 seconds: attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 and
     * above wait 64 s.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {

        if("YOUR_INTERSTITIAL_AD_UNIT_ID".equals(adUnitId))
        {

            // Interstitial ad failed to load
            // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
            retryAttempt++;
            // Math.min keeps the exponent at 6 or below, so the delay never grows past 64000 ms
            // however long failures continue.
            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

            // retryHandler was built with the activity, on the main thread, so the reload runs
            // there; onDestroy drops a reload that is still pending.
            retryHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // Reloads the same interstitial object, so the ad slots in getView can use it
                    // once it is ready.
                    interstitialAd.loadAd();
                }
            }, delayMillis );


        }


    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // A display failure reloads at once without backoff, so an ad can be ready for the next
        // slot.
        if(ad.getFormat() == MaxAdFormat.INTERSTITIAL)
        {
            // Interstitial ad failed to display. Load the next ad.
            interstitialAd.loadAd();
        }


    }

    @Override
    public void onAdDisplayed(final MaxAd ad)
    {

    }

    @Override

    public void onAdClicked(final MaxAd ad)
    {

    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Reloading after the ad closes prepares the next interstitial during the eight binds
        // before the following slot.
        if(ad.getFormat() == MaxAdFormat.INTERSTITIAL)
        {
            // Interstitial ad is hidden. Pre-load the next ad.
            interstitialAd.loadAd();
        }



    }

    @Override
    public void onAdExpanded(final MaxAd ad)
    {

    }

    @Override
    public void onAdCollapsed(final MaxAd ad)
    {


    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below depends on the activity being created first; setContentView must come
        // before findViewById calls for the banner and the swipe stack.
        super.onCreate( savedInstanceState );


        // Hides the status bar, and the next line keeps the soft keyboard closed since the game
        // has no text input.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView( R.layout.activity_game );

        // Created here before any card is bound, because the rate prompt on the twelfth statement
        // calls Review(), which uses reviewManager.
        reviewManager = ReviewManagerFactory.create(Game.this);

        // The rating flag lives in the "lol" file, while players, mode and ad settings come from
        // "MyPref" below; the two files are read separately.
        prefs = getSharedPreferences("lol", MODE_PRIVATE);
        // Defaults to false, so a new install shows the rating prompt at the twelfth bind.
        rateMe = prefs.getBoolean("rate2", false);



        //Load certain resources
        cardColors = new String[] {"#9F2C9E","#ff6661","#5DC8E8","#E070F6","#eb9e34","#836ACF","#49CB8D","#cc317c","#18c7c2","#e57d50","#7C49EF","#CC5F9E"};
        // Both fonts are loaded from the app's assets folder; a missing file makes createFromAsset
        // fail during onCreate.
        cardTypeface = Typeface.createFromAsset(this.getAssets(),"fonts/ad.ttf");
        gil = Typeface.createFromAsset(this.getAssets(),"fonts/gil.otf");




        //Set playersCounter to 0
        playerCounter = 0;

        //Get Shared Prefs
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);

        //Get number of players
        noOfPlayers =Integer.parseInt(pref.getString("noPlayers", "2"));
        // noOfPlayers was parsed just above with Integer.parseInt, so a stored value that is not a
        // number throws NumberFormatException before this point. The count is sent as text because
        // App Center event properties are string pairs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("NumPlayers", noOfPlayers + "");
        Analytics.trackEvent( "NumPlayers" , params);

        //Get if user removed ads
        removeallads = pref.getBoolean("removeAds", false);

        //Create ad if user hasn't disabled them
        if(!removeallads)
        {
            // Both ads are created only on this path, which is why onDestroy and getView check
            // removeallads before touching them.
            createInterstitialAd();
            createBannerAd();

        }






        //Create array of questions

        answers = new LinkedList<Questions>();

        //Create array of players

        players = new LinkedList<Game.Players>();

        //Add all players to Array
        addPlayers(noOfPlayers);

        //Copy players through a set into a new list
        Set<Players> set = new HashSet<>(players.size());

        // Players defines no equals or hashCode, so the set compares instances by identity and
        // keeps every one; the copy gives the same players in a new ArrayList, which the shuffle
        // then reorders.
        set.addAll(players);

        List<Players> listNoDuplicates = new ArrayList<>(set.size());
        listNoDuplicates.addAll(set);

        // Shuffle and assign the new list to players
        Collections.shuffle(listNoDuplicates);
        // From here players is the shuffled ArrayList, so turn order differs between games.
        players = listNoDuplicates;



        //Get the game mode
        gameMode= pref.getString("gamemode2", "adult");





        //Riddles used in all game modes;
        answers.add(new Questions(1,"Who is most likely to..","Break a bone" ));


        answers.add(new Questions(1,"Who is most likely to..","Become a victim of fraud" ));
        answers.add(new Questions(1,"Who is most likely to..","Become famous"));
        answers.add(new Questions(1,"Who is most likely to..","Become a millionaire"));
        answers.add(new Questions(1,"Who is most likely to..","Steal"));
        answers.add(new Questions(1,"Who is most likely to..","Have a million followers on social media"));
        answers.add(new Questions(1,"Who is most likely to..","Go bald"));
        answers.add(new Questions(1,"Who is most likely to..","Stay in bed all day"));
        answers.add(new Questions(1,"Who is most likely to..","Blow all their money on an impulse buy"));
        answers.add(new Questions(1,"Who is most likely to..","Cancel plans at the last second"));
        answers.add(new Questions(1,"Who is most likely to..","Order the cheapest item on the menu"));
        answers.add(new Questions(1,"Who is most likely to..","Make a terrible first impression"));
        answers.add(new Questions(1,"Who is most likely to..","Travel alone"));
        answers.add(new Questions(1,"Who is most likely to..","Send an embarrassing message to the wrong person"));
        answers.add(new Questions(1,"Who is most likely to..","Give someone a fake phone number"));
        answers.add(new Questions(1,"Who is most likely to..","Destroy something out of anger"));
        answers.add(new Questions(1,"Who is most likely to..","Go on a world tour"));
        answers.add(new Questions(1,"Who is most likely to..","Forget their wallet/purse at a shop"));
        answers.add(new Questions(1,"Who is most likely to..","Go a week without a shower"));
        answers.add(new Questions(1,"Who is most likely to..","Laugh at the wrong moment"));
        answers.add(new Questions(1,"Who is most likely to..","Lose their phone"));
        answers.add(new Questions(1,"Who is most likely to..","Lie about their age"));
        answers.add(new Questions(1,"Who is most likely to..","Spend too much money on clothes"));
        answers.add(new Questions(1,"Who is most likely to..","Do anything for money"));
        answers.add(new Questions(1,"Who is most likely to..","Look the best in 10 years time"));
        answers.add(new Questions(1,"Who is most likely to..","Drop something valuable into the toilet bowl"));














        //Pick statements for kids game mode

        if(gameMode.equals("kids")) {
            // Statements only for kids mode; kids also get the block shared with teen below.
            answers.add(new Questions(1, "Who is most likely to..", "To be in a choir"));
            answers.add(new Questions(1, "Who is most likely to..", "Bring a book to a party"));
            answers.add(new Questions(1, "Who is most likely to..", "Cry over a movie"));
            answers.add(new Questions(1, "Who is most likely to..", "Be the teacher’s pet"));
            answers.add(new Questions(1, "Who is most likely to..", "Forget important birthdays"));
            answers.add(new Questions(1, "Who is most likely to..", "Read every book in a school library"));





        }






        //Pick statements for teen game mode
        if (gameMode.equals("teen")) {
            // Statements only for teen mode; teen also gets the kids/teen and teen/adult blocks.
            answers.add(new Questions(1, "Who is most likely to..", "Spend the most money on beauty products"));
            answers.add(new Questions(1, "Who is most likely to..", "Start a fashion trend"));

        }

        // Reached by both kids and teen, so these statements appear in both decks but never in
        // adult mode.
        if (gameMode.equals("teen") || gameMode.equals("kids")) {



            answers.add(new Questions(1, "Who is most likely to..", "Become an influencer"));
            answers.add(new Questions(1, "Who is most likely to..", "Grossly exaggerate the truth"));
            answers.add(new Questions(1, "Who is most likely to..", "Win a Grammy"));
            answers.add(new Questions(1, "Who is most likely to..", "Become a wrestler"));

            answers.add(new Questions(1, "Who is most likely to..", "Pick their nose"));
            answers.add(new Questions(1, "Who is most likely to..", "Blush"));

            answers.add(new Questions(1, "Who is most likely to..", "Be the best singer"));
            answers.add(new Questions(1, "Who is most likely to..", "Pull a prank on a friend"));
            answers.add(new Questions(1, "Who is most likely to..", "Stay up late playing video games"));
            answers.add(new Questions(1, "Who is most likely to..", "Clog a toilet"));

            answers.add(new Questions(1, "Who is most likely to..", "Shave their head"));
            answers.add(new Questions(1, "Who is most likely to..", "Fart in public"));

            answers.add(new Questions(1, "Who is most likely to..", "Become the next president"));
            answers.add(new Questions(1, "Who is most likely to..", "Take up professional sports"));
            answers.add(new Questions(1, "Who is most likely to..", "Embarrass themselves"));
            answers.add(new Questions(1, "Who is most likely to..", "Break a world record"));

            answers.add(new Questions(1, "Who is most likely to..", "Become a vegan"));
            answers.add(new Questions(1, "Who is most likely to..", "Cheat on a test"));
            answers.add(new Questions(1, "Who is most likely to..", "Become a priest"));
            answers.add(new Questions(1, "Who is most likely to..", "Create a scene in public"));

            answers.add(new Questions(1, "Who is most likely to..", "Form a music band"));
            answers.add(new Questions(1, "Who is most likely to..", "Be a stand-up comedian"));
            answers.add(new Questions(1, "Who is most likely to..", "Become a super villain"));
            answers.add(new Questions(1, "Who is most likely to..", "Win a game show"));
            answers.add(new Questions(1, "Who is most likely to..", "Win an Oscar award"));
            answers.add(new Questions(1, "Who is most likely to..", "Skydive"));
            answers.add(new Questions(1, "Who is most likely to..", "Not know today's date"));
            answers.add(new Questions(1, "Who is most likely to..", "Complain about their food"));

            answers.add(new Questions(1, "Who is most likely to..", "Laugh so hard they cry"));
            answers.add(new Questions(1, "Who is most likely to..", "Post pictures of their food online"));
            answers.add(new Questions(1, "Who is most likely to..", "Have a bucket list"));
            answers.add(new Questions(1, "Who is most likely to..", "Win a dance contest"));
            answers.add(new Questions(1, "Who is most likely to..", "Have the most Facebook friends"));

            answers.add(new Questions(1, "Who is most likely to..", "Win every argument"));
            answers.add(new Questions(1, "Who is most likely to..", "Punch a wall"));
            answers.add(new Questions(1, "Who is most likely to..", "Be the best public speaker"));
            answers.add(new Questions(1, "Who is most likely to..", "Donate blood"));
            answers.add(new Questions(1, "Who is most likely to..", "Have a career as a stuntman"));
            answers.add(new Questions(1, "Who is most likely to..", "Go the longest without sleeping"));
            answers.add(new Questions(1, "Who is most likely to..", "Give all their money to charity"));
            answers.add(new Questions(1, "Who is most likely to..", "Fall asleep during a movie"));
            answers.add(new Questions(1, "Who is most likely to..", "Be a sore loser"));
            answers.add(new Questions(1, "Who is most likely to..", "Be an undercover agent"));
            answers.add(new Questions(1, "Who is most likely to..", "Think they know the answer to any question"));
            answers.add(new Questions(1, "Who is most likely to..", "Skip the line"));
            answers.add(new Questions(1, "Who is most likely to..", "Miss a flight"));
            answers.add(new Questions(1, "Who is most likely to..", "Start a fashion trend"));
            answers.add(new Questions(1, "Who is most likely to..", "Wear the same clothes two days in a row"));
            answers.add(new Questions(1, "Who is most likely to..", "Have a split personality"));
            answers.add(new Questions(1, "Who is most likely to..", "Join the army"));


        }

        //Riddles for teen and adult modes
        if(gameMode.equals("teen")||gameMode.equals("adult")) {

            // Reached by teen and adult, so kids never see these.
            answers.add(new Questions(1, "Who is most likely to..", "Spend an hour in the bathroom"));
            answers.add(new Questions(1, "Who is most likely to..", "Be late for their own wedding"));
            answers.add(new Questions(1, "Who is most likely to..", "Jump off a moving train"));
            answers.add(new Questions(1, "Who is most likely to..", "Have a reality show"));
            answers.add(new Questions(1, "Who is most likely to..", "Rob a bank"));
            answers.add(new Questions(1, "Who is most likely to..", "End up in jail"));
            answers.add(new Questions(1, "Who is most likely to..", "Never get married"));
            answers.add(new Questions(1, "Who is most likely to..", "Get punched in the face"));
            answers.add(new Questions(1, "Who is most likely to..", "Stay at home on Friday night"));
            answers.add(new Questions(1, "Who is most likely to..", "Become a professional gambler"));
            answers.add(new Questions(1, "Who is most likely to..", "End up homeless"));
            answers.add(new Questions(1, "Who is most likely to..", "Date a celebrity"));
            answers.add(new Questions(1, "Who is most likely to..", "Be a supermodel"));
            answers.add(new Questions(1, "Who is most likely to..", "Fight in public"));
            answers.add(new Questions(1, "Who is most likely to..", "Be a perfect kisser"));
            answers.add(new Questions(1, "Who is most likely to..", "Get a piercing"));
            answers.add(new Questions(1, "Who is most likely to..", "Get plastic surgery"));
            answers.add(new Questions(1, "Who is most likely to..", "Marry a millionaire"));
            answers.add(new Questions(1, "Who is most likely to..", "Marry a celebrity"));
            answers.add(new Questions(1, "Who is most likely to..", "Kiss a stranger"));
            answers.add(new Questions(1, "Who is most likely to..", "Become very fat within the next five years"));
            answers.add(new Questions(1, "Who is most likely to..", "Choose money over love"));
            answers.add(new Questions(1, "Who is most likely to..", "Use a dating app"));
            answers.add(new Questions(1, "Who is most likely to..", "Be the first one to die in a zombie apocalypse"));
            answers.add(new Questions(1, "Who is most likely to..", "Be a flirt"));
            answers.add(new Questions(1, "Who is most likely to..", "Run from a police officer"));
            answers.add(new Questions(1, "Who is most likely to..", "Be poor"));
            answers.add(new Questions(1, "Who is most likely to..", "Hack into someone's Facebook account"));
            answers.add(new Questions(1, "Who is most likely to..", "Jump from a bridge"));
            answers.add(new Questions(1, "Who is most likely to..", "Deface a sign"));
            answers.add(new Questions(1, "Who is most likely to..", "Attend a secret gathering"));
            answers.add(new Questions(1, "Who is most likely to..", "Sneak out of restaurant without paying"));
            answers.add(new Questions(1, "Who is most likely to..", "Bribe someone"));
            answers.add(new Questions(1, "Who is most likely to..", "Crash their car"));
            answers.add(new Questions(1, "Who is most likely to..", "Cross dress"));
            answers.add(new Questions(1, "Who is most likely to..", "Crash their best friends wedding"));
            answers.add(new Questions(1, "Who is most likely to..", "Kiss someone they don't like"));
            answers.add(new Questions(1, "Who is most likely to..", "Spend all their money on a night out"));
            answers.add(new Questions(1, "Who is most likely to..", "Stand someone up"));
            answers.add(new Questions(1, "Who is most likely to..", "Join a cult"));
            answers.add(new Questions(1, "Who is most likely to..", "Spend the most time in front of a mirror"));






                }

                // Added only for adult, which is also the default mode. A mode string other than
                // kids, teen or adult matches none of the mode blocks, so its deck holds only the
                // statements added for all modes.
                if(gameMode.equals("adult")) {


                    answers.add(new Questions(1,"Who is most likely to.." ,"Go on a vacation just to meet new sexual partners" ));
                    answers.add(new Questions(1,"Who is most likely to.." ,"Have the most fetishes" ));
                    answers.add(new Questions(1,"Who is most likely to.." ,"Catfish someone on the internet" ));
                    answers.add(new Questions(1,"Who is most likely to.." ,"Make love on a beach" ));
                    answers.add(new Questions(1,"Who is most likely to.." ,"Play a dirty truth or dare game" ));
                    answers.add(new Questions(1,"Who is most likely to..","Become a gold digger" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get caught hooking up in public" ));
                    answers.add(new Questions(1,"Who is most likely to..","To be horny a lot" ));
                    answers.add(new Questions(1,"Who is most likely to..","Date their boss" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get hooked on drugs" ));
                    answers.add(new Questions(1,"Who is most likely to..","Develop a beer belly" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have gone all the way the earliest"));
                    answers.add(new Questions(1,"Who is most likely to..","Flirt using dirty jokes" ));
                    answers.add(new Questions(1,"Who is most likely to..","Kiss someone of the same gender" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have a secret crush over the Internet" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be secretly crushing on someone else in the room right now" ));
                    answers.add(new Questions(1,"Who is most likely to..","Spread rumors" ));
                    answers.add(new Questions(1,"Who is most likely to..","Remain single forever" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have phone sex" ));
                    answers.add(new Questions(1,"Who is most likely to..","Take someone's virginity" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have a sexual failure" ));
                    answers.add(new Questions(1,"Who is most likely to..","Go to a nudist beach" ));
                    answers.add(new Questions(1,"Who is most likely to..","End up naked without remembering why" ));
                    answers.add(new Questions(1,"Who is most likely to..","Sleep their way around the office" ));
                    answers.add(new Questions(1,"Who is most likely to..","Keep an ex's underwear" ));
                    answers.add(new Questions(1,"Who is most likely to..","Undress their partner with their teeth"));
                    answers.add(new Questions(1,"Who is most likely to..","Join the mile high club"));
                    answers.add(new Questions(1,"Who is most likely to..","Pole dance while drunk" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have the most children" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get away with murder" ));
                    answers.add(new Questions(1,"Who is most likely to..","Cheat on their partner" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have their nudes leaked" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get a tattoo while drunk"));
                    answers.add(new Questions(1,"Who is most likely to..","Sleep naked" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be a part of love triangle" ));
                    answers.add(new Questions(1,"Who is most likely to..","Smoke cigars" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be the only drunk person at a party" ));
                    answers.add(new Questions(1,"Who is most likely to..","Die for doing something stupid" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get drunk" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have a homosexual experience" ));
                    answers.add(new Questions(1,"Who is most likely to..","Spill their drink" ));
                    answers.add(new Questions(1,"Who is most likely to..","Buy everyone shots" ));
                    answers.add(new Questions(1,"Who is most likely to..","Skinny dip"));
                    answers.add(new Questions(1,"Who is most likely to..","Eat food naked" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get fired from their job"));
                    answers.add(new Questions(1,"Who is most likely to..","Have a secret lover"));
                    answers.add(new Questions(1,"Who is most likely to..","Run naked in public" ));
                    answers.add(new Questions(1,"Who is most likely to..","Act in an adult movie" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get a stalker" ));
                    answers.add(new Questions(1,"Who is most likely to..","Drunk text" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get friend-zoned" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get a free drink at the bar" ));
                    answers.add(new Questions(1,"Who is most likely to..","Leave the house in their underwear" ));
                    answers.add(new Questions(1,"Who is most likely to..","Send a dirty text to the wrong person" ));
                    answers.add(new Questions(1,"Who is most likely to..","Flirt with the server at a restaurant" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be caught watching porn" ));
                    answers.add(new Questions(1,"Who is most likely to..","Party hard alone" ));
                    answers.add(new Questions(1,"Who is most likely to..","Pass out" ));
                    answers.add(new Questions(1,"Who is most likely to..","Wax their genitals" ));
                    answers.add(new Questions(1,"Who is most likely to..","Stay forever single" ));
                    answers.add(new Questions(1,"Who is most likely to..","Slip a number to a waiter/waitress" ));
                    answers.add(new Questions(1,"Who is most likely to..","Shop in an adult store" ));
                    answers.add(new Questions(1,"Who is most likely to..","Visit a strip club" ));
                    answers.add(new Questions(1,"Who is most likely to..","Forget to wear underwear" ));
                    answers.add(new Questions(1,"Who is most likely to..","Walk around the house naked" ));
                    answers.add(new Questions(1,"Who is most likely to..","Set up a romantic date" ));
                    answers.add(new Questions(1,"Who is most likely to..","Twerk on the dance floor" ));
                    answers.add(new Questions(1,"Who is most likely to..","Complain about their ex" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be a gambling addict" ));
                    answers.add(new Questions(1,"Who is most likely to..","Become a stripper" ));
                    answers.add(new Questions(1,"Who is most likely to..","Remain a virgin until marriage" ));
                    answers.add(new Questions(1,"Who is most likely to..","Sunbathe nude" ));
                    answers.add(new Questions(1,"Who is most likely to..","Change their gender" ));
                    answers.add(new Questions(1,"Who is most likely to..","Start a family sooner than expected" ));
                    answers.add(new Questions(1,"Who is most likely to..","Take drugs" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get drunk tonight" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have a crush on their boss" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have a threesome" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be the most embarrassing drunk" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be a member of the mile-high club" ));
                    answers.add(new Questions(1,"Who is most likely to..","Hook up with somebody older" ));
                    answers.add(new Questions(1,"Who is most likely to..","Hook up with somebody younger" ));
                    answers.add(new Questions(1,"Who is most likely to..","Sext the wrong person" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be good at sexting" ));
                    answers.add(new Questions(1,"Who is most likely to..","Try role-play" ));
                    answers.add(new Questions(1,"Who is most likely to..","Send a naughty pic to somebody" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have walked the walk of shame" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have worn someone else’s underwear" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have dated two people at the same time" ));
                    answers.add(new Questions(1,"Who is most likely to..","Go home with someone they just met" ));
                    answers.add(new Questions(1,"Who is most likely to..","Forget the name of someone they hooked up with" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have the best pick up lines" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have a one night stand" ));
                    answers.add(new Questions(1,"Who is most likely to..","Spent the most time watching adult films" ));
                    answers.add(new Questions(1,"Who is most likely to..","Sleep with their boss" ));
                    answers.add(new Questions(1,"Who is most likely to..","Sleep with a coworker" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get a sex change" ));
                    answers.add(new Questions(1,"Who is most likely to..","Play strip poker" ));
                    answers.add(new Questions(1,"Who is most likely to..","Go commando" ));
                    answers.add(new Questions(1,"Who is most likely to..","Fool around with someone in the great outdoors" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be friend-zoned after a terrible kiss" ));
                    answers.add(new Questions(1,"Who is most likely to..","Name their own privates" ));
                    answers.add(new Questions(1,"Who is most likely to..","Send a dirty picture to the wrong person" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have a secret crush on the internet" ));
                    answers.add(new Questions(1,"Who is most likely to..","Give the best massages" ));
                    answers.add(new Questions(1,"Who is most likely to..","Kiss all the other players" ));
                    answers.add(new Questions(1,"Who is most likely to..","Drunk text their ex" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get caught with your pants down" ));
                    answers.add(new Questions(1,"Who is most likely to..","Sniff someone's panties" ));
                    answers.add(new Questions(1,"Who is most likely to..","Send the most nudes" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get caught fooling around in public transport" ));
                    answers.add(new Questions(1,"Who is most likely to..","Be the most active on dating apps" ));
                    answers.add(new Questions(1,"Who is most likely to..","Fall in love with the wrong person" ));
                    answers.add(new Questions(1,"Who is most likely to..","Go fully nude on the beach" ));
                    answers.add(new Questions(1,"Who is most likely to..","Sext someone at work" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get a full-body wax" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have a crush on someone of the same sex" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get noise complaints" ));
                    answers.add(new Questions(1,"Who is most likely to..","Netflix and chill" ));
                    answers.add(new Questions(1,"Who is most likely to..","End a night out in handcuffs" ));
                    answers.add(new Questions(1,"Who is most likely to..","Go on a blind date" ));
                    answers.add(new Questions(1,"Who is most likely to..","Flash someone" ));
                    answers.add(new Questions(1,"Who is most likely to..","Receive a lot of naked pictures" ));
                    answers.add(new Questions(1,"Who is most likely to..","Experiment with the opposite sex" ));
                    answers.add(new Questions(1,"Who is most likely to..","Not wear underwear right now" ));
                    answers.add(new Questions(1,"Who is most likely to..","Get caught in an uncompromising position" ));
                    answers.add(new Questions(1,"Who is most likely to..","Secretly be a virgin" ));
                    answers.add(new Questions(1,"Who is most likely to..","Date someone 10 years older" ));
                    answers.add(new Questions(1,"Who is most likely to..","Ghost someone" ));
                    answers.add(new Questions(1,"Who is most likely to..","Taken a shower selfie" ));
                    answers.add(new Questions(1,"Who is most likely to..","Have the highest body count" ));


                }
                // As with players, Questions has no equals or hashCode, so this set keeps every
                // object; the result is the whole deck in a new ArrayList.
                Set<Questions> set1 = new HashSet<>(answers.size());

                set1.addAll(answers);

                List<Questions> listNoDuplicates1 = new ArrayList<>(set1.size());
                listNoDuplicates1.addAll(set1);

                // Shuffling gives a new statement order each game, and the ArrayList makes the
                // index reads in getView constant time, unlike the LinkedList built above.
                Collections.shuffle(listNoDuplicates1);
                answers = listNoDuplicates1;


        // The stack's view id comes from activity_game, so setContentView must have run first.
        mSwipeStack = findViewById(R.id.swipeStack);
        mData = new ArrayList<String>();
        // The adapter keeps this same list object, so the strings added by fillWithTestData are
        // the ones it counts.
        mAdapter = new SwipeStackAdapter(mData);
        mSwipeStack.setAdapter(mAdapter);
        // The activity receives swipe events; those handlers change no game state.
        mSwipeStack.setListener(this);

        // Runs last; getView reads answers, players, cardColors and the typefaces, and all of
        // them are set above.
        fillWithTestData();
    }



    /**
     * Adds 14000 numbered strings to the list the adapter reads. They only set how many cards the
     * stack can show: getView fills each card from answers and never reads these strings.
     */
    private void fillWithTestData() {
        //Fill the stack with placeholder cards, numbered from 1

        for (int i = 0; i < 14000; i++) {
            mData.add("Pick a superhero and act out this superhero without talking. First person to guess correctly picks someone to drink. " +(i + 1));
        }
    }




    /**
     * Non-static inner class, so getView reads and changes the activity's counters, lists, fonts
     * and ad object directly.
     */
    public class SwipeStackAdapter extends BaseAdapter {
        private List<String> mData;
        public SwipeStackAdapter(List<String> data) {
            this.mData = data;
        }


        @Override
        public int getCount() {
            // Equals the 14000 strings added in onCreate, which limits how many cards can be
            // swiped in one session.
            return mData.size();
        }

        @Override
        public  String getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the stable id because the list is never reordered.
            return position;
        }

        /**
         * Every call moves the game forward: it advances the color and statement counters, may
         * reshuffle the deck, fills the card, and may show an interstitial, send events or open
         * the rating prompt. Progress follows the order in which the stack asks for views, not the
         * position argument, except for the intro card at position 0.
         */
        @Override
        public View getView(int position, View contentView, ViewGroup parent) {

            // Recycled views are reused, and every field of the card is set again below, including
            // the empty title on the intro card, so no old text or color stays behind.
            if (contentView == null) {
                contentView = getLayoutInflater().inflate(R.layout.card, parent, false);

            }

            TextView textViewCard = contentView.findViewById(R.id.textViewCard);
            CardView myCard = contentView.findViewById(R.id.cardlol);
            // colorCounter cycles from 0 to 11 over the twelve hex strings in cardColors. It is
            // shared by all cards, so colors follow bind order, not position.
            myCard.setCardBackgroundColor(Color.parseColor(cardColors[colorCounter]));
            colorCounter++;
            if(colorCounter==cardColors.length)
            {
                colorCounter=0;
            }


            TextView textViewTitle = contentView.findViewById(R.id.title123);
            textViewTitle.setTypeface(gil);
            textViewCard.setTypeface(cardTypeface);


            // Incremented before the end check, so the first bind moves from 0 to 1 and index 0 is
            // never read on the first pass.
            questionsCounter++;


            // The reshuffle happens once the counter reaches size minus 1: with 100 statements, a
            // counter of 99 gives 101 > 100, so it resets to 1 and the deck is shuffled again. The
            // index read below therefore stays between 1 and size minus 2.
            if(questionsCounter+2>answers.size())
            {
                Analytics.trackEvent("AtEnd: "+gameMode);
                questionsCounter=1;
                //Reshuffle the questions
                Set<Questions> set1 = new HashSet<>(answers.size());

                set1.addAll(answers);

                List<Questions> listNoDuplicates1 = new ArrayList<>(set1.size());
                listNoDuplicates1.addAll(set1);

                Collections.shuffle(listNoDuplicates1);
                answers = listNoDuplicates1;

            }






            // Position 0 shows the start instructions instead of a statement but has already used
            // a counter value, color and possible ad slot above.
            if(position==0)
            {
                textViewCard.setText( "Swipe to the left or right to begin");
                textViewTitle.setText("");

            }
            else {
                if(answers.get(questionsCounter).Riddle=="turnmarker42's Turn")
                {
                    // Takes the current player's name for the title, then advances the index and
                    // wraps it after the last player: with three players the titles use indexes 0,
                    // 1, 2, then 0 again.
                    String turnTitle = players.get(playerCounter).Name+"'s Turn";
                    playerCounter++;
                    if(playerCounter+1>players.size())
                    {
                        playerCounter=0;
                    }
                    textViewCard.setText(answers.get(questionsCounter).Answer);
                    textViewTitle.setText(turnTitle);
                }
                else
                {

                    // The usual case: statement text in the body, shared prompt in the title.
                    textViewCard.setText(answers.get(questionsCounter).Answer);
                    textViewTitle.setText(answers.get(questionsCounter).Riddle);

                }
            }

            // Shift the index by the first six swipes
            int shiftedIndex = questionsCounter - 6;

            // Show an ad after 6 swipes, then every 8 swipes
            if (questionsCounter == 6 ||
                    (questionsCounter > 10 && shiftedIndex % 8 == 0)) {

                // removeallads is checked first so that interstitialAd, which is null when ads are
                // off, is never touched; if no ad is ready, the slot is skipped and only logged,
                // not retried.
                if (!removeallads&&interstitialAd.isReady() ) {

                    interstitialAd.showAd();
                    Analytics.trackEvent("MAX");

                }
                else
                {
                    Analytics.trackEvent("NoMax");
                }
            }


            // Sends a progress event at counter values 10, 20, 30 and so on; after a reshuffle the
            // same stages are reported again.
            if(questionsCounter%10==0) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Stage", questionsCounter+"");
                Analytics.trackEvent( "Stage" ,params);
            }







            // Runs when questionsCounter reaches 12 and rateMe is false; rateMe was read in
            // onCreate and is set here, so a reshuffled deck does not prompt again. The flag is
            // written with commit, which saves synchronously, before the review flow is
            // requested. A later onCreate therefore reads true and skips this block.
            if(questionsCounter==12&&rateMe==false) {
                rateMe = true;
                new RatingDialog.Builder(Game.this).threshold(3)
                        .onRatingBarFormSumbit(new SwipeStackAdapterRatingListener(this)).build().show();


                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("rate2", true);
                // Save the changes in SharedPreferences
                editor.commit(); // commit changes
                Analytics.trackEvent("RateShown");
                // Called in the same bind as the dialog above, so the library dialog and the Play
                // review request start together.
                Review();


            }





                return contentView;
        }

    }
    /**
     * Swipes in either direction leave the game state as it is; questionsCounter, playerCounter
     * and colorCounter advance only when the adapter binds a card.
     */
    @Override
    public void onViewSwipedToRight(int position) {

        mAdapter.getItem(position);





    }
    @Override
    public void onViewSwipedToLeft(int position) {

        mAdapter.getItem(position);
    }

    @Override
    public void onStackEmpty() {

    }

    /**
     * Appends one name per slot, from playerOne up to the given count, in slot order. A count of 0
     * or less adds nobody, and anything above 10 still adds only ten.
     */
    public void addPlayers(int count) {


        //Get Shared Prefs
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);


                // Each slot reads its own preference key with a fixed default. The first letter is
                // uppercased in the default locale and the rest is kept, so "sam" becomes "Sam"; a
                // stored empty string makes charAt(0) throw StringIndexOutOfBoundsException.
                if (count >= 1) {

                    String name = pref.getString("playerOne", "Player One's");
                    String cap = name.toUpperCase().charAt(0) + name.substring(1);

                    // Adds to the activity's players list, which onCreate must create before
                    // calling this method.
                    Game.this.players.add(new Players(cap));

                }
                if (count >= 2) {


                    String name = pref.getString("playerTwo", "Player Twos's");
                    String cap = name.toUpperCase().charAt(0) + name.substring(1);

                    Game.this.players.add(new Players(cap));

                }
                if (count >= 3) {


                    String name = pref.getString("playerThree", "Player Threes's");
                    String cap = name.toUpperCase().charAt(0) + name.substring(1);
                    Game.this.players.add(new Players(cap));

                }
                if (count >= 4) {


                    String name = pref.getString("playerFour", "Player Four's");

                    String cap = name.toUpperCase().charAt(0) + name.substring(1);
                    Game.this.players.add(new Players(cap));

                }
                if (count >= 5) {
                    String name = pref.getString("playerFive", "Player Fives's");
                    String cap = name.toUpperCase().charAt(0) + name.substring(1);
                    Game.this.players.add(new Players(cap));

                }
                if (count >= 6) {
                    String name = pref.getString("playerSix", "Player Sixes's");
                    String cap = name.toUpperCase().charAt(0) + name.substring(1);
                    Game.this.players.add(new Players(cap));

                }
                if (count >= 7) {
                    String name = pref.getString("playerSeven", "Player Sevens's");
                    String cap = name.toUpperCase().charAt(0) + name.substring(1);
                    Game.this.players.add(new Players(cap));

                }
                if (count >= 8) {
                    String name = pref.getString("playerEight", "Player Eight's");
                    String cap = name.toUpperCase().charAt(0) + name.substring(1);
                    Game.this.players.add(new Players(cap));

                }
                if (count >= 9) {
                    String name = pref.getString("playerNine", "Player Nine's");
                    String cap = name.toUpperCase().charAt(0) + name.substring(1);
                    Game.this.players.add(new Players(cap));

                }
                if (count >= 10) {
                    String name = pref.getString("playerTen", "Player Ten's");
                    String cap = name.toUpperCase().charAt(0) + name.substring(1);
                    Game.this.players.add(new Players(cap));

                }



    }

    //Not used
    @Override
    public void onLongClick(long l) {

    }

    @Override
    public void onClick(View v) {
    }



    @Override
    public void onClick() {

    }

    @Override
    protected void onDestroy() {
        // Releases both ads and any pending load retry, so none of them keeps this activity.
        if(!removeallads)
        {
            // Both objects exist only when ads were enabled in onCreate; the same flag check keeps
            // these calls away from null references.
            adView.destroy();
            interstitialAd.destroy();
        }
        // A null token removes every callback and message on this handler, including a delayed
        // interstitial reload.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs secondary dex files right after the base context is attached, before onCreate
        // runs and loads classes for this activity.
        MultiDex.install( this );
    }

    /**
     * Returns a Google Mobile Ads adaptive anchored banner size for the current orientation, sized
     * to the full screen width in dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp, truncated by the cast: 1080 px at density 2.75 gives
        // 392.7, then 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns a bottom margin in pixels: a fixed margin chosen by screen size plus the adaptive
     * banner height, both in dp, then converted with the display metrics.
     */
    private int getMarginBottom() {
        // Get screen sizes
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float heightPixels = outMetrics.heightPixels;
        float density = outMetrics.density;
        // The smaller of width and height in dp is the same in both orientations, so rotating the
        // device does not change the size tier.
        float smallestWidthDp = Math.min((widthPixels / density), (heightPixels / density));

        // add custom margin
        int customMargin;
        // Tiers: 720 dp and up gives 40, 600 to under 720 gives 33, smaller screens 25. A 1080 by
        // 2340 px phone at density 2.75 has a smallest width of about 392.7 dp and gets 25.
        if (smallestWidthDp >= 720) {
            customMargin = 40; // tablet
        } else if (smallestWidthDp >= 600) {
            customMargin = 33; // 7" tablet
        } else {
            customMargin = 25;
        }

        // getHeight on AdSize is in dp, so both values are added in dp before the single
        // conversion below; for example 25 plus 50 gives 75 dp, about 206 px at density 2.75.
        int marginBottomDp = customMargin + getAdSize().getHeight();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginBottomDp,
                getResources().getDisplayMetrics()
        );
    }
}
