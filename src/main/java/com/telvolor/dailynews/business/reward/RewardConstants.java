package com.telvolor.dailynews.business.reward;

import java.util.HashMap;

/**
 * Holds only defaultCode, always 0. Loading the class runs both static blocks.
 */
public final class RewardConstants {

    public static final int defaultCode;
    static {
        defaultCode = 0;
    }

    static {
        // the maps are created but not kept
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }

}
