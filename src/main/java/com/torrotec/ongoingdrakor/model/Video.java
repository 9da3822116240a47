package com.torrotec.ongoingdrakor.model;

/**
 * One video of the feed. A Video with view type 1 and no data marks an ad row in the lists.
 */
public class Video {
    private int id;
    private String id_vid;
    private String nama_cat;
    private String judul;
    private String image;
    private String link;
    private String deskripsi;
    /**
     * The value is 0 for feed videos. Ad rows use 1, and the tests count only viewType 0 rows as
     * videos.
     */
    private int viewType;

    /**
     * Gson builds favourites through this constructor, so a restored Video has viewType 0.
     */
    public Video() {
    }

    public Video(int id, String id_vid, String nama_cat, String judul, String image, String link, String deskripsi) {
        this.id = id;
        this.id_vid = id_vid;
        this.nama_cat = nama_cat;
        this.judul = judul;
        this.image = image;
        this.link = link;
        this.deskripsi = deskripsi;
    }

    public String getId_vid() {
        return id_vid;
    }

    public String getNama_cat() {
        return nama_cat;
    }

    public String getJudul() {
        return judul;
    }

    public String getGambar_url() {
        return image;
    }

    public String getVideo_url() {
        return link;
    }

    public String getDes_vid() {
        return deskripsi;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    // Favourites are read back from JSON as new objects, so a video is known by its id.
    @Override
    public boolean equals(Object o) {
        return o instanceof Video && ((Video) o).id == id;
    }

    @Override
    public int hashCode() {
        // This matches equals, so equal ids give equal hashes.
        return id;
    }
}
