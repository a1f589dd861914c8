// Stand-in for the platform's com.dornemex.eas.fi.ap.app.OtherBillControllerBean: generic CRUD of its records.
package com.dornemex.eas.fi.ap.app;

import com.dornemex.bos.util.BOSObjectType;

public class OtherBillControllerBean extends com.dornemex.eas.framework.app.CoreBillBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("48DA3A71"); }
}
