package com.ralnoren.khb.ui.contact.device;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddH323Activity;
import com.ralnoren.khb.ui.contact.ContactScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.ralnoren.khb.ui.contact.ContactScreens.row;
import static com.ralnoren.khb.ui.contact.ContactScreens.texts;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    @Test
    public void deviceAddedFromTheDevicePageShowsAndOpensItsDetails() {
        AppTest.signIn("13800000661", "secret1", "Alice");
        main = ContactScreens.contactsTab();
        // Only the header with its add entries: the company has no device yet.
        row(ContactScreens.page(ContactDeviceListFragment.class, 1, ""), 0).findViewById(R.id.ll_add_1).performClick();
        AddH323Activity add = ContactScreens.open(AddH323Activity.class).get();
        ((EditText) add.findViewById(R.id.et_my_name)).setText("Room 1");
        ((EditText) add.findViewById(R.id.et_my_ip)).setText("192.168.1.20");
        add.findViewById(R.id.btn_save).performClick();
        AppTest.await(add::isFinishing);

        main.pause().resume();
        RecyclerView list = ContactScreens.page(ContactDeviceListFragment.class, 2, "Room 1|");
        assertEquals(main.get().getString(R.string.h323_device) + "|Room 1|", texts(row(list, 1)));
        row(list, 1).performClick();
        H323DeviceDetailsActivity details = ContactScreens.open(H323DeviceDetailsActivity.class).get();
        assertEquals("192.168.1.20", ((TextView) details.findViewById(R.id.tv_ip)).getText().toString());
        assertEquals("Room 1|" + details.getString(R.string.back_) + "|", texts(details.findViewById(R.id.header_view)));
        details.findViewById(R.id.btn_send).performClick();
        assertEquals(details.getString(R.string.call_device_ip) + "192.168.1.20", ShadowToast.getTextOfLatestToast());
    }
}
