// Stand-in for the platform's com.dornemex.eas.cp.bc.app.DailyPurchaseAccountBillControllerBean: generic CRUD of its records.
package com.dornemex.eas.cp.bc.app;

import com.dornemex.bos.util.BOSObjectType;

public class DailyPurchaseAccountBillControllerBean extends com.dornemex.eas.framework.app.CoreBillBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("080BBA0E"); }
}
