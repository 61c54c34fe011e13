/*
 * A remote hybrid page that builds and inits its helper, then reports its creation and destruction
 * to the runtime's injected interface when one exists.
 */
package com.gallatra.hybrid.ui;

import android.os.Bundle;

import melletor.activity.HybridActivityHelper;
import melletor.factory.HybridActivityFactory;
import melletor.inject.HybridInjectInterface;
import melletor.runtime.AppRuntime;

/**
 * 具体的远程Hybrid-Activity实现
 *
 */
public class HybridRemoteActivity extends BaseHybridActivity {

    /**
     * Read once when the instance is constructed; if it is null, both notifications are skipped.
     */
    HybridInjectInterface mInjectInterface = AppRuntime.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HybridActivityHelper helper = HybridActivityFactory.create(this);
        mHybridActivityHelper = helper;
        helper.init();
        if (null != mInjectInterface) {
            mInjectInterface.onHybridRemoteActivityCreate(this);
        }
    }

    @Override
    public void onDestroy() {
        // The runtime is told only after the base teardown has released the helper.
        super.onDestroy();
        if (null != mInjectInterface) {
            mInjectInterface.onHybridRemoteActivityDestroy(this);
        }
    }
}
