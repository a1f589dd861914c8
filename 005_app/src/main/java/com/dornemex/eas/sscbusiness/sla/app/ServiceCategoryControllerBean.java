/*
 * Server logic for service categories, which form a tree in which each row has a parent link and
 * an isLeaf flag. A save first rejects a record whose number or name is already used in its share
 * center or any parent center. It then clears the leaf flag on the record's parent before the
 * inherited save runs. Each delete form reads the parent ids of the rows it will remove, deletes
 * them, then sets isLeaf back to 1 on any parent left with no children. Both leaf updates lock on
 * the class object, so within this JVM they run one at a time.
 */
package com.dornemex.eas.sscbusiness.sla.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.base.ssc.tool.ShareCenterUtils;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sscbusiness.sla.IServiceCategory;
import com.dornemex.eas.sscbusiness.sla.ServiceCategoryCollection;
import com.dornemex.eas.sscbusiness.sla.ServiceCategoryFactory;
import com.dornemex.eas.sscbusiness.sla.ServiceCategoryInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class ServiceCategoryControllerBean extends AbstractServiceCategoryControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.sscbusiness.sla.app.ServiceCategoryControllerBean");
 
    /*
     * 校验编码或者名称重名
     */
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
    	/**
		 * 验证是否含有相同的编码或名称
		 */
    	if (checkRepeat(ctx, model)) {
			throw new EASBizException(new NumericExceptionSubItem("999","编码或名称重复"));
		}
		// The model must carry a parent with an id. The parent's flag is changed here, before the
		// record itself is written.
		updateParentIsLeaf(ctx, model);
    	
    	return super._save(ctx, model);
    }

	private void updateParentIsLeaf(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		synchronized (ServiceCategoryControllerBean.class) {
    		String parentId = ((ServiceCategoryInfo) model).getParent().getId().toString();
    		// Only a parent that is still flagged as a leaf is matched, so saving under a parent
    		// that already has children issues no update.
    		String oql = "where isLeaf = 1 and id = '" + escapeQuote(parentId) + "'";
    		
    		/** 父节点若为叶子节点，则改为非叶子节点 **/
    		if(ServiceCategoryFactory.getLocalInstance(ctx).exists(oql)) {
        		String sql = "update T_SBS_ServiceCategory set fIsLeaf = 0 where FID = ?";
        		// The id goes in as a bound parameter, so it needs no quote escaping here.
        		DbUtil.execute(ctx, sql, new Object[] { parentId });
    		}
    	}
	}
    
    /**
     *	说明:判断共享中心与当前中心重名
     */
    private boolean checkRepeat(Context ctx, IObjectValue model) throws BOSException, EASBizException {

    	// The record's own id is excluded below, so saving an existing category again does not
    	// clash with itself.
    	String id = ((ServiceCategoryInfo)model).getId().toString();
    	String name = escapeQuote(((ServiceCategoryInfo)model).getName());
    	String number = escapeQuote(((ServiceCategoryInfo)model).getNumber());
    	/**共享中心取共享中心id 背景:共享中心数据不一定与公司相同**/
    	String shareCenterId =((ServiceCategoryInfo)model).getShareCenterId();
    	/**共享中心以及父级中心**/
    	String parentShareCenterIds = ShareCenterUtils.getShareCenterParentIDs(ctx, new StringBuffer(), shareCenterId);
    	// Example: number C01, name Travel, and center S with parent center T give WHERE id <>
    	// '<id>' AND (number = 'C01' OR name = 'Travel') AND shareCenterId in (<ids of S and T>).
    	// A match on either field in any of those centers rejects the save.
    	StringBuffer oql = new StringBuffer();
    	oql.append("WHERE id <> '").append(id).append("' AND (");
    	oql.append("number = '").append(number).append("' OR ");
    	oql.append("name = '").append(name).append("') ");
    	/** 获取共享中心以及父级中心 **/
    	oql.append("AND shareCenterId in (").append(parentShareCenterIds).append(")");
    	/**
		 * 判断共享中心与当前中心编码是否重复
		 */
	    return ServiceCategoryFactory.getLocalInstance(ctx).exists(oql.toString());
	}

	/*
	 * 转义单引号，避免拼接到查询语句中时破坏语句
	 */
	private static String escapeQuote(String value) {
		// Doubles each single quote, so it's becomes it''s and the value stays one literal inside
		// the OQL text. A null value is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
    

	/**
	 * Left empty, so checkRepeat in _save is the only number and name check for this entity.
	 */
	protected void _checkNumberDup(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
	}

	protected void _checkNameDup(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
	}

	protected IObjectPK[] _delete(Context ctx, FilterInfo filter)
			throws BOSException, EASBizException {
		// The keys and their parent links are read before deleting, because those rows no longer
		// exist afterwards.
		IObjectPK[] arrayPK = ServiceCategoryFactory.getLocalInstance(ctx).getPKList(filter, null);
		Set<String> parentIds = getParentIDs(ctx, arrayPK);
		
		arrayPK = super._delete(ctx, filter);
		
		// Runs after the delete, so the child-existence check no longer sees the removed rows.
		updateParentIsLeaf(ctx, parentIds);
		
		return arrayPK;
	}
	
	protected IObjectPK[] _delete(Context ctx, String oql) throws BOSException, EASBizException    {		
		IObjectPK[] arrayPK = ServiceCategoryFactory.getLocalInstance(ctx).getPKList(oql);
		Set<String> parentIds = getParentIDs(ctx, arrayPK);
		
		arrayPK = super._delete(ctx, oql);
		
		updateParentIsLeaf(ctx, parentIds);
		
		return arrayPK;
	}

	/**
	 * Follows the same gather, delete, recheck order as the filter form, but the keys are passed
	 * in directly.
	 */
	protected void _delete(Context ctx, IObjectPK[] arrayPK)
			throws BOSException, EASBizException {
		Set<String> parentIds = getParentIDs(ctx, arrayPK);
		
		super._delete(ctx, arrayPK);
		
		updateParentIsLeaf(ctx, parentIds);
	}

	/*
	 * 当父节点下不再存在子节点时，修改父节点的isLeaf字段为1
	 */
	private void updateParentIsLeaf(Context ctx, Set<String> parentIds)
			throws BOSException, EASBizException {
		synchronized (ServiceCategoryControllerBean.class) {
			if (parentIds != null) {
				for (String pid : parentIds) {
					/*
					 * 根节点不更改isLeaf属性
					 */
					if ("Iyi2uYtkrEW6O1KTprfTUsViC5A=".equals(pid)) {
						continue;
					}
					
					// A parent is reset to leaf only when no category at all still points to it. A
					// parent shared by several deleted rows is checked once, because the ids come
					// in a Set.
					String oql = "where parent.id = '" + escapeQuote(pid) + "'";
					if (!ServiceCategoryFactory.getLocalInstance(ctx).exists(oql)) {
						String sql = "update T_SBS_ServiceCategory set FIsLeaf = 1 where FID = ?";
						DbUtil.execute(ctx, sql, new Object[] { pid });
					}
				}
			}
		}
	}
	
	/*
	 * 返回即将被删除节点的父节点id
	 */
	private Set<String> getParentIDs(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException {
		Set<String> parentIds = new HashSet<String>();
		
		// An empty key array yields an empty set and runs no query.
		if (arrayPK.length > 0) {
			// Builds a quoted, comma-separated list: keys A and B give 'A','B'.
			String strPKs = "'" + escapeQuote(arrayPK[0].toString()) + "'";
			for (int i=1; i<arrayPK.length; i++) {
				strPKs += ",'" + escapeQuote(arrayPK[i].toString()) + "'";
			}
			
			String oql = "select id, parent.id where id in (" + strPKs + ")";
			ServiceCategoryCollection sccoll = ServiceCategoryFactory.getLocalInstance(ctx).getServiceCategoryCollection(oql);
			for (int i=0; i<sccoll.size(); i++) {
				// Each fetched row must have a parent with an id.
				parentIds.add(sccoll.get(i).getParent().getId().toString());
			}
		}
		
		return parentIds;
	}

	/**
     * 取得给定父节点下，所有子节点的id（isContainParent为true时结果中包括父节点ID）
     * 
     * 特殊逻辑，只针对树型数据项有效，数据结构中包含parent字段的
     */ 
	protected List _getSonNodesByParent(Context ctx, String parentNodeId, boolean isContainParent) throws BOSException, EASBizException   {
		// A null or empty id returns null, not an empty list.
		if (StringUtils.isEmpty(parentNodeId)) {
			return null;
		}
		
		List<String> result = new ArrayList<String>();
		result.add(parentNodeId);
		
		IServiceCategory iServiceCategory = ServiceCategoryFactory.getLocalInstance(ctx);
		
		// The list doubles as a queue. The loop bound grows as children are appended, which makes
		// this a breadth-first walk. Example: P with children A and B, where A has child C, yields
		// P, A, B, C.
		for (int i=0; i<result.size(); i++) {
			String oql = "where parent.id = '" + escapeQuote(result.get(i)) + "'";
			if (iServiceCategory.exists(oql)) {
				ServiceCategoryCollection sccoll = iServiceCategory.getServiceCategoryCollection(oql);
				for (int j=0; j<sccoll.size(); j++) {
					String sonId = sccoll.get(j).getId().toString();
					// The contains check stops an id from being queued twice, so a cycle in the
					// parent links cannot loop forever. The cost is a linear scan for each child.
					if (!result.contains(sonId)) {
						result.add(sonId);
					}
				}
			}
		}
		
		if (!isContainParent) {
			// Index 0 always holds the starting id, so removing it drops only the parent.
			result.remove(0);
		}
		
		return result;
	}

}
