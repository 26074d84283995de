package com.calbenix.model;

import java.io.Serializable;

/**
 * Which correction entries the user may see.
 */
public class CheckIsTeacherCorrectBean implements Serializable {
    public boolean ifShow;
    public boolean ifShowBySubjectiveQstCorrect;
    public boolean ifShowByCompositionCorrect;
}
