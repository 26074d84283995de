/*
 * Holds the nested bean for a user's exam intention; the outer class declares no fields of its
 * own.
 */
package com.calbenix.model;

import java.io.Serializable;

public class ChooseIntentBean implements Serializable {

    /**
     * The user's chosen exam intention.
     */
    public static class ExamV2IntentionUserBean implements Serializable {
        public int fkExamV2IntentionManager;
        public int attr1;
    }
}
