/*
 * Shows a user-management screen whose header back button closes it and whose list rows each open
 * an "add" screen. onCreate sets the layout, binds views through ButterKnife, and then configures
 * the header. A single click handler routes every bound row by view id. Each row starts an
 * activity with a "flag" string, and the H323 and IT rows also send an integer "number" extra for
 * the receiving screen to read.
 */
package com.ralnoren.khb.ui.conf.conf.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddH323Activity;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddITActivity;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khb.ui.contact.common.AddContactActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.widget.Common.HeaderView;

@Deprecated
public class UserManageActivity extends BaseActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate, so it is null before that call and again after the
     * binding is unbound.
     */
    @BindView(R.id.header_view)
    HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks views up in the window's
        // decor view and throws on any required id it cannot find.
        setContentView(R.layout.activity_user_manage);
        ButterKnife.bind(this);
        // initView has to run after bind because it dereferences headerView.
        initView();
    }

    private void initView() {
        // The setters chain, so the title, back label and listener are applied in one expression;
        // only the left button acts.
        headerView.setHeader(getString(R.string.user_manage))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    /**
     * This id list must match the case labels below. An id listed here with no case is ignored,
     * and a case whose id is missing here is never reached because that row gets no listener.
     */
    @OnClick({R.id.ni_add_friend, R.id.ni_add_company_member, R.id.niv_it_1, R.id.niv_it_2, R.id.niv_it_3, R.id.niv_it_4, R.id.niv_it_0, R.id.niv_seewo_1,
            R.id.niv_seewo_0, R.id.niv_h323_1, R.id.niv_h323_2, R.id.niv_h323_3, R.id.niv_h323_0})
    public void onViewClicked(View view) {
        // Each case builds a fresh Intent keyed by "flag" and "number", so renaming a key here
        // also means changing the reader in the target screen.
        switch (view.getId()) {
            case R.id.ni_add_friend:
                // Opens AddContactActivity with no extras, unlike every other row.
                startActivity(new Intent(mContext, AddContactActivity.class));
                break;
            case R.id.ni_add_company_member:
                Intent addMemberIntent = new Intent(mContext, AddMemberActivity.class);
                // Sends "company" as the flag to AddMemberActivity and no number.
                addMemberIntent.putExtra("flag", "company");
                mContext.startActivity(addMemberIntent);
                break;

            // The four H323 rows differ only in number: niv_h323_1, niv_h323_2 and niv_h323_3 send
            // 1, 2 and 3, and niv_h323_0 sends 0.
            case R.id.niv_h323_1:
                Intent addMemberIntent1 = new Intent(mContext, AddH323Activity.class);
                addMemberIntent1.putExtra("flag", "H323");
                addMemberIntent1.putExtra("number", 1);
                mContext.startActivity(addMemberIntent1);
                break;
            case R.id.niv_h323_2:
                Intent addMemberIntent2 = new Intent(mContext, AddH323Activity.class);
                addMemberIntent2.putExtra("flag", "H323");
                addMemberIntent2.putExtra("number", 2);
                mContext.startActivity(addMemberIntent2);
                break;
            case R.id.niv_h323_3:
                Intent addMemberIntent3 = new Intent(mContext, AddH323Activity.class);
                addMemberIntent3.putExtra("flag", "H323");
                addMemberIntent3.putExtra("number", 3);
                mContext.startActivity(addMemberIntent3);
                break;
            case R.id.niv_h323_0:
                Intent addMemberIntent4 = new Intent(mContext, AddH323Activity.class);
                addMemberIntent4.putExtra("flag", "H323");
                addMemberIntent4.putExtra("number", 0);
                mContext.startActivity(addMemberIntent4);
                break;

            // Each IT row sends its id suffix as the number, so niv_it_4 sends 4 and niv_it_0
            // sends 0.
            case R.id.niv_it_1:
                Intent addMemberIntent5 = new Intent(mContext, AddITActivity.class);
                addMemberIntent5.putExtra("flag", "IT");
                addMemberIntent5.putExtra("number", 1);
                mContext.startActivity(addMemberIntent5);
                break;
            case R.id.niv_it_2:
                Intent addMemberIntent6 = new Intent(mContext, AddITActivity.class);
                addMemberIntent6.putExtra("flag", "IT");
                addMemberIntent6.putExtra("number", 2);
                mContext.startActivity(addMemberIntent6);
                break;
            case R.id.niv_it_3:
                Intent addMemberIntent7 = new Intent(mContext, AddITActivity.class);
                addMemberIntent7.putExtra("flag", "IT");
                addMemberIntent7.putExtra("number", 3);
                mContext.startActivity(addMemberIntent7);
                break;
            case R.id.niv_it_4:
                Intent addMemberIntent8 = new Intent(mContext, AddITActivity.class);
                addMemberIntent8.putExtra("flag", "IT");
                addMemberIntent8.putExtra("number", 4);
                mContext.startActivity(addMemberIntent8);
                break;
            case R.id.niv_it_0:
                Intent addMemberIntent9 = new Intent(mContext, AddITActivity.class);
                addMemberIntent9.putExtra("flag", "IT");
                addMemberIntent9.putExtra("number", 0);
                mContext.startActivity(addMemberIntent9);
                break;
            // The two seewo rows reuse AddITActivity with flag "IT" but use numbers above the IT
            // rows' 0 to 4. Here the suffix is not the number: niv_seewo_1 sends 6 and niv_seewo_0
            // sends 5.
            case R.id.niv_seewo_1:
                Intent addMemberIntent10 = new Intent(mContext, AddITActivity.class);
                addMemberIntent10.putExtra("flag", "IT");
                addMemberIntent10.putExtra("number", 6);
                mContext.startActivity(addMemberIntent10);
                break;
            case R.id.niv_seewo_0:
                Intent addMemberIntent11 = new Intent(mContext, AddITActivity.class);
                addMemberIntent11.putExtra("flag", "IT");
                addMemberIntent11.putExtra("number", 5);
                mContext.startActivity(addMemberIntent11);
                break;
        }


    }
}
