/*
 * Holds one battery reading: the charge percent and whether USB or AC charging is on. It is filled
 * through setters and can be read back only as text.
 */
package com.brivatix.utils;

public final class BatteryInfo {
    private boolean isAcCharge;
    private int batteryPercent;
    private boolean isUsbCharge;


    public final void setUsbCharge(boolean z) {
        this.isUsbCharge = z;
    }


    public final void setBatteryPercent(int i) {
        this.batteryPercent = i;
    }


    public final void setAcCharge(boolean z) {
        this.isAcCharge = z;
    }


    /**
     * The fields print in a different order from their declarations, for example
     * BatteryInfo{batteryPercent=80, isUsbCharge=true, isAcCharge=false}.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BatteryInfo{batteryPercent=");
        sb.append(this.batteryPercent);
        sb.append(", isUsbCharge=");
        sb.append(this.isUsbCharge);
        sb.append(", isAcCharge=");
        sb.append(this.isAcCharge);
        sb.append('}');
        return sb.toString();
    }
}
