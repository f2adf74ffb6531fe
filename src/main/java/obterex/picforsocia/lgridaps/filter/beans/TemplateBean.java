/*
 * Holds one template record: an id, a row count, and string fields for a color flag, a matrix, a
 * modification date, an order id and a template id. All fields are public, and every value other
 * than id and number_of_row is kept as an unparsed string. The three constructors cover an empty
 * bean, a full record, and a record without an id, which leaves id at 0.
 */
package obterex.picforsocia.lgridaps.filter.beans;

public class TemplateBean {
    /**
     * id has no getter or setter, so it can be reached only through this public field.
     */
    public int id;
    public int number_of_row;
    public String has_color;
    /**
     * The value is stored exactly as given; nothing here parses or checks its format.
     */
    public String matrix;
    public String modify_date;
    public String order_id;
    public String template_id;

    /**
     * Leaves both ints at 0 and all strings null, to be filled through the fields or the setters.
     */
    public TemplateBean() {
    }

    public TemplateBean(int id, int number_of_row, String has_color, String matrix, String modify_date, String order_id, String template_id) {
        this.id = id;
        this.number_of_row = number_of_row;
        this.has_color = has_color;
        this.matrix = matrix;
        this.modify_date = modify_date;
        this.order_id = order_id;
        this.template_id = template_id;
    }

    /**
     * Used for records whose id is not yet known; id keeps Java's default of 0.
     */
    public TemplateBean(int number_of_row, String has_color, String matrix, String modify_date, String order_id, String template_id) {
        this.number_of_row = number_of_row;
        this.has_color = has_color;
        this.matrix = matrix;
        this.modify_date = modify_date;
        this.order_id = order_id;
        this.template_id = template_id;
    }


    public String getHas_color() {
        return has_color;
    }

    public void setHas_color(String has_color) {
        this.has_color = has_color;
    }

    public String getMatrix() {
        return matrix;
    }

    public void setMatrix(String matrix) {
        this.matrix = matrix;
    }

    public String getModify_date() {
        return modify_date;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public int getNumber_of_row() {
        return number_of_row;
    }

    public void setNumber_of_row(int number_of_row) {
        this.number_of_row = number_of_row;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

}
