/*
 * Shows the user's delivery address and lets them edit and resubmit it through the address
 * presenter. initView stores the "type" extra and asks the presenter to load the address; for any
 * tag except "changeAddress", onReceive binds the received Address to the layout. A click whose
 * view id is bt_submit runs submitAddress, which checks the fields and sends an update. When the
 * "changeAddress" result arrives, the activity either hands the edited Address back to its caller
 * or just closes, depending on the "type" extra. The inner EmojiInputFilter rejects single emoji
 * code points typed into etPhone.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.MyAddressActivityBinding;
import com.mivara.client.model.Address;
import com.mivara.client.presenter2.AddressContract;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.Base64Utils;
import com.mivara.client.utils.ToastUtils;

import java.util.HashSet;
import java.util.Set;

public class MyAddressActivity extends BaseActivity<MyAddressActivityBinding, AddressContract.AddressPresenter> implements View.OnClickListener {

    private String mobile;
    private String name;
    private String addr;
    /**
     * Holds the launching intent's "type" extra. Only the exact value "SubmitDetailActivity" makes
     * onReceive return the address with setResult; any other value, or null, just closes the page.
     */
    private String sourceType;


    /**
     * The fields' names don't match their slots: name comes from etPhone, addr from etName and
     * mobile from etArea (slots 1, 3 and 2 of activity_my_address, as the binding fills them), all
     * trimmed. They are stored in fields so onReceive can copy them into the returned Address.
     */
    private void submitAddress() {
        name = contentBinding.etPhone.getText().toString().trim();
        addr= contentBinding.etName.getText().toString().trim();
        mobile = contentBinding.etArea.getText().toString().trim();
        String detailAddress = contentBinding.etDetail.getText().toString().trim();

        // Name and mobile are required, while address and detail may be blank. Because every value
        // is trimmed first, input made only of spaces counts as empty and shows the no_finished
        // toast.
        if ("".equals(name) || "".equals(mobile)) {
            ToastUtils.showTextRes(R.string.no_finished);
            return;
        }
        // A non-empty mobile must also pass Base64Utils.isMobileNumber, otherwise a toast is shown
        // and nothing is sent.
        if (!Base64Utils.isMobileNumber(mobile)){
            ToastUtils.showText("请正确输入手机号");
            return;
        }

        presenter2.updateAddress(addr, name, mobile, detailAddress);
    }

    /**
     * 提示错误信息
     */
    @Override
    public void onApiError(ApiException error, String url) {
        super.onApiError(error, url);
        ToastUtils.showText(error.getStrMsg());
    }

    /**
     * 初始化当前的控制器
     */
    @Override
    protected AddressContract.AddressPresenter createPresenter() {
        return new AddressContract().new AddressPresenter(this,this);
    }


    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
        ToastUtils.showText(message);
    }


    /**
     * 处理请求返回的数据
     * @param o                 返回的数据
     * @param tag               请求的标识
     */
    @Override
    public void onReceive(Object o, String tag) {
        // For "changeAddress", mobile, addr and name are taken from the values captured in
        // submitAddress and overwrite the returned object. The caller therefore gets the text as
        // typed, not as the server echoed it.
        if (tag.equals("changeAddress")){
            if ("SubmitDetailActivity".equals(sourceType)) {
                Address addData = (Address) o;
                addData.mobile = mobile;
                addData.addr = addr;
                addData.name = name;
                Intent intent = new Intent();
                intent.putExtra("addressData", addData);
                setResult(Constant.MY_ADDRESS_SUCCESS_CODE, intent);
                finish();
            }else {
                finish();
            }
        }else {
            // Every other tag is treated as the address load result. The cast throws if o is not
            // an Address.
            contentBinding.setAddress((Address) o);
        }
    }


    /**
     * 初始化当前页面
     */
    @Override
    protected void initView() {
        sourceType = getIntent().getStringExtra("type");
        setHeaderText("收货地址",false);
        setNavigationIconRes(R.drawable.new_return);
        contentBinding.colorTag.setOnClickListener(this);
        presenter2.loadOrderAddress();
        // Places the cursor after whatever text etPhone holds at this moment.
        contentBinding.etPhone.setSelection(contentBinding.etPhone.getText().length());
        // setFilters replaces the EditText's existing filter array, including any length limit set
        // in the layout, with this single filter.
        contentBinding.etPhone.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }


    /**
     * 对当前的点击进行捕捉操作
     * @param v             获取当前点击的空间对象
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_submit:
                submitAddress();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }


    /**
     * Builds its lookup set once per instance and then compares each whole insertion against it.
     */
    class EmojiInputFilter implements InputFilter {
        /**
         * Holds one-code-point Strings; the Set is declared raw.
         */
        private Set emojis = null;

        /**
         * 添加所有要控制的表情的Unicode
         *
         */
        public EmojiInputFilter() {
            emojis = new HashSet();

            // (128513-128591)
            addEmojiRange(emojis, 0x1f601, 0x1f64f);

            // (9986-10160)
            addEmojiRange(emojis, 0x2702, 0x27b0);

            // (128640-128704)
            addEmojiRange(emojis, 0x1f680, 0x1f6c0);

            // (9410-127569)
            addEmojiRange(emojis, 0x24c2, 0x1f251);

            // (128512-128566)
            addEmojiRange(emojis, 0x1f600, 0x1f636);

            // (128641-128709)
            addEmojiRange(emojis, 0x1f681, 0x1f6c5);

            // (127757-128359)
            addEmojiRange(emojis, 0x1f30d, 0x1f567);
        }


        /**
         * 添加表情的Unicode到集合
         *
         * @param emojiSet 表情集合
         * @param start    开始
         * @param end      结束
         */
        private void addEmojiRange(Set emojiSet, int start, int end) {
            if (emojiSet == null) {
                return;
            }

            if (start > end) {
                return;
            }

            // Both bounds are inclusive: 0x1f601 to 0x1f64f adds 79 code points, minus any
            // letters.
            for (int i = start; i <= end; i++) {
                // Letters (such as CJK ideographs inside a wide range) are never emoji and stay
                // typeable.
                if (Character.isLetter(i)) {
                    continue;
                }
                // For code points above 0xFFFF the String is a surrogate pair, so 0x1f601 becomes
                // a String of length 2, the same form an EditText receives.
                emojis.add(new String(new int[]{i}, 0, 1));
            }
        }


        /**
         * 过滤表情
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Looks up the entire source, not source[start, end). Typing one listed code point
            // returns "" and drops it, while pasting "a" followed by that code point does not
            // match and is kept unchanged.
            return emojis.contains(source.toString()) ? "" : source;
        }

    }
}
