/*
 * Hosts SearchYitaoFragment inside frame_layout for the category id from the "cid" extra, with no
 * presenter, since createPresenter returns null. loadList puts a given id into the header text.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.ActivityYitaoMoveListBinding;
import com.mivara.client.ui.fragment.SearchYitaoFragment;

public class YitaoMoveListActivity extends BaseActivity<ActivityYitaoMoveListBinding, BasePresenter> {
    private String categoryId;

    public static Intent createIntent(Context context, String cid) {
        Intent intent = new Intent(context, YitaoMoveListActivity.class);
        intent.putExtra("cid", cid);
        return intent;
    }

    public void loadList(String cid) {
        setHeaderText(cid, true);
    }

    @Override
    protected void initView() {
        categoryId = getIntent().getStringExtra("cid");
        setNavigationIconRes(R.drawable.new_return);
        // The fragment gets an empty first argument and categoryId; replace swaps out whatever
        // frame_layout held.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, SearchYitaoFragment.newInstance("", categoryId)).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yitao_move_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
