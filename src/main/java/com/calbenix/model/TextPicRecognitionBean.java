/*
 * Holds a recognition response's code, sid and description, plus a list of WordBean entries that
 * carry only their text content.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class TextPicRecognitionBean implements Serializable {

    public String code;
    public String sid;
    public String desc;
    public List<WordBean> f_p_r_return_word_angle_coord;

    public static class WordBean implements Serializable {

        public String content;
    }
}
