/*
 * Screen with one switch that turns the user plan, meaning the enableBugly setting, on or off.
 * Each onResume reads the stored "enableBugly" preference into isAgreeUserPlan and the switch.
 * Turning the switch off applies at once. Turning it on applies at once when the product has no
 * privacy policy URL. Otherwise it opens PrivacyPolicyActivity for a result, and onActivityResult
 * applies the user's answer. ButterKnife binds the views in onCreate, before changeToolbar uses
 * them.
 */
package com.dallatia.camviewplus.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.SwitchCompat;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.BuglyUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

/**
 * 用户计划
 */
public class UserPlanActivity extends BaseActivity{

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @NonNull
    @BindView(R.id.switch_user_plan)
    SwitchCompat userPlanSwitch;

    /**
     * Mirrors the switch state; reloaded from preferences on every resume.
     */
    private boolean isAgreeUserPlan = false;


    View.OnClickListener onClickListener=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.switch_user_plan:
                    // Already on: the tap turns it off at once, and the return skips the policy
                    // path.
                    if(isAgreeUserPlan){
                        isAgreeUserPlan=false;
                        BuglyUtils.enableBugly(UserPlanActivity.this, false);
                        return;
                    }

                    // privacy_policy_url值为空时，不跳转隐私政策页面--直接开启用户计划;
                    // privacy_policy_url值不为空时，跳转隐私政策页面--结果在onActivityResult中处理
                    if (!TextUtils.isEmpty(ProductFactory.product.getPrivacyPolicyUrl())){
                        Intent intent=new Intent(UserPlanActivity.this,PrivacyPolicyActivity.class);
                        intent.putExtra("isShowAgreeLayout", true);
                        intent.putExtra("isFromUserPlanActivity", true);
                        // Request code 0; onActivityResult does not check it, so any result
                        // returned here is applied.
                        startActivityForResult(intent,0);
                    }else {
                        isAgreeUserPlan=true;
                        BuglyUtils.enableBugly(UserPlanActivity.this, true);
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_plan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The default only matters for readability; every path that reaches enableBugly assigns
        // it.
        boolean isEnableBugly=false;

        // RESULT_OK enables and RESULT_CANCELED disables; Android returns RESULT_CANCELED when the
        // user backs out. Any other code leaves everything unchanged.
        switch (resultCode){
            case RESULT_OK:  //同意
                isEnableBugly = true;
                break;
            case RESULT_CANCELED:  //不同意
                isEnableBugly = false;
                break;
            default:  //其他结果不处理
                return;
        }

        BuglyUtils.enableBugly(UserPlanActivity.this, isEnableBugly);
        // The switch is set from the result; isAgreeUserPlan is not set here, since onResume runs
        // after onActivityResult and reloads it from the stored preference.
        userPlanSwitch.setChecked(isEnableBugly);
    }

    @OnClick({R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu://返回
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // 状态栏改变
        StatusBarUtils.setDrawable(UserPlanActivity.this, getResources().getDrawable(R.drawable.shape_toolbar_bg));
        // ic_back is a positive id, so the left icon is shown.
        changeToolbar(getString(R.string.ABOUT_USER_PLAN),R.drawable.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUserPlanSwitch();
    }

    /**
     * 更新标题栏
     */
    private void changeToolbar(String title,int menuDrawable){
        titleBarTv.setText(title);//标题栏修改

        //左侧图标修改
        if(menuDrawable>0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuDrawable));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else{
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化用户计划开关
     */
    private void initUserPlanSwitch() {
        isAgreeUserPlan=PreferenceUtils.getBoolean(this, "enableBugly", false);
        userPlanSwitch.setChecked(isAgreeUserPlan);
        // Re-attached on every resume; each call replaces the previous listener.
        userPlanSwitch.setOnClickListener(onClickListener);
    }
}
