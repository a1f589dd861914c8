// Stand-in for the platform's com.dornemex.eas.cp.bc.app.TravelAccountBillControllerBean: generic CRUD of its records.
package com.dornemex.eas.cp.bc.app;

import com.dornemex.bos.util.BOSObjectType;

public class TravelAccountBillControllerBean extends com.dornemex.eas.framework.app.CoreBillBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("57957773"); }
}
