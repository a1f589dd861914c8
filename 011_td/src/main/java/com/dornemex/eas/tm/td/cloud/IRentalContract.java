/*
 * Declares only reads for RentalContractInfo over ICoreBillBase. A RentalContractCollection comes
 * from no argument, an EntityViewInfo or a String and declares BOSException alone; a single
 * RentalContractInfo comes from an IObjectPK, an IObjectPK with a SelectorItemCollection, or a
 * String and declares EASBizException as well.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IRentalContract extends ICoreBillBase
{
    public RentalContractCollection getRentalContractCollection() throws BOSException;
    public RentalContractCollection getRentalContractCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public RentalContractCollection getRentalContractCollection(String oql) throws BOSException;
    public RentalContractInfo getRentalContractInfo(IObjectPK pk) throws BOSException, EASBizException;
    public RentalContractInfo getRentalContractInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public RentalContractInfo getRentalContractInfo(String oql) throws BOSException, EASBizException;
}
