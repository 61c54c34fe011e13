package com.talnero.base.core.utils.app;

/**
 * The kind of build a server host is chosen for; stored as text (toString) under
 * override_build_type and read back with fromString.
 */
public enum BuildType {
    RELEASE("release"), ALPHA("alpha"), WTEST("wtest"), DEV("dev"), DEBUG("debug");

    private final String value;

    BuildType(String value) {
        this.value = value;
    }

    /** The type whose text is value, ignoring case, or null. */
    public static BuildType fromString(String value) {
        for (BuildType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return value;
    }
}
