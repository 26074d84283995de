/*
 * Holds the category list reply and its status.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Category list reply: {"code": 200, "data": [...]}.
 */
public class AccurateProgressJiLeiSubjectsModel implements Serializable {
    /**
     * Status code of the reply.
     */
    public int code;
    /**
     * Categories taken from the data array.
     */
    public List<AccurateProgressJiLeiSubjectsItemModel> data;
}
