/*
 * Declares a business-control contract, extending IBizCtrl, for batch actions on invoice records.
 * Seven of its nine methods take a list of invoice ids, and seven return a Map. setProject and
 * checkTaxTransfer return nothing, so they can only report a problem by throwing. Every method can
 * throw BOSException or EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IFullElecInvoiceFacade extends IBizCtrl
{
    public Map setIncomeType(ArrayList fullElectIds, String incomeTypeId) throws BOSException, EASBizException;
    public Map setSupplier(ArrayList fullElectIds, String supplierId) throws BOSException, EASBizException;
    public Map batchSetProject(List fullElectIds, String projectId)throws BOSException, EASBizException;
    /**
     * Unlike batchSetProject above, this takes one object key instead of an id list and returns no
     * per-invoice result.
     */
    public void setProject(IObjectPK finObjectPK, String tmProjectID)throws BOSException, EASBizException;
    public Map setDeduct(ArrayList fullElectIds, String deductId) throws BOSException, EASBizException;
    public void checkTaxTransfer(ArrayList idList) throws BOSException, EASBizException;
    public Map checkCanClaimInvoice(ArrayList idList)throws BOSException, EASBizException;
    public Map claimInvoice(ArrayList idList, String orgUnitId)throws BOSException, EASBizException;
    public Map buildDownloadPwyParam(Map params) throws BOSException, EASBizException;
}
