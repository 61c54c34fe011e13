/*
 * Immutable ad dimensions limited to the two predefined sizes, because the constructor is private;
 * toString gives width*height, such as "320*50", which AdInfo appends to the format name.
 */
package com.brivatix.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public final String toString() {
        return width + "*" + height;
    }

}
