// Stand-in for the WeChat SDK's factory, a sign-in service. WeChat answers a sign-in request by starting the app's
// <package>.wxapi.WXEntryActivity with its answer; this stand-in does the same, with errCode 0 and a fresh code.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean sendReq(BaseReq req) {
				Log.i("WXAPI", "sendReq for " + appId);
				// Answers at once, whatever req holds; WeChat lets the user cancel or deny first,
				// giving a nonzero errCode.
				Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				answer.putExtra("errCode", 0);
				answer.putExtra("code", UUID.randomUUID().toString());
				context.startActivity(answer);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra("errCode")) {
					return false;
				}
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.errCode = intent.getIntExtra("errCode", -1);
				resp.code = intent.getStringExtra("code");
				handler.onResp(resp);
				return true;
			}
		};
	}
}
