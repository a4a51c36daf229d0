/*
 * Immutable pair set once in the constructor: the value decides the point's height in the graph,
 * and a null label leaves its column unlabelled.
 */
package com.welnorex.hunanqx.views.hour24.models;

/**
 * One point of a JcoolGraph: its value and the label written under it.
 */
public class Jchart {
    private float value;
    private String label;

    public Jchart(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
