/*
 * Lets the user enter a server address and port, rebuilds the API client against them, then
 * fetches and stores the server's cloud configuration. onCreateView binds the views, prefills both
 * fields from the saved server port, and sets up focus and D-pad handling so edt1, edt2 and
 * tvConfirm can be walked with the arrow keys. onClickView dispatches taps: two ids choose which
 * of tv11 and tv22 is visible, two copy a scheme text into tvh, and rl_find runs change. change
 * builds the URL, sets CommonData.mainUrl, calls ApiManager.initApi and saves the settings. It
 * then asks RegisterPresenter for the cloud version, and onSuccess writes the reply into SpUtils.
 */
package com.evtatro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.bean.common.CloudVersionBean;
import com.ralnoren.khb.presenter.RegisterPresenter;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.regitser.CloudVeisionCallBackRegisterView;

import java.util.HashMap;

public class FragmentFuWuPeiZhi extends BaseFragment implements CloudVeisionCallBackRegisterView {
    /**
     * Bound by ButterKnife.bind in onCreateView. tvh holds the scheme text that change puts in
     * front of an address without one, and lls is the chooser hidden once a scheme is picked.
     */
    LinearLayout ll1;
    LinearLayout ll2;
    EditText edt1;
    EditText edt2;
    LinearLayout lls;
    TextView tvs1;
    TextView tvs2;
    TextView tvConfirm;
    TextView tvh;
    TextView tv11;
    TextView tv22;

