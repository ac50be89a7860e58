/*
 * Shows a bottom-anchored, full-width dialog listing preset choices from items, plus a footer row
 * where the user types a custom multiplier. Tapping a row reports its text and position to the
 * listener, marks only that item as selected in the caller's own list and dismisses after 200 ms.
 * Confirming the footer reports the typed value with position items.size() and clears every flag.
 * After the first layout, the window height is set to the header plus five footer heights, and the
 * list then scrolls to the current choice. Typed input is limited by rateFilter to two decimal
 * places and by the text watcher to values below 2.
 */
package com.nortalin.tool.repayplan.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.tool.repayplan.AppContext;
import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.adapter.LoanDiscountAdapter;
import com.nortalin.tool.repayplan.bean.PickerViewItemSelectStr;
import com.nortalin.tool.repayplan.util.SimpleTextWatcher;

import java.util.ArrayList;

public class LoanDiscountDialog extends Dialog {

    /**
     * Created in setupFooter; its measured height is the row unit for the window height, so
     * setupFooter must run before setupWindowLayout's listener fires.
     */
    private View footerView;
    private int footerHeight;
    /**
     * Holds the last accepted custom value. It is empty when the field is empty or holds only ".",
     * and null until the user first types, which TextUtils.isEmpty also treats as empty.
     */
    private String selectedRate;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.lay_header)
    LinearLayout mLayHeader;
    @BindView(R.id.lay_dialog)
    LinearLayout mLayDialog;
    private Context context;

    public LoanDiscountDialog(Context context, final ArrayList<PickerViewItemSelectStr> items, final int selectedIndex, final OnDiscountSelectListener listener) {
        this(context, R.style.quick_option_dialog, items, selectedIndex, listener);
    }

    @SuppressLint("InflateParams")
    public LoanDiscountDialog(Context context, int themeResId, final ArrayList<PickerViewItemSelectStr> items, final int selectedIndex, final OnDiscountSelectListener listener) {
        super(context, themeResId);

        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_loan_discount, null);
        // Binding must come before setupFooter and setupWindowLayout, because both use the bound
        // views.
        ButterKnife.bind(this, view);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches that reach the root view without being consumed by a child dismiss the dialog.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        super.setContentView(view);
        final LoanDiscountAdapter adapter = new LoanDiscountAdapter(context, items);
        // The footer is added before setAdapter, which is the order ListView required before API
        // 19.
        setupFooter(listener, items);
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedResult = ((PickerViewItemSelectStr) adapter.getItem(position)).getItemSelectText();
                // With a null listener, a row tap neither changes the flags nor closes the dialog.
                if (listener != null) {
                    listener.onItemSelected(selectedResult, position);
                    for (PickerViewItemSelectStr pvi : items) {
                        pvi.setItemIsSelected(false);
                    }
                    items.get(position).setItemIsSelected(true);
                    // The Handler is created on the thread running this click callback, so dismiss
                    // runs there 200 ms after the flags change.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 200);
                }
            }
        });
        setupWindowLayout(items, selectedIndex);
    }

    /**
     * Registers a layout listener that runs once, because the header and footer heights are only
     * known after measuring.
     */
    private void setupWindowLayout(final ArrayList<PickerViewItemSelectStr> items, final int selectedIndex) {
        mLayDialog.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so later layouts do not resize the window again.
                mLayDialog.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                footerHeight = footerView.getMeasuredHeight();
                int headerHeight = mLayHeader.getMeasuredHeight();
                Display display = getWindow().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.width = display.getWidth();
                // Example: a header of 48 px and a footer of 56 px give 48 + 5 × 56 = 328 px.
                layoutParams.height = headerHeight + footerHeight * 5;
                getWindow().setAttributes(layoutParams);
                // Posting waits until the list has been laid out at its new size before scrolling.
                mListview.post(new Runnable() {

                    @Override
                    public void run() {
                        // An index equal to items.size() is the footer position used by
                        // onCustomRateConfirmed, so the list jumps to the footer. Otherwise it
                        // scrolls to each flagged item in turn with no break, so the last flagged
                        // item wins.
                        if (selectedIndex == items.size()) {
                            mListview.setSelection(selectedIndex);
                        } else {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).isItemIsSelected()) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                                        mListview.smoothScrollToPosition(i);
                                    } else {
                                        mListview.setSelection(i);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    private void setupFooter(final OnDiscountSelectListener listener, final ArrayList<PickerViewItemSelectStr> items) {

        footerView = View.inflate(context, R.layout.item_loan_discount_footer, null);
        mListview.addFooterView(footerView);
        final EditText rateEdit = (EditText) footerView.findViewById(R.id.et_rate);
        // rateFilter is an instance field initializer, so it has already run once super()
        // returned, before this constructor body reaches setupFooter.
        rateEdit.setFilters(new InputFilter[]{rateFilter});
        rateEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String result = rateEdit.getText().toString().trim();
                // A lone "." or empty text clears selectedRate. "1.5" is stored, while "2" or "3"
                // fails the check: the field is cleared and a toast says the multiplier must be
                // between 0 and 2.
                if (!TextUtils.isEmpty(result) && !result.equals(".")) {
                    if (new Double(result) < 2) {
                        selectedRate = result;
                    } else {
                        // setText("") fires this watcher again with empty text, which resets
                        // selectedRate to "".
                        rateEdit.setText("");
                        Toast.makeText(AppContext.getInstance(), "倍数需在0~2倍之间", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    selectedRate = "";
                }
            }
        });

        footerView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast asks the user to enter a custom rate.
                if (TextUtils.isEmpty(selectedRate)) {
                    Toast.makeText(AppContext.getInstance(), "请输入自定义利率", Toast.LENGTH_SHORT).show();
                } else {
                    if (listener != null) {
                        // items.size() is the footer's position, which setupWindowLayout matches
                        // to scroll back to the footer next time.
                        listener.onCustomRateConfirmed(selectedRate, items.size());
                        // Clearing every flag leaves no list row marked as selected once a custom
                        // value is in use.
                        for (PickerViewItemSelectStr pvi : items) {
                            pvi.setItemIsSelected(false);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 200);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    // 限制已有小数部分时继续输入的位数
    InputFilter rateFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Empty source means a deletion, which always passes unchanged; returning null accepts
            // the input as typed.
            if (!"".equals(source.toString())) {
                // Splits the text as it was before the edit, ignoring where the cursor is, so with
                // "1.23" present even digits typed before the dot are dropped.
                String[] texts = dest.toString().split("\\.");

                // The limit is two decimal places: the input is cut to the digits still free, so with
                // "1.23" already present any input becomes empty, and with "1.2" a pasted "45"
                // keeps only "4".
                if (texts.length > 1 && texts[1].length() + (end - start) - 2 > 0) {
                    return source.subSequence(start, end - (texts[1].length() + (end - start) - 2));
                }
            }
            return null;
        }
    };


    /**
     * position is the tapped row's index for onItemSelected and items.size() for
     * onCustomRateConfirmed.
     */
    public interface OnDiscountSelectListener {
        void onItemSelected(String item, int position);
        void onCustomRateConfirmed(String rate, int position);
    }
}
