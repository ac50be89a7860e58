/*
 * Reply carrying only a code and a message, with no payload.
 */
package com.nortalin.tool.repayplan.bean;

import java.io.Serializable;

public class SimpleResponse implements Serializable{

    private static final long serialVersionUID = -1477609349345966116L;
    public int Code;
    public String Message;

    /**
     * Copies Code and Message into a raw BaseResponse and leaves its Data null.
     */
    public BaseResponse toLzyResponse() {
        BaseResponse response = new BaseResponse();
        response.Code = Code;
        response.Message = Message;
        return response;
    }
}
