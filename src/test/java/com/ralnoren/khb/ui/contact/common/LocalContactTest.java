package com.ralnoren.khb.ui.contact.common;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khb.ui.contact.ContactScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import static com.ralnoren.khb.ui.contact.ContactScreens.row;
import static com.ralnoren.khb.ui.contact.ContactScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalContactTest {

    @After
    public void cleanUp() {
        Screens.cleanUp(null);
    }

    /** The phone's address book, readable by the app: Erin has no account, Dave (at this mobile) has one. */
    private static void phoneContacts(String daveMobile) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(columns);
                if (uri.getPathSegments().size() == 1) {
                    rows.addRow(new Object[]{1});
                    rows.addRow(new Object[]{2});
                } else {
                    boolean erin = "1".equals(uri.getPathSegments().get(1));
                    rows.addRow(new Object[]{StructuredName.CONTENT_ITEM_TYPE, erin ? "Erin" : "Dave", null});
                    rows.addRow(new Object[]{Phone.CONTENT_ITEM_TYPE, erin ? "13900000633" : daveMobile, null});
                }
                return rows;
            }

            public boolean onCreate() { return true; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    /** The phone contacts list once the server's answer to their upload shows: Dave, then Erin. */
    private static RecyclerView contacts(LocalContactListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycle_list);
        AppTest.await(() -> list.getAdapter().getItemCount() == 2 && texts(row(list, 0)).startsWith("D|"));
        return list;
    }

    @Test
    public void phoneContactsOfferAddForUsersInviteForOthersAndOpenDetails() {
        AppTest.signIn("13800000631", "secret1", "Alice");
        AppTest.backend().addUser("13800000632", "secret2", "Dave");
        phoneContacts("13800000632");
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        add.findViewById(R.id.ll_mobile_list).performClick();
        LocalContactListActivity screen = ContactScreens.open(LocalContactListActivity.class).get();
        RecyclerView list = contacts(screen);
        assertEquals("D|ve|Dave|13800000632|" + screen.getString(R.string.add_) + "|", texts(row(list, 0)));
        assertEquals("E|in|Erin|13900000633|" + screen.getString(R.string.invite_) + "|", texts(row(list, 1)));

        // Dave has an account: the request makes him a contact, and his row says so.
        row(list, 0).findViewById(R.id.tv_start).performClick();
        AppTest.await(() -> screen.getString(R.string.add_firend_success).equals(ShadowToast.getTextOfLatestToast()));
        AppTest.await(() -> texts(row(list, 0)).endsWith("|" + screen.getString(R.string.added_) + "|"));

        // Erin has none: an SMS invites her.
        row(list, 1).findViewById(R.id.tv_start).performClick();
        Intent sms = ContactScreens.started(null);
        assertEquals("smsto:13900000633", sms.getDataString());
        assertEquals("Erin" + screen.getString(R.string.long_text_5), sms.getStringExtra("sms_body"));

        // Her row opens her details, and the number row dials her.
        row(list, 1).findViewById(R.id.ll_item_content).performClick();
        LocalContactDetailsActivity details = ContactScreens.open(LocalContactDetailsActivity.class).get();
        assertEquals("Erin", ((TextView) details.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals("13900000633", ((TextView) details.findViewById(R.id.tv_list_phone)).getText().toString());
        details.findViewById(R.id.ll_item_phone).performClick();
        Intent dial = ContactScreens.started(null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000633", dial.getDataString());
    }

    @Test
    public void companyModeAddsOnlyOthersAsMembersAndSmsModeSendsTheText() {
        AppTest.signIn("13800000651", "secret1", "Alice");
        AppTest.backend().addUser("13800000652", "secret2", "Dave");
        phoneContacts("13800000652");
        AddCompanyUserActivity company = Robolectric.buildActivity(AddCompanyUserActivity.class).setup().get();
        company.findViewById(R.id.ll_mobile).performClick();
        LocalContactListActivity screen = ContactScreens.open(LocalContactListActivity.class).get();
        RecyclerView list = contacts(screen);
        assertEquals("D|ve|Dave|13800000652|" + screen.getString(R.string.registered_) + "|", texts(row(list, 0)));
        row(list, 0).findViewById(R.id.tv_start).performClick();
        row(list, 1).findViewById(R.id.tv_start).performClick();
        Intent member = ContactScreens.started(AddMemberActivity.class);
        assertEquals("Erin", member.getStringExtra("name"));
        assertEquals("13900000633", member.getStringExtra("mobile"));

        // As the share entries open it: every row sends the given text.
        LocalContactListActivity sms = Robolectric.buildActivity(LocalContactListActivity.class,
                new Intent().putExtra("flag", "sms").putExtra("sms", "Join me")).setup().get();
        RecyclerView smsList = contacts(sms);
        assertEquals("D|ve|Dave|13800000652|" + sms.getString(R.string.send_) + "|", texts(row(smsList, 0)));
        row(smsList, 0).findViewById(R.id.tv_start).performClick();
        Intent text = ContactScreens.started(null);
        assertEquals("smsto:13800000652", text.getDataString());
        assertEquals("Join me", text.getStringExtra("sms_body"));
    }
}
