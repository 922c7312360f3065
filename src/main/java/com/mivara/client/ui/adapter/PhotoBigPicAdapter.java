/*
 * Shows a list of pictures as swipeable full-size pages, one zoomable PhotoView per page, loaded
 * from each entry's path. ViewPager calls instantiateItem to build a page, which is added to the
 * container and returned as its key. isViewFromObject matches a page to that key by identity, and
 * destroyItem removes it. The list is held by reference, so the page count follows its current
 * size.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.model.Folder;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * ViewPager 的适配器
 */
public class PhotoBigPicAdapter extends PagerAdapter {
    private Context context;
    private List<Folder.PictureImage> pictures;


    public PhotoBigPicAdapter(Context context, ArrayList<Folder.PictureImage> picBean) {
        this.context = context;
        this.pictures = picBean;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }


    @Override
    public int getItemPosition(Object object)   {
        // Defers to PagerAdapter's default, which reports every page as unchanged, so
        // notifyDataSetChanged does not rebuild pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoader2.loadImage(photoView,pictures.get(position).path);
        // The view itself is the page key, which is why isViewFromObject compares by identity and
        // destroyItem can cast it back to a View.
        return photoView;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object ;
    }

}
