/*
 * Turns jump targets into Activity intents and starts them. Addresses beginning with http open
 * WebBrowserActivity. deyiapp links are parsed as URIs, and their query text is tested against
 * keywords in a fixed order; the first match picks the screen and reads its parameters from the
 * query. Any other string, an unmatched query, or a deyiapp link without a query yields null, and
 * jumpto then starts nothing.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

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

public class JumpUtil {

    /**
     * Only code 1 maps to an intent, for MainActivity; every other code returns null.
     */
    public static Intent jumptoIntent(Context context, Jumpto jumpto) {
        switch (jumpto.code){
            case 1://首页
                return new Intent(context, MainActivity.class);
        }
        return null;
    }

    public static void jumpto(Context context ,String jumpto){
        // Null or empty strings are dropped here, before jumptoIntent calls startsWith on them.
        if (TextUtils.isEmpty(jumpto)) {
            return;
        }
        Intent intent = jumptoIntent(context, jumpto);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 根据跳转链接生成 Intent
     */
    public static Intent jumptoIntent(Context context, String jumpto) {
        // Also matches https, which starts with http too.
        if (jumpto.startsWith("http")) {
            Intent intent = new Intent(context, WebBrowserActivity.class);
            if (jumpto.contains("url=")) {
                String[] strings = jumpto.split("url=");
                if (strings.length > 1) {
                    intent.putExtra("url", jumpto);
                    intent.putExtra("url_num", strings[1]);
                } else {
                    intent.putExtra("url", jumpto);
                }
            } else {
                intent.putExtra("url", jumpto);
            }
            return intent;
        } else if (jumpto.startsWith("deyiapp")) {
            Uri parse = Uri.parse(jumpto);
            // getQuery returns the decoded text after '?', and each test below is a substring
            // check on all of it, keys and values alike; a query holding "tagname" therefore takes
            // the tag branch even if it also contains "topic".
            String query = parse.getQuery();
            if (query == null) {
                return null;
            }
            if (query.contains("bkList")) {//跳转到版块列表
                String fid = parse.getQueryParameter("fid");
                return BkListActivity.getInstance(context, fid);
            } else if (query.contains("userCenter")) {
                String userid = parse.getQueryParameter("uid");
                return PersonalActivity.createUserCenterIntent(context, userid);
            } else if (query.contains("tag")) {//跳转到标签
                String name = parse.getQueryParameter("tagname");
                return  TopicLableActivity.newInstance(context, "", name);
            } else if (query.contains("topic")) {//跳转到话题
                String id = parse.getQueryParameter("topicid");
                return TopicLableActivity.newInstance(context, id, "");
            } else if (query.contains("storeMoveList")){//跳转到移桃列表
                String cid = parse.getQueryParameter("cid");
                return YitaoMoveListActivity.getInstance(context, cid);
            } else if (query.contains("storeMoveDetai")) {//跳转到移桃详情
                String id = parse.getQueryParameter("id");
                return MovingDetailActivity.getInstance(context, id);
            } else if (query.contains("merchantsShop")) {//跳转到商店详情
                Intent intent = new Intent(context, StoresActivity.class);
                String id = parse.getQueryParameter("id");
                intent.putExtra("shopId", id);
                return intent;
            } else if (query.contains("storeGoodsDetail")) {//跳转到商品详情
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                String id = parse.getQueryParameter("id");
                intent.putExtra("goodsId", id);
                return intent;
            } else if(query.contains("postDetail")) {//跳转到帖子详情
              try {
                    String url = parse.getQueryParameter("url");
                    String pid = parse.getQueryParameter("pid");
                  if (!TextUtils.isEmpty(url)) {
                      if(url.contains("nn") && url.contains("miaozhen")){//对 nn 之后的部分做 URL 编码
                          // The span starts three characters after "nn" and ends at the last ';'
                          // inclusive, so "x?nn=ab;cd;" gives "ab;cd;", which encodes to
                          // "ab%3Bcd%3B". If the last ';' comes before that start, substring
                          // throws, the catch below runs, and the method returns null.
                          String result = url.substring(url.indexOf("nn") +3, url.lastIndexOf(";") + 1);
                          String encoded = URLEncoder.encode(result, "utf-8");
                          // replace swaps every occurrence of that span in the url, not only the
                          // first.
                          String encodedUrl = url.replace(result, encoded);
                          // Each '^' becomes '&' after encoding.
                          url=  encodedUrl.replace("^", "&");
                          return WebBrowserActivity.createIntent(context
                                  , parse.getQueryParameter("tid")
                                  , url, pid);
                      } else {
                          url=url.replace("^", "&");
                          return WebBrowserActivity.createIntent(context
                                  , parse.getQueryParameter("tid")
                                  , url, pid);
                      }

                  } else {
                      // Without a nested url, only tid and pid are passed.
                      return WebBrowserActivity.createIntent(context
                              , parse.getQueryParameter("tid")
                              , pid);
                  }
                } catch (Exception e) { e.printStackTrace(); }
            } else if(query.contains("searchResult")){//跳转搜索结果页
                String key = parse.getQueryParameter("name");
                Intent intent = SearchResultActivity.getIntent(context,key);
                // The copy constructor returns a new Intent with the same component and extras.
                return   new Intent(intent);
            } else if(query.contains("myOrderList")){//跳转到我的订单页面
              return new Intent(context, MyOrderListActivity.class);
            } else if(query.contains("myOrderDetail")){//跳转到订单详情页面
                String orderId = parse.getQueryParameter("id");
                Intent intent = OrderDetailActivity.getIntent(context,orderId);
                return  new Intent(intent);
            } else if(query.contains("wealsDetail")){//跳转到福利详情页面
                String wealsId = parse.getQueryParameter("id");
                Intent intent = WelfareDetailActivity.createIntent(context,wealsId);
                return  new Intent(intent);
            } else if(query.contains("login")){// 跳转到登录页面
                Intent intent = new Intent(context, RegisterLoginActivity.class);
                return  new Intent(intent);
            } else if(query.contains("video")){//跳转到视频播放页面
                String videoId = parse.getQueryParameter("id");
                Intent intent = VideoPlayListActivity.getInstance(context,videoId);
                return  new Intent(intent);
            }

        }
        return null;
    }

}
