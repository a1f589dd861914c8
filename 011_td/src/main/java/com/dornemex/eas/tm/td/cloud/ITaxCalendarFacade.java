/*
 * Business-control facade, not a bill, that exposes two calendar queries; each takes a raw query
 * Map and returns a raw Map.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface ITaxCalendarFacade extends IBizCtrl{
	Map getCalenderTotalData(Map queryMap)throws BOSException, EASBizException;
	Map getCalenderDetailData(Map queryMap)throws BOSException, EASBizException;
}
