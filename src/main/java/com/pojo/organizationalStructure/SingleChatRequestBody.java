/*
 * Builds a single-chat request from an int sync flag, from and to account strings, a random string
 * and a list of message bodies. Each MsgBodyBean pairs a msgType string with a MsgContentBean
 * holding text. The outer two classes have setters only, so values are set by setters and read
 * back through the public fields.
 */
package com.pojo.organizationalStructure;

import java.util.List;

public class SingleChatRequestBody {

    public int syncOtherMachine;
    public String fromAccount;
    public String toAccount;
    /**
     * Kept as a String, not a number.
     */
    public String msgRandom;
    public List<MsgBodyBean> msgBody;

    public void setSyncOtherMachine(int syncOtherMachine) {
        this.syncOtherMachine = syncOtherMachine;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setMsgRandom(String msgRandom) {
        this.msgRandom = msgRandom;
    }

    public void setMsgBody(List<MsgBodyBean> msgBody) {
        this.msgBody = msgBody;
    }

    public static class MsgBodyBean {

        public String msgType;
        public MsgContentBean msgContent;

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setMsgContent(MsgContentBean msgContent) {
            this.msgContent = msgContent;
        }

        /**
         * All three levels are static, so this can be created with new
         * SingleChatRequestBody.MsgBodyBean.MsgContentBean() without any outer instance.
         */
        public static class MsgContentBean {

            public String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
