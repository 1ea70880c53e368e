package cn.melrovel.teacherapp.ui.view;

/**
 * One axis of a RadarView: its label and its value on the chart's 0 to 100 scale.
 */
public class RadarData {

    private String title;
    private double value;

    public RadarData(String title, double value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }
}
