/*
 * Holds the network endpoint strings as properties of one Kotlin object, and defines no functions.
 * Each property is either a fixed absolute URL or one of four Host values (HOST_CX, HOST_EXAM,
 * HOST_PLAN, HOST_32) joined to a relative path. The const val entries are compile-time literals.
 * Every other val and var is computed once, when Address is initialised, from whatever the Host
 * values hold then. Any code can reassign a var entry, and every later read sees the new string.
 * Some entries carry fixed query strings, and some resolve to the same URL as another entry.
 */
package com.calbenix.uri

/**
 * As a Kotlin object, Address is initialised lazily on the first access to a non-const member, and
 * its property initialisers run once, from top to bottom. Const members are inlined at their use
 * sites, so reading one does not trigger that initialisation.
 */
object Address {

    //-----------------------------------这里是AI项目的地址-----------------------------------

    //图片识别
    const val SEND_HAND_WRITING_SINGLE_IMAGE = "https://recognition.learnhub.example/api/getRecognitionResult/single/false/"
    //多图识别
    const val SEND_HAND_WRITING_MULTIPLE_IMAGE = "https://recognition.learnhub.example/api/getRecognitionResult/multiple/false/"
    //识别纠错
    const val SEND_HAND_WRITING_TRAINING_DATA = "https://recognition.learnhub.example/api/getRecognitionResult/errorCorrection/"

    //-----------------------------------这里是AI项目的地址-----------------------------------

    const val IMAGE_NET = "https://static.learnhub.example"
    /**
     * Absolute const literal that does not depend on any Host value. Callers compiled against it
     * hold the literal itself, so a change here reaches them only after they are rebuilt.
     */
    const val TEST_IMAGE_NET = "https://exam2.learnhub.example/exam_v2_ewe"

    /**
     * From here on, most entries are a Host value joined to a path with no leading slash. Plain
     * concatenation adds no separator, so the URL is well formed only when the prefix ends with
     * '/'. For a prefix P this entry is P + 'app/intelligent/appSignUpUser'.
     */
    val GET_USER_INTEREST = Host.HOST_CX + "app/intelligent/appSignUpUser" //注册获取长雪兴趣区域
    /**
     * Shares the 'app/intelligent/eduFlow/' stem with the course entries below. Each of them is
     * fixed at initialisation from the HOST_CX value read at that moment.
     */
    val CHANGXUE_SUBJECT_LIST = Host.HOST_CX + "app/intelligent/eduFlow/getEduFlowSubjectList"
    val CHANGXUE_AREA_LIST = Host.HOST_CX + "app/intelligent/eduFlow/getSysAreaList"
    val CHANGXUE_UPDATE_USER_INTEREST = Host.HOST_CX + "app/intelligent/manageUserIntent"
    val CHANGXUE_COURSE_GET = Host.HOST_CX + "app/intelligent/eduFlow/getIntelligentEduFlowInfo"
    val CHANGXUE_COURSE_PROGRESS_UPDATE = Host.HOST_CX + "app/intelligent/eduFlow/editEduFlowStudyRecord"
    /**
     * Order creation and the two pay entries below are separate HOST_CX paths. The Ali and Weixin
     * variants differ only in their final segment, 'toAliPayEduFlow' versus 'toWeixinPayEduFlow'.
     */
    val CHANGXUE_CREATE_ORDER = Host.HOST_CX + "app/intelligent/createEduFlowOrder"
    val CHANGXUE_PAY_ORDER_ALI = Host.HOST_CX + "app/intelligent/toAliPayEduFlow"
    val CHANGXUE_PAY_ORDER_WEIXIN = Host.HOST_CX + "app/intelligent/toWeixinPayEduFlow"



    //--------------------------对练------------------------
    var DUILIAN_PAY_ZFB = Host.HOST_CX + "app/intelligent/toAliPayBalanceOrderAPI"

    //--------------------------积累------------------------
    val CHANGXUE_JILEI_SUBJECT = Host.HOST_CX + "app/intelligent-accumulate/queryAccumulateTypeList"
    /**
     * Uses the 'app/intelligent-accumulate/' stem, like the other entries in this group, rather
     * than the 'app/intelligent/' stem above, although both are on HOST_CX.
     */
    val CHANGXUE_JILET_LIST = Host.HOST_CX + "app/intelligent-accumulate/queryAccumulateList"
    val CHANGXUE_JILEI_ARTICLE_INFO = Host.HOST_CX + "app/intelligent-accumulate/queryAccumulateById"
    val CHANGXUE_JILEI_ARTICLE_INFO_COLLECT = Host.HOST_CX + "app/intelligent-accumulate/favoritesAccumulateById"

    //--------------------------对练------------------------
    val DUILIAN_GET_AUDIO_ROOM_LIST = Host.HOST_CX + "app/intelligent/getRoomList"
    val DUILIAN_CREATE_AUDIO_ROOM = Host.HOST_CX + "app/intelligent/creatRoom"
    /**
     * The only entry in this block that is joined to HOST_EXAM rather than HOST_CX. Its value is
     * identical to GET_CATEGORY_PAPER_DETAIL in the exam section. The two are independent
     * properties, so editing one leaves the other unchanged.
     */
    val DUILIAN_SET_QUESTION = Host.HOST_EXAM + "app/v2/examinationpoint/getTopicSubject"
    /**
     * Declared var, like most entries in this block. Any code that can see Address may assign a
     * new string, and every later read from anywhere sees that assignment until it is assigned
     * again.
     */
    var DUILIAN_SEND_PAPER = Host.HOST_CX + "app/intelligent/sendBroadcast"
    var DUILIAN_STUDENT_AGREE_PAPER = Host.HOST_CX + "app/intelligent/sendAgreementBroadcast"
    var DUILIAN_STUDENT_QUIT_PAPER = Host.HOST_CX + "app/intelligent/sendOutInfo"
    var DUILIAN_CONSUME_BALANCE = Host.HOST_CX + "app/intelligent/consumeBalanceAPI"
    var DUILIAN_GET_USER_INFO = Host.HOST_CX + "app/intelligent/getUserDetails"
    var DUILIAN_GET_SELF_INFO = Host.HOST_CX + "app/intelligent/getSelfDetails"
    var DUILIAN_GET_CHARGE_DIAMOND_LIST = Host.HOST_CX + "app/intelligent/getIntelligentGoodsList"
    var DUILIAN_CREATE_DIAMOND_ORDER = Host.HOST_CX + "app/intelligent/createBalanceOrderAPI"
    var DUILIAN_CHANGE_ROOM_STATUS = Host.HOST_CX + "app/intelligent/changePairExcerciseStatus"
    /**
     * Built from the same prefix and path as DUILIAN_GET_AUDIO_ROOM_LIST, so both start with the
     * same URL. This one is var, so reassigning it makes the two differ while the val keeps its
     * initial value.
     */
    var DUILIAN_SEARCH_ROOM = Host.HOST_CX + "app/intelligent/getRoomList"
    var DUILIAN_AUTO_MATCH_ROOM = Host.HOST_CX + "app/intelligent/automatchRoom"
    /**
     * The set-password and check-password entries are distinct paths, 'setContrastPassword' and
     * 'contrastPassword', that differ only by the leading 'set'.
     */
    var DUILIAN_SET_ROOM_PASSWORD = Host.HOST_CX + "app/intelligent/setContrastPassword"
    var DUILIAN_INPUT_PASSWORD_ROOM = Host.HOST_CX + "app/intelligent/contrastPassword"
    var DUILIAN_PLAYBACK = Host.HOST_CX + "app/intelligent/toMyPairExcerciseRecord"
    /**
     * Points to 'getMyPairExcercise'. That is a different endpoint from the
     * 'toMyPairExcerciseRecord' entry above, even though the two share a stem.
     */
    var DUILIAN_PLLAYBACK_LIST = Host.HOST_CX + "app/intelligent/getMyPairExcercise"
    var DUILIAN_NEXT_PAPER = Host.HOST_CX + "app/intelligent/sendNextBroadcast"
    var URL_DUILIAN_PAPER_DATA = Host.HOST_CX + "app/intelligent/getDoLianPaper"
    var DUIJIAN_ROOM_PEOPE_COUNT = Host.HOST_CX + "/app/intelligent/getPeopleAmountByRoomId"


    //--------------------------疯狂刷题------------------------
    var MATERIAL_COLLECT_LIST = Host.HOST_CX + "app/intelligent-accumulate/queryIntelligentUserFavoritesList"
    /**
     * Sits under its own heading but uses the same 'app/intelligent/' stem on HOST_CX. The list,
     * submit and single-record entries differ only in their last segment:
     * getUserSubjectRecordList, addUserSubjectRecord and getUserSubjectRecord.
     */
    var CRAZY_DATI_HISTORY =  Host.HOST_CX + "app/intelligent/getUserSubjectRecordList"
    var CRAZY_SUBMIT_PAPER = Host.HOST_CX + "app/intelligent/addUserSubjectRecord"
    var CRAZY_DATI_HISTORY_INFO = Host.HOST_CX + "app/intelligent/getUserSubjectRecord"

    //token获取
    val JWTOKEN = Host.HOST_PLAN + "api/auth/jwt/token"

