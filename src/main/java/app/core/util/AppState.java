/*
 * Static lists and flags that several activities read and write. Nothing here resets them, so each
 * holds the last screen's values until they are replaced.
 */
package app.core.util;

import java.util.ArrayList;

import app.core.model.Album;
import app.core.model.AlbumPhoto;
import app.core.model.PhotoItem;

/**
 * State shared by the screens: what one screen loads, the next one shows.
 */
public class AppState {
    public static ArrayList<Album> albums = new ArrayList<>();
    public static ArrayList<AlbumPhoto> albumPhotos = new ArrayList<>();
    public static ArrayList<PhotoItem> photoItems = new ArrayList<>();
    /**
     * Absolute file paths of the current album's pages, in numeric file order; PageLoader sizes
     * the page provider from this list.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static ArrayList<String> downloadLinks = new ArrayList<>();
    public static ArrayList<String> photoUrls = new ArrayList<>();
    public static ArrayList<String> pictureImages = new ArrayList<>();
    // "" means no album music: CurlActivity then plays R.raw.demo
    public static String audioPath = "";
    /**
     * Set true by the slideshow buttons and false by the album buttons before CurlActivity starts.
     */
    public static boolean slideshow;
}
