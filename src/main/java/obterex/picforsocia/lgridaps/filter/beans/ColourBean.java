/*
 * Carries one stored color record: an integer id, a color string, a custom flag and a creation
 * time kept as a string. The fields are public, so callers can read and write them without the
 * accessors.
 */
package obterex.picforsocia.lgridaps.filter.beans;

public class ColourBean {
    public int COLOR_ID;
    public String RGB_COLOR;
    public boolean IS_CUSTOM;
    public String CREATED_TIME;

    public ColourBean(int COLOR_ID, String RGB_COLOR, boolean IS_CUSTOM, String CREATED_TIME) {
        this.COLOR_ID = COLOR_ID;
        this.RGB_COLOR = RGB_COLOR;
        this.IS_CUSTOM = IS_CUSTOM;
        this.CREATED_TIME = CREATED_TIME;
    }


    /**
     * Leaves every field at its Java default (0, null, false, null), to be filled through setters
     * or the public fields.
     */
    public ColourBean (){
    }

    public int getCOLOR_ID() {
        return COLOR_ID;
    }

    public void setCOLOR_ID(int COLOR_ID) {
        this.COLOR_ID = COLOR_ID;
    }

    public String getRGB_COLOR() {
        return RGB_COLOR;
    }

    public void setRGB_COLOR(String RGB_COLOR) {
        this.RGB_COLOR = RGB_COLOR;
    }

    /**
     * This boolean getter is named after the field, with no get or is prefix.
     */
    public boolean IS_CUSTOM() {
        return IS_CUSTOM;
    }

    public void setIS_CUSTOM(boolean IS_CUSTOM) {
        this.IS_CUSTOM = IS_CUSTOM;
    }

    public String getCREATED_TIME() {
        return CREATED_TIME;
    }

    public void setCREATED_TIME(String CREATED_TIME) {
        this.CREATED_TIME = CREATED_TIME;
    }
}
