/*
 * Lists three device conditions: unmetered network, idle device, and charging.
 */
package scheduling;

public enum Constraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
