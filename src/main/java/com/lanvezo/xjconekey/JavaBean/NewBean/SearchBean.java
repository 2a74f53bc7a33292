/*
 * Holds one search response as plain mutable data: a set of top-level String values plus a list of
 * AbslistBean entries, each of which may carry a nested PayInfoBean. No method here parses,
 * validates or converts anything. Every getter returns exactly the reference last passed to its
 * setter, or null if that setter was never called. Every scalar is kept as a String, so callers
 * that need a number or a flag must parse it themselves and handle null or non-numeric text. The
 * two nested classes are static, so entries can be built and filled on their own and then handed
 * to setAbslist.
 */
package com.lanvezo.xjconekey.JavaBean.NewBean;

import java.util.List;

public class SearchBean {

    /**
     * No constructor is declared, so the implicit no-argument constructor leaves each of these ten
     * values null until its setter runs.
     */
    private String ARTISTPIC;
    private String HIT;
    private String HITMODE;
    private String HIT_BUT_OFFLINE;
    private String MSHOW;
    private String NEW;
    private String PN;
    private String RN;
    private String SHOW;
    private String TOTAL;
    /**
     * The list reference is stored and returned as given, so adding to or removing from the list
     * returned by getAbslist changes this bean's contents. It is null until setAbslist is called,
     * so check for null before iterating.
     */
    private List<AbslistBean> abslist;

    public String getARTISTPIC() {
        return ARTISTPIC;
    }

    public void setARTISTPIC(String ARTISTPIC) {
        this.ARTISTPIC = ARTISTPIC;
    }

    public String getHIT() {
        return HIT;
    }

    public void setHIT(String HIT) {
        this.HIT = HIT;
    }

    public String getHITMODE() {
        return HITMODE;
    }

    public void setHITMODE(String HITMODE) {
        this.HITMODE = HITMODE;
    }

    /**
     * The getter and setter keep the underscore from the field name, so they are
     * getHIT_BUT_OFFLINE and setHIT_BUT_OFFLINE rather than a camel-case form.
     */
    public String getHIT_BUT_OFFLINE() {
        return HIT_BUT_OFFLINE;
    }

    public void setHIT_BUT_OFFLINE(String HIT_BUT_OFFLINE) {
        this.HIT_BUT_OFFLINE = HIT_BUT_OFFLINE;
    }

    public String getMSHOW() {
        return MSHOW;
    }

    public void setMSHOW(String MSHOW) {
        this.MSHOW = MSHOW;
    }

    public String getNEW() {
        return NEW;
    }

    /**
     * The parameter name differs from the field, so the plain assignment below reaches the field
     * without a this. qualifier. Renaming the parameter to NEW would make the assignment write the
     * parameter to itself and leave the field null.
     */
    public void setNEW(String 新) {
        NEW = 新;
    }

    public String getPN() {
        return PN;
    }

