package com.ralnoren.khb.ui.contact.common;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khb.ui.contact.ContactScreens;
import com.ralnoren.khb.ui.contact.user.CompanyUserListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralnoren.khb.ui.contact.ContactScreens.row;
import static com.ralnoren.khb.ui.contact.ContactScreens.texts;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddContactTest {

    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    @Test
    public void contactAddedByMobileAndMemberAddedInAppShowOnTheTab() {
        AppTest.signIn("13800000621", "secret1", "Amy");
        AppTest.backend().addUser("13800000622", "secret2", "Carol");
        main = ContactScreens.contactsTab();
        Activity tab = main.get();
        // the map, "add contact", Amy, "add member"
        row(ContactScreens.page(CompanyUserListFragment.class, 4, "Amy|"), 1).performClick();

        // Add contact by mobile: ten digits are refused, Carol's eleven are added.
        AddContactActivity add = ContactScreens.open(AddContactActivity.class).get();
        add.findViewById(R.id.ll_search_mobile).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_main)).setText("1380000062");
        input.findViewById(R.id.btn_submit).performClick();
        assertEquals(add.getString(R.string.please_input_mobile_or_account), ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_main)).setText("13800000622");
        input.findViewById(R.id.btn_submit).performClick();
        AppTest.await(() -> add.getString(R.string.add_contract_success).equals(ShadowToast.getTextOfLatestToast()));

        // Back on the tab Carol opens the outside contacts; then "add member", in the app.
        main.pause().resume();
        RecyclerView list = ContactScreens.page(CompanyUserListFragment.class, 5, "Carol|");
        assertEquals(tab.getString(R.string.out_contract) + "|ol|Carol|", texts(row(list, 1)));
        row(list, 4).performClick();
        AddCompanyUserActivity company = ContactScreens.open(AddCompanyUserActivity.class).get();
        company.findViewById(R.id.ll_arm).performClick();
        AddMemberActivity member = ContactScreens.open(AddMemberActivity.class).get();
        ((EditText) member.findViewById(R.id.et_name)).setText("Dan");
        ((EditText) member.findViewById(R.id.et_mobile)).setText("13800000623");
        ((EditText) member.findViewById(R.id.et_password)).setText("secret3");
        Screens.clickHeaderRight(member);
        Screens.clickInLatestDialog(member.getString(R.string.save_));
        AppTest.await(member::isFinishing);

        // Dan is now one of the company's members.
        main.pause().resume();
        list = ContactScreens.page(CompanyUserListFragment.class, 6, "Dan|");
        assertEquals("an|Dan|", texts(row(list, 4)));
    }
}
