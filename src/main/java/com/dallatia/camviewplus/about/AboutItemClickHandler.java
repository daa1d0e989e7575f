/*
 * Routes taps on About-screen rows to where they lead. onAboutItemClick switches on the string
 * resource id a row carries and does one of three things: starts an activity, opens a store web
 * page, or builds a feedback email. The constructor fills versionText with the app name plus a
 * fixed version suffix for the bound view to show. Every start, except the user-plan one, goes
 * through the Context given at construction. sendEmail takes its recipient list from
 * ProductFactory.product each time. launchAppDetail opens a market: URI, which can be limited to
 * one store package.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.DeviceInfo;

import java.util.List;

/**
 * 关于界面点击事件处理
 */

public class AboutItemClickHandler implements AboutItemInterface{

    private Context context;

    /**
     * Default recipients only; sendEmail overwrites this array before each send.
     */
    private String[] feedbackEmails = {
            "feedback@support.example",
    };
    private String title;
    private List<String> helpList;
    private AboutItemViewModel helpItems;


    // 版本信息
    public final ObservableField<String> versionText = new ObservableField<>("CamView Plus 1.0.0");

    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;

    public AboutItemClickHandler(Context context) {
        this.context = context;

        // Example: an app name of "CamView" gives "CamView 2.1.3(build002)", which replaces the
        // initializer value at once.
        String versionName = context.getResources().getString(R.string.app_name) + " 2.1.3" + "(build"+"002"+")";
        versionText.set(versionName);
    }



    /**
     *
     * @param appMarketPkg 要launch的应用市场的包名
     */
    private void launchAppDetail(String appPkg, String appMarketPkg) {
        // Any failure, such as no app handling the market: scheme, is caught and printed, so a
        // failed launch does nothing visible.
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With an empty store package the system may resolve the URI to any app that handles
            // it.
            if (!TextUtils.isEmpty(appMarketPkg))
                intent.setPackage(appMarketPkg);
            // Needed because the Context may not be an Activity, and starting from a non-Activity
            // context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //发送邮件反馈
    private void sendEmail(){
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("plain/text");

        // Recipients come from the active product on every call.
        feedbackEmails = ProductFactory.product.getFeedbackEmail();
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, feedbackEmails);

        //系统品牌+系统版本
        String subjects = "Android" +"-"+ DeviceInfo.getSystemModel() +"-"+ DeviceInfo.getSystemVersion();
        // Example subject: "Android-<model>-<version>", joined with hyphens.
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subjects);

        String content = "";
        intent.putExtra(android.content.Intent.EXTRA_TEXT, content);

        // The chooser lets the user pick the mail app under a localized title.
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.ABOUT_QR_PLEASE_SELECT)));
    }

    @Override
    public void onAboutItemClick(int type) {
        // Case labels are string resource ids, matched against the PageBean page value passed by
        // AboutItemViewModel.
        switch (type) {
            case R.string.ids_warranty: //保修页面
                context.startActivity(new Intent(context,LoginOrRepairActivity.class));
                break;
            case R.string.ABOUT_SHARP_APP://分享
                context.startActivity(new Intent(context, ShowQRActivity.class));
                break;
            case R.string.ABOUT_RATE_APP: //谷歌商店
                    Intent googleIntent =new Intent(Intent.ACTION_VIEW);
                    // Opened as an https page, so any browser or store app can handle it.
                    googleIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.client.rxcamview"));
                    context.startActivity(googleIntent);
                break;
            case R.string.ABOUT_FEEDBACK: //反馈
                sendEmail();
                break;
            case R.string.ABOUT_LOG: //日志
                context.startActivity(new Intent(context,LogManagerActivity.class));
                break;
            case R.string.ABOUT_USER_PLAN: //用户计划
                // Started through ActivityUtils rather than the held context.
                com.blankj.utilcode.util.ActivityUtils.startActivity(UserPlanActivity.class);
                break;
            case R.string.ABOUT_PRIVACY_TITLE: //隐私政策
                Intent privacyPolicyIntent=new Intent(context,PrivacyPolicyActivity.class);
                // The extra is added only when the running package name equals this literal;
                // otherwise the policy screen opens without it.
                if("com.client.rxcamview".equals(com.blankj.utilcode.util.AppUtils.getAppPackageName())){
                    privacyPolicyIntent.putExtra("isShowAgreeLayout", true);   // 标记是否显示用户协议按钮
                }
                context.startActivity(privacyPolicyIntent);
                break;
            // Unknown ids are ignored.
            default:
                break;
        }
    }

}
