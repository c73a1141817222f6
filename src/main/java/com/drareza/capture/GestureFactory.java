/*
 * Builds the face-gesture steps for a capture session from Intent extras, using string resources
 * as extra keys and falling back to defaults when extras are missing. createGestures limits the
 * requested count, reserves the last slot for a face-move step unless that step is disabled, and
 * fills the rest with a random subset of the enabled wink, eyes-closed and smile steps.
 * readCaptureSettings builds the neutral step on its own. Every factory reads its texts through
 * OnboardingUtils.getIntentString with two resource fallbacks and passes its score threshold
 * through validScore.
 */
package com.drareza.capture;

import android.app.Activity;
import android.content.Intent;

import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GestureFactory {

    /**
     * Replaces scores outside 1..100 with 50: for example 0 and 150 both become 50, while 60 stays
     * 60.
     */
    private static int validScore(int score) {
        if (score < 1 || score > 100) {
            return 50;
        }
        return score;
    }


    /**
     * Stable time defaults to 5 and similarity to 8; a title or help text that is null or equal to
     * the decoded sentinel string is replaced by its decoded default.
     */
    public static NeutralStep readCaptureSettings(Intent i) {
        int stableTime = i.getIntExtra(StringDecoder.decode("G0DuM"), 5);
        int similarity =  i.getIntExtra(StringDecoder.decode("G0DuY"), 8);
        String capturingTitle = i.getStringExtra(StringDecoder.decode("G0Duz"));
        String helpMessage = i.getStringExtra(StringDecoder.decode("G0DuR"));
        capturingTitle = stringOrDefault(capturingTitle, StringDecoder.decode("G0DuC"));
        helpMessage = stringOrDefault(helpMessage, StringDecoder.decode("G0Du0"));

        return new NeutralStep(capturingTitle, stableTime, similarity, helpMessage);
    }

    private static String stringOrDefault(String stringToCheck , String defaultValue) {
        String result = stringToCheck;
        if (result == null || result.equals(StringDecoder.decode("G0Dus")))
            result = defaultValue;
        return result;
    }

    /**
     * A count of 0 returns an empty list before any limiting, while negative counts become 1 and
     * counts above 4 become 4. Example: a count of 3 with face move enabled picks 2 gestures,
     * shuffles them and appends face move, giving 3. A count of 1 gives only the face-move step.
     */
    public static List createGestures(Activity activity, Intent i) {
        int gestureCount = i.getIntExtra(activity.getString(R.string.GESTURES_AMOUNT), 3);
        List<Gesture> gestures = new ArrayList<Gesture>();
        if (gestureCount == 0)
            return gestures;
        boolean disableFaceMove = i.getBooleanExtra(activity.getString(R.string.DISABLE_FACE_MOVE_GESTURE), false);
        gestureCount = Math.max(gestureCount, 1);
        gestureCount = Math.min(gestureCount, 4);
        if (!disableFaceMove)
            gestureCount--;
        gestures = pickGestures(activity, i, gestureCount);
        // Shuffling before the face-move step is appended keeps that step last.
        Collections.shuffle(gestures);
        if (!disableFaceMove)
            gestures.add(gestures.size(), createMoveFaceStep(activity, i));
        return gestures;
    }

    /**
     * Draws enabled gestures at random, weighted by getMaxValue, until every candidate has been
     * drawn once, which yields a random order. It then shuffles and trims from the front down to
     * amount. If fewer gestures are enabled than requested, all of them are returned; if none are
     * enabled, the list is empty.
     */
    private static List pickGestures(Activity activity, Intent i, int amount) {
        List<Gesture> allGestures = new ArrayList<Gesture>();
        List<Gesture> result = new ArrayList<Gesture>();
        if (amount > 0) {
            if (!i.getBooleanExtra(activity.getString(R.string.DISABLE_WINK_GESTURE), false))
                allGestures.add(createWinkStep(activity, i));
            if (!i.getBooleanExtra(activity.getString(R.string.DISABLE_EYES_CLOSED_GESTURE), false))
                allGestures.add(createEyesClosedStep(activity, i));
            if (!i.getBooleanExtra(activity.getString(R.string.DISABLE_SMILE_GESTURE), false))
                allGestures.add(createSmileStep(activity, i));
            if (allGestures.size() > 0) {
                double sumOfWeights = 0;
                for (Gesture gesture : allGestures)
                    sumOfWeights += gesture.getMaxValue();
                while (result.size() != allGestures.size()) {
                    double r = Math.random() * sumOfWeights;
                    int choosen = -1;
                    // Roulette selection: weights are subtracted from r until it reaches 0 or
                    // below. Example: with weights 100, 100 and 100 and r = 150, r becomes 50 and
                    // then -50, so index 1 is chosen.
                    for (int j = 0; j < allGestures.size(); j++) {
                        r = r - allGestures.get(j).getMaxValue();
                        if (r <= 0) {
                            choosen = j;
                            break;
                        }
                    }
                    // Draws that hit an already chosen gesture are discarded, so the loop keeps
                    // going until every candidate appears once.
                    if (!result.contains(allGestures.get(choosen)))
                        result.add(allGestures.get(choosen));
                }
            }
            Collections.shuffle(result);
            // Removes from the head until only amount gestures remain.
            while (result.size() > amount)
                result.remove(0);
        }
        return result;
    }

    private static EyesClosedStep createEyesClosedStep(Activity activity, Intent i) {
        String eyesClosedMessage = OnboardingUtils.getIntentString(i, StringDecoder.decode("G0Dud"), new String[]{activity.getString(R.string.CLOSE_EYES_MESSAGE), activity.getString(R.string.CLOSE_EYES_TEXT)});
        String help = OnboardingUtils.getIntentString(i, StringDecoder.decode("G0DuI"), new String[]{activity.getString(R.string.CLOSE_EYES_HELP_MESSAGE), activity.getString(R.string.CLOSE_EYES_HELP_TEXT)});
        // Defaults are a 3 to 4 second hold and a minimum score of 60, which validScore checks.
        int minSeconds = i.getIntExtra(activity.getString(R.string.EYES_CLOSED_MIN_SECONDS), 3);
        int maxSeconds = i.getIntExtra(activity.getString(R.string.EYES_CLOSED_MAX_SECONDS), 4);
        int minimumScore = i.getIntExtra(activity.getString(R.string.EYES_CLOSED_MINIMUM_SCORE), 60);
        return new EyesClosedStep(eyesClosedMessage, minSeconds, maxSeconds, validScore(minimumScore), help);
    }

    private static FaceMoveStep createMoveFaceStep(Activity activity, Intent i) {
        String moveToLeftWording = OnboardingUtils.getIntentString(i, StringDecoder.decode("G0Duv"), new String[]{activity.getString(R.string.MOVE_FACE_TO_LEFT_MESSAGE), activity.getString(R.string.MOVE_FACE_TO_LEFT_TEXT)});
        String moveToRightWording = OnboardingUtils.getIntentString(i, StringDecoder.decode("G0Dur"), new String[]{activity.getString(R.string.MOVE_FACE_TO_RIGHT_MESSAGE), activity.getString(R.string.MOVE_FACE_TO_RIGHT_TEXT)});
        String help = OnboardingUtils.getIntentString(i, StringDecoder.decode("G0DuS"), new String[]{activity.getString(R.string.MOVE_FACE_HELP_MESSAGE), activity.getString(R.string.MOVE_FACE_HELP_TEXT)});
        int minimumAngleJump = i.getIntExtra(activity.getString(R.string.MINIMUM_ANGLE), 22);
        int maxAngleJump = i.getIntExtra(activity.getString(R.string.MAX_ANGLE_JUMP_ALLOWED), 30);
        // Math.round of a random number in [0,1) gives 0 below 0.5 and 1 otherwise, so each of the
        // first two FaceDirection constants is chosen with about equal chance; the left wording is
        // used only for Left.
        FaceDirection direction = FaceDirection.values()[(int) Math.round(Math.random())];
        return new FaceMoveStep(direction.equals(FaceDirection.Left) ? moveToLeftWording : moveToRightWording, direction, minimumAngleJump, maxAngleJump, help);
    }

    private static SmileStep createSmileStep(Activity activity, Intent i) {
        String smileMessage = OnboardingUtils.getIntentString(i, StringDecoder.decode("G0Duo"), new String[]{activity.getString(R.string.SMILE_MESSAGE), activity.getString(R.string.SMILE_TEXT)});
        // This value is read from the smile help resources and passed as the last argument, the
        // same position the other steps use for help text.
        String moveToLeftWording = OnboardingUtils.getIntentString(i, StringDecoder.decode("G0Du5"), new String[]{activity.getString(R.string.SMILE_HELP_MESSAGE), activity.getString(R.string.SMILE_HELP_TEXT)});
        int minSeconds = i.getIntExtra(activity.getString(R.string.SMILE_MIN_SECONDS), 3);
        int maxSeconds = i.getIntExtra(activity.getString(R.string.SMILE_MAX_SECONDS), 4);
        int minimumScore = i.getIntExtra(activity.getString(R.string.SMILE_MINIMUM_SCORE), 60);
        return new SmileStep(smileMessage, minSeconds, maxSeconds, validScore(minimumScore), moveToLeftWording);
    }

    private static WinkGesture createWinkStep(Activity activity, Intent i) {
        String winkMessage = OnboardingUtils.getIntentString(i, StringDecoder.decode("G0Dub"), new String[]{activity.getString(R.string.WINK_EYE_MESSAGE), activity.getString(R.string.WINK_EYE_TEXT)});
        String help = OnboardingUtils.getIntentString(i, StringDecoder.decode("G0Du8"), new String[]{activity.getString(R.string.WINK_HELP_MESSAGE), activity.getString(R.string.WINK_HELP_TEXT)});
        int minSeconds = i.getIntExtra(activity.getString(R.string.WINK_MIN_SECONDS), 3);
        int maxSeconds = i.getIntExtra(activity.getString(R.string.WINK_MAX_SECONDS), 4);
        int minimumScore = i.getIntExtra(activity.getString(R.string.WINK_MINIMUM_SCORE), 60);
        return new WinkGesture(winkMessage, minSeconds, maxSeconds, validScore(minimumScore), help);
    }

}
