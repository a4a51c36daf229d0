/*
 * Mutable entry for a grid list, filled through its setters.
 */
package com.welnorex.hunanqx.model;

/**
 * One grid entry: id indexes Constant.GRID, index is the jurisdiction code.
 */
public class GridRecylerModel {

    private int id;
    /**
     * Has a setter but no getter here, so nothing can read index back through this class.
     */
    private String index;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
