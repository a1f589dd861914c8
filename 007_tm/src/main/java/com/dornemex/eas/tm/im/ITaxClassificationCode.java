/*
 * Declares the contract for tax classification codes as tree-structured objects through ITreeBase.
 * It adds typed single and collection reads over the inherited tree operations. It also adds two
 * bulk operations: batchDelete, which takes and returns raw ArrayLists, and importComplete, which
 * takes no arguments.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import java.util.*;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.tm.im.app.*;


public interface ITaxClassificationCode extends ITreeBase
{
    /**
     * Typed read by key. The next overload adds a selector, and the one after addresses the node
     * by OQL string.
     */
    public TaxClassificationCodeInfo getTaxClassificationCodeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxClassificationCodeInfo getTaxClassificationCodeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxClassificationCodeInfo getTaxClassificationCodeInfo(String oql) throws BOSException, EASBizException;
    /**
     * Collection reads come in three forms: unfiltered, by EntityViewInfo, or by OQL string.
     */
    public TaxClassificationCodeCollection getTaxClassificationCodeCollection() throws BOSException;
    public TaxClassificationCodeCollection getTaxClassificationCodeCollection(EntityViewInfo view) throws BOSException;
    public TaxClassificationCodeCollection getTaxClassificationCodeCollection(String oql) throws BOSException;
    /**
     * Both the argument and the result are raw ArrayLists, so element types are not checked at
     * compile time. Callers must agree on the element types with the implementation.
     */
    public ArrayList batchDelete(ArrayList ids) throws BOSException, EASBizException;
    /**
     * Takes no arguments and returns nothing. Its only observable outcome is the absence of a
     * BOSException or EASBizException.
     */
    public void importComplete() throws BOSException, EASBizException;
}
