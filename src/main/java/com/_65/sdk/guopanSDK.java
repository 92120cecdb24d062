/*
 * Adapts the Guopan SDK in com.flamingo.sdk.access to the _65 SDK interface, as a lazily created
 * singleton. parseSDKParams stores the Guopan app id and key. initSDK obtains the IGPApi
 * asynchronously and starts init with them, and the init observer sets isSucess and reports to
 * _65SDK. Login, pay, player-info upload and exit each forward a request to mGpApi with one of the
 * observer fields. Each of those observers maps Guopan result codes onto _65SDK callbacks, and a
 * successful login sends the Guopan uin and token as JSON to loginUrl through ReqTask.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com._65.sdk.utils.AsynTaskDelegateBase;
import com._65.sdk.utils.ParamsUtil;
import com._65.sdk.utils.ReqTask;
import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class guopanSDK extends _65SDKAdapter2 {
	/**
	 * Single shared adapter, created by getInstance.
	 */
	private static guopanSDK instance;

    /**
     * Set only inside the initSDK callback, so every method that calls it depends on that callback
     * having run.
     */
    private IGPApi mGpApi;
    private String mLoginUin; //登录的Uin
    private String mLoginToken;//登录的Token
    /**
     * Both stay null unless parseSDKParams finds their keys, and they are passed to initSdk as
     * they are.
     */
    private String mGuopanAPPID;
    private String mGuopanAPPkey;
    /**
     * Activity from initSDK rather than any per-call context; pay, the toasts and the upload
     * callback all use it.
     */
    private Activity activity;
    /**
     * Turns true only when init returns code 0; login checks it, while pay, logout, switchLogin,
     * submitExtraData and exit do not.
     */
    private boolean isSucess = false;

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static guopanSDK getInstance() {
		if (instance == null) {
			instance = new guopanSDK();
		}
		return instance;
	}

	/**
	 * Only keys that are present overwrite the fields, so a missing key leaves the earlier value,
	 * which is null at first.
	 */
	@Override
	protected void parseSDKParams(SDKParams params) {
		if (params.contains("guopanAPPID")) {
			mGuopanAPPID = params.getString("guopanAPPID");
		}
		if (params.contains("guopanAPPkey")) {
			mGuopanAPPkey = params.getString("guopanAPPkey");
		}
		
	}

	@Override
	protected void initSDK(final Activity activity) {
		// Stored before the asynchronous callback, because pay and the toasts use this field
		// instead of their own arguments.
		this.activity=activity;

        // mGpApi is assigned only inside this callback, which may come later; it also turns on
        // logging, passes the same Activity to onCreate and then starts the Guopan init.
        GPApiFactory.getGPApiForMarshmellow(activity,new Callback() {
            @Override
            public void onCallBack(IGPApi igpApi) {
                mGpApi = igpApi;
                mGpApi.setLogOpen(true);  //设置是否打开果盘的日志输出
                mGpApi.onCreate(activity);
                mGpApi.initSdk(activity,mGuopanAPPID,mGuopanAPPkey,mInitObsv);
            }
        });
	}

	@Override
	public void login(Activity context) {
		// Before init succeeds, the login request is dropped, not queued; the user sees a toast
		// and login has to be called again.
		if(isSucess)
			mGpApi.login(context, mUserObsv);
		else
			Toast.makeText(activity, "正在初始化中...", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Builds a GPSDKGamePayment from PayParams, fills an empty description, id, count, role id or
	 * role name with defaults, then sends it with mPayObsv, which carries the result back.
	 */
	@Override
	public void pay(Activity context, PayParams params) {		
		GPSDKGamePayment payParam = new GPSDKGamePayment();
        payParam.mItemPrice = params.getPrice();  //支付的价格
        payParam.mItemName = params.getProductName(); //商品名称

        String productDesc = params.getProductDesc();
        String productId = params.getProductId();
        // Example: a price of 6 with no description gives a description of the price followed by
        // 元宝.
        if(TextUtils.isEmpty(productDesc)){
        	 payParam.mPaymentDes = payParam.mItemPrice + "元宝"; //商品描述，可根据实际情况填写
        }else{  	 
       	     payParam.mPaymentDes = productDesc; //商品描述，可根据实际情况填写
        }
        
        // Without a product id, the price converted to a string becomes the item id.
        if(TextUtils.isEmpty(productId)){           
        	 payParam.mItemId = String.valueOf(payParam.mItemPrice);  //设置Id
        }else{        	
       	     payParam.mItemId = productId;  //设置Id
        }       
        
        int buyNum = params.getBuyNum();
        // Zero or negative counts become 1; for example, buyNum -3 sends a count of 1.
        if(buyNum<=0){
        	 payParam.mItemCount = 1;  //商品数量
        }else{        	
       	     payParam.mItemCount = buyNum;  //商品数量
        }       
        
        String roleId = params.getRoleId();
        String roleName = params.getRoleName();
       //没有角色信息时用随机数补齐玩家Id和昵称
		int randValue1 = new Random().nextInt(100);
        if(TextUtils.isEmpty(roleId)){
        	 payParam.mPlayerId = "player"+randValue1; //玩家的Id
        }else{        
        	payParam.mPlayerId = roleId; //玩家的Id
        }        
        // 27 draws from 97 upward map to chars 97..123; for example, a draw of 3 gives 'd', so the
        // nickname becomes playerd.
        char randValue2 = (char)(new Random().nextInt(27)+97);
        if(TextUtils.isEmpty(roleName)){
        	payParam.mPlayerNickName = "player"+randValue2;//玩家的昵称
        }else{        
        	payParam.mPlayerNickName = roleName; //玩家的昵称
        }
        
        payParam.mCurrentActivity = activity; //当前Activity
        // Order id, extension, server and ratio are copied straight from PayParams with no
        // defaults.
        payParam.mSerialNumber=params.getOrderID();
        payParam.mReserved=params.getExtension();
        payParam.mServerId=params.getServerId();
        payParam.mServerName=params.getServerName();
        payParam.mRate=params.getRatio();        
        mGpApi.buy(payParam, mPayObsv); //注册充值的通知接口
	}

	@Override
	public void logout(Activity context) {
     mGpApi.logout();
	}

	/**
	 * Opens the Guopan login with the same observer as login(), so a switch ends in the same
	 * result path, but without the isSucess check.
	 */
	@Override
	public void switchLogin() {
		mGpApi.login(context, mUserObsv);
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		// subRoleMsg runs on every call, before the level check, so it also sees data that is then
		// not uploaded.
		subRoleMsg(extraData);
		

        GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
        // lastRoleLevel works as change detection: a first report uploads as type 100, a repeat of
        // the same level returns without uploading, and a new level uploads as type 101. Example:
        // levels 1, 1, 5 send 100, nothing, then 101.
        if(lastRoleLevel == null || lastRoleLevel.equals("")){
        	gpsdkPlayerInfo.mType = 100;
        	lastRoleLevel = extraData.getRoleLevel();
        }else{     	   
        	   if(lastRoleLevel.equals(extraData.getRoleLevel())){
        		   return;
        	   }else{
        		   gpsdkPlayerInfo.mType = 101;   
        		   lastRoleLevel = extraData.getRoleLevel();
        	   }
           
        }
                               
        gpsdkPlayerInfo.mGameLevel = extraData.getRoleLevel();
        gpsdkPlayerInfo.mPlayerId = extraData.getRoleID();
        gpsdkPlayerInfo.mPlayerNickName = extraData.getRoleName();
        // The server id is turned into a string with String.valueOf before it is stored.
        gpsdkPlayerInfo.mServerId = String.valueOf(extraData.getServerID());    
        gpsdkPlayerInfo.mServerName = extraData.getServerName();
        
        gpsdkPlayerInfo.mGameVipLevel = extraData.getVipLevel();
        gpsdkPlayerInfo.mPartyName = extraData.getRolePartyName();
        mGpApi.uploadPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);
	}

	@Override
	public void onAntiAddiction() {
	}

	@Override
	public void exit() {
		// The exit dialog result comes back in mExitObsv, which maps it to onExit.
		mGpApi.exit(mExitObsv);
	}

	@Override
	public void showSdkFloatWindow() {
	}

	@Override
	public void hideSdkFloatWindow() {
	}
	  
	  // 创建SDK初始化回调
	  private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv()
	  {		  
	      // Codes 0 to 3 are reported: 0 as success (1), and 1, 2 and 3 as failure (2); any other
	      // code reports nothing, so the caller gets no init result.
	      @Override
	      public void onInitFinish(GPSDKInitResult initResult)
	      {
	          switch (initResult.mInitErrCode)
	          {
	              case 0:
	                  _65SDK.getInstance().onInitResult(1, "init success");
	                  // isSucess is set after onInitResult returns, so if onInitResult calls login
	                  // directly, login still sees false and shows the toast.
	                  isSucess = true;
	                  // Registers a lifecycle callback whose hooks are all empty, so no lifecycle
	                  // event reaches mGpApi from here.
	                  _65SDK.getInstance().setActivityCallback(new IActivityCallback(){

						@Override
						public void onActivityResult(int requestCode,
								int resultCode, Intent data, Activity activity) {
						}

						@Override
						public void onCreate(Bundle savedInstanceState,
								Activity activity) {
						}

						@Override
						public void onStart(
								Activity activity) {
						}

						@Override
						public void onPause(Activity activity) {
						}

						@Override
						public void onResume(
								Activity activity) {
						}

						@Override
						public void onNewIntent(
								Intent intent, Activity activity) {
						}

						@Override
						public void onStop(Activity activity) {
						}

						@Override
						public void onDestroy(Activity activity) {
						}

						@Override
						public void onRestart(Activity activity) {
						}

						@Override
						public void onBackPressed(Activity activity) {
						}

						@Override
						public void onConfigurationChanged(
								Configuration newConfig, Activity activity) {
						}
	    	  
	                  
	              });
	              
	                  break;
	              case 1:
	            	  _65SDK.getInstance().onInitResult(2, "init fail");
	                  break;
	              case 2:
	            	  _65SDK.getInstance().onInitResult(2, "init fail");
	                  break;
	              case 3:
	            	  _65SDK.getInstance().onInitResult(2, "init fail");
	                  break;

	              default:
	                  break;
	          }
	      }
	  };
	  
	  // 创建登陆接口回调
	  private IGPUserObsv mUserObsv = new IGPUserObsv()
	  {
	      // Code 0 reads the uin and token from mGpApi and sends them to the server; code 1
	      // reports 5 with the result text; any other code reports nothing.
	      @Override
	      public void onFinish(GPUserResult result)
	      {   
	          switch (result.mErrCode)
	          {
	              case 0:
	                  mLoginUin = mGpApi.getLoginUin();
	                  mLoginToken = mGpApi.getLoginToken();
	                  JSONObject jsonObject = new JSONObject();
	                  // If a put fails, the stack trace is printed and the request still goes out
	                  // with whatever keys were added.
	                  try {
						jsonObject.put("loginUin", mLoginUin);
	                 	jsonObject.put("loginToken", mLoginToken);
	                  } catch (JSONException e) {
						e.printStackTrace();
	                  }			
	        		  // The JSON string goes through ParamsUtil.loginMap to loginUrl; this
	        		  // observer itself reports no login success to _65SDK.
	        		  new ReqTask(new AsynTaskDelegateBase(),ParamsUtil.loginMap(jsonObject.toString()),loginUrl).execute();			               	  
	                  break;
	              case 1:
	            	  _65SDK.getInstance().onLoginResult(5, "1"+result.toString());
	                  break;
	              default:
	                  break;
	          }
	      }
	  };
	  
	  // 创建充值接口的回调
	  private IGPPayObsv mPayObsv = new IGPPayObsv()
	  {
	      @Override
	      public void onPayFinish(GPPayResult payResult)
	      {	    	  
	          // A null result reports nothing; codes 0 and 7 report 10 (success), and every other
	          // code reports 11, with the listed codes named in the message and toString appended.
	          if (payResult != null)
	          {
	              switch (payResult.mErrCode)
	              {
	                  case -2:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败-2"+payResult.toString());
	                      break;
	                  case -1:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败-1"+payResult.toString());
	                      break;
	                  case 0:
	                	  _65SDK.getInstance().onPayResult(10, "支付成功");
	                      break;
	                  case 1:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败1"+payResult.toString());
	                      break;
	                  case 2:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败2"+payResult.toString());
	                      break;
	                  case 3:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败3"+payResult.toString());
	                      break;
	                  case 4:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败4"+payResult.toString());
	                      break;
	                  case 5:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败5"+payResult.toString());
	                      break;
	                  case 6:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败6"+payResult.toString());
	                      break;
	                  case 7:
	                	  _65SDK.getInstance().onPayResult(10, "支付成功");
	                      break;
	                  case 8:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败8"+payResult.toString());
	                      break;
	                  case 9:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败9"+payResult.toString());
	                      break;
	                  case 1000:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败1000"+payResult.toString());
	                      break;
	                  default:
	                	  _65SDK.getInstance().onPayResult(11, "支付失败"+payResult.toString());
	                      break;
	              }
	          }
	      }
	  };

	  
	  /**
	   * Starts empty, so the first submitExtraData on this instance uploads as type 100.
	   */
	  String lastRoleLevel = "";
	  // 角色信息上传结果回调
	  private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv()
	  {
	      @Override
	      public void onUploadFinish(final GPUploadPlayerInfoResult gpUploadPlayerInfoResult)
	      {
	          // The upload result is handled on the UI thread through the stored Activity.
	          activity.runOnUiThread(new Runnable() {
	              @Override
	              public void run() {
	                  if (gpUploadPlayerInfoResult.mResultCode == 0)
	                  {
	                  }
	              }
	          });

	      }
	  };
	// 创建退出回调
	  private IGPExitObsv mExitObsv = new IGPExitObsv()
	  {
	      @Override
	      public void onExitFinish(GPExitResult exitResult)
	      {
	          // Code 1 reports onExit 8, code 7 reports onExit 9, and code 6 only shows a toast;
	          // other codes produce nothing.
	          switch (exitResult.mResultCode)
	          {
	              case 1:
	            	  _65SDK.getInstance().onExit(8, "logout sucess");
	                  break;
	              case 6:
	            	  Toast.makeText(activity, "调用退出框失败", Toast.LENGTH_SHORT).show();
	                  break;
	              case 7:
	            	  _65SDK.getInstance().onExit(9, "logout cancel");
	                  break;
	              default:
	                  break;
	          }
	      }
	  };
	  
	  
}
