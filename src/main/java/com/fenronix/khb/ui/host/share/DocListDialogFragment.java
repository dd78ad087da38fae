/*
 * Dialog form of the shared-document picker that lists Holder's current DocShare entries and
 * reports the tapped entry through DocItemClickListener. onCreate sets a frameless style.
 * onCreateView inflates the shared list layout, wires cancel and binds the list once, with no
 * event subscription to refresh it. The owner supplies the callback through
 * setOnDocItemClickListener, and a tap dismisses the dialog whether or not one is set.
 */
package com.fenronix.khb.ui.host.share;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.ui.adapter.CommonAdapter;
import com.fenronix.khb.ui.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DocListDialogFragment extends DialogFragment {

    private RecyclerView mRecyclerView;
    private List<DocShare> mShareList;
    private RecyclerView.Adapter mAdapter;
    private DocItemClickListener mDocItemClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        Log.d("Marlo", "CloudDocListDialogFragment onCreate");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d("Marlo", "CloudDocListDialogFragment onDismiss");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Marlo", "CloudDocListDialogFragment onDestroy");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the dialog window gets its content, which DialogFragment sets only
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.activity_doclist_layout, container, false);
        initView(view);
        // initView precedes initData so that mRecyclerView is assigned before the adapter is
        // attached to it.
        initData();
        Log.d("Marlo", "CloudDocListDialogFragment onCreateView");
        return view;
    }

    private void initData() {
        // Read again on each view creation, and a null result becomes an empty list so the adapter
        // always has one.
        mShareList = Holder.getInstance().getCurDocList();
        if (mShareList == null)
            mShareList = new ArrayList<DocShare>();
        // The adapter and layout manager get the application context rather than the hosting
        // activity.
        mAdapter = new CommonAdapter<DocShare>(getActivity().getApplicationContext(), R.layout.doc_item_list, mShareList) {
            @Override
            protected void convert(ViewHolder holder, DocShare item, final int position) {
                // The first matching suffix wins, so "notes.doc" shows the Word icon. A name
                // matching no branch has its background cleared.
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
                        // Unlike the cloud dialog, a missing listener only skips the callback, and
                        // the dismiss below runs on every tap.
                        if (mDocItemClickListener != null)
                            mDocItemClickListener.onItemClick(position, mShareList.get(position));
                        dismiss();
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.id_recycle_view);
        view.findViewById(R.id.id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; with null, a tap just closes the dialog.
     */
    public void setOnDocItemClickListener(DocItemClickListener listener) {
        mDocItemClickListener = listener;
    }

    /**
     * pos is the adapter position captured when the row was bound, and shareDoc is the entry at
     * that index in mShareList.
     */
    public interface DocItemClickListener {
        void onItemClick(int pos, DocShare shareDoc);
    }
}
