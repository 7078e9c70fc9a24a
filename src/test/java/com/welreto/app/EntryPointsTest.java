/*
 * Opens screens and dialogs through their companion entry points, either from a plain
 * FragmentActivity host or from another screen, and uses an AppDriver to run the looper and read
 * the top activity. dialogButtons checks that each two-button dialog closes on either button and
 * calls its listener only on the confirming one. It also checks that TipsDialog's confirm finishes
 * the host, and that CameraPermissionDialog opens as an activity showing its message. The camera
 * test delivers a permanent denial into the permission request fragment and looks for the settings
 * dialog and the tip over it. otherEntries chains DWSelfActivity into CameraActivity2, loads the
 * template fragment's tabs and list, and checks that BaseBindingActivity inflates its binding.
 */
package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welreto.app.alive.dwclear.DWSelfActivity;
import com.welreto.app.app.R;
import com.welreto.app.app.databinding.TipsDialogBinding;
import com.welreto.app.base.viewbinding.BaseBindingActivity;
import com.welreto.app.ui.camera.CameraActivity;
import com.welreto.app.ui.camera.CameraActivity2;
import com.welreto.app.ui.templete.TempleteFragment;
import com.welreto.app.widget.CustomDialogFragment;
import com.welreto.app.widget.dialog.CameraPermissionDialog;
import com.welreto.app.widget.dialog.ClearCacheDialog;
import com.welreto.app.widget.dialog.SignOutDialog;
import com.welreto.app.widget.dialog.TipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The screens and dialogs the code offers through public entry points that nothing in the app starts yet. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own driver. The template
     * test needs the server answers that this driver's setup provides.
     */
    private final AppDriver d = new AppDriver();

    @Test
    public void dialogButtons() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets both listener lambdas increment a shared counter, because
        // captured locals must be effectively final.
        int[] sure = {0};
        ClearCacheDialog clearCache = new ClearCacheDialog(host);
        clearCache.setClearCacheListener(() -> sure[0]++);
        clearCache.show();
        clearCache.findViewById(R.id.clear_cache_cancel).performClick();
        assertFalse(clearCache.isShowing());
        // The same dialog instance is shown again after cancel, which shows that cancel dismisses
        // without releasing the dialog.
        clearCache.show();
        clearCache.findViewById(R.id.clear_cache_sure).performClick();
        assertFalse(clearCache.isShowing());
        SignOutDialog signOut = new SignOutDialog(host);
        signOut.setSignOutListener(() -> sure[0]++);
        signOut.show();
        signOut.findViewById(R.id.sign_out_cancel).performClick();
        assertFalse(signOut.isShowing());
        signOut.show();
        signOut.findViewById(R.id.sign_out_sure).performClick();
        assertFalse(signOut.isShowing());
        assertEquals(2, sure[0]); // once per sure, never on cancel

        TipsDialog tips = TipsDialog.Companion.action(host.getSupportFragmentManager(), "Tip title", "Tip text");
        // TipsDialog is a fragment whose show is committed later, so the looper must run before
        // its texts are visible or its dialog exists.
        d.run(100);
        assertTrue(AppDriver.visibleTexts().contains("Tip text"));
        tips.getDialog().findViewById(R.id.tips_dialog_cancel).performClick();
        d.run(100);
        assertFalse(tips.isAdded());
        assertFalse(host.isFinishing());
        // A fresh TipsDialog is needed because the cancelled one was removed from the fragment
        // manager.
        tips = TipsDialog.Companion.action(host.getSupportFragmentManager(), "Tip title", "Tip text");
        d.run(100);
        tips.getDialog().findViewById(R.id.tips_dialog_sure).performClick();
        assertTrue(host.isFinishing());

        CameraPermissionDialog.Companion.action(host, "Camera needed");
        d.run(100);
        // The top of the stack is this class, so CameraPermissionDialog is started as an Activity
        // with the message as its input, not shown as a window over the host.
        assertTrue(d.top() instanceof CameraPermissionDialog);
        assertEquals("Camera needed", ((TextView) d.top().findViewById(R.id.messageText)).getText().toString());
    }

    @Test
    public void cameraPermissionDeniedForGoodShowsSettingsDialogAndTip() {
        Activity camera = d.start(new Intent(AppDriver.app(), CameraActivity.class).putExtra("title", "童颜相机"));
        d.run(100);
        // The permission request runs in a view-less fragment under this tag. Calling its
        // onRequestPermissionsResult with request code 1 delivers the answer the system would
        // give.
        Fragment request = ((FragmentActivity) camera).getSupportFragmentManager().findFragmentByTag("InvisibleFragment");
        // the system answers "denied" without a rationale to show: denied for good
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        d.run(100);
        FragmentManager fm = ((FragmentActivity) camera).getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("PermissionXRationaleDialogFragment") instanceof CustomDialogFragment);
        assertTrue(AppDriver.visibleTexts().contains(Manifest.permission.CAMERA)); // its row for the permission
        // The tip is the TipsDialog found under the tag "11", and its dialog must be showing
        // alongside the rationale fragment.
        assertTrue(((TipsDialog) fm.findFragmentByTag("11")).getDialog().isShowing()); // and the tip over it
    }

    @Test
    public void otherEntries() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DWSelfActivity.Companion.action(host);
        d.run(100);
        Activity self = d.top();
        assertTrue(self instanceof DWSelfActivity);
        // Masking the decor view's flags with SYSTEM_UI_FLAG_FULLSCREEN checks that DWSelfActivity
        // hides the status bar.
        assertTrue((self.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        CameraActivity2.Companion.action(self, true, "Camera two");
        d.run(100);
        assertTrue(d.top() instanceof CameraActivity2);
        // DWSelfActivity is destroyed once CameraActivity2 is on top, so that screen finishes
        // itself when handing on.
        assertTrue(self.isDestroyed());
        assertEquals("Camera two", ((TextView) d.top().findViewById(R.id.title)).getText().toString());

        // commitNow attaches the fragment at once, so its views can be looked up in the host right
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TempleteFragment.Companion.getInstance()).commitNow();
        // The two tabs come from a server response, so runUntil keeps running the looper for up to
        // 3000 ms until they arrive.
        assertTrue(d.runUntil(() -> ((TabLayout) host.findViewById(R.id.tab_laout)).getTabCount() == 2, 3000));
        assertTrue(AppDriver.visibleTexts().containsAll(Arrays.asList("Scenery", "Colours"))); // background/gettab
        RecyclerView page = host.findViewById(R.id.my_recyclerView); // the first tab's TempItemFragment
        assertTrue(d.runUntil(() -> page.getAdapter().getItemCount() > 0, 3000)); // background/getlist

        // a BaseBindingActivity subclass gets the binding of its type argument
        assertNotNull(Robolectric.buildActivity(Probe.class).setup().get().getBinding().tipsDialogTitle);
    }

    /**
     * This empty subclass gives TipsDialogBinding as the type argument. It is public and static so
     * Robolectric can create it without an outer instance.
     */
    public static class Probe extends BaseBindingActivity<TipsDialogBinding> {
    }
}
