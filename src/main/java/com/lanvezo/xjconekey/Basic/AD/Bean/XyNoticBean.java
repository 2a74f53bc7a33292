/*
 * Holds one set of notice, ad-ID and promotion settings as plain fields with getters and setters,
 * and has no logic of its own. Nothing is validated, so an unset string stays null, a number stays
 * 0 and a flag stays false. If Gson fills it, each JSON key must match the field name exactly,
 * including case, as with AdType and T_APPID.
 */
package com.lanvezo.xjconekey.Basic.AD.Bean;

public class XyNoticBean {
	private boolean freetest;
	private String noticID;
	private String noticUrl;
	private String uploadVersion;

	/**
	 * Capitalised unlike the other fields, though its accessors still follow the
	 * getAdType/setAdType pattern.
	 */
	private int AdType;

	/**
	 * The T_ prefix groups an app ID, one splash slot, two full-screen video slots and five
	 * numbered reward slots, all kept as separate fields rather than an array.
	 */
	private String T_APPID;

	private String T_SPLASH_ID;// 开屏ID

	private String T_FULL_VIDEO01;// 全屏视频ID

	private String T_FULL_VIDEO02;// 全屏视频ID

	private String T_REWARD_VIDEO_ID1;// 激励视频ID

	private String T_REWARD_VIDEO_ID2;// 激励视频ID
	private String T_REWARD_VIDEO_ID3;// 激励视频ID
	private String T_REWARD_VIDEO_ID4;// 激励视频ID
	private String T_REWARD_VIDEO_ID5;// 激励视频ID

	/**
	 * The G_ group mirrors the T_ group without the full-screen video slots: an app ID, a splash
	 * slot and reward slots numbered 1 to 5.
	 */
	private String G_APPID;

	private String G_SPLASH_ID;// 开屏ID

	private String G_REWARD_VIDEO_ID1;// 激励视频ID

	private String G_REWARD_VIDEO_ID2;// 激励视频ID

	private String G_REWARD_VIDEO_ID3;// 激励视频ID

	private String G_REWARD_VIDEO_ID4;// 激励视频ID

	private String G_REWARD_VIDEO_ID5;// 激励视频ID

	/**
	 * noticTime is a String, not a parsed date, so whatever format the source sends is kept
	 * verbatim.
	 */
	private String noticMsg;

	private String noticTime;

	private boolean aitalk;

	/**
	 * A plain int with no range check; if it is never set it reads as 0.
	 */
	private int noticLevel;

	private boolean showShare;

	/**
	 * v01, v02 and v03 each pair with a matching _src int. Both sides of a pair default to 0 and
	 * are set independently.
	 */
	private int v01;
	private int v01_src;

	private int v02;
	private int v02_src;

	private int v03;
	private int v03_src;

	/**
	 * The pro_ fields form one group: a show flag plus title, detail, package-name and URL
	 * strings, none of them checked.
	 */
	private boolean pro_show;

	private String pro_title;

	private String pro_detail;

	private String pro_packName;

	private String pro_url;

	/**
	 * Like every boolean here, freetest has an is-prefixed getter; Gson reads and writes the field
	 * directly, so the accessor name does not affect mapping.
	 */
	public boolean isFreetest() {
		return freetest;
	}

	public void setFreetest(boolean freetest) {
		this.freetest = freetest;
	}

	public String getNoticID() {
		return noticID;
	}

	public void setNoticID(String noticID) {
		this.noticID = noticID;
	}

	public String getNoticTime() {
		return noticTime;
	}

	public void setNoticTime(String noticTime) {
		this.noticTime = noticTime;
	}

	public String getUploadVersion() {
		return uploadVersion;
	}

	public void setUploadVersion(String uploadVersion) {
		this.uploadVersion = uploadVersion;
	}

	public int getAdType() {
		return AdType;
	}

	/**
	 * Assigns the capitalised field without this, which works because the parameter name differs
	 * in case.
	 */
	public void setAdType(int adType) {
		AdType = adType;
	}

	public boolean isAitalk() {
		return aitalk;
	}

	public void setAitalk(boolean aitalk) {
		this.aitalk = aitalk;
	}

	public String getT_APPID() {
		return T_APPID;
	}

	public void setT_APPID(String t_APPID) {
		T_APPID = t_APPID;
	}

	public String getT_SPLASH_ID() {
		return T_SPLASH_ID;
	}

	public void setT_SPLASH_ID(String t_SPLASH_ID) {
		T_SPLASH_ID = t_SPLASH_ID;
	}

	public String getT_FULL_VIDEO01() {
		return T_FULL_VIDEO01;
	}

	public void setT_FULL_VIDEO01(String t_FULL_VIDEO01) {
		T_FULL_VIDEO01 = t_FULL_VIDEO01;
	}

	public String getT_FULL_VIDEO02() {
		return T_FULL_VIDEO02;
	}

	public void setT_FULL_VIDEO02(String t_FULL_VIDEO02) {
		T_FULL_VIDEO02 = t_FULL_VIDEO02;
	}

	public String getT_REWARD_VIDEO_ID1() {
		return T_REWARD_VIDEO_ID1;
	}

	public void setT_REWARD_VIDEO_ID1(String t_REWARD_VIDEO_ID1) {
		T_REWARD_VIDEO_ID1 = t_REWARD_VIDEO_ID1;
	}

	public String getT_REWARD_VIDEO_ID2() {
		return T_REWARD_VIDEO_ID2;
	}

