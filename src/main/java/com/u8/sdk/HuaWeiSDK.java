/*
 * Connects U8SDK to Huawei's HMSAgent for initialisation, login, player data and payment,
 * reporting outcomes through U8SDK callbacks. It is a lazily created singleton, and
 * initSDK(SDKParams) must run first because login and pay use the IDs and keys it reads. Login
 * verifies authenticated users' signatures and reports JSON to onLoginResult, or code 5 on
 * failure. Pay builds a signed PayReq, checks the returned signature with pay_pub_key and reports
 * onPayResult, or code 11 on failure.
 */
package com.u8.sdk;

import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import org.json.JSONObject;

public class HuaWeiSDK {
	private String appID;
	private String cpID;
	private String gamepublicKey;
	private String gameprivateKey;
	private String payprivateKey;
	private String compName;
	
	/**
	 * Read once, when the class is first initialised, straight from U8SDK's params rather than in
	 * parseSDKParams. U8SDK must therefore already hold its params before this class is first
	 * used.
	 */
	private static final String pay_pub_key = U8SDK.getInstance().getSDKParams().getString("HuaWei_PayPublicKey");
	

	private static HuaWeiSDK instance = null;
	
	private HuaWeiSDK(){
		
	}
	/**
	 * Created on the first call; later calls return the same object.
	 */
	public static HuaWeiSDK getInstance(){
		if(instance == null){
			instance = new HuaWeiSDK();
		}
		return instance;
	}
	
	private void parseSDKParams(SDKParams sdkParams){
		appID = sdkParams.getString("HuaWei_AppID");
		cpID = sdkParams.getString("HuaWei_CpID");
		gamepublicKey  = sdkParams.getString("HuaWei_GamePublicKey");
		gameprivateKey = sdkParams.getString("HuaWei_GamePrivateKey");
		payprivateKey = sdkParams.getString("HuaWei_PayPrivateKey");
		compName = sdkParams.getString("HuaWei_CompanyName");
	}
	
    /**
     * 获取初始化参数，获取CP信息
     */
    public void initSDK(SDKParams sdkParams) {
    	
    	parseSDKParams(sdkParams);
        initSDK();
    	
    }
    
