/*
 * Wraps the platform's default Bluetooth adapter lookup as an InvokeHandler, so invoke returns the
 * same object as getAdapter.
 */
package cn.zenbedex.android.device.info;

import android.bluetooth.BluetoothAdapter;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class BluetoothAdapterHandler implements InvokeHandler {

    public BluetoothAdapter getAdapter(){
        // Returns null on devices without Bluetooth, and invoke passes that null through
        // unchanged.
        return BluetoothAdapter.getDefaultAdapter();
    }
    @Override
    public Object invoke(){
        return getAdapter();
    }

    public BluetoothAdapterHandler() {
    }
}
