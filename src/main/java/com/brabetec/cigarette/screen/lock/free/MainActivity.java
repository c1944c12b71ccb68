/*
 * Settings screen for the lock screen: it turns LockScreenService on or off, toggles sound, picks
 * a time and date color, chooses a background from the gallery or camera, and shows banner,
 * interstitial and StartApp ads. Toggle state lives in PreferenceData, and each tap flips the
 * in-memory flag and writes it back. Background choices return through onActivityResult. A gallery
 * pick stores a file path with flag 0, and a camera shot stores a bitmap in a static field with
 * flag 1. Back presses go through a rate dialog until PreferenceData records that rating was
 * handled.
 */
package com.brabetec.cigarette.screen.lock.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brabetec.cigarette.screen.lock.free.constants.Constants;
import com.brabetec.cigarette.screen.lock.free.preferences.PreferenceData;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.splash.SplashConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class MainActivity extends Activity implements View.OnClickListener {
	private ImageView lock_btn;
	TextView lock_text, sound;
	TextView preview_text, back2_text, color2_text;
	RelativeLayout preview;
	InterstitialAd mInterstitialAd;
	static final int CAMERA_CAPTURE = 1;
	static final int Gallery_PIC = 3;
	/**
	 * onCreate sets the lock and sound flags from the saved ones, so the first tap flips the saved
	 * state.
	 */
	private Boolean lock_flag = true, sound_flag = true, back_flag = false;
	private ImageView sound_btn;
	private RelativeLayout color, rate, share, more;
	TextView back_text, color_text;
	private static final int PICK_IMAGE = 1;
	static final int LIBRARY_PIC_REQUEST = 3;
	private static final int TAKE_IMAGE = 2;
	final int PIC_CROP = 2;
	/**
	 * Read once when the instance is built and never refreshed, so it reflects storage at
	 * construction time.
	 */
	private String state = Environment.getExternalStorageState();
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	public static final String TEMP_PHOTO_FILE_NAME2 = "temp_photo2.jpg";
	/**
	 * Camera thumbnails are placed here by onActivityResult; being static, they stay reachable
	 * from other classes after this activity is gone.
	 */
	public static Bitmap bmap_BG, bmap_Screen_BG;
	public static final int MEDIA_TYPE_IMAGE = 1;
	public AlertDialog.Builder alertDialog, alert;
	/**
	 * The Rate button sets this to 1 and Later sets it to 0; onBackPressed writes the rate
	 * preference back to false only while it is 0.
	 */
	int check = 0;
	private MediaPlayer mediaPlayer;
	RelativeLayout relativelockstatus, relativeSoundstatus;
	RelativeLayout colorLayout, rl_preview, rl_rateUS, rl_share, rl_moreApps, rl_more;
	private LinearLayout adLayout;
	private AdView adview;
	/**
	 * Created during field initialization with this activity as context; onPause, onResume and
	 * onBackPressed forward their events to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Shows the StartApp splash from the splash layout, fixed to portrait, before the main
		// layout is set.
		StartAppAd.showSplash(this, savedInstanceState, new SplashConfig().setTheme(SplashConfig.Theme.USER_DEFINED).setCustomScreen(R.layout.splash).setOrientation(SplashConfig.Orientation.PORTRAIT));
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		setContentView(R.layout.main_launcher_setting);
		adLayout = findViewById(R.id.adLayout);
		// The banner is built only when a network entry exists; otherwise its container is hidden
		// and adview stays null, which onDestroy checks.
		if (isNetworkConnected(getApplicationContext())) {
			adview = new AdView(this);
			adview.setAdSize(AdSize.BANNER);
			adview.setAdUnitId(getString(R.string.adMobId));
			adLayout.addView(adview);
			adview.loadAd(new AdRequest.Builder().build());
		} else
			adLayout.setVisibility(View.GONE);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interadMobId));
		requestNewInterstitial();
		// Reloading after each close keeps an interstitial ready for the next toggle or preview
		// tap, each of which shows it only if isLoaded.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
				super.onAdClosed();
			}
		});

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File path = new File(Environment.getExternalStorageDirectory(),TEMP_PHOTO_FILE_NAME);
		} else {
			File path = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
		}

		lock_btn = findViewById(R.id.lock_img);
		sound_btn = findViewById(R.id.sound_img);
		color = findViewById(R.id.colorLayout);
		preview = findViewById(R.id.previewLayout);

		lock_text = findViewById(R.id.Lock_text);
		sound = findViewById(R.id.sound_text);
		color_text = findViewById(R.id.color_title);
		rate = findViewById(R.id.rateUS);
		share = findViewById(R.id.share);
		more = findViewById(R.id.moreApps);

		lock_btn.setOnClickListener(this);
		sound_btn.setOnClickListener(this);
		preview.setOnClickListener(this);

		color.setOnClickListener(this);
		rate.setOnClickListener(this);
		share.setOnClickListener(this);
		more.setOnClickListener(this);

		// init also wires backgroundLayout, which only it registers, and sets this same listener
		// again on the color and promotion rows, replacing the earlier registration.
		init();

		// Started on every launch regardless of the saved lock flag; the flags are read afterwards
		// and only set the button images.
		startService(new Intent(this, LockScreenService.class));

		lock_flag = PreferenceData.getLockFlag(getApplicationContext());
		sound_flag = PreferenceData.getSoundFlag(getApplicationContext());
		if (lock_flag) {
			lock_btn.setImageResource(R.drawable.on);

		} else {
			lock_btn.setImageResource(R.drawable.off);

		}

		if (sound_flag) {
			sound_btn.setImageResource(R.drawable.on);

		} else {
			sound_btn.setImageResource(R.drawable.off);

		}

	}

	/*
	 * Handles the settings toggles, lock screen preview, color picker and
	 * promotion entries.
	 */

	@Override
	public void onClick(View view) {

		// Each case matches a view id registered in onCreate or init; any other id falls to
		// default and does nothing.
		switch (view.getId()) {

		case R.id.lock_img:

			// The interstitial opens first if ready, and the toggle below still runs while it is
			// shown.
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}

			// The button image, the running service and the stored flag change together, so all
			// three agree after each tap.
			if (lock_flag) {
				lock_btn.setImageResource(R.drawable.off);
				stopService(new Intent(this, LockScreenService.class));
				Toast.makeText(getApplicationContext(), "Disabled",
						Toast.LENGTH_SHORT).show();
				lock_flag = false;
				PreferenceData.setLockFlag(getApplicationContext(), lock_flag);

			} else {
				Toast.makeText(getApplicationContext(), "Enabled",
						Toast.LENGTH_SHORT).show();
				lock_btn.setImageResource(R.drawable.on);
				startService(new Intent(this, LockScreenService.class));
				lock_flag = true;
				PreferenceData.setLockFlag(getApplicationContext(), lock_flag);
			}

			break;

		case R.id.sound_img:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			// Unlike the lock toggle, no service is started or stopped; only the image and the
			// saved flag change.
			if (sound_flag) {
				sound_btn.setImageResource(R.drawable.off);
				sound_flag = false;
				PreferenceData.setSoundFlag(getApplicationContext(), sound_flag);

			} else {
				sound_btn.setImageResource(R.drawable.on);
				sound_flag = true;
				PreferenceData.setSoundFlag(getApplicationContext(), sound_flag);
			}

			break;

		case R.id.previewLayout:

			Intent i = new Intent(this, LockScreen.class);
			// Set before startActivity, so the static flag is already true when LockScreen starts.
			Constants.isPreview = true;
			startActivity(i);

			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}

			break;

		case R.id.colorLayout:

			// One picked color is saved as both the date color and the time color, so the two
			// match after a pick.
			HSVColorPickerDialog cpd = new HSVColorPickerDialog(this, -12285748, new HSVColorPickerDialog.OnColorSelectedListener() {

				@Override
				public void colorSelected(Integer color) {
					PreferenceData.setDateColor(getApplicationContext(), color);
					PreferenceData.setTimeColor(getApplicationContext(), color);
				}
			});
			cpd.setTitle("Pick Time & Date color");
			cpd.show();

			break;

		case R.id.backgroundLayout:
			// Asks for Gallery or Camera; the result comes back in onActivityResult under
			// PICK_IMAGE or TAKE_IMAGE.
			AlertDialogue();
			break;

		case R.id.rateUS:
			crossPromotion("market://details?id=com.brabetec.cigarette.screen.lock.free");
			break;

		case R.id.share:
			btnShareOnClick();

			break;

		case R.id.moreApps:
			crossPromotion("https://play.google.com/store/apps/developer?id=Mind+Soul");
			break;

		default:
			break;
		}
	}

	public void AlertDialogue() {

		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setTitle("Set Background!");
		builder.setMessage("Select Background From");
		builder.setPositiveButton("Gallery",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

						startGalleryActivity();
						// Gallery cancels the dialog explicitly, while the Camera button relies on
						// the builder's default dismissal on click.
						dialog.cancel();

					}
				});
		builder.setNegativeButton("Camera",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						startCamera();

					}
				});
		Dialog dialog = builder.create();
		dialog.show();
	}

	private void startGalleryActivity() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
	}

	private void startCamera() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// No EXTRA_OUTPUT is given, so the camera returns only a small bitmap in the "data" extra,
		// which onActivityResult reads.
		startActivityForResult(cameraIntent, TAKE_IMAGE);

	}

	/** Create a file Uri for saving an image or video */
	public Uri getOutputMediaFileUri(int type) {
		// Wraps the timestamped File in a file Uri; neither step creates the file on disk.
		return Uri.fromFile(getOutputMediaFile(type));
	}

	/**
	 * Create a File for saving an image or video
	 */
	private File getOutputMediaFile(int type) {
		String location;
		// Falls back to the app's internal files directory when external storage is not mounted.
		if (isSdPresent()) {
			location = Environment.getExternalStorageDirectory().toString();
		} else {
			location = getFilesDir().toString();
		}
		Calendar currentDate = Calendar.getInstance();
		// H is the unpadded 24-hour field and MMM a month abbreviation in the default locale, so
		// 9:07:03 gives a time part of 90703 and 19:07:03 gives 190703; names are unique only to
		// the second.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMMddHmmss");
		String dateNow = formatter.format(currentDate.getTime());
		// The two suffixes join into names ending in ".9.JPEG".
		return new File(location + "/" + dateNow + ".9" + ".JPEG");
	}

	public static boolean isSdPresent() {

		// Only MEDIA_MOUNTED counts, so read-only media is treated as absent.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Gallery results arrive with request code 1; if the Intent or its Uri is null, for
		// example on a cancelled pick, this block is skipped.
		if (requestCode == PICK_IMAGE && data != null && data.getData() != null) {
			Uri uri = data.getData();

			// User had pick an image.
			Cursor cursor = getContentResolver().query(uri,new String[] { MediaStore.Images.ImageColumns.DATA },null, null, null);
			cursor.moveToFirst();

			// Link to the image
			String imageFilePath = cursor.getString(0);
			// back_flag chooses between the screen background and the main background; flag 0
			// marks the stored path, not a bitmap, as the current source.
			if (back_flag) {

				PreferenceData.setScreenBGPath(getBaseContext(), imageFilePath);
				Toast.makeText(getApplicationContext(), "screen  background" + imageFilePath,Toast.LENGTH_SHORT).show();
				PreferenceData.setScreenBGFlag(getApplicationContext(), 0);
			} else {
				PreferenceData.setBackgroundPath(getBaseContext(), imageFilePath);
				Toast.makeText(getApplicationContext(), "background" + imageFilePath,Toast.LENGTH_SHORT).show();
				PreferenceData.setBGFlag(getApplicationContext(), 0);

			}

			cursor.close();

		}

		// Camera results arrive with code 2. If a cancelled capture leaves data null, the
		// exception from getExtras is caught before the flag is written, so the old flag stays.
		if (requestCode == TAKE_IMAGE) {
			try {
				if (back_flag) {

					bmap_Screen_BG = (Bitmap) data.getExtras().get("data");
					PreferenceData.setScreenBGFlag(getApplicationContext(), 1);

				} else {
					bmap_BG = (Bitmap) data.getExtras().get("data");
					PreferenceData.setBGFlag(getApplicationContext(), 1);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public static boolean isNetworkConnected(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// True whenever an active network entry exists, without checking whether it is actually
		// connected; getActiveNetworkInfo returns null when there is none.
		return ni != null;
	}

	/**
	 * startActivity throws ActivityNotFoundException if nothing on the device can open the Uri.
	 */
	private void crossPromotion(String appAddress) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(appAddress));
		startActivity(i);
	}

	private void btnShareOnClick() {

		String url = "https://play.google.com/store/apps/details?id=com.brabetec.cigarette.screen.lock.free&hl=en";

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET removes the share target from this task when the
		// task is reset from the launcher.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, "Cigarette Screen Lock");
		share.putExtra(Intent.EXTRA_TEXT, "Cigarette Screen Lock. App Available here..Play Link \n" + url);
		startActivity(Intent.createChooser(share, "Share this app via"));

	}

	protected void onDestroy() {
		// adview is null when onCreate found no network, so the guard skips destroy in that case.
		if (adview != null)
			adview.destroy();
		super.onDestroy();
	}

	public void onBackPressed() {
		// Until the rate preference is true, Back opens RateDialog instead of leaving. Later sets
		// it true and check to 0, then calls onBackPressed again. That call now exits and, because
		// check is 0, writes false back, so the dialog returns next time. Rate sets check to 1, so
		// the preference stays true.
		if (!PreferenceData.getCheckRate(MainActivity.this)) {
			RateDialog();
		} else {
			// StartApp receives the back event before the activity finishes.
			startAppAd.onBackPressed();
			super.onBackPressed();
			if (check == 0)
				PreferenceData.setCheckRate(MainActivity.this, false);
		}
	}

	/**
	 * Rate is the negative button and Later the positive one; since the dialog is cancelable,
	 * dismissing it outside the buttons changes no preference.
	 */
	public void RateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Rate it 5 Stars");
		builder.setCancelable(true);
		builder.setNegativeButton("Rate",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						crossPromotion("https://play.google.com/store/apps/details?id=com.brabetec.cigarette.screen.lock.free");
						PreferenceData.setCheckRate(MainActivity.this, true);
						check = 1;
						dialog.cancel();
					}
				});

		builder.setPositiveButton("Later",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						PreferenceData.setCheckRate(MainActivity.this, true);
						check = 0;
						onBackPressed();
					}
				});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public void init() {
		relativelockstatus = findViewById(R.id.LockLayout);
		relativeSoundstatus = findViewById(R.id.soundLayout);
		colorLayout = findViewById(R.id.colorLayout);
		rl_rateUS = findViewById(R.id.rateUS);
		rl_share = findViewById(R.id.share);
		rl_moreApps = findViewById(R.id.moreApps);

		colorLayout.setOnClickListener(this);
		rl_rateUS.setOnClickListener(this);
		rl_share.setOnClickListener(this);
		rl_moreApps.setOnClickListener(this);
		findViewById(R.id.backgroundLayout).setOnClickListener(this);
	}

	/**
	 * Each call creates a new player and overwrites mediaPlayer. The completion listener stops and
	 * releases that player and clears the field. If create returns null, the exception is
	 * swallowed and nothing plays.
	 */
	public void playSound(int sound) {
		try {
			// create returns an already-prepared player.
			mediaPlayer = MediaPlayer.create(this, sound);
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							mp.stop();
							mp.release();
							mediaPlayer = null;
						}
					});

		} catch (Exception e) {

		}
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_HASH").build();
		mInterstitialAd.loadAd(adRequest);
	}
	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
}
