// Stand-in for Tencent TPNS push (com.tencent.android.tpush.XGPushManager): keeps the accounts bound to this
// device (there is no push server here) and answers through the callback on the main thread.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XGPushManager {
    private static final Map<String, AccountInfo> ACCOUNTS = new LinkedHashMap<>();

    public enum AccountType {
        UNKNOWN(0), CUSTOM(1), IMEI(1000), PHONE_NUMBER(1002);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class AccountInfo {
        public int accountType;
        public String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }
    }

    public static void clearAccounts(Context context) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.clear();
        }
    }

    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        synchronized (ACCOUNTS) {
            for (AccountInfo info : accounts) {
                ACCOUNTS.put(info.accountType + ":" + info.accountName, info);
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(getAccounts(), 0));
        }
    }

    private static String token;

    /** Registers this device; the token is made here once, as there is no push server. */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        synchronized (ACCOUNTS) {
            if (token == null) {
                token = java.util.UUID.randomUUID().toString();
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
        }
    }

    /** The accounts now bound to this device. */
    public static List<AccountInfo> getAccounts() {
        synchronized (ACCOUNTS) {
            return new ArrayList<>(ACCOUNTS.values());
        }
    }
}
