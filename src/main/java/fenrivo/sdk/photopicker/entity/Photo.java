package fenrivo.sdk.photopicker.entity;

/**
 * A picture of the phone's gallery, by media id and file path.
 */
public class Photo {

    private int id;
    private String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
