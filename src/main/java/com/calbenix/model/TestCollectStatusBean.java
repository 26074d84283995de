/*
 * Wraps a list of collection entries, each linking a userId to an fkExamV2SmallQuestionMain id
 * with two free attr strings.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class TestCollectStatusBean implements Serializable {


    public List<CollectionListBean> collectionList;


    public static class CollectionListBean implements Serializable {

        public int id;
        public int userId;
        public int fkExamV2SmallQuestionMain;
        public String attr1;
        public String attr2;

    }
}
