package util.cache.entries;

/** A cache entry's kinds, in the order that EnumSwitchMap's switch table numbers them. */
final class CacheEntry {

    enum Kind {
        PRIMARY,
        SECONDARY,
        TERTIARY
    }

    private CacheEntry() {
    }
}
