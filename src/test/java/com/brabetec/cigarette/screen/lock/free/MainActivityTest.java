/*
 * Drives MainActivity under Robolectric and checks the saved preferences, drawable ids, toasts and
 * dialogs, and the intents and services it starts. Helpers look up the drawable behind an image
 * view, tap a view and return the dialog it showed, press a dialog button and idle the looper, and
 * gather seek bars in layout order. A content provider registered as "gallery" answers the
 * background pick's query with a file path built from the content URI.
 */
package com.brabetec.cigarette.screen.lock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.brabetec.cigarette.screen.lock.free.constants.Constants;
import com.brabetec.cigarette.screen.lock.free.preferences.PreferenceData;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Preferences set here are read by the activity, since both use the same application.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** The gallery that the background dialog's pick is answered from. */
	public static class Gallery extends ContentProvider {
		@Override
		public boolean onCreate() {
			// Reports that the provider loaded.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The row holds one value, so the query must ask for exactly one column; MatrixCursor
			// rejects a row of any other length.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { "/sdcard/Pictures" + uri.getPath() + ".jpg" });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Every URI is reported as a JPEG image.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The pick only queries, so insert, delete and update do nothing.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@After
	public void resetStatics() {
		// Static fields outlive the test, so they are reset here.
		Constants.isPreview = false;
		MainActivity.bmap_BG = null;
	}

	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static int imageOf(Activity activity, int id) {
		// The resource id the image's drawable was made from, so on and off can be told apart.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static AlertDialog tapAndGetDialog(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Null if the tap showed no dialog.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void tapButton(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// A dialog button's listener runs from a message posted to the main looper, so idling is
		// needed before checking its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth first, so bars come back in layout order: in the colour dialog that is hue,
	 * saturation, value.
	 */
	private static void findSeekBars(View view, List<SeekBar> found) {
		if (view instanceof SeekBar) {
			found.add((SeekBar) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				findSeekBars(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	@Test
	public void launchShowsSavedStatesAsksForTheServiceAndHidesTheBannerOffline() {
		PreferenceData.setLockFlag(context, false);
		// With no active network the banner is expected to be hidden.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity activity = launch();

		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.off, imageOf(activity, R.id.lock_img));
		assertEquals(R.drawable.on, imageOf(activity, R.id.sound_img));
		// The service is started even with the lock off; it then stops itself.
		assertEquals(LockScreenService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertEquals(View.GONE, activity.findViewById(R.id.adLayout).getVisibility());
	}

	@Test
	public void bannerContainerHoldsTheAdViewWhenANetworkIsActive() {
		// By default the shadow reports an active network, so the banner shows.
		LinearLayout adLayout = (LinearLayout) launch().findViewById(R.id.adLayout);

		assertEquals(View.VISIBLE, adLayout.getVisibility());
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void lockToggleFlipsTheSavedStateAndStartsOrStopsTheService() {
		PreferenceData.setLockFlag(context, false);
		MainActivity activity = launch();
		// Forgets the service started at launch, so the next one checked is the toggle's.
		shadowOf(activity).clearStartedServices();

		activity.findViewById(R.id.lock_img).performClick();
		assertTrue(PreferenceData.getLockFlag(context));
		assertEquals(R.drawable.on, imageOf(activity, R.id.lock_img));
		// Each toggle shows a toast with the new state.
		assertEquals("Enabled", ShadowToast.getTextOfLatestToast());
		assertEquals(LockScreenService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

		activity.findViewById(R.id.lock_img).performClick();
		assertFalse(PreferenceData.getLockFlag(context));
		assertEquals(R.drawable.off, imageOf(activity, R.id.lock_img));
		assertEquals("Disabled", ShadowToast.getTextOfLatestToast());
		// Turning the lock off stops the service.
		assertEquals(LockScreenService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void soundToggleFlipsTheSavedFlag() {
		PreferenceData.setSoundFlag(context, false);
		MainActivity activity = launch();

		activity.findViewById(R.id.sound_img).performClick();
		assertTrue(PreferenceData.getSoundFlag(context));
		assertEquals(R.drawable.on, imageOf(activity, R.id.sound_img));
	}

	@Test
	public void previewOpensTheLockScreenAsAPreview() {
		MainActivity activity = launch();
		// The preview tap sets the static preview flag before LockScreen starts, so that screen
		// skips FLAG_SHOW_WHEN_LOCKED.
		activity.findViewById(R.id.previewLayout).performClick();

		assertEquals(LockScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Constants.isPreview);
	}

	@Test
	public void colourPickedIsKeptForDateAndTimeAndCancelKeepsNothing() {
		MainActivity activity = launch();
		AlertDialog dialog = tapAndGetDialog(activity, R.id.colorLayout);
		assertTrue(dialog instanceof HSVColorPickerDialog);
		List<SeekBar> bars = new ArrayList<>();
		findSeekBars(dialog.getWindow().getDecorView(), bars);
		assertEquals(3, bars.size());
		// Hue 0, saturation 100 and value 100 give hsv (0, 1, 1), which is pure red; matching
		// Color.RED also needs the initial colour's alpha to be 0xFF.
		bars.get(0).setProgress(0);
		bars.get(1).setProgress(100);
		bars.get(2).setProgress(100);
		// One pick is saved for both the time and the date.
		tapButton(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Color.RED, PreferenceData.getTimeColor(context));
		assertEquals(Color.RED, PreferenceData.getDateColor(context));

		// Each tap builds a new dialog, so its bars are looked up again.
		dialog = tapAndGetDialog(activity, R.id.colorLayout);
		bars.clear();
		findSeekBars(dialog.getWindow().getDecorView(), bars);
		// Hue 240 would be blue, but Cancel drops it.
		bars.get(0).setProgress(240);
		tapButton(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Color.RED, PreferenceData.getTimeColor(context));
		assertEquals(Color.RED, PreferenceData.getDateColor(context));
	}

	@Test
	public void backgroundComesFromTheGalleryOrTheCameraAndACancelledPickChangesNothing() {
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		MainActivity activity = launch();

		// The positive button chooses the gallery and the negative button chooses the camera.
		tapButton(tapAndGetDialog(activity, R.id.backgroundLayout), AlertDialog.BUTTON_POSITIVE);
		IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
		// The returned URI is queried, and the file path the provider gives back is saved with BG
		// flag 0.
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/beach")));
		assertEquals("/sdcard/Pictures/beach.jpg", PreferenceData.getBackgroundPath(context));
		assertEquals(0, PreferenceData.getBGFlag(context));

		tapButton(tapAndGetDialog(activity, R.id.backgroundLayout), AlertDialog.BUTTON_NEGATIVE);
		IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		// Cancelled results from either source leave the path, flag and bitmap untouched.
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
		assertEquals("/sdcard/Pictures/beach.jpg", PreferenceData.getBackgroundPath(context));
		assertEquals(0, PreferenceData.getBGFlag(context));
		assertNull(MainActivity.bmap_BG);

		Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// The camera's result carries the photo in the "data" extra; it is kept as the static
		// bitmap itself, with BG flag 1.
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertSame(photo, MainActivity.bmap_BG);
		assertEquals(1, PreferenceData.getBGFlag(context));
	}

	@Test
	public void rateShareAndMoreAppsStartTheirIntents() {
		MainActivity activity = launch();

		activity.findViewById(R.id.rateUS).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.brabetec.cigarette.screen.lock.free", rate.getDataString());

		activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent travels inside the chooser as EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.brabetec.cigarette.screen.lock.free&hl=en"));

		activity.findViewById(R.id.moreApps).performClick();
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Mind+Soul", more.getDataString());
	}

	@Test
	public void backAsksForARatingUntilRatedAndLaterAsksAgainNextTime() {
		MainActivity activity = launch();
		// The first back press shows a rating dialog instead of finishing.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		// The positive button finishes the activity with check-rate still false, so the next
		// launch asks again.
		tapButton(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertFalse(PreferenceData.getCheckRate(context));

		activity = launch();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		// The negative button opens the store page and sets check-rate; after that, back finishes
		// with no dialog.
		tapButton(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.brabetec.cigarette.screen.lock.free", store.getDataString());
		assertTrue(PreferenceData.getCheckRate(context));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