    /**
     * Carries a fixed query string, 't=ads'. BANNER and BANNERADS below reuse the same
     * 'app/index/ads' path with other t values. Because a '?' is already present, any further
     * parameter appended to this string must start with '&'.
     */
    val START_AD = Host.HOST_32 + "app/index/ads?t=ads"    //启动页广告
    /**
     * Absolute literal that does not depend on Host. It is a plain val rather than const, so it is
     * set when Address initialises instead of being inlined into callers.
     */
    val UP_IMAGE_NET = "https://image.learnhub.example/goswf"    //上传图片图片地址
    /**
     * The only property here with an explicit String type, which matches what the initialiser
     * would infer. Its value is a fixed https literal, not built from any Host value.
     */
    val UP_FILE_NET_WSS: String = "https://llm.learnhub.example/chathttp/tongyi/ufile"
    val REGISTER = Host.HOST_32 + "app/registerRsa"    //注册
    val LOCATION = Host.HOST_32 + "app/area/ajax/all"    //获取地区
    val LOGIN = Host.HOST_32 + "app/loginRsa"    //登录
    /**
     * Path has no 'app/' segment, unlike most HOST_32 entries, so it resolves directly under the
     * prefix. For a prefix P the URL is P + 'bypassPasswordLogin'.
     */
    val CODE_LOGIN = Host.HOST_32 + "bypassPasswordLogin"    //验证码登录
    val MY_MESSAGE = Host.HOST_32 + "app/user/info"    //获取我的个人信息
    val UPDATE_HEAD = Host.HOST_32 + "app/user/avatar"    //修改个人头像
    /**
     * Same path as START_AD; only the t value, 'integralBanner', differs. A change to the shared
     * 'app/index/ads' path has to be made in all three ads entries.
     */
    val BANNER = Host.HOST_32 + "app/index/ads?t=integralBanner"    //左边banner图
    val BANNERADS = Host.HOST_32 + "app/index/ads?t=marketing"    //广告banner图
    val GETCOURSETYPE = Host.HOST_32 + "app/course/getCourseType"    //科目分类
    /**
     * RECENT_CLASS and RECENT_MIANSHOU carry the same comment but reach different resources:
     * 'app/course/getLatelyCourse' and 'app/classPackage/getLatelyClass'.
     */
    val RECENT_CLASS = Host.HOST_32 + "app/course/getLatelyCourse"    //最近更新
    val RECENT_MIANSHOU = Host.HOST_32 + "app/classPackage/getLatelyClass"    //最近更新

    /**
     * Joined to HOST_PLAN rather than HOST_32 like the entries around it, so it follows whatever
     * value HOST_PLAN holds at initialisation.
     */
    val AI_DETAIL_BY_ID = Host.HOST_PLAN + "app/aicourse/getMyAiCourseById"    //ai课程详情

    //---------------------------课程-------------------------------
    val QUERY_COURSE_LIST = Host.HOST_32 + "app/course/courseList"    //科目分类查询课程列表
    /**
     * Differs from QUERY_COURSE_LIST only by the 'OnlyByUpgType' suffix in the path. Both are on
     * HOST_32.
     */
    val QUERY_COURSE_LIST_ONLY = Host.HOST_32 + "app/course/courseListOnlyByUpgType"    //科目分类查询课程列表(单个)
    val QUERY_COURSE_DETAILS = Host.HOST_32 + "app/course/courseInfo"    //课程详情

    //---------------------------计划培训-------------------------------


    //获取课程安排时间，判断当前课程是否开课
    val GET_CLASS_STATUS_AND_USER_TIME_TABLE =
        Host.HOST_PLAN + "api/evaluate/schedule/getClassStatusAndUserTimetable"

    //---------------------------试题（新）开始-------------------------------
    val QUERY_PLAN_SERVICE = Host.HOST_PLAN + "app/course-plan-service/getServiceListByPackId"// 根据分类id 查询套餐真題列表
    /**
     * This entry and PLAN_EVALUATION use the 'app/service/' stem, while QUERY_PLAN_SERVICE above
     * uses 'app/course-plan-service/'. All three are on HOST_PLAN.
     */
    val PLAN_SERVICE_DETAIL = Host.HOST_PLAN + "app/service/getPlanServiceDetailsById"//根据id获取套餐真题详情
    val PLAN_EVALUATION = Host.HOST_PLAN + "app/service/getPlanEvaluationByFkPackage"//根据id获取套餐真题测评信息


    val QUERY_COURSE_ACTIVE = Host.HOST_32 + "app/collage/noticeActive"    //拼团查询
    val COURSE_COLLECT_LIST = Host.HOST_32 + "app/collection/list"  // 我收藏的课程
    val ADD_COURSE_COLLECT = Host.HOST_32 + "app/collection/add"  // 课程收藏
    /**
     * Uses the same 'app/collection/' stem as the list and add entries above, but ends in
     * 'cleanFavorites'.
     */
    val CANCEL_COLLECT = Host.HOST_32 + "app/collection/cleanFavorites"  // 取消收藏

    val HELP_FEEDBACK = Host.HOST_32 + "app/feedback/add"  // 意见反馈
    val UPDATE_PASSWORD = Host.HOST_32 + "app/user/update/pwdRsa"  // 修改密码
    val UPDATE_MY_MESSAGE = Host.HOST_32 + "app/user/update/info"  // 修改个人信息
    val MY_ORDER_LIST = Host.HOST_32 + "app/order/list"  // 我的订单列表
    /**
     * Order creation and payment detection are separate HOST_32 paths, 'app/create/pay/order' and
     * 'app/order/payment'. Their stems differ, so neither can be derived from the other.
     */
    val CREATE_ORDER = Host.HOST_32 + "app/create/pay/order"  // 购买课程创建订单
    val PAYMENT_DETECTION = Host.HOST_32 + "app/order/payment"  // 购买课程支付监测
    val CHECK_VERSION_UPDATE = Host.HOST_32 + "app/update/info"  // 检测版本更新
    /**
     * This path sits under 'app/', while the login code entry uses 'newAppSSendMobileCode' with no
     * 'app/' segment. GET_VERIFICATION_CODE_2 further down is a third code endpoint, at
     * 'app/mobile/sendCaptcha'.
     */
    val GET_VERIFICATION_CODE = Host.HOST_32 + "app/sendMobileMessage"  // 获取验证码  注册
    val GET_VERIFICATION_LOGIN_CODE = Host.HOST_32 + "newAppSSendMobileCode"  // 获取验证码  登录
    /**
     * This entry and CANCEL_ACCOUNT also lack the 'app/' segment ('front/ajax/...' and
     * 'user/...'). They therefore sit at different depths under HOST_32 than their neighbours.
     */
    val CANCEL_MOBILE_CODE = Host.HOST_32 + "front/ajax/cancelMobileCode"  // 取消验证码
    val CANCEL_ACCOUNT = Host.HOST_32 + "user/cancelAccount"  // 注销账号

    /**
     * The two signature entries use unrelated paths, 'mobile/getAppRegisterSSignKeys' and
     * 'app/getMobileKey'. Only the second has the 'app/' prefix.
     */
    val GET_LOGIN_SIGN = Host.HOST_32 + "mobile/getAppRegisterSSignKeys"  // 获取注册签名
    val GET_SIGN = Host.HOST_32 + "app/getMobileKey"  // 获取登录签名
    val GET_PASSWORD = Host.HOST_32 + "app/retrievePwdRsa"  // 找回密码

    // 增加/更新 app打开记录
    val ADD_LOGIN_RECORD = Host.HOST_32 + "api/appWebsite/addlogin"
    //安装记录
    val ADD_INSTALL_RECORD = Host.HOST_32 + "api/install/addinstall"
    //使用记录
    var ADD_USE_RECORD = Host.HOST_32 + "api/use/addUse"


    val REGIST_TYPE = Host.HOST_32 + "app/registerType"  // 获取注册页类型

    /**
     * Carries a fixed 'id' query parameter, as does USER_YINGSIZC. The id is part of the literal,
     * so pointing to another page means editing the string, and extra parameters must be joined
     * with '&'.
     */
    val USER_AGREEMENT = Host.HOST_32 + "help?id=191"  //用户协议
    val USER_YINGSIZC = Host.HOST_32 + "help?id=198"  //隐私政策

    //    -------------------------------------------------------------------
    val WEBSITE_VERIFY_LIST =
            Host.HOST_32 + "app/website/verify/list"  // 注册地区获取后台对用协议返回
    /**
     * Another captcha endpoint, alongside GET_VERIFICATION_CODE. The two are independent HOST_32
     * paths, and neither is derived from the other.
     */
    val GET_VERIFICATION_CODE_2 =
            Host.HOST_32 + "app/mobile/sendCaptcha"  // 获取验证码 第二套
    val BIND_STRING = Host.HOST_32 + "app/mobile/bind"  // 绑定手机号

    //添加地址
    val MOD_ADDRESS = Host.HOST_32 + "app/user/address/add"

    /**
     * The address entries share no single stem. Add, list and delete are under 'app/user/address',
     * while set-default is 'app/user/setUserAddress'.
     */
    val ADDRESS_LIST = Host.HOST_32 + "app/user/address"    //获取地址列表

    val SET_AS_DEFAULT_ADDRESS =
            Host.HOST_32 + "app/user/setUserAddress"    //设置默认地址

    val DELETE_ADDRESS = Host.HOST_32 + "app/user/address/del"    //删除地址

