/*
 * Serializable so lists of items can travel in Intent extras. equals and hashCode both use only
 * path, so items with the same path but a different name or size are equal, and two null paths are
 * equal too.
 */
package com.imagepicker.bean;

import java.io.Serializable;

/**
 * 一张图片：文件路径、文件名、字节数。两个 ImageItem 路径相同即视为同一张。
 */
public class ImageItem implements Serializable {

    public String path;
    public String name;
    public long size;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem other = (ImageItem) o;
        return path != null ? path.equals(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
