// Stand-in for the platform's com.dornemex.eas.base.btp.IBTPManager.
package com.dornemex.eas.base.btp;

/** Bill transformation (BOTP) bookkeeping: which bills were made from which. */
public interface IBTPManager
{
    /** Whether bills were made from the bill (it is the source of a relation). */
    boolean ifHaveDestBills(String srcBillId) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    /** Removes the relations of the bill to the bills it was made from. */
    void removeAllSRCRelation(com.dornemex.eas.framework.CoreBillBaseInfo bill) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
