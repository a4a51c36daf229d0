/*
 * Mutable holder of an int index and a firstTurn flag, both set at construction and changeable
 * afterwards through setters, read by subscribers via getIndex and isFirstTurn.
 */
package com.welnorex.hunanqx.event;

public class ImgChangeEvent14Day {

    int index;

    boolean firstTurn;

    public ImgChangeEvent14Day(int index, boolean firstTurn) {
        this.index = index;
        this.firstTurn = firstTurn;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFirstTurn() {
        return firstTurn;
    }

    public void setFirstTurn(boolean firstTurn) {
        this.firstTurn = firstTurn;
    }
}
