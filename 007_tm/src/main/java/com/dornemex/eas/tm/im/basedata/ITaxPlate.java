/*
 * Declares the operations callers use on TaxPlateInfo records. Records can be looked up by primary
 * key, by FilterInfo or by an oql string, and can be created, updated in full, in part or as a big
 * object, deleted singly, in bulk or by query, and read as collections. It extends IDataBase, so
 * callers also get every operation that base contract declares. No signature takes a Context, so
 * the session is left to whichever object implements this interface.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.sql.SQLException;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.eas.tm.im.basedata.app.*;


public interface ITaxPlate extends IDataBase
{
    /**
     * The three exists overloads differ only in how the record is picked: a key, a filter, or an
     * oql string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxPlateInfo getTaxPlateInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxPlateInfo getTaxPlateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxPlateInfo getTaxPlateInfo(String oql) throws BOSException, EASBizException;
    /**
     * This addnew returns the key the record ends up with, while the next overload is given the
     * key to store under and returns nothing.
     */
    public IObjectPK addnew(TaxPlateInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxPlateInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxPlateInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxPlateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike most neighbours, updateBigObject declares only BOSException, not EASBizException, so
     * callers need catch only the former.
     */
    public void updateBigObject(IObjectPK pk, TaxPlateInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection readers likewise declare only BOSException.
     */
    public TaxPlateCollection getTaxPlateCollection() throws BOSException;
    public TaxPlateCollection getTaxPlateCollection(EntityViewInfo view) throws BOSException;
    public TaxPlateCollection getTaxPlateCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or oql string returns an IObjectPK array, while deleting a given key
     * array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * cancel and cancelCancel take the key plus a general IObjectValue rather than a TaxPlateInfo,
     * so the signature accepts any value object.
     */
    public void cancel(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    public void cancelCancel(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
}
