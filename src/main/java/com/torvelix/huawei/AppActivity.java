/*
 * Bridges a Cocos2d-x game to Android and third-party services: U8SDK login and payment, JPush,
 * AMap location, WeChat auth, app install and launch, and device queries. Most public static
 * methods store their arguments in static fields and post the work to the U8SDK main thread.
 * Results come back through the listener set in initU8SDK, which shows toasts and passes login
 * data to native code on the GL thread. onCreate must run first, because it sets m_pkActivity,
 * which nearly every static method dereferences, and starts the location updates that fill the
 * static location strings. A payment runs u8pay, then u8PayStart, then OrderTask, then onGotOrder,
 * then U8Pay.pay, and isOrdering keeps a second order from starting while one is in flight.
 */
package com.torvelix.huawei;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.torvelix.huawei.jpush.ExampleUtil;
import com.easyndk.classes.AndroidNDKHelper;
import com.hswy.tools.framepackage.ApplicationInformation;
import com.hswy.tools.framepackage.GameJNIPlatform;
import com.hswy.update.framepackage.UpdateManager;
import com.obrozo.odaoxqtweixinpay.OdaoXqtWinxinPayActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayParams;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Analytics;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.verify.UToken;
import com.umeng.analytics.mobclick.game.MobClickCppHelper;
import com.umeng.social.CCUMSocialController;
import com.umeng.socialize.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity{
       
    /**
     * Request code for the pay screen started by xqtWinxinPayReq; onActivityResult matches it to
     * recognise that reply, and other codes go only to U8SDK and super.
     */
    private static final int REQUEST_XQT_WINXIN_PAY = 1000;
	/**
	 * Assigned in onCreate; the static entry points dereference it, so calling them before
	 * onCreate throws NullPointerException.
	 */
	private static AppActivity m_pkActivity = null;
    public static Activity m_pkActInstance = null;  //Note this variable helps to run Android java codes in other java classes.
	public Activity m_pkActInstanceEx = null;
	private PowerManager.WakeLock mWakeLock = null;
    static String hostIPAdress = "0.0.0.0";
	
	/**
	 * Created and filled by passLoginInfo and read by startSingleGame; if passLoginInfo has not
	 * run, startSingleGame's NullPointerException is caught there and it returns false.
	 */
	private static SingleGameData singleGameData = null; 
	
	/**
	 * Built once in onCreate; getDeviceInfo dereferences it without a null check.
	 */
	private static DeviceInfo m_DeviceInfo = null;
	
	//友盟微信分享
	private static IWXAPI wxApi = null;
	/**
	 * WeChat app id, read only on the first wxLogin call when wxApi is created, so changing it
	 * afterwards has no effect.
	 */
	public static String sAppId = "";
	
	//极光推送
	public static boolean isForeground = false;

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
	/**
	 * Set by u8pay and cleared by onGotOrder when the order request completes; while true, further
	 * u8pay calls return at once.
	 */
	public static boolean isOrdering= false;
	
	public static final String MESSAGE_RECEIVED_ACTION = "com.hswy.dzlobby.jpush.MESSAGE_RECEIVED_ACTION";
	/**
	 * m_siteID and m_MD5DeviceId are written by u8Login and read later by the runnable it posts,
	 * which applies them just before login.
	 */
	private static String m_siteID = "";
	private static String m_MD5DeviceId = "";
	private MessageReceiver mMessageReceiver;
    /**
     * Called once from onCreate; onDestroy unregisters the instance held in mMessageReceiver, so
     * registration and unregistration must stay paired one to one.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the matching action is formatted into message text, with extras appended when
            // non-empty; any other action is just logged.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + message + "\n");
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
            } else {
				Log.w("odlobby", "MESSAGE_RECEIVED_ACTION = " + MESSAGE_RECEIVED_ACTION);
            }
        }
    }
	
    //U8SDK 登录 退出 支付等后台线程处理用
	private static final int u8SDK_LOGIN_START = 8001;
	/**
	 * Message codes matched in the switch of the Handler built in onCreate.
	 */
	private static final int u8SDK_LOGIN_SUCCESS = 8002;
	private static final int u8SDK_Pay_Start = 8003;
	private static final int u8SDK_SubmitExtraData_START = 8004;
	/**
	 * Created on the first u8pay and reused afterwards; u8pay overwrites every field it sets on
	 * each call.
	 */
	private static PayParams m_params = null;
	/**
	 * m_orderUrl and m_secretKey are saved by u8pay and read later by u8PayStart and
	 * OrderTask.doInBackground, so they must be set before an order task runs.
	 */
	private static String m_orderUrl= null;
	private static String m_secretKey= null;
	/**
	 * Replaced on each u8SubmitExtraData call and read when the posted runnable or submitExtraData
	 * runs.
	 */
	private static UserExtraData m_userExtraData = null;
	
	private static Handler handler;

	private static File PRO_DIR = new File(Environment.getExternalStorageDirectory().toString());
	
	////////////////////////////////高德定位///////////////////////////////////////////////////////////////////
	//声明AMapLocationClient类对象
	public AMapLocationClient locationClient = null;
	//声明AMapLocationClientOption对象
	public AMapLocationClientOption locationOption = null;
	/**
	 * Filled by mLocationListener. sLocationInfo keeps the last successful fix as JSON, while
	 * MyLongitude and MyLatitude go back to "" on any failed or null fix.
	 */
	public static String sLocationInfo = "";
	public static String MyLongitude = "";
	public static String MyLatitude = "";
	
	/**
	 * @tip 客户端登录成功后，调用该方法标识当前U8渠道登录状态
	 * @param account 用户游戏内帐号
	 * @param password 游戏内密码
	 * @param token 登录token
	 */
	public static native void u8LoginSuccess(String account, String password, String token);
	
	public static String getLocalIpAddress()
	{
		return hostIPAdress;
	}

	/**
	 * Installs the listener first and then calls init and onCreate on the SDK; it uses
	 * m_pkActivity, which onCreate assigns just before calling this.
	 */
	private void initU8SDK(){
		U8SDK.getInstance().setSDKListener(new IU8SDKListener() {
			
			@Override
			public void onSwitchAccount(String arg0) {
				m_pkActivity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(m_pkActivity,
								"切换帐号并登录成功", Toast.LENGTH_SHORT).show();
						
					}});
				
			}
			
			@Override
			public void onSwitchAccount() {
				m_pkActivity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(m_pkActivity,
								"切换帐号成功", Toast.LENGTH_SHORT).show();
						
					}});
				
			}
			
			@Override
			public void onResult(final int code, final String msg) {
				
				U8SDK.getInstance().runOnMainThread(new Runnable(){
					@Override
					public void run() {
						Log.d("u8sdklogs","zhang:"+msg+" "+code);
				switch(code)
				{
				    case 8: //登出成功
				    {	
				    	U8Analytics.getInstance().logout();
				    } 
				    break;
				    case 1: //初始化成功
				    {
				    		Toast.makeText(m_pkActivity,
									"初始化成功", Toast.LENGTH_SHORT).show();
							Log.w("u8sdklogs","init success");
				    } 
				    break;
				    case 2: //初始化失败
				    {
				            Toast.makeText(m_pkActivity,
									"初始化失败", Toast.LENGTH_SHORT).show();
				    		Log.w("u8sdklogs","init fail");
				    } 
				    break;
				    case 5:   //登录失败
				    {
				    		Log.w("u8sdklogs","login fail");
				    } 
				    break;
				    case 23: //分享成功
				    {
				    	Toast.makeText(m_pkActivity,
								"分享成功", Toast.LENGTH_SHORT).show();
				    }
				    	break;
				    case 24: //分享失败
				    {
				    	Toast.makeText(m_pkActivity,
								"分享失败", Toast.LENGTH_SHORT).show();
				    }
				    	break;
				    default:
				    	break;
				}
					}
				});
			}
			
			@Override
			public void onPayResult(final PayResult result) {
				m_pkActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					Toast.makeText(m_pkActivity,
							"支付成功,商品:"+result.getProductID(), Toast.LENGTH_SHORT).show();
					
				}});
				
			}
			
			@Override
			public void onLogout() {
				m_pkActivity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
					GameExit();
						
					}});
				
			}
			
			@Override
			public void onLoginResult(String state) {

				
					Log.d("U8SDK", "The sdk login result is " + state);

					m_pkActivity.runOnGLThread(new Runnable(){
						@Override
						public void run() {
							Log.w("u8sdklogs","login success");
						}
					});
			}

			@Override
			public void onInitResult(final InitResult result) {
				
				
			}

			@Override
			public void onAuthResult(final UToken authResult) {
			
				m_pkActivity.runOnUiThread(new Runnable(){
					@Override
					public void run() {						
					Log.w("u8sdklogs","*************authResult:"+authResult.toString());
					Log.w("u8sdklogs","*************token 账号:"+"***");
					Log.w("u8sdklogs","*************UserID 账号:"+authResult.getUserID());
					Log.w("u8sdklogs","*************authResult 账号:"+authResult.getLocalAccount());
					Log.w("u8sdklogs","*************authResult 密码:"+"***");
                            if (authResult.isSuc()) {
								Toast.makeText(m_pkActivity, 
    									"登录成功", Toast.LENGTH_SHORT).show();

								Log.w("u8sdklogs","*************authResult 账号:"+authResult.getLocalAccount());
								Log.w("u8sdklogs","*************authResult 密码:"+"***");

								m_pkActivity.runOnGLThread(new Runnable(){
									@Override
									public void run() {												
										u8LoginSuccess(authResult.getLocalAccount(), authResult.getLocalPassWord(), authResult.getToken());
									}
								});
						
					}else{
						Toast.makeText(m_pkActivity, 
    							"获取Token失败", Toast.LENGTH_SHORT).show();
               		}
				}});
		
			}
		});
		// init receives the activity before the SDK's onCreate is forwarded.
		U8SDK.getInstance().init(m_pkActivity);
		U8SDK.getInstance().onCreate();
		
	}
	
    /**
    *  退出当前的游戏
    */
	public static void GameExit()
	{
		// System.exit(0) ends the process at once, so lifecycle callbacks such as onDestroy do not
		// run.
		Log.w("GameExit","****************GameExit");
		System.exit(0);
	}
	
	/**
	 * Returns JSON with sDeviceId and sPackageVersion, where a package version of 1.2 becomes
	 * "V1.2"; a JSONException is only printed, and whatever was put so far is still returned.
	 */
	public static String getDeviceInfo()
	{
		String deviceId=m_DeviceInfo.getDeviceId();		
		
		JSONObject obj = new JSONObject();
		try {
			obj.put("sDeviceId", deviceId);
			obj.put("sPackageVersion","V"+GameJNIPlatform.getPackageVersion());
		} 
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		Log.w("what", "deviceInfoString : " + obj.toString());
		return obj.toString();
	}
	
	/**
	 * Creates the WeChat API once from sAppId and sends an auth request for the snsapi_userinfo
	 * scope; it returns without waiting for any reply.
	 */
	public void wxLogin(final JSONObject prmsToSend)
	{
		if (wxApi == null)
		{
			wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), sAppId, true);
		}
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		wxApi.sendReq(req);
	}
	
	/**
	 * Copies nine required keys into a Bundle; getString throws JSONException on the first missing
	 * key, before the pay activity starts, so incomplete input launches nothing.
	 */
	public void xqtWinxinPayReq(final JSONObject prmsToSend) throws JSONException
	{
		Bundle bundle = new Bundle();
		for (String name : new String[] {"consumerId", "mhtOrderName", "mhtOrderAmt", "mhtOrderDetail", "notifyUrl", "superid", "mhtOrderNo", "payChannelType", "key"})
		{
			bundle.putString(name, prmsToSend.getString(name));
		}
		Intent intent = new Intent(this, OdaoXqtWinxinPayActivity.class);
		intent.putExtra("StartBundle", bundle);
		startActivityForResult(intent, REQUEST_XQT_WINXIN_PAY);
	}
	

	/**
	 * Forwards the pay result to the game as an AndroidNDKHelper message named "xqtWinxinPayRes";
	 * onActivityResult calls this on the GL thread.
	 */
	public void xqtWinxinPayRes(final JSONObject prmsToSend)
	{
		Log.w("what", "xqtWinxinPayRes prmsToSend:" +prmsToSend.toString());
		AndroidNDKHelper.SendMessageWithParameters("xqtWinxinPayRes", prmsToSend);
	}

	/**
	 * Passes the response object unchanged to the game under the message name "onGetResp".
	 */
	public static void onGetResp(JSONObject respObj)
	{
		Log.w("respObj", "respString1 : " + respObj.toString());
		AndroidNDKHelper.SendMessageWithParameters("onGetResp", respObj);
	}

	/**
	 * Opens the path for reading and executing by all users (ownerOnly false), but does not create
	 * the file; the File is returned whether it exists or not.
	 */
	public static File getAssetFile(String filePath)
	{
		File file = new File(filePath);
		file.setReadable(true, false);
		file.setExecutable(true, false);
		
		 if(file.exists()) {
	    	 Log.w("caiwenhua", "message + xxxxx");    	
		 }
		return file;
	}
	
	/**
	 * Only writes the message to the log; nothing is shown on screen.
	 */
	public static void ShowAndroidToast(String message)
	{
		Log.w("caiwenhua", "message + " + message);
	}
	
	/**
	 * Returns silently when the file is missing. Otherwise it makes the file and its parent
	 * directory readable by other apps, so the package installer can open the file URI, and
	 * launches it with the APK MIME type in a new task.
	 */
	public static void InstallInnerPackage(String fileName)
	{
		File file = new File(fileName);
		 if(!file.exists()) {
			Log.w("what", "fileName : " + fileName + "..not exist!!");
			return ;
		 }
		 file.setReadable(true, false);
		 File parentDir = file.getAbsoluteFile().getParentFile();
		 if (parentDir != null) {
			 parentDir.setReadable(true, false);
			 parentDir.setExecutable(true, false);
		 }
		 Intent i = new Intent(Intent.ACTION_VIEW);
		 i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		 i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); 
		 i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		 AppActivity.getContext().startActivity(i);
	}
	
	public static void callPhone(String phoneNum)
	{
		Log.w("fuck num", "phoneNum : " + phoneNum);
		// ACTION_CALL dials the number directly rather than opening the dialer, which on Android
		// needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNum)); 
		m_pkActivity.startActivity(intent); 
	}

	/**
	 * Runs from OrderTask.onPostExecute. isOrdering is cleared before the result is checked, so a
	 * null order ends the attempt without paying and allows the next u8pay.
	 */
	public static void onGotOrder(final PayParams params, final U8Order order) {

		Log.e("UniSDK", "Get Order ret");
		isOrdering= false;
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
         
				// The server's order id and extension replace those in params before U8Pay.pay,
				// overriding the extension u8pay set from global_strExtend.
				if (order != null) {
							params.setOrderID(order.getOrder());
							params.setExtension(order.getExtension());
                          Log.w("U8Pay", "params.setExtension:"+params.getExtension());
							U8Pay.getInstance().pay(params);
                      
                }
			}
		});
		   
	
	}
	
	public static native void u8GotoLoginLayer();

	public static native void u8ShowOrCloseLoing(boolean bShow, int iType);

	/**
	 * Fetches the order from the server off the main thread. payParams is kept from doInBackground
	 * so onPostExecute can hand the same object to onGotOrder.
	 */
	static class OrderTask extends AsyncTask<PayParams, Void, U8Order> {
		private String url;
		private PayParams payParams;

		public OrderTask(String url) {
			this.url = url;
		}

		@Override
		protected U8Order doInBackground(PayParams... params) {
			this.payParams = params[0];
			// Reads the static m_secretKey when it runs; isOrdering stops another u8pay from
			// replacing it mid-flight.
			return U8OrderUtils.getOrder(url, m_secretKey,payParams);
		}

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected void onPostExecute(U8Order order) {
			onGotOrder(payParams, order);
		}

	}

	/**
	 * Submits whatever m_userExtraData holds at call time; the Handler's
	 * u8SDK_SubmitExtraData_START case calls it.
	 */
	private void submitExtraData() {
		U8User.getInstance().submitExtraData(m_userExtraData);
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException on a non-numeric dataType before anything is
	 * built. Money 10000, role level "1", server id 1 and the server name are fixed whatever the
	 * arguments.
	 */
	public static void u8SubmitExtraData(String dataType, String roleID,String roleName,String curScore) {

		Log.w("u8SubmitExtraData","****************u8SubmitExtraData");

		Log.w("u8SubmitExtraData","***dataType:"+dataType+", roleID:"+roleID+", roleName:"+roleName+", curScose"+curScore);
		
		int n_dataType = Integer.parseInt(dataType);
		
		m_userExtraData = new UserExtraData();
		m_userExtraData.setDataType(n_dataType);
		m_userExtraData.setMoneyNum(10000);
		m_userExtraData.setRoleID(roleID);
		m_userExtraData.setRoleName(roleName);
		m_userExtraData.setRoleLevel("1");
		m_userExtraData.setServerID(1);
		m_userExtraData.setServerName("game_server");
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().submitExtraData(m_userExtraData);
			}
		});
	}
	
	/**
	 * 切换帐号
	 */
	public static void u8OnSwitchAccount(){

		Log.w("u8OnSwitchAccount","****************u8OnSwitchAccount");		

		boolean bIsSupport = U8User.getInstance().isSupport("switchLogin");
		if(bIsSupport)
		{		
			U8SDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					U8User.getInstance().switchLogin();
				}
			});
		}
	}
	

	/**
	 * 退出登录
	 */
	public static void u8Logout ()
	{
		Log.w("u8Logout","****************u8Logout");

		boolean bIsSupport = U8User.getInstance().isSupport("exit");
		if(bIsSupport)
		{
			U8SDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					U8User.getInstance().exit();
				}
			});
		}else
		{
			GameExit();
		}
	}		

	/**
	 * Makes the same "exit" support check as u8Logout, so the caller can tell in advance which
	 * path u8Logout will take.
	 */
	public static boolean u8IsSupportLogOut()
	{
		Log.w("u8IsSupportLogOut","****************u8IsSupportLogOut");
		boolean bIsSupport = U8User.getInstance().isSupport("exit");
		if(bIsSupport)
		{
			Log.w("u8IsSupportLogOut","****************isSupport");
		}
		else
		{
			Log.w("u8IsSupportLogOut","****************not isSupport");
		}

		return bIsSupport;
	}

	/**
	 * Saves the ids, then applies them to the SDK and starts login on the SDK main thread; the
	 * outcome arrives through onLoginResult and onAuthResult.
	 */
	public static void u8Login(String siteID,String MD5_DeviceId) {
	
		Log.w("u8sdklogs","****************siteID:"+siteID+", MD5DeviceId:"+MD5_DeviceId);
		m_siteID = siteID;
		m_MD5DeviceId = MD5_DeviceId;
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8SDK.getInstance().setDeviceID(m_MD5DeviceId);
				U8SDK.getInstance().setGameSiteId(m_siteID);
				U8User.getInstance().login();
			}
		});
		
	}
	
	/**
	 * Starts a payment unless one is already in flight. The switch has only a default branch, so
	 * every amount follows the same path.
	 */
	public static void u8pay(String orderUrl, String userID,String roleName,String money,String gameid,
			String channelID, String gameType, String secretKey,int score_num,int curScore,String productId,String vipLevelDesc,String productName,
			String productDesc,String payThings) {

		if (isOrdering)
		{
			Log.w("u8pay", "****************isOder_true");
			return;			
		} else
		{

			Log.w("u8pay", "****************isOder_false");
			isOrdering = true;
		}
		Log.w("u8pay", "****************u8pay");
		Log.w("u8Pay","**************************score_num:"+score_num);

		m_orderUrl = orderUrl;
		m_secretKey = secretKey;
		
		// money must be a decimal integer string; for example "600" becomes price 600.
		int iMoney = Integer.parseInt(money);
		
		switch (iMoney) {
		
		default:
			if(m_params == null)
				m_params = new PayParams();
			m_params.setBuyNum(1);
			m_params.setCoinNum(curScore);
			m_params.setExtension(U8SDK.global_strExtend+"");
			m_params.setPrice(iMoney);
			m_params.setProductId(productId);
			m_params.setProductName(productName);
			m_params.setProductDesc(productDesc);

			m_params.setRoleId(userID);
			m_params.setRoleLevel(1);
			// 支付页角色名显示，自定义输入
			m_params.setRoleName(roleName);
			m_params.setServerId(gameid);
			m_params.setServerName("1");
			m_params.setVip(vipLevelDesc);
			m_params.setChannelID(channelID);
			m_params.setGameType(gameType);
			// The SDK's stand-alone flag is passed on as 1 or 0.
			int iAlone=0;
			if( U8SDK.getInstance().getIsStandAlone() )
				iAlone =1;
			else
				iAlone =0;
			m_params.setStandAlone(iAlone);
			m_params.setPayThings(payThings);
			
			Log.w("U8Pay","params.setExtension:"+m_params.getExtension());
			Log.w("zhang","orderUrl:"+orderUrl);
			Log.w("zhang","userID:"+userID);
			Log.w("zhang","roleName:"+roleName);
			Log.w("zhang","money:"+money);
			Log.w("zhang","gameid:"+gameid);
			Log.w("zhang","channelID:"+channelID);
			Log.w("zhang","gameType:"+gameType);
			Log.w("zhang","secretKey:"+"***");
			Log.w("zhang","score_num:"+score_num);
			Log.w("zhang","curScose:"+curScore);
			Log.w("zhang","iAlone:"+iAlone);
			Log.w("zhang","proId:"+m_params.getProductId());
			Log.w("zhang","vipLevelDesc:"+m_params.getVip());
			Log.w("zhang","productName:"+m_params.getProductName());
			Log.w("zhang","productDesc:"+m_params.getProductDesc());
			Log.w("zhang","payThings:"+m_params.getPayThings());

			u8PayStart(m_params);
			break;
		}
	}

	/**
	 * Creates and executes OrderTask on the SDK main thread, because AsyncTask.execute must be
	 * called from the main thread. It uses the static m_orderUrl that is current when the runnable
	 * runs.
	 */
	public static void u8PayStart(final PayParams params) {
		
		Log.w("u8PayStart","****************u8PayStart");
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Log.d("U8SDK", "the order url is " + m_orderUrl);
				new OrderTask(m_orderUrl).execute(params);
			}
		});
	}
	
	public String getHostIpAddress() {
		WifiManager wm = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		int ipAddress = wm.getConnectionInfo().getIpAddress();
 
		return (ipAddress & 0xff) + "." +
				(ipAddress >>> 8 & 0xff) + "." +
				(ipAddress >>> 16 & 0xff) + "." +
				(ipAddress >>> 24 & 0xff);
	}

	/**
	 * Wi-Fi always counts as connected. Ethernet counts too if TYPE_ETHERNET can be found by
	 * reflection, and if that field is missing only Wi-Fi counts. No manager or no active network
	 * gives false.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) 
				getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
		// 获取通用网络信息
		     NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		     List<Integer> neededTypes = new ArrayList<Integer>();
		     neededTypes.add(ConnectivityManager.TYPE_WIFI);
		     try {
		     	Field ethernetField = ConnectivityManager.class.getDeclaredField("TYPE_ETHERNET");
		     	neededTypes.add((Integer) ethernetField.get(null));
		     } catch (NoSuchFieldException e) {
		     } catch (IllegalAccessException e) {
		     	throw new RuntimeException(e);
		     }
		return activeNetInfo != null && neededTypes.contains(activeNetInfo.getType());
		     }
		return false;
	}
	
	  private static native boolean nativeIsLandScape();
	    private static native boolean nativeIsDebug();
		
		public static void UnInstallPackage(String packageName)
		{
			 
			// Opens the system uninstall prompt only for an installed package; otherwise nothing
			// happens.
			if (AppActivity.isPackageAvilible(packageName))
			{
				Intent uninstall_intent = new Intent();
				uninstall_intent.setAction(Intent.ACTION_DELETE);
				uninstall_intent.setData(Uri.parse("package:" + packageName)); 
				m_pkActivity.startActivity(uninstall_intent);
			}
			else
			{
				
			}
			
		}
		
		/**
		 * Collects the names of all installed packages and checks for an exact match.
		 */
		public static boolean isPackageAvilible(String packageName)  
		{
			//获取packagemanager
			final PackageManager packageManager  = m_pkActivity.getPackageManager();                            
			List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
			List<String> pName = new ArrayList<String>();

			if(pinfo != null){
				for(int i=0;i<pinfo.size();i++){
					pName.add(pinfo.get(i).packageName);
				}
			}

			  if (pName.contains(packageName))
			  {
				  return true;
			  }
			  else
			  {
				  return false;
			  }
		}
		
		/**
		 * Scans up to 1000 running tasks. On the first task whose base activity belongs to the
		 * package, it requests a background-process kill and returns; if that request throws, the
		 * exception is ignored and the scan goes on.
		 */
		public static void StopGameAlreadyStart(String packageName)
		{
			ActivityManager mActivityManager = (ActivityManager) m_pkActivity.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(1000);

			int runSize = taskList.size();
			for(int i=0;i<runSize; i++)
			{
				if(packageName.equals(taskList.get(i).baseActivity.getPackageName()))
				{
					try
					{
						mActivityManager.killBackgroundProcesses(packageName);
						return;
					}catch(Exception e)
					{
						
					}
				}
			}
		}	
		
		/**
		 * Uses the same task scan and returns true as soon as a base activity belongs to the
		 * package.
		 */
		public static boolean isGameAlreadyStart(String packageName)
		{
			ActivityManager mActivityManager = (ActivityManager) m_pkActivity.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(1000);


			int runSize = taskList.size();
			for(int i=0;i<runSize; i++)
			{
				if(packageName.equals(taskList.get(i).baseActivity.getPackageName()))
				{
					return true;		
				}
			}

			return false;
		}
		/**
		 * Returns true only when the package is installed and the launch call returns. Any
		 * exception, including a missing handler for the URI or no saved login data, is logged and
		 * gives false.
		 */
		public static boolean startSingleGame(String packageName,String proName)
		{
			//单机游戏启动
			Log.w("odlobby", "run start single game");
			try
			{
				if (AppActivity.isPackageAvilible(packageName))
				{
					ShowAndroidToast("已经安装APP");
					// The URI scheme is the package name itself, so the target app needs an intent
					// filter for that scheme.
					Uri dataUri = Uri.parse(packageName + "://" + "123123123");
					Intent intent1 = new Intent(Intent.ACTION_VIEW, dataUri);
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					Bundle bundle = new Bundle();
					bundle.putString("UserAccount",singleGameData.getUserAccount());
					bundle.putString("UserNickName",singleGameData.getUserNickName());
					bundle.putString("UserAccountPassword",singleGameData.getUserAccountPassword());
					bundle.putString("UserId",singleGameData.getUserId());
					bundle.putString("UserScore",singleGameData.getUserScore());
					bundle.putString("Coin2Award",singleGameData.getCoin2Award());
					bundle.putString("CompeteScore",singleGameData.getCompeteScore());
					bundle.putString("AwardTicketNum",singleGameData.getAwardTicketNum());
					bundle.putString("Gender",singleGameData.getGender());
					bundle.putString("PhoneRechargePoint",singleGameData.getPhoneRechargePoint());
					bundle.putString("SiteId",singleGameData.getSiteId());
					bundle.putString("ChannelId",singleGameData.getChannelId());
					bundle.putString("LotteryCount",singleGameData.getLotteryCount());
					bundle.putString("ThirdParty",singleGameData.getThirdParty());
					bundle.putString("ConnectIP",singleGameData.getConnectIP());
					bundle.putString("ConnectPort",singleGameData.getConnectPort());
					bundle.putString("SpeacialAvatar",singleGameData.getAvatar());
					bundle.putString("SoundFlags",singleGameData.getSettingFlags());
					bundle.putString("SoundSettingPath",singleGameData.getSettingPath());
					bundle.putString("IsChannelPack",singleGameData.getChannelPack());
					bundle.putString("ChannelRate",singleGameData.getChannelRate());
					bundle.putString("LastGameID",singleGameData.getLastGameID());
					bundle.putString("LastServerID",singleGameData.getLastServerID());
					bundle.putString("iLobbyType",singleGameData.getLobbyType());
					// The target app receives the StartFromLobby flag and the saved login data as
					// a Bundle under "StartBundle".
					intent1.putExtra("StartFromLobby", true);
					intent1.putExtra("StartBundle", bundle);
					Log.w
							("odlobby",
									"账号：" + bundle.getString("UserAccount") + " 昵称：" + bundle.getString("UserNickName") +
											" 密码：" + "***" + " ID：" + bundle.getString("UserId") +
											" 积分：" + bundle.getString("UserScore") + " 银券通：" + bundle.getString("Coin2Award") +
											" 参赛券：" + bundle.getString("CompeteScore") + " 奖品券：" + bundle.getString("AwardTicketNum") +
											" 性别：" + bundle.getString("Gender") + " 花费点：" + bundle.getString("PhoneRechargePoint") +
											" 站点ID：" + bundle.getString("SiteId") + " 渠道ID：" + bundle.getString("ChannelId") +
											" 大厅抽奖次数：" + bundle.getString("LotteryCount") + "第三方登陆" + bundle.getString("ThirdParty") +
											"IP" + bundle.getString("ConnectIP") + "Port" + bundle.getString("ConnectPort") +
											"头像索引" + bundle.getString("SpeacialAvatar") + "大厅类型" + bundle.getString("iLobbyType"));

					Log.w("odlobby", "启动apk:" + packageName);
					m_pkActivity.startActivity(intent1);

					return true;
				}
			}
			catch (Exception e)
			{
				Log.w("odlobby", "faild 启动apk:" + packageName + "  " + e.getMessage());
			}
			return false;
		}
		
		/////////////////////////////////高德类位置定位函数////////////////////////////////////////////////////////////////////////
	    private void initLocation(){
	    	// Runs last in onCreate. It builds the client from the application context and the
	    	// option before startUpdatingLocation, which needs both.
	    	Log.e( "LYF", "Location: startUpdatingLocation" );
	        //初始化client
	        locationClient = new AMapLocationClient(this.getApplicationContext());
	        //设置定位参数
	        locationOption = getDefaultOption();
	        // 设置定位监听
	        startUpdatingLocation();
	    }
	    
		/**
		计算两点间的直线距离
		@param sLongitude 起点经度 
		@param sLatitude 起点纬度 
		@param dLongitude 终点经度 
		@param dLatitude 终点纬度
		@return 返回两点间的距离
		 */
	    public static String calculateLineDistance(String sLongitude,String sLatitude,String dLongitude,String dLatitude)
	    {
	    	// All four arguments go through Double.parseDouble, so an empty string, such as
	    	// MyLongitude before the first fix, throws NumberFormatException. The float result is
	    	// returned as a string.
	    	Log.d("qzmj","calculateLineDistance==left_Longitude="+sLongitude+",left_Latitude=="+sLatitude+",right_Longitude=="+dLongitude+",right_Latitude=="+dLatitude);
	    	DPoint left_point = new DPoint();
	    	left_point.setLongitude(Double.parseDouble(sLongitude));
	    	left_point.setLatitude(Double.parseDouble(sLatitude));
			
	    	DPoint right_point = new DPoint();
	    	right_point.setLongitude(Double.parseDouble(dLongitude));
	    	right_point.setLatitude(Double.parseDouble(dLatitude));
			
	    	float dis = CoordinateConverter.calculateLineDistance(left_point, right_point);
	    	Log.d("qzmj","dis=="+dis);
	    	
	    	return ""+dis;
	    }
	    	
	    /**
	    默认的定位参数
	    */
	    private AMapLocationClientOption getDefaultOption(){
	        // Continuous high-accuracy updates every 60000*20 ms, which is 20 minutes, with a
	        // 30000 ms (30 s) network timeout.
	        AMapLocationClientOption mOption = new AMapLocationClientOption(); 
	        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
	        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效
	        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
	        mOption.setInterval(60000*20);//可选，设置定位间隔
	        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
	        mOption.setOnceLocation(false);//可选，设置是否单次定位
	        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
	        // setLocationProtocol is static, so it sets the protocol for every client, not just
	        // this option.
	        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
	        mOption.setSensorEnable(false);//可选，设置是否使用传感器
	        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
	        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
	        return mOption;
	    }

    public static int getLoginType()
    {
    	return U8SDK.getInstance().getLoginType();
    }

	public static int getNetWorkStatus()
	{
		// Returns GameJNIPlatform's network type code unchanged, after logging it.
		int iNetconnType = GameJNIPlatform.getInstance().getNetWorkType();
		Log.w("what", "iNetconnType : " + iNetconnType);
		return iNetconnType;
	}
	
	 /**
	    获取Mylatitude
	    */
    public static String getMyLatitude()
    {
    	return MyLatitude;
    }
    
    
    /**
    获取Mylongitude
    */
	public static String getMyLongitude()
	{
		return MyLongitude;
	}

    /**
    获取LocationInfo
    */
    public static String getLocationInfo()
    {
    	Log.e( "LYF", "Location: getLocationInfo" );
    	
    	return sLocationInfo;
    }
    
	    /** 定位监听*/
	    public AMapLocationListener mLocationListener = new AMapLocationListener() {
	        @Override
	        public void onLocationChanged(AMapLocation loc) {
	        	
	            // Error code 0 means success. Only then are coordinates stored and the JSON
	            // rebuilt; failure or a null fix clears the coordinates but keeps the last
	            // sLocationInfo.
	            if (null != loc) 
	            {
	            	Log.e( "LYF", "Location: onLocationChanged" );
	            	Log.e( "LYF", "Location: onLocationChanged:"+loc.getErrorCode() );
	                StringBuffer sb = new StringBuffer();
	                //errCode等于0代表定位成功，其他的为定位失败
	                if(loc.getErrorCode() == 0){
	                    sb.append("定位成功" + "\n");
	                    sb.append("定位类型: " + loc.getLocationType() + "\n");
	                    sb.append("经    度    : " + loc.getLongitude() + "\n");
	                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
	                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
	                    sb.append("提供者    : " + loc.getProvider() + "\n");

	                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
	                    sb.append("角    度    : " + loc.getBearing() + "\n");
	                    // 获取当前提供定位服务的卫星个数
	                    sb.append("星    数    : " + loc.getSatellites() + "\n");
	                    sb.append("国    家    : " + loc.getCountry() + "\n");
	                    sb.append("省            : " + loc.getProvince() + "\n");
	                    sb.append("市            : " + loc.getCity() + "\n");
	                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
	                    sb.append("区            : " + loc.getDistrict() + "\n");
	                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
	                    sb.append("地    址    : " + loc.getAddress() + "\n");
	                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
	                    
	                    // The doubles are stored by string concatenation, for example 116.397
	                    // becomes "116.397".
	                    MyLongitude = loc.getLongitude()+"";
	                    MyLatitude = loc.getLatitude()+"";
	                    
	                    // Keys are the names the game reads; a JSONException is only printed, and
	                    // the keys put before it are still saved.
	                    JSONObject prmsToSend = new JSONObject();
	        			
	        			try {
	        				prmsToSend.put("fLongitude", loc.getLongitude());		
	        				prmsToSend.put("fLatitude", loc.getLatitude());
	        				prmsToSend.put("sCountry", loc.getCountry());
	        				prmsToSend.put("sSubLocality", loc.getDistrict());
	        				prmsToSend.put("sLocality", loc.getCity());
	        				prmsToSend.put("sThoroughfare", loc.getStreet());
	        				prmsToSend.put("sSubThoroughfare", loc.getStreetNum());
	        				prmsToSend.put("sName", loc.getAddress());
	        			} catch (JSONException e) {
	        				e.printStackTrace();
	        			}
	        			sLocationInfo = prmsToSend.toString();
	        			Log.e( "LYF", "Location: onGetLocationInfoOk"+prmsToSend.toString() );
	        			
	                } else {
	                    //定位失败
	                    sb.append("定位失败" + "\n");
	                    sb.append("错误码:" + loc.getErrorCode() + "\n");
	                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
	                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
	                    MyLongitude = "";
	                    MyLatitude = "";
	                }
	            } else {
	                Log.d("qzmj","定位失败，loc is null");
	                MyLongitude = "";
	                MyLatitude = "";
	            }
	        }
	    };

	    /**
	     * 定位开始
	     */
	    public void startUpdatingLocation(){
	        // locationClient must not be null, so this fails if called before initLocation or
	        // after destroyLocation.
	        locationClient.setLocationOption(locationOption);
	        //设置定位监听
	        locationClient.setLocationListener(mLocationListener);
	        //开始定位
	        locationClient.startLocation();
	        Log.e( "LYF", "Location: startUpdatingLocation1" );
	    }

	    /**
	     * 定位结束
	     */
	    public void stopUpdatingLocation(){
	        locationClient.stopLocation();
	    }
	    /**
	     * 销毁定位
	     */
	    private void destroyLocation(){
	        // The null check makes repeat calls do nothing; clearing both fields means location
	        // restarts only through initLocation.
	        if (null != locationClient) {
	        	Log.e( "LYF", "Location: destroyLocation" );
	            locationClient.onDestroy();
	            locationClient = null;
	            locationOption = null;
	        }
	    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
    
    
//****************************其他方法*****************************************************************************
	
	public static void passLoginInfo(String szUserAccount, String szUserNickName, String szUserAccountPassword,
			String szUserId, String szUserScore, String szCoin2Award, String szCompeteScore, String szAwardTicketNum,
			String szGender, String szPhoneRechargePoint, String szSiteId, String szChannelId, String szLotteryCount,
			String szThirdParty, String szConnectIP, String szConnectPort, String szSpeacailAvatar, String szSoundFlags,
			String szSoundSettingPath, String szIsChannelPack, String szChannelRate, String szLastGameID,
			String szLastServerID, String szlobbyType ){
		// Creates the shared record on the first call and overwrites every field on each later
		// call, so startSingleGame always sends the latest values.
		if(singleGameData == null)
		{
			singleGameData = new SingleGameData();
		}
		singleGameData.setUserAccount(szUserAccount);
		singleGameData.setUserNickName(szUserNickName);
		singleGameData.setUserAccountPassword(szUserAccountPassword);
		singleGameData.setUserId(szUserId);
		singleGameData.setUserScore(szUserScore);
		singleGameData.setCoin2Award(szCoin2Award);
		singleGameData.setCompeteScore(szCompeteScore);
		singleGameData.setAwardTicketNum(szAwardTicketNum);
		singleGameData.setGender(szGender);
		singleGameData.setPhoneRechargePoint(szPhoneRechargePoint);
		singleGameData.setSiteId(szSiteId);
		singleGameData.setChannelId(szChannelId);
		singleGameData.setLotteryCount(szLotteryCount);
		singleGameData.setThirdParty(szThirdParty);
		singleGameData.setConnectIP(szConnectIP);
		singleGameData.setConnectPort(szConnectPort);
		singleGameData.setAvatar(szSpeacailAvatar);
		singleGameData.setSettingFlags(szSoundFlags);
		singleGameData.setSettingPath(szSoundSettingPath);
		singleGameData.setChannelPack(szIsChannelPack);
		singleGameData.setChannelRate(szChannelRate);
		singleGameData.setLastGameID(szLastGameID);
		singleGameData.setLastServerID(szLastServerID);
		singleGameData.setLobbyType(szlobbyType);
		Log.w
				("odlobby",
						"账号：" + singleGameData.getUserAccount() + " 昵称：" + singleGameData.getUserNickName() +
								" 密码：" + "***" + " ID：" + singleGameData.getUserId() +
								" 积分：" + singleGameData.getUserScore() + " 银券通：" + singleGameData.getCoin2Award() +
								" 参赛券：" + singleGameData.getCompeteScore() + " 奖品券：" + singleGameData.getAwardTicketNum() +
								" 性别：" + singleGameData.getGender() + " 花费点：" + singleGameData.getPhoneRechargePoint() +
								" 站点ID：" + singleGameData.getSiteId() + " 渠道ID：" + singleGameData.getChannelId() +
								" 大厅抽奖次数：" + singleGameData.getLotteryCount() + "第三方登录" + singleGameData.getThirdParty() +
								"IP地址：" + singleGameData.getConnectIP() + "Port:" + singleGameData.getConnectPort() +
								"头像索引" + singleGameData.getAvatar() + "设置标识 ：" + singleGameData.getSettingFlags() +
								"设置路径：" + singleGameData.getSettingPath() + "是否是渠道包：" + singleGameData.getChannelPack() +
								"上次游戏ID" + singleGameData.getLastGameID() + "上次服务器ID" + singleGameData.getLastServerID() +
								"大厅类型" + singleGameData.getLobbyType());


	}

	//极光推送
	public void setAliasAndTags(JSONObject prmsToSend)
	{
		// 调用 JPush 接口来设置alias。
		try {
			// Sets the JPush alias to szUserId with no tags; if that key is missing, the
			// JSONException is printed and nothing is set.
			JPushInterface.setAliasAndTags(
					this,
					prmsToSend.getString("szUserId"),
					null
					);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a reply to REQUEST_XQT_WINXIN_PAY that carries a "result" extra is wrapped as
		// {"result": ...} and handed to the game on the GL thread.
		if (requestCode == REQUEST_XQT_WINXIN_PAY && data != null && data.getStringExtra("result") != null)
		{
			final JSONObject obj = new JSONObject();
			try {
				obj.put("result", data.getStringExtra("result"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.w("what", "onActivityResult obj:" + obj.toString());
			m_pkActivity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					try {
						xqtWinxinPayRes(obj);
					} catch (Exception e1) {
					}
				}
			});
		}
		// Every result, including the pay reply, is also forwarded to U8SDK and then to super.
		U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    public void onNewIntent(Intent intent) {
    	// onNewIntent, onStart, onRestart and onStop each forward to U8SDK before calling super.
    	U8SDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent); 
    }
    @Override
    public void onStart() {
    	U8SDK.getInstance().onStart();
        super.onStart();
        
    }
    @Override
    protected void onPause() {
    	Log.e( "LYF", "Location: destroyLocation2" );
    	// Releases the wake lock and sets the field to null, so the next onResume acquires a new
    	// one.
    	isForeground = false;
        JPushInterface.onPause(this);		
    	U8SDK.getInstance().onPause();
    	super.onPause();
        MobClickCppHelper.onPause(this);
        if (mWakeLock != null) 
        {
        	mWakeLock.release();
           	mWakeLock = null;
        }
    }

    @Override
    protected void onRestart() {
    	U8SDK.getInstance().onRestart();
    	super.onRestart();
    }
    @Override
    protected void onResume() {
		isForeground = true;
		JPushInterface.onResume(this);
    	U8SDK.getInstance().onResume();
        super.onResume();
        MobClickCppHelper.onResume(this);
        // onCreate already acquired a lock, so the first resume keeps that one, and later resumes
        // acquire one only after onPause has released it.
        if (mWakeLock == null) 
        {
        	PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);  
        	mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST"); 
        	mWakeLock.acquire(); 	
        }
    }

    @Override
    protected void onStop() {
    	U8SDK.getInstance().onStop();
        super.onStop();
    }
    @Override
    protected void onDestroy() {
    	Log.e( "LYF", "Location: destroyLocation1" );
    	// Unregisters the receiver registered in onCreate. The wake lock is released here only if
    	// onPause has not already released it and set the field to null.
    	unregisterReceiver(mMessageReceiver);
    	U8SDK.getInstance().onDestroy();
    	super.onDestroy();
        if (mWakeLock != null) 
        {
           	mWakeLock.release();
        }
        destroyLocation();
    }
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up JPush and the receiver, then sets m_pkActivity before initU8SDK, because the SDK
        // listener and init both use it.
        super.onCreate(savedInstanceState);	
		//初始化极光推送
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		registerMessageReceiver();

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);  
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST"); 
        mWakeLock.acquire(); 		
        
        m_pkActivity = this;
        
        initU8SDK();
    	
        m_pkActInstance = this;
        m_pkActInstanceEx = this;
        AndroidNDKHelper.SetNDKReciever(this);
        
        // The native side decides the orientation, sensor landscape or sensor portrait.
        if(true == nativeIsLandScape())
    	{
    		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    	}
    	else
    	{
    		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    	}
        Window window = this.getWindow();
        
        // Debug only: keeps the screen on and, with no Wi-Fi or Ethernet, shows a dialog. OK opens
        // Wi-Fi settings, then finishes the activity and exits the process; Cancel just closes the
        // dialog.
        if (true == nativeIsDebug())
        {
        	window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
            		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         	if(false == isNetworkConnected())
         	{
            	AlertDialog.Builder ad_control = new AlertDialog.Builder(this);
            	ad_control.setTitle("Warning");
            	ad_control.setMessage("Please open WIFI for debuging...");
            	ad_control.setPositiveButton("OK", new DialogInterface.OnClickListener() {
        			@Override
        			public void onClick(DialogInterface arg0, int arg1) {
        				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        				AppActivity.this.finish();
        				System.exit(0);
        			} 
        		});
            	ad_control.setNegativeButton("Cancel", null);
            	ad_control.setCancelable(true);
            	ad_control.show();
         	}
        	hostIPAdress = getHostIpAddress();
        }
        if(m_DeviceInfo == null)
        {

        	m_DeviceInfo =new DeviceInfo(this);
        }
		new Handler() {
			@Override
			public void handleMessage(Message msg) {// 覆写父类的handleMessage方法
				switch (msg.what) {
				case u8SDK_LOGIN_START:					
					Log.w("+++++++++u8SDK_LOGIN_START","11111u8SDK_LOGIN_START ");
						U8SDK.getInstance().setDeviceID(m_MD5DeviceId);
						U8SDK.getInstance().setGameSiteId(m_siteID);
						U8User.getInstance().login();
					break;
				case u8SDK_Pay_Start:
					u8PayStart(m_params);
					break;
				case u8SDK_SubmitExtraData_START:
					submitExtraData();
					break;
				default:
					break;
				}
			}
		};
		// Keeps "0" as the channel if the reflective config lookup throws any of the exceptions
		// caught below.
		String channel ="0";
		try {
			ApplicationInformation.getInstance().init(this);
			channel=ApplicationInformation.getApplicationXMLConfig("ODAO_CHANNEL","getString");
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		Log.w("what", "CCUMSocialController.initSocialSDK : " +channel);
		MobClickCppHelper.init(this,"YOUR_UMENG_APPKEY",channel);
		GameJNIPlatform.getInstance().init(this);
		UpdateManager.getInstance().init(this);
		ApplicationInformation.getInstance().init(this);

		// Initialises the social SDK and share type, then starts location as the last step of
		// onCreate.
		CCUMSocialController.initSocialSDK(m_pkActivity, "com.umeng.social");
		Config.shareType = "Cocos2d-x";
		
		//位置定位
    	initLocation();
    }
}