    //    -------------------------------------------------------------------
    val GET_PAAY_TYPE =
            Host.HOST_32 + "app/website/getWebsiteProfileByType"  //  获取支付宝显示信息
    /**
     * Each payment channel has two sets of parameter URLs: the 'app/order/alipay' and
     * 'app/order/weixin' paths, and the 'app/joinPay/' variants. All are HOST_32, and each is its
     * own property with no shared part.
     */
    val GET_ALIPAY_PARAMS = Host.HOST_32 + "app/order/alipay/getAlipayParams"  //  購物车订单获取支付宝参数
    val GET_ALIPAY_PARAMS_JOIN_PAY =
        Host.HOST_32 + "app/joinPay/courseALiAppPay" //  购物车订单获取支付宝参数
    val GET_WECHAT_PARAMS =
            Host.HOST_32 + "app/order/weixin/getWeiXinAppPackage"  //  購物车订单获取微信参数
    val GET_WECHAT_PARAMS_JOIN_PAY = Host.HOST_32 + "app/joinPay/courseWeiXinAppPay"  //  入库支付订单获取微信参数
    /**
     * Subject, direction and region lookups are three separate HOST_32 paths. 'app/querySubject'
     * sits directly under 'app/', while the other two end in '/list'.
     */
    val QUERY_VIDEO_TYPE = Host.HOST_32 + "app/subject/list"  //  科目
    val QUERY_COURSE_TYPE = Host.HOST_32 + "app/querySubject"  //  方向
    val QUERY_VIDEO_AREA = Host.HOST_32 + "app/region/list"  //  地区
    val QUERY_MY_VOUCHER = Host.HOST_32 + "app/coupon/queryUserCenterCoupon"  //  首页我的优惠券
    val QUERY_VOUCHER_WK_LIST = Host.HOST_32 + "app/newpeoplegift/getCoursesByCouponId"  //  优惠券可用课程列表
    val QUERY_BUY_VOUCHER = Host.HOST_32 + "app/coupon/queryUserCoupon"  //  获取可用優惠券
    /**
     * Path 'eleOrderQueryLogistics' has no 'app/' segment, so it resolves directly under HOST_32.
     */
    val QUERY_LOGISTICS = Host.HOST_32 + "eleOrderQueryLogistics"  // 获取课程购买物流查询

    /**
     * The price lookup is under 'app/order/', while the offline-class coupon price just below uses
     * 'app/coupon/useCouponByClass'. They are separate endpoints.
     */
    val GET_PRICE = Host.HOST_32 + "app/order/queryOrderPrice"  //  通过优惠券获取折后价

//    线下试听課使用优惠券
    val GET_INTERE_WRITE_PRICE = Host.HOST_32 + "app/coupon/useCouponByClass"  // 线下试听课优惠券通过优惠券获取折后价

    /**
     * Most entries from here to the offline pay parameters share the 'app/signup/' stem on
     * HOST_32. OFFLINE_CLASS_MANAGER, on HOST_PLAN, and GET_OFFLINE_JOIN_PAY_PARAMS, at
     * 'app/classAppJoinPay', are the exceptions.
     */
    val QUERY_WRITTEN_DATA = Host.HOST_32 + "app/signup/toWritten"  //  获取报名笔试班数据
    val QUERY_INTERVIEW_DATA = Host.HOST_32 + "app/signup/toInterview"  //  获取面试班报名数据
    val QUERY_INTERVIEW_POSITION_LIST =
            Host.HOST_32 + "app/signup/toInterviewPositions"  //  获取岗位列表

    val OFFLINE_WRITTEN_SIGN_UP = Host.HOST_32 + "app/signup/writtenClass"  //  笔试班报名
    val OFFLINE_INTERVIEW_SIGN_UP =
            Host.HOST_32 + "app/signup/interviewClass"  //  面试班报名

    val QUERY_OFFLINE_CLASS_PAY_RECORD =
            Host.HOST_32 + "app/signup/offlineCourseInfo"  //  获取线下课程支付记录

    val QUERY_OFFLINE_CLASS_LIST = Host.HOST_32 + "app/signup/classOrderList"  //  获取线下课程列表

    /**
     * Uses HOST_PLAN and an 'api/evaluate/schedule/' path, unlike the 'app/signup/' HOST_32
     * entries around it.
     */
    val OFFLINE_CLASS_MANAGER = Host.HOST_PLAN + "api/evaluate/schedule/selectAppClassManageInformation"  //  获取线下课程管理

    val QUERY_OFFLINE_CLASS_PAY_AMOUNT =
            Host.HOST_32 + "app/signup/offlineCoursePayment"  //  获取线下课程支付款项

    val GET_OFFLINE_PAY_PARAMS =
            Host.HOST_32 + "app/signup/getOfflineCoursePayParams"  //  获取线下支付参数

    val GET_OFFLINE_JOIN_PAY_PARAMS =
        Host.HOST_32 + "app/classAppJoinPay"  // 获取线下支付参数

    val GET_CLASS_QUESTIONNAIRE =
            Host.HOST_32 + "app/classinfo/getClassQuestionnaireByUserId"  // 获取线下问卷调查点

    val SEND_ERROR_LOG = Host.HOST_32 + "app/app/errorLog"  // App错误日志

    //  ———————————————————————班型———————————————————————————
    val GET_CLASS_PACKAGE_LIST = Host.HOST_32 + "app/classpackage/list"  // 获取班型信息

    /**
     * The class-package entries share the 'app/classpackage/' stem. GET_CLASS_TYPE_LIST moves to
     * 'app/classinfo/', and the location entries after it return to 'app/signup/'.
     */
    val GET_CLASS_PACKAGE_DETAILS = Host.HOST_32 + "app/classpackage/info"  // 获取套餐费用

    val GET_CLASS_PACKAGE_INTRODUCE = Host.HOST_32 + "app/classpackage/classcontentapp"  // 班型介绍

    val GET_CLASS_PACKAGE_COMMENT =
            Host.HOST_32 + "app/classpackage/assess"  // 学生评价列表接口

    val GET_CLASS_TYPE_LIST = Host.HOST_32 + "app/classinfo/classTypeListByParentId"  // 获取所有班型或往班型

    val GET_CITY_BY_PROVINCE =
            Host.HOST_32 + "app/signup/queryDistinctCityClassAddrByClassIdProvince"  // 根据省获取其他城市的名称
    val QUERY_INTERVIEW_LOCATION =
            Host.HOST_32 + "app/signup/queryClassAddrPageListByCondition"  // 获取面试地址列表

    //  ———————————————————————视频课程———————————————————————————
    val QUERY_COURSE_COMMENT_LIST =
            Host.HOST_32 + "app/course/assessList"  // 课程评价

    /**
     * There are two comment-publishing entries on different hosts. This one is on HOST_32 under
     * 'app/course/'; ADD_PLAN_COMMENT is on HOST_PLAN under 'app/service/'.
     */
    val ADD_COURSE_COMMENT = Host.HOST_32 + "app/course/addAssess"  // 发布评价

    val ADD_PLAN_COMMENT = Host.HOST_PLAN + "app/service/createPlanEvaluation"  // 发布评价

    val GET_COURSE_COMMENT = Host.HOST_32 + "app/course/ajaxShowAssess"  // 查看课程评价

    /**
     * Path 'course/recordPlayTime' has no 'app/' segment, unlike the other course entries.
     */
    val ADD_VIDEO_RECORD = Host.HOST_32 + "course/recordPlayTime"  //  添加观看记录

    val QUERY_MY_COURSE = Host.HOST_32 + "app/course/myCourse"  //  课程查看

    /**
     * QUERY_MY_COURSE1 and URL_MY_COURSE carry the same comment but differ in host and path:
     * HOST_32 'app/course/myCourseNoLimitPage' versus HOST_PLAN
     * 'app/course-plan-service/getMyCourseBy'.
     */
    val QUERY_MY_COURSE1 = Host.HOST_32 + "app/course/myCourseNoLimitPage"  //  计划服务-课程查看

    val URL_MY_COURSE = Host.HOST_PLAN + "app/course-plan-service/getMyCourseBy"  //  计划服务-课程查看

    /**
     * The AI-course entries in this run mix HOST_PLAN paths ('app/aicourse/...') with HOST_EXAM
     * paths ('app/v2/aicourse/...'). Take the host from each entry, not from its neighbours.
     */
    val QUERY_MY_AI_ROBOT_COURSE = Host.HOST_PLAN + "app/aicourse/getMyAiCourse"  //  计划服务-AI机器人（列表）

    val QUERY_My_AI_ROBOT_FIRST_REPORT = Host.HOST_EXAM + "app/v2/aicourse/getTestPaperAnswerReport"  //   计划服务-AI机器人（首次报告）

    val QUERY_MY_AI_ROBOT_LAST_REPORT = Host.HOST_EXAM + "app/v2/aicourse/getMockTestAssess"  //    计划服务-AI机器人（本阶段的模考，获取上面首次报告的下一个模考）

    val UpDate_MY_AI_ROBOT_TASK_PROGRESS = Host.HOST_PLAN + "app/aicourse/doStudyRecord"  //    计划服务-AI机器人（更新任务进度）

    val SAVE_MY_LOOK_TIME = Host.HOST_PLAN + "app/aicourse/saveUserSpecializedLookTime"  //    计划服务-AI机器人（保存公开专题看课时间）

    val QUERY_MY_AI_ROBOT_SPECIAL_CLASS = Host.HOST_PLAN + "app/aicourse/getAiCourseDetailsById"  //    计划服务-AI机器人（根据id获取ai课程详情，任务上面的）

    val QUERY_MY_AI_ROBOT_CLASS_MUST = Host.HOST_PLAN + "app/aicourse/getMustCourseList"  //    计划服务-AI机器人（必修课程）

    val QUERY_MY_AI_ROBOT_CLASS_ELECTIVE = Host.HOST_PLAN + "app/aicourse/getElectiveCourseList"  //    计划服务-AI机器人（选修课程）

    val QUERY_MY_AI_ROBOT_SQ_MUST = Host.HOST_PLAN + "app/aicourse/getMustSpecialQuestions"  //    计划服务-AI机器人（必刷题）

    val QUERY_MY_AI_ROBOT_SQ_ELECTIVE = Host.HOST_PLAN + "app/aicourse/getElectiveSpecialQuestions"  //    计划服务-AI机器人（选刷题）

