/*
 * Provides two batch lookups that are reached through IMBizService.onService, each with the
 * (Context, Map result, Map params) shape that the dispatcher looks up. Each reads a list from
 * params under "ids" and queries one entity type through its local factory with a fixed field
 * selection. It then puts the returned collection into result under its own key.
 */
package com.dornemex.eas.tm.im.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.MeasureUnitCollection;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitCollection;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitFactory;
import com.dornemex.eas.common.EASBizException;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 带缓存需求的业务类
 * 
 */
public class IMCacheBizService extends IMBizService {
	private static Logger logger = Logger.getLogger(IMCacheBizService.class);
	
	/**
	 * 提取混合单位，必须传入ctx,result,params参数
	 * @param ctx
	 * @param result
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void batchFetchMaterial(Context ctx,Map result,Map params) throws EASBizException, BOSException{
		// The list is required, because new HashSet(null) throws NullPointerException, which
		// reaches the caller as a BOSException through the dispatcher.
		List ids = (List) params.get("ids");
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Matches multi-unit rows by their material's id, so every unit row of each listed
		// material can be returned; duplicate ids collapse in the HashSet.
		filter.getFilterItems().add(new FilterItemInfo("material.id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		// Only the fields listed here are selected, including nested material and measureUnit
		// fields reached through those references.
		view.getSelector().add(new SelectorItemInfo("id"));
		view.getSelector().add(new SelectorItemInfo("qtyPrecision"));
		view.getSelector().add(new SelectorItemInfo("baseConvsRate"));
		view.getSelector().add(new SelectorItemInfo("isBasicUnit"));
		view.getSelector().add(new SelectorItemInfo("material.id"));
		view.getSelector().add(new SelectorItemInfo("material.pricePrecision"));
		view.getSelector().add(new SelectorItemInfo("material.number"));
		view.getSelector().add(new SelectorItemInfo("measureUnit.id"));
		view.getSelector().add(new SelectorItemInfo("measureUnit.number"));
		view.getSelector().add(new SelectorItemInfo("measureUnit.name"));
		view.getSelector().add(new SelectorItemInfo("measureUnit.qtyPrecision"));
		MultiMeasureUnitCollection mulUnitColl = 
			MultiMeasureUnitFactory.getLocalInstance(ctx).getMultiMeasureUnitCollection(view);
		// Stored under "mulUnitColl", which callers read from the map that initalizeService
		// returns.
		result.put("mulUnitColl", mulUnitColl);
	}
	
	/**
	 * 提取单位，必须传入ctx,result,params
	 * @param ctx
	 * @param result
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void batchFetchUnit(Context ctx,Map result,Map params) throws EASBizException, BOSException{
		List ids = (List) params.get("ids");
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Here the ids are matched against the measure unit's own id rather than through a
		// reference as in batchFetchMaterial.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		view.getSelector().add(new SelectorItemInfo("id"));
		view.getSelector().add(new SelectorItemInfo("number"));
		view.getSelector().add(new SelectorItemInfo("qtyPrecision"));
		view.getSelector().add(new SelectorItemInfo("name"));
		MeasureUnitCollection unitColl = 
			MeasureUnitFactory.getLocalInstance(ctx).getMeasureUnitCollection(view);
		// Stored under "unitColl", a different key from the one batchFetchMaterial uses.
		result.put("unitColl", unitColl);
	}
}
