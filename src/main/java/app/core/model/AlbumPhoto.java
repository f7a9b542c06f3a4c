/*
 * Plain holder for one photo link and the id of the album it belongs to; both fields stay null
 * until set.
 */
package app.core.model;

public class AlbumPhoto {
    private String photo;
    private String albumId;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
