/*
 * Immutable bundle of the hooks the host provides, built by its Builder: the constructor copies
 * each builder field once, so later builder changes do not reach settings already built.
 */
package com.brivatix.api;

import com.brivatix.ads.base.ICloudConfigListener;
import com.brivatix.ads.base.ILannerexIdHelper;
import com.brivatix.ads.base.IPermissionAction;
import com.brivatix.ads.base.IStats;

/**
 * What the host app hands the SDK at init: its id helper and, where it has them, its permission
 * action, stats sink and cloud config store. Built with SanAdSdk.getDefaultSanAdSettingsBuilder().
 */
public final class SanAdSettings {

    private final ILannerexIdHelper lannerexIdHelper;
    private final IPermissionAction permissionAction;
    private final IStats statsInjection;
    private final ICloudConfigListener cloudConfigImpl;
    private final boolean forceUseHttps;

    /**
     * A builder field left unset arrives here as null, or as false for forceUseHttps.
     */
    private SanAdSettings(Builder builder) {
        lannerexIdHelper = builder.lannerexIdHelper;
        permissionAction = builder.permissionAction;
        statsInjection = builder.statsInjection;
        cloudConfigImpl = builder.cloudConfigImpl;
        forceUseHttps = builder.forceUseHttps;
    }

    public ILannerexIdHelper getLannerexIdHelper() {
        return lannerexIdHelper;
    }

    public IPermissionAction getPermissionAction() {
        return permissionAction;
    }

    public IStats getStatsInjection() {
        return statsInjection;
    }

    public ICloudConfigListener getCloudConfigImpl() {
        return cloudConfigImpl;
    }

    public boolean getForceUseHttpsValue() {
        return forceUseHttps;
    }

    /**
     * The setter returns the builder for chaining, and each build call makes a new SanAdSettings
     * from the current values, so one builder can produce several.
     */
    public static final class Builder {
        private ILannerexIdHelper lannerexIdHelper;
        private IPermissionAction permissionAction;
        private IStats statsInjection;
        private ICloudConfigListener cloudConfigImpl;
        private boolean forceUseHttps;

        /**
         * Calling this again replaces the earlier helper; the last value set before build is the
         * one used.
         */
        public Builder setLannerexIdHelper(ILannerexIdHelper lannerexIdHelper) {
            this.lannerexIdHelper = lannerexIdHelper;
            return this;
        }

        public SanAdSettings build() {
            return new SanAdSettings(this);
        }
    }
}
