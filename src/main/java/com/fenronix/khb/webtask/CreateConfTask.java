/*
 * Creates a conference on a SOAP web service, off the UI thread, and passes the reply text to a
 * callback. The constructor stores ten conference fields. The caller then optionally sets a
 * callback and executes the task with the service URL, namespace and method name. doInBackground
 * sends the fields as properties of a SOAP 1.1 request, and onPostExecute hands the first response
 * property, as a string, to the callback. Any failure yields an empty string instead.
 */
package com.fenronix.khb.webtask;

import android.os.AsyncTask;

import com.fenronix.khb.callback.WebTaskCallback;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CreateConfTask extends AsyncTask<String, Integer, String> {
	private String sSubject;
	private long nCreateID;
	private long nOrgID;
	private String sChairPasswd;
	private String sParticipantPasswd;
	private long nStartTime;
	private long nEndTime;
	private int nConfType;
	private int nMaxParticipant;
	private int nParticpantLimited;
	
	private WebTaskCallback mCallback;
	
	public CreateConfTask(String subject, long createid, long orgid, String chairPasswd, String participantPasswd,
			long startTime, long endTime, int confType, int maxParticipant, int nParticpantLimited) {
		sSubject = subject;
		nCreateID = createid;
		nOrgID = orgid;
		sChairPasswd = chairPasswd;
		sParticipantPasswd = participantPasswd;
		nStartTime = startTime;
		nEndTime = endTime;
		nConfType = confType;
		nMaxParticipant = maxParticipant;
		this.nParticpantLimited = nParticpantLimited;
	}
	
	public void setResultCallback(WebTaskCallback callback) {
		mCallback = callback;
	}
	
	@Override
	protected String doInBackground(String... params) {
		// execute must be given at least three strings, in the order URL, namespace, method name.
		// With fewer, the array access throws.
		return callWebService(params[0], params[1], params[2],
				sSubject, nCreateID, nOrgID, sChairPasswd,
				sParticipantPasswd, nStartTime, nEndTime, nConfType,
				nMaxParticipant, nParticpantLimited);
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The callback is optional. If none is set before the task finishes, the result is
		// dropped.
		if(null != mCallback) {
			mCallback.onResultCallback(result);
		}
	}
	
	private String callWebService(String WEB_SERVER_URL, String nameSpace,
			String methodName, String sSubject, long nCreateID, long nOrgID,
			String sChairPasswd, String sParticipantPasswd, long nStartTime, long nEndTime,
			int nConfType, int nMaxParticipant, int nParticpantLimited) {
		HttpTransportSE ht = new HttpTransportSE(WEB_SERVER_URL);
        SoapObject request = new SoapObject(nameSpace, methodName); // 创建相关属性值
        
        request.addProperty("sSubject", sSubject);
        // Each value is added under the same name as the field, so the server must expect exactly
        // these property names.
        request.addProperty("nCreateID", nCreateID);
        request.addProperty("nOrgID", nOrgID);
        request.addProperty("sChairPasswd", sChairPasswd);
        request.addProperty("sParticipantPasswd", sParticipantPasswd);
        request.addProperty("nStartTime", nStartTime);
        request.addProperty("nEndTime", nEndTime);
        request.addProperty("nConfType", nConfType);
        request.addProperty("nMaxParticipant", nMaxParticipant);
        request.addProperty("nParticpantLimited", nParticpantLimited);
        
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true; // 如果服务为.Net开发的，该值必须设置为true 
        envelope.bodyOut = request; // 设置请求参数
        
        // Starting with "" makes the method return an empty string both on an exception and when
        // the service gives no response.
        String rstXml = "";
        try {
            // The SOAP action is plain concatenation with no separator added; for example,
            // namespace "ns/" and method "Create" give "ns/Create".
            ht.call(nameSpace + methodName, envelope);            
            if (envelope.getResponse() != null) {
            	// 获取Web services响应的结果(XML数据)
            	SoapObject result = (SoapObject) envelope.bodyIn;
            	// Only the first property of the response body is read, and it is turned into text
            	// with toString.
            	rstXml = result.getProperty(0).toString();
            }
        } catch (Exception e) {
            // Any exception is only printed, so callers cannot tell a failure from an empty reply.
            e.printStackTrace();
        }
        return rstXml;
	}
}
