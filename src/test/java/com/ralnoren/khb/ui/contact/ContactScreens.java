package com.ralnoren.khb.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the contacts tests share beside ui.Screens: the contacts tab of the main screen, its pages,
 * list rows and what they show, and the screens started meanwhile.
 */
public final class ContactScreens {

    private ContactScreens() {
    }

    /** Opens the main screen on its contacts tab; close it with Screens.cleanUp (its pages are app-wide singletons). */
    public static ActivityController<MainActivity> contactsTab() {
        return contactsTab(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Turns the main screen to its contacts tab. */
    public static ActivityController<MainActivity> contactsTab(ActivityController<MainActivity> main) {
        ((BottomNavigationBar) main.get().findViewById(R.id.bnv_main)).selectTab(1);
        AppTest.await(() -> ContactFragment.getInstance().isAdded());
        return main;
    }

    /**
     * The list of a page of the contacts tab, once it holds this many rows and shows this text
     * (the pages outlive a test, so what an earlier one loaded may still show).
     */
    public static RecyclerView page(Class<? extends Fragment> type, int rows, String shown) {
        RecyclerView[] list = new RecyclerView[1];
        AppTest.await(() -> {
            for (Fragment f : ContactFragment.getInstance().getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recycle_list);
                }
            }
            if (list[0] == null || list[0].getAdapter().getItemCount() != rows) {
                return false;
            }
            row(list[0], 0);
            return texts(list[0]).contains(shown);
        });
        return list[0];
    }

    /**
     * The next started screen of this type (null: the next one named by its action alone), once one
     * starts; screens started meanwhile by others are passed over.
     */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppTest.await(() -> {
            for (Intent next = app.getNextStartedActivity(); next != null && found[0] == null; next = app.getNextStartedActivity()) {
                if (type == null ? next.getComponent() == null
                        : next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the next started screen of this type. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup();
    }

    /** Lays a list out and returns the row at an adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown texts of a view and its children, in order, each followed by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
