package com.bigkoo.pickerview.model;

/**
 * Stand-in for the PickerView library's item interface (the library is not served): the text a
 * picker shows for an item.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
