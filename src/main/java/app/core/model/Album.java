/*
 * Plain holder for one album of a list: an id, a display name and the link of its cover photo,
 * which AlbumAdapter shows in a row.
 */
package app.core.model;

public class Album {
    private String id;
    private String name;
    private String photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
