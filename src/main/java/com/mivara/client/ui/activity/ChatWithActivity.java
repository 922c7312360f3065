/*
 * Runs a one-to-one chat screen: it loads the conversation history, shows it in a list, and sends
 * text or picked images through the presenter. Each message is added to the list first in a
 * loading state, and the presenter reports its outcome back through onSendResult. The reply uses
 * the message's index into selectedModels and its saved list position. Replies from the presenter
 * come back through onReceive, keyed by request path, for the first load, older pages, polled
 * messages and single pushed messages. Pushes arrive over EventBus, which is registered in
 * initView and unregistered in onDestroy. An emoji panel fragment and a keyboard-height observer
 * work together so that only one of the soft keyboard and the face panel is open at a time.
 */
package com.mivara.client.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.ChatWithActivityBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.ChatWithModel;
import com.mivara.client.model.Face;
import com.mivara.client.model.Folder;
import com.mivara.client.model.Push;
import com.mivara.client.presenter.ChatWithContract;
import com.mivara.client.service.DemoIntentService;
import com.mivara.client.service.DemoMessageReceiver;
import com.mivara.client.ui.adapter.ChatWithAdapter;
import com.mivara.client.ui.fragment.SoftKeyboardFragment;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.KeyboardHeightObserver;
import com.mivara.client.utils.KeyboardUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.callback.sms.FaceCallback;
import com.mivara.client.popup.AnchoredListPopup;
import com.huawei.hmsagent.HuaweiPushRevicer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatWithActivity extends BaseActivity<ChatWithActivityBinding, ChatWithContract.ChatPresenter> implements ChatWithContract.ChatView, View.OnClickListener, FaceCallback, KeyboardHeightObserver
        .KeyboardListener, SwipeRefreshLayout.OnRefreshListener, SoftKeyboardFragment.SoftKeyboardListener {

    /**
     * Search keyword passed with every dialogue request; it starts empty and is never changed in
     * this class.
     */
    public  String                  keyword = "";
    /**
     * Message id sent with the first dialogue request; refreshes send an empty string instead.
     */
    public  String                  lastMessageId = "";
    /**
     * When this equals "1", the dialogue response makes tvThird visible.
     */
    public  String                  dialogueType = "0";
    /**
     * True until the first pull-to-refresh, so onReceive can tell the first page (which replaces
     * the list) from older pages (which are put in front).
     */
    private boolean                 initialLoad = true;
    private String                  chatWithModelId;
    private String                  chatWithModelName;
    private ChatWithAdapter         adapter;
    /**
     * Outgoing messages of the current send, in the order the presenter is given them;
     * onSendResult looks one up by its index to find the list row to update.
     */
    private List<ChatWithModel>     selectedModels;
    private String                  inputText;
    /**
     * Images being sent; reused for a resend of one failed image, so the list is cleared rather
     * than swapped for a new one.
     */
    private List<Folder.PictureImage> pictureImages;
    /**
     * Reused list holding the one image URL passed to the full-screen picture viewer.
     */
    private List<String> imageUrls = new ArrayList<>();
    private SoftKeyboardFragment    softKeyboardFragment;
    /**
     * Kept up to date by the keyboard observer callbacks, so a tap on the list knows whether it
     * must close the keyboard.
     */
    private boolean                 softKeyboardShown;
    /**
     * Raw screen coordinates of the latest touch, stored by dispatchTouchEvent and used to place
     * the long-press copy popup at the finger.
     */
    private int                     touchRawY;
    private int                     touchRawX;
    private View                    faceLayout;


    /**
     * Creates selectedModels up front, so send callbacks and the resend path can clear and fill it
     * without a null check.
     */
    public ChatWithActivity() {
        selectedModels = new ArrayList<>();
    }

    @Override
    protected ChatWithContract.ChatPresenter createPresenter() {
        return new ChatWithContract().new ChatPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_with;
    }

    /**
     * Builds the intent whose "ChatWithModelId" and "ChatWithModelName" extras initView reads back
     * for the peer id and the title.
     */
    public static Intent newIntent(Context context, String id, String title) {
        Intent intent = new Intent(context, ChatWithActivity.class);
        intent.putExtra("ChatWithModelId", id);
        intent.putExtra("ChatWithModelName", title);
        return intent;
    }

    @Override
    protected void initView() {

        // The peer id is used for loading history, for sending, for uploading images and as the
        // open-chat marker set in onResume.
        chatWithModelId = getIntent().getStringExtra("ChatWithModelId");
        String chatName = getIntent().getStringExtra("ChatWithModelName");
        chatWithModelName = chatName;
        // 设置聊天名字
        contentBinding.tvFirst.setText(chatName);
        contentBinding.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        swipeRefresh = contentBinding.refreshLayout;
        faceLayout = contentBinding.flContainer;

        // The adapter starts with no data; the first dialogue response fills it through
        // setNewData.
        adapter = new ChatWithAdapter(null);
        contentBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.rvList.setHasFixedSize(true);
        contentBinding.rvList.setAdapter(adapter);
        contentBinding.setClickListener(this);
        // Starts the first history load; its reply reaches onReceive with initialLoad still true.
        presenter2.getDialogue(chatWithModelId, keyword, lastMessageId);
        swipeRefresh.setOnRefreshListener(this);

        // <editor-fold desc="表情布局">
        softKeyboardFragment = new SoftKeyboardFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.face_container, softKeyboardFragment)
                .commit();
        // The face panel starts hidden; it is shown only when the emoji button is pressed.
        softKeyboardFragment.hideFacePanel();
        softKeyboardFragment.setListener(this);
        // The observer watches the window's decor view and reports keyboard show and hide to
        // onKeyboardShown and onKeyboardHidden.
        new KeyboardHeightObserver(getWindow().getDecorView()).addListener(this);
        // </editor-fold>
        // item点击事件监听
        contentBinding.rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                // Only the text bubble offers copy; a long press on other child views does nothing
                // beyond the base call.
                if (view.getId() == R.id.tv_content) {
                    ChatWithModel clicked = (ChatWithModel) adapter.getData().get(position);
                    AnchoredListPopup.getInstance(ChatWithActivity.this).builder.setAnchor(view, position).setItems(new String[]{"复制"}).setTouchPoint
                                    (touchRawX, touchRawY).setListener(new AnchoredListPopup.PopupEventListener() {
                        @Override
                        public void onItemClick(View view, int position, int index) {
                            // Index 0 is the only item, "copy", which puts the raw content of the
                            // pressed message on the clipboard.
                            if (index == 0) {
                                ClipboardManager cmb = (ClipboardManager) ChatWithActivity.this
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(clicked.content);
                                ToastUtils.show("复制成功");
                            }
                        }


                        @Override
                        public void onDismiss() {

                        }
                    }).show();
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's model is read from the adapter passed to the listener; the activity's
                // own adapter field is named with ChatWithActivity.this inside this class.
                ChatWithModel model = (ChatWithModel) adapter.getData().get(position);
                switch (view.getId()) {
                    // Resending a failed message: the row goes back to the loading state, and
                    // selectedModels holds only this model, so the callback's index 0 points at
                    // its row.
                    case R.id.iv_msg_send_err:
                        selectedModels.clear();
                        selectedModels.add(model);
                        model.isLoadFinish = 0;
                        ChatWithActivity.this.adapter.notifyItemChanged(position);
                        // Type 2 marks an image, whose content is a local path, so it is uploaded
                        // again; any other type is sent again as text.
                        if (2 == model.type) {
                            if (pictureImages != null) {
                                pictureImages.clear();
                            } else {
                                pictureImages = new ArrayList<>();
                            }
                            pictureImages.add(new Folder.PictureImage(model.content, ""));
                            presenter2.postImages(pictureImages, chatWithModelId, true);
                        } else {
                            presenter2.sendMessage(model, false, 0);
                        }

                        break;
                    case R.id.iv_avatar:
                        // itemType 1 marks a message from the peer, so their profile opens; for
                        // the user's own message, the main screen opens on tab "4".
                        if (model.itemType == 1) {
                            startActivity(PersonalActivity.newIntent(ChatWithActivity.this, String.valueOf(model
                                    .fromid)));
                        } else {
                            MainActivity.startWithTab(ChatWithActivity.this, "4");
                        }
                        break;
                    case R.id.rl:
                        // Image messages open the full-screen viewer at index 0 of a one-item
                        // list; other messages open their jump URL only if one is present.
                        if (model.type == 2) {
                            imageUrls.clear();
                            imageUrls.add(model.content);
                            startActivity(FunBigPicActivity.newIntent(ChatWithActivity.this, imageUrls, 0));
                        } else {
                            if (model.jumpto != null && !TextUtils.isEmpty(model.jumpto.url)) {
                                IntentUtils.openUrl(ChatWithActivity.this, model.jumpto.url);
                            }
                        }
                        break;
                }
            }
        });

        EventBus.getDefault().register(this);
        contentBinding.rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When a finger lifts on the list, the face panel and the keyboard are closed.
                // Returning false lets the list still scroll and handle clicks.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (softKeyboardFragment.isFacePanelShown()) {
                            softKeyboardFragment.hideFacePanel();
                        }
                        if (softKeyboardShown) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                                    .INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(contentBinding.etUsername
                                    .getWindowToken(), 0); //强制隐藏键盘
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this peer's chat as open while the screen is in the foreground; onDestroy resets
        // the marker to an empty string.
        AppConstants.OPEN_CHAT_UID = chatWithModelId;
    }

    @Override
    protected void onDestroy() {
        AppConstants.OPEN_CHAT_UID = "";
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
        // Unregisters only if registered, so onDestroy does not fail when initView never reached
        // the EventBus registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 1 is the image picker started from the send_pic button; for each picked
            // image a local row is added before the upload starts.
            case 1:
                selectedModels.clear();
                if (null != data) {
                    pictureImages = (List<Folder.PictureImage>) data.getSerializableExtra("picture_data");
                    if (!CollectionUtils.isListEmpty(pictureImages)) {
                        for (int i = 0; i < pictureImages.size(); i++) {
                            String path = pictureImages.get(i).path;
                            ChatWithModel model = new ChatWithModel();
                            model.isLoadFinish = 0;
                            model.content = path;
                            model.type = 2;
                            model.fromid = AccountManager.getInstance().getUid();
                            model.toid = chatWithModelId;
                            model.avatar = AccountManager.getInstance().getAvatar();
                            model.ts = String.valueOf(System.currentTimeMillis() / 1000);
                            model.itemType = 2;
                            // The row's position is the list size before it is added; for example,
                            // with 5 rows the first picked image gets position 5 and the second
                            // gets 6.
                            model.position = adapter.getData().size();

                            // Decodes only the bounds to get the pixel size without loading the
                            // bitmap.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, options);
                            options.inJustDecodeBounds = false;
                            int w = options.outWidth;
                            int h = options.outHeight;
                            int degree = getImageRotation(path);
                            int t;
                            // With no rotation the values are swapped before the crossed
                            // assignment below. So a 1080x1920 photo at 0 degrees stores height
                            // 1920 and width 1080, while at 90 degrees it stores height 1080 and
                            // width 1920, matching the turned display.
                            if (degree == 90 || degree == 270) {
                            } else {
                                t = w;
                                w = h;
                                h = t;
                            }
                            model.imgheigths = w;
                            model.imgwidths = h;

                            adapter.addData(model);
                            // selectedModels follows the order of pictureImages, so each upload
                            // result's index maps to its row.
                            selectedModels.add(model);
                        }
                        presenter2.postImages(pictureImages, chatWithModelId, true);
                        // Scrolls to the size, one past the last index, to reach the bottom after
                        // the new rows are added.
                        contentBinding.rvList.smoothScrollToPosition(adapter.getData().size());
                    }
                    break;
                }
        }
    }

    /**
     * Converts the EXIF orientation tag to 90, 180 or 270 degrees. Any other tag value, a missing
     * tag, or a file that cannot be read (IOException) gives 0.
     */
    public int getImageRotation(final String filePath) {
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            LogUtils.d("tag", "读取角度-" + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(Push push) {
        // Stores the pushed message id in the three receivers' static lastPmid fields, then
        // fetches that message; the reply is handled in onReceive under "/message/pm/getmessage".
        DemoIntentService.lastPmid = push.getPmid();
        HuaweiPushRevicer.lastPmid = push.getPmid();
        DemoMessageReceiver.lastPmid = push.getPmid();
        presenter2.getMessage(push.getPmid());
    }

    @Override
    public void onApiError(ApiException e, String requestUrl) {
        ToastUtils.show(e.getStrMsg());
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onApiFailure(String message, String requestUrl) {
        ToastUtils.show(message);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onReceive(Object o, String requestUrl) {
        if (requestUrl.equals("/message/pm/dialogue")) {
            List<ChatWithModel> chatWithModels = (List<ChatWithModel>) o;
            if ("1".equals(dialogueType)) {
                contentBinding.tvThird.setVisibility(View.VISIBLE);
            }
            // Refresh pages are older messages and go at index 0. The first page replaces the list
            // and scrolls to its last item. An empty page in either case turns off
            // pull-to-refresh, as no more history is expected.
            if (!initialLoad) {
                if (!CollectionUtils.isListEmpty(chatWithModels)) {
                    adapter.addData(0, chatWithModels);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            } else {
                if (!CollectionUtils.isListEmpty(chatWithModels)) {
                    adapter.setNewData(chatWithModels);
                    contentBinding.rvList.scrollToPosition(adapter.getData().size() - 1);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
            swipeRefresh.setRefreshing(false);
            // Set once any dialogue page has arrived; this class itself never reads it back.
            loadFinished = true;
        } else if (requestUrl.equals("/message/pm/dialoguepollingList")) {
            List<ChatWithModel> chatWithModels = (List<ChatWithModel>) o;
            // Polled messages are added to the end of the list only when the list has items.
            if (chatWithModels.size() != 0) {
                adapter.addData(chatWithModels);
            }
        } else if (requestUrl.equals("/message/pm/getmessage")) {
            ChatWithModel chatWithModel = (ChatWithModel) o;
            // A message whose sender id equals the logged-in user's id is shown as the user's own
            // (itemType 2); any other is shown as the peer's (itemType 1).
            if (AccountManager.getInstance().getUid().equals(chatWithModel.fromid)) {
                chatWithModel.itemType = 2;
            } else {
                chatWithModel.itemType = 1;
            }
            adapter.addData(chatWithModel);
            contentBinding.rvList.scrollToPosition(adapter.getData().size() - 1);
        }
        // Runs for every request path, so the spinner stops even for responses that match no
        // branch.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSendResult(Object obj, boolean success, String url, ChatWithModel model, int index) {
        if (url.equals("/message/pm/send") || url.equals("/message/pm/postimage")) {
            // A conversation of fewer than 10 rows has no older page to pull, so refresh is turned
            // off after a send.
            if (adapter.getItemCount() < 10) {
                swipeRefresh.setEnabled(false);
            }
            // The index comes from the presenter call; both send paths in this class pass 0, and
            // the image path relies on selectedModels having the same order as pictureImages.
            int position = selectedModels.get(index).position;
            // Skips the update if the saved position is beyond the current rows.
            if (position < adapter.getItemCount()) {
                ChatWithModel chatWithModel = adapter.getItem(position);
                // Copies the load state that the presenter set on its model to the row in the
                // list, then redraws only that row.
                chatWithModel.isLoadFinish = model.isLoadFinish;
                if (success) {
                    chatWithModel.type = 2;
                } else {
                    chatWithModel.type = 0;
                    contentBinding.etUsername.setText("");
                }
                adapter.notifyItemChanged(position);
            }
            contentBinding.etUsername.setText("");
            swipeRefresh.setRefreshing(false);
        }
    }

    private boolean loadFinished;

    @Override
    public void onRefresh() {
        // Marks later dialogue replies as older pages to put in front; this request sends an empty
        // message id, not lastMessageId.
        initialLoad = false;
        presenter2.getDialogue(chatWithModelId, keyword, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_enmoj:
                // Makes the container visible before the fragment swaps the keyboard for the face
                // panel tied to the input field.
                if (faceLayout.getVisibility() == View.GONE) {
                    faceLayout.setVisibility(View.VISIBLE);
                }
                softKeyboardFragment.switchToFacePanel(contentBinding.etUsername);
                break;
            case R.id.send_pic:
                // Opens the image picker with request code 1, whose result onActivityResult
                // handles.
                startActivityForResult(JoinFunActivity.createIntentWithFinish(this,15, "2", 0, false, 1, 1), 1);
                break;
            case R.id.tv_send:
                // Trimmed input; a blank or whitespace-only entry shows a prompt instead of
                // sending.
                inputText = contentBinding.etUsername.getText().toString().trim();
                if (!inputText.isEmpty()) {
                    ChatWithModel model = new ChatWithModel();
                    model.isLoadFinish = 0;
                    model.content = inputText;
                    model.type = 0;
                    model.fromid = AccountManager.getInstance().getUid();
                    model.toid = chatWithModelId;
                    model.avatar = AccountManager.getInstance().getAvatar();
                    model.ts = String.valueOf(System.currentTimeMillis() / 1000);
                    model.itemType = 2;
                    // The position is recorded before the row is added, so it equals the new row's
                    // index.
                    model.position = adapter.getData().size();
                    adapter.addData(model);
                    selectedModels.clear();
                    selectedModels.add(model);
                    presenter2.sendMessage(model, false, 0);
                    contentBinding.rvList.smoothScrollToPosition(adapter.getData().size());
                } else {
                    ToastUtils.show("请输入发送内容");
                }
                break;
            case R.id.tv_report:
                // Opens the support chat page in the in-app browser, passing the URL-encoded
                // username and the user's id.
                Intent intent = new Intent(getSelf(), WebBrowserActivity.class);
                intent.putExtra("url", "https://im.7x24cc" +
                        ".com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID&nickName" +
                        "=" + Uri.encode(AccountManager.getInstance().getUsername()) + "&visitorId=" + AccountManager.getInstance().getUid());
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stores the coordinates before any child view gets the event, so the long-press handler
        // reads this gesture's touch point.
        touchRawX = (int) ev.getRawX();
        touchRawY = (int) ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFacePanelToggle(boolean shown) {
        // The left icon shows as selected while the face panel is open.
        contentBinding.ivLeft.setSelected(shown);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        softKeyboardShown = true;
        // The keyboard and the face panel never stay open together; a keyboard that opens closes
        // the panel.
        softKeyboardFragment.hideFacePanel();
    }

    @Override
    public void onKeyboardHidden() {
        softKeyboardShown = false;
    }

    /**
     * Build a {@code Spannable} to display the given {@link Face}.
     *
     * @param face the {@code Face} to display
     * @return the {@code Spannable} object showing the {@code face}
     */
    protected Spannable buildFaceSpan(Face face) {
        // Builds an image span whose text is the face's code and whose look is its drawable, drawn
        // as a square face_span_width wide and aligned to the text baseline.
        Drawable drawable = getResources().getDrawable(face.getDico());
        int extent = (int) getResources().getDimension(R.dimen.face_span_width);
        drawable.setBounds(0, 0, extent, extent);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        String buff = face.getCode();
        Spannable spannable = new SpannableString(buff);
        // The span covers the whole code string, so the field shows the picture while its text
        // still holds the code.
        spannable.setSpan(imageSpan, 0, buff.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onFaceResult(Face face) {
        int start = contentBinding.etUsername.getSelectionStart();
        int end = contentBinding.etUsername.getSelectionEnd();

        Spannable span = buildFaceSpan(face);
        // A negative selection start means the field has no cursor, so the face is added at the
        // end; otherwise it replaces the selection. Using min and max handles a selection made
        // backwards, such as start 7 and end 3.
        if (start < 0) {
            // There is no focus on the input text
            contentBinding.etUsername.append(span);
        } else {
            contentBinding.etUsername.getText().replace(Math.min(start, end), Math.max
                    (start, end), span, 0, span.length());
        }
    }
}
