package com.nortaza.D37;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zhwq.mu.CommonBaseActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import loginserver.SignInServers;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, doing the hosts' part: it starts the servers stand-in, launches MySplashActivity in
 * Robolectric as Android would, lets the splash end and starts the activity it asked for
 * (MainActivity), then makes each call typed on standard input on it as Unity would, one a line:
 * Init, Login, LoginOut, Pay 6 60 p1|x o1, CreateRole {...}, UpdatePlayerInfo {...},
 * UpdateLevel 12, ShowCenter, SwitchUser, Exit.
 */
public class GameShell {
	public static void main(String[] args) {
		for (Failure failure : JUnitCore.runClasses(Session.class).getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(0);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		@Test
		public void run() throws Exception {
			ShadowLog.stream = System.out;
			SignInServers.start(18037);
			MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
			ShadowLooper main = shadowOf(Looper.getMainLooper());
			main.idleFor(Duration.ofSeconds(2));
			Intent next = shadowOf(splash).getNextStartedActivity();
			System.out.println("MySplashActivity started " + next);
			CommonBaseActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			for (String line; (line = input.readLine()) != null; ) {
				String[] call = line.trim().split(" ", 2);
				try {
					if (call.length == 1) {
						CommonBaseActivity.class.getMethod(call[0]).invoke(game);
					} else if (call[0].equals("UpdateLevel")) {
						game.UpdateLevel(Integer.parseInt(call[1]));
					} else {
						CommonBaseActivity.class.getMethod(call[0], String.class).invoke(game, call[1]);
					}
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace(System.out);
				} catch (ReflectiveOperationException | NumberFormatException e) {
					System.out.println("no such call: " + line);
				}
				for (int i = 0; i < 100; i++) {
					main.idle();
					Thread.sleep(10);
				}
			}
		}
	}
}
