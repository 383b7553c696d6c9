/*
 * Settings screen whose initView wires three taps: two open the password and phone screens, the
 * third logs out.
 */
package com.ixdarix.yykywd.ui.mine;

import com.ixdarix.yykywd.BusinessPeopleInfoKt;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.config.MyApplication;
import com.ixdarix.yykywd.mvvm.ui.ModifyPwdActivity;
import com.ixdarix.yykywd.ui.login.LoginActivity;

/**
 * 设置: change the password, change the phone, log out.
 */
public class SetActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("设置");
        findViewById(R.id.tv_modify_pwd).setOnClickListener(view -> startAct(ModifyPwdActivity.class));
        findViewById(R.id.tv_change_phone).setOnClickListener(view -> startAct(ChangePhotonumberActivity.class));
        findViewById(R.id.bt_logout).setOnClickListener(view -> {
            // Stored user data is removed before MyApplication.destroyActivity runs and the login
            // screen starts, so login begins without it.
            BusinessPeopleInfoKt.deleteUserData();
            MyApplication.getInstance().destroyActivity();
            startAct(LoginActivity.class);
        });
    }

    @Override
    public void initData() {
    }
}
