/*
 * Links one device to Google or Amazon smart home, using the "smartHomeType" extra to pick the
 * provider and the "DevicePrimaryKey" extra to load the device into a SmartHomeViewModel bound to
 * the layout. EventBus events drive the screen: GetSmartHomeAccount starts sign-in,
 * SetSmartHomeMainStream opens the stream dialog, and the two progress events show or hide the
 * progress dialog. Google sign-in comes back through onActivityResult, which hands the account
 * email to the view model and calls setSmartInfo(0). Amazon authorization comes back through the
 * listener on a RequestContext created in onCreate, which onResume must forward to, while onStart
 * fetches the Amazon profile email whenever a token already exists.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeContentBinding;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartHomeContentActivity extends DialogBaseActivity {
    private static final String TAG = SmartHomeContentActivity.class.getSimpleName();
    /**
     * Values of the "smartHomeType" extra; SmartHomeOptionActivity sends the literal 0 or 1, so
     * those must stay in step with these constants.
     */
    private static final int SMART_GOOGLE = 0;
    private static final int SMART_AMAZON = 1;
    /**
     * Request code sent with the Google sign-in intent and matched in onActivityResult to
     * recognise its result.
     */
    private static final int RC_SIGN_GOOGLE_IN = 16;
    private static final int RC_SIGN_AMAZON_IN = 17;
    /**
     * Not bound by ButterKnife; setUpToolBar looks it up and installs it as the support action
     * bar.
     */
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    private ActivitySmarthomeContentBinding mBindingView;

    /**
     * Created only when the type is SMART_GOOGLE, so every use (getSignGoogle through
     * startSignAccount, and onStop) sits behind the same type check.
     */
    private  GoogleSignInClient mGoogleSignInClient;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    /**
     * Read from the intent in onCreate; a value other than 0 or 1 creates neither sign-in client
     * and falls to the Amazon text in initView.
     */
    private int mSmartHomeType = 0; //0:google  ,  1:amazon
    private SmartHomeViewModel smartHomeContentViewModel;
    /**
     * Created only for SMART_AMAZON in requestAmazonContext; it carries the listener that receives
     * authAmazon's result, and it is null for Google.
     */
    private RequestContext requestContext;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_smarthome_content;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingView = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // -1 is the default when the extra is missing, and the repository lookup runs with it
        // regardless.
        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey",-1l);
        mSmartHomeType = getIntent().getIntExtra("smartHomeType",SMART_GOOGLE);

        smartHomeContentViewModel = new SmartHomeViewModel(this.getBaseContext());
        mBindingView.setViewModel(smartHomeContentViewModel);

        smartHomeContentViewModel.setDevice(deviceRepostiory.getDeviceByPrimaryKey(devicePrimaryKey));
        setUpToolBar();
        // Sign-in setup comes after the view model is created, because both the Google result and
        // the Amazon listener write into smartHomeContentViewModel.
        if(mSmartHomeType == SMART_GOOGLE){
            createGoogleSignInClient();
        }else if(mSmartHomeType == SMART_AMAZON){
            requestAmazonContext();
        }
        initView();
    }


    /**
     * Replaces the default action bar title and up button with the layout's own title text and
     * back icon; changeToolbar uses the ButterKnife-bound views, so ButterKnife.bind must run
     * before this.
     */
    private void setUpToolBar(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);    // 禁用掉默认的标题栏
        actionBar.setDisplayHomeAsUpEnabled(false);   // 禁用掉默认的返回桉钮
        actionBar.setHomeButtonEnabled(false);
        if(mSmartHomeType == SMART_GOOGLE){
            changeToolbar(getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME), R.drawable.ic_back);
        }else if(mSmartHomeType == SMART_AMAZON){
            changeToolbar(getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME), R.drawable.ic_back);
        }
    }

    /**
     * A positive drawable id is shown on the menu icon, and zero or less hides the icon; both
     * callers pass ic_back, so the icon that finishes the activity in onClick is always visible.
     */
    private void changeToolbar(String title, int menuImg){
        titleBarTv.setText(title);
        if(menuImg > 0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuImg));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else{
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    /**
     * Only SMART_GOOGLE gets the Google text; every other value, not just SMART_AMAZON, gets the
     * Amazon text.
     */
    private void initView(){
         if(mSmartHomeType == SMART_GOOGLE){
            mBindingView.tvSmarthomeContent.setText(R.string.SMARTHOME_GOOGLE_INTRODUCE);
        }else{
            mBindingView.tvSmarthomeContent.setText(R.string.SMARTHOME_AMAZON_INTRODUCE);
        }

    }

    /**
     * Adds the email request to default sign-in, since the email is the only account value
     * onActivityResult passes on.
     */
    private void createGoogleSignInClient(){
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    //get google
    private void getSignGoogle(){
        // The outcome arrives in onActivityResult under RC_SIGN_GOOGLE_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_GOOGLE_IN);
    }

    private void getAmazonUser(){
        // Asks for a token with the same profile and postal-code scopes that authAmazon requests.
        // A non-null token means an authorization already exists, so the profile is fetched; a
        // null token does nothing, and an error shows a toast.
        AuthorizationManager.getToken(
                this,
                new Scope[] {ProfileScope.profile(), ProfileScope.postalCode() },
                new Listener<AuthorizeResult, AuthError>() {
                    @Override
                    public void onSuccess(AuthorizeResult result) {
                        if (result.getAccessToken() != null) {
                        /* The user is signed in */
                        fetchUserProfile();
                        }
                    }

                    @Override
                    public void onError(AuthError ae) {
                        /* There was an error during the sign in process */
                        ToastUtils.showShort("Account Sign in fail , please try again!");
                    }
                }
        );
    }

    //Amazon

    private void requestAmazonContext(){
        // The context is tied to this activity, and authorize results reach the listener
        // registered here only once onResume forwards requestContext.onResume().
        requestContext = RequestContext.create(this);
        requestContext.registerListener(new AuthorizeListener() {
            @Override
            public void onSuccess(AuthorizeResult authorizeResult) {
                LogUtils.e(TAG,"RequestContext onSuccess");
                ToastUtils.showShort("Authorization success");
                // This progress event is handled by this activity's own onEvent, which shows the
                // progress dialog, but only while the activity is registered between onResume and
                // onStop.
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
                smartHomeContentViewModel.setSmartInfo(0);
            }

            @Override
            public void onError(AuthError authError) {
                LogUtils.e(TAG,"RequestContext onError");
                ToastUtils.showShort("Authorization error");
            }

            @Override
            public void onCancel(AuthCancellation authCancellation) {
                LogUtils.e(TAG,"RequestContext onCancel");
                ToastUtils.showShort("Authorization cancelled");
            }
        });

    }

    /**
     * Uses the application context, and both outcomes are ignored.
     */
    private void signOutAmazon(){
        Context context = getApplicationContext();
        AuthorizationManager.signOut(context, new Listener<Void, AuthError>() {
            @Override
            public void onSuccess(Void aVoid) {
                /* The user is signed out */
            }

            @Override
            public void onError(AuthError ae) {
                /* There was an error signing out */
            }
        });
    }

    private void fetchUserProfile() {
        // Of the values read, only the email goes on, to the view model. signOutAmazon then runs
        // right after each successful fetch.
        User.fetch(this, new Listener<User, AuthError>() {
            @Override
            public void onSuccess(User user) {
                /* Retrieve the user's information. */
                // Strings to hold user's information
                String name = user.getUserName();
                String email = user.getUserEmail();
                String account = user.getUserId();
                String postalCode = user.getUserPostalCode();
                LogUtils.e(TAG,"amazon account>>>>>>"+email);
                smartHomeContentViewModel.setEmail(email);
                signOutAmazon();
            }

            @Override
            public void onError(AuthError ae) {
                // A failed fetch is only logged; the view model is left unchanged.
                LogUtils.e(TAG,"===onError: ");
                /* fetch failed */
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the Google request code is handled, and a null data intent returns early without
        // touching the view model.
        if(requestCode == RC_SIGN_GOOGLE_IN){
            if(data == null)return;
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed, which is caught below. An
                // account without an email also stops here, so setSmartInfo never runs unless
                // setEmail has run first.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if(account == null || account.getEmail()== null){
                    return;
                }
                String token = account.getEmail();
                LogUtils.e(TAG,"google account>>>>>>"+token);
                // The progress dialog is requested before the view model is updated, through this
                // activity's own onEvent.
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
                smartHomeContentViewModel.setEmail(token);
                smartHomeContentViewModel.setSmartInfo(0);

            }catch (ApiException e){
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                LogUtils.e(TAG,"Google Sign-In Error:"+e.getStatusCode());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration here and removal in onStop mean that events posted while the activity is
        // stopped are not delivered to it.
        registerEvent();
        if(mSmartHomeType == SMART_AMAZON){

           // Guarded by the type because requestContext exists only for Amazon; this forwards
           // pending authorize results to the listener set in requestAmazonContext.
           requestContext.onResume();
        }
        // Sent to the view model again on every resume.
        smartHomeContentViewModel.setSmartHomeType(mSmartHomeType);
        LogUtils.e(TAG,"onResume package: "+getPackageName());

    }

    @Override
    protected void onStart(){
        super.onStart();
        if(mSmartHomeType == SMART_AMAZON){
            // onStart runs before onResume, so on each start the existing-token check and profile
            // fetch are issued before pending authorize results are forwarded.
            getAmazonUser();
            LogUtils.e(TAG,"===onStart: ");
        }
    }

    @Override
    protected void onStop(){
        super.onStop();
        unRegisterEvent();

        if(mSmartHomeType == SMART_GOOGLE){
            // Signs the Google client out every time the activity stops; mGoogleSignInClient is
            // non-null here only because of the same type guard used in onCreate.
            mGoogleSignInClient.signOut();
        }
    }

    /**
     * Runs on the main thread because each branch touches UI; event types not listed here are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent actionEvent){
        RSDefine.ActionEventType actionEventType = actionEvent.getEventType();
        if (RSDefine.ActionEventType.GetSmartHomeAccount.equals(actionEventType)){
            startSignAccount();
        }else if(RSDefine.ActionEventType.SetSmartHomeMainStream.equals(actionEventType)){
            showAlertDialog();
        } else if (RSDefine.ActionEventType.ShowProgressBar.equals(actionEventType)) {
            showProgressDialog();
        } else if (RSDefine.ActionEventType.DisMissProgressBar.equals(actionEventType)) {
            dismissProgressDialog();
        }
    }

    @Override
    public void registerEvent() {
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception, since onResume can run many times.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unRegisterEvent() {
        // The isRegistered check keeps onStop from unregistering a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Either branch only starts the flow; the result comes back through onActivityResult or the
     * RequestContext listener. Types other than 0 and 1 do nothing.
     */
    private void startSignAccount(){
        if(mSmartHomeType == SMART_GOOGLE){
            getSignGoogle();
        }else if(mSmartHomeType == SMART_AMAZON){
           authAmazon();
        }
    }

    /**
     * The result is not returned here; it goes to the listener registered on requestContext in
     * requestAmazonContext.
     */
    private void authAmazon(){
        AuthorizeRequest.Builder _authBulider = new AuthorizeRequest.Builder(requestContext)
                .addScopes(ProfileScope.profile(), ProfileScope.postalCode());

        AuthorizationManager.authorize(
                _authBulider.build()
        );
    }

    @OnClick({R.id.iv_title_menu, R.id.iv_title_next})
    public void onClick(View v) {
        // Only the menu icon acts; a click on the next icon matches no case and has no effect.
        switch (v.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;

        }
    }

    /**
     * Confirm sets isCheckedMain true with screen stream 0; cancel sets it false with 1. The dialog
     * is not cancelable, so one of the two must be chosen.
     */
    private void showAlertDialog(){
        // The confirm action closes the dialog with cancel and the left action with dismiss; both
        // run after the view model is updated.
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this);
        builder.setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE)
                .setMessage(R.string.SMARTHOME_ALERTOR_CONTENT)
                .addAction(0,R.string.SMARTHOME_ALERTOR_CONFORM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        if(smartHomeContentViewModel != null){
                            smartHomeContentViewModel.isCheckedMain.set(true);
                            smartHomeContentViewModel.setScreenStream(0);
                        }
                        dialog.cancel();
                    }
                })
                .setLeftAction(R.string.SMARTHOME_ALERTOR_CANCEL,2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        if(smartHomeContentViewModel != null){
                            smartHomeContentViewModel.isCheckedMain.set(false);
                            smartHomeContentViewModel.setScreenStream(1);
                        }
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }



}
