/*
 * Shows a five-page image guide with a row of dots marking the current page, plus buttons to join
 * a conference, register, log in, enter a fixed conference as a guest, or set the server. onCreate
 * builds the pager pages first and the dots second, because initPoint sizes its array from
 * guideViewList, which initViewPager creates. The page-change listener then keeps exactly one dot
 * filled. Pressing back finishes every activity through AppManager instead of only this one.
 */
package com.ralnoren.khb.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.ui.login.register.RegisterFristActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.CommonUtils;
import com.ralnoren.khb.utils.KhbAgentManager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    /**
     * Drawable ids for the pages; the array's length must match guideViewList and ivPointArray,
     * since onPageSelected loops to imageList.length while indexing ivPointArray.
     */
    private int[] imageList;
    private List<ImageView> guideViewList;

    @BindView(R.id.ll_guide_point)
    LinearLayout llGuidePoint;
    private ImageView iv_point;
    /**
     * One dot per page, indexed by page position, filled at the current page and empty everywhere
     * else.
     */
    private ImageView[] ivPointArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        initViewPager();
        initPoint();

    }

    private void initPoint() {
        ivPointArray = new ImageView[guideViewList.size()];
        for (int i = 0; i < guideViewList.size(); i++) {
            // Each dot is 6 dp square with 3 dp margins on the left and right, converted to pixels
            // through CommonUtils.dp2Px.
            iv_point = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2Px(mContext, 6), CommonUtils.dp2Px(mContext, 6));
            params.setMargins(CommonUtils.dp2Px(mContext, 3), 0, CommonUtils.dp2Px(mContext, 3), 0);
            iv_point.setLayoutParams(params);
            ivPointArray[i] = iv_point;
            // Only the first dot starts filled, matching the pager's initial page 0.
            if (i == 0) {
                iv_point.setImageResource(R.drawable.bg_guide_point_full);
            } else {
                iv_point.setImageResource(R.drawable.bg_guide_point_empty);
            }
            llGuidePoint.addView(ivPointArray[i]);
        }
    }

    private void initViewPager() {
        //实例化图片资源
        imageList = new int[]{
                R.mipmap.icon_guide_guide_1,
                R.mipmap.icon_guide_guide_2,
                R.mipmap.icon_guide_guide_3,
                R.mipmap.icon_guide_guide_4,
                R.mipmap.icon_guide_guide_5
        };
        guideViewList = new ArrayList<>();
        //参数设置
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //循环创建imageViews数组

        for (int i = 0; i < imageList.length; i++) {
            ImageView imageView = new ImageView(this);
            // All pages share one LayoutParams object that fills the parent, and FIT_CENTER keeps
            // each whole image visible.
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(imageList[i]);
            guideViewList.add(imageView);
        }


        vpGuide.setAdapter(new GuidePageAdapter(guideViewList));
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fills the dot at the selected position and empties every other one; for example,
                // moving to page 2 leaves dot 2 full and dots 0, 1, 3 and 4 empty.
                int i1 = imageList.length;
                for (int i = 0; i != i1; i++) {
                    ivPointArray[position].setImageResource(R.drawable.bg_guide_point_full);
                    if (position != i) {
                        ivPointArray[i].setImageResource(R.drawable.bg_guide_point_empty);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.btn_join_conf, R.id.btn_register, R.id.btn_login, R.id.btn_room_on_line,R.id.tv_set_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join_conf:
                // JoinConfActivity is started without a "flag" extra here, so it reads its stored
                // id history under the "-1" user id.
                startActivity(new Intent(mContext, JoinConfActivity.class));
                break;
            case R.id.btn_register:
                Intent intent = new Intent(mContext, RegisterFristActivity.class);
                intent.putExtra("FLAG", "register");
                startActivity(intent);
                break;
            case R.id.btn_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.btn_room_on_line:
                // Guest entry joins a fixed conference id with a fixed password under the tourist
                // display name, without the user typing anything.
                KhbAgentManager.getInstance().enterConf(mContext,getString(R.string.tourist), 97135354231L,"1234");
                break;
            case R.id.tv_set_server:
                startActivity(new Intent(mContext, SetServerActivity.class));
                break;
        }
    }


    /**
     * 退出应用
     */
    @Override
    public void onBackPressed() {
        // Closes every activity AppManager tracks rather than only this one, and the superclass
        // method is not called.
        AppManager.getAppManager().finishAllActivity();
    }
}
