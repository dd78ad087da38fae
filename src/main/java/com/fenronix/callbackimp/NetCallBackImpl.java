/*
 * Handles translation results from the network layer. A successful text result is parsed from JSON
 * into a TranslateModel; its source text and, when present, the first target text go into a Bundle
 * that InnerMsgManager posts as message 20503. Error and bitmap results do nothing.
 */
package com.fenronix.callbackimp;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.network.JSONUtils;
import com.fenronix.network.NetCallBack;
import com.fenronix.network.TranslateModel;

import java.util.List;

/**
 * @Description: 网络请求结果回调
 * @PackageName: com.fenronix.callbackimp
 */
public class NetCallBackImpl implements NetCallBack {
    /**
     * 字符请求翻译成功后的回调
     *
     * @param result
     */
    @Override
    public void resultStr(String result) {
        TranslateModel model = new JSONUtils().parseJsonStr(result);
        Bundle bundle = new Bundle();
        bundle.putString("multi_languages_subtitle_update_srctext", model.getSrcText());
        // 译文列表为空时只发送原文
        List<TranslateModel.TargetResultsBean> targetResultsBeanList = model.getTargetResults();
        if (targetResultsBeanList != null && targetResultsBeanList.size() != 0) {
            // Only the first entry is sent, so with two target results the second one is dropped.
            bundle.putString("multi_languages_subtitle_update_targettext", targetResultsBeanList.get(0).getTargetText());
        }
        InnerMsgManager.sendMessage(20503, bundle, false);
    }

    /**
     * 字符翻译/语音翻译 失败之后的回调
     * 目前UI上不做任何的反馈
     *
     * @param erroStr
     */
    @Override
    public void erro(String erroStr) {

    }

    /**
     * 暂无使用
     *
     * @param bitmap
     */
    @Override
    public void resultBitmap(Bitmap bitmap) {

    }
}
