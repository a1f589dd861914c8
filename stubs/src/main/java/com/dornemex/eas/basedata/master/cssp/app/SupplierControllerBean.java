// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.app.SupplierControllerBean: generic CRUD of a supplier.
package com.dornemex.eas.basedata.master.cssp.app;

import com.dornemex.bos.util.BOSObjectType;

public class SupplierControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("F1A0C301"); }
}
