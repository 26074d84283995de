/*
 * Wraps a single PaperAnswerRecordBean under the field examV2UserAnswerRecord.
 */
package com.calbenix.model;

import java.io.Serializable;

public class TestRecordBean implements Serializable {

    public PaperAnswerRecordBean examV2UserAnswerRecord;

}
