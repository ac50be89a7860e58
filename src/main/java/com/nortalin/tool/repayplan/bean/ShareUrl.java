/*
 * Holds the share page address parsed from a server reply. The field name matches the JSON key
 * exactly.
 */
package com.nortalin.tool.repayplan.bean;

import java.io.Serializable;

/**
 * The share page address the server hands out (JSON key "Url").
 */
public class ShareUrl implements Serializable {
    private String Url;

    public String getUrl() {
        return Url;
    }
}
