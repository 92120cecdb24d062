/*
 * Connects Unity game calls to the BelvaZoCore SDK for login, account switching, payment, role
 * reporting and Android lifecycle forwarding. The SDK is initialised and its two account listeners
 * are registered in onCreate, before Unity can call in. Those listeners, LoginOut and the login
 * callbacks share the token/gid/pid credentials and three flags. Login reads the flags to choose
 * between reusing stored credentials, asking the SDK to change account, or doing a fresh SDK
 * login. Each successful path sends the same query-style string to Unity as ON_LOGIN.
 */
package com.nortaza.D37;

import android.content.Intent;
import android.os.Bundle;

import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.SQResultListener;
import com.unity3d.player.UnityPlayer;
import com.zhwq.mu.CommonBaseActivity;
import com.zhwq.mu.MessageType;
import com.zhwq.mu.U3DInterface;

import java.util.HashMap;

/**
 * Bridges Unity calls to the BelvaZoCore SDK. Each Unity-facing method posts its SDK work to
 * UnityPlayer.currentActivity's UI thread, so the SDK runs there whatever thread the call comes
 * from.
 */
public class MainActivity extends CommonBaseActivity {
	   
    /**
     * Credentials from the most recent SDK success callback, shared by Login, LoginOut and the
     * switch-account listener and concatenated into the ON_LOGIN string.
     */
    private String gid;
    private String pid;
    private String token;
    
