/*
 * Holds one shared constant, obtained from ConfigUtils.getDefault("") when the interface is
 * initialized.
 */
package san.stats;

import com.brivatix.utils.ConfigUtils;

public interface StatsConstants {
    String DEFAULT_VALUE = ConfigUtils.getDefault("");
}
