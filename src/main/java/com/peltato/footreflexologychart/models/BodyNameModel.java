package com.peltato.footreflexologychart.models;

/**
 * One row of the name list: the translated name, its display color, and whether it is the
 * selected part.
 */
public class BodyNameModel {
    private String name;
    private int color;
    public boolean isHighlight;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
