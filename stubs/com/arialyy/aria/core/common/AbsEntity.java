// Stand-in for Aria's AbsEntity (com.arialyy.aria.core.common): one download task's id, size and speed.
package com.arialyy.aria.core.common;

public abstract class AbsEntity {
    protected long id, fileSize, speed;

    public long getId() {
        return id;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getSpeed() {
        return speed;
    }
}
