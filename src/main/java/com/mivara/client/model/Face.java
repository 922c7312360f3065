/*
 * Holds a code string and two int values, ico and dico, behind plain getters and setters.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

/**
 * 表情标签
 */
public class Face extends BaseRestult {
    private static final long serialVersionUID = 503522632109498060L;


    /**
     * The fields are private, so outside code reads and writes them only through the accessors
     * below.
     */
    private String code;
    private int ico;
    private int dico;

    public int getDico() {
        return dico;
    }

    public void setDico(int dico) {
        this.dico = dico;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIco() {
        return ico;
    }

    public void setIco(int ico) {
        this.ico = ico;
    }

}
