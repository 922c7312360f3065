/*
 * Pages a grouped face list: each inner list becomes one FacePagerFragment page, in list order.
 */
package com.mivara.client.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.mivara.client.base.BaseFragmentPagerAdapter;
import com.mivara.client.model.Face;
import com.mivara.client.ui.fragment.FacePagerFragment;

import java.util.List;

public class SoftKeyboardFaceAdapter extends BaseFragmentPagerAdapter {

    private List<List<Face>> faces;

    public SoftKeyboardFaceAdapter(AppCompatActivity activity, List<List<Face>> faces) {
        super(activity);
        this.faces = faces;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so there is no position to build.
        return null != faces ? faces.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment and hands it that page's faces.
        return FacePagerFragment.newInstance(faces.get(position));
    }

}
