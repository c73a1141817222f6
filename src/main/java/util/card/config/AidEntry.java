package util.card.config;

import com.welrotec.mfs.mwsdk.dcm.Aid;

/**
 * One AID record of a card: the AID (hex), its label, its priority and its lock status
 * (AidLockCodec reads and writes these records).
 */
public final class AidEntry {
    private final String aid;
    private final String label;
    private final int priority;
    private final Aid.LockStatus lockStatus;

    public AidEntry(String aid, String label, int priority, Aid.LockStatus lockStatus) {
        this.aid = aid;
        this.label = label;
        this.priority = priority;
        this.lockStatus = lockStatus;
    }

    public String getAid() {
        return aid;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public Aid.LockStatus getLockStatus() {
        return lockStatus;
    }
}
