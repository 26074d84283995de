/*
 * Wraps a list of website image entries, each with an image URL, title, ordering number and
 * optional keyword, colour, jump and course target. The list is null when the key is absent.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class EmuTipBean implements Serializable {

    public List<WebsiteImagesListBean> websiteImagesList;

    public static class WebsiteImagesListBean implements Serializable {
        /**
         * id : 257
         * seriesNumber : 1
         * keyWord :
         * color :
         * jump :
         * courseId : 0
         * previewUrl :
         * title : 图片1
         */
        public int id;
        public int seriesNumber;
        public String imagesUrl;
        public String keyWord;
        public String color;
        public String jump;
        public int courseId;
        public String previewUrl;
        public String title;
    }
}
