/*
 * Carries msg and staffStructure strings, set by the constructor and publicly writable afterwards.
 */
package cyretec.pojo.bean;

public class IMMsgModle {

    public String msg;
    public String staffStructure;

    public IMMsgModle(String msg, String staffStructure) {
        this.msg = msg;
        this.staffStructure = staffStructure;
    }
}
