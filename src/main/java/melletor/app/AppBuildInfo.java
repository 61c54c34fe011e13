package melletor.app;

import com.talnero.base.core.utils.app.BuildType;

import app.global.AppGlobals;
import util2.PrefStore;

/** The app's build type: the one stored under override_build_type (NewsHostConfig), release when none. */
public final class AppBuildInfo {

    private AppBuildInfo() {
    }

    public static BuildType buildType() {
        BuildType buildType = BuildType.fromString(new PrefStore(AppGlobals.appContext).getString("override_build_type", "release"));
        return buildType == null ? BuildType.RELEASE : buildType;
    }
}
