/*
 * Binds LoanDiscountDialog's three annotated views by looking up their ids in a source view and
 * assigning them to the dialog's package-visible fields. unbind sets those fields back to null and
 * drops the target, and a second unbind throws IllegalStateException.
 */
package com.nortalin.tool.repayplan.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;

public class LoanDiscountDialog_ViewBinding implements Unbinder {
    private LoanDiscountDialog target;

    @UiThread
    public LoanDiscountDialog_ViewBinding(LoanDiscountDialog target) {
        // The one-argument form searches the dialog window's decor view; LoanDiscountDialog itself
        // binds against its inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanDiscountDialog_ViewBinding(LoanDiscountDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that message.
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
        target.mLayHeader = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'mLayHeader'", LinearLayout.class);
        target.mLayDialog = Utils.findRequiredViewAsType(source, R.id.lay_dialog, "field 'mLayDialog'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanDiscountDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;
        target.mLayHeader = null;
        target.mLayDialog = null;
    }
}
