/*
 * Mutable holder for one int and one string, starting at 0 and null.
 */
package app.log4;

/**
 * 值持有类。
 */
public class ValueHolder {

    /**
     * 数值。
     */
    private int value = 0;
    /**
     * 文本。
     */
    private String text = null;
    
    /**
     * Restores both starting values so the same instance can be reused.
     */
    public void reset() {
        this.value = 0;
        this.text = null;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
