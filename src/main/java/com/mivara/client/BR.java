/*
 * Holds the integer ids that data binding uses for bindable variables and properties. They are
 * numbered 0 to 47 in ASCII order of their names, so the capitalised OnClickListenler comes before
 * aboutme. The bindings shown here pass id 9 to notifyPropertyChanged and match it in setVariable
 * for their one variable.
 */
package com.mivara.client;

public class BR {
  /**
   * Id 0 stands for every property at once: a change notified with it refreshes all bindings of an
   * observable.
   */
  public static final int _all = 0;

  /**
   * This is a separate id from onClickListener (36), because ids are case-sensitive.
   */
  public static final int OnClickListenler = 1;

  public static final int aboutme = 2;

  public static final int accountSafe = 3;

  public static final int address = 4;

  public static final int addressInfo = 5;

  public static final int capture = 6;

  public static final int edit = 7;

  public static final int goodsDetail = 8;

  /**
   * The bindings in this package use this id for their single variable, whatever that variable is
   * called there.
   */
  public static final int handler = 9;

  public static final int historyPost = 10;

  public static final int imageUrl = 11;

  public static final int informationList = 12;

  public static final int intro = 13;

  public static final int isDeyiNum = 14;

  public static final int isEdit = 15;

  public static final int isLogin = 16;

  public static final int isPost = 17;

  public static final int isSee = 18;

  public static final int isShow = 19;

  public static final int isShowVideo = 20;

  public static final int isShowView = 21;

  public static final int isTouchDown = 22;

  public static final int isVideoTextEmpty = 23;

  public static final int isWarning = 24;

  public static final int isYiTaoNum = 25;

  public static final int isYitao = 26;

  public static final int logins = 27;

  public static final int mData = 28;

  public static final int mDeyihaoTotla = 29;

  public static final int main = 30;

  public static final int mobileInfo = 31;

  public static final int myExchangeShopDetailBean = 32;

  public static final int myInviteCodeBean = 33;

  public static final int myInviteListBean = 34;

  public static final int newUser = 35;

  public static final int onClickListener = 36;

  public static final int orderInfo = 37;

  public static final int orderModel = 38;

  public static final int payData = 39;

  public static final int phone = 40;

  public static final int phoneUnbind = 41;

  public static final int tag = 42;

  public static final int topic = 43;

  public static final int type = 44;

  public static final int user = 45;

  public static final int userBean = 46;

  public static final int viewType = 47;
}
