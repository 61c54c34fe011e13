/*
 * Receives the ad key strings built from a parsed ad response.
 */
package san.response;

import java.util.List;

public interface ResultCallback {
    void onResult(List<String> adResults);
}
