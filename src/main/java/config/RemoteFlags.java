package config;

import androidx.lifecycle.MutableLiveData;

/** Flags read from remote config that screens observe; tracking.RemoteConfigCompleteListener sets them. */
public final class RemoteFlags {
    public static volatile RemoteFlags instance;

    public final MutableLiveData<Boolean> newVersionFlag = new MutableLiveData<>();
}
