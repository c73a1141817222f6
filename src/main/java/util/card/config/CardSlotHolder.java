/*
 * Per-instance holder for four independent slots of KeyBlock arrays, each null until its setter
 * runs. Setters store a shallow clone of the given array, and getters return a fresh shallow
 * clone, or null for an unset slot. Callers therefore cannot replace entries in the stored arrays,
 * but they do share the KeyBlock objects. releaseAll walks the set slots in order, first to
 * fourth, calling transform on their blocks. The static sequence and phase counters are shared by
 * all instances and are rewritten on every call.
 */
package util.card.config;

public final class CardSlotHolder {
    // Counters updated on every call; their parity selects the branch taken.
    private static int sequence;
    private static int phase;

    static {
        CardSlotHolder.sequence = 0;
        CardSlotHolder.phase = 1;
    }
    
    /**
     * Slot arrays belong to this instance, and only clones of them pass in or out through the
     * accessors.
     */
    private KeyBlock[] firstCards;
    private KeyBlock[] secondCards;
    private KeyBlock[] thirdCards;
    private KeyBlock[] fourthCards;

    public CardSlotHolder() {
        super();
        this.firstCards = null;
        this.secondCards = null;
        this.thirdCards = null;
        this.fourthCards = null;
    }
    
    /**
     * Slots are visited first to fourth, and only when non-null. An empty array makes no transform
     * calls, and a null element inside an array throws when transform is called on it. The arrays
     * stay stored afterwards; nothing here clears the slots.
     */
    public void releaseAll() {
        int parity = 2 % 2;
        CardSlotHolder.sequence = (CardSlotHolder.phase + 105) % 128;
        parity = (CardSlotHolder.phase + 105) % 2;
        if (this.firstCards != null) {
            final KeyBlock[] firstCards = this.firstCards;
            for (int length = firstCards.length, j = 0; j < length; ++j) {
                final int step = CardSlotHolder.phase + 41;
                CardSlotHolder.sequence = step % 128;
                if (step % 2 != 0) {
                    firstCards[j].transform();
                    j += 42;
                }
                else {
                    firstCards[j].transform();
                }
            }
        }
        if (this.secondCards != null) {
            final KeyBlock[] secondCards = this.secondCards;
            for (int length2 = secondCards.length, k = 0; k < length2; ++k) {
                CardSlotHolder.phase = (CardSlotHolder.sequence + 65) % 128;
                parity = (CardSlotHolder.sequence + 65) % 2;
                secondCards[k].transform();
            }
        }
        if (this.thirdCards != null) {
            final KeyBlock[] thirdCards = this.thirdCards;
            for (int length3 = thirdCards.length, l = 0; l < length3; ++l) {
                thirdCards[l].transform();
                // Counter writes inside these loops run once per element, so longer arrays advance
                // the shared counters further.
                CardSlotHolder.sequence = (CardSlotHolder.phase + 89) % 128;
                parity = (CardSlotHolder.phase + 89) % 2;
            }
        }
        if (this.fourthCards != null) {
            CardSlotHolder.phase = (CardSlotHolder.sequence + 97) % 128;
            final KeyBlock[] fourthCards;
            int length4;
            if ((CardSlotHolder.sequence + 97) % 2 == 0) {
                fourthCards = this.fourthCards;
                length4 = fourthCards.length;
                for (int i = 1; i < length4; ++i) {
                    CardSlotHolder.sequence = (CardSlotHolder.phase + 43) % 128;
                    parity = (CardSlotHolder.phase + 43) % 2;
                    fourthCards[i].transform();
                }
            }
            else {
                fourthCards = this.fourthCards;
                length4 = fourthCards.length;
                for (int i = 0; i < length4; ++i) {
                    CardSlotHolder.sequence = (CardSlotHolder.phase + 43) % 128;
                    parity = (CardSlotHolder.phase + 43) % 2;
                    fourthCards[i].transform();
                }
            }
        }
    }
    
    /**
     * From fresh counters with the slot unset, sequence becomes (1 + 27) % 128 = 28 and phase
     * becomes (28 + 95) % 128 = 123. Then next is 166, sequence becomes 38, and 166 is even, so
     * null is returned.
     */
    public KeyBlock[] getFirstCards() {
        int parity = 2 % 2;
        CardSlotHolder.sequence = (CardSlotHolder.phase + 27) % 128;
        parity = (CardSlotHolder.phase + 27) % 2;
        if (this.firstCards == null) {
            CardSlotHolder.phase = (CardSlotHolder.sequence + 95) % 128;
            parity = (CardSlotHolder.sequence + 95) % 2;
            final int next = CardSlotHolder.phase + 43;
            CardSlotHolder.sequence = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return null;
        }
        final KeyBlock[] firstCards = this.firstCards;
        CardSlotHolder.sequence = (CardSlotHolder.phase + 13) % 128;
        parity = (CardSlotHolder.phase + 13) % 2;
        // Returning a clone keeps the stored array private, so writes to the returned array do not
        // reach the slot.
        return firstCards.clone();
    }
    
