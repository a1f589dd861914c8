// Stand-in for the platform's com.dornemex.eas.cp.bc.app.BizAccountBillControllerBean: generic CRUD of its records.
package com.dornemex.eas.cp.bc.app;

import com.dornemex.bos.util.BOSObjectType;

public class BizAccountBillControllerBean extends com.dornemex.eas.framework.app.CoreBillBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("EFB13E79"); }
}
