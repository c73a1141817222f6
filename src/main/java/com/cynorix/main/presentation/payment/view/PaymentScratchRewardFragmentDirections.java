/*
 * Describes the single navigation action from the scratch reward screen to a webview screen as
 * NavDirections that carry one required url string. The static factory builds the action object,
 * and the navigation library reads getActionId and getArguments from it. The url is kept in a map
 * under the literal key "url". equals and hashCode cover both the url and the action id.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;

import app.strings.StringDecoder;

import java.util.HashMap;

public class PaymentScratchRewardFragmentDirections {
    /**
     * Not instantiable; actions are obtained only through the static factory.
     */
    private PaymentScratchRewardFragmentDirections() {
    }

    @NonNull
    public static ActionFragmentScratchRewardToFragmentWebview actionFragmentScratchRewardToFragmentWebview(@NonNull String url) {
        return new ActionFragmentScratchRewardToFragmentWebview(url);
    }

    public static class ActionFragmentScratchRewardToFragmentWebview implements NavDirections {
        /**
         * Holds only "url", which the constructor always sets and nothing removes.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionFragmentScratchRewardToFragmentWebview(@NonNull String url) {
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7u4"));
            }
            this.arguments.put("url", url);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFragmentScratchRewardToFragmentWebview setUrl(@NonNull String url) {
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7u1"));
            }
            this.arguments.put("url", url);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The url is always present after construction, so the Bundle always carries it as a
            // String under "url".
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed action resource id from the generated R class.
            return R.id.action_fragment_scratch_reward_to_fragment_webview;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentScratchRewardToFragmentWebview that = (ActionFragmentScratchRewardToFragmentWebview) object;
            // Presence, then url value, then action id must all match.
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked value: url hash h and action id a give 31*(31+h)+a = 961+31h+a.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Built from a decoded prefix, the action id, a decoded separator, the url and a
            // closing brace.
            return StringDecoder.decode("Gs7u9") + getActionId() + StringDecoder.decode("Gs7uw") + getUrl() + "}";
        }
    }
}
