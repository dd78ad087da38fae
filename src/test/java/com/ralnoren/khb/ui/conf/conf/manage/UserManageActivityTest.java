package com.ralnoren.khb.ui.conf.conf.manage;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.contact.H323DeviceBean;
import com.ralnoren.khb.ui.conf.ConfScreens;
import com.ralnoren.khb.ui.conf.conf.manage.account.AccountManageActivity;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddH323Activity;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddITActivity;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khb.ui.conf.conf.manage.set.ITDetailsActivity;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserManageActivityTest {

    private static String token() {
        return SpUtils.getToken(RuntimeEnvironment.getApplication());
    }

    private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, ConfScreens.started(from, type)).setup().get();
    }

    @Test
    public void addMemberChecksTheMobileFirst() {
        AppTest.signIn("13900000581", "pw", "Ned");
        AppTest.backend().addUser("13900000582", "pw", "Taken");
        UserManageActivity manage = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        ConfScreens.tap(manage.findViewById(R.id.ni_add_company_member));
        AddMemberActivity add = open(manage, AddMemberActivity.class);
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13900000582");
        ((EditText) add.findViewById(R.id.et_name)).setText("Ola");
        ((EditText) add.findViewById(R.id.et_password)).setText("secret");

        ConfScreens.click(add, add.getString(R.string.save_));
        ConfScreens.clickInDialog(add.getString(R.string.save_));
        AppTest.await(() -> add.getString(R.string.phonr_already_register).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) add.findViewById(R.id.et_mobile)).setText("13900000583");
        ConfScreens.click(add, add.getString(R.string.save_));
        ConfScreens.clickInDialog(add.getString(R.string.save_));
        AppTest.await(add::isFinishing);
        List<UserBean> colleagues = ApiManager.getApiService().getDepartmentAllUser(token()).toBlocking().first().getList();
        assertTrue(colleagues.stream().anyMatch(u -> "13900000583".equals(u.getMobile()) && "Ola".equals(u.getNickname())));
    }

    @Test
    public void everyDeviceRowOpensItsAddScreenAndDetails() {
        AppTest.signIn("13900000584", "pw", "Pia");
        UserManageActivity manage = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        int[] rows = {R.id.niv_it_0, R.id.niv_it_1, R.id.niv_it_2, R.id.niv_it_3, R.id.niv_it_4, R.id.niv_seewo_0, R.id.niv_seewo_1};
        Set<String> devices = new HashSet<>();
        for (int row : rows) {
            ConfScreens.tap(manage.findViewById(row));
            AddITActivity add = open(manage, AddITActivity.class);
            int number = add.getIntent().getIntExtra("number", -1);
            String title = add.getString(number < 5 ? R.string.add_smart_device : R.string.add_smart_2_device);
            assertTrue(ConfScreens.find(add.findViewById(R.id.header_view), title) != null);
            ConfScreens.tap(add.findViewById(R.id.tv_details));
            ITDetailsActivity details = open(add, ITDetailsActivity.class);
            devices.add(((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(7, devices.size());
    }

    @Test
    public void addH323DeviceIsHeld() {
        AppTest.signIn("13900000585", "pw", "Quin");
        UserManageActivity manage = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        ConfScreens.tap(manage.findViewById(R.id.niv_h323_1));
        AddH323Activity add = open(manage, AddH323Activity.class);

        ConfScreens.tap(add.findViewById(R.id.btn_save));
        assertEquals(add.getString(R.string.ip_address_device_name_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_my_name)).setText("Room A");
        ((EditText) add.findViewById(R.id.et_my_ip)).setText("10.0.0.8");
        ((RadioButton) add.findViewById(R.id.rb_sip)).setChecked(true);
        ConfScreens.tap(add.findViewById(R.id.btn_save));
        assertEquals(add.getString(R.string.cant_add), ShadowToast.getTextOfLatestToast());

        ((RadioButton) add.findViewById(R.id.rb_h323)).setChecked(true);
        ConfScreens.tap(add.findViewById(R.id.btn_save));
        AppTest.await(add::isFinishing);
        List<H323DeviceBean> devices = ApiManager.getApiService().getH323DeviceList(token()).toBlocking().first().getList();
        assertEquals("Room A", devices.get(0).getDevice_name());
        assertEquals("10.0.0.8", devices.get(0).getIp());
    }

    @Test
    public void accountScreenShowsTheNickname() {
        AppTest.signIn("13900000586", "pw", "Rex");
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class, new Intent()).setup().get();
        assertTrue(ConfScreens.find(account.findViewById(R.id.ni_account_name), "Rex") != null);
    }
}
