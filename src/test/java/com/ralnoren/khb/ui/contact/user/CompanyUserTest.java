package com.ralnoren.khb.ui.contact.user;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.model.InviteJoinConf;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.ui.connect.VideoOneToOneCallActivity;
import com.ralnoren.khb.ui.contact.ContactScreens;
import com.ralnoren.khb.ui.contact.common.AddContactActivity;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralnoren.khb.ui.contact.ContactScreens.row;
import static com.ralnoren.khb.ui.contact.ContactScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompanyUserTest {

    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    @Test
    public void companyMembersShowWithAddEntriesAndOpenDetailsAndOnFailureOnlyTheAddEntries() {
        String uid = AppTest.signIn("13800000601", "secret1", "Alice");
        AppTest.backend().addUser("13800000602", "secret2", "Bob", uid);
        main = ContactScreens.contactsTab();
        Activity tab = main.get();
        // The map header, "add contact", the department section with Alice (its creator) and Bob, "add member".
        RecyclerView list = ContactScreens.page(CompanyUserListFragment.class, 5, "Bob|");
        assertEquals(tab.getString(R.string.add_contract) + "|", texts(row(list, 1)));
        assertEquals(tab.getString(R.string.department_book) + "|ce|Alice|" + tab.getString(R.string.creater_) + "|",
                texts(row(list, 2)));
        assertEquals("ob|Bob|", texts(row(list, 3)));
        assertEquals(tab.getString(R.string.add_memeber) + "|", texts(row(list, 4)));

        row(list, 3).performClick();
        Intent details = ContactScreens.started(ContactUserListDetailsActivity.class);
        assertEquals("Bob", ((UserBean) details.getSerializableExtra("userBean")).getNickname());

        // The department screen lists the same members.
        ContactUserAllListActivity all = Robolectric.buildActivity(ContactUserAllListActivity.class).setup().get();
        RecyclerView allList = all.findViewById(R.id.recycle_list);
        AppTest.await(() -> allList.getAdapter().getItemCount() == 3);
        assertEquals("ob|Bob|", texts(row(allList, 1)));

        // Without the server the company list keeps only the map and the two add entries.
        CommonData.mainUrl = "http://127.0.0.1:1";
        ApiManager.initApi();
        CompanyUserListActivity company = Robolectric.buildActivity(CompanyUserListActivity.class).setup().get();
        RecyclerView failed = company.findViewById(R.id.recycle_list);
        AppTest.await(() -> failed.getAdapter().getItemCount() == 3);
        assertEquals(tab.getString(R.string.add_memeber) + "|", texts(row(failed, 2)));
        assertEquals(tab.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        row(failed, 1).performClick();
        ContactScreens.started(AddContactActivity.class);

        // A failure that arrives after the user has left the page is shown, not a crash.
        CompanyUserListFragment page = (CompanyUserListFragment) company.getSupportFragmentManager().findFragmentById(R.id.fragment);
        company.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        ShadowToast.reset();
        page.onError("java.net.ConnectException");
        assertEquals(tab.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsCopyToAddressBookAndStartOneToOneCall() {
        String uid = AppTest.signIn("13800000611", "secret1", "Alice");
        AppTest.backend().addUser("13800000612", "secret2", "Bob", uid);
        ContactUserAllListActivity all = Robolectric.buildActivity(ContactUserAllListActivity.class).setup().get();
        RecyclerView allList = all.findViewById(R.id.recycle_list);
        AppTest.await(() -> allList.getAdapter().getItemCount() == 3);
        row(allList, 1).performClick();
        ContactUserListDetailsActivity details = ContactScreens.open(ContactUserListDetailsActivity.class).get();
        assertEquals("Bob", ((TextView) details.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals("13800000612", ((TextView) details.findViewById(R.id.tv_list_phone)).getText().toString());

        // More, then "new contact": the address book's insert screen with the name and the mobile.
        Screens.clickHeaderRight(details);
        Screens.clickInLatestDialog(details.getString(R.string.create_contract));
        Intent insert = ContactScreens.started(null);
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals("Bob", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("13800000612", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        // The video button rings Bob from the caller's own conference.
        details.findViewById(R.id.iv_bottom_video).performClick();
        Intent call = ContactScreens.started(VideoOneToOneCallActivity.class);
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("Bob", ((UserBean) call.getSerializableExtra("userBean")).getNickname());
        InviteJoinConf invite = (InviteJoinConf) call.getSerializableExtra("invite");
        assertEquals(SpUtils.getUserInfo(details).getSelf_conf(), String.valueOf(invite.getnConfID()));
        VideoOneToOneCallActivity ringing = Robolectric.buildActivity(VideoOneToOneCallActivity.class, call).setup().get();
        assertEquals("Bob", ((TextView) ringing.findViewById(R.id.tv_header)).getText().toString());
        // Hanging up before Bob's phone stops ringing (the call itself is the conference room's part).
        ringing.findViewById(R.id.iv_cancel).performClick();
        AppTest.await(() -> ConfServer.ringing(invite.getnConfID()).isEmpty());
    }

    @Test
    public void outsideContactAloneOffersDeleteWhichRemovesItFromTheTab() {
        AppTest.signIn("13800000615", "secret1", "Ann");
        AppTest.backend().addUser("13800000616", "secret2", "Carl");
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        add.findViewById(R.id.ll_search_mobile).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_main)).setText("13800000616");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        AppTest.await(() -> add.getString(R.string.add_contract_success).equals(ShadowToast.getTextOfLatestToast()));

        // the map, Carl in the outside contacts, "add contact", Ann, "add member"
        main = ContactScreens.contactsTab();
        row(ContactScreens.page(CompanyUserListFragment.class, 5, "Carl|"), 1).performClick();
        ContactUserListDetailsActivity details = ContactScreens.open(ContactUserListDetailsActivity.class).get();
        // No company: its block is hidden, and "more" offers deleting him.
        assertEquals(View.GONE, details.findViewById(R.id.ll_company).getVisibility());
        Screens.clickHeaderRight(details);
        Screens.clickInLatestDialog(details.getString(R.string.delete_contract));
        AppTest.await(details::isFinishing);
        assertEquals(details.getString(R.string.delete_contract_success), ShadowToast.getTextOfLatestToast());

        main.pause().resume();
        ContactScreens.page(CompanyUserListFragment.class, 4, "Ann|");
    }
}
