package adconfig;

import com.ad.entity.AdEntity;

import java.util.List;

/**
 * Holds the ad settings that the start hands to the ad managers.
 */
public final class AdConfigStore {
    private static final AdConfigStore INSTANCE = new AdConfigStore();

    public List<AdEntity> entities;

    public static AdConfigStore getInstance() {
        return INSTANCE;
    }

    public void setEntities(List<AdEntity> entities) {
        this.entities = entities;
    }
}
