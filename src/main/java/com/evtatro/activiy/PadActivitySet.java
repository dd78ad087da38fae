/*
 * Shows a full-screen settings screen with a column of six menu entries on the left and a content
 * area on the right that holds one settings page at a time. onCreate binds the views, records the
 * screen size, sizes every panel in proportion to it, picks up any pages the fragment manager
 * kept, and opens page 0. A click on a menu entry goes through onClickView, which moves the single
 * visible marker image and calls setSelected. setSelected hides every page created so far and
 * shows the chosen one, creating and adding it on first use. The page fields are the shared state;
 * each stays null until its page is first shown or restored.
 */
package com.evtatro.activiy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.util.List;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.KHBApplication;
import com.evtatro.fragment.FragmentChangGui;
import com.evtatro.fragment.FragmentFuWuPeiZhi;
import com.evtatro.fragment.FragmentMaiKeFeng;
import com.evtatro.fragment.FragmentMeetSet;
import com.evtatro.fragment.FragmentNetWork;
import com.evtatro.fragment.FragmentSheXiangTou;
import com.evtatro.fragment.FragmentYangShengQi;

public class PadActivitySet extends BaseActivity {

    /**
     * Rebuilt at the start of every setSelected call and committed at its end, so no transaction
     * is held open between calls.
     */
    private FragmentTransaction ftr;
    /**
     * Page instances, each null until its page is first chosen in setSelected or picked up again
     * by restoreFragments; hideTransaction skips the null ones.
     */
    private FragmentChangGui fragmentChangGui;
    private FragmentSheXiangTou fragmentSheXiangTou;
    private FragmentMeetSet fragmentMeetSet;
    private FragmentFuWuPeiZhi fragmentFuWuPeiZhi;
    private FragmentNetWork fragmentNetWork;
    private FragmentMaiKeFeng fragmentMaiKeFeng;
    private FragmentYangShengQi fragmentYangShengQi;


    @BindView(R.id.remark)
    TextView tv1;
    @BindView(R.id.rl_8)
    TextView tvBack;

    @BindView(R.id.mTopSetting)
    RelativeLayout rl1;
    @BindView(R.id.mTvCancel)
    RelativeLayout rl2;
    @BindView(R.id.img_err_right)
    LinearLayout ll2;

    /**
     * rl3 to rl8 are the six menu entries, which onClickView maps to pages 0 to 5 in that order;
     * img3 to img8 are their marker images, paired in the same order.
     */
    @BindView(R.id.mTvChatUnread)
    RelativeLayout rl3;
    @BindView(R.id.et_password_1)
    ImageView img3;
    @BindView(R.id.et_phone)
    ImageView img4;
    @BindView(R.id.mTvDate)
    RelativeLayout rl4;
    @BindView(R.id.et_port)
    ImageView img5;
    @BindView(R.id.mTvSure)
    RelativeLayout rl5;
    @BindView(R.id.et_position)
    ImageView img6;
    @BindView(R.id.mUserName)
    RelativeLayout rl6;
    @BindView(R.id.et_search)
    ImageView img7;
    @BindView(R.id.mVideoJingXSwitch)
    RelativeLayout rl7;
    @BindView(R.id.et_send_message)
    ImageView img8;
    @BindView(R.id.mVideoRotationSwitch)
    RelativeLayout rl8;

