/*
 * Holds one accumulation article as received: its name, introduction, content, picture and
 * creation time.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * One accumulation article.
 */
public class AccurateProgressJiLeiListItemModel implements Serializable {
    public int id;
    public String accumulateName;
    public String accumulateIntroduction;
    public String accumulateContent;
    public String accumulatePic;
    public String createTime;
    /**
     * The user's favourite records attached to this article.
     */
    public List<AccurateProgressJiLeiFavoriteItem> favoritesList;
}
