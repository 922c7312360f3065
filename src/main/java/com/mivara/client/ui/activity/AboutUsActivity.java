/*
 * Shows a static about-us page whose toolbar uses a centered custom title in place of the default
 * one, and whose back icon closes the activity.
 */
package com.mivara.client.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

//关于我们
public class AboutUsActivity extends AppCompatActivity {


    private void onBackClick(View view){
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        BrandTextView textView = (BrandTextView) findViewById(R.id.toolbar_center_title);
        textView.setText(getResources().getString(R.string.about_us));
        // The default toolbar title is emptied so that, once the toolbar becomes the action bar,
        // only the centered BrandTextView shows text.
        toolbar.setTitle("");
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.new_return);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));

    }
}
