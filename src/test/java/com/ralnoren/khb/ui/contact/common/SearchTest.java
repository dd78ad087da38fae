package com.ralnoren.khb.ui.contact.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.group.ConfGroupListUserBean;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.ui.contact.ContactScreens;
import com.ralnoren.khb.ui.contact.group.GroupDetailsActivity;
import com.ralnoren.khb.ui.contact.group.GroupListFragment;
import com.ralnoren.khb.ui.contact.group.JoinGroupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.ralnoren.khb.ui.contact.ContactScreens.row;
import static com.ralnoren.khb.ui.contact.ContactScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    /** Types into the search bar and returns the results list. */
    private static RecyclerView search(SearchBarActivity screen, String text) {
        ((EditText) screen.searchBar.getEtSearch()).setText(text);
        return screen.findViewById(R.id.rv_search_list);
    }

    @Test
    public void tabSearchOpensTheGroupFoundAndJoinSearchJoinsTheGroupFound() {
        String uid = AppTest.signIn("13800000671", "secret1", "Alice");
        String bob = AppTest.backend().addUser("13800000672", "secret2", "Bob", uid);
        long sales = AppTest.backend().addGroup(uid, "Sales", 1, bob);
        AppTest.backend().addGroup(bob, "Support", 1);
        main = ContactScreens.contactsTab();
        Activity tab = main.get();

        // Contacts and talk groups: "Sal" finds the group, which opens its details.
        tab.findViewById(R.id.fl_search).performClick();
        SearchBarActivity contact = ContactScreens.open(SearchBarActivity.class).get();
        AppTest.await(() -> contact.searchListBase.size() == 4);
        assertEquals(tab.getString(R.string.contract_) + "|ob|Bob|", texts(row(search(contact, "Bo"), 0)));
        RecyclerView found = search(contact, "Sal");
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(tab.getString(R.string.talk_group) + "|Sales|", texts(row(found, 0)));
        row(found, 0).findViewById(R.id.ll_root).performClick();
        Intent details = ContactScreens.started(GroupDetailsActivity.class);
        assertEquals(sales, details.getLongExtra("gid", 0));
        assertTrue(contact.isFinishing());

        // The join screen's search row searches the groups one can join: "Sup" finds Support, a tap joins it.
        ContactScreens.row(ContactScreens.page(GroupListFragment.class, 2, "Sales|"), 0).performClick();
        JoinGroupActivity join = ContactScreens.open(JoinGroupActivity.class).get();
        RecyclerView joinable = join.findViewById(R.id.rv_join_conf);
        AppTest.await(() -> joinable.getAdapter().getItemCount() == 2);
        row(joinable, 0).performClick();
        SearchBarActivity groups = ContactScreens.open(SearchBarActivity.class).get();
        AppTest.await(() -> groups.groupListBase.size() == 1);
        RecyclerView support = search(groups, "Sup");
        assertEquals("Support|", texts(row(support, 0)));
        row(support, 0).findViewById(R.id.ll_item_content).performClick();
        ContactScreens.started(MainActivity.class);
        assertEquals(tab.getString(R.string.add_group_success), ShadowToast.getTextOfLatestToast());
        main.pause().resume();
        ContactScreens.page(GroupListFragment.class, 3, "Support|");
    }

    @Test
    public void userAndManagerSearchesMatchNicknames() {
        String uid = AppTest.signIn("13800000675", "secret1", "Alice");
        String bob = AppTest.backend().addUser("13800000676", "secret2", "Bob", uid);

        // Everyone in the company (the user list adds its "add member" entry too).
        SearchBarActivity users = Robolectric.buildActivity(SearchBarActivity.class,
                new Intent().putExtra("flag", "AllUser")).setup().get();
        AppTest.await(() -> users.allUserBase.size() == 3);
        RecyclerView found = search(users, "Bo");
        // the header row, then Bob
        assertEquals(2, found.getAdapter().getItemCount());
        assertEquals("ob|Bob|", texts(row(found, 1)));
        assertEquals(1, search(users, "").getAdapter().getItemCount());

        // The members handed over for a new manager.
        UserBean alice = new UserBean();
        alice.setUid(uid);
        alice.setNickname("Alice");
        UserBean bobBean = new UserBean();
        bobBean.setUid(bob);
        bobBean.setNickname("Bob");
        ConfGroupListUserBean members = new ConfGroupListUserBean();
        members.setList(Arrays.asList(alice, bobBean));
        SearchBarActivity manager = Robolectric.buildActivity(SearchBarActivity.class, new Intent()
                .putExtra("flag", "changeManager").putExtra("confGroupListUserBean", members).putExtra("gid", 7L))
                .setup().get();
        RecyclerView candidates = search(manager, "lic");
        assertEquals(2, candidates.getAdapter().getItemCount());
        assertEquals("ce|Alice|", texts(row(candidates, 1)));
    }
}
