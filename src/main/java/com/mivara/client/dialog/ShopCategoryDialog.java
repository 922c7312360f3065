/*
 * A full-width bottom picker of categories, built entirely in the constructor. It inflates the
 * dialog_dyb_shop layout, adds one row per category labeled with its name, and sets that as the
 * content. Tapping a row passes the category's id and name to CategoryListener and dismisses.
 * onCreate stretches the window to the display width.
 */
package com.mivara.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.model.DybMainBean;

import java.util.List;

public class ShopCategoryDialog extends Dialog {
    private List<DybMainBean.CatesBean> categories;

    private LayoutInflater inflater;
    private CategoryListener listener = null;
    private LinearLayout container;

    public ShopCategoryDialog(Activity context, CategoryListener listener, List<DybMainBean.CatesBean> list) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.categories = list;
        // Rows are built here, so the list is read once, and later changes to it do not add or
        // remove rows.
        buildCategoryItems();
    }

    private void buildCategoryItems() {
        View root = getLayoutInflater().inflate(R.layout.dialog_dyb_shop, null);
        container = (LinearLayout) root.findViewById(R.id.ll);
        // A null list leaves the container empty, while the dialog still gets its content view.
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                final DybMainBean.CatesBean bean = categories.get(i);
                View child = inflater.inflate(R.layout.dialog_item_dyb_shop,null );
                TextView tv=(TextView) child.findViewById(R.id.tv);
                tv.setText(bean.name);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the container's
                // width at its natural height.
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(-1,-2);
                child.setLayoutParams(params);


                // bean is final per iteration, so each row's lambda captures its own category.
                View.OnClickListener clickListener = v -> onCategoryClicked(bean, v);
                container.addView(child );
                child.setOnClickListener(clickListener);
            }
        }
        setContentView(root);
    }


    private void onCategoryClicked(DybMainBean.CatesBean bean, View v) {
        // Sends id first and name second, matching onCategorySelected's parameter order.
        listener.onCategorySelected(bean.id, bean.name);
        dismiss();
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window width is set to the display width through the window attributes.
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);

    }

    public interface CategoryListener {
        void onCategorySelected(String typeId, String typeName);
    }
}
