// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.app.CustomerTaxControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.master.cssp.app;

import com.dornemex.bos.util.BOSObjectType;

public class CustomerTaxControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("C5937C99"); }
}
