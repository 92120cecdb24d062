/*
 * Robolectric tests that drive MainActivity as Unity would. They check what reaches the logs, the
 * Unity messages, the toasts and the local servers, and they steer the Guopan side through GPApi's
 * static fields. startGame, logged, printed, settle, await and count are inherited from
 * GameTestBase.
 */
package com.nortaza.D37;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Bundle;

import com._65.sdk.IActivityCallback;
import com._65.sdk.SDKParams;
import com._65.sdk._65SDK;
import com._65.sdk.guopanSDK;
import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.SQResultListener;
import com.flamingo.sdk.access.GPApi;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game's calls on MainActivity, through the SDK layers, the Guopan stand-in and the servers
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends GameTestBase {
	/**
	 * Sets all nine role fields that CommonBaseActivity reads, with level 10 in zone 3.
	 */
	private static final String ROLE = "{\"zoneId\":\"3\",\"zoneName\":\"S3\",\"roleId\":\"r1\","
			+ "\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"balance\":\"0\",\"partyName\":\"Guild\","
			+ "\"vip\":\"1\",\"roleCTime\":\"1700000000\"}";
	private static final String ON_LOGIN = "SDKManager.ON_LOGIN(r=37mailiang&token=";
	/**
	 * (?s) lets .* cross lines, and the token must be 36 hex digits and dashes. Tests append the
	 * account, so "10001\\).*" matches pid=gp10001).
	 */
	private static final String LOGIN_OF = "(?s).*" + Pattern.quote(ON_LOGIN) + "[-0-9a-f]{36}&gid=\\d+&pid=gp";
	/**
	 * Counting this line gives the number of sign-ins the local servers received.
	 */
	private static final String SIGN_IN = "servers stand-in /login <-";

	@Test
	public void sdkStartsAndARefusedInitIsFailure203() throws Exception {
		MainActivity game = startGame().get();
		assertTrue(logged().contains("初始化完成"));

		// Clearing the singleton by its field name makes getInstance build a fresh adapter; with
		// empty settings every getString answers null, and this init is refused.
		ReflectionHelpers.setStaticField(guopanSDK.class, "instance", null);
		guopanSDK.getInstance().initSDK(game, new SDKParams(new Properties()));
		settle();
		assertTrue(logged().contains("初始化失败: 203  init fail"));
		// Login while the channel is not initialised only shows a toast.
		game.Login();
		assertEquals("正在初始化中...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void initTellsUnityOfLogoutAndCenterAndTheCenterCallsSendNothing() {
		MainActivity game = startGame().get();
		game.Init();
		game.ShowCenter();
		game.SwitchUser();
		// The whole printed output is compared, so ShowCenter and SwitchUser must print nothing.
		assertEquals("UnitySendMessage SDKManager.CheckLoginOut(true)\n"
				+ "UnitySendMessage SDKManager.CheckShowCenter(true)\n", printed());
	}

	@Test
	public void loginSendsTheServersTokenToUnity() throws Exception {
		startGame().get().Login();
		await(ON_LOGIN);
		assertTrue(printed(), printed().matches(LOGIN_OF + "10001\\).*"));
	}

	@Test
	public void refusedSignInOrServerAnswerIsFailure203() throws Exception {
		MainActivity game = startGame().get();
		// A non-zero sign-in error code fails at once, without a request to the server.
		GPApi.loginErrCode = 1;
		game.Login();
		assertTrue(logged().contains("登陆失败 : 203  旭扬登录失败 data = 1{mErrCode=1}"));

		GPApi.loginErrCode = 0;
		// An empty account makes the server answer 400.
		GPApi.account = "";
		game.Login();
		await("登陆失败 : 203  旭扬登录失败 data = java.io.IOException: HTTP 400");

		// An answer shaped like a sign-in, code 4 with s_uid and s_token, still goes to the
		// server, which refuses the token, so no ON_LOGIN appears.
		_65SDK.getInstance().onLoginResult(4, "{\"s_uid\":\"gp10001\",\"s_token\":\"forged\"}");
		await("登陆失败 : 203  java.io.IOException: HTTP 400 {\"error\":\"token refused for gp10001\"}");
		assertEquals(0, count(printed(), ON_LOGIN));
	}

	@Test
	public void loginOutSignsInAgainAndTheGamesNextLoginStartsNoOther() throws Exception {
		MainActivity game = startGame().get();
		// LoginOut signs in again by itself, so the Login after it must not start a second
		// sign-in: one request and one ON_LOGIN.
		game.LoginOut();
		game.Login();
		await(ON_LOGIN);
		settle();
		assertTrue(logged().contains("游戏设置切换"));
		assertEquals(1, count(printed(), SIGN_IN));
		assertEquals(1, count(printed(), ON_LOGIN));
	}

	@Test
	public void accountSwitchFromTheChannelLogsOutAndTheNextLoginUsesTheNewAccount() throws Exception {
		MainActivity game = startGame().get();
		// The account GPApi hands out from now on.
		GPApi.account = "10002";
		_65SDK.getInstance().onSwitchAccount(0, "switched");
		await("SDKManager.ON_LOGOUT(null)");
		// Sign-ins so far; Login must report account 10002 at once and must not add another
		// sign-in.
		int signIns = count(printed(), SIGN_IN);

		game.Login();
		assertTrue(printed().matches(LOGIN_OF + "10002\\).*"));
		assertEquals(signIns, count(printed(), SIGN_IN));
	}

	@Test
	public void backToTheLoginScreenLogsOutAndTheNextLoginChangesAccount() throws Exception {
		MainActivity game = startGame().get();
		// Both field names are read by reflection and must match the platform's fields.
		Object platform = ReflectionHelpers.getField(BelvaZoCore.getInstance(), "platform");
		SQResultListener backToLogin = ReflectionHelpers.getField(platform, "mBackToGameListener");
		backToLogin.onSuccess(new Bundle());
		assertTrue(printed().contains("SDKManager.ON_LOGOUT(null)"));

		game.Login();
		await(ON_LOGIN);
		assertTrue(logged().contains("重置游戏状态 开始调用 changeAccount sdk切换账号 开始登陆"));
	}

	@Test
	public void payReachesGuopanAndIsUnpaidUnlessTheBillingSaysPaid() {
		MainActivity game = startGame().get();
		game.CreateRole(ROLE);
		// GPApi's default buy error 1 makes this first pay fail with code 11; setting it to 0 lets
		// the next one succeed.
		game.Pay("6 60 p1|x o1");
		assertTrue(printed().contains("Guopan buy price=6.0 name=60元宝 serial=o1|p1"));
		assertTrue(logged().contains("支付失败  : 11   支付失败 msg = 支付失败1{mErrCode=1}"));

		GPApi.buyErrCode = 0;
		game.Pay("6 60 p1|x o1");
		assertTrue(logged().contains("支付成功"));
	}

	@Test
	public void createRoleReportsTheRoleToTheServer() throws Exception {
		startGame().get().CreateRole(ROLE);
		await("/belvazo/role <- ");
		assertTrue(printed().contains("\"roleId\":\"r1\""));
		assertTrue(printed().contains("\"roleName\":\"Hero\""));
		// Creating a role reports it to the server only, never to Guopan's player upload.
		assertEquals(0, count(printed(), "Guopan uploadPlayerInfo"));
	}

	@Test
	public void playerInfoAndLevelReportToTheServerAndToGuopanWhenTheLevelChanged() throws Exception {
		MainActivity game = startGame().get();
		// Player info uploads as type 100. Level 11 differs from 10 and uploads as type 101, while
		// repeating 11 uploads nothing. Each of the three calls reports to the server, two of them
		// with level 11.
		game.UpdatePlayerInfo(ROLE);
		assertTrue(printed().contains(
				"Guopan uploadPlayerInfo type=100 level=10 id=r1 name=Hero server=3 S3 party=Guild"));
		game.UpdateLevel(11);
		assertTrue(printed().contains("Guopan uploadPlayerInfo type=101 level=11"));
		game.UpdateLevel(11);
		await("\"roleLevel\":\"11\"");
		settle();
		assertEquals(2, count(printed(), "Guopan uploadPlayerInfo"));
		assertEquals(3, count(printed(), "/belvazo/role <- "));
		assertEquals(2, count(printed(), "\"roleLevel\":\"11\""));
	}

	@Test
	@SuppressWarnings("removal")
	public void exitEndsTheGameWhenConfirmedAndShowsTheToastWhenTheDialogFails() {
		MainActivity game = startGame().get();
		// With exit result 6, only a toast appears and the activity keeps running.
		GPApi.exitResultCode = 6;
		game.Exit();
		assertEquals("调用退出框失败", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());

		GPApi.exitResultCode = 1;
		SecurityManager none = System.getSecurityManager();
		// A confirmed exit calls System.exit(0). This manager allows every permission but turns
		// that exit into a SecurityException, so the test survives, and finally restores the
		// previous manager. It needs a JVM that still accepts setSecurityManager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			game.Exit();
			fail("the process goes on");
		} catch (SecurityException processEnd) {
			assertEquals("exit 0", processEnd.getMessage());
		} finally {
			System.setSecurityManager(none);
		}
		assertTrue(logged().contains("退出成功"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void lifecycleReachesTheChannelsActivityCallback() {
		ActivityController<MainActivity> controller = startGame();
		final List<String> calls = new ArrayList<String>();
		// The proxy records each method name and returns null, which suits the callback's void
		// methods.
		_65SDK.getInstance().setActivityCallback((IActivityCallback) Proxy.newProxyInstance(
				IActivityCallback.class.getClassLoader(), new Class<?>[] {IActivityCallback.class},
				(proxy, method, args) -> calls.add(method.getName()) ? null : null));
		controller.pause().stop().restart().resume().newIntent(new Intent());
		controller.get().onActivityResult(1, 2, null);
		controller.pause().stop().destroy();
		// containsAll checks only that each forward happened, not their order or count.
		assertTrue(calls.toString(), calls.containsAll(Arrays.asList("onPause", "onStop", "onRestart",
				"onStart", "onResume", "onNewIntent", "onActivityResult", "onDestroy")));
	}
}
