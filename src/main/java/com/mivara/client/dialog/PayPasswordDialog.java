/*
 * Shows a centred confirm dialog and reports which button was pressed, along with the current
 * mode, to a PayPasswordListener. The views are bound in initViews, and showContent then sets the
 * texts and picks the layout mode. A click on ok or cancel passes buttonMode to the listener and
 * then closes the dialog.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

public class PayPasswordDialog extends BaseDialog implements View.OnClickListener
{
    private BrandTextView titleView;
    private BrandTextView okButton, contentTextView, cancelButton;
    private View dividerView;
    private PayPasswordListener listener = null;
    /**
     * Set by showContent and passed to both listener methods on click. It is public, so outside
     * code can change it as well.
     */
    public int buttonMode = 0;

    public PayPasswordDialog(Context context, PayPasswordListener listener)
    {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.listener = listener;
    }

    @Override
    protected void initViews(View contentView)
    {
        titleView = (BrandTextView) contentView.findViewById(R.id.tv_title);
        contentTextView = (BrandTextView) contentView.findViewById(R.id.tv_content);
        okButton = (BrandTextView)this.contentView.findViewById(R.id.ok);
        okButton.setOnClickListener(this);
        cancelButton = (BrandTextView) this.contentView.findViewById(R.id.cancle);
        cancelButton.setOnClickListener(this);
        dividerView = this.contentView.findViewById(R.id.view_line);
        getWindow().setGravity(Gravity.CENTER);
        setFixedWidth(DensityUtils.dp2px(context, 256.0F));
    }

    public void setListener(PayPasswordListener listener)
    {
        this.listener = listener;
    }

    /**
     * Uses the views bound in initViews, so calling it before they exist throws a
     * NullPointerException. Mode 2 leaves only cancel plus the content text visible; every other
     * value, including 0, shows ok and the divider and hides the content.
     */
    public void showContent(String title, String cancleText, String okText, int buttonMode)
    {

        //模式为2时隐藏确定按钮，显示内容
        if (buttonMode == 2) {
            okButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            contentTextView.setVisibility(View.VISIBLE);

        } else {
            okButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.GONE);
        }
        // Stored so that the next click reports the mode now on screen.
        this.buttonMode = buttonMode;
        titleView.setText(title);
        okButton.setText(okText);
        cancelButton.setText(cancleText);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.cancle:
                // The listener may be null, from the constructor or from setListener. The callback
                // is then skipped, but dismiss below still runs.
                if (listener != null)
                    listener.onCancel(buttonMode);
                break;
            case R.id.ok:
                if (listener != null)
                    listener.onConfirm(buttonMode);
                break;
        }
        // Runs after either case, so each click on ok or cancel closes the dialog.
        dismiss();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_set_pay_password;
    }

    /**
     * Both callbacks receive the buttonMode that was current when the button was pressed.
     */
    public interface PayPasswordListener
    {
        void onConfirm(int mode);

        void onCancel(int mode);
    }
}
