/*
 * Launches the splash activity from a view link under Robolectric and checks four things. It shows
 * a black screen. It starts nothing at first. Within two seconds of main-thread time it hands the
 * link, flags and extras on to MainActivity. Then it finishes.
 */
package com.nortaza.D37;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void blackSplashThenMainActivityWithTheLaunchOfPartner2() {
		Uri link = Uri.parse("d37://open");
		Intent launch = new Intent(Intent.ACTION_VIEW, link).putExtra("data", "from-link")
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals(Color.BLACK, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		// Setup alone starts nothing, so the hand-off needs main-thread time to pass first.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Advances the main looper's clock and runs what falls due within those two seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The launch link and flags arrive as squc_uri and squc_flag; the caller's own data extra
		// is carried over as it was.
		assertEquals(link, next.getParcelableExtra("squc_uri"));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getIntExtra("squc_flag", 0));
		assertEquals("from-link", next.getStringExtra("data"));
		assertTrue(splash.isFinishing());
		assertTrue(splash.configcontent().contains("<partner>2</partner>"));
	}
}
