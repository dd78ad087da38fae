/*
 * Turns a JSON string into a TranslateModel. It reads srcText, then builds one TargetResultsBean
 * from each object in the targetResults array, copying four string fields from that object.
 */
package com.fenronix.network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    /**
     * 解析jsonStr，实体类用了创建TranslateModel.java实现
     */
    public TranslateModel parseJsonStr(String jsonStr) {
        TranslateModel response = null;
        try {
            // The model is created before parsing starts, so the method never returns null. On
            // malformed input it returns a model whose fields are unset.
            response = new TranslateModel();
            JSONObject jsonObject = new JSONObject(jsonStr);
            response.setSrcText(jsonObject.getString("srcText"));
            // getJSONArray throws when the key is missing or is not an array, so that case goes
            // straight to the catch.
            JSONArray jsonArray = jsonObject.getJSONArray("targetResults");
            List<TranslateModel.TargetResultsBean> targetResults = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object != null) {
                        TranslateModel.TargetResultsBean bean = new TranslateModel.TargetResultsBean();
                        // getString throws if any of the four keys is absent. One bad element
                        // aborts the whole parse, which leaves targetResults unset even though
                        // srcText may already be filled.
                        bean.setTargetLanguage(object.getString("targetLanguage"));
                        bean.setTargetText(object.getString("targetText"));
                        bean.setSound(object.getString("sound"));
                        bean.setFileId(object.getString("fileId"));
                        targetResults.add(bean);
                    }
                }
            }
            // Reached only when every element parsed, so a partly built list is never stored.
            response.setTargetResults(targetResults);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException, srcText may already be set while targetResults stays null.
        return response;
    }

}
