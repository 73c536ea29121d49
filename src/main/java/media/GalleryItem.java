package media;

/** An image of the gallery: its file, and its MediaStore id (null for a sample or a header). */
public class GalleryItem {

    public final String path;
    public final Integer id;

    public GalleryItem(String path, Integer id) {
        this.path = path;
        this.id = id;
    }
}
