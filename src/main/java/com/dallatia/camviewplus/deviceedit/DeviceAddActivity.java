/*
 * Screen that adds a device or edits one already stored. onCreate reads the launch extras, builds
 * a DeviceEditViewModel for a list position, or -1 for a new device, and prefills it from an
 * online-discovery entry or from decoded content that is either a JSON object or a plain address;
 * the model is then bound to the layout. Text watchers hold the port at 65535 or below and, on
 * products that require it, cut the password to 16 characters. The toolbar's back icon closes the
 * screen, and a password sent back with request code 1 and result code 2 is written into the
 * password field.
 */
package com.dallatia.camviewplus.deviceedit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.databinding.DeviceAddActBinding;
import com.dallatia.camviewplus.db.DeviceModelDao;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DeviceAddActivity extends BaseActivity {
    @BindView(R.id.tv_save_device)
    TextView saveDeviceTv;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.dev_password)
    PasswordView devPassword;

    @BindView(R.id.et_port)
    EditText mPortEt;

    DeviceModelDao deviceModelDao;

    DeviceEditViewModel mViewModel;
    DeviceAddActBinding mBinding;
    private boolean isFromServerListEdit;
    boolean isFromOnline = false;
    /**
     * These three are filled by parseJSONWithJSONObject; port -1 marks that no port was parsed.
     */
    private String address;
    private String user;
    private int port = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.device_add_act;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        Bundle bundle = getIntent().getExtras();
        // -1 tells the view model to start a blank device instead of loading one from the
        // repository.
        int pos = -1;
        // If there are no extras, code stays empty instead of null and still goes to the JSON
        // tokenizer below, where a parse failure is caught and only printed.
        String code = "";
        if (bundle != null) {
            pos = bundle.getInt("position", -1);
            isFromServerListEdit = bundle.getBoolean("fromServerListEdit");
            isFromOnline = bundle.getBoolean("isfromonline");
            if (isFromOnline) {
                // An online entry always counts as a new device, whatever position was passed.
                pos = -1;
            }
            code = bundle.getString("decode_content", null);
        }
        setUpToolBar();
        mViewModel = new DeviceEditViewModel(this, pos);
        if (isFromOnline) {
            // bundle is non-null here, since isFromOnline can only become true inside the check
            // above; the port extra must be a numeric string or parseInt throws.
            mViewModel.setPort(Integer.parseInt(bundle.getString("port")));
            // A non-empty id extra is used as the address in preference to the ip extra.
            if (bundle.get("id") == null || bundle.get("id").equals("")){
                mViewModel.setAddress(bundle.getString("ip"));
            }else{
                mViewModel.setAddress(bundle.getString("id"));
            }
        }
        // This runs after the online prefill, so values from decoded content overwrite anything
        // set there.
        if (code != null) {
            JSONTokener jsonTokener = null;
            try {
                jsonTokener = new JSONTokener(code);
                Object nextValue = jsonTokener.nextValue();
                // A JSON object must carry Address, Port and UserName; any other value, such as a
                // bare host string, becomes the address itself.
                if (nextValue instanceof JSONObject) {
                    parseJSONWithJSONObject(code);
                    // All three must be present. If Port is missing, getInt throws after Address
                    // was read, user stays null, and nothing is applied to the model.
                    if (address != null && user != null && port != -1) {
                        mViewModel.setUserName(user);
                        mViewModel.setPort(port);
                        mViewModel.setAddress(address);
                    }
                } else {
                    mViewModel.setAddress(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Binding happens after all prefilling so the layout first shows the final values.
        mBinding.setViewmodel(mViewModel);
        mPortEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typing 70000 gives 70000 > 65535, so the text becomes 65535; that change fires this
            // watcher again, the check fails, and it stops.
            @Override public void afterTextChanged(Editable s) {
                if (s != null && !"".equals(s.toString())) {
                    if (Integer.valueOf(s.toString()) > 65535) {
                        mPortEt.setText("65535");
                    }
                }
            }
        });
        devPassword.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cut the password to 16 characters when the product limits its length
                if (ProductFactory.product.isLimitPwdLength()) {
                    // Everything past the 16th character is removed, wherever the cursor is.
                    if (!TextUtils.isEmpty(s) && s.length() > 16) {
                        s.delete(16, s.length());
                        ToastUtils.showShort(getResources().getString(R.string.SERVERLIST_DEVICE_PWD_LENGTH_LIMIT));
                    }
                }
            }
        });
    }

    /**
     * Reads the keys in the order Address, Port, UserName; the first failure aborts the rest, but
     * fields read before it keep their values.
     */
    private void parseJSONWithJSONObject(String code) {
        try {
            JSONObject jsonObject = new JSONObject(code);
            address = jsonObject.getString("Address");
            port = jsonObject.getInt("Port");
            user = jsonObject.getString("UserName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A resource id above 0 shows that icon; 0 or -1 hides it.
     */
    private void changeToolbar(String title, @DrawableRes int menuResId, @DrawableRes int nextResId) {
        titleBarTv.setText(title);
        if (menuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuResId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextResId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextResId));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the edit-device title with a back icon and hides the next icon by passing -1.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(this.getString(R.string.SERVERLIST_DEVICE_EDIT),
            R.drawable.ic_back, -1);
    }

    @OnClick({ R.id.tv_save_device, R.id.iv_title_menu, R.id.iv_title_next })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            // Opens the online device list without waiting for a result.
            case R.id.iv_title_next:
                Intent intent = new Intent();
                intent.setClass(this, OnlineDeviceActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Request code 1 is the one DeviceEditViewModel.modifyDevicePsw uses to start the password
     * screen, so a returned password replaces the field's text.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1 && resultCode == 2 && data != null) {
            String password = data.getStringExtra("data_return");
            if (password != null) {
                devPassword.setText(password);
                ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_SUCCESS);
            }
        }
    }
}
