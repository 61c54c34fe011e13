/*
 * Holds five public string constants, each set once, when the class loads, from the same
 * AdError.reportAndGotoGP call.
 */
package com.brivatix.utils;

public final class AdChoiceView {
    public static final String CONST_1 = AdError.reportAndGotoGP("");
    public static final String CONST_2 = AdError.reportAndGotoGP("");
    public static final String CONST_3 = AdError.reportAndGotoGP("");
    public static final String CONST_4 = AdError.reportAndGotoGP("");
    public static final String CONST_5 = AdError.reportAndGotoGP("");
}
