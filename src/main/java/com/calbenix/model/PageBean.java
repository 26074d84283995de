package com.calbenix.model;

import java.io.Serializable;

/**
 * Paging info of a list reply; totalResultSize is the number of rows in all pages.
 */
public class PageBean implements Serializable {
    public int totalResultSize;
}
