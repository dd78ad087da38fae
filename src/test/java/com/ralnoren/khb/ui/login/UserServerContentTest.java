package com.ralnoren.khb.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.login.register.RegisterFristActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserServerContentTest {

    @Test
    public void termsOpenFromSignUpStepOne() {
        RegisterFristActivity first = Robolectric.buildActivity(RegisterFristActivity.class,
                new Intent().putExtra("FLAG", "register")).setup().get();
        first.findViewById(R.id.tv_server).performClick();
        UserServerContentActivity terms = Robolectric.buildActivity(UserServerContentActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();

        assertTrue(((TextView) terms.findViewById(R.id.tv_content)).getText().toString().startsWith("尊敬的用户"));
        ArrayList<View> title = new ArrayList<>();
        terms.findViewById(R.id.header_view).findViewsWithText(title, terms.getString(R.string.term_and_service), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
    }
}
