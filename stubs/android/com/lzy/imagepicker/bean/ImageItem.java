package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for lzy's ImagePicker image item (not served by any registry): a picked image's path.
 */
public class ImageItem implements Serializable {
    public String name;
    public String path;
}
