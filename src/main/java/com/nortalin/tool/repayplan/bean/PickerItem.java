/*
 * Adapts a selectable option to the picker view library by implementing IPickerViewData, whose
 * getPickerViewText supplies the label shown. Only itemText is displayed; the id, code and note
 * travel with it so the caller can tell which option was chosen.
 */
package com.nortalin.tool.repayplan.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class PickerItem implements IPickerViewData {
    private long itemId;
    private String itemText;
    private String itemCode;
    private String itemNote;

    public PickerItem(long itemId, String itemText, String itemCode, String itemNote) {
        this.itemId = itemId;
        this.itemText = itemText;
        this.itemCode = itemCode;
        this.itemNote = itemNote;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemNote() {
        return itemNote;
    }

    public void setItemNote(String itemNote) {
        this.itemNote = itemNote;
    }

    // text shown by the picker view
    @Override
    public String getPickerViewText() {
        // Returns the stored text unchanged, so a null itemText reaches the picker as null.
        return itemText;
    }
}
