/*
 * Holds a heading title and, through the two-argument constructor, an image URL; the one-argument
 * form leaves imageUrl null.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class HeadeTitle extends BaseRestult {
    public String title;
    public String imageUrl;

    public HeadeTitle(String title) {
        this.title = title;
    }

    public HeadeTitle(String title, String image) {
        this.title = title;
        imageUrl = image;
    }
}
