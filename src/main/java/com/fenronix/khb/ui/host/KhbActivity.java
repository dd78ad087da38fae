/*
 * Hosts the conference screen. It reacts to event-bus messages about clients, video devices,
 * sharing state, network state and subtitles, and lets the user share a whiteboard, a conference
 * document, a gallery image or a cloud document. The shared content lives in one ShareFragment
 * added to doc_container, and panelShow and mDocFragment record whether it exists: openSharePanel
 * either creates the fragment or moves the existing one to a page. The SharePresenter button type
 * picks each share path. NORMAL_GREEN starts the share at once. SHARING_GREEN stores the chosen
 * action in mCurrentResultCode and related fields, and lootShareRight replays it only after the
 * user confirms. Subtitle and speech messages go to SubtitleManager, and speech text is posted to
 * a translation URL through mTranslateAsyncContro.
 */
package com.fenronix.khb.ui.host;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fenronix.callbackimp.NetCallBackImpl;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.model.MultilingualSubtitle;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.ExtrasMsg;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.RecMsg;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.ui.host.share.CloudDocListDialogFragment;
import com.fenronix.khb.ui.host.share.DocListDialogFragment;
import com.fenronix.khb.ui.host.share.ShareFragment;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.palette.onViewTapListener;
import com.fenronix.khb.ui.widget.SubtitleManager;
import com.fenronix.khb.ui.widget.dialog.NormalDialog;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomInEnter;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomOutExit;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.T;
import com.fenronix.network.AsyncContro;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KhbActivity extends BaseKhbActivity {
    /**
     * Bundle keys that onUpdateSubtitle reads from ExtrasMsg extras, so the sender must use these
     * same strings.
     */
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_FILEID = "multi_languages_subtitle_update_fileid";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_SOUND = "multi_languages_subtitle_update_sound";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_SRCTEXT = "multi_languages_subtitle_update_srctext";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_TARGETTEXT = "multi_languages_subtitle_update_targettext";

    /**
     * Values for mCurrentResultCode that tell lootShareRight which deferred share to replay.
     * SHARE_CURRENT_DOC and SHAER_WB_REQUEST take the same replay branch and differ only in the
     * wbIdStr and intentType stored with them.
     */
    private static final int SHARE_CURRENT_DOC = 0x200;
    private static final int SHARE_CLOUD_DOC_REQUEST = 0x201;
    private static final int SHAER_WB_REQUEST = 0x202;

    /**
     * Request code for the gallery picker. The deferred image share also stores it in
     * mCurrentResultCode.
     */
    private static final int RESULT_LOAD_IMAGE = 0X300;
    /**
     * True once a ShareFragment has been added. openSharePanel uses it to choose between paging
     * the existing fragment and adding a new one, and closeSharePanel resets it together with
     * mDocFragment.
     */
    private boolean panelShow = false;
    private Holder mHolder;
    private ShareFragment mDocFragment;
    private SharePresenter mPresenter;
    private SheetDialog mShareMenu;
    private DocListDialogFragment mDocListDialogFragment;
    private CloudDocListDialogFragment mCloudDocListDialogFragment;
    private DocShare mCurrentDoc;
    /**
     * The cloud document picked last. lootShareRight passes it to cloudDocShareRequest when the
     * deferred action is SHARE_CLOUD_DOC_REQUEST.
     */
    private CloudDoc mCurrentCloudDoc;
    private NormalDialog mShareTipsDialog;
    /**
     * Selects the action lootShareRight replays on confirm. Each path sets it just before calling
     * lootShareRight.
     */
    private int mCurrentResultCode;
    /**
     * Gallery result kept for a deferred image share and later handed to imgShareRequest.
     */
    private Intent mCurrentResultIntent;
    /**
     * Last share id and page taken from an ActiveWbMsg of type 12302. initCore and onSharingChange
     * reopen the panel at this position, and the values stay "" and 0 until such a message
     * arrives.
     */
    private String currentShareId = "";
    private int currentPage = 0;
    /**
     * Share id and data type used by the confirm branch when a document or whiteboard share is
     * replayed.
     */
    private String wbIdStr;
    private DataTypeEnum intentType;
    private SubtitleManager mSubtitleManager;
    /**
     * Created in initData around a NetCallBackImpl. onServerSoundToText posts every translation
     * request through it.
     */
    private AsyncContro mTranslateAsyncContro;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_khb_layout;
    }

    @Override
    protected void initCore() {
        super.initCore();
        // Reopens the share panel when Holder reports an active share whose UI type is DOC or WB,
        // using the last remembered id and page. Other data types leave the panel closed. This
        // reads mHolder, which initData assigns.
        if (mHolder.isSharing() && (mHolder.getConf().getConfDesc().getDataUiType() == DataTypeEnum.DOC
                || mHolder.getConf().getConfDesc().getDataUiType() == DataTypeEnum.WB)) {
            //wb打开
            System.out.println("initCore----");
            openSharePanel(currentShareId,currentPage);
        }
        System.out.println("initCore----");

        Log.e("xiwen", "initCore: ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientExit(NormalMsg msg) {
        // Several methods subscribe to NormalMsg, and EventBus delivers each message to all of
        // them, so each one filters on its own types. Here only 16387 is handled. An unknown
        // client id does nothing. For a known client, each of its video devices is closed, the
        // layout is refreshed with the id closeVd returns, and the client is then cleared from
        // Holder.
        if (msg.getMsgType() == 16387) {
            long clientId = msg.getArg1();
            Holder holder = Holder.getInstance();
            Client client = holder.getClient(clientId);
            if (client != null) {
                for (VideoDevice vd : client.getVdList()) {
                    XviewLog.ai("onClientExit");
                    int vdId = mVideoController.closeVd(clientId, vd.getId(), true);
                    mVideoController.refreshVideoLayout(vdId);
                }
                // The toast appears only when the departing client is the chair, and the check
                // runs before clearClient removes the client.
                if (holder.isChair(clientId)) {
                    T.showLong(getApplicationContext(), getString(R.string.host_exit));
                }
                holder.clearClient(clientId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVdRemove(DeviceMsg msg) {
        // Both the type and the REMOVE action must match. Only the device is closed, and the id
        // closeVd returns is not used for a layout refresh here.
        if (msg.getMsgType() == 8198 && msg.getActionType() == DeviceMsg.ActionType.REMOVE) {
            XviewLog.ai("onVdRemove");
            mVideoController.closeVd(msg.getClientId(), msg.getDeviceId(), true);
        }
    }


    /**
     * Sticky, so a sharing change posted before this activity registered is still delivered. The
     * event is removed after every call, whatever its type, so it is handled once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSharingChange(NormalMsg msg) {
        switch (msg.getMsgType()) {
            // 12298 opens the panel at the remembered id and page only while Holder reports
            // sharing, and then refreshes the share button. 12299 closes the panel.
            case 12298:
                if (mHolder.isSharing()) {
                    Log.e("xiwen", "onSharingChange: ");
                    openSharePanel(currentShareId,currentPage);
                    mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                }
                break;
            case 12299:
                closeSharePanel();
                break;
            case 12300:
                // If 12300 arrives while no panel is open, mDocFragment is null and only the
                // button is refreshed.
                if (mDocFragment != null) {
                    mDocFragment.setNoScroll(true);
                }
                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());

                break;
        }
        EventBus.getDefault().removeStickyEvent(msg);
    }

    @Override
    protected void initData() {
        super.initData();
        // Most other methods read mHolder, so it has to be set here before they run.
        mHolder = Holder.getInstance();
        NetCallBackImpl impl = new NetCallBackImpl();
        mTranslateAsyncContro = new AsyncContro(impl);
        // Resets the language choice to index 0 in preferences and sends the matching code to
        // ConfRequest. onServerSoundToText later reads this preference index to choose the source
        // and target languages.
        String langCode = AppDataUtils.multiLanguageIndexToStr(0);
        SPUtil.setMultiLanguages(getApplicationContext(), 0);
        ConfRequest.getInstance().updateLangcode(langCode);
        Holder.getInstance().setKhbActivity(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPageActive(ActiveWbMsg msg) {
        // Only type 12302 updates the remembered share id and page. Unlike the other sticky
        // handlers, this one does not remove the event, so it stays sticky for later
        // registrations.
        int msgType = msg.getMsgType();
        int pageCount = msg.getPage();
        String shareId = msg.getShareId();
        if( msgType== 12302){
            currentShareId = shareId;
            currentPage = pageCount;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The subtitle manager is attached to contain_view and starts switched to the
        // AppDataUtils.SWICH_TRANSLATE flag. When that flag is true, the language dialog opens
        // immediately.
        ViewGroup groupView = (ViewGroup) findViewById(R.id.contain_view);
        mSubtitleManager = new SubtitleManager(this, groupView);
        mSubtitleManager.switchSubtitle(AppDataUtils.SWICH_TRANSLATE);
        // The share button is set from the presenter's state before the user can interact with it.
        mPresenter = new SharePresenter();
        SharePresenter.ShareBtnType type = mPresenter.getShareBtnType();
        mMenuDelegate.setShareBtn(type);
        if(AppDataUtils.SWICH_TRANSLATE){
            showMultiLanguageDialog();
        }
    }

    @Override
    public void ShareMenuClick(SharePresenter.ShareBtnType shareBtnType) {
        // NORMAL_GREEN and SHARING_GREEN both open the share menu; SHARING_GREEN falls through
        // into the empty default. CLOSE_RED closes the local panel and sends the stop-share
        // instruction. It also sends the share-end inner message unless Holder reports a desktop
        // share.
        switch (shareBtnType) {
            case NORMAL_GREEN:
                showShareMenu();
                break;
            case CLOSE_RED:
                closeSharePanel();
                if (!mHolder.isDeskTopShare()) {
                    InnerMsgManager.shareActionEnd(true);
                }
                InstructManager.stopShare();
                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                break;
            case SHARING_GREEN:
                showShareMenu();
            default:
        }
    }

    private void showShareMenu() {
        // The menu and its listener are built once and reused. The item order (whiteboard, current
        // file, cloud file) must match positions 0, 1 and 2 in the switch. The button type is read
        // at click time, not when the menu is built.
        if (mShareMenu == null) {
            String[] items = {getString(R.string.blackBroad), getString(R.string.CurrentFile), getString(R.string.CloudFile)};
            mShareMenu = new SheetDialog(mContext, items, null);
            mShareMenu.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mShareMenu.dismiss();
                    switch (position) {
                        case 0:
                            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN) {
                                // Starts a whiteboard share at page 0. The start and
                                // page-activation instructions are sent before the local panel
                                // opens, and the button is then refreshed. The fragment is set to
                                // allow scrolling.
                                InstructManager.startShare(DataTypeEnum.WB);
                                InstructManager.activePage(mHolder.getConf().getId(), mHolder.getWhiteBoard().getWBoardID(),
                                        0);
                                openWhiteBoard(0);
                                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                                if (mDocFragment != null){
                                    mDocFragment.setNoScroll(false);
                                }
                            }
                            // In the SHARING_GREEN state nothing is sent yet. The whiteboard id
                            // and WB type are stored, and the confirmation dialog decides whether
                            // to replay the share.
                            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                                wbIdStr = mHolder.getWhiteBoard().getWBoardID();
                                intentType = DataTypeEnum.WB;
                                mCurrentResultCode = SHAER_WB_REQUEST;
                                lootShareRight();
                            }
                            break;
                        case 1:
                            // 会议中还没有文档时，从相册选择图片共享
                            if (mHolder.getCurDocList() == null || mHolder.getCurDocList().isEmpty()) {
                                // The break skips the document list. The picked image comes back
                                // through onActivityResult with RESULT_LOAD_IMAGE.
                                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE);
                                break;
                            }
                            // The document list dialog and its listener are created once. A null
                            // share is ignored.
                            if (mDocListDialogFragment == null) {
                                mDocListDialogFragment = new DocListDialogFragment();
                                mDocListDialogFragment.setOnDocItemClickListener(new DocListDialogFragment.DocItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, DocShare share) {
                                        if (share == null) {
                                            return;
                                        }
                                        mCurrentDoc = share;
                                        String shareId = share.getWBoardID();
                                        if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN) {
                                            // For a conference document, the local panel opens at
                                            // page 0 first, and then the start and page-activation
                                            // instructions follow.
                                            openSharePanel(shareId,0);
                                            InstructManager.startShare(DataTypeEnum.DOC);
                                            InstructManager.activePage(mHolder.getConf().getId(), shareId,
                                                    0);
                                            mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                                        } else if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                                            mCurrentResultCode = SHARE_CURRENT_DOC;
                                            wbIdStr = shareId;
                                            intentType = DataTypeEnum.DOC;
                                            lootShareRight();
                                        }
                                    }
                                });
                            }
                            // Both list dialogs are shown with this activity's class name as the
                            // fragment tag.
                            mDocListDialogFragment.show(getSupportFragmentManager(), this.getClass().toString());
                            break;
                        case 2:
                            if (mCloudDocListDialogFragment == null) {
                                mCloudDocListDialogFragment = new CloudDocListDialogFragment();
                                mCloudDocListDialogFragment.setOnDocItemClickListener(new CloudDocListDialogFragment.CloudDocItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, CloudDoc doc) {
                                        if (doc == null) {
                                            return;
                                        }
                                        mCurrentCloudDoc = doc;
                                        // The picked cloud document is stored locally and in
                                        // Holder before either branch runs. No panel opens here. A
                                        // NORMAL_GREEN request only sends the share instruction.
                                        Holder.getInstance().setmCurCloudDoc(doc);
                                        if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN) {
                                            cloudDocShareRequest(doc);
                                        } else if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                                            mCurrentResultCode = SHARE_CLOUD_DOC_REQUEST;
                                            lootShareRight();
                                        }
                                    }
                                });
                            }
                            mCloudDocListDialogFragment.show(getSupportFragmentManager(),this.getClass().toString());
                            break;
                        default:
                    }
                }
            });
        }
        // Each show reapplies the hidden title and half-width settings to the reused dialog.
        mShareMenu.isTitleShow(false).widthScale(0.5f).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从相册选择图片
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN) {
                imgShareRequest(data);
            } else if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                mCurrentResultCode = RESULT_LOAD_IMAGE;
                mCurrentResultIntent = data;
                lootShareRight();
            }
        }
    }

    /**
     * Resolves the picked Uri to a file path by querying the MediaStore DATA column and reading
     * the first row, then sends an image share request for the current conference. Any exception
     * during the lookup or the request is only printed, so the share is silently skipped. The
     * finally block closes the cursor when the query returned one.
     */
    private void imgShareRequest(Intent data) {
        Cursor cursor = null;
        try {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgPath = cursor.getString(columnIndex);
            Conf conf = Holder.getInstance().getConf();
            Log.d("Aoson", "图片共享：groupId : " + conf.getId() + "imgPath : " + imgPath);
            InstructManager.imgFileShareRequest(conf.getId(), 0L, 0, imgPath, 0x2, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void cloudDocShareRequest(CloudDoc doc) {
        // The share instruction is sent only when Holder has a conference. The page count goes out
        // both as an int and as its string form. The button is refreshed in either case.
        Conf conf = Holder.getInstance().getConf();
        if (conf != null) {
            InstructManager.cloudDocShareRequest(mHolder.getSelf().getId(), conf.getId(), doc.getFileId(), doc.getFileName(),
                    doc.getWhiteShowType(), 0, doc.getPageCount(), String.valueOf(doc.getPageCount()));
        }
        mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
    }

    private void openWhiteBoard(int page) {
        // With no whiteboard in Holder, an error is logged and no panel opens.
        DocShare wb = mHolder.getWhiteBoard();
        if (wb == null) {
            KhbLog.e("start create white board");
            return;
        }
        openSharePanel(wb.getWBoardID(),page);
    }

    private void openSharePanel(String shareId,int page) {
        // Both InnerMsgManager calls run on every open, including when only the page of an
        // existing panel changes. panelShow being true implies mDocFragment is set, because the
        // two are set in showWbPanel/newDocFragment and cleared together in closeSharePanel.
        InnerMsgManager.shareActionBackupsVideo();
        InnerMsgManager.shareActionStart(true);
        if (panelShow) {
            mDocFragment.activePage(shareId,page);
        } else {
            showWbPanel(shareId,page);
        }
    }

    private void showWbPanel(String shareId,int page) {
        newDocFragment(shareId,page);
        panelShow = true;
    }

    private void newDocFragment(String shareId,int page) {
        // The share id and page reach the fragment as the "shareId" and "pageId" arguments. A tap
        // with a non-null view shows the menu. This uses the platform fragment manager, while the
        // list dialogs use the support one. commitAllowingStateLoss lets the add run from event
        // handlers even after state is saved, at the cost of losing the transaction if the state
        // is restored.
        mDocFragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString("shareId", shareId);
        args.putInt("pageId", page);
        mDocFragment.setArguments(args);
        mDocFragment.setListener(new onViewTapListener() {
            @Override
            public void tap(View view) {
                if (view != null) {
                    showMenu();
                }
            }
        });
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.doc_container, mDocFragment);
        ft.commitAllowingStateLoss();
    }

    private void closeSharePanel() {
        // With no fragment open, nothing is removed, but panelShow is still reset to false.
        if (mDocFragment != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.remove(mDocFragment);
            ft.commitAllowingStateLoss();
            mDocFragment = null;
        }
        panelShow = false;
    }

    /**
     * Asks before taking sharing over from someone else. On confirm, the action stored in
     * mCurrentResultCode is replayed.
     */
    private void lootShareRight() {
        // The dialog is built once. The first button only dismisses. The second button dismisses
        // and then replays the stored action, but only if the button type is still SHARING_GREEN
        // at confirm time.
        if (mShareTipsDialog == null) {
            mShareTipsDialog = new NormalDialog(this);
            mShareTipsDialog.content(getString(R.string.stop_share_tip))
                    .style(1)
                    .titleTextSize(20f)
                    .title(getString(R.string.start_shared))
                    .showAnim(new ZoomInEnter())
                    .dismissAnim(new ZoomOutExit());

            mShareTipsDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    mShareTipsDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    mShareTipsDialog.dismiss();
                    if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                        // The document and whiteboard replays are the same. The panel opens at
                        // page 0 for wbIdStr, the share starts with intentType, and page 0 is
                        // activated.
                        if (mCurrentResultCode == SHARE_CURRENT_DOC || mCurrentResultCode == SHAER_WB_REQUEST) {
                            openSharePanel(wbIdStr,0);
                            InstructManager.startShare(intentType);
                            InstructManager.activePage(mHolder.getConf().getId(), wbIdStr, 0);
                        } else if (mCurrentResultCode == SHARE_CLOUD_DOC_REQUEST) {
                            cloudDocShareRequest(mCurrentCloudDoc);
                        } else if (mCurrentResultCode == RESULT_LOAD_IMAGE) {
                            imgShareRequest(mCurrentResultIntent);
                        }
                        mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                        // After a cloud or image share, mDocFragment may still be null.
                        if (mDocFragment != null) {
                            mDocFragment.setNoScroll(false);
                        }
                    }
                }
            });
        }
        mShareTipsDialog.widthScale(0.5f).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffLine(NormalMsg msg) {
        // Type 20483 leaves the conference. All other types are ignored here.
        if( msg.getMsgType() == 20483){
            InstructManager.exitConf();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetDisConnect(NormalMsg msg) {
        // 8196 marks self muted and releases the speak permission. 12293 sets the microphone
        // button from self's mute flag. 16384 shows a toast and leaves the conference.
        switch (msg.getMsgType()) {
            case 8196:
                Holder.getInstance().getSelf().setMute(true);
                InstructManager.releasePermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
                break;
            case 12293:
                if(Holder.getInstance().getSelf().isMute()) {
                    mMenuDelegate.updateMicroPhoneBtn(true);
                }else {
                    mMenuDelegate.updateMicroPhoneBtn(false);
                }
                break;
            case 16384:
                T.showShort(this, getString(R.string.sever_offline));
                InstructManager.exitConf();
                break;
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloudOpenShare(ActiveWbMsg msg) {
        // Only 20488 is handled and removed, so other ActiveWbMsg types stay sticky. The local
        // panel opens at the message's page, while the page activation sent is 0. mDocFragment is
        // non-null here because openSharePanel has just created or kept it.
        if (msg.getMsgType() == 20488) {
            Log.i("shareAoson", "onCloudOpenShare");
            openSharePanel(msg.getShareId(),msg.getPage());
            intentType = DataTypeEnum.DOC;
            InstructManager.startShare(intentType);
            InstructManager.activePage(mHolder.getConf().getId(), msg.getShareId(), 0);
            mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
            mDocFragment.setNoScroll(false);
            EventBus.getDefault().removeStickyEvent(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMultiLanguageUpdate(ExtrasMsg msg) {
        // 20501 records one user's language on the conference. Missing keys default to uid 0 and
        // "zh". Nothing is recorded when Holder has no conference, but the sticky event is still
        // removed.
        if (msg.getMsgType() == 20501) {
            Bundle bundle = msg.getExtras();
            if (bundle == null) {
                return;
            }
            long uid = bundle.getLong("multi_language_update_uid", 0);
            String languages = bundle.getString("multi_language_update_languages", "zh");
            if (Holder.getInstance().getConf() != null) {
                Holder.getInstance().getConf().addMultiLanguageUser(uid, languages);
            }
            EventBus.getDefault().removeStickyEvent(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultilingualSubtitleSwitch(ExtrasMsg msg) {
        // Not sticky, so a switch posted before registration is lost. A missing key turns
        // subtitles off.
        if (msg.getMsgType() == 20502) {
            Bundle bundle = msg.getExtras();
            if (bundle == null) {
                return;
            }
            boolean isOn = bundle.getBoolean("multi_languages_subtitle_switch", false);
            if (mSubtitleManager != null) {
                mSubtitleManager.switchSubtitle(isOn);
            }
        }
    }

    @Override
    public void closeMultilingualSubtitleMenu() {
        // Relies on mSubtitleManager, which initView creates.
        mSubtitleManager.switchMenu(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitle(ExtrasMsg msg) {
        if (msg.getMsgType() == 20503) {
            // Missing keys become empty strings, and only the source and target texts reach the
            // subtitle view.
            Bundle bundle = msg.getExtras();
            if (bundle == null) {
                return;
            }
            String srcText = bundle.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SRCTEXT, "");
            String targetText = bundle.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_TARGETTEXT, "");
            String sound = bundle.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SOUND, "");
            String fileId = bundle.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_FILEID, "");
            mSubtitleManager.updateSubtitle(new MultilingualSubtitle(srcText, targetText));
        }
    }

    //字幕翻译
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerSoundToText(RecMsg msgB) {
        // For 20504 and 20512, empty text sends nothing. Otherwise the stored language index picks
        // the source code and target language, and a POST with the AppDataUtils URL and parameters
        // starts through mTranslateAsyncContro. With the index set to 0 in initData, both come
        // from index 0.
        if (msgB != null && (msgB.msgType == 20504 || msgB.msgType == 20512)) {
            if (!TextUtils.isEmpty(msgB.msg)) {
                int requestType = SPUtil.getMultiLanguages(getApplicationContext());

                String sourceMessage = msgB.msg;

                // 获取翻译结果
                String tranResultURLStr = AppDataUtils.getMultilingualTransleUrl();
                String tranResultURLParams = AppDataUtils.getMultilingualTransleUrlParams(AppDataUtils.multiLanguageIndexToStr(requestType) , AppDataUtils.getMultiLanguageTargetLanguage(requestType) ,sourceMessage,false,false);

                mTranslateAsyncContro.startAsync("POST", tranResultURLStr, tranResultURLParams);
                XviewLog.ai("onServerSoundToText2" + "   url = " + tranResultURLStr + "    urlParams"+tranResultURLParams );
            }
        }else if( msgB != null && msgB.msgType == 20505){
            //这个是中文翻译的字幕直接显示
            mSubtitleManager.updateSingleLineChineseSubtitle(msgB.msg+"");
            // For 20505 the text is shown without translation, as a single line and as the source
            // line of a full subtitle with "... ..." as the target.
            mSubtitleManager.updateEnglishFull(new MultilingualSubtitle(msgB.msg+"","... ..."));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitleTextSize(NormalMsg msg) {
        // Applies Holder's current subtitleTextSize. The call is skipped while mSubtitleManager is
        // still null.
        if (msg.getMsgType() == 20513 && mSubtitleManager != null) {
            mSubtitleManager.setTextSize(Holder.getInstance().subtitleTextSize);
        }
    }
}
