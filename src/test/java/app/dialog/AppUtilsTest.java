/*
 * Checks how AppUtils formats money and handles its single loading dialog. Formatting groups whole
 * digits in threes with dots, and formatAmount adds two decimals after a comma; text that is not a
 * plain number is left as it is. The loading dialog lives in a static field: a second show reuses
 * it, and hiding dismisses it and clears the field.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void moneyIsGroupedInThreesWithDots() {
        assertEquals("500", AppUtils.formatMoney("500", false));
        assertEquals("1.500.000", AppUtils.formatMoney("1500000", false));
        assertEquals("1.234,50", AppUtils.formatAmount("1234.5", true));
        assertEquals("7-30", AppUtils.formatMoney("7-30", false));
    }

    @Test
    public void theLoadingDialogShowsOnceAndEitherNameDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.showLoading(activity);
        Dialog first = AppUtils.loadingDialog;
        AppUtils.showLoading(activity);
        assertSame(first, AppUtils.loadingDialog);
        // Two show calls put only one dialog on screen.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AppUtils.hideLoading();
        assertFalse(first.isShowing());
        assertNull(AppUtils.loadingDialog);

        AppUtils.showLoading(activity);
        Dialog second = AppUtils.loadingDialog;
        assertTrue(second.isShowing());
        // dismissLoading closes the dialog the same way hideLoading does.
        AppUtils.dismissLoading();
        assertFalse(second.isShowing());
    }
}
