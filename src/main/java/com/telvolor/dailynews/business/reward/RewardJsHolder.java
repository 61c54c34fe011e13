/*
 * Implements JsWebTarget and keeps a reference to the RewardToJs bridge it was built with.
 */
package com.telvolor.dailynews.business.reward;

public final class RewardJsHolder implements RewardToJs.JsWebTarget {

    public final RewardToJs js;

    public RewardJsHolder(RewardToJs js) {
        this.js = js;
    }
}
