/*
 * Holds one artwork entry: an id, a thumbnail string, an original string and a row count. The two
 * constructors differ only in whether the id is given; without it the id stays 0 until setId is
 * called.
 */
package obterex.picforsocia.lgridaps.filter.beans;

public class ObterexArtworkBean {
    int id;
    String thumb;
    String original;
    int numberRows;

    public ObterexArtworkBean(String thumb, String original, int numberRows) {
        this.thumb = thumb;
        this.original = original;
        this.numberRows = numberRows;
    }

    public ObterexArtworkBean(int id, String thumb, String original, int numberRows) {
        this.id = id;
        this.thumb = thumb;
        this.original = original;
        this.numberRows = numberRows;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * The accessor pair spells the property Numberrows, so any tool that matches properties by
     * accessor name sees that spelling rather than numberRows.
     */
    public int getNumberrows() {
        return numberRows;
    }

    public void setNumberrows(int numberRows) {
        this.numberRows = numberRows;
    }
}
