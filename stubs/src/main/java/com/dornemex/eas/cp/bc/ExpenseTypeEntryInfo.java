// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeEntryInfo.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo
{
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("7D61A579"); }
}
