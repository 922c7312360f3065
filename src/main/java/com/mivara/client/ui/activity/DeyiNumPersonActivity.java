/*
 * Hosts a single ManuscriptManagementFragment for the logged-in account inside a frame layout, put
 * in place with a replace transaction in onCreate; createIntent is the launch helper.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.mivara.client.R;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.ui.fragment.ManuscriptManagementFragment;

public class DeyiNumPersonActivity extends AppCompatActivity{

    public static Intent createIntent(Context context) {
        return new Intent(context, DeyiNumPersonActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_layout);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is built with the flag false and the current account's uid from
        // AccountManager.
        ManuscriptManagementFragment fragment = ManuscriptManagementFragment.newInstanceWithFlag(false, AccountManager.getInstance().getUid());
        fragmentManager.beginTransaction().replace(R.id.fragmelayout, fragment)
                .commit();
    }

}
