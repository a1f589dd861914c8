// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IndustryInfo.
package com.dornemex.eas.basedata.assistant;

public class IndustryInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public IndustryInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("DB4A6A02"); }
}
