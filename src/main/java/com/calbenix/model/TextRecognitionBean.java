/*
 * Models a text recognition response as nested levels: data holds blocks, each block holds lines,
 * and each line holds words with their text.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class TextRecognitionBean implements Serializable {

    public String code;
    public DataBean data;
    public String sid;
    public String desc;

    public static class DataBean implements Serializable {
        /**
         * Reading all text means walking block, then each line, then each word's content, with a
         * null check at every level since no list is initialized.
         */
        public List<BlockBean> block;

        public static class BlockBean implements Serializable {

            public String type;
            public List<LineBean> line;

            public static class LineBean implements Serializable {

                /**
                 * An int, so it reads 0 if never set.
                 */
                public int confidence;
                public List<WordBean> word;

                public static class WordBean implements Serializable {

                    public String content;
                }
            }
        }
    }
}
