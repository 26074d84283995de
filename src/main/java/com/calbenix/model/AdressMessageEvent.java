package com.calbenix.model;

/**
 * EventBus event posted when the user picks an address.
 */
public class AdressMessageEvent {
    public UserAddressListBean address;

    public AdressMessageEvent(UserAddressListBean address) {
        this.address = address;
    }
}
