/*
 * Popup showing a wheel of strings for picking a loan amount (mode 1) or a loan term, and passing
 * the pick to a product detail screen. The constructor builds the view and wires an OptionAdapter
 * and an ItemSelectListener to the wheel. Wheel code stores the pick in selectedItem through the
 * static helpers, and the OK handler writes it into the fragment and refreshes its summary.
 */
package app.ui.option;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.idr.danagampang.cockles.R;
import com.js.uangcash.App;
import com.js.uangcash.widget.wheelview.view.WheelView;

import app.core.AppConfig;
import app.dialog.AppUtils;
import app.home.ProductDetailFragment;
import app.ui.option.wheel.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class OptionPopup extends PopupWindow implements View.OnClickListener {

    public View contentView;
    public TextView cancelButton;
    public TextView okButton;
    public WheelView wheelView;
    public OptionAdapter adapter;
    public String selectedItem;

    public List<String> items = new ArrayList();
    public OptionCallback listener;
    public int mode = -1;

    /**
     * initPosition only positions the wheel and must be a valid index; the constructor does not
     * set selectedItem.
     */
    public OptionPopup(Context context, OptionCallback listener, List<String> list, int mode, int initPosition) {
        this.setAnimationStyle(R.style.anim_menu_bottombar);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_option, null);
        this.listener = listener;
        this.mode = mode;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
        this.setWidth(-1);
        this.setHeight(-2);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setContentView(this.contentView);
        this.setFocusable(true);
        this.wheelView = (WheelView)contentView.findViewById(R.id.wheelView);
        this.wheelView.setCyclic(false);
        Typeface typeFaceSpecial = Typeface.createFromAsset(App.getInstance().getAssets(), "Roboto-Regular.ttf");
        wheelView.setTypeface(typeFaceSpecial);
        this.cancelButton = (TextView)contentView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        this.okButton = (TextView)contentView.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);
        // The list is copied here and the adapter copies it again, so later changes to the
        // caller's list do not reach the popup.
        this.items.clear();
        this.items.addAll(list);
        this.adapter = new OptionAdapter(this.items);
        this.wheelView.setAdapter(adapter);
        this.wheelView.setTextSize(16.0F);
        this.wheelView.setLineSpacingMultiplier(2.0F);
        this.wheelView.setOnItemSelectedListener(new ItemSelectListener(this));
        this.wheelView.setCurrentItem(initPosition);
    }

    public class OptionAdapter implements WheelAdapter<String> {

        public List<String> items = new ArrayList();

        public OptionAdapter(List<String> items) {
            this.items.clear();
            this.items.addAll(items);
        }

        public int getItemCount() {
            return this.items.size();
        }

        // Mode 1 shows loan amounts, any other mode shows loan terms
        public Object formatItem(int i) {
            // The item is read from the adapter's own copy. In mode 1 it is reformatted by
            // AppUtils.formatAmount, put into the amount format and prefixed with the configured
            // currency unit; otherwise it goes unchanged into the term format string.
            Object str = this.items.get(i);
            OptionPopup access = OptionPopup.this;
            if (1 == OptionPopup.getMode(access)) {
                str = AppConfig.instance.getCurrencyUnit() + String.format(App.getInstance().getResources().getString(R.string.txt_loan_amount_l), AppUtils.formatAmount(str.toString(), false));
            } else {
                str = (Object)String.format(App.getInstance().getResources().getString(R.string.txt_loan_time), str);
            }

            return str;
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from views other than the two buttons are ignored without closing, and cancel
        // goes straight to dismiss.
        int id = view.getId();
        if (id != R.id.btnCancel) {
            if (id != R.id.btnOk) {
                return;
            }

            if (this.listener != null) {
                // Pressing OK before any selection is recorded only stores the first item and
                // closes without updating the fragment; with an empty list, selectedItem stays
                // null.
                if (this.selectedItem == null) {
                    if (this.items != null && this.items.size() > 0) {
                        this.selectedItem = (String)this.items.get(0);
                    }
                } else {
                    // The callback is the product detail screen: store the chosen value there and refresh the loan
                    ProductDetailFragment fragment = (ProductDetailFragment) this.listener;
                    // Mode 1 writes the amount and mode 2 the term; other modes write nothing but
                    // still refresh with the stored values.
                    if (mode == 1) {
                        fragment.selectedAmount = selectedItem;
                    } else if (mode == 2) {
                        fragment.selectedTime = selectedItem;
                    }
                    // Both values must already be set on the fragment; for example, picking an
                    // amount while no term is set throws NullPointerException here instead of
                    // refreshing the summary.
                    String loanAmount = fragment.selectedAmount;
                    if (loanAmount == null) {
                        throw new NullPointerException();
                    }
                    String loanTime = fragment.selectedTime;
                    if (loanTime == null) {
                        throw new NullPointerException();
                    }
                    fragment.showLoanSummary(loanAmount, loanTime);
                }
            }
        }
        this.dismiss();
    }

    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        super.showAtLocation(view, gravity, x, y);
    }

    public static String setSelectedItem(OptionPopup popup, String item) {
        popup.selectedItem = item;
        return item;
    }

    public static List getItems(OptionPopup popup) {
        return popup.items;
    }

    public static int getMode(OptionPopup popup) {
        return popup.mode;
    }

    public interface OptionCallback {
    }


}
