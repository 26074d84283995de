package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's orders. An OrderListBean is also built by the app to place a new order.
 */
public class MyOrderBean implements Serializable {
    public EntityBean entity;

    public static class EntityBean implements Serializable {
        public List<OrderListBean> orderList;

        /**
         * Order options of an AI course purchase, built by the app.
         */
        public static class OrderListAiRobotBean implements Serializable {
            public String aiCourseOrderType;
            public String buyType;
        }

        /**
         * One order. Prices are decimal numbers sent as text; orderState is the state name.
         */
        public static class OrderListBean implements Serializable {
            public int orderId;
            public String orderNo;
            public String orderState;
            public String payTime;
            public String preOrderId;
            public String sumPrice;
            public String yhPrice;
            public String realPrice;
            public String recommendMobile;
            public String courseBillCode;
            public int fkPlanService;
            public int isAgr;
            public int isOrderDataPost;
            public int isCouponForItem;
            public int aiCourseOrderType;
            public int aiCourseBuyType;
            public UserAddressListBean userAddress;
            public List<OrderDetailsListBean> orderDetailsList;

            /**
             * One item of an order. dataType is the item kind ("COURSE", "BOOK", "ACCOUNT" ...).
             */
            public static class OrderDetailsListBean implements Serializable {
                public int dataId;
                public String dataType;
                public String courseType;
                public String sellType;
                public String shopName;
                public String shopImg;
                public String price;
                public String yhPrice;
            }
        }
    }
}
