/*
 * Launches a payment for an order, picking one of four routes from the intent: an Alipay QR link
 * or the Alipay SDK when the pay type is 0, and a WeChat mini-program or the WeChat SDK otherwise.
 * The link-based route is taken whenever a ThirdPartyPayBean is present. Callers start it through
 * startAction, which packs every value into intent extras that onCreate reads back. The
 * mIsFirstLoad flag is shared by onCreate, the payment workers, onResume and the questionnaire
 * dialog, and it decides whether a resume shows the pay-result dialog, whose buttons finish the
 * activity. The activity registers itself in ActivityStack on create and removes itself on
 * destroy, so the post-payment tip dialogs can close every stacked screen except HomeActivity.
 */
package com.calbenix.interview;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.calbenix.base.ActivityStack;
import com.calbenix.base.BaseActivity;
import com.calbenix.baseweb.BaseWebActivity;
import com.calbenix.interview.course.CourseDetailsActivity;
import com.calbenix.interview.course.CoursePackageDetailsActivity;
import com.calbenix.model.AliPayBean;
import com.calbenix.model.CourseListBean;
import com.calbenix.model.ThirdPartyPayBean;
import com.calbenix.model.WeChatPayBean;
import com.calbenix.store.SpType;
import com.calbenix.store.SpUtils;
import com.calbenix.utils.CommonUtils;
import com.calbenix.utils.ThreadUtils;
import com.calbenix.view.dialog.CustomClassConfigCourseDialog;
import com.calbenix.view.dialog.CustomClassQuestionnaireDialog;
import com.calbenix.view.dialog.CustomPayTipDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description:唤起支付的界面
 * @className: com.calbenix.interview.CallPayActivity
 */
public class CallPayActivity extends BaseActivity {

    //跳转类型,0·支付宝;1·微信
    public static final int PAY_TYPE_ALI = 0;
    /**
     * Any pay type other than 0 is routed to WeChat in onCreate, not only 1.
     */
    public static final int PAY_TYPE_WE_CHAT = 1;

    /**
     * Order-list tab indexes: jumpToCourseOrderList sends 0 and jumpToOfflineClassOrderList sends
     * 1 as the checkPosition extra of MyOrderActivity.
     */
    public static final int TYPE_COURSE_ONLINE = 0;//线上课
    public static final int TYPE_COURSE_WRITE = 1;//笔试课
    public static final int TYPE_COURSE_INTERVIEW = 2;//面试课

    private int mPayType = PAY_TYPE_ALI;//跳转类型,0·支付宝;1·微信

    private IWXAPI mWeChatMsgApi = null;
    private PayReq mWeChatReq = null;
    /**
     * These keys are private to this class; startAction writes each of them, and onCreate or the
     * tip dialogs read them back.
     */
    private static final String KEY_PAY_URL = "KEY_PAY_URL";//正常渠道的跳转地址
    private static final String KEY_ALIPAY_MODEL = "KEY_ALIPAY_MODEL";//支付宝SDK支付参数
    private static final String KEY_WEIXINPAY_MODEL = "KEY_WEIXINPAY_MODEL";//微信SDK支付参数
    private static final String KEY_PAY_TYPE = "KEY_PAY_TYPE";//支付类型
    private static final String KEY_ORDER_TYPE = "KEY_ORDER_TYPE";//订单类型
    private static final String KEY_CLASS_COURSE = "KEY_CLASS_COURSE";//线下课绑定课程提醒
    private static final String KEY_IS_QUESTIONNAIRE = "KEY_IS_QUESTIONNAIRE";//是否有问卷提醒
    private static final String KEY_CLASS_ID = "KEY_CLASS_ID";//班级id

    /**
     * Pay-result dialog rebuilt on each resume after the first; onPause dismisses it if it is
     * showing.
     */
    private Dialog logoutDialog;
    /**
     * Order type from the intent, defaulting to 0; it is saved to SP before a mini-program payment
     * and placed in the questionnaire URL.
     */
    private int mOrderType;
    private AliPayBean mAliPayBean;
    private WeChatPayBean mWeChatPayBean;

    /**
     * Class id from the intent; it is saved to SP before a mini-program payment and ends the
     * questionnaire URL.
     */
    private int mClassId;
    /**
     * Questionnaire flag; only the value 2 makes the offline tip flow open the questionnaire
     * prompt, and it is stored through SpUtils.saveQun before a mini-program payment.
     */
    private int misQuestionnaire;

    //组合课程信息
    private ArrayList<CourseListBean.CourseMergeListBean> mClassCourseList = new ArrayList<>();

