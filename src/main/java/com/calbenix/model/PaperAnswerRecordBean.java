package com.calbenix.model;

import java.io.Serializable;

/**
 * A user's answer record of a paper. No fields are read.
 */
public class PaperAnswerRecordBean implements Serializable {
}
