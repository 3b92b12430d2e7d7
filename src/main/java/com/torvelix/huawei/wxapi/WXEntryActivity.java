/*
 * Receives WeChat's answer and closes at once: handleIntent passes the answer to onResp, which
 * builds a JSON object and hands it to AppActivity. The object always holds errCode, and it holds
 * code only for an authorisation answer.
 */
package com.torvelix.huawei.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.torvelix.huawei.AppActivity;

import org.json.JSONException;
import org.json.JSONObject;

// WeChat starts this activity, by this fixed name, with its answer to a request.
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handleIntent calls back onResp on this handler; finish follows at once, so the activity
		// never stays on screen.
		WXAPIFactory.createWXAPI(this, AppActivity.sAppId, false).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		JSONObject respObj = new JSONObject();
		try {
			respObj.put("errCode", resp.errCode);
			if (resp instanceof SendAuth.Resp) {
				respObj.put("code", ((SendAuth.Resp) resp).code);
			}
		} catch (JSONException e) {
			// A JSON failure is only printed; the object built so far is still sent on below.
			e.printStackTrace();
		}
		AppActivity.onGetResp(respObj);
	}
}
