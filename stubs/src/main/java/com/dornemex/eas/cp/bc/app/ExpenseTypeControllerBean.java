// Stand-in for the platform's com.dornemex.eas.cp.bc.app.ExpenseTypeControllerBean: generic CRUD of its records.
package com.dornemex.eas.cp.bc.app;

import com.dornemex.bos.util.BOSObjectType;

public class ExpenseTypeControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("9917B666"); }
}
