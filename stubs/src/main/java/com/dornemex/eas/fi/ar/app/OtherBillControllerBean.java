// Stand-in for the platform's com.dornemex.eas.fi.ar.app.OtherBillControllerBean: generic CRUD of its records.
package com.dornemex.eas.fi.ar.app;

import com.dornemex.bos.util.BOSObjectType;

public class OtherBillControllerBean extends com.dornemex.eas.framework.app.CoreBillBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("FC910EF3"); }
}
