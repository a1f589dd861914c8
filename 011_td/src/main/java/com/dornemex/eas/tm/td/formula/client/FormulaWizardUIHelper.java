/*
 * Provides static helpers for the formula wizards. They keep a cache of entity metadata per bos
 * type, give null- and ""-aware emptiness and equality checks used by the change listeners, and
 * convert between account config entries and a comma-joined string of their names.
 * getAccountConfigEntryKeys builds that string, and loadAccountConfigEntryByKeys maps it back to
 * the matching entries.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公式编辑器所使用的帮助类
 */
public class FormulaWizardUIHelper {
	
	// 缓存所有的实体，避免反复到使用时才去加载数据
	private static Map<String, EntityObjectInfo> entityCache = new HashMap<String, EntityObjectInfo>();

	/**
	 * 方法功能说明：缓存所有的实体，避免反复到使用时才去加载数据
	 * @param bosType
	 * @return
	 */
	public static EntityObjectInfo getEntity(String bosType) {
		// The first call for a bos type loads the entity remotely and stores it, and later calls
		// return the stored entity. Nothing is ever removed, and a null result is also stored, so
		// containsKey returns that null from then on.
		EntityObjectInfo entity = null;
		if (entityCache.containsKey(bosType)) {
			entity = entityCache.get(bosType);
		} else {
			entity = MetaDataLoaderFactory.getRemoteMetaDataLoader().getEntity(BOSObjectType.create(bosType));
			entityCache.put(bosType, entity);
		}
			
		return entity;
	}
	
    /**
     * * 功能描述： 比较两个值是否相等，在newValue和oldValue中，其中一个为null，但另一个是空字符串或“”空的情况下，返回true，表示相等
     * @param newValue 
     * @param oldValue
     * @return
     */
    public static boolean isEqual(Object newValue, Object oldValue) {
    	// Two empty values are equal, for example null and "". If only one value is empty they are
    	// not equal, and otherwise TDCloudUtil decides.
    	if (isEmpty(newValue) && isEmpty(oldValue)) {
    		return true;
    	} else if (isEmpty(newValue) || isEmpty(oldValue)) {
    		return false;
    	}
    	return TDCloudUtil.isEqual(newValue, oldValue);
    }
    
    /**
     * * 功能描述： 判断value值是否为空，为null或空字符串“” 时，返回true
     * @param value
     * @return
     */
    public static boolean isEmpty(Object value) {
    	// Only null and exactly "" count as empty; a value such as " " does not.
    	if (value == null || "".equals(value)) {
    		return true;
    	}    	
    	return false;
    }
    
    /**
     * 描述：将集合里每个分录的名称取出并组成字符串，以逗号隔开
     * @param selected 分录集合
     * @return
     */
    public static String getAccountConfigEntryKeys(ArrayList<AccountConfigEntryInfo> selected) {
    	// A null or empty list gives null rather than "".
    	if (selected == null || selected.size() == 0) {
    		return null;
    	}
        StringBuffer fields = new StringBuffer();
        int size = selected.size();
        for (int i = 0; i < size; i++) {
            // The comma goes before every name except the first, so entries named A and B give
            // "A,B".
            if (i > 0) {
                fields.append(",");
            }
            fields.append(selected.get(i).getName());
        }
        return fields.toString();
    }
    
    /**
     * 描述：从账户设置中取出名称包含在keys中的分录，放入集合返回
     * @param accountConfigInfo 账户参数设置
     * @param keys 分录的名称，以逗号隔开
     * @param reLoad 是否需要从DB中重新加载账户参数设置.
     * @return
     * @throws BOSException 
     * @throws EASBizException 
     */
    public static ArrayList<AccountConfigEntryInfo> loadAccountConfigEntryByKeys(AccountConfigInfo accountConfigInfo, String keys, boolean reLoad) throws EASBizException, BOSException {
    	ArrayList<AccountConfigEntryInfo> selected = new ArrayList<AccountConfigEntryInfo>();
    	// Empty keys return an empty list right away, without reloading from the database.
    	if (StringUtils.isEmpty(keys)) {
    		return selected;
    	}
    	// Reloading needs the id of the passed-in config and replaces the local reference with a
    	// copy that has all fields and entries loaded.
    	if (reLoad) {
    		// 重新加载账户设置
    		SelectorItemCollection sic = new SelectorItemCollection();
    		sic.add("*");
    		sic.add("entry.*");
    		accountConfigInfo = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(new ObjectUuidPK(accountConfigInfo.getId().toString()), sic);
    	}
        // Keys are split on commas and not trimmed, so "A, B" matches entries named "A" and " B"
        // but not "B".
        List keyList = Arrays.asList(keys.split(","));

        AccountConfigEntryInfo entryInfo = null;
        int size = accountConfigInfo.getEntry().size();
    
    	for (int i=0; i<size; i++) {
    		entryInfo = accountConfigInfo.getEntry().get(i);
    		// Every entry is marked visible, whether or not it is selected, and this changes the
    		// config object that is used here.
    		entryInfo.setIsVisible(true);// 所有分录都设为可见
    		// Results follow the order of the entries, not the order of the keys. A key repeated
    		// in keys does not add an entry twice.
    		if (keyList.contains(entryInfo.getName())) {
    			selected.add(entryInfo);
    		}        
    	}
        
        return selected;
    }
}
