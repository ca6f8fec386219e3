package zalneren.photovideomaker.videoeditor.models;

/** One per-photo duration of the editor's Time tab: its label and its value in ms. */
public class TimeModel {
    private final String name;
    private final int value;
    private boolean selected;

    public TimeModel(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
