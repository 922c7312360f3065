/*
 * Binds a profile-style screen to a login flag, a shop flag, a totals object, an intro string, a
 * display-mode flag, a user record and one shared click listener. Each setter stores its value,
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, derives texts and visibilities from them, and writes only the views whose
 * inputs changed. An included message-count layout is held as a child binding: invalidation,
 * pending state, lifecycle owner and rebinding are all forwarded to it, and its changes come back
 * through onFieldChange. The constructor ends with invalidateAll, so the first pass writes every
 * bound view.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

import java.util.List;

/**
 * Holds the view references passed up to FragmentMineBinding plus the extra bound views it keeps
 * itself, and turns variable changes into view updates through the dirty-bit scheme described on
 * mDirtyFlags.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Tells mapBindings where the included layout sits; the 55 slots cover binding indices 0 to
     * 54.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 44 is the include's parent container, and its child binding lands in slot 48, which
        // the constructor casts to ActivityMessageNumBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(44, 
            new String[] {"activity_message_num"},
            new int[] {48},
            new int[] {R.layout.activity_message_num});
        // These ids belong to views that have no bound expression but must still be located; they
        // take slots 49 to 54, so every slot passed to the superclass is filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_img, 49);
        sViewsWithIds.put(R.id.pull_scrollview, 50);
        sViewsWithIds.put(R.id.rl_image, 51);
        sViewsWithIds.put(R.id.iv1, 52);
        sViewsWithIds.put(R.id.ll_bottem, 53);
        sViewsWithIds.put(R.id.ll_my, 54);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound views that the superclass does not expose; they are assigned from their slot numbers
     * in the private constructor.
     */
    private final com.mivara.client.ui.widget.BrandTextView mboundView17;
    private final android.widget.LinearLayout mboundView18;
    private final com.mivara.client.ui.widget.BrandTextView mboundView20;
    private final com.mivara.client.ui.widget.BrandTextView mboundView22;
    private final com.mivara.client.ui.widget.BrandTextView mboundView24;
    private final com.mivara.client.ui.widget.BrandTextView mboundView26;
    private final android.view.View mboundView28;
    private final android.widget.ImageView mboundView3;
    private final android.view.View mboundView30;
    private final android.widget.RelativeLayout mboundView44;
    private final android.widget.ImageView mboundView6;
    /**
     * Bit map: 0x1 child binding, 0x2 login, 0x4 shop flag, 0x8 totals, 0x10 listener, 0x40 intro,
     * 0x80 display-mode flag, 0x100 user, 0x400 everything; higher bits are per-pass markers set
     * only inside executeBindings. The initial -1 sets all bits until the constructor's
     * invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 55-slot array using sIncludes and
     * sViewsWithIds; the private constructor then reads views out of that array by index.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 is the number of observed fields, which is only the child binding with local
     * id 0. The casts follow the order of the superclass constructor's parameters, so their order
     * must not change.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.mivara.client.ui.widget.BrandTextView) bindings[10]
            , (android.widget.ImageView) bindings[49]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[43]
            , (android.widget.ImageView) bindings[47]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[12]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[33]
            , (android.widget.ImageView) bindings[52]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[31]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[35]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[32]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[34]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[27]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[29]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[37]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[39]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[40]
            , (com.mivara.client.ui.widget.PullScrollView) bindings[50]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[13]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[51]
            , (com.mivara.client.databinding.ActivityMessageNumBinding) bindings[48]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[15]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[42]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so later
        // tag lookups on these views do not return it.
        this.attentionNum.setTag(null);
        this.coll.setTag(null);
        this.dyhWrite.setTag(null);
        this.fansNum.setTag(null);
        this.group.setTag(null);
        this.hist.setTag(null);
        this.kefu.setTag(null);
        this.llAttention.setTag(null);
        this.llDyhFans.setTag(null);
        this.llFans.setTag(null);
        this.llRead.setTag(null);
        this.llReply.setTag(null);
        this.llTag.setTag(null);
        this.llZan.setTag(null);
        this.loginTop.setTag(null);
        // Bound views without superclass fields are read from their slots here; each slot number
        // matches the index used in the layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (com.mivara.client.ui.widget.BrandTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (com.mivara.client.ui.widget.BrandTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (com.mivara.client.ui.widget.BrandTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (com.mivara.client.ui.widget.BrandTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (com.mivara.client.ui.widget.BrandTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView44 = (android.widget.RelativeLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mineTopImg.setTag(null);
        this.myActivity.setTag(null);
        this.myDd.setTag(null);
        this.myDeyibi.setTag(null);
        this.myExchange.setTag(null);
        this.myPostDeyihao.setTag(null);
        this.myShop.setTag(null);
        this.myVall.setTag(null);
        this.myyq.setTag(null);
        this.name.setTag(null);
        this.nologinTop.setTag(null);
        this.post.setTag(null);
        this.qd.setTag(null);
        this.reply.setTag(null);
        // Registers the include as a child, so its invalidations propagate and its property
        // changes reach onFieldChange with local id 0.
        setContainedBinding(this.rlMessageNum);
        this.scanner.setTag(null);
        this.setting.setTag(null);
        this.tvLogin.setTag(null);
        this.welfare.setTag(null);
        this.welfareEntry.setTag(null);
        this.xunzhang.setTag(null);
        this.zf.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first complete
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x400. Every mask tested in
     * executeBindings includes 0x400, so the next pass recomputes and writes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        // The child is invalidated as well, so a full refresh also covers the included layout.
        rlMessageNum.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any dirty bit or the included binding still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlMessageNum.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its setter and returns false for an id it does not know. The
     * boolean variables are unboxed, so passing null for id 16, 26, 14 or 15 throws
     * NullPointerException; the reference-typed variables accept null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setIsLogin((boolean) variable);
        }
        else if (26 == variableId) {
            setIsYitao((boolean) variable);
        }
        else if (29 == variableId) {
            setMDeyihaoTotla((com.mivara.client.model.DyhTotalNumBean) variable);
        }
        else if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setHandler((com.mivara.client.ui.fragment.MineFragment) variable);
        }
        else if (13 == variableId) {
            setIntro((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setIsDeyiNum((boolean) variable);
        }
        else if (46 == variableId) {
            setUserBean((com.mivara.client.model.NewUserInfo.UserBean) variable);
        }
        else if (15 == variableId) {
            setIsEdit((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every notifying setter follows the same order: store the field, set its bit under the lock,
     * notify the property id, then request a rebind. Bit 0x2 drives the two top-area visibilities
     * and the three counter texts.
     */
    @Override
    public void setIsLogin(boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the visibility of myShop and mboundView30.
     */
    @Override
    public void setIsYitao(boolean IsYitao) {
        this.mIsYitao = IsYitao;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the three totals texts; a null object shows "0" in each.
     */
    @Override
    public void setMDeyihaoTotla(@Nullable com.mivara.client.model.DyhTotalNumBean MDeyihaoTotla) {
        this.mMDeyihaoTotla = MDeyihaoTotla;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x10 makes the next pass reattach the listener to every clickable view.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Only stores the value: no bit is set, no rebind is requested, and executeBindings never
     * reads mHandler.
     */
    @Override
    public void setHandler(@Nullable com.mivara.client.ui.fragment.MineFragment Handler) {
        this.mHandler = Handler;
    }
    /**
     * Bit 0x40; the intro text is shown in group only while the display-mode flag is true.
     */
    @Override
    public void setIntro(@Nullable java.lang.String Intro) {
        this.mIntro = Intro;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x80 switches the visibility of eight views and chooses between intro and the user's
     * group name.
     */
    @Override
    public void setIsDeyiNum(boolean IsDeyiNum) {
        this.mIsDeyiNum = IsDeyiNum;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x100 feeds the name, medal, attention, fan and counter texts and the group name.
     */
    @Override
    public void setUserBean(@Nullable com.mivara.client.model.NewUserInfo.UserBean UserBean) {
        this.mUserBean = UserBean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Only stores the value; it sets no bit and executeBindings does not read it.
     */
    @Override
    public void setIsEdit(boolean IsEdit) {
        this.mIsEdit = IsEdit;
    }

    /**
     * Forwarded so that the included binding observes with the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rlMessageNum.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The child binding is the only observed field; any other local id returns false, meaning no
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlMessageNum((com.mivara.client.databinding.ActivityMessageNumBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole child changed, so bit 0x1 is set and true is returned to request
     * a rebind; a change to a single property returns false.
     */
    private boolean onChangeRlMessageNum(com.mivara.client.databinding.ActivityMessageNumBinding RlMessageNum, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared in one locked step, so a setter running during the
     * pass marks bits for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read into locals once, so the whole pass works from one consistent set of
        // values.
        boolean isLogin = mIsLogin;
        boolean isYitao = mIsYitao;
        com.mivara.client.model.DyhTotalNumBean mDeyihaoTotla = mMDeyihaoTotla;
        java.lang.String introString = mIntro;
        boolean isDeyiNum = mIsDeyiNum;
        com.mivara.client.model.NewUserInfo.UserBean userBean = mUserBean;
        int loginTopVisibility = 0;
        int nologinTopVisibility = 0;
        int shopVisibility = 0;
        boolean hasDeyihaoTotla = false;
        int deyiNumVisibility = 0;
        boolean hasUserBean = false;
        java.lang.String userBeanUsername = null;
        java.lang.String medalText = null;
        java.lang.String totalRepliesText = null;
        java.lang.String totalViewsText = null;
        java.lang.String totalLikesText = null;
        int userBeanRetweet = 0;
        int userBeanReply = 0;
        int userBeanThread = 0;
        boolean showThreadCount = false;
        boolean showRetweetCount = false;
        boolean showReplyCount = false;
        java.lang.String userBeanGroupname = null;

        // bits above 0x400 mark which derived values need to be recomputed
        if ((dirtyFlags & 0x502L) != 0) {
                // Records which login branch was taken when login or a full refresh is dirty.
                if ((dirtyFlags & 0x402L) != 0) {
                    dirtyFlags |= isLogin ? 0x400000L : 0x200000L;
                }
                // When logged in, the thread (0x1000000), reply (0x100000000) and retweet
                // (0x10000000000) counts are marked for reading; when logged out, other bits are
                // set instead, so the counts are skipped and fixed texts are used later.
                if ((dirtyFlags & 0x502L) != 0) {
                    if (isLogin) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // The two visibilities are always opposite: isLogin true makes loginTop VISIBLE
                // and nologinTop GONE, and false does the reverse.
                if ((dirtyFlags & 0x402L) != 0) {
                    // read !isLogin
                    boolean notLogin = !isLogin;
                    // read isLogin ? View.VISIBLE : View.GONE
                    loginTopVisibility = ((isLogin) ? (View.VISIBLE) : (View.GONE));
                    if (notLogin) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                    // read !isLogin ? View.VISIBLE : View.GONE
                    nologinTopVisibility = ((notLogin) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // myShop and its companion view are VISIBLE only when isYitao is true, and otherwise GONE.
        if ((dirtyFlags & 0x404L) != 0) {
                if (isYitao) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
                // read isYitao ? View.VISIBLE : View.GONE
                shopVisibility = ((isYitao) ? (View.VISIBLE) : (View.GONE));
        }
        // A non-null totals object marks its replies, likes and views bits for reading; a null
        // object skips them, and each total then shows "0".
        if ((dirtyFlags & 0x408L) != 0) {
                // read mDeyihaoTotla != null
                hasDeyihaoTotla = (mDeyihaoTotla) != (null);
                if (hasDeyihaoTotla) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
        }
        // A false display-mode flag sets 0x8000, so the user's group name is read further down.
        // The inner visibility is computed only on a full refresh or a flag change, not on an
        // intro or user change.
        if ((dirtyFlags & 0x5c0L) != 0) {
                if (isDeyiNum) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if ((dirtyFlags & 0x480L) != 0) {
                    if (isDeyiNum) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                    // read isDeyiNum ? View.VISIBLE : View.GONE
                    deyiNumVisibility = ((isDeyiNum) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Runs on a full refresh or a user change. With a null user, the username stays null and
        // the medal count is 0.
        if ((dirtyFlags & 0x500L) != 0) {
                List userBeanMedals = null;
                if (userBean != null) {
                    // read userBean.medals
                    userBeanMedals = userBean.medals;
                    // read userBean.username
                    userBeanUsername = userBean.username;
                }
                // read userBean != null
                hasUserBean = (userBean) != (null);
                // A present user marks attention (0x1000) and fans (0x40000) for reading. For the
                // medal text, a user with 3 medals gives "3" followed by a fixed escaped suffix,
                // and a null medals list counts as 0.
                if (hasUserBean) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                // read ((userBean.medals != null) ? (userBean.medals.size()) : (0)) + suffix
                medalText = ((userBeanMedals != null) ? (userBeanMedals.size()) : (0)) + "\u679a\u52cb\u7ae0";
        }
        // String concatenation turns the value into text, so total_replies 7 gives "7", while a
        // null field inside a non-null object gives the text "null".
        if ((dirtyFlags & 0x10000000L) != 0) {
                totalRepliesText = "" + ((mDeyihaoTotla != null) ? (mDeyihaoTotla.total_replies) : (null));
        }
        // total_views is held as a String and goes through the same concatenation, so a null field
        // also shows "null".
        if ((dirtyFlags & 0x1000000000L) != 0) {
                java.lang.String totalViews = null;
                if (mDeyihaoTotla != null) {
                    totalViews = mDeyihaoTotla.total_views;
                }
                totalViewsText = "" + totalViews;
        }
        // Likes follow the replies rule: the field's value as text, or "null" when the field is
        // null.
        if ((dirtyFlags & 0x400000000L) != 0) {
                totalLikesText = "" + ((mDeyihaoTotla != null) ? (mDeyihaoTotla.total_likes) : (null));
        }

        // This mask combines the group-name bit with the thread, reply and retweet bits, so the
        // block runs only when at least one of those values was marked above.
        if ((dirtyFlags & 0x10101008000L) != 0) {
                boolean replyNonZero = false;
                // A null user gives a reply count of 0, which later hides the number.
                if ((dirtyFlags & 0x100000000L) != 0) {
                        // read userBean.reply
                        userBeanReply = (userBean != null) ? userBean.reply : 0;
                        replyNonZero = userBeanReply != 0;
                }
                // The group name is read only when the display-mode flag is false, which is the
                // only case in which it is shown.
                if ((dirtyFlags & 0x8000L) != 0 && userBean != null) {
                        // read userBean.groupname
                        userBeanGroupname = userBean.groupname;
                }
                boolean retweetNonZero = false;
                if ((dirtyFlags & 0x10000000000L) != 0) {
                        // read userBean.retweet
                        userBeanRetweet = (userBean != null) ? userBean.retweet : 0;
                        retweetNonZero = userBeanRetweet != 0;
                }
                // hasUserBean is recomputed here because the user block above runs only on 0x500,
                // while the counts can be marked when only login changed. Setting 0x1000 and
                // 0x40000 again under 0x500 repeats what that block already did.
                if ((dirtyFlags & 0x10101000000L) != 0) {
                        hasUserBean = (userBean) != (null);
                        if ((dirtyFlags & 0x500L) != 0) {
                            if (hasUserBean) {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        // A count is shown with its number only if a user exists and the count is
                        // nonzero; for example, retweet 0 falls back to the bare label.
                        if ((dirtyFlags & 0x10000000000L) != 0) {
                            showRetweetCount = hasUserBean & retweetNonZero;
                            dirtyFlags |= showRetweetCount ? 0x4000000L : 0x2000000L;
                        }
                        if ((dirtyFlags & 0x100000000L) != 0) {
                            showReplyCount = hasUserBean & replyNonZero;
                            dirtyFlags |= showReplyCount ? 0x4000L : 0x2000L;
                        }
                }
                // For example, thread 4 with a user present builds the fixed escaped prefix
                // followed by " 4"; thread 0 or no user leaves only the bare label.
                if ((dirtyFlags & 0x1000000L) != 0) {
                        // read userBean.thread
                        userBeanThread = (userBean != null) ? userBean.thread : 0;
                        showThreadCount = hasUserBean & (userBeanThread != 0);
                        dirtyFlags |= showThreadCount ? 0x40000000000L : 0x20000000000L;
                }
        }

        // When the flag is true, intro is kept; when it is false, the group name is used, which is
        // null if there is no user. Outside this mask the value is unused, because group is
        // written only under the same mask.
        if ((dirtyFlags & 0x5c0L) != 0) {
                // read isDeyiNum ? intro : userBean.groupname
                if (!isDeyiNum) {
                    introString = userBeanGroupname;
                }
        }
        else {
                introString = null;
        }
        // Each total text falls back to "0" when the totals object is null.
        boolean totalsDirty = (dirtyFlags & 0x408L) != 0;
        java.lang.String repliesDisplay = null;
        java.lang.String viewsDisplay = null;
        java.lang.String likesDisplay = null;
        if (totalsDirty) {
                repliesDisplay = hasDeyihaoTotla ? totalRepliesText : "0";
                viewsDisplay = hasDeyihaoTotla ? totalViewsText : "0";
                likesDisplay = hasDeyihaoTotla ? totalLikesText : "0";
        }
        // A label combines a fixed escaped prefix, a space and the count only when its show bit
        // was set; otherwise it starts as null and is filled below.
        java.lang.String retweetLabel = ((dirtyFlags & 0x4000000L) != 0) ? "\u8f6c\u53d1 " + userBeanRetweet : null;
        java.lang.String attentionText = ((dirtyFlags & 0x1000L) != 0) ? "" + ((userBean != null) ? userBean.subscribe : 0) : null;
        java.lang.String replyLabel = ((dirtyFlags & 0x4000L) != 0) ? "\u56de\u5e16 " + userBeanReply : null;
        java.lang.String threadLabel = ((dirtyFlags & 0x40000000000L) != 0) ? "\u53d1\u5e16 " + userBeanThread : null;
        java.lang.String fansText = ((dirtyFlags & 0x40000L) != 0) ? "" + ((userBean != null) ? userBean.reader : 0) : null;
        // With no user, attention and fans both show "0"; for example, subscribe 12 and reader 30
        // show "12" and "30".
        if ((dirtyFlags & 0x500L) != 0) {
                if (!hasUserBean) {
                    attentionText = "0";
                    fansText = "0";
                }
        }
        else {
                attentionText = null;
                fansText = null;
        }
        // When a count was marked but not shown, the label becomes the bare fixed word; when it
        // was not marked (logged out), it stays null and is replaced by the logged-out text.
        if ((dirtyFlags & 0x100000000L) != 0) {
                if (!showReplyCount) {
                    replyLabel = "\u56de\u5e16";
                }
        }
        else {
                replyLabel = null;
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
                if (!showRetweetCount) {
                    retweetLabel = "\u8f6c\u53d1";
                }
        }
        else {
                retweetLabel = null;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (!showThreadCount) {
                    threadLabel = "\u53d1\u5e16";
                }
        }
        else {
                threadLabel = null;
        }
        java.lang.String postText = null;
        java.lang.String replyText = null;
        java.lang.String retweetText = null;
        // Logged out gives three fixed escaped texts; logged in uses the count labels, so reply 5
        // shows the reply prefix followed by " 5".
        if ((dirtyFlags & 0x502L) != 0) {
                postText = !isLogin ? "\u6211\u7684\u53d1\u5e16" : threadLabel;
                replyText = !isLogin ? "\u6211\u7684\u56de\u5e16" : replyLabel;
                retweetText = isLogin ? retweetLabel : "\u6211\u7684\u8f6c\u53d1";
        }

        // The attention text goes to both attentionNum and mboundView26, so the two views always
        // match.
        if ((dirtyFlags & 0x500L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attentionNum, attentionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansNum, fansText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, attentionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userBeanUsername);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xunzhang, medalText);
        }
        // One listener is shared by every clickable view and the child's root, so the handler must
        // tell them apart by view; a null listener removes click handling from all of them.
        if ((dirtyFlags & 0x410L) != 0) {
                this.coll.setOnClickListener(mOnClickListener);
                this.dyhWrite.setOnClickListener(mOnClickListener);
                this.group.setOnClickListener(mOnClickListener);
                this.hist.setOnClickListener(mOnClickListener);
                this.kefu.setOnClickListener(mOnClickListener);
                this.llAttention.setOnClickListener(mOnClickListener);
                this.llDyhFans.setOnClickListener(mOnClickListener);
                this.llFans.setOnClickListener(mOnClickListener);
                this.llRead.setOnClickListener(mOnClickListener);
                this.llReply.setOnClickListener(mOnClickListener);
                this.llZan.setOnClickListener(mOnClickListener);
                this.mineTopImg.setOnClickListener(mOnClickListener);
                this.myActivity.setOnClickListener(mOnClickListener);
                this.myDd.setOnClickListener(mOnClickListener);
                this.myDeyibi.setOnClickListener(mOnClickListener);
                this.myExchange.setOnClickListener(mOnClickListener);
                this.myPostDeyihao.setOnClickListener(mOnClickListener);
                this.myShop.setOnClickListener(mOnClickListener);
                this.myVall.setOnClickListener(mOnClickListener);
                this.myyq.setOnClickListener(mOnClickListener);
                this.post.setOnClickListener(mOnClickListener);
                this.qd.setOnClickListener(mOnClickListener);
                this.reply.setOnClickListener(mOnClickListener);
                this.rlMessageNum.setOnClickListener(mOnClickListener);
                this.scanner.setOnClickListener(mOnClickListener);
                this.setting.setOnClickListener(mOnClickListener);
                this.tvLogin.setOnClickListener(mOnClickListener);
                this.welfare.setOnClickListener(mOnClickListener);
                this.welfareEntry.setOnClickListener(mOnClickListener);
                this.xunzhang.setOnClickListener(mOnClickListener);
                this.zf.setOnClickListener(mOnClickListener);
        }
        // One visibility value is applied to all eight views at once, so they appear and disappear
        // together.
        if ((dirtyFlags & 0x480L) != 0) {
                this.dyhWrite.setVisibility(deyiNumVisibility);
                this.llTag.setVisibility(deyiNumVisibility);
                this.mboundView17.setVisibility(deyiNumVisibility);
                this.mboundView18.setVisibility(deyiNumVisibility);
                this.mboundView28.setVisibility(deyiNumVisibility);
                this.mboundView3.setVisibility(deyiNumVisibility);
                this.mboundView6.setVisibility(deyiNumVisibility);
                this.myPostDeyihao.setVisibility(deyiNumVisibility);
        }
        if ((dirtyFlags & 0x5c0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.group, introString);
        }
        // Applies the paired login visibilities computed earlier.
        if ((dirtyFlags & 0x402L) != 0) {
                this.loginTop.setVisibility(loginTopVisibility);
                this.nologinTop.setVisibility(nologinTopVisibility);
        }
        // mboundView20, mboundView22 and mboundView24 receive views, replies and likes, in that
        // order.
        if (totalsDirty) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewsDisplay);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, repliesDisplay);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, likesDisplay);
        }
        // myShop and mboundView30 share the visibility derived from the shop flag.
        if ((dirtyFlags & 0x404L) != 0) {
                this.mboundView30.setVisibility(shopVisibility);
                this.myShop.setVisibility(shopVisibility);
        }
        // Counter texts are written on login, user or full-refresh changes.
        if ((dirtyFlags & 0x502L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.post, postText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reply, replyText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zf, retweetText);
        }
        // The included binding is asked to execute at the end of every pass, so its own pending
        // changes are applied after this layout's views.
        executeBindingsOn(this.rlMessageNum);
    }
}
