// Stand-in for the platform's com.dornemex.eas.cp.bc.IExpenseTypeEntry.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IExpenseTypeEntry extends com.dornemex.eas.framework.ICoreBillEntryBase
{
    ExpenseTypeEntryInfo getExpenseTypeEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    ExpenseTypeEntryInfo getExpenseTypeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    ExpenseTypeEntryInfo getExpenseTypeEntryInfo(String oql) throws BOSException, EASBizException;
    ExpenseTypeEntryCollection getExpenseTypeEntryCollection() throws BOSException;
    ExpenseTypeEntryCollection getExpenseTypeEntryCollection(EntityViewInfo view) throws BOSException;
    ExpenseTypeEntryCollection getExpenseTypeEntryCollection(String oql) throws BOSException;
}
