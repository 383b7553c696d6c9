package com.ixdarix.yykywd.aa;

/**
 * One slice of a pie chart: its value and its name.
 */
public class PieChartBean {
    /**
     * Both fields are final, so a slice never changes after it is built.
     */
    private final float unit;
    private final String name;

    public PieChartBean(float unit, String name) {
        this.unit = unit;
        this.name = name;
    }

    public float getUnit() {
        return unit;
    }

    public String getName() {
        return name;
    }
}
