/*
 * Marker interface that adds no members to ApiContract; UserProfileConfig implements it.
 */
package user;

import api.ApiContract;

public interface UserProfileApi extends ApiContract {
}
