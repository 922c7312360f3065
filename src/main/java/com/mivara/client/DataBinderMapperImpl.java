/*
 * Maps this app's layout resources to data binding classes for the Android data binding runtime. A
 * lookup by resource id first turns the large R.layout value into a dense local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks one of four createBindingGroup methods by block of 50, and
 * that method checks the root view's tag string before it builds the binding. getLayoutId goes the
 * other way, from a tag string to the R.layout value, and convertBrIdToString turns a numeric
 * variable id into its name. Three static tables hold all state; two of them sit in nested holder
 * classes, so they are filled on first use rather than when this class loads.
 */
package com.mivara.client;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.databinding.AddContentBinding;
import com.mivara.client.databinding.ActionButtonsBinding;
import com.mivara.client.databinding.ActionSheetBinding;
import com.mivara.client.databinding.ActivityAboutBindingImpl;
import com.mivara.client.databinding.ActivityAllGoodsBinding;
import com.mivara.client.databinding.ActivityCompleteReplyBindingImpl;
import com.mivara.client.databinding.ActivityCreateTagTopicBinding;
import com.mivara.client.databinding.ActivityHistoryPostBindingImpl;
import com.mivara.client.databinding.ActivityLayoutErrorBinding;
import com.mivara.client.databinding.ActivityMyCollectedBindingImpl;
import com.mivara.client.databinding.ActivityMyInviteListBinding;
import com.mivara.client.databinding.ActivityQrCodeBindingImpl;
import com.mivara.client.databinding.ActivityRegisterBinding;
import com.mivara.client.databinding.ActivitySearchBinding;
import com.mivara.client.databinding.AboutBinding2;
import com.mivara.client.databinding.AccountLoginBinding;
import com.mivara.client.databinding.AddressEditBinding;
import com.mivara.client.databinding.AppStartBinding;
import com.mivara.client.databinding.BindDialogBinding;
import com.mivara.client.databinding.BindWxAndWbActivityBindingImpl;
import com.mivara.client.databinding.BkListActivityBinding;
import com.mivara.client.databinding.BkListBinding;
import com.mivara.client.databinding.CameraFragmentBinding;
import com.mivara.client.databinding.CameraFragmentBindingImpl;
import com.mivara.client.databinding.CaptureActivityBinding;
import com.mivara.client.databinding.ContentLayoutBindingImpl;
import com.mivara.client.databinding.ConfirmDialogBinding;
import com.mivara.client.databinding.ConfirmDialogBinding2;
import com.mivara.client.databinding.ConfirmDialogBindingImpl;
import com.mivara.client.databinding.ConstraintContentBinding;
import com.mivara.client.databinding.ContainerBindingImpl;
import com.mivara.client.databinding.ContainerBindingImpl2;
import com.mivara.client.databinding.ContentListBinding;
import com.mivara.client.databinding.ContentTextBinding;
import com.mivara.client.databinding.CreateTypeBinding;
import com.mivara.client.databinding.CropPictureBindingImpl;
import com.mivara.client.databinding.DialogConfirmBinding;
import com.mivara.client.databinding.DialogConfirmBindingImpl;
import com.mivara.client.databinding.EditMyBkActivityBinding;
import com.mivara.client.databinding.EditPostBinding;
import com.mivara.client.databinding.EmptyLayoutBinding;
import com.mivara.client.databinding.EmptyStateBindingImpl;
import com.mivara.client.databinding.ExchangeActivityBindingImpl;
import com.mivara.client.databinding.ExchangeShopDetailBinding;
import com.mivara.client.databinding.ExpressSubmitBinding;
import com.mivara.client.databinding.FaceInputBinding;
import com.mivara.client.databinding.FastReplyBinding;
import com.mivara.client.databinding.FontSizeBinding;
import com.mivara.client.databinding.ForceUpdateActivityBinding2;
import com.mivara.client.databinding.FragmentLoginsSmsBinding2;
import com.mivara.client.databinding.FragmentQuickRegisterStepBinding;
import com.mivara.client.databinding.FunBigPicBinding;
import com.mivara.client.databinding.GoodsDetailBinding;
import com.mivara.client.databinding.GoodsDetailBinding2;
import com.mivara.client.databinding.HomeBinding;
import com.mivara.client.databinding.HomeFragmentBinding;
import com.mivara.client.databinding.HotItemBindingImpl;
import com.mivara.client.databinding.ImageBindingImpl;
import com.mivara.client.databinding.ImageDialogBindingImpl;
import com.mivara.client.databinding.ImageRecyclerBinding;
import com.mivara.client.databinding.IntroductEditBinding;
import com.mivara.client.databinding.InformationListBinding;
import com.mivara.client.databinding.InvitationCodeBindingImpl;
import com.mivara.client.databinding.ItemPicBindingImpl;
import com.mivara.client.databinding.JoinFunBindingImpl;
import com.mivara.client.databinding.LayoutLoadingBinding2;
import com.mivara.client.databinding.LoadMoreBinding2;
import com.mivara.client.databinding.LocalServiceBinding;
import com.mivara.client.databinding.LoginBinding;
import com.mivara.client.databinding.LoginsBinding;
import com.mivara.client.databinding.LoginsFillBindingImpl;
import com.mivara.client.databinding.LoginsPasswordBinding;
import com.mivara.client.databinding.LookOkBinding;
import com.mivara.client.databinding.MainActivityBinding;
import com.mivara.client.databinding.ManuscriptItemBinding;
import com.mivara.client.databinding.MessageItemBinding;
import com.mivara.client.databinding.MineFragmentBindingImpl;
import com.mivara.client.databinding.MsgIconBinding;
import com.mivara.client.databinding.MyExchangeBinding;
import com.mivara.client.databinding.MyHomePageBindingImpl;
import com.mivara.client.databinding.MyInviteCodeActivityBindingImpl;
import com.mivara.client.databinding.MyWelfareUseBinding;
import com.mivara.client.databinding.OrderConfirmBinding;
import com.mivara.client.databinding.OrderDetailBinding2;
import com.mivara.client.databinding.OrderImageBinding;
import com.mivara.client.databinding.OrderInfoBinding;
import com.mivara.client.databinding.OrderItemBinding;
import com.mivara.client.databinding.OrderRefundDetailBinding;
import com.mivara.client.databinding.OrderRequestBinding;
import com.mivara.client.databinding.OrderReturnBindingImpl;
import com.mivara.client.databinding.PagerIndicatorBindingImpl;
import com.mivara.client.databinding.PasswordDialogBinding;
import com.mivara.client.databinding.PasswordInputBinding;
import com.mivara.client.databinding.PersonalInfoBinding;
import com.mivara.client.databinding.PhoneEntryBinding;
import com.mivara.client.databinding.PhoneUnBindBinding;
import com.mivara.client.databinding.PhotoBigPicBinding;
import com.mivara.client.databinding.PhotoFragmentBinding;
import com.mivara.client.databinding.PostDetailBinding;
import com.mivara.client.databinding.PostDetailBindingImpl;
import com.mivara.client.databinding.PostEditBinding;
import com.mivara.client.databinding.PostFragmentBinding;
import com.mivara.client.databinding.PostOptionsBinding;
import com.mivara.client.databinding.ProfileBinding;
import com.mivara.client.databinding.QuickLoginActivityBindingImpl;
import com.mivara.client.databinding.QuickLoginBindingImpl;
import com.mivara.client.databinding.RecyclerBinding;
import com.mivara.client.databinding.RecyclerRefreshBindingImpl;
import com.mivara.client.databinding.RecyclerTitleBinding;
import com.mivara.client.databinding.RelevanceYtaoActivityBinding;
import com.mivara.client.databinding.RelevanceYtaoBinding2;
import com.mivara.client.databinding.ReplyDialogBinding;
import com.mivara.client.databinding.ReplyListBinding;
import com.mivara.client.databinding.ReportBinding;
import com.mivara.client.databinding.ResetPasswordActivityBinding2;
import com.mivara.client.databinding.ResetPasswordBindingImpl;
import com.mivara.client.databinding.SearchBarBinding;
import com.mivara.client.databinding.SearchBarBinding2;
import com.mivara.client.databinding.SearchBinding;
import com.mivara.client.databinding.SearchBindingImpl;
import com.mivara.client.databinding.SearchResultActivityBinding;
import com.mivara.client.databinding.SettingsActivityBindingImpl;
import com.mivara.client.databinding.SettingsBindingImpl;
import com.mivara.client.databinding.ShopFragmentBindingImpl;
import com.mivara.client.databinding.ShareDialogBinding;
import com.mivara.client.databinding.TabPagerBinding;
import com.mivara.client.databinding.TabViewPagerBinding;
import com.mivara.client.databinding.TabViewPagerBinding2;
import com.mivara.client.databinding.TabViewPagerBinding3;
import com.mivara.client.databinding.TagTopicItemBinding;
import com.mivara.client.databinding.TimeItemBinding;
import com.mivara.client.databinding.ToolbarBindingImpl;
import com.mivara.client.databinding.ToolbarTabsBindingImpl;
import com.mivara.client.databinding.TopicBindingImpl;
import com.mivara.client.databinding.TopicLabelBinding;
import com.mivara.client.databinding.TopNameBinding;
import com.mivara.client.databinding.UnBindAccountActivityBinding;
import com.mivara.client.databinding.UserCheckItemBindingImpl;
import com.mivara.client.databinding.VerifyCodeBinding;
import com.mivara.client.databinding.VerifyCodeDialogBinding;
import com.mivara.client.databinding.VideoEditBinding;
import com.mivara.client.databinding.VideoEditBinding2;
import com.mivara.client.databinding.VideoEditActivityBinding2;
import com.mivara.client.databinding.VideoFragmentBinding;
import com.mivara.client.databinding.VideoPlayActivityBinding2;
import com.mivara.client.databinding.ViewPagerLayoutBinding;
import com.mivara.client.databinding.WalletBinding;
import com.mivara.client.databinding.WebContentBinding;
import com.mivara.client.databinding.ActivityAccountSafeBinding;
import com.mivara.client.databinding.ActivityAppStartBinding;
import com.mivara.client.databinding.ActivityHeadContainerBinding;
import com.mivara.client.databinding.WebViewBinding2;
import com.mivara.client.databinding.DialogCameraProgressBinding;
import com.mivara.client.databinding.FragmentOpenCameraBindingImpl;
import com.mivara.client.databinding.FragmentOpenVideoBindingImpl;
import com.mivara.client.databinding.PublicCameraLayoutBindingImpl;
import com.mivara.client.databinding.PublicRecordVideoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding lookup for this app's layouts. It ties each of 157 layout resources to exactly one
 * binding class, checks the root view's tag before constructing that class, and converts between
 * tags, layout ids and variable names. All tables are filled once in static initialisers and only
 * read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 157 with no gaps, in alphabetical order of layout name up to 152
   * (the camera layouts follow). They
   * must stay dense and start at 1. getDataBinder treats 0 as "not found" and splits ids into
   * blocks of 50 to choose a createBindingGroup method. If a constant is renumbered and its case
   * is not moved into the matching method, the lookup reaches a method with no case for it and
   * returns null.
   */
  private static final int LAYOUT_AA = 1;

  /**
   * Each constant is used twice, once as a value in the static block and once as a case label.
   * Java requires labels within one switch to be distinct, so two layouts given the same number
   * only fail to compile if both cases sit in the same createBindingGroup method. If they sit in
   * different methods, the code compiles, one resource overwrites nothing, but getDataBinder
   * routes both to the method chosen by that shared number.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 3;

  private static final int LAYOUT_ACTIVITYAPPGUIDE = 4;

  private static final int LAYOUT_ACTIVITYBASE = 5;

  private static final int LAYOUT_ACTIVITYBASELIST = 6;

  private static final int LAYOUT_ACTIVITYBINDWXANDWB = 7;

  private static final int LAYOUT_ACTIVITYBKLIST = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPAYPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYCHATWITH = 10;

  private static final int LAYOUT_ACTIVITYCOMPLETEPOST = 11;

  private static final int LAYOUT_ACTIVITYCOMPLETEREPLY = 12;

  private static final int LAYOUT_ACTIVITYCREATETAGTOPIC = 13;

  private static final int LAYOUT_ACTIVITYCROPPICTURE = 14;

  private static final int LAYOUT_ACTIVITYDEYIVALLET = 15;

  private static final int LAYOUT_ACTIVITYDYHPOSTSHOP = 16;

  private static final int LAYOUT_ACTIVITYEDITINTRODUCTION = 17;

  private static final int LAYOUT_ACTIVITYEDITMYBK = 18;

  private static final int LAYOUT_ACTIVITYEXCHANGESHOPDETAIL = 19;

  private static final int LAYOUT_ACTIVITYFASTPOST = 20;

  private static final int LAYOUT_ACTIVITYFASTREPLY = 21;

  private static final int LAYOUT_ACTIVITYFORCEUPDATA = 22;

  private static final int LAYOUT_ACTIVITYFUNBIGPIC = 23;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 24;

  private static final int LAYOUT_ACTIVITYHISTORYPOST = 25;

  private static final int LAYOUT_ACTIVITYINFORMATIONLIST = 26;

  private static final int LAYOUT_ACTIVITYJOINFUN = 27;

  private static final int LAYOUT_ACTIVITYLAYOUTEMPTY = 28;

  private static final int LAYOUT_ACTIVITYLAYOUTERROR = 29;

  private static final int LAYOUT_ACTIVITYLAYOUTLOADING = 30;

  private static final int LAYOUT_ACTIVITYLOADMORE = 31;

  private static final int LAYOUT_ACTIVITYLOGIN = 32;

  private static final int LAYOUT_ACTIVITYMAIN = 33;

  private static final int LAYOUT_ACTIVITYMESSAGENUM = 34;

  private static final int LAYOUT_ACTIVITYMOBILEUNBIND = 35;

  private static final int LAYOUT_ACTIVITYMYADDRESS = 36;

  private static final int LAYOUT_ACTIVITYMYCHOOSEBK = 37;

  private static final int LAYOUT_ACTIVITYMYCOLLECTED = 38;

  private static final int LAYOUT_ACTIVITYMYEXCHANGE = 39;

  private static final int LAYOUT_ACTIVITYMYHOMEPAGE = 40;

  private static final int LAYOUT_ACTIVITYMYINVITECODE = 41;

  private static final int LAYOUT_ACTIVITYMYINVITELIST = 42;

  private static final int LAYOUT_ACTIVITYMYORDERLIST = 43;

  private static final int LAYOUT_ACTIVITYMYREWARDS = 44;

  private static final int LAYOUT_ACTIVITYMYWELFAREUSE = 45;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 46;

  private static final int LAYOUT_ACTIVITYORDERINFO = 47;

  private static final int LAYOUT_ACTIVITYPAYMENT = 48;

  private static final int LAYOUT_ACTIVITYPERSONAL = 49;

  /**
   * Id 50 is the last id routed to createBindingGroup0, and its case closes that method; the next
   * constant, 51, is the first one sent to createBindingGroup1.
   */
  private static final int LAYOUT_ACTIVITYPHOTOBIGPIC = 50;

  /**
   * Ids 51 to 100 run from here to fragment_fast_reply and all have their cases in
   * createBindingGroup1. Inserting a constant in the middle of the numbering shifts every later id
   * by one and pushes the last id of each block into the next block. For example, a layout
   * inserted at 30 would turn activity_photo_big_pic into 51, fragment_fast_reply into 101 and
   * popwindow_user_reply into 151, and each of those cases would then have to move to the
   * following method.
   */
  private static final int LAYOUT_ACTIVITYPOSTDETAILCOMMENT = 51;

  private static final int LAYOUT_ACTIVITYPOSTRECOMMEND = 52;

  private static final int LAYOUT_ACTIVITYQRSCAN = 53;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 54;

  private static final int LAYOUT_ACTIVITYREFUNDDETAILS = 55;

  private static final int LAYOUT_ACTIVITYREGISTER = 56;

  private static final int LAYOUT_ACTIVITYRELEVANCEYTAO = 57;

  private static final int LAYOUT_ACTIVITYREMINDERSUBSCRITION = 58;

  private static final int LAYOUT_ACTIVITYREPORT = 59;

  private static final int LAYOUT_ACTIVITYREQUESTREFUND = 60;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 61;

  private static final int LAYOUT_ACTIVITYRETURNLOGISTICS = 62;

  private static final int LAYOUT_ACTIVITYSAFEINFO = 63;

  private static final int LAYOUT_ACTIVITYSCREENSHOT = 64;

  private static final int LAYOUT_ACTIVITYSEARCH = 65;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 66;

  private static final int LAYOUT_ACTIVITYSETTING = 67;

  private static final int LAYOUT_ACTIVITYSTART = 68;

  private static final int LAYOUT_ACTIVITYSUBMITDETAIL = 69;

  private static final int LAYOUT_ACTIVITYSUCCESSFULPURCHASE = 70;

  private static final int LAYOUT_ACTIVITYTOPICLABLE = 71;

  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 72;

  private static final int LAYOUT_ACTIVITYVIDEOHELP = 73;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 74;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYLIST = 75;

  private static final int LAYOUT_ACTIVITYWEB = 76;

  private static final int LAYOUT_ACTIVITYWEBBASETOP = 77;

  private static final int LAYOUT_ACTIVITYWEFLAREDETAIL = 78;

  private static final int LAYOUT_ACTIVITYYITAOMOVELIST = 79;

  private static final int LAYOUT_DIALOGADVERTISMENT = 80;

  private static final int LAYOUT_DIALOGBASELLIST = 81;

  private static final int LAYOUT_DIALOGBINDPHONE = 82;

  private static final int LAYOUT_DIALOGBINDWXANDWB = 83;

  private static final int LAYOUT_DIALOGCHANGEAVATAR = 84;

  private static final int LAYOUT_DIALOGCHOOSEEXCHAGE = 85;

  private static final int LAYOUT_DIALOGCREATEPOST = 86;

  private static final int LAYOUT_DIALOGDEYIWALLETPAY = 87;

  private static final int LAYOUT_DIALOGFLOORJUMP = 88;

  private static final int LAYOUT_DIALOGGETWELFARE = 89;

  private static final int LAYOUT_DIALOGMESSAGE = 90;

  private static final int LAYOUT_DIALOGNEWUSERGIFT = 91;

  private static final int LAYOUT_DIALOGOPENINFO = 92;

  private static final int LAYOUT_DIALOGPERMISSIONS = 93;

  private static final int LAYOUT_DIALOGPOSTTYPEFACE = 94;

  private static final int LAYOUT_DIALOGSETPAYPASSWORD = 95;

  private static final int LAYOUT_DIALOGSHAREPOP = 96;

  private static final int LAYOUT_DIALOGVERIFICATIONCODELAYOUT = 97;

  private static final int LAYOUT_FRAGMENTABOUTME = 98;

  private static final int LAYOUT_FRAGMENTCAMERA = 99;

  /**
   * fragment_fast_reply at 100 is the highest id createBindingGroup1 receives, since (100 - 1) /
   * 50 still rounds down to 1.
   */
  private static final int LAYOUT_FRAGMENTFASTREPLY = 100;

  /**
   * First of the ids 101 to 150 that createBindingGroup2 serves. fragment_fast_reply just above
   * belongs to the previous block even though both names start with fragment_, because the split
   * follows the number alone, not the name prefix.
   */
  private static final int LAYOUT_FRAGMENTGETPAYCODE = 101;

  private static final int LAYOUT_FRAGMENTGETPAYPSWD = 102;

  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 103;

  private static final int LAYOUT_FRAGMENTHOME = 104;

  private static final int LAYOUT_FRAGMENTHOMEDYNAMIC = 105;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 106;

  private static final int LAYOUT_FRAGMENTLOCALSERVICE = 107;

  private static final int LAYOUT_FRAGMENTLOGINS = 108;

  private static final int LAYOUT_FRAGMENTLOGINSFILLUSERNAME = 109;

  private static final int LAYOUT_FRAGMENTLOGINSPASSWORD = 110;

  private static final int LAYOUT_FRAGMENTLOGINSPHONEBIND = 111;

  private static final int LAYOUT_FRAGMENTLOGINSRESETPASSWORD = 112;

  private static final int LAYOUT_FRAGMENTLOGINSSMS = 113;

  private static final int LAYOUT_FRAGMENTMINE = 114;

  private static final int LAYOUT_FRAGMENTPERSONREPLIES = 115;

  private static final int LAYOUT_FRAGMENTPHONEUNBIND = 116;

  private static final int LAYOUT_FRAGMENTPHOTO = 117;

  private static final int LAYOUT_FRAGMENTPOST = 118;

  private static final int LAYOUT_FRAGMENTPOSTDETAIL = 119;

  private static final int LAYOUT_FRAGMENTPOSTDETAILTITLE = 120;

  private static final int LAYOUT_FRAGMENTPOSTDETAILTOP = 121;

  private static final int LAYOUT_FRAGMENTPOSTDEYIHOTRECOMMENDATION = 122;

  private static final int LAYOUT_FRAGMENTPOSTHOTRECOMMENDATION = 123;

  private static final int LAYOUT_FRAGMENTPOSTLAYOUTBOTTEM = 124;

  private static final int LAYOUT_FRAGMENTQUICKLOGINSTEP = 125;

  private static final int LAYOUT_FRAGMENTQUICKREGISITSTEP = 126;

  private static final int LAYOUT_FRAGMENTSHOP = 127;

  private static final int LAYOUT_FRAGMENTSOFTKEYBOARD = 128;

  private static final int LAYOUT_FRAGMENTSPEECHINPUT = 129;

  private static final int LAYOUT_FRAGMENTVIDEO = 130;

  private static final int LAYOUT_FRAGMENTVIDEORECORDER = 131;

  private static final int LAYOUT_FRAGMENTWEBBROWSER = 132;

  private static final int LAYOUT_INCLUDELOGINSPASSWROD = 133;

  private static final int LAYOUT_INCLUDELOGINSTOP = 134;

  private static final int LAYOUT_INCLUDEMYORDEREXPRESSNUMBER = 135;

  private static final int LAYOUT_INCLUDEMYORDERQRCODE = 136;

  private static final int LAYOUT_INCLUDEORDERDETAIL = 137;

  private static final int LAYOUT_INCLUDESWIPEREFRESH = 138;

  private static final int LAYOUT_INCLUDEVIEWPAGER = 139;

  private static final int LAYOUT_ITEMCREATEFASTPOST = 140;

  private static final int LAYOUT_ITEMFACE = 141;

  private static final int LAYOUT_ITEMFASTTOPICTAG = 142;

  private static final int LAYOUT_ITEMHOMECHILDINDUSTRYTHREE = 143;

  private static final int LAYOUT_ITEMMANUSCRIPTMANAGEMENT = 144;

  private static final int LAYOUT_ITEMREMINDERSUBSCRITION = 145;

  private static final int LAYOUT_ITEMSEARCHNEWFANS = 146;

  private static final int LAYOUT_LAYOUTLIST = 147;

  private static final int LAYOUT_LAYOUTTOOLBAR = 148;

  private static final int LAYOUT_LAYOUTTOPSEARCH = 149;

  /**
   * popwindow_user_reply at 150 is the last case of createBindingGroup2; (150 - 1) / 50 = 2, while
   * 151 gives 3.
   */
  private static final int LAYOUT_POPWINDOWUSERREPLY = 150;

  /**
   * rich_address_bottom at 151 and top_search_layout at 152 are the last two layouts in name
   * order, and they open the fourth block, which they share with ids 153 to 157.
   */
  private static final int LAYOUT_RICHADDRESSBOTTOM = 151;

  private static final int LAYOUT_TOPSEARCHLAYOUT = 152;

  /**
   * From here on the numbers no longer follow name order: dialog_camera_progress would sort
   * between dialog_bind_wx_and_wb (83) and dialog_change_avatar (84), yet it takes 153. No lookup
   * depends on name order, since the switches match by value, so appending at the end leaves the
   * first 152 ids and their group methods untouched, whereas inserting at 84 would shift 69
   * constants.
   */
  private static final int LAYOUT_DIALOGCAMERAPROGRESS = 153;

  private static final int LAYOUT_FRAGMENTOPENCAMERA = 154;

  private static final int LAYOUT_FRAGMENTOPENVIDEO = 155;

  private static final int LAYOUT_PUBLICCAMERALAYOUT = 156;

  /**
   * 157 is the highest local id and also the size used for both lookup tables. A new layout takes
   * 158 and needs every table grown with it.
   */
  private static final int LAYOUT_PUBLICRECORDVIDEOLAYOUT = 157;

  /**
   * Maps the app's resource layout id to the local id declared above. The capacity of 157 equals
   * the number of put calls in the static block, so the array never grows while it is filled.
   * SparseIntArray keeps its keys sorted and uses binary search, so the order of the puts does not
   * affect lookups. Each local id needs three things: exactly one entry here, one case in a
   * createBindingGroup method, and one tag string in InnerLayoutIdLookup. A layout with a case but
   * no entry here is never bound by this class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(157);

  static {
    // First of the 157 puts. Each put maps an R.layout value, assigned when resources are
    // compiled, to a local id. If the same R.layout value were put twice, SparseIntArray.put would
    // replace the earlier value, leaving one local id with no resource key and so unreachable from
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.aa, LAYOUT_AA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_app_guide, LAYOUT_ACTIVITYAPPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_base_list, LAYOUT_ACTIVITYBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_bind_wx_and_wb, LAYOUT_ACTIVITYBINDWXANDWB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_bk_list, LAYOUT_ACTIVITYBKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_change_pay_pass_word, LAYOUT_ACTIVITYCHANGEPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_chat_with, LAYOUT_ACTIVITYCHATWITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_complete_post, LAYOUT_ACTIVITYCOMPLETEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_complete_reply, LAYOUT_ACTIVITYCOMPLETEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_create_tag_topic, LAYOUT_ACTIVITYCREATETAGTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_crop_picture, LAYOUT_ACTIVITYCROPPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_deyi_vallet, LAYOUT_ACTIVITYDEYIVALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_dyh_post_shop, LAYOUT_ACTIVITYDYHPOSTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_edit_introduction, LAYOUT_ACTIVITYEDITINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_edit_my_bk, LAYOUT_ACTIVITYEDITMYBK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_exchange_shop_detail, LAYOUT_ACTIVITYEXCHANGESHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_fast_post, LAYOUT_ACTIVITYFASTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_fast_reply, LAYOUT_ACTIVITYFASTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_force_updata, LAYOUT_ACTIVITYFORCEUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_fun_big_pic, LAYOUT_ACTIVITYFUNBIGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_history_post, LAYOUT_ACTIVITYHISTORYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_information_list, LAYOUT_ACTIVITYINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_join_fun, LAYOUT_ACTIVITYJOINFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_layout_empty, LAYOUT_ACTIVITYLAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_layout_error, LAYOUT_ACTIVITYLAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_layout_loading, LAYOUT_ACTIVITYLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_load_more, LAYOUT_ACTIVITYLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_message_num, LAYOUT_ACTIVITYMESSAGENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_mobile_unbind, LAYOUT_ACTIVITYMOBILEUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_address, LAYOUT_ACTIVITYMYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_choose_bk, LAYOUT_ACTIVITYMYCHOOSEBK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_collected, LAYOUT_ACTIVITYMYCOLLECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_exchange, LAYOUT_ACTIVITYMYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_home_page, LAYOUT_ACTIVITYMYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_invite_code, LAYOUT_ACTIVITYMYINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_invite_list, LAYOUT_ACTIVITYMYINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_order_list, LAYOUT_ACTIVITYMYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_rewards, LAYOUT_ACTIVITYMYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_my_welfare_use, LAYOUT_ACTIVITYMYWELFAREUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_order_info, LAYOUT_ACTIVITYORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_photo_big_pic, LAYOUT_ACTIVITYPHOTOBIGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_post_detail_comment, LAYOUT_ACTIVITYPOSTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_post_recommend, LAYOUT_ACTIVITYPOSTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_qr_scan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_refund_details, LAYOUT_ACTIVITYREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_relevance_ytao, LAYOUT_ACTIVITYRELEVANCEYTAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_reminder_subscrition, LAYOUT_ACTIVITYREMINDERSUBSCRITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_request_refund, LAYOUT_ACTIVITYREQUESTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_return_logistics, LAYOUT_ACTIVITYRETURNLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_safe_info, LAYOUT_ACTIVITYSAFEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_screen_shot, LAYOUT_ACTIVITYSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_submit_detail, LAYOUT_ACTIVITYSUBMITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_successful_purchase, LAYOUT_ACTIVITYSUCCESSFULPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_topic_lable, LAYOUT_ACTIVITYTOPICLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_video_help, LAYOUT_ACTIVITYVIDEOHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_video_play_list, LAYOUT_ACTIVITYVIDEOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_webbase_top, LAYOUT_ACTIVITYWEBBASETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_weflare_detail, LAYOUT_ACTIVITYWEFLAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.activity_yitao_move_list, LAYOUT_ACTIVITYYITAOMOVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_advertisment, LAYOUT_DIALOGADVERTISMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_base_llist, LAYOUT_DIALOGBASELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_bind_phone, LAYOUT_DIALOGBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_bind_wx_and_wb, LAYOUT_DIALOGBINDWXANDWB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_change_avatar, LAYOUT_DIALOGCHANGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_choose_exchage, LAYOUT_DIALOGCHOOSEEXCHAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_create_post, LAYOUT_DIALOGCREATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_deyi_wallet_pay, LAYOUT_DIALOGDEYIWALLETPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_floor_jump, LAYOUT_DIALOGFLOORJUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_get_welfare, LAYOUT_DIALOGGETWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_new_user_gift, LAYOUT_DIALOGNEWUSERGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_open_info, LAYOUT_DIALOGOPENINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_permissions, LAYOUT_DIALOGPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_post_type_face, LAYOUT_DIALOGPOSTTYPEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_set_pay_password, LAYOUT_DIALOGSETPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_share_pop, LAYOUT_DIALOGSHAREPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_verification_code_layout, LAYOUT_DIALOGVERIFICATIONCODELAYOUT);
    // The fragment_ puts begin here at 98 and run to 132; they cross two block boundaries, so
    // their cases are spread over createBindingGroup1 and createBindingGroup2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_about_me, LAYOUT_FRAGMENTABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_fast_reply, LAYOUT_FRAGMENTFASTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_get_pay_code, LAYOUT_FRAGMENTGETPAYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_get_pay_pswd, LAYOUT_FRAGMENTGETPAYPSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_home_dynamic, LAYOUT_FRAGMENTHOMEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_local_service, LAYOUT_FRAGMENTLOCALSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_logins, LAYOUT_FRAGMENTLOGINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_logins_fill_username, LAYOUT_FRAGMENTLOGINSFILLUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_logins_password, LAYOUT_FRAGMENTLOGINSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_logins_phone_bind, LAYOUT_FRAGMENTLOGINSPHONEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_logins_reset_password, LAYOUT_FRAGMENTLOGINSRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_logins_sms, LAYOUT_FRAGMENTLOGINSSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_person_replies, LAYOUT_FRAGMENTPERSONREPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_phone_un_bind, LAYOUT_FRAGMENTPHONEUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_post_detail, LAYOUT_FRAGMENTPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_post_detail_title, LAYOUT_FRAGMENTPOSTDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_post_detail_top, LAYOUT_FRAGMENTPOSTDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_post_deyi_hot_recommendation, LAYOUT_FRAGMENTPOSTDEYIHOTRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_post_hot_recommendation, LAYOUT_FRAGMENTPOSTHOTRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_post_layout_bottem, LAYOUT_FRAGMENTPOSTLAYOUTBOTTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_quick_login_step, LAYOUT_FRAGMENTQUICKLOGINSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_quick_regisit_step, LAYOUT_FRAGMENTQUICKREGISITSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_softkey_board, LAYOUT_FRAGMENTSOFTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_speech_input, LAYOUT_FRAGMENTSPEECHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_video_recorder, LAYOUT_FRAGMENTVIDEORECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_web_browser, LAYOUT_FRAGMENTWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.include_logins_passwrod, LAYOUT_INCLUDELOGINSPASSWROD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.include_logins_top, LAYOUT_INCLUDELOGINSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.include_my_order_express_number, LAYOUT_INCLUDEMYORDEREXPRESSNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.include_my_order_qr_code, LAYOUT_INCLUDEMYORDERQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.include_order_detail, LAYOUT_INCLUDEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.include_swipe_refresh, LAYOUT_INCLUDESWIPEREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.include_viewpager, LAYOUT_INCLUDEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.item_create_fast_post, LAYOUT_ITEMCREATEFASTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.item_face, LAYOUT_ITEMFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.item_fast_topic_tag, LAYOUT_ITEMFASTTOPICTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.item_home_child_industry_three, LAYOUT_ITEMHOMECHILDINDUSTRYTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.item_manuscript_management, LAYOUT_ITEMMANUSCRIPTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.item_reminder_subscrition, LAYOUT_ITEMREMINDERSUBSCRITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.item_search_new_fans, LAYOUT_ITEMSEARCHNEWFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.layout_list, LAYOUT_LAYOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.layout_top_search, LAYOUT_LAYOUTTOPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.popwindow_user_reply, LAYOUT_POPWINDOWUSERREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.rich_address_bottom, LAYOUT_RICHADDRESSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.top_search_layout, LAYOUT_TOPSEARCHLAYOUT);
    // These five puts give ids 153 to 157 and must stay in step with the five cases at the end of
    // createBindingGroup3 and the five tags at the end of InnerLayoutIdLookup. Dropping one of
    // these puts makes getDataBinder return null for that layout, because the lookup then yields 0
    // before any case is tried.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.dialog_camera_progress, LAYOUT_DIALOGCAMERAPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_open_camera, LAYOUT_FRAGMENTOPENCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.fragment_open_video, LAYOUT_FRAGMENTOPENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.public_camera_layout, LAYOUT_PUBLICCAMERALAYOUT);
    // Last of the 157 puts; the count of puts must match the highest local id, or some ids would
    // have no resource mapped to them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivara.client.R.layout.public_record_video_layout, LAYOUT_PUBLICRECORDVIDEOLAYOUT);
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the data binding
   * library's base adapters mapper; the ArrayList is sized for exactly that one element. Nothing
   * is kept in a field, so a caller that changes the list affects only its own copy.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The result is null when layoutId is not one of the
   * 157 keys of INTERNAL_LAYOUT_ID_LOOKUP, because SparseIntArray.get returns 0 for a missing key.
   * For a known layout, a null tag throws RuntimeException here and a tag other than the expected
   * string throws IllegalArgumentException in the group method. A matching tag yields a new
   * binding object on each call; nothing is cached. Example: R.layout.activity_main gives local id
   * 33, block 0, and a view tagged "layout/activity_main_0" gets a MainActivityBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // layoutId is an R.layout value, which is large and sparse. The local id is the dense number
    // from 1 to 157 that the switches below use.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because this check comes before view.getTag(), an unknown layout returns null even if the
    // view is null or has no tag; only a known layout requires a non-null, tagged view, and a null
    // view there would throw NullPointerException on the next line.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares this same object and
      // never calls getTag again.
      final Object tag = view.getTag();
      // A null tag is rejected before any block is chosen, and with RuntimeException rather than
      // the IllegalArgumentException used for a wrong tag, so a caller that catches only
      // IllegalArgumentException does not catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 local layout ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // The block index comes from the local id, not from the resource id. Examples: id 1 gives 0
      // / 50 = 0; id 50 gives 49 / 50 = 0; id 51 gives 50 / 50 = 1; id 100 gives 1; id 101 gives
      // 2; id 157 gives 156 / 50 = 3. Local ids stop at 157, so 3 is the highest index reached. A
      // local id of 201 or more would give index 4, match no case, and return null without an
      // error.
      switch(methodIndex) {
        // Block 0 covers ids 1 to 50, the layouts from aa through activity_photo_big_pic.
        case 0: {
          return createBindingGroup0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 100, from activity_post_detail_comment through
        // fragment_fast_reply.
        case 1: {
          return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 2 covers ids 101 to 150, from fragment_get_pay_code through popwindow_user_reply.
        case 2: {
          return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 3 covers ids 151 to 157, the last two name-ordered layouts and the five camera and
        // video layouts.
        case 3: {
          return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown resource id, and also if methodIndex matched none of the four cases.
    // Both give null, so the return value alone does not tell these apart; a known layout with a
    // bad tag never gets here, since it throws instead.
    return null;
  }

  /**
   * Serves ids 1 to 50 and has one case for each, so the trailing null is not reached from
   * getDataBinder. Every case follows one pattern: call equals on the expected string literal,
   * which makes a non-String tag, or one with another name or suffix, unequal without any
   * NullPointerException; then either build the binding from the component and view or throw
   * IllegalArgumentException whose message names the layout and prints the tag received through
   * its toString.
   */
  private final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The switch is on the dense local id, not on the resource id, so the case labels are the
    // small constants declared above.
    switch(localizedLayoutId) {
      // Id 1, the first case of the first block. aa is built as WebViewBinding2, not as a class
      // named after it; throughout this mapper the class a layout receives does not follow from
      // its name, so the case itself is the only record of which class is built.
      case  LAYOUT_AA: {
        if ("layout/aa_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for aa is invalid. Received: " + tag);
      }
      // activity_about gets SettingsBindingImpl here, while activity_setting, id 67 in
      // createBindingGroup1, gets SettingsActivityBindingImpl, and activity_post_detail_comment,
      // id 51, gets ActivityAboutBindingImpl. The alike names belong to different layouts, so a
      // change meant for one of these classes must be traced through its case, not through its
      // name.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new SettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSAFE: {
        if ("layout/activity_account_safe_0".equals(tag)) {
          return new ActivityAccountSafeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
      }
      // activity_app_guide, id 4, is built as ActivityAppStartBinding, whereas activity_start, id
      // 68, is built as AppStartBinding; the two cases sit in different methods, since (4 - 1) /
      // 50 = 0 and (68 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYAPPGUIDE: {
        if ("layout/activity_app_guide_0".equals(tag)) {
          return new ActivityAppStartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityHeadContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASELIST: {
        if ("layout/activity_base_list_0".equals(tag)) {
          return new ActivityAllGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDWXANDWB: {
        if ("layout/activity_bind_wx_and_wb_0".equals(tag)) {
          return new BindWxAndWbActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_wx_and_wb is invalid. Received: " + tag);
      }
      // BkListBinding serves activity_bk_list at id 8; the alike BkListActivityBinding serves
      // item_home_child_industry_three at id 143, in createBindingGroup2.
      case  LAYOUT_ACTIVITYBKLIST: {
        if ("layout/activity_bk_list_0".equals(tag)) {
          return new BkListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bk_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPAYPASSWORD: {
        if ("layout/activity_change_pay_pass_word_0".equals(tag)) {
          return new ContentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pay_pass_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATWITH: {
        if ("layout/activity_chat_with_0".equals(tag)) {
          return new ReplyDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_with is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEPOST: {
        if ("layout/activity_complete_post_0".equals(tag)) {
          return new FaceInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEREPLY: {
        if ("layout/activity_complete_reply_0".equals(tag)) {
          return new ActivityCompleteReplyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATETAGTOPIC: {
        if ("layout/activity_create_tag_topic_0".equals(tag)) {
          return new ActivityCreateTagTopicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_tag_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROPPICTURE: {
        if ("layout/activity_crop_picture_0".equals(tag)) {
          return new CropPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_picture is invalid. Received: " + tag);
      }
      // activity_deyi_vallet, id 15, is built as ExchangeActivityBindingImpl; the exchange-named
      // layouts activity_exchange_shop_detail (19) and activity_my_exchange (39) get
      // ExchangeShopDetailBinding and MyExchangeBinding, each in its own case below.
      case  LAYOUT_ACTIVITYDEYIVALLET: {
        if ("layout/activity_deyi_vallet_0".equals(tag)) {
          return new ExchangeActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_deyi_vallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYHPOSTSHOP: {
        if ("layout/activity_dyh_post_shop_0".equals(tag)) {
          return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dyh_post_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINTRODUCTION: {
        if ("layout/activity_edit_introduction_0".equals(tag)) {
          return new IntroductEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITMYBK: {
        if ("layout/activity_edit_my_bk_0".equals(tag)) {
          return new EditMyBkActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_my_bk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGESHOPDETAIL: {
        if ("layout/activity_exchange_shop_detail_0".equals(tag)) {
          return new ExchangeShopDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_shop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFASTPOST: {
        if ("layout/activity_fast_post_0".equals(tag)) {
          return new PostEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fast_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFASTREPLY: {
        if ("layout/activity_fast_reply_0".equals(tag)) {
          return new FastReplyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fast_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORCEUPDATA: {
        if ("layout/activity_force_updata_0".equals(tag)) {
          return new ForceUpdateActivityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_force_updata is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNBIGPIC: {
        if ("layout/activity_fun_big_pic_0".equals(tag)) {
          return new FunBigPicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fun_big_pic is invalid. Received: " + tag);
      }
      // activity_goods_detail, id 24, gets GoodsDetailBinding; fragment_goods_detail, id 103, gets
      // the separate class GoodsDetailBinding2 in createBindingGroup2.
      case  LAYOUT_ACTIVITYGOODSDETAIL: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new GoodsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYPOST: {
        if ("layout/activity_history_post_0".equals(tag)) {
          return new ActivityHistoryPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFORMATIONLIST: {
        if ("layout/activity_information_list_0".equals(tag)) {
          return new InformationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_information_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINFUN: {
        if ("layout/activity_join_fun_0".equals(tag)) {
          return new JoinFunBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_fun is invalid. Received: " + tag);
      }
      // activity_layout_empty, id 28, gets EmptyStateBindingImpl, while EmptyLayoutBinding belongs
      // to activity_video_help at id 73.
      case  LAYOUT_ACTIVITYLAYOUTEMPTY: {
        if ("layout/activity_layout_empty_0".equals(tag)) {
          return new EmptyStateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_layout_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAYOUTERROR: {
        if ("layout/activity_layout_error_0".equals(tag)) {
          return new ActivityLayoutErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_layout_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAYOUTLOADING: {
        if ("layout/activity_layout_loading_0".equals(tag)) {
          return new LayoutLoadingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADMORE: {
        if ("layout/activity_load_more_0".equals(tag)) {
          return new LoadMoreBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Worked case: R.layout.activity_main gives local id 33 and block (33 - 1) / 50 = 0. If the
      // view is tagged "layout/activity_login_0", equals fails and the message reads "The tag for
      // activity_main is invalid. Received: layout/activity_login_0"; the layout name comes from
      // the requested id, the received text from the view.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGENUM: {
        if ("layout/activity_message_num_0".equals(tag)) {
          return new MsgIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_num is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOBILEUNBIND: {
        if ("layout/activity_mobile_unbind_0".equals(tag)) {
          return new UnBindAccountActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobile_unbind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYADDRESS: {
        if ("layout/activity_my_address_0".equals(tag)) {
          return new AddressEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCHOOSEBK: {
        if ("layout/activity_my_choose_bk_0".equals(tag)) {
          return new TabPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_choose_bk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECTED: {
        if ("layout/activity_my_collected_0".equals(tag)) {
          return new ActivityMyCollectedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collected is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXCHANGE: {
        if ("layout/activity_my_exchange_0".equals(tag)) {
          return new MyExchangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYHOMEPAGE: {
        if ("layout/activity_my_home_page_0".equals(tag)) {
          return new MyHomePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINVITECODE: {
        if ("layout/activity_my_invite_code_0".equals(tag)) {
          return new MyInviteCodeActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_invite_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINVITELIST: {
        if ("layout/activity_my_invite_list_0".equals(tag)) {
          return new ActivityMyInviteListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_invite_list is invalid. Received: " + tag);
      }
      // Three layouts use the TabViewPager family: activity_my_order_list (43) gets
      // TabViewPagerBinding, activity_my_rewards (44) gets TabViewPagerBinding2, and
      // fragment_about_me (98) gets TabViewPagerBinding3; the suffix tells the classes apart, not
      // the layouts.
      case  LAYOUT_ACTIVITYMYORDERLIST: {
        if ("layout/activity_my_order_list_0".equals(tag)) {
          return new TabViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYREWARDS: {
        if ("layout/activity_my_rewards_0".equals(tag)) {
          return new TabViewPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWELFAREUSE: {
        if ("layout/activity_my_welfare_use_0".equals(tag)) {
          return new MyWelfareUseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_welfare_use is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      // activity_order_info, id 47, gets OrderInfoBinding; activity_order_detail, id 46, gets
      // OrderDetailBinding2, and include_order_detail, id 137, gets OrderItemBinding.
      case  LAYOUT_ACTIVITYORDERINFO: {
        if ("layout/activity_order_info_0".equals(tag)) {
          return new OrderInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new WalletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONAL: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new PersonalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      // Last case of block 0, id 50. The switch has no default branch, so an id without a case
      // falls through to the null below rather than throwing.
      case  LAYOUT_ACTIVITYPHOTOBIGPIC: {
        if ("layout/activity_photo_big_pic_0".equals(tag)) {
          return new PhotoBigPicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_big_pic is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which sends only ids 1 to 50 here, each with a case above;
    // null would result only if one of those cases were removed.
    return null;
  }

  /**
   * Serves ids 51 to 100 with one case each, in the same check-then-build pattern as
   * createBindingGroup0. Its cases finish the activity_ layouts, cover the dialog_ layouts from 80
   * to 97, and take the first three fragment_ layouts, 98 to 100.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYPOSTDETAILCOMMENT: {
        if ("layout/activity_post_detail_comment_0".equals(tag)) {
          return new ActivityAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTRECOMMEND: {
        if ("layout/activity_post_recommend_0".equals(tag)) {
          return new EditPostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_recommend is invalid. Received: " + tag);
      }
      // activity_qr_scan, id 53, is built as CaptureActivityBinding, while
      // ActivityQrCodeBindingImpl belongs to activity_screen_shot at id 64.
      case  LAYOUT_ACTIVITYQRSCAN: {
        if ("layout/activity_qr_scan_0".equals(tag)) {
          return new CaptureActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
      }
      // activity_quick_login, id 54, gets QuickLoginActivityBindingImpl;
      // fragment_quick_login_step, id 125, gets QuickLoginBindingImpl in createBindingGroup2.
      case  LAYOUT_ACTIVITYQUICKLOGIN: {
        if ("layout/activity_quick_login_0".equals(tag)) {
          return new QuickLoginActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDDETAILS: {
        if ("layout/activity_refund_details_0".equals(tag)) {
          return new OrderRefundDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      // activity_relevance_ytao, id 57, gets RelevanceYtaoActivityBinding; RelevanceYtaoBinding2
      // is built for top_search_layout at id 152, in createBindingGroup3.
      case  LAYOUT_ACTIVITYRELEVANCEYTAO: {
        if ("layout/activity_relevance_ytao_0".equals(tag)) {
          return new RelevanceYtaoActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_relevance_ytao is invalid. Received: " + tag);
      }
      // activity_reminder_subscrition, id 58, is built as SearchBarBinding; SearchBarBinding2
      // belongs to layout_top_search at id 149.
      case  LAYOUT_ACTIVITYREMINDERSUBSCRITION: {
        if ("layout/activity_reminder_subscrition_0".equals(tag)) {
          return new SearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminder_subscrition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTREFUND: {
        if ("layout/activity_request_refund_0".equals(tag)) {
          return new OrderRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_refund is invalid. Received: " + tag);
      }
      // activity_reset_password, id 61, gets ResetPasswordActivityBinding2, while
      // fragment_logins_reset_password, id 112, gets ResetPasswordBindingImpl.
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ResetPasswordActivityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETURNLOGISTICS: {
        if ("layout/activity_return_logistics_0".equals(tag)) {
          return new ExpressSubmitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_return_logistics is invalid. Received: " + tag);
      }
      // Three ConfirmDialog classes serve three layouts: activity_safe_info (63) gets
      // ConfirmDialogBinding2, dialog_permissions (93) gets ConfirmDialogBindingImpl, and
      // dialog_set_pay_password (95) gets ConfirmDialogBinding.
      case  LAYOUT_ACTIVITYSAFEINFO: {
        if ("layout/activity_safe_info_0".equals(tag)) {
          return new ConfirmDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_safe_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENSHOT: {
        if ("layout/activity_screen_shot_0".equals(tag)) {
          return new ActivityQrCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_shot is invalid. Received: " + tag);
      }
      // activity_search, id 65, gets SearchBinding; item_search_new_fans, id 146, gets
      // SearchBindingImpl, and activity_dyh_post_shop, id 16, gets ActivitySearchBinding.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new SearchResultActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new AppStartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITDETAIL: {
        if ("layout/activity_submit_detail_0".equals(tag)) {
          return new OrderConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUCCESSFULPURCHASE: {
        if ("layout/activity_successful_purchase_0".equals(tag)) {
          return new ImageRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_successful_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICLABLE: {
        if ("layout/activity_topic_lable_0".equals(tag)) {
          return new TopicLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_lable is invalid. Received: " + tag);
      }
      // Three VideoEdit classes: activity_video_edit (72) gets VideoEditBinding,
      // fragment_fast_reply (100) gets VideoEditActivityBinding2, and fragment_speech_input (129)
      // gets VideoEditBinding2.
      case  LAYOUT_ACTIVITYVIDEOEDIT: {
        if ("layout/activity_video_edit_0".equals(tag)) {
          return new VideoEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOHELP: {
        if ("layout/activity_video_help_0".equals(tag)) {
          return new EmptyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new VideoPlayActivityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYLIST: {
        if ("layout/activity_video_play_list_0".equals(tag)) {
          return new ReplyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBBASETOP: {
        if ("layout/activity_webbase_top_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webbase_top is invalid. Received: " + tag);
      }
      // activity_weflare_detail, id 78, gets PostDetailBinding, while fragment_post_detail, id
      // 119, gets PostDetailBindingImpl in createBindingGroup2.
      case  LAYOUT_ACTIVITYWEFLAREDETAIL: {
        if ("layout/activity_weflare_detail_0".equals(tag)) {
          return new PostDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_weflare_detail is invalid. Received: " + tag);
      }
      // activity_yitao_move_list, id 79, gets HomeFragmentBinding; HomeBinding belongs to
      // fragment_home at id 104.
      case  LAYOUT_ACTIVITYYITAOMOVELIST: {
        if ("layout/activity_yitao_move_list_0".equals(tag)) {
          return new HomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_yitao_move_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADVERTISMENT: {
        if ("layout/dialog_advertisment_0".equals(tag)) {
          return new ImageDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_advertisment is invalid. Received: " + tag);
      }
      // Three Recycler classes: dialog_base_llist (81) gets RecyclerBinding, dialog_choose_exchage
      // (86) gets RecyclerTitleBinding, and include_swipe_refresh (138) gets
      // RecyclerRefreshBindingImpl.
      case  LAYOUT_DIALOGBASELLIST: {
        if ("layout/dialog_base_llist_0".equals(tag)) {
          return new RecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_llist is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDPHONE: {
        if ("layout/dialog_bind_phone_0".equals(tag)) {
          return new BindDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_phone is invalid. Received: " + tag);
      }
      // dialog_bind_wx_and_wb, id 83, gets DialogConfirmBinding, while dialog_message, id 90, gets
      // DialogConfirmBindingImpl; activity_bind_wx_and_wb, id 7, has its own
      // BindWxAndWbActivityBindingImpl.
      case  LAYOUT_DIALOGBINDWXANDWB: {
        if ("layout/dialog_bind_wx_and_wb_0".equals(tag)) {
          return new DialogConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_wx_and_wb is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEAVATAR: {
        if ("layout/dialog_change_avatar_0".equals(tag)) {
          return new ActionSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEEXCHAGE: {
        if ("layout/dialog_choose_exchage_0".equals(tag)) {
          return new RecyclerTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_exchage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATEPOST: {
        if ("layout/dialog_create_post_0".equals(tag)) {
          return new CreateTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_post is invalid. Received: " + tag);
      }
      // dialog_deyi_wallet_pay, id 87, is built as PasswordDialogBinding; fragment_get_pay_pswd,
      // id 102, is built as PasswordInputBinding.
      case  LAYOUT_DIALOGDEYIWALLETPAY: {
        if ("layout/dialog_deyi_wallet_pay_0".equals(tag)) {
          return new PasswordDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_deyi_wallet_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFLOORJUMP: {
        if ("layout/dialog_floor_jump_0".equals(tag)) {
          return new PhoneEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_floor_jump is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETWELFARE: {
        if ("layout/dialog_get_welfare_0".equals(tag)) {
          return new LookOkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGE: {
        if ("layout/dialog_message_0".equals(tag)) {
          return new DialogConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWUSERGIFT: {
        if ("layout/dialog_new_user_gift_0".equals(tag)) {
          return new AddContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_user_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENINFO: {
        if ("layout/dialog_open_info_0".equals(tag)) {
          return new MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONS: {
        if ("layout/dialog_permissions_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSTTYPEFACE: {
        if ("layout/dialog_post_type_face_0".equals(tag)) {
          return new FontSizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_type_face is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETPAYPASSWORD: {
        if ("layout/dialog_set_pay_password_0".equals(tag)) {
          return new ConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_pay_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREPOP: {
        if ("layout/dialog_share_pop_0".equals(tag)) {
          return new ShareDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_pop is invalid. Received: " + tag);
      }
      // dialog_verification_code_layout, id 97, gets VerifyCodeDialogBinding;
      // fragment_get_pay_code, id 101, gets VerifyCodeBinding in the next block.
      case  LAYOUT_DIALOGVERIFICATIONCODELAYOUT: {
        if ("layout/dialog_verification_code_layout_0".equals(tag)) {
          return new VerifyCodeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verification_code_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTME: {
        if ("layout/fragment_about_me_0".equals(tag)) {
          return new TabViewPagerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_me is invalid. Received: " + tag);
      }
      // fragment_camera, id 99, gets CameraFragmentBindingImpl, while fragment_video_recorder, id
      // 131, gets CameraFragmentBinding.
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new CameraFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      // Id 100, the last case here. VideoEditActivityBinding2 is built for fragment_fast_reply,
      // while activity_fast_reply, id 21 in block 0, gets FastReplyBinding.
      case  LAYOUT_FRAGMENTFASTREPLY: {
        if ("layout/fragment_fast_reply_0".equals(tag)) {
          return new VideoEditActivityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fast_reply is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which sends only ids 51 to 100 here, and each of them has a
    // case above.
    return null;
  }

  /**
   * Serves ids 101 to 150: the remaining fragment_ layouts up to 132, the include_ layouts 133 to
   * 139, the item_ layouts 140 to 146, and layout_list through popwindow_user_reply, 147 to 150,
   * with one case each.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTGETPAYCODE: {
        if ("layout/fragment_get_pay_code_0".equals(tag)) {
          return new VerifyCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_pay_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETPAYPSWD: {
        if ("layout/fragment_get_pay_pswd_0".equals(tag)) {
          return new PasswordInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_pay_pswd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSDETAIL: {
        if ("layout/fragment_goods_detail_0".equals(tag)) {
          return new GoodsDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
      }
      // Worked case: R.layout.fragment_home maps to 104; (104 - 1) / 50 = 2 selects this method,
      // and a root tagged "layout/fragment_home_0" yields a HomeBinding.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDYNAMIC: {
        if ("layout/fragment_home_dynamic_0".equals(tag)) {
          return new ConstraintContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_dynamic is invalid. Received: " + tag);
      }
      // fragment_home_recommend, id 106, gets ContainerBindingImpl; fragment_web_browser, id 132,
      // gets ContainerBindingImpl2.
      case  LAYOUT_FRAGMENTHOMERECOMMEND: {
        if ("layout/fragment_home_recommend_0".equals(tag)) {
          return new ContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALSERVICE: {
        if ("layout/fragment_local_service_0".equals(tag)) {
          return new LocalServiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_service is invalid. Received: " + tag);
      }
      // Four login layouts get four classes: fragment_logins (108) LoginsBinding,
      // fragment_logins_fill_username (109) LoginsFillBindingImpl, fragment_logins_password (110)
      // LoginsPasswordBinding, and activity_login (32) LoginBinding.
      case  LAYOUT_FRAGMENTLOGINS: {
        if ("layout/fragment_logins_0".equals(tag)) {
          return new LoginsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logins is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSFILLUSERNAME: {
        if ("layout/fragment_logins_fill_username_0".equals(tag)) {
          return new LoginsFillBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logins_fill_username is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSPASSWORD: {
        if ("layout/fragment_logins_password_0".equals(tag)) {
          return new LoginsPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logins_password is invalid. Received: " + tag);
      }
      // fragment_logins_phone_bind, id 111, is built as ProfileBinding; the unbind layouts
      // fragment_phone_un_bind (116) and activity_mobile_unbind (35) get PhoneUnBindBinding and
      // UnBindAccountActivityBinding.
      case  LAYOUT_FRAGMENTLOGINSPHONEBIND: {
        if ("layout/fragment_logins_phone_bind_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logins_phone_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSRESETPASSWORD: {
        if ("layout/fragment_logins_reset_password_0".equals(tag)) {
          return new ResetPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logins_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSSMS: {
        if ("layout/fragment_logins_sms_0".equals(tag)) {
          return new FragmentLoginsSmsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logins_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new MineFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONREPLIES: {
        if ("layout/fragment_person_replies_0".equals(tag)) {
          return new TimeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_replies is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEUNBIND: {
        if ("layout/fragment_phone_un_bind_0".equals(tag)) {
          return new PhoneUnBindBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_un_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTO: {
        if ("layout/fragment_photo_0".equals(tag)) {
          return new PhotoFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOST: {
        if ("layout/fragment_post_0".equals(tag)) {
          return new PostFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTDETAIL: {
        if ("layout/fragment_post_detail_0".equals(tag)) {
          return new PostDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTDETAILTITLE: {
        if ("layout/fragment_post_detail_title_0".equals(tag)) {
          return new AboutBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTDETAILTOP: {
        if ("layout/fragment_post_detail_top_0".equals(tag)) {
          return new TopNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_detail_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTDEYIHOTRECOMMENDATION: {
        if ("layout/fragment_post_deyi_hot_recommendation_0".equals(tag)) {
          return new HotItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_deyi_hot_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTHOTRECOMMENDATION: {
        if ("layout/fragment_post_hot_recommendation_0".equals(tag)) {
          return new ContentTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_hot_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTLAYOUTBOTTEM: {
        if ("layout/fragment_post_layout_bottem_0".equals(tag)) {
          return new ActionButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_layout_bottem is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKLOGINSTEP: {
        if ("layout/fragment_quick_login_step_0".equals(tag)) {
          return new QuickLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_login_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKREGISITSTEP: {
        if ("layout/fragment_quick_regisit_step_0".equals(tag)) {
          return new FragmentQuickRegisterStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_regisit_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new ShopFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOFTKEYBOARD: {
        if ("layout/fragment_softkey_board_0".equals(tag)) {
          return new PagerIndicatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_softkey_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEECHINPUT: {
        if ("layout/fragment_speech_input_0".equals(tag)) {
          return new VideoEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speech_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new VideoFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEORECORDER: {
        if ("layout/fragment_video_recorder_0".equals(tag)) {
          return new CameraFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_recorder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBBROWSER: {
        if ("layout/fragment_web_browser_0".equals(tag)) {
          return new ContainerBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_browser is invalid. Received: " + tag);
      }
      // include_logins_passwrod and fragment_logins_password (110) are different layouts whose
      // names differ in spelling; the tag test is an exact string match, so each tag must be
      // copied letter for letter or the case throws.
      case  LAYOUT_INCLUDELOGINSPASSWROD: {
        if ("layout/include_logins_passwrod_0".equals(tag)) {
          return new InvitationCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_logins_passwrod is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELOGINSTOP: {
        if ("layout/include_logins_top_0".equals(tag)) {
          return new AccountLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_logins_top is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMYORDEREXPRESSNUMBER: {
        if ("layout/include_my_order_express_number_0".equals(tag)) {
          return new OrderReturnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_my_order_express_number is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMYORDERQRCODE: {
        if ("layout/include_my_order_qr_code_0".equals(tag)) {
          return new OrderImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_my_order_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEORDERDETAIL: {
        if ("layout/include_order_detail_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESWIPEREFRESH: {
        if ("layout/include_swipe_refresh_0".equals(tag)) {
          return new RecyclerRefreshBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_swipe_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEVIEWPAGER: {
        if ("layout/include_viewpager_0".equals(tag)) {
          return new ViewPagerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEFASTPOST: {
        if ("layout/item_create_fast_post_0".equals(tag)) {
          return new ItemPicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_create_fast_post is invalid. Received: " + tag);
      }
      // item_face, id 141, gets ImageBindingImpl; dialog_advertisment (80) gets
      // ImageDialogBindingImpl and activity_successful_purchase (70) gets ImageRecyclerBinding.
      case  LAYOUT_ITEMFACE: {
        if ("layout/item_face_0".equals(tag)) {
          return new ImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFASTTOPICTAG: {
        if ("layout/item_fast_topic_tag_0".equals(tag)) {
          return new TagTopicItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fast_topic_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHILDINDUSTRYTHREE: {
        if ("layout/item_home_child_industry_three_0".equals(tag)) {
          return new BkListActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_child_industry_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANUSCRIPTMANAGEMENT: {
        if ("layout/item_manuscript_management_0".equals(tag)) {
          return new ManuscriptItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manuscript_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMINDERSUBSCRITION: {
        if ("layout/item_reminder_subscrition_0".equals(tag)) {
          return new UserCheckItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder_subscrition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHNEWFANS: {
        if ("layout/item_search_new_fans_0".equals(tag)) {
          return new SearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_new_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIST: {
        if ("layout/layout_list_0".equals(tag)) {
          return new ContentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_list is invalid. Received: " + tag);
      }
      // layout_toolbar, id 148, gets ToolbarTabsBindingImpl, while activity_webbase_top, id 77,
      // gets ToolbarBindingImpl.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ToolbarTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      // layout_top_search here, id 149, and top_search_layout, id 152, use the same words in a
      // different order; they have different tags, different ids and different binding classes.
      case  LAYOUT_LAYOUTTOPSEARCH: {
        if ("layout/layout_top_search_0".equals(tag)) {
          return new SearchBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_search is invalid. Received: " + tag);
      }
      // Id 150, the last case of this method; the next id, 151, goes to createBindingGroup3.
      case  LAYOUT_POPWINDOWUSERREPLY: {
        if ("layout/popwindow_user_reply_0".equals(tag)) {
          return new PostOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_user_reply is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which sends only ids 101 to 150 here, each with a case
    // above.
    return null;
  }

  /**
   * Handles local ids 151 to 157, the highest. It has room for 43 more ids, up to 200, before
   * the dispatch in getDataBinder would need a fifth block.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The seven cases are 151 and 152, the end of the name-ordered layouts, then 153 to 157 for
    // the camera and video layouts; the switch matches by value, so their order inside it has no
    // effect.
    switch(localizedLayoutId) {
      // rich_address_bottom, id 151, is built as TopicBindingImpl; activity_topic_lable, id 71,
      // gets TopicLabelBinding.
      case  LAYOUT_RICHADDRESSBOTTOM: {
        if ("layout/rich_address_bottom_0".equals(tag)) {
          return new TopicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rich_address_bottom is invalid. Received: " + tag);
      }
      // Id 152, the last layout in name order; its case needs no move when new layouts are
      // appended after 157, since those stay in this block up to 200.
      case  LAYOUT_TOPSEARCHLAYOUT: {
        if ("layout/top_search_layout_0".equals(tag)) {
          return new RelevanceYtaoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_search_layout is invalid. Received: " + tag);
      }
      // For the five layouts from 153 on, each binding class name does follow its layout name, for
      // example dialog_camera_progress builds DialogCameraProgressBinding.
      case  LAYOUT_DIALOGCAMERAPROGRESS: {
        if ("layout/dialog_camera_progress_0".equals(tag)) {
          return new DialogCameraProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENCAMERA: {
        if ("layout/fragment_open_camera_0".equals(tag)) {
          return new FragmentOpenCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENVIDEO: {
        if ("layout/fragment_open_video_0".equals(tag)) {
          return new FragmentOpenVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_video is invalid. Received: " + tag);
      }
      case  LAYOUT_PUBLICCAMERALAYOUT: {
        if ("layout/public_camera_layout_0".equals(tag)) {
          return new PublicCameraLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for public_camera_layout is invalid. Received: " + tag);
      }
      // Id 157, the highest local id and the last case of all four methods.
      case  LAYOUT_PUBLICRECORDVIDEOLAYOUT: {
        if ("layout/public_record_video_layout_0".equals(tag)) {
          return new PublicRecordVideoLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for public_record_video_layout is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 151 to 157. Any other id that gets here, including one above 157, yields
    // null.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. It returns null when views is null or
   * empty, and for an unknown layout. For a known layout it throws RuntimeException if the first
   * view's tag is null and otherwise returns null, because no case here builds a binding; every
   * call therefore ends in null or that exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and length checks come first, so views[0] below is never read from a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any further views play no part.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Given a tag string such as "layout/fragment_home_0", returns R.layout.fragment_home, the
   * resource id, not the local id 104. Passing that result to getDataBinder with a view carrying
   * the same tag reaches the case that checks that very string. The match is exact and
   * case-sensitive, so "layout/Fragment_home_0" or a tag without its "_0" ending gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and return null, so this check does not change the
    // result; it returns 0 early and also keeps a null tag from being the call that loads
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class and runs its 157
    // puts once; later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before the unboxing, since unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a numeric id in InnerBrLookup. Ids 0 to 47 each have a name,
   * for example 45 gives "user" and 0 gives "_all"; any other id, such as 48 or -1, gives null,
   * since SparseArray.get returns null for a missing key. There is no fallback and no exception,
   * and the first call triggers loading of the 48 entries.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table, kept in its own class so that its puts run only when
   * convertBrIdToString first reads sKeys. The JVM initialises a class once and makes other
   * threads wait until it is done, so concurrent first calls all see the full table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 48 matches the puts for keys 0 through 47, so the backing arrays do not
     * grow. The keys are put in ascending order, so each put lands at the end of SparseArray's
     * sorted key array and shifts no earlier entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      sKeys.put(0, "_all");
      // Ids 1 and 36 hold "OnClickListenler" and "onClickListener"; they differ in case and
      // spelling, so they are separate names with separate ids, and a lookup returns only the
      // string stored under the exact id given.
      sKeys.put(1, "OnClickListenler");
      sKeys.put(2, "aboutme");
      sKeys.put(3, "accountSafe");
      sKeys.put(4, "address");
      sKeys.put(5, "addressInfo");
      sKeys.put(6, "capture");
      sKeys.put(7, "edit");
      sKeys.put(8, "goodsDetail");
      sKeys.put(9, "handler");
      sKeys.put(10, "historyPost");
      sKeys.put(11, "imageUrl");
      sKeys.put(12, "informationList");
      sKeys.put(13, "intro");
      sKeys.put(14, "isDeyiNum");
      sKeys.put(15, "isEdit");
      sKeys.put(16, "isLogin");
      sKeys.put(17, "isPost");
      sKeys.put(18, "isSee");
      sKeys.put(19, "isShow");
      sKeys.put(20, "isShowVideo");
      sKeys.put(21, "isShowView");
      sKeys.put(22, "isTouchDown");
      sKeys.put(23, "isVideoTextEmpty");
      sKeys.put(24, "isWarning");
      sKeys.put(25, "isYiTaoNum");
      sKeys.put(26, "isYitao");
      sKeys.put(27, "logins");
      sKeys.put(28, "mData");
      sKeys.put(29, "mDeyihaoTotla");
      sKeys.put(30, "main");
      sKeys.put(31, "mobileInfo");
      sKeys.put(32, "myExchangeShopDetailBean");
      sKeys.put(33, "myInviteCodeBean");
      sKeys.put(34, "myInviteListBean");
      sKeys.put(35, "newUser");
      sKeys.put(36, "onClickListener");
      sKeys.put(37, "orderInfo");
      sKeys.put(38, "orderModel");
      sKeys.put(39, "payData");
      sKeys.put(40, "phone");
      sKeys.put(41, "phoneUnbind");
      sKeys.put(42, "tag");
      sKeys.put(43, "topic");
      sKeys.put(44, "type");
      sKeys.put(45, "user");
      sKeys.put(46, "userBean");
      // Last entry. A new name would take id 48; the capacity above would then be one short, and
      // the array would grow once while the puts run.
      sKeys.put(47, "viewType");
    }
  }

  /**
   * Holder for the tag-to-resource table used only by getLayoutId, filled on the first getLayoutId
   * call with a non-null tag. Each key is the same string the matching case tests in a
   * createBindingGroup method, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP
   * maps to that case's local id, so all three tables must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 157 entries, and the default load factor is 0.75. The requested capacity of 157 is
     * rounded up to a table of 256 slots, whose resize threshold is 192, so all 157 puts fit
     * without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(157);

    static {
      // Keys must be unique: a second put with the same string would overwrite the first value,
      // and getLayoutId would then answer only with the later resource.
      sKeys.put("layout/aa_0", com.mivara.client.R.layout.aa);
      sKeys.put("layout/activity_about_0", com.mivara.client.R.layout.activity_about);
      sKeys.put("layout/activity_account_safe_0", com.mivara.client.R.layout.activity_account_safe);
      sKeys.put("layout/activity_app_guide_0", com.mivara.client.R.layout.activity_app_guide);
      sKeys.put("layout/activity_base_0", com.mivara.client.R.layout.activity_base);
      sKeys.put("layout/activity_base_list_0", com.mivara.client.R.layout.activity_base_list);
      sKeys.put("layout/activity_bind_wx_and_wb_0", com.mivara.client.R.layout.activity_bind_wx_and_wb);
      sKeys.put("layout/activity_bk_list_0", com.mivara.client.R.layout.activity_bk_list);
      sKeys.put("layout/activity_change_pay_pass_word_0", com.mivara.client.R.layout.activity_change_pay_pass_word);
      sKeys.put("layout/activity_chat_with_0", com.mivara.client.R.layout.activity_chat_with);
      sKeys.put("layout/activity_complete_post_0", com.mivara.client.R.layout.activity_complete_post);
      sKeys.put("layout/activity_complete_reply_0", com.mivara.client.R.layout.activity_complete_reply);
      sKeys.put("layout/activity_create_tag_topic_0", com.mivara.client.R.layout.activity_create_tag_topic);
      sKeys.put("layout/activity_crop_picture_0", com.mivara.client.R.layout.activity_crop_picture);
      sKeys.put("layout/activity_deyi_vallet_0", com.mivara.client.R.layout.activity_deyi_vallet);
      sKeys.put("layout/activity_dyh_post_shop_0", com.mivara.client.R.layout.activity_dyh_post_shop);
      sKeys.put("layout/activity_edit_introduction_0", com.mivara.client.R.layout.activity_edit_introduction);
      sKeys.put("layout/activity_edit_my_bk_0", com.mivara.client.R.layout.activity_edit_my_bk);
      sKeys.put("layout/activity_exchange_shop_detail_0", com.mivara.client.R.layout.activity_exchange_shop_detail);
      sKeys.put("layout/activity_fast_post_0", com.mivara.client.R.layout.activity_fast_post);
      sKeys.put("layout/activity_fast_reply_0", com.mivara.client.R.layout.activity_fast_reply);
      sKeys.put("layout/activity_force_updata_0", com.mivara.client.R.layout.activity_force_updata);
      sKeys.put("layout/activity_fun_big_pic_0", com.mivara.client.R.layout.activity_fun_big_pic);
      sKeys.put("layout/activity_goods_detail_0", com.mivara.client.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_history_post_0", com.mivara.client.R.layout.activity_history_post);
      sKeys.put("layout/activity_information_list_0", com.mivara.client.R.layout.activity_information_list);
      sKeys.put("layout/activity_join_fun_0", com.mivara.client.R.layout.activity_join_fun);
      sKeys.put("layout/activity_layout_empty_0", com.mivara.client.R.layout.activity_layout_empty);
      sKeys.put("layout/activity_layout_error_0", com.mivara.client.R.layout.activity_layout_error);
      sKeys.put("layout/activity_layout_loading_0", com.mivara.client.R.layout.activity_layout_loading);
      sKeys.put("layout/activity_load_more_0", com.mivara.client.R.layout.activity_load_more);
      sKeys.put("layout/activity_login_0", com.mivara.client.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.mivara.client.R.layout.activity_main);
      sKeys.put("layout/activity_message_num_0", com.mivara.client.R.layout.activity_message_num);
      sKeys.put("layout/activity_mobile_unbind_0", com.mivara.client.R.layout.activity_mobile_unbind);
      sKeys.put("layout/activity_my_address_0", com.mivara.client.R.layout.activity_my_address);
      sKeys.put("layout/activity_my_choose_bk_0", com.mivara.client.R.layout.activity_my_choose_bk);
      sKeys.put("layout/activity_my_collected_0", com.mivara.client.R.layout.activity_my_collected);
      sKeys.put("layout/activity_my_exchange_0", com.mivara.client.R.layout.activity_my_exchange);
      sKeys.put("layout/activity_my_home_page_0", com.mivara.client.R.layout.activity_my_home_page);
      sKeys.put("layout/activity_my_invite_code_0", com.mivara.client.R.layout.activity_my_invite_code);
      sKeys.put("layout/activity_my_invite_list_0", com.mivara.client.R.layout.activity_my_invite_list);
      sKeys.put("layout/activity_my_order_list_0", com.mivara.client.R.layout.activity_my_order_list);
      sKeys.put("layout/activity_my_rewards_0", com.mivara.client.R.layout.activity_my_rewards);
      sKeys.put("layout/activity_my_welfare_use_0", com.mivara.client.R.layout.activity_my_welfare_use);
      sKeys.put("layout/activity_order_detail_0", com.mivara.client.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_info_0", com.mivara.client.R.layout.activity_order_info);
      sKeys.put("layout/activity_payment_0", com.mivara.client.R.layout.activity_payment);
      sKeys.put("layout/activity_personal_0", com.mivara.client.R.layout.activity_personal);
      sKeys.put("layout/activity_photo_big_pic_0", com.mivara.client.R.layout.activity_photo_big_pic);
      sKeys.put("layout/activity_post_detail_comment_0", com.mivara.client.R.layout.activity_post_detail_comment);
      sKeys.put("layout/activity_post_recommend_0", com.mivara.client.R.layout.activity_post_recommend);
      sKeys.put("layout/activity_qr_scan_0", com.mivara.client.R.layout.activity_qr_scan);
      sKeys.put("layout/activity_quick_login_0", com.mivara.client.R.layout.activity_quick_login);
      sKeys.put("layout/activity_refund_details_0", com.mivara.client.R.layout.activity_refund_details);
      sKeys.put("layout/activity_register_0", com.mivara.client.R.layout.activity_register);
      sKeys.put("layout/activity_relevance_ytao_0", com.mivara.client.R.layout.activity_relevance_ytao);
      sKeys.put("layout/activity_reminder_subscrition_0", com.mivara.client.R.layout.activity_reminder_subscrition);
      sKeys.put("layout/activity_report_0", com.mivara.client.R.layout.activity_report);
      sKeys.put("layout/activity_request_refund_0", com.mivara.client.R.layout.activity_request_refund);
      sKeys.put("layout/activity_reset_password_0", com.mivara.client.R.layout.activity_reset_password);
      sKeys.put("layout/activity_return_logistics_0", com.mivara.client.R.layout.activity_return_logistics);
      sKeys.put("layout/activity_safe_info_0", com.mivara.client.R.layout.activity_safe_info);
      sKeys.put("layout/activity_screen_shot_0", com.mivara.client.R.layout.activity_screen_shot);
      sKeys.put("layout/activity_search_0", com.mivara.client.R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", com.mivara.client.R.layout.activity_search_result);
      sKeys.put("layout/activity_setting_0", com.mivara.client.R.layout.activity_setting);
      sKeys.put("layout/activity_start_0", com.mivara.client.R.layout.activity_start);
      sKeys.put("layout/activity_submit_detail_0", com.mivara.client.R.layout.activity_submit_detail);
      sKeys.put("layout/activity_successful_purchase_0", com.mivara.client.R.layout.activity_successful_purchase);
      sKeys.put("layout/activity_topic_lable_0", com.mivara.client.R.layout.activity_topic_lable);
      sKeys.put("layout/activity_video_edit_0", com.mivara.client.R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_help_0", com.mivara.client.R.layout.activity_video_help);
      sKeys.put("layout/activity_video_play_0", com.mivara.client.R.layout.activity_video_play);
      sKeys.put("layout/activity_video_play_list_0", com.mivara.client.R.layout.activity_video_play_list);
      sKeys.put("layout/activity_web_0", com.mivara.client.R.layout.activity_web);
      sKeys.put("layout/activity_webbase_top_0", com.mivara.client.R.layout.activity_webbase_top);
      sKeys.put("layout/activity_weflare_detail_0", com.mivara.client.R.layout.activity_weflare_detail);
      sKeys.put("layout/activity_yitao_move_list_0", com.mivara.client.R.layout.activity_yitao_move_list);
      sKeys.put("layout/dialog_advertisment_0", com.mivara.client.R.layout.dialog_advertisment);
      sKeys.put("layout/dialog_base_llist_0", com.mivara.client.R.layout.dialog_base_llist);
      sKeys.put("layout/dialog_bind_phone_0", com.mivara.client.R.layout.dialog_bind_phone);
      sKeys.put("layout/dialog_bind_wx_and_wb_0", com.mivara.client.R.layout.dialog_bind_wx_and_wb);
      sKeys.put("layout/dialog_change_avatar_0", com.mivara.client.R.layout.dialog_change_avatar);
      sKeys.put("layout/dialog_choose_exchage_0", com.mivara.client.R.layout.dialog_choose_exchage);
      sKeys.put("layout/dialog_create_post_0", com.mivara.client.R.layout.dialog_create_post);
      sKeys.put("layout/dialog_deyi_wallet_pay_0", com.mivara.client.R.layout.dialog_deyi_wallet_pay);
      sKeys.put("layout/dialog_floor_jump_0", com.mivara.client.R.layout.dialog_floor_jump);
      sKeys.put("layout/dialog_get_welfare_0", com.mivara.client.R.layout.dialog_get_welfare);
      sKeys.put("layout/dialog_message_0", com.mivara.client.R.layout.dialog_message);
      sKeys.put("layout/dialog_new_user_gift_0", com.mivara.client.R.layout.dialog_new_user_gift);
      sKeys.put("layout/dialog_open_info_0", com.mivara.client.R.layout.dialog_open_info);
      sKeys.put("layout/dialog_permissions_0", com.mivara.client.R.layout.dialog_permissions);
      sKeys.put("layout/dialog_post_type_face_0", com.mivara.client.R.layout.dialog_post_type_face);
      sKeys.put("layout/dialog_set_pay_password_0", com.mivara.client.R.layout.dialog_set_pay_password);
      sKeys.put("layout/dialog_share_pop_0", com.mivara.client.R.layout.dialog_share_pop);
      sKeys.put("layout/dialog_verification_code_layout_0", com.mivara.client.R.layout.dialog_verification_code_layout);
      sKeys.put("layout/fragment_about_me_0", com.mivara.client.R.layout.fragment_about_me);
      sKeys.put("layout/fragment_camera_0", com.mivara.client.R.layout.fragment_camera);
      sKeys.put("layout/fragment_fast_reply_0", com.mivara.client.R.layout.fragment_fast_reply);
      sKeys.put("layout/fragment_get_pay_code_0", com.mivara.client.R.layout.fragment_get_pay_code);
      sKeys.put("layout/fragment_get_pay_pswd_0", com.mivara.client.R.layout.fragment_get_pay_pswd);
      sKeys.put("layout/fragment_goods_detail_0", com.mivara.client.R.layout.fragment_goods_detail);
      sKeys.put("layout/fragment_home_0", com.mivara.client.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_dynamic_0", com.mivara.client.R.layout.fragment_home_dynamic);
      sKeys.put("layout/fragment_home_recommend_0", com.mivara.client.R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_local_service_0", com.mivara.client.R.layout.fragment_local_service);
      sKeys.put("layout/fragment_logins_0", com.mivara.client.R.layout.fragment_logins);
      sKeys.put("layout/fragment_logins_fill_username_0", com.mivara.client.R.layout.fragment_logins_fill_username);
      sKeys.put("layout/fragment_logins_password_0", com.mivara.client.R.layout.fragment_logins_password);
      sKeys.put("layout/fragment_logins_phone_bind_0", com.mivara.client.R.layout.fragment_logins_phone_bind);
      sKeys.put("layout/fragment_logins_reset_password_0", com.mivara.client.R.layout.fragment_logins_reset_password);
      sKeys.put("layout/fragment_logins_sms_0", com.mivara.client.R.layout.fragment_logins_sms);
      sKeys.put("layout/fragment_mine_0", com.mivara.client.R.layout.fragment_mine);
      sKeys.put("layout/fragment_person_replies_0", com.mivara.client.R.layout.fragment_person_replies);
      sKeys.put("layout/fragment_phone_un_bind_0", com.mivara.client.R.layout.fragment_phone_un_bind);
      sKeys.put("layout/fragment_photo_0", com.mivara.client.R.layout.fragment_photo);
      sKeys.put("layout/fragment_post_0", com.mivara.client.R.layout.fragment_post);
      sKeys.put("layout/fragment_post_detail_0", com.mivara.client.R.layout.fragment_post_detail);
      sKeys.put("layout/fragment_post_detail_title_0", com.mivara.client.R.layout.fragment_post_detail_title);
      sKeys.put("layout/fragment_post_detail_top_0", com.mivara.client.R.layout.fragment_post_detail_top);
      sKeys.put("layout/fragment_post_deyi_hot_recommendation_0", com.mivara.client.R.layout.fragment_post_deyi_hot_recommendation);
      sKeys.put("layout/fragment_post_hot_recommendation_0", com.mivara.client.R.layout.fragment_post_hot_recommendation);
      sKeys.put("layout/fragment_post_layout_bottem_0", com.mivara.client.R.layout.fragment_post_layout_bottem);
      sKeys.put("layout/fragment_quick_login_step_0", com.mivara.client.R.layout.fragment_quick_login_step);
      sKeys.put("layout/fragment_quick_regisit_step_0", com.mivara.client.R.layout.fragment_quick_regisit_step);
      sKeys.put("layout/fragment_shop_0", com.mivara.client.R.layout.fragment_shop);
      sKeys.put("layout/fragment_softkey_board_0", com.mivara.client.R.layout.fragment_softkey_board);
      sKeys.put("layout/fragment_speech_input_0", com.mivara.client.R.layout.fragment_speech_input);
      sKeys.put("layout/fragment_video_0", com.mivara.client.R.layout.fragment_video);
      sKeys.put("layout/fragment_video_recorder_0", com.mivara.client.R.layout.fragment_video_recorder);
      sKeys.put("layout/fragment_web_browser_0", com.mivara.client.R.layout.fragment_web_browser);
      sKeys.put("layout/include_logins_passwrod_0", com.mivara.client.R.layout.include_logins_passwrod);
      sKeys.put("layout/include_logins_top_0", com.mivara.client.R.layout.include_logins_top);
      sKeys.put("layout/include_my_order_express_number_0", com.mivara.client.R.layout.include_my_order_express_number);
      sKeys.put("layout/include_my_order_qr_code_0", com.mivara.client.R.layout.include_my_order_qr_code);
      sKeys.put("layout/include_order_detail_0", com.mivara.client.R.layout.include_order_detail);
      sKeys.put("layout/include_swipe_refresh_0", com.mivara.client.R.layout.include_swipe_refresh);
      sKeys.put("layout/include_viewpager_0", com.mivara.client.R.layout.include_viewpager);
      sKeys.put("layout/item_create_fast_post_0", com.mivara.client.R.layout.item_create_fast_post);
      sKeys.put("layout/item_face_0", com.mivara.client.R.layout.item_face);
      sKeys.put("layout/item_fast_topic_tag_0", com.mivara.client.R.layout.item_fast_topic_tag);
      sKeys.put("layout/item_home_child_industry_three_0", com.mivara.client.R.layout.item_home_child_industry_three);
      sKeys.put("layout/item_manuscript_management_0", com.mivara.client.R.layout.item_manuscript_management);
      sKeys.put("layout/item_reminder_subscrition_0", com.mivara.client.R.layout.item_reminder_subscrition);
      sKeys.put("layout/item_search_new_fans_0", com.mivara.client.R.layout.item_search_new_fans);
      sKeys.put("layout/layout_list_0", com.mivara.client.R.layout.layout_list);
      sKeys.put("layout/layout_toolbar_0", com.mivara.client.R.layout.layout_toolbar);
      sKeys.put("layout/layout_top_search_0", com.mivara.client.R.layout.layout_top_search);
      sKeys.put("layout/popwindow_user_reply_0", com.mivara.client.R.layout.popwindow_user_reply);
      sKeys.put("layout/rich_address_bottom_0", com.mivara.client.R.layout.rich_address_bottom);
      sKeys.put("layout/top_search_layout_0", com.mivara.client.R.layout.top_search_layout);
      // The camera and video tags follow top_search_layout here just as their puts and cases do in
      // the tables above; leaving one out makes getLayoutId return 0 for that tag while
      // getDataBinder can still bind the layout.
      sKeys.put("layout/dialog_camera_progress_0", com.mivara.client.R.layout.dialog_camera_progress);
      sKeys.put("layout/fragment_open_camera_0", com.mivara.client.R.layout.fragment_open_camera);
      sKeys.put("layout/fragment_open_video_0", com.mivara.client.R.layout.fragment_open_video);
      sKeys.put("layout/public_camera_layout_0", com.mivara.client.R.layout.public_camera_layout);
      // Last of the 157 puts; with the HashMap sized as noted above, this put still stays below
      // the resize threshold.
      sKeys.put("layout/public_record_video_layout_0", com.mivara.client.R.layout.public_record_video_layout);
    }
  }
}
