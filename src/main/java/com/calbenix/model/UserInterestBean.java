/*
 * Links a user id with subject and area ids, plus that user's avatar and nickname.
 */
package com.calbenix.model;

import java.io.Serializable;

public class UserInterestBean implements Serializable {

    public int id;
    public int fkUserUser;
    public int fkIntelligentEduFlowSubject;
    public int fkSysArea;
    public String userAvatar;
    public String userNickname;

}
