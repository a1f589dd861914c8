/*
 * Declares facade calls for invoice preview parameters, URL updates, a pre-check before electric
 * invoice preview, and an ID-list cache. setIDCache returns a String and getIDCache takes a String
 * cacheKey and returns a List, matching the List type that setIDCache accepts.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface IMakeInvoiceViewFacade extends IBizCtrl
{
    public Map buildInvoicePreviewParam(String invoiceType) throws BOSException, EASBizException;
    /**
     * Takes the IDs as a single idJson string, while the other methods here take IDs as a List.
     */
    public void setInvoiceUrl(String idJson, String url) throws BOSException, EASBizException;
    public Map checkBeforeElectricInvoicePreview(List ids) throws BOSException, EASBizException;
    public String setIDCache(List ids) throws BOSException, EASBizException;
    public List getIDCache(String cacheKey) throws BOSException, EASBizException;
    public void batchUpdateInvoiceUrl(List urls) throws BOSException, EASBizException;
}
