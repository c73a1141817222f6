/*
 * Maps state text to the matching DigitalizedCardState constant by comparing it, ignoring case,
 * with the toString form of three constants.
 */
package util.net.provisioning;

import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;

public final class CardStateParser
{
    /**
     * Gives null for null or empty input and for any text other than those three. For example
     * "active" yields ACTIVE and "closed" yields null, so callers must handle null.
     */
    public static DigitalizedCardState parseCardState(String cardState)
    {
        DigitalizedCardState digitizedState = null;

        if (cardState != null)
        {
            if (!TextUtils.isEmpty(cardState))
            {
                if (cardState.equalsIgnoreCase(DigitalizedCardState.ACTIVE.toString()))
                    digitizedState = DigitalizedCardState.ACTIVE;
                else if (cardState.equalsIgnoreCase(DigitalizedCardState.SUSPENDED.toString()))
                    digitizedState = DigitalizedCardState.SUSPENDED;
                else if (cardState.equalsIgnoreCase(DigitalizedCardState.RETIRED.toString()))
                    digitizedState = DigitalizedCardState.RETIRED;
            }
        }

        return digitizedState;
    }
}
