/*
 * Describes an available app release: version text, file path, size, update notes, release date, a
 * forced-update flag and a code. It has no constructor and no checks, so every String field is
 * null and each number is zero until its setter is called.
 */
package com.nortalin.tool.repayplan.bean;

import java.io.Serializable;

/**
 *
 * 更新软件
 */
public class UpdateVersion implements Serializable{

    /**
     * Code
     * 版本号
     * Version
     * 上线时间
     * UpLineDate
     * 文件路径
     * FilePath
     * 文件大小
     * Size
     * 更新特征
     * UpdateFeature
     * 是否强制更新
     * IsForceUpdate
     */
    private String Version;
    private String FilePath;
    private double Size;
    private String UpdateFeature;
    private String UpLineDate;
    /**
     * Kept as an int rather than a boolean; nothing here fixes which values mean a forced update,
     * so callers must agree on them.
     */
    private int IsForceUpdate;
    private int Code;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public double getSize() {
        return Size;
    }

    public void setSize(double size) {
        Size = size;
    }

    public String getUpdateFeature() {
        return UpdateFeature;
    }

    public void setUpdateFeature(String updateFeature) {
        UpdateFeature = updateFeature;
    }

    public String getUpLineDate() {
        return UpLineDate;
    }

    public void setUpLineDate(String upLineDate) {
        UpLineDate = upLineDate;
    }

    public int getIsForceUpdate() {
        return IsForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        IsForceUpdate = isForceUpdate;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}
