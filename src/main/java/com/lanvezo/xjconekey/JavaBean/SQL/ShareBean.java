package com.lanvezo.xjconekey.JavaBean.SQL;

public class ShareBean {
    private Long id;
    private String script_id; //唯一ID
    private String script_type_code;
    private String account_id;
    private String script_name;
    private String script_type_id;
    private String script_img;
    private String script_note;
    private String script_context;
    private String script_size;
    private String script_pwd;
    private String script_action_sum;
    private String user_scene;
    private String phone_size;
    private String soft_code;
    private String soft_version_code;
    private boolean enabled_down;
    private int need_acc_point;
    private int down_sum;
    private boolean checked_flag;
    private String date;
    private int grade_num;

    public ShareBean(Long id, String script_id, String script_type_code, String account_id, String script_name, String script_type_id, String script_img, String script_note, String script_context, String script_size, String script_pwd, String script_action_sum, String user_scene, String phone_size, String soft_code, String soft_version_code, boolean enabled_down, int need_acc_point, int down_sum, boolean checked_flag, String date, int grade_num) {
        this.id = id;
        this.script_id = script_id;
        this.script_type_code = script_type_code;
        this.account_id = account_id;
        this.script_name = script_name;
        this.script_type_id = script_type_id;
        this.script_img = script_img;
        this.script_note = script_note;
        this.script_context = script_context;
        this.script_size = script_size;
        this.script_pwd = script_pwd;
        this.script_action_sum = script_action_sum;
        this.user_scene = user_scene;
        this.phone_size = phone_size;
        this.soft_code = soft_code;
        this.soft_version_code = soft_version_code;
        this.enabled_down = enabled_down;
        this.need_acc_point = need_acc_point;
        this.down_sum = down_sum;
        this.checked_flag = checked_flag;
        this.date = date;
        this.grade_num = grade_num;
    }

    public ShareBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getScript_id() {
        return this.script_id;
    }

    public void setScript_id(String script_id) {
        this.script_id = script_id;
    }

    public String getScript_type_code() {
        return this.script_type_code;
    }

    public void setScript_type_code(String script_type_code) {
        this.script_type_code = script_type_code;
    }

    public String getAccount_id() {
        return this.account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getScript_name() {
        return this.script_name;
    }

    public void setScript_name(String script_name) {
        this.script_name = script_name;
    }

    public String getScript_type_id() {
        return this.script_type_id;
    }

    public void setScript_type_id(String script_type_id) {
        this.script_type_id = script_type_id;
    }

    public String getScript_img() {
        return this.script_img;
    }

    public void setScript_img(String script_img) {
        this.script_img = script_img;
    }

    public String getScript_note() {
        return this.script_note;
    }

    public void setScript_note(String script_note) {
        this.script_note = script_note;
    }

    public String getScript_context() {
        return this.script_context;
    }

    public void setScript_context(String script_context) {
        this.script_context = script_context;
    }

    public String getScript_size() {
        return this.script_size;
    }

    public void setScript_size(String script_size) {
        this.script_size = script_size;
    }

    public String getScript_pwd() {
        return this.script_pwd;
    }

    public void setScript_pwd(String script_pwd) {
        this.script_pwd = script_pwd;
    }

    public String getScript_action_sum() {
        return this.script_action_sum;
    }

    public void setScript_action_sum(String script_action_sum) {
        this.script_action_sum = script_action_sum;
    }

    public String getUser_scene() {
        return this.user_scene;
    }

    public void setUser_scene(String user_scene) {
        this.user_scene = user_scene;
    }

    public String getPhone_size() {
        return this.phone_size;
    }

    public void setPhone_size(String phone_size) {
        this.phone_size = phone_size;
    }

    public String getSoft_code() {
        return this.soft_code;
    }

    public void setSoft_code(String soft_code) {
        this.soft_code = soft_code;
    }

    public String getSoft_version_code() {
        return this.soft_version_code;
    }

    public void setSoft_version_code(String soft_version_code) {
        this.soft_version_code = soft_version_code;
    }

    public boolean getEnabled_down() {
        return this.enabled_down;
    }

    public void setEnabled_down(boolean enabled_down) {
        this.enabled_down = enabled_down;
    }

    public int getNeed_acc_point() {
        return this.need_acc_point;
    }

    public void setNeed_acc_point(int need_acc_point) {
        this.need_acc_point = need_acc_point;
    }

    public int getDown_sum() {
        return this.down_sum;
    }

    public void setDown_sum(int down_sum) {
        this.down_sum = down_sum;
    }

    public boolean getChecked_flag() {
        return this.checked_flag;
    }

    public void setChecked_flag(boolean checked_flag) {
        this.checked_flag = checked_flag;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getGrade_num() {
        return this.grade_num;
    }

    public void setGrade_num(int grade_num) {
        this.grade_num = grade_num;
    }
}