    val QUERY_MY_AI_ROBOT_ZXPG = Host.HOST_EXAM + "app/v2/aicourse/getAiIntelligentQuestions"  //    计划服务-AI机器人（专栏栏测评）

    val QUERY_MY_AI_ROBOT_ZXPG_OPEN = Host.HOST_PLAN + "app/aicourse/getSpecialEvaluation"  //    计划服务-AI机器人（公开专题测评）

    val GET_SUBJECT_ASSESS = Host.HOST_PLAN + "app/aicourse/getUserSubjectAssessInfo"  //    计划服务-AI机器人（用户科目评估信息）

    val GET_SUB = Host.HOST_PLAN + "app/aicourse/get/subtitle-courseList"  //    计划服务-获取动态字幕课程

    val QUERY_USER_THIRD_PARTY_INFO =
            Host.HOST_32 + "app/appLoginReturn"  //  获取第三方信息

    /**
     * Path 'checkRegMoblie' has no 'app/' segment, so it resolves directly under HOST_32. It is
     * joined exactly as written.
     */
    val QUERY_USER_HAS_REGISTER = Host.HOST_32 + "checkRegMoblie"  //  检查手機号是否己注册

    val REGISTER_AND_BIND_THIRD_PARTY =
            Host.HOST_32 + "app/appRegisterBinding"  //  获取第三方信息并注册

    val LOGIN_AND_BIND_THIRD_PARTY =
            Host.HOST_32 + "app/loginBinding"  //  用户登录并绑定第三方

    val QUERY_USER_BIND_DATA =
            Host.HOST_32 + "app/getUserTpList"  //  获取绑定信息

    val DELETE_THIRD_PARTY_LOGIN =
            Host.HOST_32 + "app/deleteProfileById"  //  app解除三方关联

    val QUERY_MESSAGE =
            Host.HOST_32 + "app/user/letter"  //  获取我的消息

    val URL_AI_FLAG = Host.HOST_32 + "app/website/get/ai-flag"  //  获取ai测试标记

    /**
     * The mark entries use the 'course/kpoint/' path on HOST_32. Create, delete, list and
     * important-point queries differ only in the final segment.
     */
    val CREATE_MARK = Host.HOST_32 + "app/course/kpoint/createMark"  //  创建标记
    val DELE_MARK = Host.HOST_32 + "/app/course/kpoint/delMarkById"  //  删除标记
    val GET_MARK_LIST =
            Host.HOST_32 + "app/course/kpoint/queryCourseKpointMarkByUserId"  //  获取标记列表
    val GET_IMPORT_POINTS =
            Host.HOST_32 + "app/course/kpoint/queryCourseKpointImportantMark"  //  获取教学要点

    val ADD_USER_INTEREST =
            Host.HOST_32 + "app/addUserInterest"  //  新增用戶兴趣表記錄

    val RECOMMEND_DAILY_COURSE = Host.HOST_32 + "app/course/agk"  //  推荐每日受益课程

    val RECOMMEND_COURSE = Host.HOST_32 + "app/course/getRecCourse"  //  直播&回放

    val RECOMMEND_CLASS = Host.HOST_32 + "app/classpackage/queryRecommendclass"  //  推荐班型

    /**
     * The fixed query 'keyWord=mockBanner' is part of the literal, so any further parameter must
     * be appended with '&'.
     */
    val GET_EMU_EXAM_TIP = Host.HOST_32 + "app/mock/advert?keyWord=mockBanner"  //  获取模考首页轮播图及小广告

    /**
     * Path 'apply/updateStudentInfo' has no 'app/' segment. USER_ID_CARD_IMAGE_OCR and
     * USER_ID_CARD_IMAGE_CHECK further down follow the same 'apply/' form.
     */
    val EDIT_CLASS_ORDER = Host.HOST_32 + "apply/updateStudentInfo"  //  修改班型订单的信息

    val QUERY_USER_COMMENT = Host.HOST_32 + "app/uc/myAssess"  //  获取用户评论信息

    val QUERY_USER_BOOK_ORDER = Host.HOST_32 + "app/mybook/list"  //  获取预约订单

    val GIVE_FLAVOUR_COURSE = Host.HOST_32 + "app/course/experiential/loginCourse"  //  赠送课程

    val TEACHER_DETAIL_INFO = Host.HOST_32 + "app/teacher/lecturerHomePage"  //  老师详情页面

    val TEACHER_DETAIL_COMMENT = Host.HOST_32 + "app/teacher/wkEvaluate"  //  老师评论

    /**
     * The teacher entries mix hosts. This one and VIDEO_TEACHER_CLASS are HOST_PLAN
     * 'api/admin/evaluate/' paths; the other teacher entries are HOST_32 'app/teacher/' or
     * 'app/play/teacher/' paths.
     */
    val TEACHER_DETAIL_CLASS = Host.HOST_PLAN + "api/admin/evaluate/moreclass"  //  老师--所教班型

    val TEACHER_CLASS_DETAIL = Host.HOST_32 + "app/teacher/classEvaluate"  //  老师--班型介绍

    val VIDEO_TEACHER_DETAIL = Host.HOST_32 + "app/play/teacher/list"  //  视频老师评论

    val VIDEO_TEACHER_DETAIL1 = Host.HOST_32 + "app/teacher/info"  //  老师信息

    val VIDEO_TEACHER_CLASS = Host.HOST_PLAN + "api/admin/evaluate/class"  //  视频老师班型介绍

    /**
     * The query and update of live state share the 'mtorLiveState/' stem, with no 'app/' segment.
     */
    val QUERY_LIVE_STATE = Host.HOST_32 + "mtorLiveState/queryState"  //  主播是否正在直播

    val ALT_LIVE_STATE = Host.HOST_32 + "mtorLiveState/updateState"  //  修改直播状态
    val QUERY_RECOMMEND_PHONE = Host.HOST_32 + "app/uc/checkSysUserTel"  //  获取推荐人手机号

    /**
     * The course calendar is on HOST_32 and the face-to-face calendar is on HOST_PLAN. They are
     * separate endpoints despite their similar names.
     */
    val QUERY_STUDY_COURSE_CALENDAR = Host.HOST_32 + "app/studyCalendar"  //  获取学习日历~课程

    val QUERY_STUDY_CLASS_CALENDAR =
            Host.HOST_PLAN + "api/evaluate/lecturer/app/stuCalendar"  //  获取学习日历~面授

    val MICRO_COURSE_LIST = Host.HOST_32 + "app/getMicroClassroomList"  // 微课堂列表

    val MY_MICRO_COURSE_LIST = Host.HOST_32 + "app/getMyLoveMicroClassroomList"  // 我喜欢的微课课程列表

    val RECOMMEND_NEWS = Host.HOST_32 + "app/article/gwycnList"  // 推荐新闻列表

    /**
     * Absolute plain-http literal whose host differs from every other entry. It is not built from
     * Host, so changes to Host values do not affect it.
     */
    val QUERY_NEWS = "http://www.examnews.example/contentSearch.jspx"  // 查询新闻

    val RECOMMEND_RECENT_LIVE = Host.HOST_32 + "app/course/recentLive"  // 最近直播

    val RECOMMEND_CUT_OFF = Host.HOST_32 + "app/course/getFiveCourseDiscountList"  // 课程特惠

    val RECOMMEND_CUT_OFF_MORE = Host.HOST_32 + "app/course/getAllCourseDiscountList"  // 课程特惠

    val CHANGE_MICRO_COURSE_FAV =
            Host.HOST_32 + "app/giveLike"  // 微课点赞

    /**
     * The four class+ entries (clock list, points detail, points fetch and like) all sit directly
     * under 'app/', with no further stem.
     */
    val SIGN_LIST = Host.HOST_32 + "app/getClockSquareList"  // 班级+ 打卡列表

    val REWARD_LIST = Host.HOST_32 + "app/getIntegralDetail"  // 班级+ 积分明细

    val GET_REWARD = Host.HOST_32 + "app/getIntegral"  // 班级+ 获得积分

    val SIGN_GIVE_NICE = Host.HOST_32 + "app/giveNice"  // 班级+ 打卡点赞

    val BOOK_COURSE = Host.HOST_32 + "app/course/orderedLive"  // 预约课程

    val BOOK_COURSE_CHAPTER_INFO = Host.HOST_32 + "app/course/getVideoSectionDetail"  // 获取预约课程章节

    val SET_BOOK_REMAIN_TIME = Host.HOST_32 + "app/course/updateWatchTime"  // 设置预约直播剩余时间

    val QUERY_SIGN_POSITION = Host.HOST_32 + "app/offlineCourse/getClassPostByStudent"  // 查询打卡位置

    val LOGIN_BY_ONE_BTN = Host.HOST_32 + "app/oneLogin"  // 一键登录

    /**
     * Absolute literal that is not derived from Host. It keeps its value whatever the Host
     * prefixes hold.
     */
    val ADD_BI_DATA = "https://bi.learnhub.example/bi/user/behavior/addUserBehavior"  // 上报用户行为数据

    val QUERY_CLASS_SCHEDULE =
            Host.HOST_PLAN + "api/evaluate/schedule/getMyScheduleInformation"  // 查询课表

    val CHECK_IS_TEACHER_CORRECT = Host.HOST_32 + "app/interviewQst/ifShowCorrection"  // 查询是否展示老师批改按钮

    val CHECK_IS_TEACHER =
            Host.HOST_PLAN + "api/evaluate/schedule/getUserAuthority"  // 鉴别面授老师(isTeacher=1)

