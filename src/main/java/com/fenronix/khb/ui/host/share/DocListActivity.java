/*
 * Full-screen picker for the DocShare entries that Holder currently lists. onCreate sets the
 * window flags, builds the views and then binds the list once. Nothing requests or subscribes to
 * updates while the activity is open. Tapping a row finishes with result code 200 and that entry's
 * getWBoardID value in the "wbId" extra, while cancel finishes with no result set.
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
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.ui.adapter.CommonAdapter;
import com.fenronix.khb.ui.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DocListActivity extends Activity {

    private RecyclerView mRecyclerView;
    private List<DocShare> mShareList;
    private RecyclerView.Adapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the status bar while the list is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_doclist_layout);
        // initView has to come first, because initData calls setLayoutManager and setAdapter on
        // mRecyclerView.
        initView();
        initData();
    }

    private void initData() {
        // Read once, with no refresh request or event subscription, so the rows reflect Holder's
        // list as it is when the activity opens.
        mShareList = Holder.getInstance().getCurDocList();
        // A null list falls back to an empty one, so the adapter always receives a list object.
        if (mShareList == null)
            mShareList = new ArrayList<DocShare>();
        mAdapter = new CommonAdapter<DocShare>(DocListActivity.this, R.layout.doc_item_list, mShareList) {
            @Override
            protected void convert(ViewHolder holder, DocShare item, final int position) {
                // The first matching suffix picks the icon, so "deck.pptx" gets the PowerPoint
                // icon. Only the PDF branch ignores case.
                if (item.getFilename().endsWith(".doc") || item.getFilename().endsWith(".docx")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_word);
                } else if (item.getFilename().endsWith(".ppt") || item.getFilename().endsWith(".pptx")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_ppt);
                } else if (item.getFilename().endsWith(".xls") || item.getFilename().endsWith("xlsx")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_excel);
                } else if (item.getFilename().endsWith(".png")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_png);
                } else if (item.getFilename().endsWith(".jpeg")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_jpeg);
                } else if (item.getFilename().endsWith(".jpg")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_jpg);
                } else if (item.getFilename().toLowerCase().endsWith(".pdf")) {
                    holder.setBackgroundRes(R.id.image, R.mipmap.icon_pdf);
                } else {
                    holder.setBackgroundRes(R.id.image, 0);
                }
                holder.setText(R.id.id_title, item.getFilename());
                holder.setOnClickListener(R.id.item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The caller reads the chosen value from the "wbId" extra; position is the
                        // index captured when this row was bound.
                        intent.putExtra("wbId", mShareList.get(position).getWBoardID());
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
        super.onDestroy();
    }
}
