package com.elmelix.scan.db;

/**
 * One finished scan: when it was made, its name, its folder, and its images (paths joined by
 * ";").
 */
public class FileInfo {
    private Long id;
    private long time;
    private String name;
    private String path;
    private String img;

    public FileInfo(Long id, long time, String name, String path, String img) {
        this.id = id;
        this.time = time;
        this.name = name;
        this.path = path;
        this.img = img;
    }

    public Long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getImg() {
        return img;
    }
}
