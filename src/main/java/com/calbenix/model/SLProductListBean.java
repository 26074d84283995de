package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Correction-count products: {"success": true, "message": "...", "entity": {"productList": [...]}}.
 */
public class SLProductListBean implements Serializable {
    public boolean success;
    public String message;
    public EntityBean entity;

    public static class EntityBean implements Serializable {
        public List<ProductListBean> productList;

        /**
         * One product; the correction counts are numbers sent as text. isChecked is the app's
         * selection state.
         */
        public static class ProductListBean implements Serializable {
            public String id;
            public String productName;
            public String productType;
            public double productPrice;
            public String productQuestionsCorrectionNum;
            public String productCompositionCorrectionNum;
            public String productPaperCorrectionNum;
            public boolean isChecked;
        }
    }
}
