package com.ralnoren.khb.ui.conf.conf.edit.normal;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.ui.conf.ConfScreens;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.AgainActivity;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.ChangeDetailsActivity;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner.ColorPickerActivity;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner.ConfBannerActivity;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner.ConfContentActivity;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner.TextColorPickerActivity;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.widget.TimeOrOptionSelector.lib.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditNormalConfActivityTest {

    /** Opens the editor as the list header's "create" does. */
    static EditNormalConfActivity create() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNormalConfActivity.class).putExtra("flag", "create");
        return Robolectric.buildActivity(EditNormalConfActivity.class, intent).setup().get();
    }

    /** The wheels of the picker on top, left to right. */
    public static List<WheelView> wheels() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** A touch on the colour wheel at x, level with its centre. */
    static void touch(View wheel, float x) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, wheel.getHeight() / 2f, 0));
    }

    static List<ConfBean> held() {
        return ApiManager.getApiService().getConfList(SpUtils.getToken(RuntimeEnvironment.getApplication()), "list", 0, 1024, 0)
                .toBlocking().first().getList();
    }

    @Test
    public void createThroughTheChildScreens() {
        AppTest.signIn("13900000521", "pw", "Fay");
        EditNormalConfActivity edit = create();

        // start: next year, same day and time
        ConfScreens.tap(edit.findViewById(R.id.rl_start_time));
        wheels().get(0).setCurrentItem(1);
        ConfScreens.clickInDialog(edit.getString(R.string.certain_));
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertTrue(((TextView) edit.findViewById(R.id.tv_time)).getText().toString().startsWith(year + "-"));

        // duration: 2 hours 30 minutes
        ConfScreens.tap(edit.findViewById(R.id.ll_time_long));
        wheels().get(0).setCurrentItem(2);
        wheels().get(1).setCurrentItem(2);
        ConfScreens.clickInDialog(edit.getString(R.string.certain_));
        assertEquals("2.5" + edit.getString(R.string.hour_), ((TextView) edit.findViewById(R.id.tv_conf_time)).getText().toString());

        // repeat every week
        ConfScreens.tap(edit.findViewById(R.id.rl_item_again));
        AgainActivity again = ConfScreens.child(edit, AgainActivity.class);
        ConfScreens.tap(again.findViewById(R.id.ll_time_3));
        ConfScreens.click(again, again.getString(R.string.complete_));
        ConfScreens.back(edit, again);
        assertEquals(edit.getString(R.string.every_week), ((TextView) edit.findViewById(R.id.tv_item_again)).getText().toString());

        // details
        ConfScreens.tap(edit.findViewById(R.id.ni_conf_details));
        ChangeDetailsActivity details = ConfScreens.child(edit, ChangeDetailsActivity.class);
        ((EditText) details.findViewById(R.id.et_msg)).setText(" Agenda ");
        ConfScreens.click(details, details.getString(R.string.certain_));
        ConfScreens.back(edit, details);

        // banner text, through its own child screen
        ConfScreens.tap(edit.findViewById(R.id.ni_item_banner));
        ConfBannerActivity banner = ConfScreens.child(edit, ConfBannerActivity.class);
        ConfScreens.tap(banner.findViewById(R.id.ll_text_content));
        ConfContentActivity content = ConfScreens.child(banner, ConfContentActivity.class);
        ((EditText) content.findViewById(R.id.et_send_message)).setText("Welcome");
        ConfScreens.click(content, content.getString(R.string.certain_));
        ConfScreens.back(banner, content);
        // and its colours: red background (far right of the wheel), cyan text (far left)
        ConfScreens.tap(banner.findViewById(R.id.ll_text_back));
        ColorPickerActivity background = ConfScreens.child(banner, ColorPickerActivity.class);
        touch(background.findViewById(R.id.colorPickerView), 10000);
        ConfScreens.click(background, background.getString(R.string.certain_));
        ConfScreens.back(banner, background);
        ConfScreens.tap(banner.findViewById(R.id.ll_text_color));
        TextColorPickerActivity text = ConfScreens.child(banner, TextColorPickerActivity.class);
        touch(text.findViewById(R.id.colorPickerView), -10000);
        ConfScreens.click(text, text.getString(R.string.certain_));
        ConfScreens.back(banner, text);
        ConfScreens.click(banner, banner.getString(R.string.back_));
        ConfScreens.back(edit, banner);

        ((EditText) edit.findViewById(R.id.et_password)).setText("4321");
        ConfScreens.click(edit, edit.getString(R.string.complete_));
        AppTest.await(edit::isFinishing);
        assertEquals(edit.getString(R.string.create_conf_success), ShadowToast.getTextOfLatestToast());

        ConfBean saved = held().get(0);
        assertEquals("Fay" + edit.getString(R.string.conf_home_for), saved.getName());
        assertTrue(saved.getStart_time().startsWith(year + "-"));
        assertEquals(2.5, TextUtils.compareTime(saved.getStart_time(), saved.getStop_time()), 0.001);
        assertEquals(2, saved.getRepeat());
        assertEquals("Agenda", saved.getDetail());
        assertEquals("Welcome", saved.getBanner_content());
        assertEquals("#ffff0000", saved.getBanner_background());
        assertEquals("#ff00ffff", saved.getBanner_color());
        assertEquals("4321", saved.getNormal_password());
        assertEquals("abcd", saved.getMain_password());
    }

    @Test
    public void refusesAStartThatIsNotLaterThanNow() {
        AppTest.signIn("13900000522", "pw", "Gus");
        EditNormalConfActivity edit = create();
        String shown = ((TextView) edit.findViewById(R.id.tv_time)).getText().toString();

        // the picker opens on now; taking it as it is picks a time that has already begun
        ConfScreens.tap(edit.findViewById(R.id.rl_start_time));
        ConfScreens.clickInDialog(edit.getString(R.string.certain_));
        assertEquals(edit.getString(R.string.choose_time_must_big_than_current), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ((TextView) edit.findViewById(R.id.tv_time)).getText().toString());

        // a name longer than 32 is refused before anything is sent
        ((EditText) edit.findViewById(R.id.et_input_content)).setText("123456789012345678901234567890123");
        ConfScreens.click(edit, edit.getString(R.string.complete_));
        assertEquals(edit.getString(R.string.conf_name_min_32), ShadowToast.getTextOfLatestToast());
        assertTrue(held().isEmpty());
    }
}
