package cyretec.utils;

/**
 * The declaration order fixes each constant's ordinal().
 */
public enum PasswordType {
    NUMBER, //数字
    TEXT, //普通
    TEXTVISIBLE, //生密码
    TEXTWEB; //网页密码

    private PasswordType() {
    }
}
