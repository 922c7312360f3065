/*
 * Turns link strings into Intents and starts them. createIntent sends http(s) links to the in-app
 * web browser. For deyiapp links, it picks a target screen by testing the URI query string for
 * keywords in a fixed order, and the first match wins. Other schemes, an unmatched keyword, or a
 * failed post-detail build give null. openUrl starts the Intent only when it is non-null and the
 * URL is non-empty.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.mivara.client.model.Jumpto;
import com.mivara.client.ui.activity.BkListActivity;
import com.mivara.client.ui.activity.GoodsDetailActivity;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.ui.activity.MovingDetailActivity;
import com.mivara.client.ui.activity.MyOrderListActivity;
import com.mivara.client.ui.activity.OrderDetailActivity;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.activity.SearchResultActivity;
import com.mivara.client.ui.activity.StoresActivity;
import com.mivara.client.ui.activity.TopicLableActivity;
import com.mivara.client.ui.activity.VideoPlayListActivity;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.activity.WelfareDetailActivity;
import com.mivara.client.ui.activity.YitaoMoveListActivity;

import java.net.URLEncoder;

/**
 * 意图跳转工具类
 */
public class IntentUtils {
    public static void openUrl(Context ctx, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = createIntent(ctx, url);
        if (null != intent) {
            ctx.startActivity(intent);
        }
    }

    /**
     * Only jump code 1 maps to an Intent (the main screen); every other code returns null.
     */
    public static Intent buildJumpIntent(Context context, Jumpto jumpto) {
        switch (jumpto.code) {
            case 1:
                return new Intent(context, MainActivity.class);
        }
        return null;
    }

    /**
     * Assumes a non-null url; openUrl filters out null and empty strings before calling.
     */
    public static Intent createIntent(Context ctx, String url) {
        Intent intent = null;

        // http
        if (url.startsWith("http")) {
            intent = new Intent(ctx, WebBrowserActivity.class);
            if (url.contains("url=")) {
                String[] urls = url.split("url=");
                if (urls.length > 1) {
                    // url= 之后的部分另作 url_num 传入
                    intent.putExtra("url", url);
                    intent.putExtra("url_num", urls[1]);
                } else {
                    intent.putExtra("url", url);
                }
            } else {
                intent.putExtra("url", url);
            }
        }
        // deyiapp
        else if (url.startsWith("deyiapp")) {
            Uri uri = Uri.parse(url);
            String host = uri.getQuery();
            if (host == null) {
                return null;
            }
            // These are substring tests, so the order matters. For example, a query that contains
            // both "tag" and "topic" is handled by the tag branch.
            if (host.contains("bkList")) {
                return BkListActivity.newIntent(ctx,
                        uri.getQueryParameter("fid"));
            } else if (host.contains("userCenter")) {
                return PersonalActivity.newIntent(ctx, uri.getQueryParameter("uid"));
            } else if (host.contains("tag")) {
                return TopicLableActivity.newIntent(ctx, "", uri.getQueryParameter("tagname"));
            } else if (host.contains("topic")) {
                return TopicLableActivity.newIntent(ctx, uri.getQueryParameter("topicid"), "");
            } else if (host.contains("storeMoveList")) {
                return YitaoMoveListActivity.createIntent(ctx, uri.getQueryParameter("cid"));
            } else if (host.contains("storeMoveDetai")) {
                return MovingDetailActivity.newIntentWithId(ctx, uri.getQueryParameter("id"));
            } else if (host.contains("merchantsShop")) {
                intent = new Intent(ctx, StoresActivity.class);
                intent.putExtra("shopId", uri.getQueryParameter("id"));

            } else if (host.contains("storeGoodsDetail")) {
                intent = new Intent(ctx, GoodsDetailActivity.class);
                intent.putExtra("goodsId", uri.getQueryParameter("id"));

            } else if (host.contains("postDetail")) {
                try {
                    String link = uri.getQueryParameter("url");
                    String isFirst = uri.getQueryParameter("pid");
                    String nativeUrl;
                    // When the link contains both marker substrings, the part from 3 characters
                    // after the first "nn" up to and including the last ";" is URL-encoded in
                    // UTF-8 and put back in place. Carets in the link are then turned into "&",
                    // for example "a^b" becomes "a&b".
                    if (!TextUtils.isEmpty(link) && link.contains("nn") && link.contains("miaozhen")) {
                        String marCode = link.substring(link.indexOf("nn") + 3, link.lastIndexOf(";") + 1);
                        nativeUrl = link.replace(marCode, URLEncoder.encode(marCode, "utf-8"));
                        nativeUrl = nativeUrl.replace("^", "&");
                        return WebBrowserActivity.createPostIntent(ctx, uri.getQueryParameter("tid"), nativeUrl,
                                isFirst);

                    } else if (!TextUtils.isEmpty(link)) {
                        nativeUrl = link.replace("^", "&");
                        return WebBrowserActivity.createPostIntent(ctx, uri.getQueryParameter("tid"), nativeUrl,
                                isFirst);
                    } else {
                        return WebBrowserActivity.createIntent(ctx, uri.getQueryParameter("tid"), isFirst);
                    }
                } catch (Exception e) {
                    // After an exception is logged, control falls through to the final return,
                    // where intent is still null.
                    Log.e("IntentUtils", "Cannot build post detail intent: " + url, e);
                }
            } else if (host.contains("searchResult")) {
                intent = new Intent(SearchResultActivity.newIntent(ctx, uri.getQueryParameter("name")));
            } else if (host.contains("myOrderList")) {
                return new Intent(ctx, MyOrderListActivity.class);
            } else if (host.contains("myOrderDetail")) {
                return new Intent(OrderDetailActivity.newIntent(ctx, uri.getQueryParameter("id")));
            } else if (host.contains("wealsDetail")) {
                return new Intent(WelfareDetailActivity.createIntent(ctx, uri.getQueryParameter("id")));
            } else if (host.contains("login")) {
                return new Intent(new Intent(ctx, RegisterLoginActivity.class));
            } else if (host.contains("video")) {
                return new Intent(VideoPlayListActivity.newIntent(ctx, uri.getQueryParameter("id")));
            }
        }
        // In the merchantsShop, storeGoodsDetail and searchResult branches, and for http links,
        // intent was assigned above. It is null for unknown schemes and unmatched keywords.
        return intent;
    }
}
