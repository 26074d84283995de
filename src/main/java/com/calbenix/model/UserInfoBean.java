/*
 * Combines the user's expanded profile with an account balance, an unpaid-order flag and course
 * counts.
 */
package com.calbenix.model;

import java.io.Serializable;

public class UserInfoBean implements Serializable {


    public UserExpandDtoBean userExpandDto;
    /**
     * A double, reading 0.0 when never set.
     */
    public double balance;
    /**
     * Reads false when never set.
     */
    public boolean notPayOrder;
    public int courseNum;
    public int courseStudyNum;

    /**
     * Nested profile record that repeats most UserBean fields and adds login, social and message
     * counters, all counters being ints that read 0 when unset.
     */
    public static class UserExpandDtoBean implements Serializable {

        public int id;
        public String userip;
        public String customerkey;
        public String nickname;
        public String mobile;
        public String password;
        public String email;
        public String avatar;
        public int mobileIsavalible;
        public int emailIsavalible;
        public int loginNum;
        public String lastLoginTime;
        public int isavalible;
        public int gender;
        public String createdate;
        public String userInfo;
        public String realname;
        public int userType;
        public int cusId;
        public int cusNum;
        public int examNum;
        public int answerNum;
        public int assessNum;
        public int sysMsgNum;
        public int noteNum;
        public int fansNum;
        public int weiBoNum;
        public int msgNum;
        public String registerFrom;
        public int mutual;
        public int attentionNum;
        public int friendId;
        public int unreadFansNum;
        public int commonFriendNum;
        public String lastSystemTime;
        public int studyNum;
        public int current;
        /**
         * showname and nickname are separate fields; this class derives neither from the other.
         */
        public String showname;
    }
}
