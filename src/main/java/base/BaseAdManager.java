package base;

import android.text.TextUtils;

import com.ad.entity.AdEntity;

import java.util.List;

/**
 * The ad settings that the start hands to every ad manager, looked up by ad unit id.
 */
public abstract class BaseAdManager {
    public List<AdEntity> adEntities;

    /**
     * Null when no settings were handed over or none has this unit id.
     */
    public AdEntity getAdEntity(String adUnitId) {
        if (adEntities != null) {
            for (AdEntity adEntity : adEntities) {
                if (TextUtils.equals(adEntity.getAdUnitId(), adUnitId)) {
                    return adEntity;
                }
            }
        }
        return null;
    }
}
