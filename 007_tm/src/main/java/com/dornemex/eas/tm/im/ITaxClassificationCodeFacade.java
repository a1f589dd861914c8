/*
 * Declares a facade behind the tax-classification-code screens. Each of its four calls returns an
 * untyped Map: one for the whole tree, one for the grid of a given node, one for an advanced-query
 * filter and one to refresh a page by node id.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.tm.im.app.*;


public interface ITaxClassificationCodeFacade extends IBizCtrl
{
    /**
     * Takes no arguments, so the returned Map covers the whole tree.
     */
    public Map loadTreeData() throws BOSException, EASBizException;
    /**
     * Loads data for the grid of the node identified by curNodeId.
     */
    public Map loadGridData(String curNodeId) throws BOSException, EASBizException;
    /**
     * Both the filter and the result are raw Maps, so the keys are a convention shared with the
     * implementation.
     */
    public Map getAdvanceQueryData(Map advQryFilter) throws BOSException, EASBizException;
    /**
     * Takes the same curNodeId as loadGridData and returns the refreshed page data as a Map.
     */
    public Map refreshPageDataById(String curNodeId) throws BOSException, EASBizException;
}
