/*
 * Plain holder for one picture row: id, mid, a type, and one or two photo links. PhotoAdapter
 * shows photo2 only when the type upper-cases to P. Because it calls toUpperCase on the type, the
 * type must be set before binding.
 */
package app.core.model;

public class PhotoItem {
    private String id;
    private String mid;
    private String type;
    private String photo1;
    private String photo2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }
}
