package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * The splash screen's ads.
 */
public class StartBean implements Serializable {
    public List<AdsBean> ads;

    /**
     * One ad: the image, where a tap leads (jump) and the address it opens.
     */
    public static class AdsBean implements Serializable {
        public String imagesUrl;
        public String jump;
        public String previewUrl;
    }
}
