package com.syvolin.intentsdklibrary.Bean;

/**
 * 一个权限及是否已授予
 */
public class PermissionBean {
    private String permission;
    private boolean granted;

    public PermissionBean(String permission, boolean granted) {
        this.permission = permission;
        this.granted = granted;
    }
}
