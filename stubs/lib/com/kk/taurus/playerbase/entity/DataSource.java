// Stand-in for PlayerBase (com.kk.taurus.playerbase), which no registry serves: what to play (a URL or path) and its title.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

public class DataSource implements Serializable {
    private String data;
    private String title;
    private long startPos;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() { return data; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getStartPos() { return startPos; }
    public void setStartPos(long startPos) { this.startPos = startPos; }
}
