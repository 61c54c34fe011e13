/*
 * Holds a single int identifier for one state-list animator, as a compile-time constant.
 */
package com.talnero.frame;

public final class R$animator {
    public static final int design_appbar_state_list_animator = 2130837504;
}
