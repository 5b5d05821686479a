package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;

import androidx.fragment.app.FragmentManager;

import com.js.uangcash.App;
import com.js.uangcash.entity.Home;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * The shared loading dialog, the update dialog, list and money helpers.
 */
public final class AppUtils {
    /**
     * The one loading dialog on screen, or null.
     */
    public static Dialog loadingDialog;
    private static Typeface typeface;

    private AppUtils() {
    }

    /**
     * Shows the loading dialog unless it is already showing.
     */
    public static void showLoading(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    public static void dismissLoading() {
        hideLoading();
    }

    /**
     * Adds items to the end of target (a first page's caller empties target before).
     */
    public static <T> void replaceItems(List<T> target, List<T> items) {
        target.addAll(items);
    }

    /**
     * Writes an amount the way rupiah amounts are written: digits grouped in threes with dots,
     * "1500000" gives "1.500.000"; with decimals two decimals follow a comma ("1.500.000,00").
     * Text that is no number comes back unchanged.
     */
    public static String formatMoney(String amount, boolean decimals) {
        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
            symbols.setGroupingSeparator('.');
            symbols.setDecimalSeparator(',');
            DecimalFormat format = new DecimalFormat(decimals ? "#,##0.00" : "#,##0", symbols);
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatAmount(String amount, boolean decimals) {
        return formatMoney(amount, decimals);
    }

    /**
     * The app's text font (Roboto Regular from the assets).
     */
    public static Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(App.getInstance().getAssets(), "Roboto-Regular.ttf");
        }
        return typeface;
    }

    /**
     * Shows the update dialog for version; listener hears its buttons.
     */
    public static void showUpdate(Home.Version version, FragmentManager manager, UpdateDialog.UploadListener listener) {
        UpdateDialog dialog = new UpdateDialog();
        dialog.version = version;
        dialog.callback = listener;
        dialog.show(manager, "update");
    }

    public static void showUpdateDialog(Home.Version version, FragmentManager manager, UpdateDialog.UploadListener listener) {
        showUpdate(version, manager, listener);
    }
}
