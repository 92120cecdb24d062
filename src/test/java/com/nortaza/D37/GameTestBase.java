package com.nortaza.D37;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com._65.sdk.guopanSDK;
import com.flamingo.sdk.access.GPApi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import loginserver.SignInServers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the servers stand-in on the port the settings name, gives each test a new Guopan
 * session, and collects what is printed: Unity's messages, Guopan's and the servers'.
 */
public abstract class GameTestBase {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream console;

	@BeforeClass
	public static void startServers() throws Exception {
		SignInServers.start(18037);
	}

	@Before
	public void capturePrinted() {
		console = System.out;
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		ReflectionHelpers.setStaticField(guopanSDK.class, "instance", null);
		GPApi.account = "10001";
		GPApi.loginErrCode = 0;
		GPApi.buyErrCode = 1;
		GPApi.exitResultCode = 1;
	}

	@After
	public void restoreConsole() {
		System.setOut(console);
		console.print(printed());
	}

	protected ActivityController<MainActivity> startGame() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	protected String printed() {
		return printed.toString(StandardCharsets.UTF_8);
	}

	/** What the activity has logged with Print. */
	protected String logged() {
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}

	protected static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	/** Runs the main thread for a while, so that what is still on its way arrives. */
	protected void settle() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Runs the main thread until the servers have answered and text has been printed or logged. */
	protected void await(String text) throws InterruptedException {
		for (int i = 0; i < 500 && !printed().contains(text) && !logged().contains(text); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("never saw: " + text, printed().contains(text) || logged().contains(text));
	}
}
