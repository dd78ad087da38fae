package com.ralnoren.khb.ui.contact.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.ui.contact.ContactScreens;
import com.ralnoren.khb.ui.contact.common.ChooseContactActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.ralnoren.khb.ui.contact.ContactScreens.open;
import static com.ralnoren.khb.ui.contact.ContactScreens.row;
import static com.ralnoren.khb.ui.contact.ContactScreens.started;
import static com.ralnoren.khb.ui.contact.ContactScreens.texts;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    @Test
    public void groupCreatedWithChosenMembersShowsThemAndRemovingOneRemovesIt() throws Exception {
        String uid = AppTest.signIn("13800000641", "secret1", "Alice");
        AppTest.backend().addUser("13800000642", "secret2", "Bob", uid);
        AppTest.backend().addUser("13800000643", "secret3", "Carol", uid);
        main = ContactScreens.contactsTab();
        Activity tab = main.get();

        // New company group "Team": name, the company switch, next.
        tab.findViewById(R.id.fl_new_group).performClick();
        NewGroupActivity newGroup = open(NewGroupActivity.class).get();
        ((EditText) newGroup.findViewById(R.id.et_group_name)).setText(" Team ");
        ((ToggleButton) newGroup.findViewById(R.id.choose_btn)).setChecked(true);
        Screens.clickHeaderRight(newGroup);

        // The company's members but oneself, then the "add member" entry; Bob and Carol are chosen.
        ChooseContactActivity choose = open(ChooseContactActivity.class).get();
        RecyclerView candidates = choose.findViewById(R.id.rv_choose_contact);
        AppTest.await(() -> candidates.getAdapter().getItemCount() == 3);
        row(candidates, 0).findViewById(R.id.ll_item_content).performClick();
        row(candidates, 1).findViewById(R.id.ll_item_content).performClick();
        Screens.clickHeaderRight(choose);

        // Back on the one main screen, the talk group page: the join entry, then "Team"; its details show the chosen members.
        Screens.backToMain(main);
        RecyclerView groups = ContactScreens.page(GroupListFragment.class, 2, "Team|");
        row(groups, 1).performClick();
        ActivityController<GroupDetailsActivity> details = open(GroupDetailsActivity.class);
        RecyclerView members = details.get().findViewById(R.id.list_user);
        // the three members, the add and the delete tiles (Alice manages it)
        AppTest.await(() -> members.getAdapter().getItemCount() == 5);
        assertEquals("A|Alice|B|Bob|C|Carol|", texts(row(members, 0)) + texts(row(members, 1)) + texts(row(members, 2)));

        // Delete tile: the members but the manager; Carol is removed.
        row(members, 4).performClick();
        ChooseContactActivity remove = open(ChooseContactActivity.class).get();
        RecyclerView removable = remove.findViewById(R.id.rv_choose_contact);
        AppTest.await(() -> removable.getAdapter().getItemCount() == 2);
        assertEquals("ol|Carol|", texts(row(removable, 1)));
        row(removable, 1).findViewById(R.id.ll_item_content).performClick();
        Screens.clickHeaderRight(remove);
        AppTest.await(remove::isFinishing);

        details.pause().resume();
        // the two members and the two tiles
        AppTest.await(() -> members.getAdapter().getItemCount() == 4);
        assertEquals("A|Alice|B|Bob|", texts(row(members, 0)) + texts(row(members, 1)));
    }

    /** The details of a talk group as its row on the tab opens them, once its members have loaded. */
    private static ActivityController<GroupDetailsActivity> details(long gid, String name, int members) {
        Intent intent = new Intent().putExtra("gid", gid).putExtra("cName", name).putExtra("kind", 1);
        ActivityController<GroupDetailsActivity> details = Robolectric.buildActivity(GroupDetailsActivity.class, intent).setup();
        RecyclerView list = details.get().findViewById(R.id.list_user);
        AppTest.await(() -> list.getAdapter().getItemCount() == members);
        return details;
    }

    @Test
    public void othersJoinAndQuitWhileTheManagerRenames() {
        String uid = AppTest.signIn("13800000645", "secret1", "Alice");
        String bob = AppTest.backend().addUser("13800000646", "secret2", "Bob", uid);
        long crew = AppTest.backend().addGroup(uid, "Crew", 1, bob);
        long open = AppTest.backend().addGroup(bob, "Open", 1);
        main = ContactScreens.contactsTab();

        // The join screen lists the groups one is not in; a tap joins "Open".
        row(ContactScreens.page(GroupListFragment.class, 2, "Crew|"), 0).performClick();
        JoinGroupActivity join = open(JoinGroupActivity.class).get();
        RecyclerView joinable = join.findViewById(R.id.rv_join_conf);
        AppTest.await(() -> joinable.getAdapter().getItemCount() == 2);
        row(joinable, 1).findViewById(R.id.ll_item_content).performClick();
        AppTest.await(join::isFinishing);

        // The manager renames "Crew": the name field, then "change".
        GroupDetailsActivity managed = details(crew, "Crew", 4).get();
        EditText name = managed.findViewById(R.id.et_group_name);
        name.requestFocus();
        name.setText("Crew A");
        Screens.clickHeaderRight(managed);
        AppTest.await(() -> !name.hasFocus());

        // In "Open" Alice is a member: her only choice is to quit.
        GroupDetailsActivity member = details(open, "Open", 3).get();
        member.findViewById(R.id.ni_delete_conf).performClick();
        Screens.clickInLatestDialog(member.getString(R.string.logout_talk_group));
        AppTest.await(member::isFinishing);

        main.pause().resume();
        ContactScreens.page(GroupListFragment.class, 2, "Crew A|");
    }

    @Test
    public void managerHandsTheGroupOverOrDeletesIt() {
        String uid = AppTest.signIn("13800000647", "secret1", "Alice");
        String bob = AppTest.backend().addUser("13800000648", "secret2", "Bob", uid);
        long squad = AppTest.backend().addGroup(uid, "Squad", 1, bob);
        long old = AppTest.backend().addGroup(uid, "Old", 1, bob);

        // Change manager: Bob takes "Squad" over and Alice leaves it.
        GroupDetailsActivity details = details(squad, "Squad", 4).get();
        details.findViewById(R.id.ni_delete_conf).performClick();
        Screens.clickInLatestDialog(details.getString(R.string.change_manager));
        ChangeManagerActivity change = open(ChangeManagerActivity.class).get();
        RecyclerView members = change.findViewById(R.id.recycle_list);
        assertEquals("ob|Bob|", texts(row(members, 1)));
        row(members, 1).findViewById(R.id.ll_item_content).performClick();
        started(MainActivity.class);

        // Delete "Old", confirmed in a second dialog.
        GroupDetailsActivity oldDetails = details(old, "Old", 4).get();
        oldDetails.findViewById(R.id.ni_delete_conf).performClick();
        Screens.clickInLatestDialog(oldDetails.getString(R.string.delete_and_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.await(oldDetails::isFinishing);

        // Alice is in neither group now: only the join entry is left on the tab.
        main = ContactScreens.contactsTab();
        ContactScreens.page(GroupListFragment.class, 1, "");
    }
}
