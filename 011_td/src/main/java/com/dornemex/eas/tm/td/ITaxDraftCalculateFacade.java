/*
 * Declares a business control for batch work on tax drafts. Calculation, saving and data fetching
 * take a TaxDraftRecordCollection with a parameter map. Calculation and saving also have overloads
 * for a TaxOtherReportCollection with no map. Reports can be created from a map, or calculated
 * with three flags.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface ITaxDraftCalculateFacade extends IBizCtrl
{
    public List batchCalc(TaxDraftRecordCollection draftRecordCollection, Map paramMap) throws BOSException, EASBizException;
    public List batchCalc(TaxOtherReportCollection draftRecordCollection) throws BOSException, EASBizException;
    public Map batchSave(TaxDraftRecordCollection draftRecordCollection, Map paramMap) throws BOSException, EASBizException;
    public Map batchSave(TaxOtherReportCollection draftRecordCollection) throws BOSException, EASBizException;
    public List batchTakeData(TaxDraftRecordCollection draftRecordCollection, Map paramMap) throws BOSException, EASBizException;
    public Map autoCreateReport(Map param) throws BOSException, EASBizException;
    /**
     * Takes three separate boolean flags; the same three appear on ITaxDraftRecord.batchDelete.
     */
    public List batchCalcReport(TaxDraftRecordCollection recordCollection, boolean talyTaxReportDetal, boolean talyTaxDraftDetail, boolean saveReport) throws BOSException, EASBizException;
}
