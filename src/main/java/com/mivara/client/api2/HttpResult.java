/*
 * Generic reply envelope filled from JSON: a code and msg from the server, an empty flag, and a
 * data payload of type T. The code is held as text and turned into an int by getCode.
 */
package com.mivara.client.api2;

import com.google.gson.Gson;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {
    private String code;
    private String empty;
    private T data;
    private String msg;


    public int getCode() {

        // A null code gives 0, the same as CODE_DEFAULT in ProgressSubscriber. "200" gives 200,
        // and non-numeric text throws NumberFormatException.
        return code == null ? 0 : Integer.parseInt(code);
    }

    public T getData() {

        Gson gson = new Gson();
        return data;
    }

    public String getEmpty() {
        return empty;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
