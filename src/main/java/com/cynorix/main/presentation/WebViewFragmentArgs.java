/*
 * Holds the single required "url" navigation argument for a web view screen and converts it
 * between a Bundle, a SavedStateHandle and this object. Instances come from fromBundle or
 * fromSavedStateHandle, which reject a missing or null url, or from the Builder. toBundle and
 * toSavedStateHandle write the url back under the same "url" key that the readers use, so when a
 * url is present a round trip yields an equal object.
 */
package com.cynorix.main.presentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.strings.StringDecoder;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {

    /**
     * Starts with an empty map; only the static readers use this constructor, and they add the url
     * before returning.
     */
    private WebViewFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    /**
     * putAll copies the entries, so later changes to the caller's map do not reach this instance.
     */
    private WebViewFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap<>();
        this.arguments.putAll(argumentsMap);
    }

    /**
     * The tag is ignored and only selects this public overload; the map may lack a url, which the
     * getters and writers tolerate.
     */
    public WebViewFragmentArgs(HashMap argumentsMap, NavArgsTag tag) {
        this(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        // Sets the loader before any read so that parcelled contents are unmarshalled with this
        // app's class loader.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("url")) {
            String url;
            url = bundle.getString("url");
            // A key that is present but holds null and a key that is absent raise two different
            // exceptions.
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GsYT"));
            }
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("GsYu"));
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static WebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        // Applies the same presence and null checks as fromBundle, this time reading from the
        // saved-state handle.
        if (savedStateHandle.contains("url")) {
            String url;
            url = savedStateHandle.get("url");
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GsYZ"));
            }
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("GsYm"));
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
        // Returns null only when the map has no url, which can happen only through the public map
        // constructor.
        return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The url is written only when present, so a missing url leaves the Bundle empty and no
        // null entry is stored.
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __result.putString("url", url);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __result.set("url", url);
        }
        return __result;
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
        WebViewFragmentArgs that = (WebViewFragmentArgs) object;
        // Key presence is compared first, so an absent url and a stored null are treated as
        // different.
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null url the result is 31*1+0 = 31; otherwise it is 31 plus the url's hash.
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Produces a decoded prefix, then the url (or "null"), then a closing brace.
        return new StringBuilder(StringDecoder.decode("GsYj")).append(getUrl())
                .append("}").toString();
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        /**
         * The builder has its own map, which build copies into each new args object.
         */
        private final HashMap arguments = new HashMap();

        public Builder(WebViewFragmentArgs original) {
            // Copies the entries, so setUrl on this builder leaves the original args unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(String url) {
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GsYtD"));
            }
            this.arguments.put("url", url);
        }

        @NonNull
        public WebViewFragmentArgs build() {
            // The private constructor copies the map, so a later setUrl on the builder does not
            // change an args object that was already built.
            WebViewFragmentArgs result = new WebViewFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setUrl(@NonNull String url) {
            // The NonNull annotation is not enforced at runtime, so this explicit check is the one
            // that rejects null.
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GsYtM"));
            }
            this.arguments.put("url", url);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            return (String) arguments.get("url");
        }
    }

    private final HashMap arguments;
}
