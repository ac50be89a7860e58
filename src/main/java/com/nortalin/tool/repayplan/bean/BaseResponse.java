/*
 * Generic reply holding an int code, a message text and a typed Data payload.
 */
package com.nortalin.tool.repayplan.bean;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable{

    private static final long serialVersionUID = 5213230387175987834L;
    //返回码
    public int Code;

    //消息提示
    public String Message;

    public T Data;
}
