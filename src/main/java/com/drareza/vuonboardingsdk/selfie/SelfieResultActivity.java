/*
 * Shows the selfie results screen. onCreate reads the intent to pick the full or compact layout,
 * the result strings and the tutorial flag, then setupViews wires the list, buttons and colors,
 * and bindTexts applies overriding labels. Every exit reports back through setResult and finish:
 * restart and tutorial requests return RESULT_OK with a boolean extra set, while cancel and
 * onActionRequested return RESULT_CANCELED.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.capture.OnboardingActivity;
import com.drareza.capture.ResultAdapter;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;

public class SelfieResultActivity extends OnboardingActivity {
    private RecyclerView resultsRecyclerView;
    private ResultAdapter adapter;
    /**
     * Result strings taken from the intent; they must be non-null before setupViews, since
     * Arrays.asList on a null array throws NullPointerException.
     */
    private String[] results;
    private boolean compact;
    private boolean hideTutorial;

    // Try to set text if text string is not null.
    private void setTextIfPresent(TextView TextView, String text) {
        if (text != null) {
            TextView.setText(text);
        }
    }

    /**
     * Wraps the array in a new ArrayList and installs a fresh ResultAdapter, replacing whichever
     * adapter the RecyclerView held; onCreate calls it right after setupViews with the same array,
     * so the list shows the same results.
     */
    private void populateResults(String[] resultsStringArray) {
        ArrayList<String> clientResultsStringList = new ArrayList<>(
                Arrays.asList(resultsStringArray)
        );

        adapter = new ResultAdapter(this, clientResultsStringList, compact);
        resultsRecyclerView.setAdapter(adapter);
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
        );

        resultsRecyclerView = findViewById(R.id.recyclerView_results);
        resultsRecyclerView.setLayoutManager(layoutManager);

        ArrayList<String> clientResultsStringList = new ArrayList<>(
                Arrays.asList(results)
        );

        adapter = new ResultAdapter(this, clientResultsStringList, compact);
        resultsRecyclerView.setAdapter(adapter);

        Button restartButton = findViewById(R.id.button_result_restart);
        restartButton.setOnClickListener(v -> restartSelfie());

        if (!compact) {
            // Color.parseColor throws IllegalArgumentException on text it cannot read, so any
            // non-empty value resolved here must be a valid color such as "#RRGGBB".
            String color = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoGT"), getString(R.string.COLOR_HEX), getString(R.string.COLOR));
            if (!color.isEmpty()) {
                restartButton.setBackgroundColor(Color.parseColor(color));
            }

            // This color is read straight from the "titleColor" extra; a missing or empty extra
            // leaves the title bar with its layout background.
            String layoutTitleColorColor = getIntent().getStringExtra("titleColor");
            if (layoutTitleColorColor != null && !layoutTitleColorColor.isEmpty()) {
                findViewById(R.id.linearLayout_result_title).setBackgroundColor(Color.parseColor(layoutTitleColorColor));
            }

            String tutorialColor = OnboardingUtils.getIntentString(getIntent(), StringDecoder.decode("GIoGT"), getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX), getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR));
            if (tutorialColor != null && !tutorialColor.isEmpty()) {
                ((TextView) findViewById(R.id.textView_tutorial)).setTextColor(Color.parseColor(tutorialColor));
            }
        }

        TextView tutorialLink = findViewById(R.id.textView_tutorial);
        // Asks the caller to replay the tutorial: RESULT_OK with "tutorial" set to true, then the
        // screen closes.
        tutorialLink.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("tutorial", true);
            setResult(Activity.RESULT_OK, result);
            finish();
        });

        // Only the compact layout gets a cancel button, which returns RESULT_CANCELED with an
        // empty intent, and a left close button, which behaves like restart.
        if (compact) {
            findViewById(R.id.button_result_cancel).setOnClickListener(v -> {
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            });

            findViewById(R.id.btClose_left).setOnClickListener(v -> restartSelfie());
        }

        // INVISIBLE rather than GONE, so the link still takes up its space in the layout.
        if (hideTutorial) {
            tutorialLink.setVisibility(View.INVISIBLE);
        }

        // Runs last so intent-supplied labels override layout text, including the tutorial link
        // and restart button set up above.
        bindTexts();
    }

    // Populates all texts that could come from the process intent.
    private void bindTexts()
    {
        Intent intent = getIntent();
        // Title and subtitle are read with getStringExtra, using the string resource values
        // themselves as extra keys.
        setTextIfPresent((TextView) findViewById(R.id.resultsTitle), intent.getStringExtra(getString(R.string.RESULTS_TITLE)));
        setTextIfPresent((TextView) findViewById(R.id.textview_result_subtitle), intent.getStringExtra(getString(R.string.RESULTS_SUBTITLE)));
        setTextIfPresent(
                (TextView) findViewById(R.id.textView_tutorial),
                OnboardingUtils.getIntentString(
                        intent,
                        StringDecoder.decode("GIoGu"),
                        getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_LABEL),
                        getString(R.string.WATCH_RECOMMENDATIONS_AGAIN)
                )
        );
        setTextIfPresent(
                (TextView) findViewById(R.id.button_result_restart),
                OnboardingUtils.getIntentString(
                        intent,
                        StringDecoder.decode("GIoGZ"),
                        getString(R.string.RESULTS_CONTINUE_BUTTON_LABEL),
                        getString(R.string.RESULTS_CONTINUE_BUTTON_TEXT)
                )
        );
    }

    /**
     * Returns RESULT_OK carrying the decoded boolean extra set to true, then closes; the restart
     * button and, in compact mode, the left close button both end here.
     */
    private void restartSelfie() {
        Intent result = new Intent();
        result.putExtra(StringDecoder.decode("GIoGm"), true);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActionRequested() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ActivityLifecycleHelper is notified before the superclass in every lifecycle callback of
        // this class.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // RESULTS_COMPACT_VERSION wins when present; otherwise compact is the negation of
        // DISABLE_RESULTS_COMPACT_VERSION, which defaults to true, so with neither extra compact
        // is false and the full layout is used.
        compact = getIntent().getBooleanExtra(
            getString(R.string.RESULTS_COMPACT_VERSION),
            !getIntent().getBooleanExtra(
                getString(R.string.DISABLE_RESULTS_COMPACT_VERSION),
                true
            )
        );

        // The layout must be chosen from compact before any findViewById, since the compact layout
        // alone holds the cancel and left close buttons.
        if (!compact) {setContentView(R.layout.vu_activity_selfie_result);} else {setContentView(R.layout.vu_activity_selfie_result_compact);}

        results = intent.getStringArrayExtra(StringDecoder.decode("GIoGj"));
        
        // DISABLE_TUTORIAL wins when present; otherwise the link is hidden only when SHOW_TUTORIAL
        // is the int 1, e.g. SHOW_TUTORIAL 1 gives hideTutorial true and a missing extra gives
        // false.
        hideTutorial = intent.getBooleanExtra(
            getString(R.string.DISABLE_TUTORIAL),
            intent.getIntExtra(
                getString(R.string.SHOW_TUTORIAL),
                0
            ) == 1
        );

        setupViews();
        populateResults(results);
    }

    @Override
    public void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();
    }
}
