/*
 * Mutable model that pairs an integer id with a name, with getters, setters and a readable
 * toString.
 */
package com.dormelor.sdk.library;

/**
 * 影视标签model
 */
public class VideoLabel {
    private int id;
    private String name;

    public VideoLabel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Produces text such as VideoLabel{id=3, name='Drama'}; a null name prints as 'null'.
        return "VideoLabel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