	/**
	 * Passed to BelvaZoCore init in onCreate.
	 */
	private String appkey = "YOUR_APP_KEY";
	
	
	/**
	 * Set false by the floating-window switch listener; the next Login then sends the credentials
	 * that listener stored, without calling the SDK, and sets this back to true.
	 */
	private boolean Nootherlogin = true;
	/**
	 * Set false by the back-to-game-login listener; the next Login then calls changeAccount
	 * instead of login.
	 */
	private boolean NoBackToGameLogin = true;
	/**
	 * Set false by LoginOut and restored only when its changeAccount succeeds; a Login while it is
	 * false only resets it and does not log in.
	 */
	private boolean isgameloginout= true;
	
	
	@Override
	public void CreateRole(String roleInfo) {
		super.CreateRole(roleInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				HashMap<String, String> maps = new HashMap<String, String>();
	            maps.put("serverId", zoneId);// 服务器id
	            maps.put("serverName", zoneName);// 服务器名称
	            maps.put("roleId", roleId);
	            maps.put("roleName", roleName);// name
	            maps.put("roleLevel", roleLevel);// level
	            maps.put("balance", balance);// 账户余额
	            maps.put("partyName", partyName);// 帮派
	            maps.put("vipLevel", vip);
	            maps.put("roleCTime", roleCTime);
	            // Creation and submit send the literal "-1" here, while UpdateLevel sends the
	            // current time in milliseconds.
	            maps.put("roleLevelMTime", "-1");
	            BelvaZoCore.getInstance().creatRoleInfo(maps);
			}
		});
	}

	@Override
	public void Exit() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// finish() runs only on the dialog's success callback, so a failure or cancel
				// leaves the activity running.
				BelvaZoCore.getInstance().showExitDailog(MainActivity.this, new SQResultListener() {
					
					@Override
					public void onSuccess(Bundle params) {
						Print("退出成功");
						finish();
					}
					
					@Override
					public void onFailture(int errorCode, String errorMsg) {
						Print("退出失败 : "+errorCode+"   "+errorMsg);
						
					}
				});
			}
		});
	}

	@Override
	public void Init() {
		super.Init();
		Print("init");
		// Only notifies the Unity side with two "true" calls; the SDK itself was already
		// initialised in onCreate.
		U3DInterface.Call("CheckLoginOut", "true");
		U3DInterface.Call("CheckShowCenter", "true");

	}

	@Override
	public void Login() {
		super.Login();
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Order matters: a pending game logout wins over a floating-window switch, which
				// wins over a back-to-game reset; only when all three flags are true does a fresh
				// SDK login run.
				if(!isgameloginout){
					Print("游戏设置切换 ");
					isgameloginout = true;
				}else{
					if(!Nootherlogin){
						Print("切换账号拿到账号  准备登录");
						// With token "abc", gid "1" and pid "2" this gives
						// "r=37mailiang&token=abc&gid=1&pid=2"; a null field would appear as the
						// text "null".
						String lg = "r="
								+ "37mailiang"
								+ "&token="
								+ token
								+ "&gid="
								+ gid
								+ "&pid=" + pid;

						U3DInterface.SendMessage(MessageType.ON_LOGIN, lg);
						// Reset so the following Login takes the normal SDK login path.
						Nootherlogin=true;
					}else if(!NoBackToGameLogin ){
						Print("重置游戏状态 开始调用 changeAccount sdk切换账号");
						BelvaZoCore.getInstance().changeAccount(MainActivity.this, new SQResultListener() {
							
							@Override
							public void onSuccess(Bundle params) {
								Print("重置游戏状态 开始调用 changeAccount sdk切换账号 开始登陆");
								 token = params.getString("token");
                                
                                 gid = params.getString("gid");

                                 pid = params.getString("pid");
                                 String lg = "r="
                 						+ "37mailiang"
                 						+ "&token="
                 						+ token
                 						+ "&gid="
                 						+ gid
                 						+ "&pid=" + pid;
                 				U3DInterface.SendMessage(MessageType.ON_LOGIN, lg);
							}
							
							@Override
							public void onFailture(int errorCode, String errorMsg) {
								Print("重置游戏状态 开始调用 changeAccount sdk切换账号 失败 : "+errorCode+"  "+errorMsg);
								
							}
						});
						// Reset right after starting changeAccount, not inside its callback, so
						// even a failed change returns the next Login to the normal path.
						NoBackToGameLogin=true;
					}else{
						BelvaZoCore.getInstance().login(MainActivity.this,
								new SQResultListener() {
									@Override
									public void onSuccess(Bundle params) {
										Print("登陆成功");

										 token = params.getString("token");

										 gid = params.getString("gid");

										 pid = params.getString("pid");
										 
										 String lg = "r="
													+ "37mailiang"
													+ "&token="
													+ token
													+ "&gid="
													+ gid
													+ "&pid=" + pid;

											U3DInterface.SendMessage(MessageType.ON_LOGIN, lg);
									}

									@Override
									public void onFailture(int errorCode, String errorMsg) {
										Print("登陆失败 : " +errorCode+"  "+ errorMsg);
									}
								});
					}
				}
			}
		});
	}

	@Override
	public void LoginOut() {
		super.LoginOut();
		// Set before the UI-thread post, so a Login queued after this call sees the logout state.
		isgameloginout = false;
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BelvaZoCore.getInstance().changeAccount(MainActivity.this, new SQResultListener() {
					
					@Override
					public void onSuccess(Bundle params) {
						Print("游戏切换账号成功");
						 token = params.getString("token");
                         
                         gid = params.getString("gid");

                         pid = params.getString("pid");
                         String lg = "r="
		 						+ "37mailiang"
		 						+ "&token="
		 						+ token
		 						+ "&gid="
		 						+ gid
		 						+ "&pid=" + pid;
		 				U3DInterface.SendMessage(MessageType.ON_LOGIN, lg);
		 				// If changeAccount fails this stays false, so the next Login only clears
		 				// it.
		 				isgameloginout=true;
					}
					
					@Override
					public void onFailture(int errorCode, String errorMsg) {
						Print("游戏切换账号失败 : "+errorCode+"  "+errorMsg);
						
					}
				});
			}
		});
	}

	@Override
	public void Pay(final String payInfo) {
		
		super.Pay(payInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {

				// payInfo must hold at least four space-separated tokens: amount, gold, a
				// pipe-separated field whose first part is used, and the order id. For "6 60 p1|x
				// o9", money is 6, gold 60, porderid "p1", orderId "o9" and exter "o9|p1". Fewer
				// tokens throw ArrayIndexOutOfBoundsException inside the Runnable.
				String[] args = payInfo.split(" ");

				String money = args[0];
				
				String gold = args[1];
				
				String orderId = args[3];
				
				String porderid = args[2].split("\\|")[0];
				
				String exter = orderId+"|"+porderid;
				
				// roleLevel and money go through Integer.parseInt, so a non-integer value throws
				// NumberFormatException before the SDK is reached.
				BelvaZoCore.getInstance().pay(MainActivity.this,
				orderId, gold+"元宝", "元宝", zoneId, zoneName,
				exter, roleId, roleName,
				Integer.parseInt(roleLevel), Integer.parseInt(money),
				10, new SQResultListener() {
	
					        	 @Override
					        	 public void onSuccess(final Bundle params) {
				                     	Print("支付成功");
				                  
				        	 }
				        	 @Override
				        	 public void onFailture(int errorCode, String errorMsg) {
				        		 Print("支付失败  : "+errorCode+"   "+errorMsg);
				                 
				        	 }
				        	 });
				      }
				    });
				
			}
	

	@Override
	public void ShowCenter() {
		super.ShowCenter();
		
	}

	@Override
	public void SwitchUser() {
		super.SwitchUser();

	}

	@Override
	public void UpdateLevel(int level) {
		super.UpdateLevel(level);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The map takes roleLevel from the inherited field, not from the level argument.
				HashMap map = new HashMap();
                map.put("serverId", zoneId);// 服务器id
                map.put("serverName", zoneName);// 服务器名称
                map.put("roleId", roleId);
                map.put("roleName", roleName);// name
                map.put("roleLevel", roleLevel);// level
                map.put("balance", balance);// 账户余额
                map.put("partyName", partyName);// 帮派
                map.put("vipLevel", vip);
                map.put("roleCTime", roleCTime);
                map.put("roleLevelMTime", System.currentTimeMillis());
		        // upgrade upgradeRoleInfo
		        BelvaZoCore.getInstance().upgradeRoleInfo(map);	
			}
		});
	}

	@Override
	public void UpdatePlayerInfo(String roleInfo) {
		super.UpdatePlayerInfo(roleInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Same keys and values as CreateRole, but sent through submitRoleInfo.
				HashMap<String, String> maps = new HashMap<String, String>();
	            maps.put("serverId", zoneId);// 服务器id
	            maps.put("serverName", zoneName);// 服务器名称
	            maps.put("roleId", roleId);
	            maps.put("roleName", roleName);// name
	            maps.put("roleLevel", roleLevel);// level
	            maps.put("balance", balance);// 账户余额
	            maps.put("partyName", partyName);// 帮派
	            maps.put("vipLevel", vip);
	            maps.put("roleCTime", roleCTime);
	            maps.put("roleLevelMTime", "-1");
	            // submit
	            BelvaZoCore.getInstance().submitRoleInfo(maps);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded after super so the SDK receives results of activities it started.
		BelvaZoCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Init and both listener registrations happen here, so they are in place before any Unity
		// call arrives.
		BelvaZoCore.getInstance()
		.init(MainActivity.this,
				appkey,
				new SQResultListener() {

					@Override
					public void onSuccess(Bundle params) {
						Print("初始化完成");
						
					}

					@Override
					public void onFailture(int errorCode, String errorMsg) {
						Print("初始化失败: "+errorCode+"  "+errorMsg);
						
					}
				});
		
		// Stores the new credentials and clears Nootherlogin, then asks Unity to log out; Unity's
		// following Login call sends these stored values without another SDK round trip.
		BelvaZoCore.getInstance().setSwitchAccountListener(new SQResultListener() {
			
			@Override
			public void onSuccess(Bundle params) {
				Print("悬浮窗切换账号成功");
				Nootherlogin = false;
				U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
				 token = params.getString("token");
                 gid = params.getString("gid");
                 pid = params.getString("pid");
			}
			
			@Override
			public void onFailture(int errorCode, String errorMsg) {
				Print("悬浮窗切换账号失败: "+errorCode+"  "+errorMsg);
			}
		});
		
		// Only raises a flag and logs Unity out; the actual changeAccount happens on the next
		// Login.
		BelvaZoCore.getInstance().setBackToGameLoginListener(new SQResultListener() {
			
			@Override
			public void onSuccess(Bundle params) {
				Print("重置游戏状态 返回登录界面 成功");
				NoBackToGameLogin = false;
				U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
			}
			
			@Override
			public void onFailture(int errorCode, String errorMsg) {
				Print("重置游戏状态 返回登录界面 失败: "+errorCode+"  "+errorMsg);
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BelvaZoCore.getInstance().onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		BelvaZoCore.getInstance().onNewIntent(intent);
	}
	
	/**
	 * Each lifecycle override calls super first and then the SDK method of the same name.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		BelvaZoCore.getInstance().onPause();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		BelvaZoCore.getInstance().onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BelvaZoCore.getInstance().onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		BelvaZoCore.getInstance().onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		BelvaZoCore.getInstance().onStop();
	}
}
