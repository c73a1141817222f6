package util.provisioning;

import util.annotation.MethodAnnotation;

public class BinaryPayloadRequest extends ServiceResponse {
    private static int sequence = 1;
    private static int seed;
    private byte[] payload;

    public BinaryPayloadRequest(int responseCode) {
        super(responseCode);
    }

    @MethodAnnotation
    public void setPayload(byte[] payload) {
        int l = seed;
        int b = (l ^ 0x39) + ((l & 0x39) << 1);
        sequence = b % 128;
        this.payload = (byte[]) payload.clone();
        int l2 = seed;
        int b2 = ((l2 | 0x4b) << 1) - (l2 ^ 0x4b);
        sequence = b2 % 128;
        if (b2 % 2 == 0) {
            throw null;
        }
    }
}
