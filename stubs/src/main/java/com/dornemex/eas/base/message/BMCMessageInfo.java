// Stand-in for the platform's com.dornemex.eas.base.message.BMCMessageInfo: a message of the message centre.
package com.dornemex.eas.base.message;

public class BMCMessageInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
    public BMCMessageInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C201"); }
    public MsgType getType() { return (MsgType) get("type"); }
    public void setType(MsgType item) { put("type", item); }
    public MsgStatus getStatus() { return (MsgStatus) get("status"); }
    public void setStatus(MsgStatus item) { put("status", item); }
    public MsgBizType getBizType() { return (MsgBizType) get("bizType"); }
    public void setBizType(MsgBizType item) { put("bizType", item); }
    public MsgPriority getPriority() { return (MsgPriority) get("priority"); }
    public void setPriority(MsgPriority item) { put("priority", item); }
    public String getTitle() { return getString("title"); }
    public void setTitle(String item) { setString("title", item); }
    public String getBody() { return getString("body"); }
    public void setBody(String item) { setString("body", item); }
    public String getReceiver() { return getString("receiver"); }
    public void setReceiver(String item) { setString("receiver", item); }
    public String getSender() { return getString("sender"); }
    public void setSender(String item) { setString("sender", item); }
}
