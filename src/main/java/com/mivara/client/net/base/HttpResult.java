/*
 * Generic envelope for a server reply: a code held as text, a message, the payload, and an empty
 * flag filled from the "empty" member that DefaultResposeBody adds.
 */
package com.mivara.client.net.base;

import com.google.gson.Gson;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {
    private String empty;
    private String code;
    private String msg;
    private T data;

    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        Gson gson = new Gson();
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        // The text is parsed on every call; a missing code gives 0, and non-numeric text throws
        // NumberFormatException.
        if (code != null) {
            return Integer.parseInt(code);
        }
        return 0;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
