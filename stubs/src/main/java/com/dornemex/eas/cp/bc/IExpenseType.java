// Stand-in for the platform's com.dornemex.eas.cp.bc.IExpenseType.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IExpenseType extends com.dornemex.eas.framework.IDataBase
{
    ExpenseTypeInfo getExpenseTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    ExpenseTypeInfo getExpenseTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    ExpenseTypeInfo getExpenseTypeInfo(String oql) throws BOSException, EASBizException;
    ExpenseTypeCollection getExpenseTypeCollection() throws BOSException;
    ExpenseTypeCollection getExpenseTypeCollection(EntityViewInfo view) throws BOSException;
    ExpenseTypeCollection getExpenseTypeCollection(String oql) throws BOSException;
}
