// Stand-in for TUIKit's ErrorMessageConverter (com.tencent.qcloud.tuicore.util): readable text for the IM error codes
// that the in-process IM gives; other codes keep the text they came with.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        switch (code) {
            case 6014: return "未登录";
            case 6017: return "参数无效";
            case 10007: return "无操作权限";
            case 10010: return "群组不存在";
            case 10013: return "已经是群成员";
            case 10024: return "该申请已被处理";
            case 70001: return "UserSig 无效";
            default: return msg;
        }
    }
}
