package com.calbenix.model;

import java.io.Serializable;

/**
 * One favourite record of an article. favoritesType 1 is a collect, 3 a history entry.
 */
public class AccurateProgressJiLeiFavoriteItem implements Serializable {
    public int id;
    public int favoritesType;
}
