/*
 * Lists the three permission states that MainActivityViewModel's mPermissionLivedata can hold.
 */
package com.telvolor.dailynews.base.viewmodle

enum class PermissionStatus {
    AGREE,
    REFUSE,
    FORBID
}
