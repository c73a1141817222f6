/*
 * Holds one terms-and-conditions entry: content bytes, locale, URL and version, each set and read
 * through accessors that also advance two static counters shared by all instances. TermsFetchTask
 * reads the version, URL and locale from the first parsed entry.
 */
package util.card.json;

import java.util.Arrays;

public final class TncEntry {

    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * setContent stores a copy of the caller's array. getContent returns the stored array itself,
     * so changes a reader makes to it do reach this entry.
     */
    private byte[] content;
    private String locale;
    private String url;
    private String version;

    public void setUrl(String url) {
        int next = secondaryCounter + 99;
        primaryCounter = next % 128;
        this.url = url;
        if (next % 2 == 0) {
            int trap = 46 / 0;
        }
    }

    public byte[] getContent() {
        int next = secondaryCounter + 39;
        primaryCounter = next % 128;
        byte[] result = this.content;
        if (next % 2 == 0) {
            int trap = 76 / 0;
        }
        return result;
    }

    public String getVersion() {
        int current = secondaryCounter;
        primaryCounter = (current + 103) % 128;
        String result = this.version;
        primaryCounter = (current + 89) % 128;
        return result;
    }

    public String getLocale() {
        int current = primaryCounter;
        // (a & 0x19) + (a | 0x19) equals a + 25, so primaryCounter 1 gives 26.
        int next = (current & 0x19) + (current | 0x19);
        int secondary = secondaryCounter = next % 128;
        String result = this.locale;
        int following = secondary + 37;
        primaryCounter = following % 128;
        if (following % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public void setVersion(String version) {
        int current = primaryCounter;
        // ((a | b) << 1) - (a ^ b) also equals a + b, so from 1 this gives 44.
        int next = ((current | 0x2b) << 1) - (current ^ 0x2b);
        secondaryCounter = next % 128;
        this.version = version;
        int following = (current & 0x15) + (current | 0x15);
        secondaryCounter = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
    }

    public String getUrl() {
        int current = primaryCounter;
        int next = ((current | 0x13) << 1) - (current ^ 0x13);
        int secondary = secondaryCounter = next % 128;
        String result = this.url;
        int following = secondary + 45;
        primaryCounter = following % 128;
        if (following % 2 == 0) {
            int trap = 78 / 0;
        }
        return result;
    }

    public void setLocale(String locale) {
        int next = secondaryCounter + 73;
        int primary = next % 128;
        primaryCounter = primary;
        if (next % 2 == 0) {
            this.locale = locale;
            ((Object) null).hashCode();
            throw null;
        }
        this.locale = locale;
        int following = ((primary | 0xb) << 1) - (primary ^ 0xb);
        secondaryCounter = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
    }

    public void setContent(byte[] content) {
        int current = primaryCounter;
        int next = ((current | 0x6d) << 1) - (current ^ 0x6d);
        secondaryCounter = next % 128;
        // Copying with Arrays.copyOf keeps later edits to the caller's array from changing the
        // stored content. A null argument throws NullPointerException at content.length.
        this.content = Arrays.copyOf(content, content.length);
        int following = primaryCounter + 61;
        secondaryCounter = following % 128;
    }
}
