/*
 * Stores and reads app settings and state as key-value pairs in Android SharedPreferences, each
 * value under its own fixed string key through a static setter and getter pair. All methods except
 * getUid use the default preferences file of the given Context; getUid reads a separate private
 * file. Each setter opens an editor, puts one value and calls commit, which writes synchronously
 * and blocks the calling thread until the write finishes; the returned success flag is ignored.
 * Each getter falls back to a per-key default when the key has never been written. Three id lists
 * are stored as comma-joined strings and split again on read, while favourite tags and one id
 * collection are stored as string sets.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PrefUtils {

	/**
	 * Returns an empty string, not null, when "newBkData" has never been written.
	 */
	public static String getNewBkData(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("newBkData", "");
	}
	/**
	 * Overwrites any earlier value; passing null through putString removes the key, so the getter
	 * then returns its empty default again.
	 */
	public static void setNewBkData(Context mContext, String bkData)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("newBkData", bkData).commit();
	}
	

	/**
	 * Read-modify-write of the whole "CYids" set: it reads the current set, adds one id and writes
	 * the full set back. Adding an id that is already present leaves the set unchanged, because
	 * HashSet ignores duplicates.
	 */
	public static void addCyId(Context context, String cyid)
	{
		// copy, the set returned by getStringSet must not be modified in place
		Set<String> cyIds = new HashSet<String>(getCyIdSet(context));
		cyIds.add(cyid);
		// "CYids" differs in case from the "cyids" key used by getCyIds and setCyIds; preference
		// keys are case-sensitive, so this set and that comma-joined list are separate entries
		// that never see each other's ids.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("CYids", cyIds).commit();
	}

	public static Set<String> getCyIdSet(Context context)
	{
		// A new empty HashSet is the default, so this never returns null, unlike getFavTags, which
		// defaults to null.
		return PreferenceManager.getDefaultSharedPreferences(context).getStringSet("CYids", new HashSet<String>());
	}

	public static String getNewPostOrCurr(Context context)
	{
		// The default is the string "-1", so callers can tell "never set" apart from any other
		// stored value, unless "-1" itself is stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("isNewPostOrCurr", "-1");
	}

	public static void setNewPostOrCurr(Context context, String isNewPostOrCurr)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("isNewPostOrCurr", isNewPostOrCurr).commit();
	}

	public static void setClientId(Context context, String clientid)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("clientid", clientid).commit();
	}
	
	public static String getClientId(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("clientid", "");
	}
	
	public static void setMineLog(Context context, boolean isMineLog)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isMineLog", isMineLog).commit();
	}
	
	public static boolean isMineLog(Context context)
	{
		// Like most boolean getters here, this defaults to false when the key is absent.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isMineLog", false);
	}

	public static void setLog(Context context, boolean isLog)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isLog", isLog).commit();
	}

	public static boolean isLog(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isLog", false);
	}

	public static void setLoginWx(Context context, boolean isLoginWx)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isLoginWx", isLoginWx).commit();
	}

	public static boolean isLoginWx(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isLoginWx", false);
	}

	public static void setCommandCopy(Context context, String isCommandCopy)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("isCommandCopy", isCommandCopy).commit();
	}
	
	public static String getCommandCopy(Context context)
	{
		// Returns an empty string when never set.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("isCommandCopy", "");
	}
	
	public static String getUid(Context context)
	{
		// Reads the "deyi" preferences file in private mode, not the default file every other
		// method here uses. A "uid" written through the default preferences is therefore not seen
		// here.
		return context.getSharedPreferences("deyi", Context.MODE_PRIVATE).getString("uid", "");
	}

	public static void setCity(Context mContext, String city)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("City", city).commit();
	}

	public static String getCity(Context context)
	{
		// Defaults to null, not an empty string, so callers must check for null before using the
		// city name.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("City", null);
	}

	/**
	 * Public so that other code can read, write or remove the same entry by key without going
	 * through these methods.
	 */
	public static final String SMS_COUNT_DOWN_LEFT_KEY = "pref_send_sms_count_down_left";

	public static void setSmsCountDownLeft(Context context, long secondsLeft)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(SMS_COUNT_DOWN_LEFT_KEY, secondsLeft).commit();
	}

	public static long getSmsCountDownLeft(Context context)
	{
		// Returns 0 when no countdown has been stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(SMS_COUNT_DOWN_LEFT_KEY, 0);
	}

	public static void setCityId(Context context, String cityId)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("CityId", cityId).commit();
	}

	public static String getCityId(Context context)
	{
		// When no city id has been saved, this returns the fixed string "258" instead of an empty
		// value, so callers always get some id.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("CityId", "258");
	}

	public static void setCityLatitude(Context context, String cityLati)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("CityLatitude", cityLati).commit();
	}

	public static String getCityLatitude(Context context)
	{
		// Latitude and longitude are kept as strings and both default to null when unset.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("CityLatitude", null);
	}

	public static void setCityLongitude(Context context, String cityLongi)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("CityLongitude", cityLongi).commit();
	}

	public static String getCityLongitude(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("CityLongitude", null);
	}

	public static void setHasCreateBusy(Context context, boolean isHasCreate)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("hasCreateBusy", isHasCreate).commit();
	}

	public static boolean isHasCreateBusy(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("hasCreateBusy", false);
	}

	public static void setHasCreatePost(Context context, boolean isHasCreate)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("hasCreatePost", isHasCreate).commit();
	}

	public static boolean isHasCreatePost(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("hasCreatePost", false);
	}

	public static void setNewUserGift(Context context, boolean isNewUserGift)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("new_user_gift", isNewUserGift).commit();
	}

	/**
	 * 是否为新用户
	 * @param context
	 * @return
	 */
	public static boolean isNewUserGift(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("new_user_gift", false);
	}

	/**
	 * Private constant so that the setter and getter below cannot drift apart on the key.
	 */
	private static final String USER_GIFT_TIME = "usergifttime";

	public static void setWealsRegisterTime(Context context, long time)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(USER_GIFT_TIME, time).commit();
	}

	public static long getWealsRegisterTime(Context context)
	{
		// Returns 0 when never set.
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(USER_GIFT_TIME, 0);
	}

	public static void setWealsRegistered(Context context, boolean registered)
	{
		// Stored under "usergiftshow", a key separate from both USER_GIFT_TIME and
		// "new_user_gift", so this flag changes independently of them.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("usergiftshow", registered).commit();
	}

	public static boolean isWealsRegistered(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("usergiftshow", false);
	}

	public static void setShareIcon(Context context, String icon)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("share_icon", icon).commit();
	}

	public static void setUserType(Context context, String user_type)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_type", user_type).commit();
	}

	public static String getUserType(Context context)
	{
		// Defaults to the string "0" when no user type has been stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("user_type", "0");
	}

	public static String getShareIcon(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("share_icon", "");
	}

	public static void setAppGuide(Context context, boolean isAppGuide)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("app_guide", isAppGuide).commit();
	}

	public static boolean isAppGuide(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("app_guide", false);
	}

	public static void setAppVideoList(Context context, boolean isAppVideoList)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("app_video_list", isAppVideoList).commit();
	}

	public static boolean isAppVideoList(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("app_video_list", false);
	}

	public static void setVoiceDialog(Context context, boolean isVoiceDialog)
	{
		// The setter and getter share the literal key "VoiceDialo"; changing it in one place alone
		// would make the getter always return its default.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("VoiceDialo", isVoiceDialog).commit();
	}

	public static boolean isVoiceDialog(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("VoiceDialo", false);
	}

	public static void setBooleanGuanJiaTs(Context context, boolean BooleanGuanJiaTs)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("BooleanGuanJiaTs", BooleanGuanJiaTs).commit();
	}

	public static boolean isBooleanGuanJiaTs(Context context)
	{
		// Unlike most flags here, this one defaults to true, so it reads as on until something
		// stores false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("BooleanGuanJiaTs", true);
	}

	public static void setBooleanSeeGuanJiaOrBlue(Context context, boolean BooleanSeeGuanJiaOrBlue)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isBooleanSeeGuanJiaOrBlue", BooleanSeeGuanJiaOrBlue).commit();
	}

	public static boolean isBooleanSeeGuanJiaOrBlue(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isBooleanSeeGuanJiaOrBlue", false);
	}

	public static void setBooleanSeeGuanJia(Context context, boolean BooleanSeeGuanJia)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("BooleanSeeGuanJia", BooleanSeeGuanJia).commit();
	}

	public static boolean isBooleanSeeGuanJia(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("BooleanSeeGuanJia", false);
	}

	public static void setMainBusyPop(Context context, boolean MainBusyPopTag)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MainBusyPopTag", MainBusyPopTag).commit();
	}

	public static boolean isMainBusyPop(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("MainBusyPopTag", false);
	}

	public static void setMainMessData(Context context, boolean isMainMess)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("mainMessData", isMainMess).commit();
	}

	public static boolean isMainMessData(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("mainMessData", false);
	}

	public static void setMainPostPop(Context context, boolean MainPostPopTag)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MainPostPopTag", MainPostPopTag).commit();
	}

	public static boolean isMainPostPop(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("MainPostPopTag", false);
	}

	public static void setShowService(Context context, boolean showService)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("showservice", showService).commit();
	}

	public static boolean isShowService(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("showservice", false);
	}

	public static void setPushState(Context context, boolean pushState)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PushState", pushState).commit();
	}

	public static boolean isPushState(Context context)
	{
		// Defaults to true, so push reads as enabled until setPushState(false) is stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PushState", true);
	}

	public static void saveStartPageJumpUrl(Context context, String stattr)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("stattr", stattr).commit();
	}

	/**
	 * Reads the "stattr" entry that saveStartPageJumpUrl writes; the two methods are a pair
	 * despite their different names.
	 */
	public static String getStattr(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("stattr", "");
	}

	public static void saveStartPageJumpCode(Context context, int stcode)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("stcode", stcode).commit();
	}

	public static int getStcode(Context context)
	{
		// Returns -1 when no jump code has been saved.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("stcode", -1);
	}

	public static void saveStartPageEndTime(Context context, long etime)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("etime", etime).commit();
	}

	/**
	 * Paired with saveStartPageEndTime through the "etime" key; returns 0 when nothing has been
	 * saved.
	 */
	public static long getSplashEndTime(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong("etime", 0);
	}

	public static void saveStartPageStartTime(Context context, long stime)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("stime", stime).commit();
	}

	/**
	 * Paired with saveStartPageStartTime through the "stime" key; returns 0 when nothing has been
	 * saved.
	 */
	public static long getSplashStartTime(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong("stime", 0);
	}

	public static void setVersionCode(Context mContext, int versionCode)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("versionCode", versionCode).commit();
	}

	public static int getVersionCode(Context context)
	{
		// Returns 0 when no version code has been stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("versionCode", 0);
	}

	public static String getAwakeNotice(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("AwakeNotice", "");
	}

	public static void setAwakeNotice(Context mContext, String AwakeNotice)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("AwakeNotice", AwakeNotice).commit();
	}

	public static boolean isBooleanAwakeNotice(Context context)
	{
		// This boolean is stored under "BooleanAwakeNotice", separate from the string entry
		// "AwakeNotice", so the two never overwrite each other.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("BooleanAwakeNotice", false);
	}

	public static void setBooleanAwakeNotice(Context context, boolean BooleanAwakeNotice)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("BooleanAwakeNotice", BooleanAwakeNotice).commit();
	}

	public static String getNewAwakeNotice(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("NewAwakeNotice", "");
	}

	public static void setNewAwakeNotice(Context mContext, String NewAwakeNotice)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("NewAwakeNotice", NewAwakeNotice).commit();
	}

	public static void setAddClickTime(Context mContext, long AddClickTime)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong("AddClickTime", AddClickTime).commit();
	}

	public static long getAddClickTime(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong("AddClickTime", 0);
	}

	public static void setYiTaoService(Context mContext, String ServiceUrl)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("YiTaoService", ServiceUrl).commit();
	}

	public static void setYiTaoServiceName(Context mContext, String ServiceName)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("YiTaoServiceName", ServiceName).commit();
	}

	public static String getYiTaoService(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("YiTaoService", "");
	}

	public static String getYiTaoServiceName(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("YiTaoServiceName", "");
	}

	public static void setAddShortcut(Context mContext, boolean addState)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("addShortcut", addState).commit();
	}

	public static boolean isAddShortcut(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("addShortcut", false);
	}

	public static void setCourenao(Context mContext, String courenao)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("courenao", courenao).commit();
	}

	public static String getCourenao(Context context)
	{
		// Stored as a string rather than a boolean; when the key is absent this returns that fixed
		// literal, not an empty string.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("courenao", "flase");
	}

	public static String getSkipMobile(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("SkipMobile", "");
	}

	public static void setSkipMobile(Context mContext, String SkipMobile)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("SkipMobile", SkipMobile).commit();
	}

	public static String getExpire(Context context)
	{
		// The expiry is kept as a string and defaults to "0".
		return PreferenceManager.getDefaultSharedPreferences(context).getString("expire", "0");
	}

	public static void setExpire(Context mContext, String expire)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("expire", expire).commit();
	}

	public static String getPostBkId(Context context)
	{
		// Defaults to the fixed id "25" when nothing has been saved.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("PostBkId", "25");
	}

	public static void setPostBkId(Context mContext, String PostBkId)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("PostBkId", PostBkId).commit();
	}

	/**
	 * Reverses setBkIds. For example, a stored "7,12," becomes ["7", "12"]. The result is null
	 * when the key was never written, but an empty list when it was written from an empty list, so
	 * callers can tell the two cases apart.
	 */
	public static ArrayList<String> getBkIds(Context context)
	{
		String bkid = PreferenceManager.getDefaultSharedPreferences(context).getString("bkids", null);
		if (bkid != null)
		{
			// String.split drops trailing empty strings, so the trailing comma that setBkIds
			// appends adds no extra element.
			String[] splitTemp = bkid.split(",");
			ArrayList<String> temp = new ArrayList<String>();
			if (splitTemp != null && splitTemp.length > 0)
			{
				for (String str : splitTemp)
				{
					// Skips empty pieces, such as those from adjacent commas in "7,,12", so only
					// non-empty ids are returned.
					if (!TextUtils.isEmpty(str))
						temp.add(str);
				}
			}
			return temp;
		} else
		{
			return null;
		}
	}

	/**
	 * Joins ids with a comma after each one; for example, ["7", "12"] is stored as "7,12,". An id
	 * must not contain a comma, because getBkIds would split it into two ids.
	 */
	public static void setBkIds(Context context, ArrayList<String> bks)
	{
		StringBuilder sb = new StringBuilder("");
		if (!CollectionUtils.isListEmpty(bks))
		{
			for (String str : bks)
			{
				sb.append(str + ",");
			}
		}
		// Written even when the list is empty, storing "", which getBkIds then reads back as an
		// empty list rather than null.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("bkids", sb.toString()).commit();
	}

	/**
	 * Uses the same comma-joined format and null-versus-empty rule as getBkIds, under the "drids"
	 * key.
	 */
	public static ArrayList<String> getDrIds(Context context)
	{
		String drid = PreferenceManager.getDefaultSharedPreferences(context).getString("drids", null);
		if (drid != null)
		{
			String[] splitTemp = drid.split(",");
			ArrayList<String> temp = new ArrayList<String>();
			if (splitTemp != null && splitTemp.length > 0)
			{
				for (String str : splitTemp)
				{
					if (!TextUtils.isEmpty(str))
						temp.add(str);
				}
			}
			return temp;
		} else
		{
			return null;
		}
	}

	/**
	 * Stores the list under "drids" in the same trailing-comma format as setBkIds; an empty list
	 * stores "".
	 */
	public static void setDrIds(Context context, ArrayList<String> dtListId)
	{
		StringBuilder sb = new StringBuilder("");
		if (!CollectionUtils.isListEmpty(dtListId))
		{
			for (String str : dtListId)
			{
				sb.append(str + ",");
			}
		}
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("drids", sb.toString()).commit();
	}

	/**
	 * Same scheme as getBkIds under the lower-case "cyids" key, which is separate from the "CYids"
	 * set used by addCyId and getCyIdSet.
	 */
	public static ArrayList<String> getCyIds(Context context)
	{
		String CyId = PreferenceManager.getDefaultSharedPreferences(context).getString("cyids", null);
		if (CyId != null)
		{
			String[] splitTemp = CyId.split(",");
			ArrayList<String> temp = new ArrayList<String>();
			if (splitTemp != null && splitTemp.length > 0)
			{
				for (String str : splitTemp)
				{
					if (!TextUtils.isEmpty(str))
						temp.add(str);
				}
			}
			return temp;
		} else
		{
			return null;
		}
		
	}

	/**
	 * Overwrites the whole "cyids" string; it does not merge with existing entries, nor with the
	 * "CYids" set.
	 */
	public static void setCyIds(Context context, ArrayList<String> CyIds)
	{
		StringBuilder sb = new StringBuilder("");
		if (!CollectionUtils.isListEmpty(CyIds))
		{
			for (String str : CyIds)
			{
				sb.append(str + ",");
			}
		}
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("cyids", sb.toString()).commit();
	}

	public static void setHomeTab(Context context, boolean isHomeTab)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("home_tab", isHomeTab).commit();
	}

	public static boolean isHomeTab(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("home_tab", false);
	}

	/**
	 * Each constant keys one stored long, used as a timestamp for a separate SMS flow, so each
	 * flow's value is kept apart from the others.
	 */
	private final static String UNBINDING_USER_SMS = "unbinding_user_sms";
	private final static String MOBILE_UNBINDING_WB_SMS = "mobile_unbinding_wb_sms";
	private final static String MOBILE_UNBINDING_WX_SMS = "mobile_unbinding_wx_sms";
	private final static String MOBILE_BINDING_SMS = "mobile_binding_sms";
	private final static String MOBILE_UNBIND_SMS = "mobile_unbind_sms";
	private final static String PAYMENT_PWD_SMS = "payment_pwd_sms";

	public static void setUnbindingUserSms(Context context, long time)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(UNBINDING_USER_SMS, time).commit();
	}

	public static long getUnbindingUserSms(Context context)
	{
		// This getter and the other SMS getters below return 0 when their flow has never stored a
		// time.
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(UNBINDING_USER_SMS, 0);
	}

	public static void setMobileUnbindingWbSms(Context context, long time)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(MOBILE_UNBINDING_WB_SMS, time).commit();
	}

	public static long getMobileUnbindingWbSms(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(MOBILE_UNBINDING_WB_SMS, 0);
	}

	public static void setMobileUnbindingWxSms(Context context, long time)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(MOBILE_UNBINDING_WX_SMS, time).commit();
	}

	public static long getMobileUnbindingWxSms(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(MOBILE_UNBINDING_WX_SMS, 0);
	}

	public static void setMobileBindingSms(Context context, long time)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(MOBILE_BINDING_SMS, time).commit();
	}

	public static long getMobileBindingSms(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(MOBILE_BINDING_SMS, 0);
	}

	public static void setMobileUnbindSms(Context context, long time)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(MOBILE_UNBIND_SMS, time).commit();
	}

	public static long getMobileUnbindSms(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(MOBILE_UNBIND_SMS, 0);
	}

	public static void setPaymentPwdSms(Context context, long time)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(PAYMENT_PWD_SMS, time).commit();
	}

	public static long getPaymentPwdSms(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(PAYMENT_PWD_SMS, 0);
	}

	public static void setMainPopJumpToUrl(Context context, String url)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("mainPopJumpToUrl", url).commit();
	}

	public static String getMainPopJumpToUrl(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("mainPopJumpToUrl", "");
	}

	public static void setFontSize(Context context, int fontSize)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("fontSize", fontSize).commit();
	}

	public static int getFontSize(Context context)
	{
		// Returns 0 when no font size has been chosen.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("fontSize", 0);
	}

	public static void setFastReplyContent(Context context, String content)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("fastReplyContent", content).commit();
	}

	public static String getFastReplyContent(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("fastReplyContent", "");
	}

	/**
	 * 收藏的标签
	 * @param c
	 * @param tags
	 */
	public static void setFavTags(Context c, Set<String> tags)
	{
		// Editor.putStringSet with a null set removes the key, after which getFavTags returns null
		// again.
		SharedPreferences sharePre = PreferenceManager.getDefaultSharedPreferences(c);
		sharePre.edit().putStringSet("favTags", tags).commit();
	}

	/**
	 * 获得收藏的的标签
	 * @param c
	 * @return
	 */
	public static Set<String> getFavTags(Context c)
	{
		SharedPreferences sharePre = PreferenceManager.getDefaultSharedPreferences(c);
		// Defaults to null, not an empty set, so callers must check for null before iterating.
		return sharePre.getStringSet("favTags", null);
	}

	/**
	 * 存市和Id
	 * @param context
	 * @param cityId
	 * @param cityName
	 */
	public static void saveCityInfo(Context context, String cityId, String cityName)
	{
		// Two separate commits, name first and id second; a reader that runs between them can see
		// the new name with the old id.
		PrefUtils.setCity(context, cityName);
		PrefUtils.setCityId(context, cityId);
	}

	public static int getCushPayType(Context context)
	{
		// Returns -1 when no pay type has been stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("CushPayType", -1);
	}

	public static void setCushPayType(Context mContext, int cushPayType)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("CushPayType", cushPayType).commit();
	}

	public static void setDuobaoAgreement(Context mContext, boolean duobaoAgreement)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("duobaoAgreement", duobaoAgreement).commit();
	}

	public static boolean isDuobaoAgreement(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("duobaoAgreement", false);
	}

	public static void setOrderId(Context mContext, String orderId)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("orderId", orderId).commit();
	}

	public static String getOrderId(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("orderId", "");
	}

	public static String getSearchHistory(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString("search_history", "");
	}
	
	public static void setSearchHistory(Context mContext, String searchHistory)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("search_history", searchHistory).commit();
	}
	
	public static void setCloseTime(Context mContext, long time)
	{
		// The setter and getter share the literal key "colse_time"; both must change together.
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong("colse_time", time).commit();
	}
	
	public static long getCloseTime(Context mContext)
	{
		return PreferenceManager.getDefaultSharedPreferences(mContext).getLong("colse_time", 0);
	}
	
	public static void setFullAdNextTime(Context mContext, long sTime)
	{
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong("FullAdNextTime", sTime).commit();
	}
	
	public static long getFullAdNextTime(Context mContext) 
	{
		// Returns 0 when no next time has been stored.
		return PreferenceManager.getDefaultSharedPreferences(mContext).getLong("FullAdNextTime", 0);
	}
	
}
