/*
 * Shows a paged list of conferences next to the conference named by the stored user's self_conf,
 * in a full-screen tablet layout styled for focus navigation. Three ConfPresenter instances report
 * back to this activity: list pages arrive in onGetConfListSuccess, the self conference detail in
 * onGetConfInfoSuccess and deletions in onDeleteConfSuccess. The start, edit, share and delete
 * actions act on a chosen list row. When selectPos is -1 they act on the self conference held in
 * data instead. onResume reloads the first list page and the self conference every time the screen
 * becomes visible.
 */
package com.evtatro.activiy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.base.KHBApplication;
import com.ralnoren.khb.presenter.ConfPresenter;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.NetWorkUtils;
import com.ralnoren.khb.utils.OneShareUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.evtatro.view.CustomLoadMoreView;
import com.ralnoren.khb.view.conf.DeleteConfView;
import com.ralnoren.khb.view.conf.GetConfInfoView;
import com.ralnoren.khb.view.conf.GetConfListView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.evtatro.adapter.MeetListItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The class serves as the list, detail and delete view for its presenters and as the item-click
 * listener of MeetListItemAdapter, so every result and row click lands back here.
 */
public class PadMeetListActivity extends BaseActivity implements GetConfListView, GetConfInfoView, MeetListItemAdapter.onItemClick, DeleteConfView {

    // Bound by PadMeetListActivity_ViewBinding
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout llmy;
    RecyclerView mListConf2;
    TextView tvMid1;
    TextView tvMid2;
    ImageView tvTop3;
    ImageView tvTop1;
    TextView tvRight1;
    TextView tvRight2;
    TextView tvDel;
    TextView tvStart;
    TextView tvEdit;
    TextView tvback;
    RelativeLayout rl2;

    /**
     * The adapter is given this same list through setNewData, so the selected flags set on its
     * elements are what the rows draw. Each page adds its repeat entries first and its regular
     * entries after.
     */
    private List<ConfBean> datas = new ArrayList<>();
    /**
     * The page last asked for: requestData sets it, the load-more listener asks for the next one.
     * onGetConfListSuccess reads it to decide whether to clear the list and where to insert repeat
     * entries.
     */
    private int page = 0;