    /**
     * The interview-question entries here are HOST_32 'app/interviewQst/' paths. The similarly
     * named entries in the exam section use HOST_EXAM 'app/v2/correctionPapermain/' paths.
     */
    val QUERY_CLASS_INTERVIEW_TEST_LIST =
            Host.HOST_32 + "app/interviewQst/queryModuleList"  // 查询面授面试题列表(选小考界面)

    val QUERY_CLASS_INTERVIEW_TEST_RECORD_LIST =
            Host.HOST_32 + "app/interviewQst/getCorrectionRecordList"  // 查询面授面试题记录列表

    val QUERY_CLASS_HAS_CORRECT =
            Host.HOST_32 + "app/interviewQst/getClassCorrectionPurview"  // 查询面授班级是否有批改权限

    val QUERY_CLASS_AGREEMENT = Host.HOST_32 + "app/agreement/myAgreementNew"  // 查询班级协议信息

    val QUERY_COURSE_AGREEMENT = Host.HOST_32 + "app/course/myAgreement"  // 查询课程协议信息

    /**
     * Same literal as URL_DISCUSS_UPLOAD_IMAGE. This one is val and the other is var, so
     * reassigning the var leaves this value unchanged.
     */
    val UPLOAD_USER_ID_CARD_PIC =
            "https://image.learnhub.example/file/newUpload"    //上传用户身份证

    val USER_ID_CARD_IMAGE_OCR = Host.HOST_32 + "apply/confirmCard"

    val USER_ID_CARD_IMAGE_CHECK = Host.HOST_32 + "apply/confirmCardTrue"

    /**
     * Agreement saves for classes and for courses use different stems, 'app/agreement/' and
     * 'app/course/'. The two agreement queries above follow the same split.
     */
    val SAVE_USER_AGREEMENT = Host.HOST_32 + "app/agreement/agreementSave"

    val SAVE_USER_COURSE_AGREEMENT = Host.HOST_32 + "app/course/agreementSave"

    val GET_TEACHER_LIST = Host.HOST_32 + "app/teacher/searchTeacherList"  // 获取老师列表

    val QUERY_CLASS_CONFIG_COURSE = Host.HOST_32 + "app/classinfo/getCourseConfigByClassId"  // 查询班级所包含的课程有那些

    val URL_OFFLINE_COURSE_PACKAGE_DETAILS = Host.HOST_32 + "app/classpackage/getClassPackageSetMeal"  // 获取班型套餐

    val URL_SET_TEST_DATE = Host.HOST_32 + "app/addOrUpdateExamCalendar"  // 设置考试日期

    val QUERY_HOMEWORK_CHAPTER_STATE = Host.HOST_32 + "app/course/getCourseInfoByCourseId"  // 查询每一章节的作业信息

    /**
     * The lottery entries share the 'app/lottery/' stem on HOST_32. GET_RECOMMEND_ZHIBO, which
     * sits among them, is an 'app/course/kpoint/' path.
     */
    val GET_LUCKYDRAW_INFO = Host.HOST_32 + "app/lottery/getLotteryMainRecordById"  // 获取抽奖信息

    val GET_RECOMMEND_ZHIBO = Host.HOST_32 + "app/course/kpoint/queryCourseKpointRecommend"  // 获取推荐直播

    val JOIN_LUCKYDRAW = Host.HOST_32 + "app/lottery/insertParticipatePeople"  // 加入抽奖

    val GET_LUCKYDRAWLIST = Host.HOST_32 + "app/lottery/getLotteryMainRecordAwardList"  // 获取抽奖记录列表

    val SUBMIT_LUCKYDRAWADRESS = Host.HOST_32 + "app/lottery/upDateUserAddress"  // 提交中奖地址

    val GET_PASSTOKEN = Host.HOST_32 + "app/user/compareUserPassword"  // 校验密码

    val GET_DISCUSSLIST = Host.HOST_32 + "app/teaRecruitDiscuss/recruitDiscussByCompositionList"  // 获取讨论列表

    /**
     * A HOST_EXAM v2 path among HOST_32 neighbours.
     */
    val GET_AIPG = Host.HOST_EXAM + "app/v2/compos_intell_correct/selectByCondition"  // v2获取AI评改

    val URL_DISCUSS_COMMENT_FAV_CHANGE = Host.HOST_32 + "app/teaRecruitDiscuss/addRecruitDiscussLikeRecord"  // 点赞信息

    /**
     * From here the discussion entries are var. Any code can assign a new string and every later
     * read sees it, whereas the val entries stay fixed after initialisation.
     */
    var URL_DISCUSS_USER_INFO = Host.HOST_32 + "app/teaRecruit/getUserInfoByUserId"  // 获取用户信息

    var URL_DISCUSS_USER = Host.HOST_32 + "app/teaRecruitDiscuss/getMyTopic"  // 我的提问

    var URL_DISCUSS_CHANGE_FOLLOW_STATE = Host.HOST_32 + "app/teaRecruit/updateUserAttentionStatus"  // 关注/取消关注接口

    var URL_DISCUSS_COMMENT_DEL = Host.HOST_32 + "app/teaRecruitDiscuss/deleteComment"  // 删除评论

    var URL_DISCUSS_UPTADE_YS = Host.HOST_32 + "app/teaRecruit/discussManage/updateImageFuzzy"  // 更新隐私

    /**
     * The two question-detail entries share a comment but use different paths,
     * 'queryRecruitDiscussByGxDetail' and 'getRecruitDiscussDetailByQAList'.
     */
    var URL_DISCUSS_QUESTION_DETAIL_OFFICIAL = Host.HOST_32 + "app/teaRecruitDiscuss/queryRecruitDiscussByGxDetail"  // 提问详情

    var URL_DISCUSS_QUESTION_DETAIL = Host.HOST_32 + "app/teaRecruitDiscuss/getRecruitDiscussDetailByQAList"  // 提问详情

    /**
     * Absolute literal equal to UPLOAD_USER_ID_CARD_PIC. Because this one is var, it can come to
     * differ at runtime, while that val cannot.
     */
    var URL_DISCUSS_UPLOAD_IMAGE = "https://image.learnhub.example/file/newUpload"  //  提问图片上传

    var URL_DISCUSS_COMMENT_ADD = Host.HOST_32 + "app/teaRecruitDiscuss/addRecruitDiscussComment"  //  发布评论

    var URL_DISCUSS_USER_FOLLOW_LIST = Host.HOST_32 + "app/teaRecruit/getUserAttentionList"  //  关注列表

    var URL_DISCUSS_USER_FANS_LIST = Host.HOST_32 + "app/teaRecruit/getUserFansList"  //  粉丝列表

    var URL_DISCUSS_ADD = Host.HOST_32 + "app/teaRecruitDiscuss/addQuestionAnswersInformation"  //  点评提问

    var URL_DISCUSS_USER_MESSAGE = Host.HOST_32 + "app/teaRecruitDiscuss/getMsgNoticeByUserId"  //  获取我的消息

    var URL_DISCUSS_NEW_MESSAGE_COUNT = Host.HOST_32 + "app/teaRecruitDiscuss/getUnreadMessagesByUserId"  //  获取我的消息未读消息数量

    /**
     * These correction-count entries use the 'app/teaRecruit/discussManage/' stem, unlike most of
     * the 'app/teaRecruitDiscuss/' entries above.
     */
    var GET_DIS_LIST_TEACHER = Host.HOST_32 + "app/teaRecruit/discussManage/getMyCorrectionByUserId"  //  获取点评列表--老师

    var URL_DIS_NUMS_BY_USER = Host.HOST_32 + "app/teaRecruit/discussManage/getCorrectionNumByUserId"  //  获取老师可批改次数

    var URL_DIS_NUMS_BY_SYSTEM = Host.HOST_32 + "app/teaRecruit/discussManage/getFreeRepertorySum"  //  获取左侧栏目的免费点评数

    var URL_GET_TEACHER_IDS = Host.HOST_32 + "app/userTeaRecruit"  // 学生获取已关注的老师

    var URL_ADD_SHARE_NUMS = Host.HOST_32 + "app/teaRecruit/discussManage/addDiscussShareRecord"  // 分享总数接口

    var URL_GET_LIBAO_SHARE_URLS = Host.HOST_32 + "app/newpeoplegift/shareUrlByUserId"  // 获取礼包返回地址和口令

    var URL_WRITE_MATERIAL_LIST = Host.HOST_EXAM + "app/v2/writematerial/getWriteMaterialList"  // 获取素材列表

    val GET_UPDATE_WRITE_MATERIAL = Host.HOST_EXAM + "/app/v2/writematerial/updateWriteMaterial"  // 更新素材使用次数

    var URL_WRITE_MATERIAL_CATE_LIST = Host.HOST_EXAM + "app/v2/writematerial/getWriteMaterialCateList"  // 获取素材分类列表

    /**
     * This entry and URL_SL_CP share a comment but point to different paths,
     * 'getWriteMateriaFavList' and 'getCollectionWriteMaterialFavList'.
     */
    var URL_WRITE_MATERIAL_FAV = Host.HOST_EXAM + "app/v2/writematerial/getWriteMateriaFavList"  // 素材跟踪读取

    var URL_WRITE_MATERIAL_COL = Host.HOST_EXAM + "app/v2/writematerial/doCollectionWriteMaterialFav"  // 收藏素材

    var URL_WRITE_MATERIAL_CANCEL_FAV = Host.HOST_EXAM + "app/v2/writematerial/cancelCollectionWriteMaterialFav"  // 取消素材跟踪

    var URL_SL_CP = Host.HOST_EXAM + "app/v2/writematerial/getCollectionWriteMaterialFavList"  // 素材跟踪读取