    /**
     * Created with this fragment as its view, so the cloud version reply arrives at onSuccess or
     * onError.
     */
    private RegisterPresenter registerPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_contact_member, container, false);
        ButterKnife.bind(this, view);

        registerPresenter = new RegisterPresenter(mContext, this);
        // When no server port is saved, both fields keep their layout text. Otherwise the saved
        // address goes to edt1 and the port to edt2.
        if (SpUtils.getServerPort(mContext) != null) {
            edt1.setText(SpUtils.getServerPort(mContext).getServerUrl());
        }
        if (SpUtils.getServerPort(mContext) != null) {
            edt2.setText(SpUtils.getServerPort(mContext).getPort());
        }

        // Swaps the background and text colour as the confirm button gains or loses focus, so the
        // focused button is visible when moving with the D-pad.
        tvConfirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvConfirm.setBackground(getActivity().getResources().getDrawable(R.drawable.navigation_empty_icon));
                    tvConfirm.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                } else {
                    tvConfirm.setTextColor(getResources().getColor(R.color.btnPressedColor));
                    tvConfirm.setBackground(getActivity().getResources().getDrawable(R.drawable.text_white_blue_selector));
                }
            }
        });
        // Shows the soft keyboard whenever edt1 gains focus, including when focus arrives by key
        // instead of touch.
        edt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 获得焦点时弹出软键盘
                    InputMethodManager imm = (InputMethodManager) (edt1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.showSoftInput(edt1, 0);
                }

            }
        });
        // As for edt1, the keyboard is shown for edt2 when it gains focus.
        edt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 获得焦点时弹出软键盘
                    InputMethodManager imm = (InputMethodManager) (edt1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.showSoftInput(edt2, 0);
                }

            }
        });
        // onKey runs on both key down and key up, but focus moves only on ACTION_DOWN, so one
        // press moves one step. Key code 138 is left out of the log only.
        edt1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int j, KeyEvent e) {
                if (e.getKeyCode() != 138) {
                    Log.v("padloginaction88", e.getKeyCode() + "***");
                }
                // Down moves focus from the address field to the port field.
                if (e.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && e.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.v("padloginaction88", e.getKeyCode() + "******");
                    edt2.requestFocus();
                }
                // Returning false leaves the event unconsumed, so the EditText and the system
                // still handle the key as usual.
                return false;
            }
        });
        edt2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int j, KeyEvent e) {
                // Up goes back to the address field, and down goes on to the confirm button. Both
                // act on key down only.
                if (e.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && e.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.v("padloginaction88", e.getKeyCode() + "******");
                    edt1.requestFocus();
                }
                if (e.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && e.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.v("padloginaction88", e.getKeyCode() + "******");
                    tvConfirm.requestFocus();
                }
                // Not consuming the key keeps default handling, as in edt1's listener.
                return false;
            }
        });
        return view;
    }


    /**
     * Maps a clicked view's id to an action; ids not listed fall to default and do nothing.
     * img_err and img_err_right each show one of tv11 and tv22 and hide the other with INVISIBLE,
     * so the hidden one keeps its space. The two snackbar ids copy tvs2's or tvs1's text into tvh
     * as the scheme and hide the chooser lls.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_err:
                tv11.setVisibility(View.VISIBLE);
                tv22.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_err_right:
                tv11.setVisibility(View.INVISIBLE);
                tv22.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_find:
                change();
                break;
            case R.id.snackbar_text:
                tvh.setText(tvs2.getText().toString());
                lls.setVisibility(View.GONE);
                break;
            case R.id.snackbar_action:
                tvh.setText(tvs1.getText().toString());
                lls.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void change() {
        String ssl = edt1.getText().toString().trim();
        String port = edt2.getText().toString().trim();
        if (TextUtils.isEmpty(ssl) || TextUtils.isEmpty(port)) {
            ToastUtils.showShort(mContext, getString(2131690206));
            return;
        }
        // The scheme and the address/port pair are saved only after the URL is accepted; the
        // URL is built from the scheme just chosen.
        String http = tvh.getText().toString().trim();
        StringBuffer sb = new StringBuffer();
        if (ssl.startsWith("http://") || ssl.startsWith("https://")) {
            sb.append(ssl);
        } else {
            sb.append(http + ssl);
        }
        if (!"".equals(port)) {
            sb.append(":" + port);
        }
        // The previous URL is kept so that, when initApi throws, mainUrl is restored and the
        // method returns before anything is saved or the cloud version is requested.
        String oldUrl = CommonData.mainUrl;
        try {
            // The new URL is in place before ApiManager.initApi is called. The success toast and
            // the saves follow only when initApi returns without throwing.
            CommonData.mainUrl = sb.toString().trim();
            ApiManager.initApi();
            ToastUtils.showShort(mContext, getString(2131689598));
            CommonData.mainUrl = sb.toString();
            // Stores the scheme text, the raw address and port, and the built URL separately. The
            // address is saved without any scheme prefix added here.
            SpUtils.saveHttp(mContext, http);
            SpUtils.saverServerPort(mContext, ssl, port);
            SpUtils.saveMainUrl(getActivity(), CommonData.mainUrl);
        } catch (Exception e) {
            CommonData.mainUrl = oldUrl;
            e.printStackTrace();
            ToastUtils.showShort(mContext, getString(2131689858));
            return;
        }

        //隐藏虚拟键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet. The keyboard is hidden
        // only when one exists, because its window token is needed.
        if (getActivity().getWindow().peekDecorView() != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
        }

        // Reached only when initApi succeeded; the reply is handled by onSuccess or onError.
        registerPresenter.cloudversion();


    }

    /**
     * Copies the cloud configuration into SpUtils in three groups: boolean feature switches,
     * string settings and conference mode switches. Unlike confModeSwitches, data, switches,
     * addressbook_show and invitation are not null-checked.
     */
    @Override
    public void onSuccess(CloudVersionBean cloudVersionBean) {
        // The version and the web file URL are each saved on their own, before the maps.
        String version = cloudVersionBean.getData().getVersion();
        SpUtils.savecloudversion(mContext, version);
        String webFileUrl = cloudVersionBean.getData().getWebFileUrl();
        SpUtils.savewebFileUrl(mContext, webFileUrl);
        CloudVersionBean.DataBean.SwitchesBean switches = cloudVersionBean.getData().getSwitches();
        // The keys are the names each flag is saved under by saveSwitches. Nested objects are
        // flattened into prefixed keys, so addressbook_show's contacts flag becomes
        // addressbook_showcontacts and invitation's email flag becomes invitation_email.
        HashMap<String, Boolean> map = new HashMap<>();
        map.put("join_meeting", switches.isJoin_meeting());
        map.put("online_experience", switches.isOnline_experience());
        map.put("register", switches.isRegister());
        map.put("captcha_login", switches.isCaptcha_login());
        map.put("third_login", switches.isThird_login());
        map.put("forget_password", switches.isForget_password());
        map.put("change_company", switches.isChange_company());
        map.put("im", switches.isIm());
        map.put("start_meeting", switches.isStart_meeting());
        map.put("arrange_meeting", switches.isArrange_meeting());
        map.put("map_position", switches.isMap_position());
        map.put("plan", switches.isPlan());
        map.put("address_book", switches.isAddress_book());
        map.put("about", switches.isAbout());
        map.put("shareDocument", switches.isShareDocument());
        map.put("start_img", switches.isStart_img());
        map.put("find", switches.isFind());
        map.put("shorthand", switches.isShorthand());
        map.put("password_login", switches.isPassword_login());
        map.put("many_languages", switches.isMany_languages());
        map.put("cloud_server", switches.isCloud_server());
        map.put("nickname_show", switches.isNickname_show());
        map.put("nickname_update", switches.isNickname_update());
        map.put("avatar_show", switches.isAvatar_show());
        map.put("avatar_update", switches.isAvatar_update());
        map.put("companyname_show", switches.isCompanyname_show());
        map.put("companyname_update", switches.isCompanyname_update());
        map.put("update_password", switches.isUpdate_password());
        map.put("cloud_space", switches.isCloud_space());
        map.put("feedback", switches.isFeedback());
        map.put("recommend_show", switches.isRecommend_show());
        map.put("homeurl_show", switches.isHomeurl_show());
        map.put("addressbook_showcontacts", switches.getAddressbook_show().isContacts());
        map.put("addressbook_showinvite", switches.getAddressbook_show().isInvite());
        map.put("addressbook_showmyfriend", switches.getAddressbook_show().isMyfriend());
        map.put("invitation_wechat", switches.getInvitation().isWechat());
        map.put("invitation_email", switches.getInvitation().isEmail());
        map.put("invitation_message", switches.getInvitation().isMessage());
        map.put("invitation_copy", switches.getInvitation().isCopy());
        map.put("special_note", switches.isSpecial_note());
        map.put("teaching_model", switches.isTeaching_model());
        map.put("telemedicine", switches.isTelemedicine());
        map.put("field_operation", switches.isField_operation());
        map.put("video_playback", switches.isVideo_playback());
        map.put("video_home", switches.isVideo_home());
        map.put("learning_center", switches.isLearning_center());
        SpUtils.saveSwitches(mContext, map);

        // String settings go into a separate map saved by saveUserNameType. HashMap accepts null
        // values, so a missing string does not throw here.
        HashMap<String, String> mapName = new HashMap<>();
        mapName.put("username_prompt", switches.getUsername_prompt());
        mapName.put("recommend_content", switches.getRecommend_content());
        mapName.put("homeurl", switches.getHomeurl());
        mapName.put("defaultConfMode", switches.getDefaultConfMode());// 默认会议模式
        mapName.put("privacy_path", switches.getPrivacy_path());
        mapName.put("terms_path", switches.getTerms_path());
        mapName.put("specialnote_content", switches.getSpecialnote_content());
        mapName.put("specialnote_link", switches.getSpecialnote_link());
        SpUtils.saveUserNameType(mContext, mapName);

        //会议模式type
        CloudVersionBean.DataBean.ConfModeSwitchesBean confModeSwitches = cloudVersionBean.getData().getConfModeSwitches();
        // Conference mode switches are optional. When the server sends none, this method writes
        // none and leaves whatever SpUtils already holds.
        if (confModeSwitches != null) {
            HashMap<String, Boolean> confModemap = new HashMap<>();
            confModemap.put("freeCamera", confModeSwitches.isFreeCamera());
            confModemap.put("mainBroadcast", confModeSwitches.isMainBroadcast());
            confModemap.put("mainCamera", confModeSwitches.isMainCamera());
            confModemap.put("intercom", confModeSwitches.isIntercom());
            confModemap.put("EHSfieldOperation", confModeSwitches.isEHSfieldOperation());
            confModemap.put("voiceSeminar", confModeSwitches.isVoiceSeminar());
            confModemap.put("trainingConference", confModeSwitches.isTrainingConference());
            confModemap.put("multilingualTranslation", confModeSwitches.isMultilingualTranslation());
            confModemap.put("videomarketing", confModeSwitches.isVideomarketing());
            confModemap.put("live", confModeSwitches.isLive());
            SpUtils.saveConfModeSwitches(mContext, confModemap);
        }
    }


    /**
     * Shows the error message through ToastUtils.showErrorStatus. The URL and server settings
     * saved by change before the request stay in place.
     */
    @Override
    public void onError(String message) {
        ToastUtils.showErrorStatus(mContext, message);
    }
}