    public void setPN(String PN) {
        this.PN = PN;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getSHOW() {
        return SHOW;
    }

    public void setSHOW(String SHOW) {
        this.SHOW = SHOW;
    }

    public String getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(String TOTAL) {
        this.TOTAL = TOTAL;
    }

    public List<AbslistBean> getAbslist() {
        return abslist;
    }

    /**
     * Passing null clears the list. Passing a list the caller keeps using means the caller and
     * this bean share every later change.
     */
    public void setAbslist(List<AbslistBean> abslist) {
        this.abslist = abslist;
    }

    /**
     * One element of abslist. As a static nested class it holds no link to any SearchBean, so the
     * same entry object can sit in several lists, and a change made through one list shows through
     * all of them.
     */
    public static class AbslistBean {

        private String AARTIST;
        private String ALBUM;
        private String ALBUMID;
        private String ARTIST;
        private String ARTISTID;
        private String COPYRIGHT;
        private String DURATION;
        private String FORMATS;
        private String HASECHO;
        private String IS_POINT;
        private String MKVRID;
        private String MP3NSIG1;
        private String MP3NSIG2;
        private String MP3RID;
        private String MUSICRID;
        private String MUTI_VER;
        private String MVPIC;
        private String NAME;
        /**
         * This NEW is separate from SearchBean's own NEW, so setting one never changes the other.
         */
        private String NEW;
        private String NSIG1;
        private String NSIG2;
        private String ONLINE;
        private String PAY;
        /**
         * fpay, isdownload, isstar, mp4sig1, mp4sig2 and tpay are lower-case, unlike their
         * neighbours. Their accessors capitalise only the first letter (getFpay, getIsdownload),
         * so search by that spelling when renaming.
         */
        private String fpay;
        private String isdownload;
        private String isstar;
        private String mp4sig1;
        private String mp4sig2;
        /**
         * The only member of an entry that is not a String. It stays null until setPayInfo is
         * called, so getPayInfo().getCannotDownload() throws NullPointerException on any entry
         * where it was never set.
         */
        private PayInfoBean payInfo;
        private String PICPATH;
        private String PLAYCNT;
        private String SCORE100;
        private String SIG1;
        private String SIG2;
        private String SONGNAME;
        private String SUBTITLE;
        private String TAG;
        private String tpay;

        public String getAARTIST() {
            return AARTIST;
        }

        public void setAARTIST(String AARTIST) {
            this.AARTIST = AARTIST;
        }

        public String getALBUM() {
            return ALBUM;
        }

        public void setALBUM(String ALBUM) {
            this.ALBUM = ALBUM;
        }

        public String getALBUMID() {
            return ALBUMID;
        }

        public void setALBUMID(String ALBUMID) {
            this.ALBUMID = ALBUMID;
        }

        public String getARTIST() {
            return ARTIST;
        }

        public void setARTIST(String ARTIST) {
            this.ARTIST = ARTIST;
        }

        public String getARTISTID() {
            return ARTISTID;
        }

        public void setARTISTID(String ARTISTID) {
            this.ARTISTID = ARTISTID;
        }

        public String getCOPYRIGHT() {
            return COPYRIGHT;
        }

        public void setCOPYRIGHT(String COPYRIGHT) {
            this.COPYRIGHT = COPYRIGHT;
        }

        public String getDURATION() {
            return DURATION;
        }

        public void setDURATION(String DURATION) {
            this.DURATION = DURATION;
        }

        public String getFORMATS() {
            return FORMATS;
        }

        public void setFORMATS(String FORMATS) {
            this.FORMATS = FORMATS;
        }

        public String getHASECHO() {
            return HASECHO;
        }

        public void setHASECHO(String HASECHO) {
            this.HASECHO = HASECHO;
        }

        public String getIS_POINT() {
            return IS_POINT;
        }

        public void setIS_POINT(String IS_POINT) {
            this.IS_POINT = IS_POINT;
        }

        public String getMKVRID() {
            return MKVRID;
        }

        public void setMKVRID(String MKVRID) {
            this.MKVRID = MKVRID;
        }

        public String getMP3NSIG1() {
            return MP3NSIG1;
        }

        public void setMP3NSIG1(String MP3NSIG1) {
            this.MP3NSIG1 = MP3NSIG1;
        }

        public String getMP3NSIG2() {
            return MP3NSIG2;
        }

        public void setMP3NSIG2(String MP3NSIG2) {
            this.MP3NSIG2 = MP3NSIG2;
        }

        public String getMP3RID() {
            return MP3RID;
        }

        public void setMP3RID(String MP3RID) {
            this.MP3RID = MP3RID;
        }

        public String getMUSICRID() {
            return MUSICRID;
        }

        public void setMUSICRID(String MUSICRID) {
            this.MUSICRID = MUSICRID;
        }

        public String getMUTI_VER() {
            return MUTI_VER;
        }

        public void setMUTI_VER(String MUTI_VER) {
            this.MUTI_VER = MUTI_VER;
        }

        public String getMVPIC() {
            return MVPIC;
        }

        public void setMVPIC(String MVPIC) {
            this.MVPIC = MVPIC;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getNEW() {
            return NEW;
        }

        /**
         * Unlike the outer setNEW, this parameter has the same name as the field, so the this.
         * qualifier is required for the assignment to reach the field.
         */
        public void setNEW(String NEW) {
            this.NEW = NEW;
        }

        public String getNSIG1() {
            return NSIG1;
        }

        public void setNSIG1(String NSIG1) {
            this.NSIG1 = NSIG1;
        }

        public String getNSIG2() {
            return NSIG2;
        }

        public void setNSIG2(String NSIG2) {
            this.NSIG2 = NSIG2;
        }

        public String getONLINE() {
            return ONLINE;
        }

        public void setONLINE(String ONLINE) {
            this.ONLINE = ONLINE;
        }

        public String getPAY() {
            return PAY;
        }

        public void setPAY(String PAY) {
            this.PAY = PAY;
        }

        public String getFpay() {
            return fpay;
        }

        public void setFpay(String fpay) {
            this.fpay = fpay;
        }

        public String getIsdownload() {
            return isdownload;
        }

        public void setIsdownload(String isdownload) {
            this.isdownload = isdownload;
        }

        public String getIsstar() {
            return isstar;
        }

        public void setIsstar(String isstar) {
            this.isstar = isstar;
        }

        public String getMp4sig1() {
            return mp4sig1;
        }

        public void setMp4sig1(String mp4sig1) {
            this.mp4sig1 = mp4sig1;
        }

        public String getMp4sig2() {
            return mp4sig2;
        }

        public void setMp4sig2(String mp4sig2) {
            this.mp4sig2 = mp4sig2;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        public String getPICPATH() {
            return PICPATH;
        }

        public void setPICPATH(String PICPATH) {
            this.PICPATH = PICPATH;
        }

        public String getPLAYCNT() {
            return PLAYCNT;
        }

        public void setPLAYCNT(String PLAYCNT) {
            this.PLAYCNT = PLAYCNT;
        }

        public String getSCORE100() {
            return SCORE100;
        }

        public void setSCORE100(String SCORE100) {
            this.SCORE100 = SCORE100;
        }

        public String getSIG1() {
            return SIG1;
        }

        public void setSIG1(String SIG1) {
            this.SIG1 = SIG1;
        }

        public String getSIG2() {
            return SIG2;
        }

        public void setSIG2(String SIG2) {
            this.SIG2 = SIG2;
        }

        public String getSONGNAME() {
            return SONGNAME;
        }

        public void setSONGNAME(String SONGNAME) {
            this.SONGNAME = SONGNAME;
        }

        public String getSUBTITLE() {
            return SUBTITLE;
        }

        public void setSUBTITLE(String SUBTITLE) {
            this.SUBTITLE = SUBTITLE;
        }

        public String getTAG() {
            return TAG;
        }

        public void setTAG(String TAG) {
            this.TAG = TAG;
        }

        public String getTpay() {
            return tpay;
        }

        public void setTpay(String tpay) {
            this.tpay = tpay;
        }

        /**
         * Static nested holder for two values of one entry. Both are Strings rather than booleans,
         * so a caller deciding whether an action is blocked must compare the text itself and
         * decide how null or unexpected text counts.
         */
        public static class PayInfoBean {

            private String cannotDownload;
            private String cannotOnlinePlay;

            public String getCannotDownload() {
                return cannotDownload;
            }

            public void setCannotDownload(String cannotDownload) {
                this.cannotDownload = cannotDownload;
            }

            public String getCannotOnlinePlay() {
                return cannotOnlinePlay;
            }

            public void setCannotOnlinePlay(String cannotOnlinePlay) {
                this.cannotOnlinePlay = cannotOnlinePlay;
            }
        }
    }
}
