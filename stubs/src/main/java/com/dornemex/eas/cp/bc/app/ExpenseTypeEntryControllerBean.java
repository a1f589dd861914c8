// Stand-in for the platform's com.dornemex.eas.cp.bc.app.ExpenseTypeEntryControllerBean: generic CRUD of its records.
package com.dornemex.eas.cp.bc.app;

import com.dornemex.bos.util.BOSObjectType;

public class ExpenseTypeEntryControllerBean extends com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("7D61A579"); }
}
