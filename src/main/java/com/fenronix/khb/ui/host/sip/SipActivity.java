/*
 * Provides a full-screen form for placing a SIP or H.323 call into the current conference. It
 * takes a name and an address, and a protocol chosen with a pair of icons. onCreate reads whether
 * the user is chair from the launching intent, fetches the ConfRequest and Holder singletons, then
 * calls init, which wires every clickable view to onClick. Only a chair gets an enabled call
 * button; others see a hint instead. Protocol choice lives in mCurrentType, which onClick reads to
 * build the dial string passed to createSipH323Call.
 */
package com.fenronix.khb.ui.host.sip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.T;

public class SipActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Extras key for a boolean; when it is absent or there are no extras, the user is treated as
     * not chair and calling is disabled.
     */
    public static final String KEY_SELF_IS_CHAIR = "self_is_chair";
    private EditText mNameEditText;// 用户名
    private View mHintText;// 提示文本
    private EditText mAddressEdt;// 地址
    private Button mCallBtn;// 呼叫
    private ImageView mSType;
    private ImageView mHType;
    private LinearLayout mSTypeLy;
    private LinearLayout mHTypeLy;
    private TextView mCancelTv;// 取消按钮
    private ConfRequest mConfRequest;
    private Holder mHolder;

    private Context mContext;

    /**
     * Both values are passed through as the call type to createSipH323Call and also pick the
     * dial-string format in onClick.
     */
    private static final int S_TYPE = 2;// sip
    private static final int H_TYPE = 3;// H 323

    /**
     * init sets no icon images, so the selection icons shown at start come from the layout
     * resource, not from this value.
     */
    private int mCurrentType = H_TYPE;// 默认是H323协议
    private boolean mSelfIsChair;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null)
                mSelfIsChair = intent.getExtras().getBoolean(KEY_SELF_IS_CHAIR,
                        false);
        }
        // Window flags are set before setContentView so the layout is inflated into a window that
        // already hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sip);
        // Fetched before init so onClick can use them as soon as listeners are attached.
        mConfRequest = ConfRequest.getInstance();
        mHolder = Holder.getInstance();
        mContext = this;
        init();
    }

    private void init() {
        mNameEditText = (EditText) findViewById(R.id.name);
        mHintText = findViewById(R.id.tv_hint_text);

        mAddressEdt = (EditText) findViewById(R.id.id_address);
        mCallBtn = (Button) findViewById(R.id.call);
        mCallBtn.setOnClickListener(this);

        mHType = (ImageView) findViewById(R.id.h_type);
        mHType.setOnClickListener(this);
        mSType = (ImageView) findViewById(R.id.s_type);
        mSType.setOnClickListener(this);

        mHTypeLy = (LinearLayout) findViewById(R.id.id_h_type);
        mSTypeLy = (LinearLayout) findViewById(R.id.id_s_type);

        mHTypeLy.setOnClickListener(this);
        mSTypeLy.setOnClickListener(this);

        mCancelTv = (TextView) findViewById(R.id.id_cancel);
        mCancelTv.setOnClickListener(this);

        // Chair status alone gates calling: the button is blue and enabled for a chair, or grey
        // and disabled with the hint shown otherwise.
        mCallBtn.setBackgroundColor(ContextCompat.getColor(this,
                mSelfIsChair ? R.color.blue_color : R.color.light_grey));
        mHintText.setVisibility(mSelfIsChair ? View.GONE : View.VISIBLE);
        mCallBtn.setEnabled(mSelfIsChair);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.call) {
            String name = mNameEditText.getText().toString().trim();
            String address = mAddressEdt.getText().toString().trim();
            // Inputs are trimmed, so whitespace-only entries count as empty; the address is
            // checked first, so only its toast shows when both are blank.
            if (address.equals("")) {
                // 未填写电话或ip地址时的提示
                T.show(mContext, getString(R.string.ip_input_tips), Toast.LENGTH_SHORT);
                return;
            }
            if (name.equals("")) {
                // 名称未填写时的提示
                T.show(mContext, getString(R.string.user_name_input_tips), Toast.LENGTH_SHORT);
                return;
            }
            String ipStr = "";
            // mCurrentType is only ever set to S_TYPE or H_TYPE, so one branch always runs; e.g.
            // address "host" gives "sip:host:5060" for SIP or "host:1720" for H.323.
            if (mCurrentType == S_TYPE) {
                // sip协议
                ipStr = "sip:" + address + ":5060";
            } else if (mCurrentType == H_TYPE) {
                // H323协议
                ipStr = address + ":1720";
            }
            KhbLog.e("ipStr: " + ipStr);
            // Uses the id of the conference currently held by Holder; the activity stays open
            // after the request is sent.
            mConfRequest.createSipH323Call(mHolder.getConf().getId(), ipStr,
                    mCurrentType, name);
        } else if (id == R.id.s_type) {
            // Tapping the icon selects the protocol and redraws the icons, the same as its row.
            selectSip();
        } else if (id == R.id.h_type) {
            selectH323();
        } else if (id == R.id.id_s_type) {
            selectSip();
        } else if (id == R.id.id_h_type) {
            selectH323();
        } else if (id == R.id.id_cancel) {
            finish();
        }
    }

    /**
     * Icon and row clicks both end here; the protocol and both icons are updated together so they
     * stay in step.
     */
    private void selectH323() {
        mCurrentType = H_TYPE;
        mHType.setImageResource(R.mipmap.select);
        mSType.setImageResource(R.mipmap.no_select);
    }

    private void selectSip() {
        mCurrentType = S_TYPE;
        mSType.setImageResource(R.mipmap.select);
        mHType.setImageResource(R.mipmap.no_select);
    }
}