    private MeetListItemAdapter mConfListAdapter;
    private ConfPresenter mGetConfListPresenter;
    private ConfPresenter mGetConfConfPresenter;
    private ConfPresenter mDeleteConfConfPresenter;
    /**
     * -1 means no row is chosen and actions target data; any other value indexes datas.
     */
    int selectPos = -1;
    /**
     * Stays null until onGetConfInfoSuccess runs; start and share check for null before using it.
     */
    private ConfBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The flag is set before setContentView so the layout is first measured without a status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_pad);

        // Binding has to happen before initLayout, initView and the listeners below, because they
        // all dereference bound views.
        ButterKnife.bind(this);
        // Each presenter is given this activity as its view, so every callback comes back to the
        // methods below.
        mGetConfListPresenter = new ConfPresenter(this);
        mGetConfConfPresenter = new ConfPresenter(this);
        mDeleteConfConfPresenter = new ConfPresenter(this);
        initLayout();
        initView();

        tvEdit.setVisibility(View.GONE);
        tvDel.setVisibility(View.GONE);
        // rl2 has no visible focus state of its own, so its focus is shown through the colour of
        // tvback.
        rl2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvback.setTextColor(getResources().getColor(R.color.color_5a5a5a));
            } else {
                tvback.setTextColor(getResources().getColor(R.color.btnPressedColor));
            }
        });
        // This runs last because initFocus gives the initial focus to llmy, and its listeners
        // style it.
        initFocus();
    }

    /**
     * Swaps backgrounds and text colours as focus moves between the two top image buttons and the
     * llmy panel, then focuses llmy first.
     */
    private void initFocus() {
        llmy.requestFocus();
        tvTop1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvTop1.setBackground(getResources().getDrawable(2131558564));
            } else {
                tvTop1.setBackground(getResources().getDrawable(R.drawable.newfriends));
            }
        });
        tvTop3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvTop3.setBackground(getResources().getDrawable(2131558439));
            } else {
                tvTop3.setBackground(getResources().getDrawable(2131558438));
            }
        });
        llmy.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llmy.setBackground(getResources().getDrawable(R.drawable.navigation_empty_icon));
                tvMid1.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                tvMid2.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
            } else {
                llmy.setBackground(getResources().getDrawable(R.drawable.text_white_blue_selector));
                tvMid1.setTextColor(getResources().getColor(R.color.btnPressedColor));
                tvMid2.setTextColor(getResources().getColor(R.color.btnPressedColor));
            }
        });
    }

    /**
     * The binding class routes clicks from all clickable views here. Network status is read once,
     * before the switch, and is reused by the start and share branches.
     */
    public void onViewClicked(View view) {
        boolean net = NetWorkUtils.isConnect(mContext);
        switch (view.getId()) {
            // A click on llmy goes back to the self conference: edit and delete are hidden, row
            // highlights are cleared, its cid is shown and selectPos returns to -1.
            case R.id.ivSafeModeChat:
                tvEdit.setVisibility(View.GONE);
                tvDel.setVisibility(View.GONE);
                tvMid1.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                tvMid2.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));

                // Clearing every flag and then calling notifyDataSetChanged redraws the list with
                // no highlighted row.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getSelected() == 1) {
                        datas.get(i).setSelected(0);
                    }
                }
                if (data != null) {
                    String conFFormat = TextUtils.addFlag(data.getCid());
                    tvRight2.setText(conFFormat);
                }
                selectPos = -1;
                mConfListAdapter.notifyDataSetChanged();
                break;
            case R.id.stop:
                Intent intent = new Intent(this, PadActivityArrangeMeet.class);
                startActivity(intent);
                break;
            // Refresh asks for the first page again; onGetConfListSuccess decides from the page
            // field whether to replace the list.
            case R.id.statusbarutil_fake_status_bar_view:
                requestData(0);
                break;
            case R.id.rl_item_hylx:
                popupDelete();
                break;
            // The target is the chosen row or the self conference. With no network or no target, a
            // toast is shown and nothing starts.
            case R.id.spread_inside:
                if (selectPos == -1) {
                    if (data == null || !net) {
                        ToastUtils.showShort(mContext, getString(2131689610));
                    } else {
                        KhbAgentManager.getInstance().enterConf(this, SpUtils.getUserInfo(mContext).getNickname(), Long.parseLong(data.getCid()), data.getNormal_password());
                    }
                } else {
                    if (datas.get(selectPos) == null || !net) {
                        ToastUtils.showShort(mContext, getString(2131689610));
                    } else {
                        KhbAgentManager.getInstance().enterConf(this, SpUtils.getUserInfo(mContext).getNickname(), Long.parseLong(datas.get(selectPos).getCid()), datas.get(selectPos).getNormal_password());
                    }
                }
                break;
            // Opens PadActivityArrangeMeet with the chosen row's bean, or the self conference
            // detail, as the "meet" extra. If data is still null, that extra is null.
            case R.id.rl_login_code:
                if (selectPos == -1) {
                    startActivity(new Intent(PadMeetListActivity.this, PadActivityArrangeMeet.class).putExtra("meet", data));
                } else {
                    startActivity(new Intent(PadMeetListActivity.this, PadActivityArrangeMeet.class).putExtra("meet", datas.get(selectPos)));
                }

                break;
            case R.id.mTvCancel:
                finish();
                break;
            // Shares the same target that start would use, through OneShareUtils.shareByPainter,
            // and then shows a confirmation toast.
            case R.id.rl_huifu:
                if (selectPos == -1) {
                    if (data == null || !net) {
                        ToastUtils.showShort(mContext, getString(2131689610));
                    } else {
                        OneShareUtils.shareByPainter(mContext, data);
                        ToastUtils.showShort(mContext, getString(2131689665));
                    }
                } else {
                    if (datas.get(selectPos) == null || !net) {
                        ToastUtils.showShort(mContext, getString(2131689610));
                    } else {
                        OneShareUtils.shareByPainter(mContext, datas.get(selectPos));
                        ToastUtils.showShort(mContext, getString(2131689665));
                    }
                }
            default:
                break;
        }
    }

    /**
     * Moves focus to the start button, so that after a row click the next confirm press starts
     * that conference.
     */
    public void startRequest() {
        tvStart.requestFocus();
    }

    /**
     * 会议删除弹框
     */
    private void popupDelete() {
        // In the action sheet, position 0 is the destructive item; cancel or any other position
        // does nothing. The delete target follows the same selectPos rule as start, and success
        // comes back through onDeleteConfSuccess.
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setDestructive(getString(2131689710))
                .setCancelText(getString(2131689581))
                .setOnItemClickListener((o, position) -> {
                    if (position == 0) {
                        if (NetWorkUtils.isConnect(mContext)) {
                            if (selectPos == -1) {
                                mDeleteConfConfPresenter.deleteConf(SpUtils.getToken(mContext), data.getCid());
                            } else {
                                mDeleteConfConfPresenter.deleteConf(SpUtils.getToken(mContext), datas.get(selectPos).getCid());
                            }
                        } else {
                            ToastUtils.showShort(mContext, getString(2131689610));
                        }
                    }
                }).build().setCancelable(true).show();
    }

    /**
     * Sizes both columns from the application's stored screen size. For 1920x1080: w=5760, so ll1
     * is 576x734 with left margin 115 and top margin 86, and ll2 is 960 wide with left margin 96.
     * That makes ll1 30% of the width and ll2 half of it.
     */
    private void initLayout() {
        int width = KHBApplication.getApp().width;
        int height = KHBApplication.getApp().height;
        int w = width * 3;
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(w / 10, height * 34 / 50);
        l1.leftMargin = w / 50;
        l1.topMargin = height * 2 / 25;
        ll1.setLayoutParams(l1);
        LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(width / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        l2.leftMargin = width / 20;
        l2.topMargin = height * 2 / 25;
        ll2.setLayoutParams(l2);

        // The start button gets the same focused and unfocused styling as the llmy panel.
        tvStart.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvStart.setBackground(getResources().getDrawable(R.drawable.navigation_empty_icon));
                tvStart.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
            } else {
                tvStart.setBackground(getResources().getDrawable(R.drawable.text_white_blue_selector));
                tvStart.setTextColor(getResources().getColor(R.color.btnPressedColor));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData(0);
        mGetConfConfPresenter.getConfInfo(SpUtils.getToken(mContext), SpUtils.getUserInfo(mContext).getSelf_conf());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the page asked for, so a refresh (page 0) clears the list again. The list is asked
     * from its first entry of that page, PAGE_COUNT entries of each kind.
     */
    private void requestData(int page) {
        Log.i("MeetingFragment", "requestData: " + page);
        this.page = page;
        mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", page * CommonData.PAGE_COUNT, CommonData.PAGE_COUNT, 1);
    }

    private void initView() {
        // The activity is passed as the onItemClick listener, so row clicks arrive in onItemClick.
        mConfListAdapter = new MeetListItemAdapter(R.layout.group_apply_member_activity, PadMeetListActivity.this, this);
        mListConf2.setLayoutManager(new LinearLayoutManager(mContext));
        mListConf2.setAdapter(mConfListAdapter);

        mConfListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The pre-increment changes the field before the request, so when the reply arrives page
        // already names the page being added.
        mConfListAdapter.setOnLoadMoreListener(() -> {
            requestData(++page);
        }, mListConf2);
    }

    /**
     * Does nothing, so a failed request leaves the list, the selection and the load-more state as
     * they were.
     */
    @Override
    public void onError(String msg) {
    }

    @Override
    public void onGetConfInfoSuccess(ConfBean confDetailBean) {
        // Replaces the self conference and shows its formatted cid both in the middle panel and in
        // the right-hand label.
        data = confDetailBean;
        String conFFormat = TextUtils.addFlag(data.getCid());
        tvMid1.setText(conFFormat);
        tvRight2.setText(conFFormat);
    }

    @Override
    public void onGetConfListSuccess(List<ConfBean> confListBean) {
        // Completing the load-more state first lets the adapter trigger the next page later.
        mConfListAdapter.loadMoreComplete();
        // The reply is one list; the repeating conferences (repeat > 0) are the repeat list, all
        // others the regular list.
        List<ConfBean> repeatList = new ArrayList<>();
        List<ConfBean> confList = new ArrayList<>();
        for (ConfBean bean : confListBean) {
            (bean.getRepeat() > 0 ? repeatList : confList).add(bean);
        }
        if (page == 0) {
            datas.clear();
        }
        // Repeat entries go in at page*PAGE_COUNT, so datas must already hold at least that many
        // items. For example, with PAGE_COUNT 10 on page 2 they are inserted at index 20.
        datas.addAll(page * CommonData.PAGE_COUNT, repeatList);
        // Regular entries always go at the end, after everything already loaded.
        datas.addAll(confList);
        mConfListAdapter.setNewData(datas);
        // Loading stops only when both lists come back short of a full page. With PAGE_COUNT 10, a
        // reply of 4 repeat and 10 regular entries keeps loading.
        if (confList.size() < CommonData.PAGE_COUNT && repeatList.size() < CommonData.PAGE_COUNT) {
            mConfListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(int pos) {
        selectPos = pos;
        tvEdit.setVisibility(View.VISIBLE);
        tvDel.setVisibility(View.VISIBLE);
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getSelected() == 1) {
                datas.get(i).setSelected(0);
            }
        }
        String str = TextUtils.addFlag(datas.get(pos).getCid());
        tvRight2.setText(str);
        startRequest();
    }

    @Override
    public void onDeleteConfSuccess(String message) {
        // After a delete the first page is requested again; the selection returns to the self conference.
        ToastUtils.showShort(mContext, getString(2131689711));
        selectPos = -1;
        tvEdit.setVisibility(View.GONE);
        tvDel.setVisibility(View.GONE);
        requestData(0);
    }
}
