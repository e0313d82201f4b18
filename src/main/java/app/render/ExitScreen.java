/*
 * Exit screen that shows a promoted app as an image, a name and a bar, next to back, title and ok
 * widgets. It can open that app's store page. A tap goes to each listed widget whose area contains
 * it, and to the promo bar. Pressed highlighting follows onSelect and is cleared after each click.
 * onDraw lays everything out again whenever the promo image changes. goBack within a second of
 * onShow closes the activity; otherwise it moves the host to its menu state.
 */
package app.render;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

public class ExitScreen extends GestureScreen {
    private long enterTime;
    TouchController host;
    float[] clearColor = {0.0f, 1.0f, 0.0f, 0.5f};
    TextPanel promoName;
    ExitImageButton promoImage;
    private BarSprite promoBar;
    private ExitTitle okButton;
    private TexturePanel backButton;
    private HudPanel title;
    /**
     * Time of the last accepted openStore call; it starts at 0, so the first call always passes
     * the two-second check.
     */
    private long lastClickTime;
    private ArrayList<Widget> widgets = new ArrayList<>();

    /**
     * promoBar and promoImage stay out of widgets; promoBar gets taps through its own
     * check in onTap.
     */
    ExitScreen(TouchController mainView) {
        this.host = mainView;
        this.promoName = new TextPanel(this);
        this.promoImage = new ExitImageButton(this);
        this.promoBar = new BarSprite(this);
        this.widgets.add(this.promoName);
        this.backButton = new TexturePanel(this);
        this.widgets.add(this.backButton);
        this.title = new HudPanel(this);
        this.widgets.add(this.title);
        this.okButton = new ExitTitle(this);
        this.widgets.add(this.okButton);
    }

    /**
     * Finishes the main game activity, which ends the app rather than returning to the menu.
     */
    final void finishActivity() {
        GameApp.getMainGame().finish();
    }

    public final void openStore() {
        // Ignore repeated clicks within two seconds
        if (System.currentTimeMillis() - this.lastClickTime < 2000) {
            return;
        }
        try {
            // The time is recorded before any intent work, so a launch that fails still blocks
            // retries for two seconds.
            this.lastClickTime = System.currentTimeMillis();
            GameApp.getMainGame().getErrorHandler().logWithTag("ExitApp", "My Ad click. " + GameApp.getMainGame().getAdControl().promo.promoLabel);
            boolean mElementFound = false;
            Context context = GameApp.getMainGame();
            // The promoted package id comes from promo.promoLabel and is appended to both the
            // market and the web store address.
            String appId = GameApp.getMainGame().getAdControl().promo.promoLabel;
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
            PackageManager packageMgr = context.getPackageManager();
            // Prefer the Play Store app, fall back to the web page
            for (ResolveInfo resInfo : packageMgr.queryIntentActivities(myIntent, 0)) {
                if (resInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                    ActivityInfo activityInfo = resInfo.activityInfo;
                    ComponentName activityComponent = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                    // The flags launch the store as a new task, reset that task if needed and
                    // clear activities above the target.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.setComponent(activityComponent);
                    context.startActivity(myIntent);
                    mElementFound = true;
                    break;
                }
            }
            if (!mElementFound) {
                // Reached when no Play Store handler was found; if nothing can open the https link
                // either, startActivity throws and the catch below logs it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
            }
        } catch (Throwable th) {
            // Any failure here is logged instead of propagating out of the click handler.
            GameApp.getMainGame().getErrorHandler().logException(th);
        }
    }

    @Override
    public void onClick(float x, float y) {
        // Every widget that contains the point gets onClick, so overlapping widgets all respond to
        // one tap.
        Iterator<Widget> it = this.widgets.iterator();
        while (it.hasNext()) {
            Widget item = it.next();
            if (item.contains(x, y)) {
                item.onClick();
            }
        }
        if (this.promoBar.contains(x, y)) {
            this.promoBar.onClick();
        }
        // Clears the pressed state of the listed widgets after the tap is handled, so none stays
        // highlighted.
        onDeselectAll();
    }

    @Override
    public void onDeselectAll() {
        Iterator<Widget> it = this.widgets.iterator();
        while (it.hasNext()) {
            it.next().setPressed(false);
        }
    }

    @Override
    public void onDraw() {
        // The widgets are laid out again once a new promoted image has arrived.
        if (this.promoImage.bitmap != GameApp.getMainGame().getAdControl().promo.image) {
            onLayout();
        }
        // promoBar is drawn first so the other widgets appear on top of it.
        this.promoBar.draw();
        this.promoImage.draw();
        this.promoName.draw();
        this.backButton.draw();
        this.title.draw();
        this.okButton.draw();
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onLayout() {
        // promoImage is laid out first so its ad texture exists before the rest are placed.
        this.promoImage.layout();
        this.promoName.layout();
        this.promoBar.layout();
        this.backButton.layout();
        this.title.layout();
        this.okButton.layout();
    }

    @Override
    public void onMove(float x, float y, long time) {
    }

    @Override
    public void goBack() {
        // A second back press shortly after entering closes the app
        if (System.currentTimeMillis() - this.enterTime < 1000) {
            finishActivity();
            return;
        }
        host.setNextState(host.menuState);
    }

    @Override
    public void onSelect(float x, float y) {
        Iterator<Widget> it = this.widgets.iterator();
        while (it.hasNext()) {
            Widget item = it.next();
            // A widget is pressed only while the point lies inside it, so sliding off a widget
            // releases it.
            item.setPressed(item.contains(x, y));
        }
    }

    @Override
    void logScreen() {
        Log2.trace("TMP", "nextFragment= " + "ExitApp");
        GameApp.getMainGame().getErrorHandler().logInfo("ExitApp");
    }

    @Override
    public void onShow() {
        // Starts the one-second window checked in goBack.
        this.enterTime = System.currentTimeMillis();
    }
}
