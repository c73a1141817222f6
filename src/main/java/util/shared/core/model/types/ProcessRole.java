package util.shared.core.model.types;

/** The role that StringConstants.resolveProcessRole gives a source app's name: DEFAULT when none of the three matches. */
public enum ProcessRole {
    DEFAULT,
    TYPE_A,
    TYPE_B,
    TYPE_C
}
