/*
 * Holds a single string constant named for Umeng authentication SDK configuration, read by other
 * code as needed.
 */
package com.calbenix.utils;

public class UmengConfigUtils {
    public static final String UMENG_AUTH_SDK_INFO = "sX5+/aFsl95kMMnkjt3wMn48hCzGMSpLTsc2YsNJsjfYQtGjrmBY2b/baYgB72tCJDjt6eBcYnNI99CwHgbCveZ5b+0/RIeMeJLCwq1dBVxALwS4UMOMHI5E4P61Jt8KeFLQjPB5F1eWGQv66H1pBs2RPxHm2WmgoeX1HgZLPDiG5DFiizk1QdXxKM8NV09VWDHU0tvVHQJCc2zvv141Mcrb0tAQQaf5ezquwLcwCOdRZJDo6AdOxSnliwAuwmGAEPB984V0gmXATsuka28v1WJhaxDihlAQm/lRJDs/kWikeXkke8uRBt==";
}
