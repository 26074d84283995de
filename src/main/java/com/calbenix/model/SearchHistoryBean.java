/*
 * Holds saved search words; the list starts empty rather than null when constructed.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved search words.
 */
public class SearchHistoryBean implements Serializable {
    public List<String> mHistory = new ArrayList<>();
}
