package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's addresses, plus whether the user exists and has bought before, and the address of
 * an agreement preview.
 */
public class LocationListBean implements Serializable {
    public EntityBean entity;

    public static class EntityBean implements Serializable {
        public List<UserAddressListBean> userAddressList;
        public boolean userFlag;
        public boolean buyFlag;
        public AgreementBean agreement;
    }

    public static class AgreementBean implements Serializable {
        public String url;
    }
}
