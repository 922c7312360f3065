/*
 * Checks that SearchRelativityAdapter puts a sort option's label in its row and reports the tapped
 * option to its listener. The test runs under Robolectric with a plain Application. It makes a
 * real RecyclerView inside a started Activity, then creates and binds the second row itself. It
 * reads that row's name view, clicks the row, and compares the orderby values the listener
 * collected.
 */
package com.mivara.client.ui.adapter;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SearchResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchRelativityAdapterTest {

    @Test
    public void rowsShowTheirOptionsAndATapReportsThatOption() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<SearchResultBean.SortfilterBean> options = Arrays.asList(
                new SearchResultBean.SortfilterBean("0", "综合"), new SearchResultBean.SortfilterBean("1", "销量"));
        SearchRelativityAdapter adapter = new SearchRelativityAdapter(options);
        List<String> picked = new ArrayList<>();
        // The listener records only the orderby of each reported bean, in the order the reports
        // arrive.
        adapter.setListener(bean -> picked.add(bean.orderby));
        list.setAdapter(adapter);

        // Position 1 is the second option, ("1", "销量"); its holder is created and bound directly,
        // so no layout pass is needed.
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertEquals("销量", ((TextView) row.getView(R.id.name)).getText().toString());
        row.itemView.performClick();
        // One click must give exactly one report, carrying the row's orderby "1" rather than its
        // label.
        assertEquals(Arrays.asList("1"), picked);
    }
}
