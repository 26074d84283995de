package com.calbenix.model;

/**
 * Marker that closes one round of page requests in BaseNetPage.
 */
public class NetCompleteBean {
}
