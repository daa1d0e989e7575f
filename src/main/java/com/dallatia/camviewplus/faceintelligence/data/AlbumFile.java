package com.dallatia.camviewplus.faceintelligence.data;

/**
 * One picture of the album: its file path.
 */
public class AlbumFile {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
