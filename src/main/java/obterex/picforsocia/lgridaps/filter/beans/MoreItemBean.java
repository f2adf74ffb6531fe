/*
 * Describes one tile in a list of items: an image resource id plus either an image path or a title
 * with the section it belongs to. The SECTION enum tags each tile so callers can branch on the
 * kind of entry, and all fields stay mutable through setters.
 */
package obterex.picforsocia.lgridaps.filter.beans;

public class MoreItemBean {


    public enum SECTION {
        INSPIRATION,MORE_APPS,UPGRADE,RATE_US,INSTAGRAM,CONTACT, CAMERA, GALLERY
    }

    private String imagePath, title;
    private int imageId;
    private SECTION section;

    /**
     * Leaves title and section null, so a caller branching on getSection must handle null for
     * tiles built this way.
     */
    public MoreItemBean(int imageId, String imagePath) {
        this.imageId = imageId;
        this.imagePath = imagePath;
    }

    /**
     * Leaves imagePath null.
     */
    public MoreItemBean(int imageId, String title, SECTION section) {
        this.imageId = imageId;
        this.title = title;
        this.section = section;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public SECTION getSection() {
        return section;
    }

    public void setSection(SECTION section) {
        this.section = section;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