    /**
     * Same host and path as MY_TEST_HISTORY in the exam section. This one is var, so after a
     * reassignment the two no longer match.
     */
    var URL_AI_HISTORY_RECORD = Host.HOST_EXAM + "app/v2/exam/myExercises/getExercisesHistoryRecord"  //  AI刷题记录

    var URL_AI_EVALUATION_DATAIL = Host.HOST_EXAM + "app/v2/aicourse/getAiEvaluationDetails"  //  AI测评详情

    var URL_HOT_MOCK_LIST = Host.HOST_EXAM + "app/v2/mockhot/geExamV2MockHotList"  //  热门模考列表

    var URL_HOT_MOCK_BY_ID = Host.HOST_EXAM + "app/v2/mockhot/geExamV2MockHotById"  //  热门模考详情

    var URL_COURSE_LIVE_DATA = Host.HOST_32 + "app/getCourseLiveData"  //  获取课程直播数据

    var URL_USER_PHONE = Host.HOST_32 + "app/user/getOtherByNew"

    /**
     * The clock entries share the 'app/clock/' stem on HOST_32. The task entries differ by their
     * final segment, for example 'getClockSubTaskListByCourseId' versus
     * 'getClockSubTaskListByTime'.
     */
    var URL_CLOCK_MY_COURSE_LIST = Host.HOST_32 + "app/clock/getMyCourseList"  //  打卡我的班级列表

    var URL_CLOCK_DETAIL = Host.HOST_32 + "app/clock/getClockCourseDetails"  //  打卡首页详情

    var URL_CLASS_MATE = Host.HOST_32 + "app/clock/getClassMateList"  //  获取班级同学列表

    var URL_CLOCK_RANK_LIST = Host.HOST_32 + "app/clock/getClockRankingList"  //  获取打卡排行榜

    var URL_CLOCK_RANK_RECORD_LIST = Host.HOST_32 + "app/clock/getTaskClockRecordList"  //  获取打卡排行榜记录

    var URL_CLOCK_TASK_LIST = Host.HOST_32 + "app/clock/getClockTaskList"  //  获取打卡任务列表

    var URL_TASK_DETAIL = Host.HOST_32 + "app/clock/getTaskDetails"  //  任务详情

    var URL_CHECK_TASK_DO = Host.HOST_32 + "app/clock/checkTaskDo"  //  检查是否能做任务

    var URL_TASK_COURSE_ID = Host.HOST_32 + "app/clock/getClockSubTaskListByCourseId"  //  获取本次任务详情

    var URL_TASK_TIME = Host.HOST_32 + "app/clock/getClockSubTaskListByTime"  // 根据时间获取任务详情（按科目分组）

    var URL_DO_TASK = Host.HOST_32 + "app/clock/doCompleteTask"  // 做任务

    var URL_TASK_RECORD = Host.HOST_32 + "app/clock/getClockRecordList"  // 获取任务记录（完成的任务）

    /**
     * Joined to HOST_32, while MY_ERROR has this exact path joined to HOST_EXAM. The two
     * properties hold the same URL only if those hosts hold the same value.
     */
    var URL_ERROR_TASK = Host.HOST_32 + "app/v2/exam/myExercises/getWrongQuestionRecord"  // 拉去错题接口

    var URL_TASK_UPDATE = Host.HOST_32 + "app/clock/updateTaskStatus"  // 更新任务状态

    var URL_USER_INfORMATION_MOBILE = Host.HOST_32 + "app/user/getUserInformationByMobile"  // 手机号查找用户

    /**
     * The plan-service entries are on HOST_PLAN and split between the 'app/course-plan-service/'
     * and 'app/service/' stems. UPDATE_SCAN_PLAN_RECORD is the only val in this run.
     */
    var URL_PLAN_COURSE_DETAIL = Host.HOST_PLAN + "app/course-plan-service/getCourserDetails"  // 服务（课程详情）

    var URL_PLAN_LIST_TIME = Host.HOST_PLAN + "app/course-plan-service/getPlanListByTime"  //  服务alert-fragment根据日期获取列表数据

    var URL_DO_PLAN = Host.HOST_PLAN + "app/service/doPlanStudyRecord"  //  服务任务更新状态

    val UPDATE_SCAN_PLAN_RECORD = Host.HOST_PLAN + "app/service/createPlanStudyRecordFormQrCode"  //  扫码创建服务学习记录

    var URL_RESOURCE = Host.HOST_PLAN + "app/course-plan-service/getResourceById"  //  服务资料

    var URL_TRY_SEE = Host.HOST_PLAN + "app/course-plan-service/getOnlineCourseByPackageId"  //  服务试听

    var URL_GET_PLAN_SUB_TASK = Host.HOST_PLAN + "app/course-plan-service/getPlanSubTaskHomeworkById"  //  服务任务

    var URL_GET_PLAN_SUB_TASK_BY_ID = Host.HOST_PLAN + "app/course-plan-service/getPlanSubTaskById"  //  服务任务详情

    var UMENG_IN_MESSAGE_IF_JOIN_PLANSUB = Host.HOST_PLAN + "app/course-plan-service/getUserIfJoinPlanSubTask"  //  通过订单id查询用户是否参加计划服务

    var URL_PLAN_SUB_TASK = Host.HOST_PLAN + "app/course-plan-service/getClassPlanSubTask"  //  通过计划服务id获取任务

    var URL_CLASS_INFO = Host.HOST_PLAN + "app/course-plan-service/getClassInfoId"  //  通过计划服务id获取用户班级信息

    var URL_LIST_WEEK = Host.HOST_PLAN + "/plan-history-weekly/list/weekly"  //  编辑本周记

    // 视频播放获取token 点播
    var URL_VOD_PLAY_TOKEN = Host.HOST_32 + "app/baijiayun/getVideoPlayerToken"

    // 视频播放获取token 点播 yak
    var URL_VOD_PLAY_YAK_TOKEN = Host.HOST_32 + "app/baijiayun/getVideoPlayerTokenByVideoIds"

    // 视频播放获取token 录播
    var URL_LIVE_PLAY_TOKEN = Host.HOST_32 + "app/baijiayun/getPlaybackPlayerToken"

    // 视频播放获取token 录播  ydk
    var URL_LIVE_PLAY_YDK_TOKEN = Host.HOST_32 + "app/baijiayun/getPlaybackPlayerTokenByIOS"

    // 视频播放获取sign 直播获取sign
    var URL_LIVE_PLAY_SIGN = Host.HOST_32 + "app/baijiayun/getBaiJiaYunSign"

    /**
     * Uses HOST_PLAN, while the video-token entries just above are all HOST_32 'app/' paths.
     */
    var URI_AI_COURSE_SAVE_USER =
            Host.HOST_PLAN + "app/aicourse/saveUserInformation"  // 计划课程ai课程 保存用户信息

    var URI_GET_AGREE_URL = Host.HOST_32 + "app/website/getWebsiteAgreementUrl"  //获取下载协议的地址

    var URL_GEP_JIANGYI_LIVE =
            Host.HOST_32 + "app/courseLive/kpointCoursewareById"  // 老师讲义

    /**
     * Absolute upload literal whose path differs from UP_IMAGE_NET and from the 'file/newUpload'
     * literals. None of them depends on Host.
     */
    val UP_FILE_NET = "https://image.learnhub.example/file_v2/file/file"  // 上传文件地址

    /**
     * A HOST_EXAM v2 path. As a val, it is built once when Address initialises and cannot be
     * reassigned.
     */
    val GET_SERVER_TIME = Host.HOST_EXAM + "app/v2/examIndex/getServerTime"


//    ---------------------------试题（新）开始-------------------------------

    val GET_TEST_CATEGORY =
            Host.HOST_EXAM + "app/v2/examinationpoint/getExaminationPointMenu"  // 更新行测知识点目录

    val GET_SL_MENU_TEST_CATEGORY =
            Host.HOST_EXAM + "app/v2/examinationpoint/getExaminationPointMenuBasicImpro"  // 获取申论paper顶部知识点目录

    /**
     * The interview categories and lists use 'app/v2/correctionPapermain/', while the essay
     * entries use 'app/v2/argumentCorrect/'. Both are on HOST_EXAM.
     */
    val GET_INTERVIEW_TEST_CATEGORY =
            Host.HOST_EXAM + "app/v2/correctionPapermain/getExaminationPointsByInterviewQuestion"  // 查询面试题知识点目录

    val GET_INTERVIEW_TEST_LIST =
            Host.HOST_EXAM + "app/v2/correctionPapermain/getExaminationPointsSubjects"  // 查询面试题下列表信息

    val GET_SL_TEST_LIST =
            Host.HOST_EXAM + "app/v2/argumentCorrect/getExaminationPointsSubjectsByArgument"  // 获取申论/材料作文下paper列表信息

    val GET_TEST_PARENT_CATEGORY =
            Host.HOST_EXAM + "app/v2/examinationpoint/getEpRadioReadParentsJson"   // 更新知识点父级

    val GET_REAL_TEST_AREA =
            Host.HOST_EXAM + "app/v2/exam/common/getArea"   // 获取真题省份

    val GET_REAL_PAPER_LIST =
            Host.HOST_EXAM + "app/v2/papermain/getRecord"   // 获取真题列表

    /**
     * Identical value to DUILIAN_SET_QUESTION. The two are independent vals, so a path change must
     * be made in both.
     */
    val GET_CATEGORY_PAPER_DETAIL =
            Host.HOST_EXAM + "app/v2/examinationpoint/getTopicSubject"   // 获取目录试卷