	public void setT_REWARD_VIDEO_ID2(String t_REWARD_VIDEO_ID2) {
		T_REWARD_VIDEO_ID2 = t_REWARD_VIDEO_ID2;
	}

	public String getT_REWARD_VIDEO_ID3() {
		return T_REWARD_VIDEO_ID3;
	}

	public void setT_REWARD_VIDEO_ID3(String t_REWARD_VIDEO_ID3) {
		T_REWARD_VIDEO_ID3 = t_REWARD_VIDEO_ID3;
	}

	public String getT_REWARD_VIDEO_ID4() {
		return T_REWARD_VIDEO_ID4;
	}

	public void setT_REWARD_VIDEO_ID4(String t_REWARD_VIDEO_ID4) {
		T_REWARD_VIDEO_ID4 = t_REWARD_VIDEO_ID4;
	}

	public String getT_REWARD_VIDEO_ID5() {
		return T_REWARD_VIDEO_ID5;
	}

	public void setT_REWARD_VIDEO_ID5(String t_REWARD_VIDEO_ID5) {
		T_REWARD_VIDEO_ID5 = t_REWARD_VIDEO_ID5;
	}

	public String getG_APPID() {
		return G_APPID;
	}

	public void setG_APPID(String g_APPID) {
		G_APPID = g_APPID;
	}

	public String getG_SPLASH_ID() {
		return G_SPLASH_ID;
	}

	public void setG_SPLASH_ID(String g_SPLASH_ID) {
		G_SPLASH_ID = g_SPLASH_ID;
	}

	public String getG_REWARD_VIDEO_ID1() {
		return G_REWARD_VIDEO_ID1;
	}

	public void setG_REWARD_VIDEO_ID1(String g_REWARD_VIDEO_ID1) {
		G_REWARD_VIDEO_ID1 = g_REWARD_VIDEO_ID1;
	}

	public String getG_REWARD_VIDEO_ID2() {
		return G_REWARD_VIDEO_ID2;
	}

	public void setG_REWARD_VIDEO_ID2(String g_REWARD_VIDEO_ID2) {
		G_REWARD_VIDEO_ID2 = g_REWARD_VIDEO_ID2;
	}

	public String getG_REWARD_VIDEO_ID3() {
		return G_REWARD_VIDEO_ID3;
	}

	public void setG_REWARD_VIDEO_ID3(String g_REWARD_VIDEO_ID3) {
		G_REWARD_VIDEO_ID3 = g_REWARD_VIDEO_ID3;
	}

	public String getG_REWARD_VIDEO_ID4() {
		return G_REWARD_VIDEO_ID4;
	}

	public void setG_REWARD_VIDEO_ID4(String g_REWARD_VIDEO_ID4) {
		G_REWARD_VIDEO_ID4 = g_REWARD_VIDEO_ID4;
	}

	public String getG_REWARD_VIDEO_ID5() {
		return G_REWARD_VIDEO_ID5;
	}

	public void setG_REWARD_VIDEO_ID5(String g_REWARD_VIDEO_ID5) {
		G_REWARD_VIDEO_ID5 = g_REWARD_VIDEO_ID5;
	}

	public String getNoticMsg() {
		return noticMsg;
	}

	public void setNoticMsg(String noticMsg) {
		this.noticMsg = noticMsg;
	}

	public int getNoticLevel() {
		return noticLevel;
	}

	public void setNoticLevel(int noticLevel) {
		this.noticLevel = noticLevel;
	}

	public String getNoticUrl() {
		return noticUrl;
	}

	public void setNoticUrl(String noticUrl) {
		this.noticUrl = noticUrl;
	}

	public boolean isShowShare() {
		return showShare;
	}

	public void setShowShare(boolean showShare) {
		this.showShare = showShare;
	}

	/**
	 * Each getter returns the stored int as is; the bean does no mapping between v01 and v01_src.
	 */
	public int getV01() {
		return v01;
	}

	public void setV01(int v01) {
		this.v01 = v01;
	}

	public int getV01_src() {
		return v01_src;
	}

	public void setV01_src(int v01_src) {
		this.v01_src = v01_src;
	}

	public int getV02() {
		return v02;
	}

	public void setV02(int v02) {
		this.v02 = v02;
	}

	public int getV02_src() {
		return v02_src;
	}

	public void setV02_src(int v02_src) {
		this.v02_src = v02_src;
	}

	public int getV03() {
		return v03;
	}

	public void setV03(int v03) {
		this.v03 = v03;
	}

	public int getV03_src() {
		return v03_src;
	}

	public void setV03_src(int v03_src) {
		this.v03_src = v03_src;
	}

	/**
	 * When pro_show is false, the other pro_ strings can still hold values, because the bean never
	 * clears them.
	 */
	public boolean isPro_show() {
		return pro_show;
	}

	public void setPro_show(boolean pro_show) {
		this.pro_show = pro_show;
	}

	public String getPro_title() {
		return pro_title;
	}

	public void setPro_title(String pro_title) {
		this.pro_title = pro_title;
	}

	public String getPro_detail() {
		return pro_detail;
	}

	public void setPro_detail(String pro_detail) {
		this.pro_detail = pro_detail;
	}

	public String getPro_packName() {
		return pro_packName;
	}

	public void setPro_packName(String pro_packName) {
		this.pro_packName = pro_packName;
	}

	public String getPro_url() {
		return pro_url;
	}

	/**
	 * Stores the URL string as given, with no format check.
	 */
	public void setPro_url(String pro_url) {
		this.pro_url = pro_url;
	}
}
