/*
 * Adds a subtitle panel to the bottom of a host view and shows recognition results either as a
 * single-line pair of original and translated text or as a full-screen list with the newest entry
 * at the bottom. The constructor inflates and attaches the panel at once, in single-line mode with
 * the menu hidden. Callers then push finished results through updateSubtitle, push live text
 * through updateEnglishFull, and show or hide the panel with switchSubtitle. The code paths share
 * mLatestSubtitle, which is replayed when single-line mode returns, the list behind the adapter,
 * and the flags mIsAddEnglish and mIsResultAdd, which decide whether the top list item is inserted
 * or overwritten. A Handler clears single-line text after 20 s without updates and blanks the live
 * list entry after 5 s.
 */
package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.model.MultilingualSubtitle;
import com.fenronix.khb.ui.adapter.MultilingualSubtitleAdapter;
import com.fenronix.khb.utils.DensityUtil;
import com.fenronix.xview.utils.SPUtil;

import java.util.ArrayList;

/*
 * 多语同传字幕管理类
 * 添加到hostView中
 * */
public class SubtitleManager {

    /**
     * One handler per SubtitleManager; it is built on the constructing thread, which must have a
     * Looper.
     */
    private Handler mHandler;
    /**
     * Mode 2 only sets displayMode in selectSubtitleMode; neither panel changes.
     */
    public static int MODE_DISPLAY_SINGLE_LINE = 1;//单行字幕
    public static int MODE_DISPLAY_MULTI_LINE = 2;//双行字幕
    public static int MODE_DISPLAY_FULL_SCREEN = 3;//全屏字幕
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ImageView mIBSubtitleClose;
    private ViewGroup mHostView;
    private View mSubtitleView;//字幕总界面
    private TextView mMTVSingleLineSubtitleChinese;
    private MarqueeTextView mMTVSingleLineSubtitleEnglish;
    private View mSingleLineSubtitleView;//单行字幕view
    private View mLLFullScreenSubtitleView;//全屏字幕view
    private View mSingleLineSubtitleContentView;//单行字幕内容
    private View mLLMenu;//菜单
    private RecyclerView mRLVFullScreenList;//全屏字幕recyclerview
    private MultilingualSubtitleAdapter mMultilingualSubtitleAdapter;
    private ArrayList<MultilingualSubtitle> mMultilingualSubtitleList;

    /**
     * A delay in milliseconds (20 s), not a message code.
     */
    private int MSG_SINGLE_LINE_DEFULT_DURATION = 20000;//单行字幕显示时长，超时后清除
    /**
     * What codes 1 to 3 do is set out in the Handler in init.
     */
    private int MSG_SINGLE_LINE_DEFULT_DURATION_CHINESE = 1;//清除单行中文字幕
    private int MSG_SINGLE_LINE_DEFULT_DURATION_ENGLISH = 2;//清除单行英文字幕
    private int MSG_FULL_ENGLISH_SUBTITLE = 3;

    private TextView mSwitchSubtitleMode;
    /**
     * The mode toggle reads this to decide which mode to switch to next.
     */
    private int displayMode = MODE_DISPLAY_SINGLE_LINE;
    private boolean mIsOpen;//多语字幕是否开启
    /**
     * Kept so that returning to single-line mode can show the last result again; null shows
     * placeholders.
     */
    private MultilingualSubtitle mLatestSubtitle;
    private boolean mMenuStaus = false;
    /**
     * Set true by the first updateEnglishFull call and never cleared afterwards, so from then on
     * the list top is treated as the live entry.
     */
    boolean mIsAddEnglish;
    /**
     * Set by the first accepted result and never cleared; updateEnglishFull uses it in its
     * single-item test.
     */
    private boolean mIsResultAdd = false;

    public SubtitleManager(Context context, ViewGroup hostView){
        // The application context is stored, so this manager does not keep the passed-in context.
        mContext = context.getApplicationContext();
        mHostView = hostView;
        init();
        initView();
    }

