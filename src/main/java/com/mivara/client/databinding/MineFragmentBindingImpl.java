/*
 * Binds the mine fragment layout, turning login state, merchant state, a red-point flag, user
 * info, total counts and a shared click listener into texts, visibilities and listeners on many
 * views and one included message-count layout. Each tracked setter stores its value, ORs its own
 * bit into mDirtyFlags, notifies the property and requests a rebind. executeBindings then
 * snapshots and zeroes the flags under the lock, derives extra bits that pick which values are
 * needed, builds the strings and visibilities, and writes only the view groups whose masks match.
 * invalidateAll sets bit 0x400, which every view-group mask includes, so it forces all groups to
 * be rewritten.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.model.DyhTotalNumBean;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.fragment.MineFragment;

import java.util.List;

public class MineFragmentBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * These views are held by this class rather than the superclass; the constructor reads each
     * from its bindings slot and clears its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mTvFollowCount;
    @NonNull
    private final android.widget.LinearLayout mLlFollow;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mTvViews;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mTvReplies;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mTvLikes;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mTvSubscribe;
    @NonNull
    private final android.view.View mDividerTop;
    @NonNull
    private final android.widget.ImageView mIvBadge;
    @NonNull
    private final android.view.View mDividerMine;
    @NonNull
    private final android.widget.RelativeLayout mRlMessageRow;
    @NonNull
    private final android.widget.ImageView mIvSettings;

    static {
        // Reserves 55 slots. The view in slot 44 hosts an include of activity_message_num, and
        // that layout's binding lands in slot 48.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(44, new String[]{"activity_message_num"}
                , new int[]{48}, new int[]{R.layout.activity_message_num});
        // Views found by id rather than by binding tag take slots 49 to 54, after all tagged views
        // and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_img, 49);
        sViewsWithIds.put(R.id.pull_scrollview, 50);
        sViewsWithIds.put(R.id.rl_image, 51);
        sViewsWithIds.put(R.id.iv1, 52);
        sViewsWithIds.put(R.id.ll_bottem, 53);
        sViewsWithIds.put(R.id.ll_my, 54);
    }

    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 55, sIncludes, sViewsWithIds));
    }

    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed local fields; the included binding is that field and
        // comes back through onFieldChange as local field 0.
        super(bindingComponent, view, 1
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
                , (ActivityMessageNumBinding) bindings[48]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[45]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[15]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[36]
                , (android.widget.ImageView) bindings[16]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[42]
        );
        // Clears the tags mapBindings used to locate each bound view: the superclass views first,
        // then the ones this class holds.
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.settingsIcon.setTag(null);
        this.orderCountText.setTag(null);
        this.waitPayText.setTag(null);
        this.waitShipText.setTag(null);
        this.walletText.setTag(null);
        this.orderLayout.setTag(null);
        this.shipLayout.setTag(null);
        this.receiveLayout.setTag(null);
        this.refundLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.favoriteLayout.setTag(null);
        this.historyLayout.setTag(null);
        this.vipLayout.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTvFollowCount = (com.mivara.client.ui.widget.BrandTextView) bindings[17];
        this.mTvFollowCount.setTag(null);
        this.mLlFollow = (android.widget.LinearLayout) bindings[18];
        this.mLlFollow.setTag(null);
        this.mTvViews = (com.mivara.client.ui.widget.BrandTextView) bindings[20];
        this.mTvViews.setTag(null);
        this.mTvReplies = (com.mivara.client.ui.widget.BrandTextView) bindings[22];
        this.mTvReplies.setTag(null);
        this.mTvLikes = (com.mivara.client.ui.widget.BrandTextView) bindings[24];
        this.mTvLikes.setTag(null);
        this.mTvSubscribe = (com.mivara.client.ui.widget.BrandTextView) bindings[26];
        this.mTvSubscribe.setTag(null);
        this.mDividerTop = (android.view.View) bindings[28];
        this.mDividerTop.setTag(null);
        this.mIvBadge = (android.widget.ImageView) bindings[3];
        this.mIvBadge.setTag(null);
        this.mDividerMine = (android.view.View) bindings[30];
        this.mDividerMine.setTag(null);
        this.mRlMessageRow = (android.widget.RelativeLayout) bindings[44];
        this.mRlMessageRow.setTag(null);
        this.mIvSettings = (android.widget.ImageView) bindings[6];
        this.mIvSettings.setTag(null);
        this.vipIcon.setTag(null);
        this.vipTitleText.setTag(null);
        this.vipLevelText.setTag(null);
        this.pointsText.setTag(null);
        this.balanceText.setTag(null);
        this.couponText.setTag(null);
        this.giftText.setTag(null);
        this.messageText.setTag(null);
        this.inviteText.setTag(null);
        this.signText.setTag(null);
        this.shopLayout.setTag(null);
        this.shopNameText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        // The included layout is linked as a contained binding instead of having a tag cleared, so
        // it is tied to this binding as its parent.
        setContainedBinding(this.bannerInclude);
        this.shopIcon.setTag(null);
        this.levelIcon.setTag(null);
        this.likeText.setTag(null);
        this.collectText.setTag(null);
        this.badgeIcon.setTag(null);
        this.noticeText.setTag(null);
        this.versionText.setTag(null);
        // setRootTag runs after all views are wired; invalidateAll then schedules the first full
        // bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x400 instead of ORing it, since that bit alone already matches every
            // view-group mask in executeBindings.
            mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated as well, because executeBindings ends by running
        // that binding's pending work.
        this.bannerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting on this binding
        // also waits for the include.
        if (this.bannerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by binding variable id, and an unknown id returns false. A null value for one
        // of the boolean variables throws NullPointerException on unboxing, and a value of the
        // wrong type throws ClassCastException.
        if (16 == variableId) {
            setLoggedIn((Boolean) variable);
        } else if (26 == variableId) {
            setShowRedPoint((Boolean) variable);
        } else if (29 == variableId) {
            setTotalNumBean((DyhTotalNumBean) variable);
        } else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (9 == variableId) {
            setFragment((MineFragment) variable);
        } else if (13 == variableId) {
            setUserName((String) variable);
        } else if (14 == variableId) {
            setMerchant((Boolean) variable);
        } else if (46 == variableId) {
            setUserInfo((NewUserInfo.UserBean) variable);
        } else if (15 == variableId) {
            setShowBadge((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(boolean showBadge) {
        // Only stores the value: no dirty bit or rebind follows, and executeBindings does not read
        // showBadge.
        this.showBadge = showBadge;
    }

    @Override
    public void setTotalNumBean(@Nullable DyhTotalNumBean totalNumBean) {
        // Bit 0x8 falls in mask 0x408, which rebuilds the views, replies and likes counters.
        this.totalNumBean = totalNumBean;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 0x10 falls in mask 0x410, which reassigns this listener on every clickable view and
        // on the included layout.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setUserName(@Nullable String userName) {
        // Bit 0x40 reaches only mask 0x5c0, so the name is written through the waitPayText path,
        // and only when merchant is true.
        this.userName = userName;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setMerchant(boolean merchant) {
        // Bit 0x80 falls in masks 0x5c0 and 0x480, redoing both the name text and the
        // merchant-only visibilities.
        this.merchant = merchant;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setShowRedPoint(boolean showRedPoint) {
        // Bit 0x4 falls in mask 0x404, which sets the visibility of mDividerMine and giftText.
        this.showRedPoint = showRedPoint;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable MineFragment fragment) {
        // Only stores the reference; executeBindings never reads fragment, so no dirty bit is set.
        this.fragment = fragment;
    }

    @Override
    public void setUserInfo(@Nullable NewUserInfo.UserBean userInfo) {
        // Bit 0x100 falls in masks 0x500, 0x502 and 0x5c0, because user info feeds the subscriber
        // and medal texts, the post labels and the group name.
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding receives the same lifecycle owner, keeping both bindings tied to
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.bannerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included message-count binding, the only field this binding
        // observes; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLayout((ActivityMessageNumBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedLayout(ActivityMessageNumBinding includedLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty. Bit 0x1 keeps hasPendingBindings true
            // until the next pass, and returning true asks the base class to schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        boolean loggedIn = this.loggedIn;
        boolean showRedPoint = this.showRedPoint;
        DyhTotalNumBean totalNumBean = this.totalNumBean;
        View.OnClickListener clickListener = this.clickListener;
        String userNameText = this.userName;
        boolean merchant = this.merchant;
        NewUserInfo.UserBean userInfo = this.userInfo;
        int gone = View.GONE;
        int loggedOutVisibility;
        int loggedInVisibility;
        // Mask 0x502 (login, user info or full refresh) drives the post labels. When the user is
        // logged in, the derived bits 0x1000000, 0x100000000 and 0x10000000000 enable the thread,
        // reply and retweet counts computed further down.
        if ((dirtyFlags & 0x502L) != 0L) {
            if ((dirtyFlags & 0x402L) != 0L) {
                dirtyFlags |= loggedIn ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x502L) != 0L) {
                if (loggedIn) {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x100000000L | 0x10000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x80000000L | 0x8000000000L;
                }
            }
            long loggedInFlag = dirtyFlags & 0x402L;
            // Example: setLoggedIn(false) sets 0x2, so loggedInVisibility becomes GONE and
            // loggedOutVisibility becomes VISIBLE; vipLayout is then hidden and shopLayout shown.
            if (loggedInFlag != 0L) {
                boolean loggedOut = !loggedIn;
                loggedInVisibility = loggedIn ? View.VISIBLE : View.GONE;
                if (loggedInFlag != 0L) {
                    dirtyFlags |= loggedOut ? 1048576L : 524288L;
                }
                loggedOutVisibility = loggedOut ? View.VISIBLE : View.GONE;
            } else {
                loggedOutVisibility = 0;
                loggedInVisibility = 0;
            }
        } else {
            loggedOutVisibility = 0;
            loggedInVisibility = 0;
        }
        // The red-point flag maps directly to VISIBLE or GONE; the value stays 0 when mask 0x404
        // is clear, and no view is written then.
        long redPointFlag = dirtyFlags & 0x404L;
        int redPointVisibility;
        if (redPointFlag != 0L) {
            if (redPointFlag != 0L) {
                dirtyFlags |= showRedPoint ? 1073741824L : 536870912L;
            }
            if (!showRedPoint) {
                redPointVisibility = View.GONE;
            } else {
                redPointVisibility = View.VISIBLE;
            }
        } else {
            redPointVisibility = 0;
        }
        // A non-null bean sets bits 0x10000000, 0x400000000 and 0x1000000000, which select the
        // replies, likes and views texts below. A null bean leaves those bits clear, and all three
        // counters later show "0".
        long totalNumFlag = dirtyFlags & 0x408L;
        int one = 1;
        int hasTotalNum;
        if (totalNumFlag != 0L) {
            if (totalNumBean != null) {
                hasTotalNum = 1;
            } else {
                hasTotalNum = 0;
            }
            if (totalNumFlag != 0L) {
                if (hasTotalNum != 0) {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x400000000L | 0x1000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x200000000L | 0x800000000L;
                }
            }
        } else {
            hasTotalNum = 0;
        }
        // Non-merchants get bit 0x8000, which makes the user-info block below read the user's
        // groupname for the name text.
        long merchantFlag = dirtyFlags & 0x5c0L;
        int merchantVisibility;
        if (merchantFlag != 0L) {
            if (merchantFlag != 0L) {
                if (merchant) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x480L) != 0L) {
                dirtyFlags |= merchant ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x480L) != 0L) {
                // gone holds View.GONE, so merchant-only views are hidden for non-merchants.
                merchantVisibility = merchant ? View.VISIBLE : gone;
            } else {
                merchantVisibility = 0;
            }
        } else {
            merchantVisibility = 0;
        }
        // When user info is present, bits 0x1000 and 0x40000 enable the subscribe and reader
        // texts. Example: a list of three medals gives "3" followed by the fixed suffix; a null
        // user or a null list gives "0" with the suffix.
        long userInfoFlag = dirtyFlags & 0x500L;
        String username;
        int hasUserInfo;
        String medalCountText;
        if (userInfoFlag != 0L) {
            List medals;
            if (userInfo != null) {
                medals = userInfo.medals;
                username = userInfo.username;
            } else {
                medals = null;
                username = null;
            }
            if (userInfo != null) {
                hasUserInfo = 1;
            } else {
                hasUserInfo = 0;
            }
            if (userInfoFlag != 0L) {
                if (hasUserInfo != 0) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                }
            }
            medalCountText = (medals != null ? medals.size() : 0) + "\u679a\u52cb\u7ae0";
        } else {
            medalCountText = null;
            username = null;
            hasUserInfo = 0;
        }
        String repliesText;
        // Each counter text is built only when its derived bit was set above, and concatenation
        // with "" turns the field into text.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            repliesText = "" + (totalNumBean != null ? totalNumBean.total_replies : null);
        } else {
            repliesText = null;
        }
        String viewsText;
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            String totalViews;
            if (totalNumBean != null) {
                totalViews = totalNumBean.total_views;
            } else {
                totalViews = null;
            }
            viewsText = "" + totalViews;
        } else {
            viewsText = null;
        }
        String likesText;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            likesText = "" + (totalNumBean != null ? totalNumBean.total_likes : null);
        } else {
            likesText = null;
        }
        int retweet;
        int showThreadCount;
        int thread;
        int showRetweetCount;
        int showReplyCount;
        String groupname;
        int reply;
        // Mask 0x10101008000 covers the groupname, thread, reply and retweet bits, so this block
        // runs only when one of those values is needed.
        if ((dirtyFlags & 0x10101008000L) != 0L) {
            int hasReply;
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (userInfo != null) {
                    reply = userInfo.reply;
                } else {
                    reply = 0;
                }
                if (reply != 0) {
                    hasReply = 1;
                } else {
                    hasReply = 0;
                }
            } else {
                reply = 0;
                hasReply = 0;
            }
            if ((dirtyFlags & 0x8000L) != 0L && userInfo != null) {
                groupname = userInfo.groupname;
            } else {
                groupname = null;
            }
            int hasRetweet;
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                if (userInfo != null) {
                    retweet = userInfo.retweet;
                } else {
                    retweet = 0;
                }
                if (retweet != 0) {
                    hasRetweet = 1;
                } else {
                    hasRetweet = 0;
                }
            } else {
                retweet = 0;
                hasRetweet = 0;
            }
            // hasUserInfo is recomputed here because the 0x500 block skips it when only login
            // changed. Example: setLoggedIn(true) alone sets the thread, reply and retweet bits,
            // so this branch still needs to know whether a user exists.
            if ((dirtyFlags & 0x10101000000L) != 0L) {
                if (userInfo != null) {
                    hasUserInfo = 1;
                } else {
                    hasUserInfo = 0;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    if (hasUserInfo != 0) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                    }
                }
                long retweetFlag = dirtyFlags & 0x10000000000L;
                if (retweetFlag != 0L) {
                    // A count is shown only with a user and a nonzero value; showRetweetCount then
                    // sets bit 0x4000000, which selects the retweet text with its number.
                    showRetweetCount = hasUserInfo & hasRetweet;
                    if (retweetFlag != 0L) {
                        dirtyFlags |= showRetweetCount != 0 ? 67108864L : 33554432L;
                    }
                } else {
                    showRetweetCount = 0;
                }
                long replyFlag = dirtyFlags & 0x100000000L;
                if (replyFlag != 0L) {
                    // Example: a user with reply 5 gives showReplyCount 1 and bit 0x4000, so
                    // replyText becomes the fixed prefix, a space and 5.
                    showReplyCount = hasUserInfo & hasReply;
                    if (replyFlag != 0L) {
                        dirtyFlags |= showReplyCount != 0 ? 16384L : 8192L;
                    }
                } else {
                    showReplyCount = 0;
                }
            } else {
                showReplyCount = 0;
                showRetweetCount = 0;
            }
            long threadFlag = dirtyFlags & 0x1000000L;
            if (threadFlag != 0L) {
                if (userInfo != null) {
                    thread = userInfo.thread;
                } else {
                    thread = 0;
                }
                // Because one is 1, a zero thread count gives 0. A nonzero count with a user sets
                // bit 0x40000000000, which selects the thread text with its number.
                showThreadCount = hasUserInfo & (thread == 0 ? 0 : one);
                if (threadFlag != 0L) {
                    dirtyFlags |= showThreadCount != 0 ? 4398046511104L : 2199023255552L;
                }
            } else {
                showThreadCount = 0;
                thread = 0;
            }
        } else {
            groupname = null;
            retweet = 0;
            reply = 0;
            thread = 0;
            showReplyCount = 0;
            showRetweetCount = 0;
            showThreadCount = 0;
        }
        // For non-merchants the group name replaces userName. Example: merchant false and
        // groupname "Gold" put "Gold" in waitPayText, while merchant true shows userName there.
        long merchantTextFlag = dirtyFlags & 0x5c0L;
        if (merchantTextFlag != 0L) {
            if (!merchant) {
                userNameText = groupname;
            }
        } else {
            userNameText = null;
        }
        long totalNumTextFlag = dirtyFlags & 0x408L;
        String likesValue;
        String repliesValue;
        String viewsValue;
        if (totalNumTextFlag != 0L) {
            // A missing bean shows "0" on each counter instead of the built text.
            repliesValue = hasTotalNum == 0 ? "0" : repliesText;
            likesValue = hasTotalNum == 0 ? "0" : likesText;
            viewsValue = hasTotalNum == 0 ? "0" : viewsText;
        } else {
            viewsValue = null;
            repliesValue = null;
            likesValue = null;
        }
        String retweetText;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            retweetText = "\u8f6c\u53d1 " + retweet;
        } else {
            retweetText = null;
        }
        String subscribeText;
        if ((dirtyFlags & 0x1000L) != 0L) {
            subscribeText = "" + (userInfo != null ? userInfo.subscribe : 0);
        } else {
            subscribeText = null;
        }
        String replyText;
        if ((dirtyFlags & 0x4000L) != 0L) {
            replyText = "\u56de\u5e16 " + reply;
        } else {
            replyText = null;
        }
        String threadText = (dirtyFlags & 0x40000000000L) != 0L ? "\u53d1\u5e16 " + thread : null;
        String readerText = (dirtyFlags & 0x40000L) != 0L ? "" + (userInfo != null ? userInfo.reader : 0) : null;
        long userInfoTextFlag = dirtyFlags & 0x500L;
        // Without user info, both the subscriber and reader texts fall back to "0".
        if (userInfoTextFlag != 0L) {
            if (hasUserInfo == 0) {
                subscribeText = "0";
            }
            if (hasUserInfo == 0) {
                readerText = "0";
            }
        } else {
            subscribeText = null;
            readerText = null;
        }
        // When a count is not shown, its label falls back to the bare fixed text without a number;
        // when its gating bit is clear, the text stays null.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (showReplyCount == 0) {
                replyText = "\u56de\u5e16";
            }
        } else {
            replyText = null;
        }
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (showRetweetCount == 0) {
                retweetText = "\u8f6c\u53d1";
            }
        } else {
            retweetText = null;
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (showThreadCount == 0) {
                threadText = "\u53d1\u5e16";
            }
        } else {
            threadText = null;
        }
        long postTextFlag = dirtyFlags & 0x502L;
        String retweetLabel;
        String threadLabel;
        // Logged-out users see fixed labels on all three post rows, and logged-in users see the
        // count texts built above.
        if (postTextFlag != 0L) {
            threadLabel = !loggedIn ? "\u6211\u7684\u53d1\u5e16" : threadText;
            if (!loggedIn) {
                replyText = "\u6211\u7684\u56de\u5e16";
            }
            retweetLabel = loggedIn ? retweetText : "\u6211\u7684\u8f6c\u53d1";
        } else {
            threadLabel = null;
            replyText = null;
            retweetLabel = null;
        }
        // titleText and mTvSubscribe both show the subscribe count, orderCountText shows the
        // reader count, signText the username and noticeText the medal text.
        if (userInfoTextFlag != 0L) {
            TextViewBindingAdapter.setText(this.titleText, subscribeText);
            TextViewBindingAdapter.setText(this.orderCountText, readerText);
            TextViewBindingAdapter.setText(this.mTvSubscribe, subscribeText);
            TextViewBindingAdapter.setText(this.signText, username);
            TextViewBindingAdapter.setText(this.noticeText, medalCountText);
        }
        // One listener is shared by every clickable view here and by the included layout, and it
        // is reassigned whenever bit 0x10 or a full refresh is pending.
        if ((0x410L & dirtyFlags) != 0L) {
            this.nameText.setOnClickListener(clickListener);
            this.settingsIcon.setOnClickListener(clickListener);
            this.waitPayText.setOnClickListener(clickListener);
            this.waitShipText.setOnClickListener(clickListener);
            this.walletText.setOnClickListener(clickListener);
            this.orderLayout.setOnClickListener(clickListener);
            this.shipLayout.setOnClickListener(clickListener);
            this.receiveLayout.setOnClickListener(clickListener);
            this.refundLayout.setOnClickListener(clickListener);
            this.addressLayout.setOnClickListener(clickListener);
            this.historyLayout.setOnClickListener(clickListener);
            this.vipIcon.setOnClickListener(clickListener);
            this.vipTitleText.setOnClickListener(clickListener);
            this.vipLevelText.setOnClickListener(clickListener);
            this.pointsText.setOnClickListener(clickListener);
            this.balanceText.setOnClickListener(clickListener);
            this.couponText.setOnClickListener(clickListener);
            this.giftText.setOnClickListener(clickListener);
            this.messageText.setOnClickListener(clickListener);
            this.inviteText.setOnClickListener(clickListener);
            this.shopNameText.setOnClickListener(clickListener);
            this.followText.setOnClickListener(clickListener);
            this.fansText.setOnClickListener(clickListener);
            this.bannerInclude.setClickListener(clickListener);
            this.shopIcon.setOnClickListener(clickListener);
            this.levelIcon.setOnClickListener(clickListener);
            this.likeText.setOnClickListener(clickListener);
            this.collectText.setOnClickListener(clickListener);
            this.badgeIcon.setOnClickListener(clickListener);
            this.noticeText.setOnClickListener(clickListener);
            this.versionText.setOnClickListener(clickListener);
        }
        // Merchant-only views share one visibility: VISIBLE for merchants, GONE otherwise.
        if ((dirtyFlags & 0x480L) != 0L) {
            this.settingsIcon.setVisibility(merchantVisibility);
            this.favoriteLayout.setVisibility(merchantVisibility);
            this.mTvFollowCount.setVisibility(merchantVisibility);
            this.mLlFollow.setVisibility(merchantVisibility);
            this.mDividerTop.setVisibility(merchantVisibility);
            this.mIvBadge.setVisibility(merchantVisibility);
            this.mIvSettings.setVisibility(merchantVisibility);
            this.couponText.setVisibility(merchantVisibility);
        }
        if (merchantTextFlag != 0L) {
            TextViewBindingAdapter.setText(this.waitPayText, userNameText);
        }
        // vipLayout follows the logged-in visibility and shopLayout the opposite, so only one of
        // them is visible at a time.
        if ((dirtyFlags & 0x402L) != 0L) {
            this.vipLayout.setVisibility(loggedInVisibility);
            this.shopLayout.setVisibility(loggedOutVisibility);
        }
        if (totalNumTextFlag != 0L) {
            TextViewBindingAdapter.setText(this.mTvViews, viewsValue);
            TextViewBindingAdapter.setText(this.mTvReplies, repliesValue);
            TextViewBindingAdapter.setText(this.mTvLikes, likesValue);
        }
        // The red-point flag controls both mDividerMine and giftText.
        if ((dirtyFlags & 0x404L) != 0L) {
            this.mDividerMine.setVisibility(redPointVisibility);
            this.giftText.setVisibility(redPointVisibility);
        }
        // shopNameText, fansText and versionText receive the thread, reply and retweet labels
        // respectively.
        if (postTextFlag != 0L) {
            TextViewBindingAdapter.setText(this.shopNameText, threadLabel);
            TextViewBindingAdapter.setText(this.fansText, replyText);
            TextViewBindingAdapter.setText(this.versionText, retweetLabel);
        }
        // Runs the included layout's pending bindings last, so the click listener passed to it
        // above takes effect in the same pass.
        ViewDataBinding.executeBindingsOn(this.bannerInclude);
    }
}