    /**
     * Packs every argument into extras and starts the screen. A non-null payBean selects the
     * link-based route, and aliPayBean or weChatPayBean are used only when payBean is null;
     * payType 0 chooses Alipay, and any other value chooses WeChat.
     */
    public static void startAction(Context context, ThirdPartyPayBean payBean, int payType, int orderType
            , ArrayList<CourseListBean.CourseMergeListBean> courseList, int classId, int isQuestionnaire
            , AliPayBean aliPayBean, WeChatPayBean weChatPayBean) {
        Intent intent = new Intent(context, CallPayActivity.class);
        intent.putExtra(KEY_PAY_URL, payBean);
        intent.putExtra(KEY_PAY_TYPE, payType);
        intent.putExtra(KEY_ORDER_TYPE, orderType);
        intent.putExtra(KEY_CLASS_COURSE, courseList);
        intent.putExtra(KEY_CLASS_ID, classId);
        intent.putExtra(KEY_IS_QUESTIONNAIRE, isQuestionnaire);
        intent.putExtra(KEY_ALIPAY_MODEL, aliPayBean);
        intent.putExtra(KEY_WEIXINPAY_MODEL, weChatPayBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so the tip dialogs' dismiss listeners can finish it along with other stacked
        // screens; it is removed again in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        setStatusBarColor();
        setContentView(R.layout.activity_call_pay);
        mAliPayBean = (AliPayBean) getIntent().getSerializableExtra(KEY_ALIPAY_MODEL);
        mWeChatPayBean = (WeChatPayBean) getIntent().getSerializableExtra(KEY_WEIXINPAY_MODEL);
        mOrderType = getIntent().getIntExtra(KEY_ORDER_TYPE, 0);
        mPayType = getIntent().getIntExtra(KEY_PAY_TYPE, 0);
        mClassId = getIntent().getIntExtra(KEY_CLASS_ID, 0);
        misQuestionnaire = getIntent().getIntExtra(KEY_IS_QUESTIONNAIRE, 0);
        ThirdPartyPayBean payBean = (ThirdPartyPayBean) getIntent().getSerializableExtra(KEY_PAY_URL);
        // Example: pay type 0 with a payBean whose payUrl is X opens the Alipay scheme URI ending
        // in qrcode=X. Pay type 0 with no payBean but an AliPayBean runs the SDK. With neither, no
        // payment starts and the screen only shows its layout.
        if (mPayType == PAY_TYPE_ALI) {
            if (payBean != null) {
                //正常渠道支付
                try {
                    // payUrl is appended as it stands, without URL encoding.
                    String url = "alipayqr://platformapi/startapp?saId=10000007&qrcode=" + payBean.payUrl;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    // Cleared only when an app accepted the URI; if none does, the toast appears
                    // and the flag stays true.
                    mIsFirstLoad = false;
                } catch (ActivityNotFoundException e) {
                    CommonUtils.INSTANCE.showToast("未检测到支付宝客户端，请安装后重试。");
                }
            } else {
                if (mAliPayBean != null) {
                    //支付宝SDK支付
                    ThreadUtils.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.pay blocks until the Alipay flow ends, which is why it runs
                            // on a worker thread; the flag is cleared only after it returns.
                            PayTask alipay = new PayTask(CallPayActivity.this);
                            alipay.pay(mAliPayBean.getParameter(), true);
                            mIsFirstLoad = false;
                        }
                    });
                }
            }
        } else {
            if (payBean != null) {
                //正常渠道微信小程序支付
                goToWeChatMiniProgramPay("pages/payIndex/payIndex?rc_result=" + payBean.payUrl, payBean.infos.getOriginal_id());
                mIsFirstLoad = false;
            } else {
                if (mWeChatPayBean != null) {
                    //微信SDK支付
                    initWeChatPay();
                    ThreadUtils.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            mWeChatReq.appId = mWeChatPayBean.appid;
                            mWeChatReq.partnerId = mWeChatPayBean.partnerid;
                            mWeChatReq.prepayId = mWeChatPayBean.prepayid;//微信返回的支付交易会话ID
                            // Fixed package value for WeChat app payment; every other field is
                            // copied unchanged from the pay bean.
                            mWeChatReq.packageValue = "Sign=WXPay";
                            mWeChatReq.nonceStr = mWeChatPayBean.noncestr;
                            mWeChatReq.timeStamp = mWeChatPayBean.timestamp;
                            mWeChatReq.sign = mWeChatPayBean.sign;
                            // The api was created with a null app id, so it is registered here
                            // with the order's own appid just before sending.
                            mWeChatMsgApi.registerApp(mWeChatPayBean.appid);
                            mWeChatMsgApi.sendReq(mWeChatReq);
                            mIsFirstLoad = false;
                        }
                    });
                }
            }
        }
    }

    //是否第一次加载页面
    private boolean mIsFirstLoad = true;

    /**
     * 初始化微信支付
     */
    private void initWeChatPay() {
        // No app id is given here; the worker registers the pay bean's appid before sending.
        mWeChatMsgApi = WXAPIFactory.createWXAPI(CallPayActivity.this, null);
        mWeChatReq = new PayReq();
    }

    /**
     * 给状态栏设置颜色
     */
    public void setStatusBarColor() {
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.White));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LIGHT_STATUS_BAR gives dark icons on the white bar and needs API 23, hence the
            // version check; LAYOUT_FULLSCREEN lets the content draw under the status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Runs on every pause; any exception from dismissing is printed and ignored.
            if (logoutDialog != null && logoutDialog.isShowing()) {
                logoutDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume with the flag set only clears it, and every later resume builds a new
        // pay-result dialog. The payment branches can clear the flag in onCreate or on a worker
        // thread before this runs, in which case the dialog can already appear on the first
        // resume. showWenJuan sets the flag back to true so that one return skips the dialog.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
        } else {
            try {
                View logout = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
                logoutDialog = new Dialog(this, R.style.CustomDialog);
                logoutDialog.setContentView(logout);
                // Not cancelable, so back presses and outside touches do nothing and the user must
                // pick one of the two buttons.
                logoutDialog.setCancelable(false);
                logoutDialog.show();

                // Cancel dismisses and finishes, while the confirm button below only finishes, so
                // both buttons end the activity.
                logout.findViewById(R.id.tv_btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            logoutDialog.dismiss();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                logout.findViewById(R.id.tv_btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 面试课,线下班 - 完成支付
     */
    private void jumpToOfflineClassOrderList() {
        // One-element array so the button callbacks can change a value the dismiss listener reads.
        // It starts true, so any dismissal other than through cancel still opens the order list.
        boolean[] needJump = {true};
        CustomPayTipDialog payTipDialog = new CustomPayTipDialog(this, 2);
        payTipDialog.setOnBtnClickListener(new CustomPayTipDialog.OnBtnClickListener() {
            @Override
            public void onSubmitClick() {
                needJump[0] = true;
                payTipDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                needJump[0] = false;
                payTipDialog.dismiss();
            }
        });
        // Runs after either button. Every screen in ActivityStack other than HomeActivity is
        // finished, this one included, and MyOrderActivity then opens on tab 1 unless cancel was
        // pressed.
        payTipDialog.setOnDismissListener(dialogInterface -> {
            //跳转页面dialog消失
            for (int i = 0; i < ActivityStack.getInstance().getStack().size(); i++) {
                Activity activity = (Activity) ActivityStack.getInstance().getStack().get(i);
                if (!(activity instanceof HomeActivity)) {
                    activity.finish();
                }
            }
            if (needJump[0]) {
                //跳转哪个界面
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("checkPosition", TYPE_COURSE_WRITE);
                startActivity(intent);
            }
        });
        payTipDialog.show();

        /**
         * 线下课并且需要绑定课程-(1)组合课(2)单独购课
         */
        Serializable serializableExtra = getIntent().getSerializableExtra(KEY_CLASS_COURSE);
        // Example: a non-empty course list shows the bind-course dialog, and the questionnaire
        // prompt follows only from its cancel button when misQuestionnaire is 2. With no list
        // extra, the prompt shows at once when the flag is 2. An empty list shows neither.
        if (serializableExtra != null) {
            ArrayList<CourseListBean.CourseMergeListBean> list = (ArrayList<CourseListBean.CourseMergeListBean>) serializableExtra;
            if (!list.isEmpty()) {
                mClassCourseList = list;
                CustomClassConfigCourseDialog dialog = new CustomClassConfigCourseDialog(this, mClassCourseList);
                dialog.setOnButtonClickListener(new CustomClassConfigCourseDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                        if (misQuestionnaire == 2) {
                            showWenJuan();
                        }
                    }

                    @Override
                    public void onCourseItemClick(CourseListBean.CourseMergeListBean courseListBean) {
                        // A sellType of PACKAGE opens the package details screen; any other value,
                        // null included, opens the single-course screen.
                        if (TextUtils.equals("PACKAGE", courseListBean.sellType)) {
                            CoursePackageDetailsActivity.Companion.startAction(CallPayActivity.this, courseListBean.id);
                        } else {
                            CourseDetailsActivity.Companion.startAction(CallPayActivity.this, courseListBean.id, "");
                        }
                    }
                });
                dialog.show();
            }
        } else if (misQuestionnaire == 2) {
            showWenJuan();
        }
    }

    /**
     * 调查问卷提醒
     */
    private void showWenJuan() {
        CustomClassQuestionnaireDialog dialog = new CustomClassQuestionnaireDialog(this);
        dialog.setOnButtonClickListener(new CustomClassQuestionnaireDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onCourseItemClick() {
                // Set back to true so the resume that follows the return from the questionnaire
                // page only clears the flag and skips the pay-result dialog. The URL path carries
                // the user id, order type and class id in that order.
                mIsFirstLoad = true;
                //绘制绑定用来调查问卷的原始链接+参数
                String questionnaireUrl = "https://www.edu-portal.example/H10/index.html#/classQuestionnaire/"
                        + SpUtils.readUserId()
                        + "/" + mOrderType
                        + "/" + mClassId;
                //跳转webView绑定课程
                BaseWebActivity.Companion.startAction(CallPayActivity.this, questionnaireUrl, "调查问卷", 0, true);
                // The dialog is dismissed after the web screen is started, so it is gone when the
                // user comes back.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 刷题/在线课/笔试课-完成支付
     */
    private void jumpToCourseOrderList() {
        boolean[] needJump = {true};
        // Same flow as the offline-class version, except that the tip dialog is built with type 1,
        // MyOrderActivity opens on tab 0, and no bind-course or questionnaire dialog follows.
        CustomPayTipDialog payTipDialog = new CustomPayTipDialog(this, 1);
        payTipDialog.setOnBtnClickListener(new CustomPayTipDialog.OnBtnClickListener() {
            @Override
            public void onSubmitClick() {
                needJump[0] = true;
                payTipDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                needJump[0] = false;
                payTipDialog.dismiss();
            }
        });
        payTipDialog.setOnDismissListener(dialogInterface -> {
            //跳转页面dialog消失
            for (int i = 0; i < ActivityStack.getInstance().getStack().size(); i++) {
                Activity activity = (Activity) ActivityStack.getInstance().getStack().get(i);
                if (!(activity instanceof HomeActivity)) {
                    activity.finish();
                }
            }
            if (needJump[0]) {
                //跳转哪个界面
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("checkPosition", TYPE_COURSE_ONLINE);
                startActivity(intent);
            }
        });
        payTipDialog.show();
    }

    /**
     * 去微信支付
     *
     * @param rcResult   小程序支付页面路径
     * @param originalId 小程序原始id
     */
    private void goToWeChatMiniProgramPay(String rcResult, String originalId) {
        try {
            /**
             * 保存组合课等支付信息到SP中
             */
            Serializable serializableExtra = getIntent().getSerializableExtra(KEY_CLASS_COURSE);
            // Only a non-empty list replaces the field; otherwise the initial empty list is saved,
            // which Gson writes as [].
            if (serializableExtra != null) {
                ArrayList<CourseListBean.CourseMergeListBean> list = (ArrayList<CourseListBean.CourseMergeListBean>) serializableExtra;
                if (!list.isEmpty()) {
                    mClassCourseList = list;
                }
            }
            // Saved before leaving because finish() below ends this activity, and its intent
            // extras go with it.
            SpUtils.save(SpType.PAY_COURSE_TYPE, mOrderType);
            SpUtils.save(SpType.PAY_CLASS_COURSE, new Gson().toJson(mClassCourseList));
            SpUtils.saveQun(misQuestionnaire);//绑定调查问卷
            SpUtils.save(SpType.PAY_CLASS_ID, mClassId);//线下课模块id
            // This api uses a fixed app id string, not the order's appid that the SDK path
            // registers.
            IWXAPI api = WXAPIFactory.createWXAPI(CallPayActivity.this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = originalId; // 填小程序原始id
            req.path = rcResult;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // Always opens the release build of the mini-program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
            // Finishing inside onCreate means onResume never runs for this route, so no pay-result
            // dialog appears. If an exception occurs, the toast shows and the screen stays open.
            finish();
        } catch (Exception e) {
            CommonUtils.INSTANCE.showToast("支付异常，请联系客服");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        ActivityStack.getInstance().removeActivity(this);
    }
}
