/*
 * Maps subject, paper and test kinds to integer codes in value. Codes repeat across groups
 * (TYPE_XC and TEST_PAPER both hold 1), so value alone does not pick out one constant.
 */
package com.calbenix

enum class Subject(val value: Int){
    TYPE_XC(1), //行测
    TYPE_ZY(2),
    TYPE_ZC(3),
    TYPE_SL(4), //申论
    TYPE_GJ(5),//公基
    TYPE_INTERVIEW(816),//面试
    TYPE_WAN_LIAN_XI(13259),
    PAPER_XC(203),
    PAPER_ZY(206),
    PAPER_ZC(246),
    PAPER_SL(204),
    PAPER_GJ(245),
    PAPER_INTERVIEW(247),
    PAPER_WZX(297),
    PAPER_AI_TWO_POINT(298),
    PAPER_ZDG_DL(311),
    TEST_PAPER(1),
    TEST_SPECIAL(2),
    TEST_CATEGORY(3),
    TEST_MOCK(4),
    TEST_SMART_COMBINE(5),
    TEST_ERROR(6),
    TEST_ANALYSE(7),
    TEST_WU_XIA(9),
    TEST_AI_CORRECT(11),
    TEST_HOMEWORK(13),
    TEST_SMALL(14),
    TEST_ARTICLE(15),
    TEST_TAO(16)

}