    val GET_PAPER_DETAIL =
            Host.HOST_EXAM + "app/v2/papermain/getPaperMainAndAllQuestion"   // 根据id获取试卷信息及小题信息

    val CHECK_PAPER_DONE_STATUS =
            Host.HOST_EXAM + "app/v2/homeWorkInfo/getUserAnswerRecord"   // 用户是否做过试卷

    val GET_SMART_COMBINE_PAPER_DETAIL =
            Host.HOST_EXAM + "app/v2/intelligentMergePaper"   // 智能组合获取试卷信息

    /**
     * Answers are written through three HOST_EXAM paths: 'addUserAnswerRecord' here,
     * 'addUserAnswerBatch' below, and 'addOrUpdateUserAnswer' in URL_SINGLE_TEST at the end.
     */
    val ADD_PAPER_RECORD =
            Host.HOST_EXAM + "app/v2/useranswer/addUserAnswerRecord"   // 选择题添加试卷记录

    val UPDATE_PAPER_RECORD =
            Host.HOST_EXAM + "app/v2/useranswer/addUserAnswerBatch"   // 申论添加试卷记录

    /**
     * Same URL as URL_AI_HISTORY_RECORD, which is var. This val keeps its initial value even if
     * that var is reassigned.
     */
    val MY_TEST_HISTORY =
            Host.HOST_EXAM + "app/v2/exam/myExercises/getExercisesHistoryRecord"   // 练习记录

    /**
     * Sits inside the exam block but is joined to HOST_32 with an 'app/omoPlan/' path, as is
     * WRONG_NUM. The HOST_EXAM OMO entries below use 'app/v2/OMOPlan/' instead.
     */
    val WRONG_ERROR_RECORD =
        Host.HOST_32 + "app/omoPlan/userApplyErrorQuestionRecord"   // 用户申请纠错题记录

    val WRONG_NUM =
        Host.HOST_32 + "app/omoPlan/applyErrorQuestionNumByUser"   // 用户申请纠错题数量

    val MY_INTERVIEW_TEST_HISTORY =
            Host.HOST_EXAM + "app/v2/correctionPapermain/myPracticeList"   // 面试题练习记录

    /**
     * A HOST_32 'app/interviewCorrect/' path among HOST_EXAM entries.
     */
    val URL_USER_ORDER_RECORD =
            Host.HOST_32 + "app/interviewCorrect/getUserOrderRecord"   // 获取用户订单信息

    /**
     * This entry and QUERY_TEST_RECORD hold identical strings. QUERY_TEST_RECORD_CATEGORY differs
     * only by ending in 'Statistics' instead of 'Simple'.
     */
    val MY_REPORT_DETAIL =
            Host.HOST_EXAM + "app/v2/papermain/getPaperMainAndAllQuestionAndRecordSimple"   // 练习报告详情

    val QUERY_TEST_RECORD =
            Host.HOST_EXAM + "app/v2/papermain/getPaperMainAndAllQuestionAndRecordSimple"   // 练习记录查询

    val QUERY_TEST_RECORD_CATEGORY =
            Host.HOST_EXAM + "app/v2/papermain/getPaperMainAndAllQuestionAndRecordStatistics"   // 练习记录大类

    val QUERY_CATEGORY_RECORD =
            Host.HOST_EXAM + "app/v2/exam/myExercises/getUserCollectionQstDetail"   // 练习记录大类下小类

    val QUERY_SINGLE_QUESTION_PARSE =
            Host.HOST_EXAM + "app/v2/headSearch/getOneSmallQuestionMainDetails"   // 获取题目解析

    /**
     * The collection entries share the 'app/v2/exam/myExercises/' stem on HOST_EXAM. Add, cancel
     * and batch check differ only in their last segment.
     */
    val ADD_QUESTION_COLLECT =
            Host.HOST_EXAM + "app/v2/exam/myExercises/addCollectionQst"   // 添加收藏

    val REMOVE_QUESTION_COLLECT =
            Host.HOST_EXAM + "app/v2/exam/myExercises/cancelCollectionQst"   // 取消收藏

    val CHECK_IS_COLLECT =
            Host.HOST_EXAM + "app/v2/exam/myExercises/getUserIfCollectionBatch"   // 检查是否收藏

    val REPORT_ERROR =
            Host.HOST_EXAM + "app/v2/exam/myExercises/addExamErrorCheck"   // 发布错题报告

    val MY_COLLECT =
            Host.HOST_EXAM + "app/v2/exam/myExercises/getUserCollectionQstRecord"   // 我的收藏

    val MY_ERROR =
            Host.HOST_EXAM + "app/v2/exam/myExercises/getWrongQuestionRecord"   // 我的错题

    val MOCK_TEST_LIST =
            Host.HOST_EXAM + "app/v2/mock/getRecordShell"   // 模考列表

    val MY_MOCK_TEST_LIST =
            Host.HOST_EXAM + "app/v2/mock/getRecordShellByUserId"   // 我参与的模考列表

    val MOCK_POSITION_LIST =
            Host.HOST_EXAM + "app/v2/mock/getStationInfo"   // 岗位列表

    /**
     * Signing up for a mock and updating that sign-up are separate paths, 'addSignInfoRecord' and
     * 'updateSignInfoRecord'.
     */
    val MOCK_SIGN_UP =
            Host.HOST_EXAM + "app/v2/mock/addSignInfoRecord"   // 模考报名

    val MOCK_UPDATE =
            Host.HOST_EXAM + "app/v2/mock/updateSignInfoRecord"   // 更新模考报名

    val GET_MOCK_PAPER =
            Host.HOST_EXAM + "app/v2/mock/getPaperByMockId"   // 获取模考信息

    val GET_MOCK_RANK =
            Host.HOST_EXAM + "app/v2/useranswer/getRankList"   // 获取模考排名信息

    val WRONG_REDO =
            Host.HOST_EXAM + "app/v2/exam/myExercises/wrongRedo"   // 获取错题重做计数加一

    val CLASS_TODO_PRACTICE =
            Host.HOST_EXAM + "app/v2/homeWorkInfo/awaitExercise"   // 面授待完成练习

    val CLASS_DONE_PRACTICE =
            Host.HOST_EXAM + "app/v2/homeWorkInfo/exerciseRecord"   // 面授我的练习

    val CLASS_ABILITY_TREE =
            Host.HOST_EXAM + "app/v2/homeWorkInfo/exerciseAssess"   // 面授知识点测评

    val SPECIAL_ABILITY_TREE =
            Host.HOST_EXAM + "app/v2/OMOPlan/omoPlanGetExerciseAssess"   // 专属知识点测评

    val SPECIAL_CURRENT_STATE =
            Host.HOST_EXAM + "app/v2/OMOPlan/selectOmoPlayInfoByUserId"// 获取当前专属定制状态

    val SPECIAL_CURRENT_PMLIST =
            Host.HOST_EXAM + "app/v2/OMOPlan/selectOmoPlanUserStageByUserId"// 获取当前专属定制状态-paper/模考id

    /**
     * Although it sits among the OMO entries, this one is a HOST_32 'app/omoPlan/' path rather
     * than a HOST_EXAM 'app/v2/OMOPlan/' path.
     */
    val SPECIAL_REQUEST_POST =
            Host.HOST_32 + "app/omoPlan/addOmoPrintApplyRecord"  // 我要申请提交接口

    val SPECIAL_QUERY_UNDO_PAPERS =
            Host.HOST_EXAM + "app/v2/OMOPlan/getNotDonePaperByUserId"  // 查询OMO计划中用户未完成的testpaper

    val CHECK_USER_SPECIAL_STATE =
            Host.HOST_EXAM + "app/v2/OMOPlan/omoPlanGetUserStageInfo"  // 判断当前OMO计划阶段

    val SET_PRACTICE_REMINDER =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/updateUserRemindStateAndTime"  // 设置做题提醒

    val CHECK_DONE_QUESTION_COUNT =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/getUserSurplusNum"  // 查询行测暑判练习题完成情况

    val PRACTICE_PLAN_STATE =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/getUserLeanInformation"  // 提分计划状态查询

    /**
     * The study-plan entries share the 'app/v2/exam/studyPlan/' stem on HOST_EXAM. They are named
     * by stage (first, second, third), and RETURN_STAGE_2 points to 'returnSecondStage'.
     */
    val JOIN_PRACTICE_PLAN =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/addStudyPlanPracticeTask"  // 加入提分计划

    val GET_PRACTICE_PAPER_STAGE_1 =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/firstStageDoExercises"  // 提分计划第阶段试卷

    val GET_PRACTICE_PAPERS_STATE_1 =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/selectFirstStagePaperFromAnserSheetType"  // 第1阶段试卷状态

    val FINISH_PRACTICE_STAGE_1 =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/updateUserStudyStateAndStage"  // 完成第一阶段

    val GET_PRACTICE_PAPER_STAGE_2 =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/appTwoStageIntelligentQuestions"  // 提分计划第2阶段试卷

    val GET_TODAY_RANK_LIST =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/selectTodayList"  // 计划阶段排行榜

    val GET_SCORE_RANK_LIST =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/selectEstimateList"  // 总分排行榜

    /**
     * Differs from GET_SCORE_RANK_LIST only by the 'H5' suffix on the path.
     */
    val GET_SCORE_SHARE_RANK_LIST =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/selectEstimateListH5"  // 提分计划排行榜（分享界面显示用）

    val GET_ESTIMATE_SCORE =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/appTwoStageExerciseAssess"  // 提分计划估分

    val SET_TARGET_SCORE =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/appTwoStageSureTargetScore"  // 设置目标分数

    val GET_TARGET_SCORE =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/appTwoStageTargetScore"  // 获取目标分数

