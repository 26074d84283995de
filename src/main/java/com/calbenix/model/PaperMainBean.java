package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * A test paper: big questions (modules), each with questions, each with small questions (the
 * answerable items) and, for material questions, their materials.
 */
public class PaperMainBean implements Serializable {
    public int id;
    public String paperMainName;
    public int fkExamV2PaperCategroy;
    public List<BigQuestionMainListBean> examV2BigQuestionMainList;

    /**
     * A module of the paper.
     */
    public static class BigQuestionMainListBean implements Serializable {
        public int id;
        public String bigQuestionName;
        public List<QuestionMainListBean> examV2QuestionMainList;

        public String getBigQuestionName() {
            return bigQuestionName;
        }

        /**
         * A question; it has materials when it is a material question.
         */
        public static class QuestionMainListBean implements Serializable {
            public int id;
            public String questionMainName;
            public List<QuestionMaterialListBean> examV2QuestionMaterialList;
            public List<SmallQuestionMainListBean> examV2SmallQuestionMainList;

            public static class QuestionMaterialListBean implements Serializable {
                public String questionMateriaContent;
            }

            /**
             * An answerable item. smallMainType is the question type (0 subjective); texts are
             * rich text sent by the server. examV2UserAnswer, studentSubmitRecord and the
             * corrections are present once the user has answered.
             */
            public static class SmallQuestionMainListBean implements Serializable {
                public int id;
                public int smallMainType;
                public int smallMainDifficult;
                public String smallMainQuestionContent;
                public String smallMainRightOption;
                public String smallMainAnalysis;
                public String smallMainCorrectRate;
                public String smallMainDisputeStatement;
                public String smallMainEasyWrongItem;
                public String smallMainExampointPath;
                public String smallMainExampointPathName;
                public String smallMainExtendedContent;
                public String smallMainSpikeIdea;
                public String smallMainNewSpikeIdea;
                public String smallMainNumberOfExercises;
                public String smallMainVideoAnalysisAddress;
                public String cusRelateMaterial;
                public List<SmallQuestionFromListBean> examV2SmallQuestionFromList;
                public List<SmallQuestionOptionListBean> examV2SmallQuestionOptionList;
                public UserAnswerBean examV2UserAnswer;
                public StudentSubmitRecordBean studentSubmitRecord;
                public TeacherCorrectionRecordBean subjectiveQuestionCorrection;
                public TeacherCorrectionRecordBean subjectiveQuestionCorrectionV2;

                /**
                 * The paper the item comes from.
                 */
                public static class SmallQuestionFromListBean implements Serializable {
                    public String paperMainName;
                }

                public static class SmallQuestionOptionListBean implements Serializable {
                    public String smallOptionName;
                    public String smallOptionContent;
                }

                /**
                 * The user's answer; userAnswerContent may be a comma-separated list of image
                 * addresses.
                 */
                public static class UserAnswerBean implements Serializable {
                    public String userAnswerContent;
                    public String userAnswerAnswerTime;
                }

                public static class StudentSubmitRecordBean implements Serializable {
                    public int answerType;
                }

                /**
                 * A teacher's correction: whole, expression and content are recording addresses,
                 * lable a comma-separated list of labels, opinion the written comment.
                 */
                public static class TeacherCorrectionRecordBean implements Serializable {
                    public int id;
                    public String whole;
                    public String expression;
                    public String content;
                    public String lable;
                    public String opinion;
                }
            }
        }
    }
}
