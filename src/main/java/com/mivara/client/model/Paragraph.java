/*
 * Paragraph value with an id, optional text and a picture list. The one- and two-argument
 * constructors delegate down to the three-argument one, which stores all three values.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.util.ArrayList;
import java.util.List;

public class Paragraph extends BaseRestult {
    private String id;

    /**
     * 文字内容
     * 文字和段落内容的区别
     * 文字是一个段落中夹杂的文字内容
     * 段落内容就是一段文字
     * id 不是 0的就有段落内容
     * id 是 0 text 是文字内容
     */
    private String text;
    private List<Picture> pictures = new ArrayList<>();

    public Paragraph(String id) {
        // Starts with a fresh mutable list, so later setPictures calls can append to it.
        this(id, new ArrayList<Picture>());
    }

    public Paragraph(String id, List<Picture> pictures) {
        // Text defaults to null.
        this(id, pictures, null);
    }

    public Paragraph(String id, List<Picture> pictures, String text) {
        this.id = id;
        // Keeps the caller's list itself, so changes through either reference are seen by both.
        // Passing null leaves pictures null, and setPictures then throws.
        this.pictures = pictures;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> pictures) {
        // Appends rather than replaces: setPictures(a) then setPictures(b) leaves the pictures of
        // a and b together. If the stored list is unmodifiable, addAll throws
        // UnsupportedOperationException.
        this.pictures.addAll(pictures);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private static final long serialVersionUID = 2189065906869745936L;
}
