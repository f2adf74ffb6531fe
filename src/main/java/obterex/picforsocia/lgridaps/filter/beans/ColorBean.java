/*
 * Holds one color entry as a mutable value: a color string, a numeric id, and flags marking the
 * entry as a section or a custom color. Instances come from one of two constructors and are read
 * or changed through plain accessors; no method checks or converts the color string.
 */
package obterex.picforsocia.lgridaps.filter.beans;

public class ColorBean {
    String color;
    boolean isSection;
    boolean isCustom;
    int colorId;

    /**
     * Leaves colorId at 0 and isCustom false, which are Java's field defaults.
     */
    public ColorBean(String color, boolean isSection) {
        this.color = color;
        this.isSection = isSection;
    }

    public ColorBean(int colorId, String color, boolean isCustom, boolean isSection) {
        this.colorId = colorId;
        this.color = color;
        this.isSection = isSection;
        this.isCustom = isCustom;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }
}
