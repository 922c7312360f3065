/*
 * Gives the banner widget image views of a fixed size and fills each one according to the type of
 * its data item. An AdvBean loads its img field. A String starting with "http" loads remotely,
 * with rounded corners when a radius was given. Any other String is parsed as a URI, and an
 * Integer is used as a drawable resource id. Items of other types leave the view unchanged.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.model.DybMainBean;
import com.mivara.client.utils.ImageLoadUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * Description：滚动广告页的适配器
 */
public class BannerImageLoaderEx extends ImageLoader
{

    private int width;
    private int height;
    /**
     * Stays 0 when the two-argument constructor is used, which selects plain loading in
     * displayImage.
     */
    private int radius;

    public BannerImageLoaderEx(int width, int height)
    {
        this.width = width;
        this.height = height;

    }

    public BannerImageLoaderEx(int width, int height, int radius)
    {
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public ImageView createImageView(Context context)
    {
        ImageView view = (ImageView) LayoutInflater.from(context)
                .inflate(R.layout.image_view_fix, null);
        // Width and height are used as raw layout values, so pixel sizes or constants such as
        // MATCH_PARENT pass through unchanged.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView)
    {


        if (path instanceof DybMainBean.AdvBean)
        {
            // Ad items ignore radius and always load without rounding.
            ImageLoadUtils.loadImage(context, imageView, ((DybMainBean.AdvBean) path).img);
        }
        else if (path instanceof String)
        {
            String temppath = ((String) path);
            // The check is case-sensitive and also matches "https"; a string in upper case takes
            // the URI branch below.
            if (temppath.startsWith("http"))
            {
                if(radius!=0)
                {
                    ImageLoadUtils.loadRoundedImage(imageView, (String) path, radius);
                }
                else
                {
                    ImageLoadUtils.loadImage(context, imageView, (String) path);
                }
            }
            else
            {
                // Local URIs, such as the content or file schemes, are set on the view directly,
                // with no loader and no rounding.
                imageView.setImageURI(Uri.parse((String) path));
            }
        }
        else if (path instanceof Integer)
        {
            // An Integer is treated as a drawable resource id.
            imageView.setImageResource((Integer) path);
        }


    }

}
