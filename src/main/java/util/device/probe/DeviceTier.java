package util.device.probe;

/**
 * How fast the device measured: the payment-experience probe picks one tap or two from it.
 */
public enum DeviceTier {
    LOW, HIGH
}