    val FINISH_PRACTICE_STAGE_2 =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/updateUserSecondStudyStateAndAddThirdStage"  // 完成第二阶段

    val GET_PRACTICE_PAPER_STAGE_3 =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/appThreeStageGetpaperMian"  // 提分计划第3阶段试卷

    val RETURN_STAGE_2 =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/returnSecondStage"  // 返回阶段2

    val QUERY_STAGE_3_AVG_SCORE =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/appThreeStageGetAverageScore"  // 查询第3阶段平均分和目标分

    val STAGE_3_RANK_LIST =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/appThreeStageGetDecisiveBattleList"  // 查询第3阶段排行榜

    val CREATE_CLASS_INTERVIEW_TEST_PAPER =
            Host.HOST_EXAM + "app/v2/correctionPapermain/getModuleQst"  // 根据考点动态生成面授面试题答案

    val CREATE_INTERVIEW_TEST_PAPER =
            Host.HOST_EXAM + "app/v2/correctionPapermain/interviewQuestionCreatePapers"  // 面试题生成界面

    val QUERY_INTERVIEW_TEST_RECORD =
            Host.HOST_EXAM + "app/v2/correctionPapermain/getCorrectionPaperMainAndAllQuestion"  // 过去面试题记录

    val CHECK_HAS_COMMENT =
            Host.HOST_EXAM + "app/v2/correctionPapermain/studentIfEvaluate"  // 查询是否评论

    /**
     * Path 'papermain/createPaperPDFById' has no 'app/v2/' segment, unlike the other HOST_EXAM
     * entries.
     */
    val CREATE_PAPER_PDF =
            Host.HOST_EXAM + "papermain/createPaperPDFById"  // 生成PDF试卷

    /**
     * This run, from the reward lists through the payment parameters, is on HOST_32 although it
     * sits in the exam block. The order and pay entries use the 'app/creater/interviewCorrect/'
     * and 'app/interviewCorrect/' stems.
     */
    val PRACTICE_PLAN_REWARD =
            Host.HOST_32 + "app/prize/getPrizelist"  // 奖励列表

    val QUERY_REWARD_HISTORY =
            Host.HOST_32 + "app/prize/getReceivePrizeRecordlist"  // 领取记录

    val SUBMIT_INTERVIEW_TEST_PAPER =
            Host.HOST_32 + "app/interviewQst/addCorrectionRecord"  // 面试题提交

    val SUBMIT_INTERVIEW_CORRECT =
            Host.HOST_32 + "app/interviewQst/batchAddTeacherCorrectionRecord"  // 提交面试题批改

    val UPDATE_INTERVIEW_CORRECT =
            Host.HOST_32 + "app/interviewQst/updateStudentSubmitRecordById"  // 更新面试题作答信息

    val QUERY_CLASS_INTERVIEW_CORRECT_LIST =
            Host.HOST_32 + "app/interviewQst/getTeacherCorrectionList"  // 获取面试题批改列表

    val SEND_CORRECT_DATA =
            Host.HOST_32 + "app/interviewQst/sendTeacherCorrectionRecord"  // 发送批改信息

    val ADD_CORRECT_COMMENT =
            Host.HOST_32 + "app/interviewQst/addStudentEvaluateCorrection"  // 学生端评论

    val CHECK_CORRECT_NUM =
            Host.HOST_32 + "app/interviewQst/getUserCorrectionNum"  // 查询用户批改次数

    val CREATE_INTERVIEW_CORRECT_ORDER =
            Host.HOST_32 + "app/creater/interviewCorrect/orderRecord"  // 创建订单

    val GET_ALI_PAY_PARAMS =
            Host.HOST_32 + "app/interviewCorrect/gotoAlipayAppPay"  // 阿里App支付参数

    val GET_WE_CHAT_PAY_PARAMS =
            Host.HOST_32 + "app/interviewCorrect/gotoWeiXinAppPay"  // 微信App支付参数

    val GET_USER_OK_POINTS =
            Host.HOST_EXAM + "app/v2/exam/studyPlan/getStudyPlanUserData"  // 获取用户冬眠的考点

    val GET_OK_POINTS_NAME =
            Host.HOST_EXAM + "app/v2/examinationpoint/getExaminationPointJson"  // 查询考点名称

    val GET_BRUSH_QUESTION =
            Host.HOST_EXAM + "app/v2/useranswer/selectStatisticsByUserId"  // 查询刷题数和科目正确率数据

    val SEARCH_PAPERS =
            Host.HOST_EXAM + "app/v2/headSearch/searchAllPaperMainList"  // 搜索paper

    val SEARCH_QUESTIONS =
            Host.HOST_EXAM + "app/v2/headSearch/searchAllSmallQuestionMainList"  // 搜索题目

    val GET_SL_TEST_CATEGORY =
            Host.HOST_EXAM + "app/v2/argumentCorrect/getExaminationPointsByArgument"  // 查询申论/材料作文下的知识点目录列表

    val GET_SL_TEST_CATEGORY_PAPER =
            Host.HOST_EXAM + "app/v2/argumentCorrect/argumentQuestionCreatePapersV2"  // 申论或者材料作文专属paper接口

    /**
     * Absolute plain-http literal. GET_TEXT_PIC differs only by the 'NoPos' suffix, and neither
     * depends on Host.
     */
    val GET_TEXT_RECOGNITION =
            "http://correction.learnhub.example/api/getResultByFileUseXFun/singlePic"  //图片识别成文字

    val GET_TEXT_PIC =
            "http://correction.learnhub.example/api/getResultByFileUseXFun/singlePicNoPos"  //图片识别成文字

    /**
     * Absolute https literal on the same host as the two recognition literals above, but with a
     * different scheme and path.
     */
    val AI_CORRECT = "https://correction.learnhub.example/api/compositionbysentence_nosetscore"  //ai直接批改

    val GET_SL_AND_ZY_CATEGORY_TEST_REPORT =
        Host.HOST_EXAM + "app/v2/argumentCorrect/getPracticeReportByArgument"  //申论获取报告

    /**
     * The two essay collection lists differ only by the 'ByExplainCorrect' suffix. Both are
     * HOST_EXAM 'app/v2/argumentCorrect/' paths.
     */
    val GET_SL_AND_ZY_COLLECTION_DATA =
        Host.HOST_EXAM + "app/v2/argumentCorrect/myCollectionList"  //申论收藏列表

    val GET_SL_COLLECTION =
        Host.HOST_EXAM + "app/v2/argumentCorrect/myCollectionListByExplainCorrect"  //申论收藏列表

    val QUERY_INTERVIEW_TEST_DONE_STATUS =
        Host.HOST_EXAM + "app/v2/correctionPapermain/getUserIfDoneQst"  // 查询用户面试题作答状态

    val QUERY_COURSE_HOMEWORK_LIST =
        Host.HOST_32 + "app/course/getHomeWorkByCourseId"  // 查询课程作业列表

    /**
     * The homework correction entries are HOST_EXAM 'app/v2/subjectivev2correction/' paths. The
     * homework list above and the student notice below are HOST_32 'app/course/' paths.
     */
    val QUERY_COURSE_HOMEWORK_CORRECTION_LIST =
        Host.HOST_EXAM + "app/v2/subjectivev2correction/getSubjectiveQuestionCorrectionV2Record"  // 获取申论等批改记录

    val CREATE_HOMEWORK_CORRECT_RECORD =
        Host.HOST_EXAM + "app/v2/subjectivev2correction/insertOrUpdateSubjectiveQuestionCorrectionRecordV2"  // 创建批改记录

    val QUERY_COURSE_HOMEWORK_CORRECTION_DETAIL =
        Host.HOST_EXAM + "app/v2/subjectivev2correction/getPaperSubjectiveQuetsionCorrectionInformationV2"  // 查询课程作业批改详情

    val ADD_OR_UPDATE_HOMEWORK_CORRECTION_DETAIL =
        Host.HOST_EXAM + "app/v2/subjectivev2correction/insertOrUpdateSubjectiveQuestionCorrectionV2"  // 添加或更新课程作业批改

    val SEND_HOMEWORK_CORRECT_DATA =
        Host.HOST_32 + "app/course/courseHomeWorkInformStudent"  // 通知学生作业批改

    /**
     * A HOST_EXAM 'compos_intell_correct' path, separate from the absolute AI_CORRECT literal
     * above.
     */
    val AI_CORRECTION =
        Host.HOST_EXAM + "app/v2/compos_intell_correct/execute_correction"  // AI批改

    /**
     * The closing entries are var again. This record entry is on HOST_EXAM, while the count and
     * product entries below are on HOST_32.
     */
    var URL_SL_ARGU_EXE_RECORD =
            Host.HOST_EXAM + "app/v2/exam/myExercises/getArgumentExercisesRecord"        // 行测申论记录

    var URL_SL_COR_NUM =
            Host.HOST_32 + "app/interviewCorrect/getUserInterviewCorrectNum"        // 流量券数量+特权课次数

    var URL_SL_PRODUCT_LIST =
            Host.HOST_32 + "app/interviewCorrect/getProductList"        // 申论获取商品

    /**
     * There are two submission paths: a single answer via
     * 'app/v2/useranswer/addOrUpdateUserAnswer', and the whole paper via
     * 'app/v2/papermain/submitPaperRecord'.
     */
    var URL_SINGLE_TEST =
            Host.HOST_EXAM + "app/v2/useranswer/addOrUpdateUserAnswer"        // 提交试卷单个

    var URL_SUBMIT_SINGLE_TEST =
            Host.HOST_EXAM + "app/v2/papermain/submitPaperRecord"        // 提交试卷
//    ---------------------------试题（新）结束-------------------------------
}
