/*
 * Shows a fixed order-success screen with a toolbar and one button. The back icon closes the
 * screen; the button opens MyOrderListActivity and also closes this screen, so pressing back from
 * the list does not return here.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class OrderSuccessActivity extends AppCompatActivity {

    private void onBackClick(View v) {
        finish();
    }

    private void goToOrderList(View v) {
        startActivity(new Intent(this, MyOrderListActivity.class));
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The views are cast to the custom widget types but are used only through TextView and
        // Button methods.
        TextView titleView = (BrandTextView) findViewById(R.id.toolbar_center_title);
        Button submitBtn = (StateButton) findViewById(R.id.btn_submit);
        titleView.setText(R.string.order_success_title);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.new_return);
        // Both handlers are bound as method references, and both end in finish.
        toolbar.setNavigationOnClickListener(this::onBackClick);
        submitBtn.setOnClickListener(this::goToOrderList);
    }
}
