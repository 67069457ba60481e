/*
 * Six static device checks; each returns false without reading anything from the device.
 */
package app.util;

/** Small text and number helpers called beside the app's screens. */
public class DeviceCheck {

    public static boolean checkQuaternary() {
        return false;
    }

    public static boolean checkQuinary() {
        return false;
    }

    public static boolean checkSecondary() {
        return false;
    }

    public static boolean checkTertiary() {
        return false;
    }

    public static boolean matchesManufacturerAndBrand() {
        return false;
    }

    public static boolean matchesVendorBrand() {
        return false;
    }
}
