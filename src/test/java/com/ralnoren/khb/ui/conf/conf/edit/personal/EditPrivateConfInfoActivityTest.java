package com.ralnoren.khb.ui.conf.conf.edit.personal;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.ui.conf.ConfScreens;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EditPrivateConfInfoActivityTest {

    static ConfBean room() {
        return ApiManager.getApiService().getSelfConfInfo(SpUtils.getToken(RuntimeEnvironment.getApplication())).toBlocking().first();
    }

    @Test
    public void renameAndSwitchesAreSaved() {
        AppTest.signIn("13900000531", "pw", "Hal");
        // opened as the list header's "edit" opens it, with the room it fetched
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPrivateConfInfoActivity.class).putExtra("confBean", room());
        EditPrivateConfInfoActivity edit = Robolectric.buildActivity(EditPrivateConfInfoActivity.class, intent).setup().get();
        assertEquals("Hal的会议", ((TextView) edit.findViewById(R.id.tv_conf_name)).getText().toString());

        ConfScreens.tap(edit.findViewById(R.id.ll_conf_name_user_info));
        EditPrivateConfInfoConfNameActivity name = ConfScreens.child(edit, EditPrivateConfInfoConfNameActivity.class);
        EditText field = name.findViewById(R.id.et_name);
        assertEquals("Hal的会议", String.valueOf(field.getHint()));
        field.setText("Team room");
        ConfScreens.click(name, name.getString(R.string.save_));
        ConfScreens.back(edit, name);
        assertEquals("Team room", ((TextView) edit.findViewById(R.id.tv_conf_name)).getText().toString());

        ((ChooseNormalItemView) edit.findViewById(R.id.cniv_public_conf)).getmTbtn().setChecked(true);
        ((ChooseNormalItemView) edit.findViewById(R.id.cniv_host_video)).getmTbtn().setChecked(false);
        ((EditText) edit.findViewById(R.id.et_password)).setText("");
        ConfScreens.click(edit, edit.getString(R.string.complete_));
        AppTest.await(edit::isFinishing);

        ConfBean saved = room();
        assertEquals("Team room", saved.getName());
        assertEquals("1", saved.getPublic_conf());
        assertEquals("0", saved.getHost_video());
        assertEquals("1", saved.getMember_video());
        assertEquals("", saved.getNormal_password());
    }
}