    private void init(){
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Clearing passes "", which the update methods show as the "... ..." placeholder
                // rather than blank text.
                if(msg.what == MSG_SINGLE_LINE_DEFULT_DURATION_CHINESE){//关闭中文字幕
                    updateSingleLineChineseSubtitle("");
                }else if(msg.what == MSG_SINGLE_LINE_DEFULT_DURATION_ENGLISH){//关闭英文字幕
                    updateSingleLineEnglishSubtitle("");
                }else if(msg.what == MSG_FULL_ENGLISH_SUBTITLE){//增加一行空的字幕，表示结束
                    // Because mIsAddEnglish is already true, this blank usually overwrites the top
                    // entry in place; it is inserted instead only when the list is empty or holds
                    // one item after a result was added.
                    updateEnglishFull(new MultilingualSubtitle("", ""));
                    removeMessages(MSG_FULL_ENGLISH_SUBTITLE);
                }
            }
        };
    }


    //显示字幕
    private void initView(){
        // Inflated without a parent; the layout params are supplied when the view is added to the
        // host below.
        mSubtitleView = mLayoutInflater.inflate(R.layout.layout_subtitle_multilingual, null);

        mMTVSingleLineSubtitleChinese = (TextView) mSubtitleView.findViewById(R.id.mtv_single_line_subtitle_chinese);
        mMTVSingleLineSubtitleEnglish = (MarqueeTextView) mSubtitleView.findViewById(R.id.mtv_single_line_subtitle_english);

        mSingleLineSubtitleView = mSubtitleView.findViewById(R.id.ll_single_line_subtitle);
        mLLFullScreenSubtitleView = mSubtitleView.findViewById(R.id.rl_full_screen_subtitle);
        mSingleLineSubtitleContentView = mSubtitleView.findViewById(R.id.ll_single_line_subtitle_content);

        mLLMenu = mSubtitleView.findViewById(R.id.ll_switch_subtitle_mode);

        // The Chinese view treats the shared size as pixels and converts it to dp, while the
        // English view gets the raw number, so the same value gives different sizes.
        mMTVSingleLineSubtitleChinese.setTextSize(DensityUtil.px2dip(mContext, Holder.subtitleTextSize));
        mMTVSingleLineSubtitleEnglish.setTextSize(Holder.subtitleTextSize);

        mRLVFullScreenList = (RecyclerView) mSubtitleView.findViewById(R.id.rlv_full_screen_subtitle_list);
        mRLVFullScreenList.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRLVFullScreenList.getLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With reverse layout, index 0 is drawn at the bottom, so entries inserted at index 0
        // appear at the bottom edge.
        layoutManager.setReverseLayout(true);

        mMultilingualSubtitleList = new ArrayList<>();
        mMultilingualSubtitleAdapter = new MultilingualSubtitleAdapter(mContext, R.layout.item_subtitle_multilingual_full_screen, mMultilingualSubtitleList);
        mRLVFullScreenList.setAdapter(mMultilingualSubtitleAdapter);
        mSwitchSubtitleMode = (TextView) mSubtitleView.findViewById(R.id.tv_subtitle_full_or_single_line_screen);
        mIBSubtitleClose = (ImageView) mSubtitleView.findViewById(R.id.ib_subtitle_close);

        // Full width, wrapped height, pinned to the host's bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mHostView.addView(mSubtitleView, params);
        // mLatestSubtitle is still null here, so both single-line views start with the "... ..."
        // placeholder.
        selectSubtitleMode(MODE_DISPLAY_SINGLE_LINE);
        switchMenu(false);

        mIBSubtitleClose.setOnClickListener(view -> {
            switchSubtitle(false);
        });
        mSwitchSubtitleMode.setOnClickListener(view -> {
            // From single-line mode or mode 2 the button goes to full screen; from full screen it
            // returns to single line.
            if(displayMode == MODE_DISPLAY_FULL_SCREEN){
                selectSubtitleMode(MODE_DISPLAY_SINGLE_LINE);
            }else{
                selectSubtitleMode(MODE_DISPLAY_FULL_SCREEN);
            }
        });
        mMTVSingleLineSubtitleChinese.setOnClickListener(view -> {
            switchMenu(true);
        });
        mMTVSingleLineSubtitleEnglish.setOnClickListener(view -> {
            switchMenu(true);
        });
        // Returning true consumes every touch on the full-screen panel, so taps do not reach views
        // underneath it.
        mLLFullScreenSubtitleView.setOnTouchListener((v, event) -> true);
    }

    private void testFullScreenSubtitle(){
        for(int i = 0; i < 10; i ++){
            mMultilingualSubtitleList.add(new MultilingualSubtitle("正在为您启动多语同传" +
                    "正在为您启动多语同传" +
                    "正在为您启动多语同传" +
                    "正在为您启动多语同传" +
                    "正在为您启动多语同传" +
                    "正在为您启动多语同传" +
                    "正在为您启动多语同传" +
                    "正在为您启动多语同传",
                    "Is the start for you. Multilingual siIs the start for you. Multilingual siIs the start for you. Multilingual siIs the start for you. Multilingual siIs the start for you. Multilingual siMultilingualMultilingualMultilingualMultilingualMultilingualMultilingualMultilingualMultilingualMultilingual123"));

        }
    }

    private void refreshFullScreenListView(){
        // Changes made while the full-screen panel is hidden wait until selectSubtitleMode
        // switches to full screen, which calls this again.
        if(mLLFullScreenSubtitleView != null && mLLFullScreenSubtitleView.getVisibility() == View.VISIBLE && mMultilingualSubtitleList.size() > 0){
            mMultilingualSubtitleAdapter.notifyDataSetChanged();
            mMultilingualSubtitleAdapter.notifyItemInserted(0);
        }
    }
    /*
    * 切换单行字幕的状态 默认隐藏即透明
    * isShown true 显示  false 隐藏*/
    public void switchMenu(boolean isShown){
        mMenuStaus = isShown;
        // In full-screen mode only the mMenuStaus flag changes; selectSubtitleMode does not apply
        // it again later.
        if(mSingleLineSubtitleView.getVisibility() == View.VISIBLE){
            if(mMenuStaus){
                mLLMenu.setVisibility(View.VISIBLE);
                // The menu and the rounded background appear together; hiding the menu makes the
                // content background transparent again.
                mSingleLineSubtitleContentView.setBackgroundResource(R.drawable.drawable_multilingual_subtitle_background_round);
            }else{
                mLLMenu.setVisibility(View.GONE);
                mSingleLineSubtitleContentView.setBackgroundResource(R.color.transparent);
            }
        }
    }

    private void selectSubtitleMode(int mode){
        displayMode = mode;
        if(mode == MODE_DISPLAY_SINGLE_LINE){
            // The button label names the other mode, the one a tap will switch to.
            mSwitchSubtitleMode.setText(R.string.fullScreenSubtitle);
            mSingleLineSubtitleView.setVisibility(View.VISIBLE);
            mLLFullScreenSubtitleView.setVisibility(View.GONE);
            // The single-line view is visible by now, so the replayed subtitle is actually shown
            // instead of being skipped by the visibility check.
            updateSingleLineSubtitleView(mLatestSubtitle);
        }else if(mode == MODE_DISPLAY_MULTI_LINE){

        }else if(mode == MODE_DISPLAY_FULL_SCREEN){
            mSwitchSubtitleMode.setText( Holder.getInstance().getContext().getString(R.string.exit_full));
            mSingleLineSubtitleView.setVisibility(View.GONE);
            mLLFullScreenSubtitleView.setVisibility(View.VISIBLE);
            refreshFullScreenListView();
        }
    }
    //外部设置多语同传字幕显示方式
    public void setDisplayMode(int type){
        selectSubtitleMode(type);
    }

    //开关多语同传字幕
    public void switchSubtitle(boolean isShown){
        mIsOpen = isShown;
        // Saved so the dialog's subtitle switch shows this state the next time it opens.
        SPUtil.setMultiLanguageSubtitleSwitch(mContext, mIsOpen);
        if(isShown){
            mSubtitleView.setVisibility(View.VISIBLE);
        }else{
            mSubtitleView.setVisibility(View.GONE);
        }
    }

    //接收字幕 显示字幕
    public void updateSubtitle(MultilingualSubtitle multilingualSubtitle){
        mLatestSubtitle = multilingualSubtitle;
        // In language 0 both lines are refreshed; otherwise only the English line changes, and the
        // Chinese line keeps its text until its own 20 s clear fires.
        if(SPUtil.getMultiLanguages(mContext) == 0){

            updateSingleLineSubtitleView(multilingualSubtitle);

        }else{
            if(multilingualSubtitle == null){
                updateSingleLineEnglishSubtitle("");
            }else{
                updateSingleLineEnglishSubtitle(multilingualSubtitle.getTranslationContent());
            }
        }
        // The list is fed whatever the display mode is; null results are dropped there.
        fullScreenSubtitleAdd(multilingualSubtitle);
    }

    private void updateSingleLineSubtitleView(MultilingualSubtitle multilingualSubtitle){
        if(multilingualSubtitle == null){
            updateSingleLineChineseSubtitle("");
            updateSingleLineEnglishSubtitle("");
        }else{
            updateSingleLineChineseSubtitle(multilingualSubtitle.getOriginalContent());
            updateSingleLineEnglishSubtitle(multilingualSubtitle.getTranslationContent());
        }
    }


    //update单行字幕中文
    public void updateSingleLineChineseSubtitle(String content){
        // Removing the pending clear restarts the timer: text set at 0 s and again at 15 s stays
        // until 35 s.
        mHandler.removeMessages(MSG_SINGLE_LINE_DEFULT_DURATION_CHINESE);

        // When the single-line panel is hidden, the text is not set and no timer is posted, but a
        // pending clear is still removed.
        if(mSingleLineSubtitleView.getVisibility() == View.VISIBLE){
            if(!TextUtils.isEmpty(content)){
                mMTVSingleLineSubtitleChinese.setText("" + content);
                mHandler.sendEmptyMessageDelayed(MSG_SINGLE_LINE_DEFULT_DURATION_CHINESE, MSG_SINGLE_LINE_DEFULT_DURATION);
            }else{
                // Null or empty content shows the placeholder and posts no clear.
                mMTVSingleLineSubtitleChinese.setText( "... ...");
            }
        }
    }

    //update单行字幕英文
    public void updateSingleLineEnglishSubtitle(String content){
        mHandler.removeMessages(MSG_SINGLE_LINE_DEFULT_DURATION_ENGLISH);

        if(mSingleLineSubtitleView.getVisibility() == View.VISIBLE){
            if(!TextUtils.isEmpty(content)){
                mMTVSingleLineSubtitleEnglish.setText("" + content);
                // Forces the marquee view to redraw with the new text.
                mMTVSingleLineSubtitleEnglish.invalidate();
                mHandler.sendEmptyMessageDelayed(MSG_SINGLE_LINE_DEFULT_DURATION_ENGLISH, MSG_SINGLE_LINE_DEFULT_DURATION);
            }else{
                mMTVSingleLineSubtitleEnglish.setText( "... ...");
            }
        }
    }

    //全屏字幕添加
    private void fullScreenSubtitleAdd(MultilingualSubtitle multilingualSubtitle){
        // Null results are ignored, and so is mIsResultAdd.
        if(mMultilingualSubtitleList != null && multilingualSubtitle != null){
            //中文
            if(SPUtil.getMultiLanguages(mContext) == 0){
                //重复添加英文字幕
                if(mIsAddEnglish){
                    // For example, [live "abc"] becomes [live, result] after the add, and the
                    // blank update then overwrites the top item, giving [("",""), result].
                    mMultilingualSubtitleList.add(1, multilingualSubtitle);
                    updateEnglishFull(new MultilingualSubtitle("", ""));
                }else{
                    // Before any live entry exists, results simply stack at index 0.
                    mMultilingualSubtitleList.add(0, multilingualSubtitle);
                }
            }else{
                // In the other language, an empty list gets the result at 0; otherwise it goes
                // under the current top item, whether or not that item is a live entry.
                if(mMultilingualSubtitleList.size() == 0){
                    mMultilingualSubtitleList.add(0, multilingualSubtitle);
                }else{
                    mMultilingualSubtitleList.add(1, multilingualSubtitle);
                }
            }
            // Set before the refresh; updateEnglishFull reads it to tell a list that holds only
            // one result.
            mIsResultAdd = true;
            refreshFullScreenListView();
        }
    }
    /*
    * 外部调用设置多语同传字幕字体大小*/
    public void setTextSize(int size){
        // Applies the same pixel-to-dp split as initView: the Chinese view converts the size, the
        // English view takes it raw.
        mMTVSingleLineSubtitleChinese.setTextSize(DensityUtil.px2dip(mContext, size));
        mMTVSingleLineSubtitleEnglish.setTextSize(size);
    }

    //全屏字幕英文添加
    public void updateEnglishFull(MultilingualSubtitle multilingualSubtitle){
        // Removing the pending close makes the 5 s timer restart with each live update.
        mHandler.removeMessages(MSG_FULL_ENGLISH_SUBTITLE);
        boolean hasEnglishEntry = mIsAddEnglish;
        mIsAddEnglish = true;
        //列表为空、尚无英文条目或只有一条已添加的识别结果时在首位新增，否则覆盖首条内容
        if(mMultilingualSubtitleList != null){
            // With no live entry yet, an empty list, or a single item that is a result, a new top
            // entry is inserted; otherwise the top entry is overwritten in place.
            if(!hasEnglishEntry || mMultilingualSubtitleList.size() == 0 || (mMultilingualSubtitleList.size() == 1 && mIsResultAdd == true)){
                mMultilingualSubtitleList.add(0, multilingualSubtitle);
            }else{
                // Editing the stored object changes the item the adapter already holds; the
                // refresh below redraws it.
                MultilingualSubtitle subtitle = mMultilingualSubtitleList.get(0);
                subtitle.setOriginalContent(multilingualSubtitle.getOriginalContent());
                subtitle.setTranslationContent(multilingualSubtitle.getTranslationContent());
            }

        }
        refreshFullScreenListView();

        // After 5000 ms the handler calls this method once more with a blank subtitle and then
        // removes the message that call posts, so the step runs once per quiet period.
        mHandler.sendEmptyMessageDelayed(MSG_FULL_ENGLISH_SUBTITLE, 5000);
    }

}
