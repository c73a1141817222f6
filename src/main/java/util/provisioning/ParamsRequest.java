/*
 * Builds requests for the params endpoint, adding the value given to setValue under a fixed header
 * key on top of the inherited default headers. Both methods also advance two static counters
 * shared by every instance.
 */
package util.provisioning;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.h.xy.callback.CryptoException;
import util.strings.ErrorMessages;

import java.util.Map;

public final class ParamsRequest extends ApiClient {
    /**
     * Static counter, kept in 0..127 by the modulo applied at each update.
     */
    private static int branchState;
    private static int branchSeed = 1;
    private String value;

    public ParamsRequest() {
        super(ErrorMessages.PARAMS_ENDPOINT);
    }

    @Override
    protected Map<String, String> getDefaultHeaders()
            throws CryptoException, InternalComponentException {
        int i = 2 % 2;
        // With branchSeed at its initial 1, i1 is 108, so branchState becomes 108.
        int i1 = branchSeed + 107;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            super.getDefaultHeaders().put(ErrorMessages.PARAMS_KEY, this.value);
            throw null;
        }
        Map<String, String> map = super.getDefaultHeaders();
        map.put(ErrorMessages.PARAMS_KEY, this.value);
        int i2 = branchState + 63;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return map;
    }

    public void setValue(String str) {
        int i = 2 % 2;
        int current = branchState;
        // Xor plus the shifted and-carry equals current + 0x71; from 108 this gives 221, so
        // branchSeed becomes 93.
        int i2 = (current ^ 0x71) + ((current & 0x71) << 1);
        int i3 = i2 % 128;
        branchSeed = i3;
        if (i2 % 2 == 0) {
            this.value = str;
            throw null;
        }
        this.value = str;
        // The and plus the or of two ints equals their sum, so i4 is i3 + 0x77.
        int i4 = (i3 & 0x77) + (i3 | 0x77);
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 13 / 0;
        }
    }
}
