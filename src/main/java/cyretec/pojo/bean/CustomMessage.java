/*
 * Holds two public fields, an int and a String, with no behaviour.
 */
package cyretec.pojo.bean;

public class CustomMessage {

    public int at;
    public String id;
}
