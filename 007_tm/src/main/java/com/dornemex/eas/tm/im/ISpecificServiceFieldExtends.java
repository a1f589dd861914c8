package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.IObjectBase;
import com.dornemex.eas.tm.im.app.*;


public interface ISpecificServiceFieldExtends extends IObjectBase
{
    public boolean exists(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public boolean exists(FilterInfo paramFilterInfo) throws BOSException, EASBizException;
    public boolean exists(String paramString) throws BOSException, EASBizException;
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(String paramString) throws BOSException, EASBizException;
    public IObjectPK addnew(SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException, EASBizException;
    public void addnew(IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException, EASBizException;
    public void update(IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException, EASBizException;
    public void updatePartial(SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo) throws BOSException;
    public void delete(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String paramString) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo paramFilterInfo, SorterItemCollection paramSorterItemCollection) throws BOSException, EASBizException;
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection() throws BOSException;
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(EntityViewInfo paramEntityViewInfo) throws BOSException;
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(String paramString) throws BOSException;
    public IObjectPK[] delete(FilterInfo paramFilterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String paramString) throws BOSException, EASBizException;
    public void delete(IObjectPK[] paramArrayOfIObjectPK) throws BOSException, EASBizException;
}
