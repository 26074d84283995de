/*
 * Wraps the article list carried by one reply.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Article list reply: {"data": [...]}.
 */
public class AccurateProgressJiLeiListModel implements Serializable {
    /**
     * Articles taken from the reply's data array.
     */
    public List<AccurateProgressJiLeiListItemModel> data;
}
