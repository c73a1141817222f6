package util.h.xy.keystore;

/** The channel that StringConstants.resolveChannelType gives a source app's name: DEFAULT when neither matches. */
public enum ChannelType {
    DEFAULT,
    TYPE_A,
    TYPE_B
}
