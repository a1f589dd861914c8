// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgTreeInfo.
package com.dornemex.eas.basedata.org;

/** An organisation tree (view) with its validity dates. */
public class OrgTreeInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1A0"); }
    public java.sql.Timestamp getStartDate() { return getTimestamp("startDate"); }
    public void setStartDate(java.sql.Timestamp item) { setTimestamp("startDate", item); }
    public java.sql.Timestamp getEndDate() { return getTimestamp("endDate"); }
    public void setEndDate(java.sql.Timestamp item) { setTimestamp("endDate", item); }
}