    /**
     * Unlike the first getter, the parity check on sequence + 117 runs before the null test, so it
     * applies whether or not the slot is set. From fresh counters 117 is odd, and the getter
     * proceeds.
     */
    public KeyBlock[] getSecondCards() {
        int parity = 2 % 2;
        CardSlotHolder.phase = (CardSlotHolder.sequence + 117) % 128;
        if ((CardSlotHolder.sequence + 117) % 2 == 0) {
            throw null;
        }
        if (this.secondCards == null) {
            return null;
        }
        final KeyBlock[] secondCards = this.secondCards;
        CardSlotHolder.phase = (CardSlotHolder.sequence + 39) % 128;
        parity = (CardSlotHolder.sequence + 39) % 2;
        return secondCards.clone();
    }
    
    /**
     * The argument must be non-null, because clone is called on it. Replacing a slot drops the
     * previous array without calling transform on its blocks.
     */
    public void setFirstCards(final KeyBlock[] array) {
        int parity = 2 % 2;
        CardSlotHolder.phase = (CardSlotHolder.sequence + 77) % 128;
        final int n = (CardSlotHolder.sequence + 77) % 2;
        this.firstCards = array.clone();
        CardSlotHolder.sequence = (CardSlotHolder.phase + 95) % 128;
        parity = (CardSlotHolder.phase + 95) % 2;
        if (parity != 0) {
            throw null;
        }
    }
    
    public void setSecondCards(final KeyBlock[] array) {
        int parity = 2 % 2;
        CardSlotHolder.sequence = (CardSlotHolder.phase + 83) % 128;
        final int n = (CardSlotHolder.phase + 83) % 2;
        this.secondCards = array.clone();
        if (n != 0) {
            throw null;
        }
    }
    
    /**
     * From fresh counters with the slot unset, sequence becomes 24, then phase becomes 69 and then
     * 51. 51 is odd, so null is returned.
     */
    public KeyBlock[] getThirdCards() {
        int parity = 2 % 2;
        CardSlotHolder.sequence = (CardSlotHolder.phase + 23) % 128;
        parity = (CardSlotHolder.phase + 23) % 2;
        if (this.thirdCards == null) {
            CardSlotHolder.phase = (CardSlotHolder.sequence + 45) % 128;
            parity = (CardSlotHolder.sequence + 45) % 2;
            CardSlotHolder.phase = (CardSlotHolder.sequence + 27) % 128;
            parity = (CardSlotHolder.sequence + 27) % 2;
            if (parity == 0) {
                parity = 59 / 0;
            }
            return null;
        }
        return this.thirdCards.clone();
    }
    
    /**
     * Returns null for an unset slot, otherwise a shallow copy, after parity checks on sequence +
     * 43 and sequence + 45 respectively.
     */
    public KeyBlock[] getFourthCards() {
        int parity = 2 % 2;
        CardSlotHolder.sequence = (CardSlotHolder.phase + 77) % 128;
        parity = (CardSlotHolder.phase + 77) % 2;
        if (this.fourthCards == null) {
            CardSlotHolder.phase = (CardSlotHolder.sequence + 43) % 128;
            final int n = (CardSlotHolder.sequence + 43) % 2;
            if (n == 0) {
                throw null;
            }
            return null;
        }
        final KeyBlock[] fourthCards = this.fourthCards;
        CardSlotHolder.phase = (CardSlotHolder.sequence + 45) % 128;
        parity = (CardSlotHolder.sequence + 45) % 2;
        if (parity == 0) {
            throw null;
        }
        return fourthCards.clone();
    }
    
    /**
     * The identityHashCode results are discarded. As with the other setters, a null argument fails
     * at clone.
     */
    public void setThirdCards(final KeyBlock[] array) {
        int parity = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        this.thirdCards = array.clone();
        CardSlotHolder.phase = (CardSlotHolder.sequence + 119) % 128;
        parity = (CardSlotHolder.sequence + 119) % 2;
    }
    
    public void setFourthCards(final KeyBlock[] array) {
        int parity = 2 % 2;
        CardSlotHolder.phase = (CardSlotHolder.sequence + 107) % 128;
        parity = (CardSlotHolder.sequence + 107) % 2;
        this.fourthCards = array.clone();
        CardSlotHolder.phase = (CardSlotHolder.sequence + 77) % 128;
        parity = (CardSlotHolder.sequence + 77) % 2;
    }
}
