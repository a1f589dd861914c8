// Stand-in for the platform's com.dornemex.bos.dao.ormapping.IORMappingDAO: the O/R mapping of one business type.
package com.dornemex.bos.dao.ormapping;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;

public interface IORMappingDAO
{
    boolean exists(IObjectPK pk) throws BOSException;
    boolean exists(FilterInfo filter) throws BOSException;
    boolean exists(String oql) throws BOSException;
    IObjectValue getValue(IObjectPK pk) throws BOSException;
    IObjectValue getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    IObjectValue getValue(String oql) throws BOSException;
    IObjectPK addNew(IObjectValue model) throws BOSException;
    void addNew(IObjectPK pk, IObjectValue model) throws BOSException;
    void update(IObjectPK pk, IObjectValue model) throws BOSException;
    void updatePartial(IObjectValue model, SelectorItemCollection selector) throws BOSException;
    void delete(IObjectPK pk) throws BOSException;
    IObjectPK[] delete(FilterInfo filter) throws BOSException;
    IObjectPK[] delete(String oql) throws BOSException;
    void delete(IObjectPK[] pks) throws BOSException;
    IObjectPK[] getPKList() throws BOSException;
    IObjectPK[] getPKList(String oql) throws BOSException;
    IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException;
    IObjectCollection getCollection(EntityViewInfo view) throws BOSException;
    IObjectCollection getCollection(String oql) throws BOSException;
}
