package san.location;

/** A location set for testing through the debug broadcast ("lat,lng"), used instead of the device's. */
public final class LocationStore {

    private static volatile String location;

    private LocationStore() {
    }

    public static void setLocation(String value) {
        location = value;
    }

    public static String getLocation() {
        return location;
    }
}
