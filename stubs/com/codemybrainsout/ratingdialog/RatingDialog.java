// A small working replacement for the rating dialog library, whose served build rests on the old
// support library, which cannot be linked beside AndroidX. It has the members the game calls. The
// dialog shows five stars: a rating at or above the threshold closes it (no store is reached
// here); one below it opens a feedback field whose text, when submitted, goes to the form listener.
package com.codemybrainsout.ratingdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public class RatingDialog extends AppCompatDialog {
    private final Builder builder;

    private RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        TextView prompt = new TextView(context);
        prompt.setText("How was your experience with us?");
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1);
        EditText feedback = new EditText(context);
        feedback.setHint("Tell us where we can improve");
        Button submit = new Button(context);
        submit.setText("Submit");
        feedback.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);

        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.threshold) {
                dismiss();
            } else {
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(view -> {
            String text = feedback.getText().toString().trim();
            if (!text.isEmpty()) {
                if (builder.formListener != null) {
                    builder.formListener.onFormSubmitted(text);
                }
                dismiss();
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(prompt, wrap);
        layout.addView(stars, wrap);
        layout.addView(feedback, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(submit, wrap);
        setContentView(layout);
    }

    public static class Builder {
        private final Context context;
        private float threshold;
        private RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener formListener) {
            this.formListener = formListener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }
    }
}
