/*
 * Facade contract for asking whether a record, given by its uuid, is referenced from any of a list
 * of tables. It has one method and no state.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import java.rmi.RemoteException;
import java.util.List;
import com.dornemex.eas.common.BizReferenceException;
import com.dornemex.eas.tm.im.util.IMDBUtils;
import com.dornemex.jdbc.rowset.IRowSet;
import java.sql.SQLException;
import java.util.Iterator;
import org.apache.log4j.Logger;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.tm.im.app.*;


public interface IRefCheckFacade extends IBizCtrl
{
    /**
     * The list is raw, so its element type is not checked at compile time. Only BOSException is
     * declared, so a lookup failure surfaces as that exception rather than as a false result.
     */
    public boolean isReference(String uuid, List refTableList) throws BOSException;
}