    /**
     * Container that every page is added into; initLayout gives it half the screen width.
     */
    @BindView(R.id.design_bottom_sheet)
    RelativeLayout fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.item_plan_empty);
        // Binding must come before initLayout and initfocus, which both use the bound view fields;
        // without it those fields are null.
        ButterKnife.bind(this);

        Display display = getWindowManager().getDefaultDisplay();
        // Stored on the application object, where initLayout reads it back, so this must run
        // before initLayout.
        KHBApplication.getApp().width = display.getWidth();
        KHBApplication.getApp().height = display.getHeight();

        initLayout();

        // After recreation the fragment manager has already restored the earlier pages; take them
        // back into the fields so they are hidden and reused instead of added again.
        if (savedInstanceState != null) {
            restoreFragments();
        }

        // Opens the first page on every creation; the marker images are not touched here, so their
        // first state is the one the inflated layout gives them.
        setSelected(0);

        initfocus();
    }

    /**
     * Prepares key navigation. The title bar rl1 cannot take focus, and the six menu entries share
     * one background drawable. The back entry rl2 recolours tvBack as it gains or loses focus, and
     * rl3 takes the first focus, matching page 0 opened in onCreate.
     */
    private void initfocus() {
        rl1.setFocusable(false);
        rl3.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rl4.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rl5.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rl6.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rl7.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rl8.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rl2.setFocusable(true);
        rl2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvBack.setTextColor(getResources().getColor(R.color.color_5a5a5a));
                } else {
                    tvBack.setTextColor(getResources().getColor(R.color.btnPressedColor));
                }
            }
        });
        //如果获取焦点可以获取左右上下键焦点
        rl3.requestFocus();
    }

    /**
     * Click target for rl1 to rl8, wired up in the binding class. Each menu case calls setSelected
     * with its page index and leaves exactly one marker visible. The two steps run in different
     * orders in different cases, but this does not change the result because they touch different
     * views. rl1 (mTopSetting) has no case and falls to default, so its click does nothing.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            //退出设置界面
            case R.id.mTvCancel:
                // The speaker page exists only after index 4 has been shown or it was restored,
                // hence the null check; its media player is stopped before the screen closes.
                if (fragmentYangShengQi != null) {
                    fragmentYangShengQi.stopMediaplayer();
                }
                finish();
                break;
            case R.id.mTvChatUnread:
                setSelected(0);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.GONE);
                img7.setVisibility(View.GONE);
                img8.setVisibility(View.GONE);
                break;
            case R.id.mTvDate:
                setSelected(1);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.VISIBLE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.GONE);
                img7.setVisibility(View.GONE);
                img8.setVisibility(View.GONE);
                break;
            case R.id.mTvSure:
                setSelected(2);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.VISIBLE);
                img6.setVisibility(View.GONE);
                img7.setVisibility(View.GONE);
                img8.setVisibility(View.GONE);
                break;
            case R.id.mUserName:
                setSelected(3);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.VISIBLE);
                img7.setVisibility(View.GONE);
                img8.setVisibility(View.GONE);
                break;
            case R.id.mVideoJingXSwitch:
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.GONE);
                img7.setVisibility(View.VISIBLE);
                img8.setVisibility(View.GONE);
                setSelected(4);
                break;
            case R.id.mVideoRotationSwitch:
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.GONE);
                img8.setVisibility(View.VISIBLE);
                img7.setVisibility(View.GONE);
                setSelected(5);
                break;

            default:
                break;
        }
    }

    /**
     * Example: with pages 0 and 1 already created, setSelected(4) hides both, creates the speaker
     * page, adds it to design_bottom_sheet and shows it, all in one commit. The cases are listed
     * out of numeric order. An index outside 0 to 5 still hides every page and commits, leaving
     * the container empty.
     */
    private void setSelected(int i) {
        ftr = getSupportFragmentManager().beginTransaction();
        // Hides every existing page, including the chosen one; the show that follows in the same
        // transaction is applied later and makes the chosen page visible again.
        hideTransaction(ftr);
        switch (i) {
            case 0://常规
                if (fragmentChangGui == null) {
                    fragmentChangGui = new FragmentChangGui();
                    // The add happens only while the field is null, because adding an instance the
                    // manager already holds would fail.
                    ftr.add(R.id.design_bottom_sheet, fragmentChangGui);
                }
                ftr.show(fragmentChangGui);
                break;
            case 2://摄像头设置
                if (fragmentSheXiangTou == null) {
                    fragmentSheXiangTou = new FragmentSheXiangTou();
                    ftr.add(R.id.design_bottom_sheet, fragmentSheXiangTou);
                }
                ftr.show(fragmentSheXiangTou);
                break;
            case 1://麦克风设置
                if (fragmentMaiKeFeng == null) {
                    fragmentMaiKeFeng = new FragmentMaiKeFeng();
                    ftr.add(R.id.design_bottom_sheet, fragmentMaiKeFeng);
                }
                ftr.show(fragmentMaiKeFeng);
                break;
            case 4://杨声器设置
                if (fragmentYangShengQi == null) {
                    fragmentYangShengQi = new FragmentYangShengQi();
                    ftr.add(R.id.design_bottom_sheet, fragmentYangShengQi);
                }
                ftr.show(fragmentYangShengQi);
                break;
            case 3://设置
                if (fragmentMeetSet == null) {
                    fragmentMeetSet = new FragmentMeetSet();
                    ftr.add(R.id.design_bottom_sheet, fragmentMeetSet);
                }
                ftr.show(fragmentMeetSet);
                break;
            case 5:
                if (fragmentNetWork == null) {
                    fragmentNetWork = new FragmentNetWork();
                    ftr.add(R.id.design_bottom_sheet, fragmentNetWork);
                }
                ftr.show(fragmentNetWork);
                break;

            default:
                break;
        }

        // The commit is scheduled rather than applied immediately, so the switch appears once the
        // current work on the main thread finishes.
        ftr.commit();
    }

    /**
     * Matches each fragment the manager kept across recreation to its field by type. A null list
     * is treated as nothing to restore, which leaves the fields null so setSelected creates fresh
     * pages. If one type appears more than once, the last one in the list wins.
     */
    private void restoreFragments() {
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored == null) {
            return;
        }
        for (Fragment f : restored) {
            if (f instanceof FragmentChangGui) {
                fragmentChangGui = (FragmentChangGui) f;
            } else if (f instanceof FragmentSheXiangTou) {
                fragmentSheXiangTou = (FragmentSheXiangTou) f;
            } else if (f instanceof FragmentMeetSet) {
                fragmentMeetSet = (FragmentMeetSet) f;
            } else if (f instanceof FragmentNetWork) {
                fragmentNetWork = (FragmentNetWork) f;
            } else if (f instanceof FragmentMaiKeFeng) {
                fragmentMaiKeFeng = (FragmentMaiKeFeng) f;
            } else if (f instanceof FragmentYangShengQi) {
                fragmentYangShengQi = (FragmentYangShengQi) f;
            }
        }
    }

    /**
     * Only non-null pages are hidden, since a page not yet created has nothing in the manager to
     * hide.
     */
    private void hideTransaction(FragmentTransaction ftr) {
        //隐藏所有的fragment
        if (fragmentChangGui != null) {
            ftr.hide(fragmentChangGui);
        }
        if (fragmentSheXiangTou != null) {
            ftr.hide(fragmentSheXiangTou);
        }
        if (fragmentMeetSet != null) {
            ftr.hide(fragmentMeetSet);
        }
        if (fragmentFuWuPeiZhi != null) {
            ftr.hide(fragmentFuWuPeiZhi);
        }
        if (fragmentNetWork != null) {
            ftr.hide(fragmentNetWork);
        }
        if (fragmentMaiKeFeng != null) {
            ftr.hide(fragmentMaiKeFeng);
        }
        if (fragmentYangShengQi != null) {
            ftr.hide(fragmentYangShengQi);
        }
    }

    /**
     * Sizes views from the stored screen size using integer math, multiplying before dividing. For
     * a 1920 x 1080 screen, the content block gets a top margin of 1080*7/100 = 75 and side
     * margins of 1920*6/100 = 115. Each menu entry is 1920*3/10 = 576 wide and 1080*11/100 = 118
     * tall. Entries after the first get a top margin of 1080/50 = 21. The page container is 1920/2
     * = 960 wide with a left margin of 1920*7/100 = 134.
     */
    private void initLayout() {
        int width = KHBApplication.getApp().width;
        int height = KHBApplication.getApp().height;
        //top
        LinearLayout.LayoutParams mTopLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl1.setLayoutParams(mTopLp);
        //content
        LinearLayout.LayoutParams mContentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLp.topMargin = height * 7 / 100;
        mContentLp.leftMargin = mContentLp.rightMargin = width * 6 / 100;
        ll2.setLayoutParams(mContentLp);
        //button
        LinearLayout.LayoutParams mBtnLp = new LinearLayout.LayoutParams(width * 3 / 10, height * 11 / 100);
        rl3.setLayoutParams(mBtnLp);

        LinearLayout.LayoutParams mBtnLp2 = new LinearLayout.LayoutParams(width * 3 / 10, height * 11 / 100);
        mBtnLp2.topMargin = height / 50;
        rl4.setLayoutParams(mBtnLp2);

        LinearLayout.LayoutParams mBtnLp3 = new LinearLayout.LayoutParams(width * 3 / 10, height * 11 / 100);
        mBtnLp3.topMargin = height / 50;
        rl5.setLayoutParams(mBtnLp3);

        LinearLayout.LayoutParams mBtnLp4 = new LinearLayout.LayoutParams(width * 3 / 10, height * 11 / 100);
        mBtnLp4.topMargin = height / 50;
        rl6.setLayoutParams(mBtnLp4);

        LinearLayout.LayoutParams mBtnLp5 = new LinearLayout.LayoutParams(width * 3 / 10, height * 11 / 100);
        mBtnLp5.topMargin = height / 50;
        rl7.setLayoutParams(mBtnLp5);

        LinearLayout.LayoutParams mBtnLp6 = new LinearLayout.LayoutParams(width * 3 / 10, height * 11 / 100);
        mBtnLp6.topMargin = height / 50;
        rl8.setLayoutParams(mBtnLp6);

        LinearLayout.LayoutParams mContentLp2 = new LinearLayout.LayoutParams(width / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLp2.leftMargin = width*7/100;
        fragment.setLayoutParams(mContentLp2);
    }
}
