/*
 * Receives the rating dialog's feedback submission from Game's card adapter and records only an
 * analytics event; neither the feedback text nor the stored adapter is read.
 */
package quaviza.mostlikelyto;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.microsoft.appcenter.analytics.Analytics;

@SuppressWarnings("ALL")

class SwipeStackAdapterRatingListener implements RatingDialog.Builder.RatingDialogFormListener {
    final Game.SwipeStackAdapter adapter;


    SwipeStackAdapterRatingListener(Game.SwipeStackAdapter adapter) {

        this.adapter = adapter;

    }

    @Override
    public void onFormSubmitted(String feedback) {
        Analytics.trackEvent("RateLessThen3");
    }
}
