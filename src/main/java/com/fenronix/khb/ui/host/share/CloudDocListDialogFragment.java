/*
 * Dialog form of the cloud-document picker that passes the tapped document to a registered
 * callback instead of returning an activity result. onCreate sets a frameless style and registers
 * with the EventBus. onCreateView inflates the same list layout, wires cancel, requests fresh
 * documents and binds Holder's cached list. A NormalMsg of type 20487 later refills that list in
 * place and redraws it. Taps do nothing until setOnDocItemClickListener has supplied a listener,
 * and onDestroy ends the EventBus registration.
 */
package com.fenronix.khb.ui.host.share;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.ui.adapter.CommonAdapter;
import com.fenronix.khb.ui.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudDocListDialogFragment extends DialogFragment {

    public final static String TAG_EXTRAS_DATA = "cloud";

    private RecyclerView mRecyclerView;
    private List<CloudDoc> mShareList;
    private RecyclerView.Adapter mAdapter;
    /**
     * Receives the tapped position and document; it stays null until setOnDocItemClickListener is
     * called.
     */
    private CloudDocItemClickListener mDocItemClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog window gets its content, which
        // DialogFragment sets only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.activity_doclist_layout, container, false);
        initView(view);
        // initView runs first so mRecyclerView is set when initData attaches the adapter. If
        // onCreateView runs again for a new view, the documents are requested again and a new
        // adapter is built.
        initData();
        Log.d("Marlo", "CloudDocListDialogFragment onCreateView");
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // Registration lasts for the fragment's whole life, not just while its view exists.
        // cloudDocSync's mAdapter check skips messages that arrive before the first onCreateView.
        EventBus.getDefault().register(this);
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
        EventBus.getDefault().unregister(this);
        Log.d("Marlo", "CloudDocListDialogFragment onDestroy");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show commits a fragment transaction, so this log line runs before the dialog's own
        // lifecycle callbacks.
        super.show(manager, tag);
        Log.d("Marlo", "CloudDocListDialogFragment show");
    }

    private void initData() {
        InstructManager.GetPersonalSpaceDoc();
        mShareList = Holder.getInstance().getCurCloudDocList();
        if (mShareList == null)
            mShareList = new ArrayList<CloudDoc>();
        // The adapter, and the layout manager below, get the application context rather than the
        // hosting activity.
        mAdapter = new CommonAdapter<CloudDoc>(getActivity().getApplicationContext(), R.layout.doc_item_list, mShareList) {
            @Override
            protected void convert(ViewHolder holder, CloudDoc item, final int position) {
                // Same suffix ladder as the activity, where the first match wins: "budget.xls"
                // shows the Excel icon, and a name with no matching suffix leaves the background
                // unchanged.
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
                        // With no listener the tap is ignored and the dialog stays open. With one,
                        // the document is delivered first and the dialog is dismissed after.
                        if (mDocItemClickListener != null) {
                            mDocItemClickListener.onItemClick(position, mShareList.get(position));
                            dismiss();
                        }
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cloudDocSync(NormalMsg event) {
        if (event.getMsgType() == 20487) {
            if (mAdapter != null) {
                // Clearing and refilling keeps the list object the adapter was built with, so a
                // notify is enough to redraw. That list may be Holder's own, so it is copied first.
                List<CloudDoc> curCloudDocList = new ArrayList<>(Holder.getInstance().getCurCloudDocList());
                mShareList.clear();
                mShareList.addAll(curCloudDocList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnDocItemClickListener(CloudDocItemClickListener listener) {
        mDocItemClickListener = listener;
    }

    /**
     * Callback for the picked document; pos is the row index as bound when that row was last
     * drawn.
     */
    public interface CloudDocItemClickListener {
        void onItemClick(int pos, CloudDoc shareDoc);
    }
}
