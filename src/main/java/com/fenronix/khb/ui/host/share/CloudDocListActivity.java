/*
 * Shows the user's cloud documents in a full-screen list and returns the tapped one to the calling
 * activity. onCreate registers with the EventBus, builds the views and then fills the list.
 * initData asks InstructManager for the personal-space documents and at once shows whatever Holder
 * already holds. When a NormalMsg of type 20487 arrives, cloudDocSync refills mShareList from
 * Holder and redraws it. Tapping a row finishes with result code 200 and the CloudDoc under
 * TAG_EXTRAS_DATA, while cancel finishes without setting a result.
 */
package com.fenronix.khb.ui.host.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.ui.adapter.CommonAdapter;
import com.fenronix.khb.ui.adapter.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudDocListActivity extends Activity {


    /**
     * Bundle key under which the chosen CloudDoc is returned; the caller must read the result
     * extras with this same key.
     */
    public final static String TAG_EXTRAS_DATA = "cloud";
    private RecyclerView mRecyclerView;
    /**
     * List handed to the adapter; cloudDocSync changes it in place so the adapter keeps working on
     * the same object.
     */
    private List<CloudDoc> mShareList;
    private RecyclerView.Adapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any view or adapter exists, which is why cloudDocSync checks
        // mAdapter; onDestroy removes it again.
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_doclist_layout);
        // initView must run first, because initData attaches the adapter to mRecyclerView, which
        // is still null until initView assigns it.
        initView();
        initData();
    }

    private void initData() {
        // The request is sent before the cached list is read, so the first render shows what
        // Holder held beforehand until a 20487 message triggers cloudDocSync.
        InstructManager.GetPersonalSpaceDoc();
        mShareList = Holder.getInstance().getCurCloudDocList();
        // A null cache becomes an empty list, so the adapter and the later clear and addAll calls
        // always have a list to work on.
        if (mShareList == null)
            mShareList = new ArrayList<CloudDoc>();
        mAdapter = new CommonAdapter<CloudDoc>(CloudDocListActivity.this, R.layout.doc_item_list, mShareList) {
            @Override
            protected void convert(ViewHolder holder, CloudDoc item, final int position) {
                // The first matching suffix picks the icon, so "plan.docx" gets the Word icon.
                // Only the PDF test lowercases the name, so "SCAN.PDF" still matches. A name
                // matching no branch leaves the image background as it was.
                if (item.getFileName().endsWith(".doc") || item.getFileName().endsWith(".docx")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_word);
                } else if (item.getFileName().endsWith(".ppt") || item.getFileName().endsWith(".pptx")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_ppt);
                } else if (item.getFileName().endsWith(".xls") || item.getFileName().endsWith("xlsx")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_excel);
                } else if (item.getFileName().endsWith(".png")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_png);
                } else if (item.getFileName().endsWith(".jpeg")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_jpeg);
                } else if (item.getFileName().endsWith(".jpg")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_jpg);
                } else if (item.getFileName().toLowerCase().endsWith(".pdf")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_pdf);
                }
                holder.setText(R.id.id_title, item.getFileName());
                holder.setOnClickListener(R.id.item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // position is the index bound when this row was drawn. The cast needs the
                        // CloudDoc instance to be Serializable at run time.
                        bundle.putSerializable(TAG_EXTRAS_DATA, (Serializable) mShareList.get(position));
                        intent.putExtras(bundle);
                        setResult(200, intent);
                        finish();
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.id_recycle_view);
        findViewById(R.id.id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery runs the handler on the UI thread, where the list may be changed and
     * notifyDataSetChanged called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cloudDocSync(NormalMsg event) {
        if (event.getMsgType() == 20487) {
            if (mAdapter != null) {
                mShareList.clear();
                List<CloudDoc> curCloudDocList = Holder.getInstance().getCurCloudDocList();
                mShareList.addAll(curCloudDocList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
