/*
 * Lets the user browse subscription plans and pick quantities before paying. onStart asks
 * PayPresenter for the plan list with the saved token. onSuccess inflates one card per plan into
 * planViews, the list MyAdapter shares, and refreshes the ViewPager, whose page transformer
 * shrinks and fades cards away from the center. Three rows each open a picker of 100 to 500 and
 * write the choice into their label, the pay button opens PlanOrderDetailActivity, and onError
 * shows the message as a toast.
 */
package com.ralnoren.khb.ui.setting.item.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.pay.BasePlanListDetail;
import com.ralnoren.khb.bean.pay.PlanDetail;
import com.ralnoren.khb.presenter.PayPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.pay.GetPlanningListDetailView;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

/**
 * explain: 设置里修改订阅计划和价格
 */
public class SettingPlanActivity extends BaseActivity implements GetPlanningListDetailView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_number_1)
    TextView tvNumber1;
    @BindView(R.id.tv_number_2)
    TextView tvNumber2;
    @BindView(R.id.tv_number_3)
    TextView tvNumber3;

    /**
     * The picker currently on screen; each chooseNumber call replaces it, and that picker's own
     * submit and cancel buttons read it.
     */
    private OptionsPickerView chooseOptions;

    /**
     * Alpha and scale for cards one page or more from the center; at exactly one page away the
     * transformer reaches the same values, so cards don't jump at that edge.
     */
    private static final float MIN_ALPHA = 0.5f;
    private static final float MIN_SCALE = 0.70f;
    private MyAdapter mViewPagerAdapter;
    /**
     * Card views shown by the pager. MyAdapter keeps this same list object, so onSuccess refills
     * it in place rather than replacing it.
     */
    private List<View> planViews = new ArrayList<>();
    private PayPresenter mGetPlanListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_plan);
        ButterKnife.bind(this);
        // The presenter is created with this activity as its view, which receives onSuccess and
        // onError.
        mGetPlanListPresenter = new PayPresenter(this);

        // 初始化view
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the plan cards reload each time the screen
        // becomes visible.
        mGetPlanListPresenter.getPlanningListDetail(SpUtils.getToken(mContext));
    }

    private void initView() {
        headerView.setHeader(getString(R.string.plan_and_price))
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

        // A 20 px gap separates the cards, and up to three pages on each side stay attached so
        // neighbouring cards exist and can be scaled.
        viewPager.setPageMargin(20);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position < -1 || position > 1) { //[-Infinity,-1) or (1,+Infinity]
                    page.setAlpha(MIN_ALPHA);
                    page.setScaleX(MIN_SCALE);
                    page.setScaleY(MIN_SCALE);
                    page.setBackground(getResources().getDrawable(R.drawable.bg_pay_item_other));
                } else if (position <= 1) { // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    //[-1,0)
                    if (position < 0) {
                        // Scale falls linearly from 1 at the center to 0.7 one page away: position
                        // -0.5 gives 1 + 0.3 * -0.5 = 0.85, and the [0,1] branch mirrors this.
                        float scaleX = 1 + 0.3f * position;
                        Log.d("google_lenve_fb", "transformPage: scaleX:" + scaleX);
                        page.setScaleX(scaleX);
                        page.setScaleY(scaleX);
                    } else { //[0,1]
                        float scaleX = 1 - 0.30f * position;
                        page.setScaleX(scaleX);
                        page.setScaleY(scaleX);
                    }
                    page.setBackground(getResources().getDrawable(R.drawable.bg_pay_item_center));
                    // Alpha maps scaleFactor from [0.7, 1] onto [0.5, 1]. Position 0.2 gives
                    // scaleFactor 0.8 and alpha 0.5 + (0.1 / 0.3) * 0.5 ≈ 0.67, while any card 0.3
                    // pages or more from the center stays at 0.5.
                    page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
            }
        });

        llContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the surrounding container are replayed on the pager, so swiping there
                // scrolls the cards; the return value tells whether the pager handled the event.
                return viewPager.dispatchTouchEvent(event);
            }
        });

        // The adapter starts on the empty list; cards appear only once onSuccess fills it and
        // notifies.
        mViewPagerAdapter = new MyAdapter(mContext, planViews);
        viewPager.setAdapter(mViewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }


    @OnClick({R.id.ll_btn_1, R.id.ll_btn_2, R.id.ll_btn_3, R.id.btn_pay})
    public void onViewClicked(View view) {

        // The options are the five strings "100" to "500" in steps of 100; the loop bound of 501
        // makes 500 the last one included.
        final List<String> stringList = new ArrayList<>();
        for (int i = 100; i < 501; i += 100) {
            stringList.add(i + "");
        }
        switch (view.getId()) {
            case R.id.ll_btn_1:
                // The callback receives the picked index into stringList; for example, index 2
                // shows "300 >" on the first row.
                chooseNumber(stringList, new OnClickSuccess() {
                    @Override
                    public void onClick(int index) {
                        tvNumber1.setText(String.format("%s >", stringList.get(index)));
                    }
                });

                break;
            case R.id.ll_btn_2:
                chooseNumber(stringList, new OnClickSuccess() {
                    @Override
                    public void onClick(int index) {
                        tvNumber2.setText(String.format("%s >", stringList.get(index)));
                    }
                });

                break;
            case R.id.ll_btn_3:
                chooseNumber(stringList, new OnClickSuccess() {
                    @Override
                    public void onClick(int index) {
                        tvNumber3.setText(String.format("%s >", stringList.get(index)));
                    }
                });

                break;
            case R.id.btn_pay:
                startActivity(new Intent(mContext, PlanOrderDetailActivity.class));
                break;
        }
    }

    private void chooseNumber(List<String> stringList, final OnClickSuccess onClickSuccess) {
        // Builds a fresh picker on every call. Only the first-level position, options1, is
        // forwarded, since the picker is given a single list.
        chooseOptions = new OptionsPickerView.Builder(SettingPlanActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                onClickSuccess.onClick(options1);
            }
        })
                .setLayoutRes(R.layout.widget_layout_pickerview_text_size_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own title and buttons, so their clicks
                        // are wired here rather than by the picker.
                        final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        tvTitle.setText(R.string.choose_number);
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // chooseOptions is read only when a button is tapped, by which
                                // time build has assigned it; cancel only dismisses and makes no
                                // returnData call.
                                chooseOptions.returnData();
                                chooseOptions.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                chooseOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        chooseOptions.setPicker(stringList);
        chooseOptions.show();
    }
    /**
     * Serves the prebuilt card views from the shared list instead of inflating pages itself.
     */
    class MyAdapter extends PagerAdapter {
        private Context context;
        private List<View> views;


        public MyAdapter(Context context, List<View> views) {
            this.views = views;
            this.context = context;

        }
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged drop and re-add every page, which
            // lets a refilled planViews replace the old cards.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so destroyItem must remove it before the same view
            // is added again.
            container.addView(views.get(position));//添加到container中
            return views.get(position);
        }
    }

    @Override
    public void onError(String message) {
        // Failure messages from the presenter appear as an error toast, and the current cards stay
        // as they were.
        ToastUtils.showErrorStatus(mContext, message);
    }

    @Override
    public void onSuccess(BasePlanListDetail basePlanListDetail) {
        List<PlanDetail> planDetails = basePlanListDetail.getDetail();
        // Clearing first means each load shows exactly the plans in the latest response, with no
        // cards kept from earlier onStart calls.
        planViews.clear();
        for (PlanDetail planDetail : planDetails) {
            // The card is inflated with no parent; the pager attaches it later in instantiateItem.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_setting_plan, null);
            //标题
            TextView tvHeader = view.findViewById(R.id.tv_header);
            tvHeader.setText(String.format("%s(%s)", planDetail.getName(), planDetail.getSubscriptionType()));
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvDetail1 = view.findViewById(R.id.tv_detail_1);
            TextView tvDetail2 = view.findViewById(R.id.tv_detail_2);
            TextView tvDetail3 = view.findViewById(R.id.tv_detail_3);
            tvDetail1.setText(planDetail.getDatail().getCorporatMembers());
            tvDetail2.setText(planDetail.getDatail().getMeetingMembers());
            tvDetail3.setText(planDetail.getDatail().getMeetingRoom());
            tvPrice.setText(planDetail.getUnitrice());
            planViews.add(view);
        }
        mViewPagerAdapter.notifyDataSetChanged();
        // With three or more plans the second card is selected, so it sits in the center with a
        // neighbour on each side. With one or two plans the pager keeps its current page.
        if (planViews.size()>2){
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Reports the index chosen in a number picker back to the row that opened it.
     */
    public interface OnClickSuccess {
        void onClick(int index);
    }
}
