/*
 * Pairs a coin count with a list of FloatCoinBean entries; coinNumber is stored on its own, so
 * nothing here keeps it equal to the list size or the sum of scores.
 */
package com.telvolor.dailynews.business.model;

import java.util.List;

public class FloatCoinModel {


    /**
     * coinNumber : 0
     * list : [{"id":"string","score":0,"status":0,"subType":0,"taskId":"string"}]
     */

    private int    coinNumber;
    private java.util.List<FloatCoinBean> list;

    public int getCoinNumber() {
        return coinNumber;
    }

    public java.util.List<FloatCoinBean> getList() {
        return list;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public void setList(List<FloatCoinBean> list) {
        this.list = list;
    }
}
