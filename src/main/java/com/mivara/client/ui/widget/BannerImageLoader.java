/*
 * Gives the banner library's ImageLoader views of a fixed size and fills each one according to the
 * type of the banner item: an AdvBean, a string path or an Integer resource id. The library gets a
 * view from createImageView and then passes it with the item to displayImage.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.model.DybMainBean;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    /**
     * Passed straight into LayoutParams, so layout constants such as MATCH_PARENT work as well as
     * pixel sizes.
     */
    private int width;
    private int height;
    /**
     * Stays 0 when the two-argument constructor is used, which selects loading without rounded
     * corners.
     */
    private int radius;

    public BannerImageLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public BannerImageLoader(int width, int height, int radius) {
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public ImageView createImageView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_view_fix, null);
        ImageView imageView = (ImageView) view;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        imageView.setLayoutParams(params);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof DybMainBean.AdvBean) {
            com.mivara.client.utils.ImageLoader2.loadImageWithContext(context, imageView, ((DybMainBean.AdvBean) path).img);
        } else if (path instanceof String) {
            String uri = (String) path;
            // Only strings starting with "http", which also matches "https", go through
            // ImageLoader2; any other string, such as a file or content URI, is parsed and set
            // directly on the view.
            if (uri.startsWith("http")) {
                if (radius != 0) {
                    com.mivara.client.utils.ImageLoader2.loadCornerImage(imageView, uri, radius);
                } else {
                    com.mivara.client.utils.ImageLoader2.loadImageWithContext(context, imageView, uri);
                }
            } else {
                imageView.setImageURI(Uri.parse(uri));
            }
        } else if (path instanceof Integer) {
            imageView.setImageResource((int) path);
        }
    }
}
