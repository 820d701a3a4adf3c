/*
 * Base launcher activity. It inflates main_launcher, sends every button to one shared click
 * listener that branches on the view id, and offers empty hooks for subclasses to override.
 * setMode switches between showing the remove-ad button and showing the developer button; it
 * relies on onCreate having already looked up those buttons. Each onResume rolls a random number
 * that sometimes calls showRandomAd.
 */
package com.cylatia.husky;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Random;

/**
 * adContainer and the button fields are null until onCreate runs.
 */
public class BasisLauncher extends Activity {
    LinearLayout adContainer;
    int screenSize;
    Button wallButton;
    Button devButton;
    Button settingsButton;
    Button useButton;
    Button removeAdButton;

    LaunchMode mode;
    Random random;
    String packageName;

    protected View.OnClickListener clickListener;

    public BasisLauncher() {
        this.mode = LaunchMode.NORMAL;
        this.random = new Random();
        // Every branch catches its own exception, so a launch that fails, for example when no
        // activity can handle the intent, just returns.
        this.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                switch (v.getId()) {
                    case R.id.app_devid:
                        try {
                            // AdList opens as a separate activity.
                            startActivity(new Intent(BasisLauncher.this, AdList.class));
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    case R.id.app_wall:
                        try {
                            // Each hook does nothing here unless a subclass overrides it.
                            openWallpaperApps();
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    case R.id.main_removead_btn:
                        try {
                            openFullVersion();
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    case R.id.main_setting_btn:
                        try {
                            startActivity(new Intent(BasisLauncher.this, ActivityS.class));
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    case R.id.main_use_btn:
                        try {
                            // API 16+ can open the wallpaper preview directly
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                Intent intent = new Intent();
                                ComponentName componentName = new ComponentName(BasisLauncher.this, LiveWallpaper.class);
                                intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
                                startActivity(intent);
                                return;
                            }
                            // The toast tells the user which entry to pick, because the older
                            // chooser cannot preselect one.
                            Toast.makeText(BasisLauncher.this, "Please Choose [" + BasisLauncher.this.getText(R.string.app_name) + "]", Toast.LENGTH_LONG).show();
                            startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    default:
                        return;
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.packageName = getPackageName();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // iconSize is a static shared with BasisSetting and read later by Ad.onBindView; a 480 dpi
        // screen gives 160.
        AppInfo.iconSize = metrics.densityDpi / 3;
        // Takes the shorter side: a 1080x1920 screen gives 1080, whatever the orientation.
        this.screenSize = metrics.widthPixels < metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;
        setContentView(R.layout.main_launcher);
        this.adContainer = (LinearLayout) findViewById(R.id.adview_id);
        this.adContainer.setMinimumWidth(this.screenSize);
        this.removeAdButton = (Button) findViewById(R.id.main_removead_btn);
        this.settingsButton = (Button) findViewById(R.id.main_setting_btn);
        this.useButton = (Button) findViewById(R.id.main_use_btn);
        this.devButton = (Button) findViewById(R.id.app_devid);
        this.wallButton = (Button) findViewById(R.id.app_wall);
        // The use, settings and wallpaper buttons are always wired and visible; the remove-ad and
        // developer buttons are left to setMode.
        this.useButton.setOnClickListener(this.clickListener);
        this.useButton.setVisibility(View.VISIBLE);
        this.settingsButton.setOnClickListener(this.clickListener);
        this.settingsButton.setVisibility(View.VISIBLE);
        this.wallButton.setOnClickListener(this.clickListener);
        this.wallButton.setVisibility(View.VISIBLE);
        // Must follow the findViewById calls, because setMode uses removeAdButton and devButton.
        setMode(LaunchMode.NORMAL);
    }

    /**
     * NORMAL hides the remove-ad button and wires and shows the developer button; AD does the
     * reverse. A button's listener is set only in the mode that shows it.
     */
    protected final void setMode(LaunchMode displayMode) {
        this.mode = displayMode;
        switch (this.mode) {
            case NORMAL:
                this.removeAdButton.setVisibility(View.GONE);
                this.devButton.setOnClickListener(this.clickListener);
                this.devButton.setVisibility(View.VISIBLE);
                return;
            case AD:
                this.removeAdButton.setOnClickListener(this.clickListener);
                this.removeAdButton.setVisibility(View.VISIBLE);
                this.devButton.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * Empty defaults, so the click listener and onResume can call these even when no subclass
     * overrides them.
     */
    protected void showRandomAd() {
    }

    protected void openFullVersion() {
    }

    protected void openWallpaperApps() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // nextFloat returns a value in [0, 1). The open range (0.15, 0.25) hits about 10% of the
        // time; 0.2 triggers, but exactly 0.15 does not.
        float randomA = this.random.nextFloat();
        if (0.15f < randomA && randomA < 0.25f) {
            showRandomAd();
        }
    }
}
