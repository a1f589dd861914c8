// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.RowTypeInfo.
package com.dornemex.eas.basedata.scm.common;

public class RowTypeInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("3B6CFD16"); }
}
