/*
 * Pairs a string id with display text and a selected flag for one picker choice, so a list of
 * options can remember which entries are marked.
 */
package com.nortalin.tool.repayplan.bean;

import java.io.Serializable;

public class PickerViewItemSelectStr implements Serializable{
    //选择项id
    private String itemSelectId;
    //选择项显示
    private String itemSelectText;
    //选择项是被选择
    private boolean itemIsSelected;

    /**
     * Leaves itemIsSelected at Java's default of false, so items built this way start unselected.
     */
    public PickerViewItemSelectStr(String itemSelectId, String itemSelectText) {
        this.itemSelectId = itemSelectId;
        this.itemSelectText = itemSelectText;
    }

    /**
     * Use this form to restore a known selection state, for example when rebuilding a list with
     * one entry already marked true.
     */
    public PickerViewItemSelectStr(String itemSelectId, String itemSelectText, boolean itemIsSelected) {
        this.itemSelectId = itemSelectId;
        this.itemSelectText = itemSelectText;
        this.itemIsSelected = itemIsSelected;
    }

    public String getItemSelectId() {
        return itemSelectId;
    }

    public void setItemSelectId(String itemSelectId) {
        this.itemSelectId = itemSelectId;
    }

    public String getItemSelectText() {
        return itemSelectText;
    }

    public void setItemSelectText(String itemSelectText) {
        this.itemSelectText = itemSelectText;
    }

    public boolean isItemIsSelected() {
        return itemIsSelected;
    }

    public void setItemIsSelected(boolean itemIsSelected) {
        this.itemIsSelected = itemIsSelected;
    }
}