    /**
     * Registers activity callbacks so the float window is shown on resume and hidden on pause,
     * then connects HMSAgent and checks for updates. The connect result code is ignored.
     */
    private void initSDK () {
        //在 onResume 中显示悬浮窗，在 onPause 中隐藏悬浮窗
    	U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
    		
            @Override
            public void onResume() {
            	
            	HMSAgent.Game.showFloatWindow(U8SDK.getInstance().getContext());
            	
            }
            
            @Override
            public void onDestroy() {
            	
            }
    		@Override
    		public void onPause() {
    			
    			HMSAgent.Game.hideFloatWindow(U8SDK.getInstance().getContext());
    			
    		}
        });
    	
    	
        HMSAgent.connect(U8SDK.getInstance().getContext(),new ConnectHandler() {
			
			@Override
			public void onConnect(int rst) {
			}
		});
        
        
        HMSAgent.checkUpdate(U8SDK.getInstance().getContext());
        
    }
    
    
    
    // 华为登陆
    public void login() {
    	Log.w("u8sdklogs", "HuaWeiUser...login............start ");
    	
    	
    	// onChange calls login again, so each change starts a new login and a new check.
    	HMSAgent.Game.login(new LoginHandler() {
			
			@Override
			public void onResult(int rst, GameUserData gameUserData) {
				
				if (rst == 0 && gameUserData != null) {
					Log.w("u8sdklogs", 
							"game login: onResult: retCode=" + rst + "  user=" + gameUserData.getDisplayName() + "|"
                                    + gameUserData.getPlayerId() + "|" + gameUserData.getIsAuth() + "|"
                                    + gameUserData.getPlayerLevel());
					// Only authenticated users (getIsAuth 1) are checked and reported. Otherwise
					// the callback ends without calling U8SDK.
					if (gameUserData.getIsAuth() == 1) {
                        GameLoginSignUtil.checkLoginSign(appID, cpID, gameprivateKey, gamepublicKey,
                                gameUserData,new ICheckLoginSignHandler() {
									
									@Override
									public void onCheckResult(String resultCode, String resultDesc,
											boolean isCheckSuccess) {
										Log.w("u8sdklogs", 
				                                "game login check sign: onResult: retCode=" + resultCode + "  resultDesc="
				                                        + resultDesc + "  isCheckSuccess=" + isCheckSuccess);
										if (!isCheckSuccess) {
											U8SDK.getInstance().onResult(5, "login failed");
											return;
										}
										
				                        try {
				                        	// The login result sent to U8SDK carries ts, playerId,
				                        	// nickName and the game auth sign as accessToken.
				                        	JSONObject jsonObj = new JSONObject();
				                        	jsonObj.put("ts", gameUserData.getTs());
				                        	jsonObj.put("playerId", gameUserData.getPlayerId());
				                        	jsonObj.put("accessToken", gameUserData.getGameAuthSign());
				                        	jsonObj.put("nickName", gameUserData.getDisplayName());
				                        	U8SDK.getInstance().onLoginResult(jsonObj.toString());
				                        	
										} catch (Exception e) {
											U8SDK.getInstance().onResult(5, "login failed");
											e.printStackTrace();
										}
				                        
												
									}
								});
                    }
					
				}else{
					Log.w("u8sdklogs", "game login: login fail!");
					U8SDK.getInstance().onResult(5, "login failed");
				}
			}
			@Override
			public void onChange() {
				Log.w("u8sdklogs", "game login: login changed!");
				login();
			}
		}, 1);
    	
    	
    }
    
    public void sendExtraData(UserExtraData data) {
    	// Data type 1 is skipped. Other types map server ID to area, role level to rank, role name
    	// to role and server name to sociaty.
    	if(data.getDataType() == 1){
    		return ;
    	}else{
    		
    		GamePlayerInfo gpi = new GamePlayerInfo();
    		gpi.area = String.valueOf(data.getServerID());
    		gpi.rank = data.getRoleLevel();
    		gpi.role = data.getRoleName();
    		gpi.sociaty = String.valueOf(data.getServerName());
    		
    		HMSAgent.Game.savePlayerInfo(gpi, new SaveInfoHandler() {
				
				@Override
				public void onResult(int returnCode) {
					Log.w("u8sdklogs", "sendExtraData result! " + returnCode);
				}
				
			});
    		
        	
    	}
    }
    
    public void pay(PayParams payParams){
    	Log.w("u8sdklogs", "huawei pay start ...............");
    	PayReq payreq = createPayReq(payParams);
    	HMSAgent.Pay.pay(payreq, new PayHandler() {
			
			@Override
			public void onResult(int rst, PayResultInfo payInfo) {
				// A zero code with null payInfo reports nothing. A payment counts as successful
				// only when its signature checks against pay_pub_key.
				if(rst ==0){
					if (payInfo != null) {
						boolean checkRst = PaySignUtil.checkSign(payInfo, pay_pub_key);
						Log.w("u8sdklogs", "game pay: onResult: pay success and checksign=" + checkRst);
						if (checkRst) {
							PayResult payResult = new PayResult();
							payResult.setProductID(payParams.getProductId());
							U8SDK.getInstance().onPayResult(payResult);
						} else {
							U8SDK.getInstance().onResult(11, "pay failed");
						}
					}
					
				}else{
	                // Non-zero codes other than these three report code 11; these three report
	                // nothing to U8SDK.
	                if (rst != -1005 && rst != 30002 && rst != 30005) {
	                    Log.w("u8sdklogs", "game pay: onResult: pay fail=" + rst);
	                    U8SDK.getInstance().onResult(11, "pay failed");
	                }
				}
			}
		});
    }
    
	/**
	 * Fills a Huawei PayReq from the U8 order and signs it with payprivateKey. The order ID
	 * becomes requestId, and a price of 6 gives the amount "6.00". The sign is calculated last,
	 * from the already filled request.
	 */
	private PayReq createPayReq(PayParams payParams) {
		PayReq payreq = new PayReq();

		String requestId = payParams.getOrderID();
		// 支付金额
		String amount = payParams.getPrice() + ".00" ;

		payreq.productName = payParams.getProductName();
		payreq.productDesc = payParams.getProductDesc();
		payreq.merchantId = cpID;
		payreq.applicationID = appID;
		payreq.amount = amount;
		payreq.requestId = requestId;
		payreq.country = "CN";
		payreq.currency = "CNY";
		payreq.sdkChannel = 1;
		payreq.urlVer = "2";
		
		payreq.merchantName = compName; //华为收银台展示的公司名称。
		payreq.serviceCatalog = "X6";
		
		// 商户保留信息
		payreq.extReserved = "华为支付功能";

		// 生成签名
		payreq.sign = PaySignUtil.calculateSignString(payreq, payprivateKey);

        return payreq;
	}

}
