// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.app.CustomerCompanyInfoControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.master.cssp.app;

import com.dornemex.bos.util.BOSObjectType;

public class CustomerCompanyInfoControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("B623544F"); }
}
