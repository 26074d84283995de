package com.calbenix.model;

import java.io.Serializable;

/**
 * Address of an uploaded image.
 */
public class NewUploadImageBean implements Serializable {
    public String url;
}
