// Replacement for lzy ImagePicker's image entry, written for this project's callers: the path of a
// chosen image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
