package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import java.util.List;
import java.util.Set;

public interface ICheckAccountView extends ICoreBase
{
    public boolean exists(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public boolean exists(FilterInfo paramFilterInfo) throws BOSException, EASBizException;
    public boolean exists(String paramString) throws BOSException, EASBizException;
    public CheckAccountViewInfo getCheckAccountViewInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public CheckAccountViewInfo getCheckAccountViewInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public CheckAccountViewInfo getCheckAccountViewInfo(String paramString) throws BOSException, EASBizException;
    public IObjectPK addnew(CheckAccountViewInfo paramCheckAccountViewInfo) throws BOSException, EASBizException;
    public void addnew(IObjectPK paramIObjectPK, CheckAccountViewInfo paramCheckAccountViewInfo) throws BOSException, EASBizException;
    public void update(IObjectPK paramIObjectPK, CheckAccountViewInfo paramCheckAccountViewInfo) throws BOSException, EASBizException;
    public void updatePartial(CheckAccountViewInfo paramCheckAccountViewInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK paramIObjectPK, CheckAccountViewInfo paramCheckAccountViewInfo) throws BOSException;
    public void delete(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String paramString) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo paramFilterInfo, SorterItemCollection paramSorterItemCollection) throws BOSException, EASBizException;
    public CheckAccountViewCollection getCheckAccountViewCollection() throws BOSException;
    public CheckAccountViewCollection getCheckAccountViewCollection(EntityViewInfo paramEntityViewInfo) throws BOSException;
    public CheckAccountViewCollection getCheckAccountViewCollection(String paramString) throws BOSException;
    public IObjectPK[] delete(FilterInfo paramFilterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String paramString) throws BOSException, EASBizException;
    public void delete(IObjectPK[] paramArrayOfIObjectPK) throws BOSException, EASBizException;
    public List getCheckIDList(Set paramSet) throws BOSException, EASBizException;
    public List assign(IObjectCollection paramIObjectCollection1, IObjectCollection paramIObjectCollection2, boolean paramBoolean) throws BOSException, EASBizException;
}
