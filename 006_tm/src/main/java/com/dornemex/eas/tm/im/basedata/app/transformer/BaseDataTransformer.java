/*
 * Copies records of a source entity into new records of a destination entity by applying the sync
 * rules configured for each source record's CU. transform first drops the ids that already have a
 * destination record. It then loads the active rules for the remaining records' CUs and works out
 * which properties those rules read. Next it finds which filtered rules each record satisfies and
 * loads the source objects. Each record then goes through objTransfor, which picks one rule or the
 * subclass's defaultTransfor, and then afterTranfor, which trims over-long strings. Subclasses
 * supply the entity types, the relation field and the default mapping.
 */
package com.dornemex.eas.tm.im.basedata.app.transformer;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.kscript.KScriptException;
import com.dornemex.bos.metadata.bot.runtime.BotUtil;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.QueryUtils;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.app.util.IMServiceCache;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleCollection;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleSegmentInfo;
import com.dornemex.eas.tm.im.common.formula.app.engine.BDSyncInterpreter;
import com.dornemex.eas.tm.im.common.model.ClassfiyOverLengthField;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class BaseDataTransformer implements IBaseDataTransformer {
	private static final Logger logger = Logger
			.getLogger(BaseDataTransformer.class);
	/**
	 * Context shared by every query and by the rule expression interpreter.
	 */
	protected Context ctx = null;
	protected BDSyncInterpreter interpreter = null;
	/**
	 * Destination property names marked multilingual, filled by initMutiLangProperty and read by
	 * calculateAndSetValue to decide whether a value is also written under its locale-suffixed
	 * name.
	 */
	private List<String> mutiLangProperty = new ArrayList<String>(10);

	public BaseDataTransformer(Context ctx) {
		this.ctx = ctx;
		this.interpreter = new BDSyncInterpreter(ctx);
	}

	/**
	 * srcIdSet is changed in place: filterExist removes ids that are already synced, so later
	 * steps and the caller see only the remaining ids. The returned collection is empty, not null,
	 * when nothing is left to sync.
	 */
	public IObjectCollection transform(Set srcIdSet, Map param)
			throws Exception {
		// An empty collection of the destination entity's collection class, built by reflection so
		// every return path gives the right type.
		IObjectCollection values = (IObjectCollection) IMServiceCache
				.getClass(getDestEntity().getObjectCollectionClass()).newInstance();
		if (!filterExist(srcIdSet)) {
			logger.error("[BaseDataTransformer] filterExist  not records !");
			return values;
		}

		// Must run before any segTransfor, because calculateAndSetValue reads mutiLangProperty.
		initMutiLangProperty();

		Set cuIdSet = getCuIdSet(srcIdSet);

		// Rules are loaded only for CUs that actually own one of the remaining source records.
		ClassfiyRule classfiyRule = loadRules(cuIdSet);

		// The selector is built from the rule expressions before loading data, so that every
		// property a rule reads is fetched.
		buildSrcSelector(classfiyRule);

		buildFitRulesMap(srcIdSet, classfiyRule);

		IObjectCollection srcColls = getSyncDataColls(srcIdSet,
				classfiyRule.getSrcSelector());

		IObjectValue srcObj = null;
		IObjectValue destObj = null;

		int size = srcColls.size();
		for (int i = 0; i < size; i++) {
			srcObj = srcColls.getObject(i);

			beforeTranfor(srcObj);

			// A null result means the record had filtered rules but matched none of them and had
			// no unfiltered fallback, so it is skipped and not added.
			destObj = objTransfor(srcColls.getObject(i), classfiyRule);

			if (destObj != null) {
				afterTranfor(destObj);

				values.addObject(destObj);
			}
		}

		return values;
	}

	/**
	 * Scans all inherited destination properties and appends the name of each one whose
	 * "isMultilingual" attribute is the string "true". The list is appended to and never cleared
	 * here.
	 */
	public void initMutiLangProperty() {
		PropertyCollection props = getDestEntity()
				.getInheritedNoDuplicatedProperties();

		Iterator propsIter = props.iterator();

		while (propsIter.hasNext()) {
			PropertyInfo propInfo = (PropertyInfo) propsIter
					.next();

			if (mutiLangProperty != null)
				if ("true".equals(propInfo.get("isMultilingual")))
					mutiLangProperty.add(propInfo.getName());
		}
	}

	/**
	 * Hook called on every source object before conversion; it does nothing by default.
	 */
	protected void beforeTranfor(IObjectValue srcObj) {
	}

	protected void afterTranfor(IObjectValue destObj) throws Exception {
		cutOverLengthFields(destObj);
	}

	/**
	 * The over-length field set starts from getClassfiyOverLengthField, which subclasses can
	 * override. Every string destination property that the applied rule wrote by expression is
	 * added to it, so values computed by rules are trimmed too. If any trimming was logged, the
	 * log text is saved in syncRemark, and syncRemark is then trimmed in its own second pass,
	 * because the log itself may be longer than the column.
	 */
	protected void cutOverLengthFields(IObjectValue destObj) throws Exception {
		ClassfiyOverLengthField classfiyField = getClassfiyOverLengthField();

		// Present only when segTransfor produced the object; objects built by defaultTransfor
		// alone carry no rule.
		BDSyncRuleInfo rule = (BDSyncRuleInfo) destObj.get("_SyncRule");

		if (rule != null) {
			String field = null;
			for (int i = 0; i < rule.getDestExprStrFields().size(); i++) {
				field = rule.getDestExprStrFields().get(i);
				// Skips names already present, so a field is not listed twice.
				if (!(classfiyField.getOverLengthFields().contains(field))) {
					classfiyField.getOverLengthFields().add(field);
				}

			}

		}

		IMServerUtil.cutOverLengthFields(ctx, destObj, classfiyField);

		if (classfiyField.getOverLengthLogs().length() > 0) {
			logger.error(
					"[BaseDataTransformer]:"
							+ classfiyField.getOverLengthLogs().toString());

			destObj.put("syncRemark", classfiyField.getOverLengthLogs()
					.toString());

			IMServerUtil.cutOverLengthFields(
					ctx,
					destObj,
					ClassfiyOverLengthField
							.custom()
							.setOverLengthFields(
									new String[] { "syncRemark" }).build());
		}
	}

	/**
	 * Returns a fresh default configuration on each call, so fields added in cutOverLengthFields
	 * do not carry over to the next record.
	 */
	protected ClassfiyOverLengthField getClassfiyOverLengthField() {
		return ClassfiyOverLengthField.custom().build();
	}

	/**
	 * Chooses how one source record is converted, based on its CU's rules. With no rules,
	 * defaultTransfor is used. With only unfiltered rules, the first one is applied. With filtered
	 * rules, the first filtered rule the record matched (from fitRulesMap) wins, then the first
	 * unfiltered rule is tried, and otherwise null is returned. For example, if a CU has filtered
	 * rule F and unfiltered rule U and the record does not satisfy F's filter, U is applied.
	 */
	protected IObjectValue objTransfor(IObjectValue obj,
			ClassfiyRule classfiyRule) throws Exception {
		String srcBillId = obj.get("id").toString();
		// The CU reference must have been loaded with its id, otherwise this dereference fails.
		String cuId = obj.getObjectValue("CU").get("id").toString();
		IObjectValue value = null;

		// getRules also inserts an empty collection for a CU that has no entry, so these lookups
		// never return null.
		BDSyncRuleCollection filterRules = getRules(
				classfiyRule.getFilterRulesMap(), cuId);
		BDSyncRuleCollection noFilterRules = getRules(
				classfiyRule.getNoFilterRulesMap(), cuId);
		if ((filterRules.size() == 0) && (noFilterRules.size() == 0)) {
			value = defaultTransfor(obj);
		} else if ((filterRules.size() == 0) && (noFilterRules.size() > 0)) {
			value = segTransfor(obj, noFilterRules.get(0));
		} else if (filterRules.size() > 0) {
			BDSyncRuleCollection volidRules = classfiyRule
					.getFitRulesMap().get(srcBillId);
			if ((volidRules != null) && (volidRules.size() > 0)) {
				value = segTransfor(obj, volidRules.get(0));
			} else if (noFilterRules.size() > 0)
				value = segTransfor(obj, noFilterRules.get(0));
			else {
				value = null;
				logger.error("[BaseDataTransformer] not fit Rule , productCode not create! srcBillId :"
						+ srcBillId);
			}

		}

		return value;
	}

	/**
	 * Queries the destination table for rows whose relation column equals one of the source ids.
	 * Each id found is removed from the caller's set. Returns whether any id is still left to
	 * sync.
	 */
	protected boolean filterExist(Set srcIdSet) throws BOSException,
			SQLException {
		// The physical column name is resolved from the destination entity's metadata for the
		// subclass's relation property.
		String relationField = getDestEntity()
				.getPropertyByName(getRelationField()).getMappingField()
				.getName();

		String destTableName = getDestEntity().getTable().getName();

		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT ").append(relationField).append(
				" FROM " + destTableName + " WHERE ");

		sql.append(relationField).append(" IN ")
				.append(IMUtils.getInStringFromSet(srcIdSet));

		IRowSet rowSet = DbUtil.executeQuery(this.ctx, sql.toString());

		String billId = null;
		while (rowSet.next()) {
			billId = rowSet.getString(1);

			srcIdSet.remove(billId);

			logger.debug("[BaseDataTransformer] filterExist remove srcBillId : "
					+ billId);
		}
		return srcIdSet.size() > 0;
	}

	/**
	 * Returns the distinct CU ids of the given source records. GROUP BY removes duplicates in SQL,
	 * and the HashSet would remove them anyway.
	 */
	protected Set getCuIdSet(Set srcIdSet) throws BOSException, SQLException {
		String cuField = getSrcEntity().getPropertyByName("CU")
				.getMappingField().getName();

		String srcTableName = getSrcEntity().getTable().getName();

		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT ").append(cuField).append(
				" FROM " + srcTableName);
		sql.append(" WHERE FID IN ").append(IMUtils.getInStringFromSet(srcIdSet));
		sql.append(" GROUP BY " + cuField);

		IRowSet rowSet = DbUtil.executeQuery(this.ctx, sql.toString());

		Set orgIdSet = new HashSet();

		while (rowSet.next()) {
			orgIdSet.add(rowSet.getString(1));
		}
		return orgIdSet;
	}

	/**
	 * Loads rules with state 0 that map this source type to this destination type and belong to
	 * one of the given CUs, together with their CU and segments. Each rule is then sorted per CU
	 * by whether it has a data filter: no filter goes to noFilterRulesMap, a filter goes to
	 * filterRulesMap and also to the flat allFilterRules list. Inside each CU the rules keep the
	 * order the query returned, and that order decides which rule objTransfor treats as "first".
	 */
	protected ClassfiyRule loadRules(Set<String> cuIdSet) throws BOSException {
		BDSyncRuleCollection allRules = new BDSyncRuleCollection();
		BDSyncRuleCollection allFilterRules = new BDSyncRuleCollection();

		Map<String, BDSyncRuleCollection> filterRulesMap = new HashMap();
		Map<String, BDSyncRuleCollection> noFilterRulesMap = new HashMap();

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("state", Integer.valueOf(0),
						CompareType.EQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("mapping.srcBosType", getSrcBosType(),
						CompareType.EQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("mapping.destBosType", getDestBosType(),
						CompareType.EQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("CU.id", cuIdSet, CompareType.INCLUDE));
		view.setFilter(filter);

		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("CU.*"));
		sic.add(new SelectorItemInfo("ruleSegments.*"));
		view.setSelector(sic);

		BDSyncRuleCollection rules = BDSyncRuleFactory.getLocalInstance(
				this.ctx).getBDSyncRuleCollection(view);

		BDSyncRuleInfo rule = null;
		BDSyncRuleCollection noFilterRules = null;
		BDSyncRuleCollection filterRules = null;

		String cuId = null;
		int size = rules.size();
		for (int i = 0; i < size; i++) {
			rule = rules.get(i);

			// Reads the CU id, so the selector must include "CU.*".
			cuId = rule.getCU().getId().toString();

			noFilterRules = getRules(noFilterRulesMap, cuId);
			filterRules = getRules(filterRulesMap, cuId);

			allRules.add(rule);

			if (StringUtils.isEmpty(rule.getDataFilter()))
				noFilterRules.add(rule);
			else {
				filterRules.add(rule);
				allFilterRules.add(rule);
			}

		}

		ClassfiyRule classfiyRule = new ClassfiyRule();

		classfiyRule.setAllRules(allRules);
		classfiyRule.setAllFilterRules(allFilterRules);
		classfiyRule.setFilterRulesMap(filterRulesMap);
		classfiyRule.setNoFilterRulesMap(noFilterRulesMap);

		return classfiyRule;
	}

	/**
	 * Get-or-create: a missing CU gets a new empty collection, which is stored in the map before
	 * it is returned.
	 */
	protected BDSyncRuleCollection getRules(
			Map<String, BDSyncRuleCollection> ruleMap, String cuId) {
		BDSyncRuleCollection rules = ruleMap.get(cuId);
		if (rules == null) {
			rules = new BDSyncRuleCollection();
			ruleMap.put(cuId, rules);
		}

		return rules;
	}

	/**
	 * Gathers the source property paths that any segment with a non-empty source expression refers
	 * to. The set removes duplicates across rules. The result is stored as the rule-derived source
	 * selector.
	 */
	protected void buildSrcSelector(ClassfiyRule classfiyRule) {
		Set<String> selectorSet = new HashSet();

		BDSyncRuleInfo rule = null;
		BDSyncRuleSegmentInfo entryInfo = null;

		BDSyncRuleCollection allRules = classfiyRule.getAllRules();

		List propertyNameList = null;

		int size = allRules.size();
		for (int i = 0; i < size; i++) {
			rule = allRules.get(i);
			Iterator<BDSyncRuleSegmentInfo> it = rule.getRuleSegments()
					.iterator();

			while (it.hasNext()) {
				entryInfo = it.next();

				if (!(StringUtils.isEmpty(entryInfo.getSrcExpr()))) {
					propertyNameList = getPropertyNameInExpr(entryInfo);

					selectorSet.addAll(propertyNameList);
				}
			}
		}
		classfiyRule.setSrcSelector(buildSet2Selector(selectorSet));
	}

	/**
	 * Collects property paths from the segment's source property name and from identifiers in its
	 * expression. Only names containing "_Src" are kept, and the first five characters are
	 * dropped, so "_Src.CU.number" becomes "CU.number".
	 */
	private List getPropertyNameInExpr(BDSyncRuleSegmentInfo entryInfo) {
		List propertyNameList = new ArrayList();

		String propertyName = entryInfo.getSrcPropertyName();

		// strip the leading "_Src." prefix to get the source property path
		if (!(StringUtils.isEmpty(propertyName)))
			if (propertyName.indexOf("_Src") >= 0) {
				propertyNameList.add(propertyName.substring(5));
			}

		String expression = entryInfo.getExpression();

		if (!(StringUtils.isEmpty(expression)))
			try {
				String iden = null;

				List<String> idenList = new ArrayList();

				// Fills idenList with the identifiers found in the expression. If this throws, no
				// identifiers from the expression are added, but the source property name found
				// above is still returned.
				BotUtil.computeIdent(expression, idenList);

				int size = idenList.size();
				for (int i = 0; i < size; i++) {
					iden = idenList.get(i);

					if (!(StringUtils.isEmpty(iden)))
						if (iden.indexOf("_Src") >= 0) {
							propertyNameList.add(iden.substring(5));
						}

				}

			} catch (KScriptException e) {
				logger.error(
						"[BaseDataTransformer] BotUtil.computeIdent Error , expr : "
								+ expression);
				logger.error(e.getMessage(), e);
			}

		return propertyNameList;
	}

	private SelectorItemCollection buildSet2Selector(Set<String> sicSet) {
		SelectorItemCollection sic = new SelectorItemCollection();

		Iterator<String> it = sicSet.iterator();
		while (it.hasNext()) {
			sic.add(it.next());
		}
		return sic;
	}

	/**
	 * For each filtered rule, loads the source records among srcIdSet that satisfy the rule's
	 * filter within the rule's CU. It then maps each matching record id to the rules it matched,
	 * in allFilterRules order, so objTransfor can pick the first match.
	 */
	protected void buildFitRulesMap(Set srcIdSet, ClassfiyRule classfiyRule)
			throws Exception {
		IObjectCollection coll = null;
		BDSyncRuleInfo rule = null;
		EntityViewInfo view = null;

		// The generic business interface of the source entity type, used to run each rule's filter
		// query.
		ICoreBase bizInterface = (ICoreBase) BOSObjectFactory
				.createBOSObject(this.ctx, BOSObjectType
						.create(getSrcBosType()));

		FilterInfo idFilter = new FilterInfo();
		idFilter.getFilterItems().add(
				new FilterItemInfo("id", srcIdSet, CompareType.INCLUDE));

		IObjectValue obj = null;
		BDSyncRuleCollection rules = null;
		String billId = null;

		BDSyncRuleCollection allFilterRules = classfiyRule.getAllFilterRules();

		Map<String, BDSyncRuleCollection> fitRulesMap = new HashMap();

		int size = allFilterRules.size();
		for (int i = 0; i < size; i++) {
			rule = allFilterRules.get(i);

			view = getEntityViewInfo(rule, idFilter);

			coll = bizInterface.getCollection(view);

			for (Iterator it = coll.iterator(); it.hasNext();) {
				obj = (IObjectValue) it.next();

				// Rows without an id cannot be keyed, so they are skipped.
				if (obj.get("id") == null) {
					continue;
				}
				billId = obj.get("id").toString();

				rules = fitRulesMap.get(billId);

				if (rules == null) {
					rules = new BDSyncRuleCollection();
					fitRulesMap.put(billId, rules);
				}
				rules.add(rule);
			}

		}

		classfiyRule.setFitRulesMap(fitRulesMap);
	}

	/**
	 * Builds the query view for one rule. The rule's saved filter is combined with AND using an
	 * equality on the rule's CU and the batch id filter. The result is then passed through
	 * rebuildFilterInfo so relative-date values become real conditions.
	 */
	private EntityViewInfo getEntityViewInfo(BDSyncRuleInfo rule,
			FilterInfo idFilter) throws Exception {
		EntityViewInfo view = new EntityViewInfo();

		FilterInfo filter = rule.getFilterInfo();

		FilterInfo cuFilterInfo = new FilterInfo();
		cuFilterInfo.getFilterItems().add(
				new FilterItemInfo("CU.id", rule.getCU().getId().toString(),
						CompareType.EQUALS));

		filter.mergeFilter(cuFilterInfo, "AND");

		filter.mergeFilter(idFilter, "AND");

		FilterInfo newFilter = rebuildFilterInfo(filter);

		view.setFilter(newFilter);

		return view;
	}

	/**
	 * Copies the filter and replaces each item whose compare value is TODAY, BEFORETODAY or
	 * AFTERTODAY (any case) with the conditions QueryUtils generates for that property. Other
	 * items are copied unchanged. The mask is then rewritten so its placeholders match the new
	 * item order. For example, mask "#0 AND #1" with item 0 being TODAY becomes "(#X AND #X) AND
	 * #X", and after renumbering it is "(#0 AND #1) AND #2".
	 */
	private static FilterInfo rebuildFilterInfo(FilterInfo filter) {
		String TODAY = "TODAY";
		String BEFORETODAY = "BEFORETODAY";
		String AFTERTODAY = "AFTERTODAY";

		String maskString = filter.getMaskString();
		FilterItemCollection filterItems = filter.getFilterItems();

		FilterInfo newFilterInfo = new FilterInfo();

		List<Integer> replaceItemsIndex = new ArrayList();
		List<String> replaceItemsType = new ArrayList();

		FilterItemInfo filterItemInfo = null;
		String condition = null;
		for (int i = 0; i < filterItems.size(); ++i) {
			String compareValue = null;
			filterItemInfo = filterItems.get(i);
			condition = filterItemInfo.getPropertyName();
			// A null compare value leaves compareValue null, which matches none of the keywords
			// and keeps the item as it is.
			if (filterItemInfo.getCompareValue() != null) {
				compareValue = filterItemInfo.getCompareValue().toString();
			} else if (filterItemInfo.getCompareType() == CompareType.NOTEQUALS) {
				if (filterItemInfo.getCompareValue() == null) {
					compareValue = null;
				}
			}

			if (TODAY.equalsIgnoreCase(compareValue)) {
				newFilterInfo = QueryUtils.getTodayFilterInfo(newFilterInfo,
						condition);
				replaceItemsIndex.add(Integer.valueOf(i));
				replaceItemsType.add(TODAY);
			} else if (BEFORETODAY.equalsIgnoreCase(compareValue)) {
				newFilterInfo = QueryUtils.getBeforetoDayFilterInfo(
						newFilterInfo, condition);
				replaceItemsIndex.add(Integer.valueOf(i));
				replaceItemsType.add(BEFORETODAY);
			} else if (AFTERTODAY.equalsIgnoreCase(compareValue)) {
				newFilterInfo = QueryUtils.getAftertoDayFilterInfo(
						newFilterInfo, condition);
				replaceItemsIndex.add(Integer.valueOf(i));
				replaceItemsType.add(AFTERTODAY);
			} else {
				newFilterInfo.getFilterItems().add(filterItemInfo);
			}
		}

		int index = 0;
		int changIndex = 0;

		Integer replaceIndex = null;

		String replaceType = null;
		// The loop walks #0, #1, ... in turn and stops at the first index missing from the mask or
		// once every replaced item has been handled.
		if ((replaceItemsIndex.size() > 0) && (replaceItemsType.size() > 0)) {
			// mark every placeholder with "#X" (TODAY expands to two items)
			while ((maskString.contains("#" + index))
					&& (changIndex < replaceItemsIndex.size())) {
				replaceIndex = replaceItemsIndex.get(changIndex);
				replaceType = replaceItemsType.get(changIndex);
				if (index == replaceIndex.intValue()) {
					if (TODAY.equals(replaceType))
						maskString = maskString.replaceFirst("#" + index,
								"(#X AND #X)");
					else {
						maskString = maskString.replace("#" + index, "#X");
					}
					changIndex++;
				} else {
					maskString = maskString.replace("#" + index, "#X");
				}
				index++;
			}

			// renumber the placeholders sequentially
			String[] maskStringArray = maskString.split("#");
			StringBuffer newMaskString = new StringBuffer(maskStringArray[0]);

			for (int i = 0; i < maskStringArray.length - 1; ++i) {
				newMaskString.append("#" + i
						+ maskStringArray[(i + 1)].substring(1));
			}

			newFilterInfo.setMaskString(newMaskString.toString());
		} else {
			// With nothing replaced, the items and their order are unchanged, so the original mask
			// still fits.
			newFilterInfo.setMaskString(filter.getMaskString());
		}

		// The entry name is carried over so filters on entry properties keep their scope.
		String entryName = filter.getEntryName();

		if (!(StringUtils.isEmpty(entryName))) {
			newFilterInfo.setEntryName(entryName);
		}

		return newFilterInfo;
	}

	/**
	 * Subclasses build the destination object from the source without any rule. Rule segments are
	 * applied on top of this result.
	 */
	protected abstract IObjectValue defaultTransfor(IObjectValue srcObj)
			throws BOSException, EASBizException;

	/**
	 * Starts from defaultTransfor and then applies every segment that has a source expression. The
	 * names of the destination properties written, and the subset that are string properties, are
	 * stored on the rule. The rule is attached to the object as "_SyncRule" so cutOverLengthFields
	 * knows which computed fields to trim.
	 */
	protected IObjectValue segTransfor(IObjectValue srcObj,
			BDSyncRuleInfo rule) throws Exception {
		IObjectValue destObj = defaultTransfor(srcObj);

		BDSyncRuleSegmentInfo entryInfo = null;

		List destExprFields = new ArrayList();

		List destExprStrFields = new ArrayList();

		int size = rule.getRuleSegments().size();
		for (int i = 0; i < size; i++) {
			entryInfo = rule.getRuleSegments().get(i);

			if (!(StringUtils.isEmpty(entryInfo.getSrcExpr()))) {
				calculateAndSetValue(srcObj, destObj, entryInfo);

				destExprFields.add(entryInfo.getDestPropertyName());

				if (IMServerUtil.isStringProperty(getDestEntity(),
						entryInfo.getDestPropertyName()))
					destExprStrFields.add(entryInfo.getDestPropertyName());
			}

		}

		// The rule object is shared by every record that uses it, so these lists are overwritten
		// on each call. They come out the same each time because they depend only on the rule's
		// segments.
		rule.setDestExprStrFields(destExprStrFields);
		rule.setDestExprFields(destExprFields);

		destObj.put("_SyncRule", rule);

		return destObj;
	}

	/**
	 * Evaluates the segment and stores the result. A String result for a link property is turned
	 * into a reference object. Multilingual properties are written twice, for example both "name"
	 * and "name_zh_CN" when the context locale is zh_CN.
	 */
	private void calculateAndSetValue(IObjectValue srcObj,
			IObjectValue destObj, BDSyncRuleSegmentInfo entryInfo)
			throws Exception {
		String destPropertyName = entryInfo.getDestPropertyName();

		Object value = calculateValue(srcObj, destObj, entryInfo);

		if ((IMServerUtil.isLinkProperty(getDestEntity(), destPropertyName))
				&& ((value instanceof String))) {
			// A valid BOS id becomes a new instance of the linked entity's value class that holds
			// only that id. Any other string becomes null, because a link cannot hold text.
			if (BOSUuid.isValid(value.toString(), false)) {
				PropertyInfo property = getDestEntity()
						.getPropertyByName(destPropertyName);

				LinkPropertyInfo pro = (LinkPropertyInfo) property;

				EntityObjectInfo entity = pro.getRelationship()
						.getSupplierObject();

				BOSUuid id = BOSUuid.read(value.toString());

				IObjectValue objValue = (IObjectValue) IMServiceCache.getClass(entity.getObjectValueClass()).newInstance();

				objValue.put("id", id);

				value = objValue;
			} else {
				value = null;
			}

		}

		if (this.mutiLangProperty.contains(destPropertyName)) {
			destObj.put(destPropertyName, value);

			destObj.put(destPropertyName + "_" + this.ctx.getLocale().toString(), value);
		} else {
			destObj.put(destPropertyName, value);
		}
	}

	/**
	 * Evaluates the segment's source expression with the variables __bosContext, _Src and _Dest
	 * available. An evaluation error is logged with the source id and expression, and the result
	 * is null, so the destination property is then set to null.
	 */
	protected Object calculateValue(IObjectValue obj, IObjectValue destObj,
			BDSyncRuleSegmentInfo entryInfo) {
		Map<String, Object> localCtx = new HashMap();
		localCtx.put("__bosContext", this.ctx);
		localCtx.put("_Src", obj);
		localCtx.put("_Dest", destObj);

		String srcExpr = entryInfo.getSrcExpr();

		Object result = null;
		try {
			result = this.interpreter.eval(srcExpr, localCtx);
		} catch (Exception e) {
			String srcBillId = obj.get("id").toString();
			logger.error(
					"[BaseDataTransformer] calculateValue Error , srcBillId : "
							+ srcBillId + "，srcExpr ：" + srcExpr);
			logger.error(e.getMessage(), e);
		}
		return result;
	}

	/**
	 * Loads the source objects for the remaining ids, using the base selector merged with the
	 * subclass's extra selector and the properties the rules read.
	 */
	protected IObjectCollection getSyncDataColls(Set srcIdSet,
			SelectorItemCollection srcSelector) throws BOSException {
		ICoreBase bizInterface = (ICoreBase) BOSObjectFactory
				.createBOSObject(this.ctx, BOSObjectType
						.create(getSrcBosType()));

		EntityViewInfo view = new EntityViewInfo();

		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", srcIdSet, CompareType.INCLUDE));
		view.setFilter(filter);

		view.setSelector(getMergeSelector(srcSelector));

		IObjectCollection srcColls = bizInterface.getCollection(view);

		return srcColls;
	}

	private SelectorItemCollection getMergeSelector(
			SelectorItemCollection selectors) {
		SelectorItemCollection sic = getSelector();

		IMUtils.mergeSelector(sic, getRuleSrcSelector());

		IMUtils.mergeSelector(sic, selectors);

		return sic;
	}

	/**
	 * Hook for subclasses to add source properties; returns null by default.
	 */
	protected SelectorItemCollection getRuleSrcSelector() {
		return null;
	}

	/**
	 * Default source selector: all direct properties of the source entity.
	 */
	protected SelectorItemCollection getSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		return sic;
	}

	/**
	 * Returns a number not yet used in the destination table's fnumber column by appending
	 * "_NewNum" until no row matches. For example, "A" becomes "A_NewNum", and then
	 * "A_NewNum_NewNum" if that is also taken. Once the candidate is longer than 80 characters,
	 * its first 80 characters are returned at once, without another lookup.
	 */
	protected String getSyncNumber(Context ctx, String number)
			throws BOSException {
		String tblName = getDestEntity().getTable().getName();
		String sql = " select 1 from " + tblName + " where fnumber = ?";
		while (true) {
			IRowSet rowSet = DbUtil.executeQuery(ctx, sql,
					new Object[] { number });
			try {
				if (!(rowSet.next())) {
					break;
				}
				number = number + "_NewNum";
				if (number.length() <= 80)
					continue;
				return number.substring(0, 80);
			} catch (SQLException e) {
				throw new BOSException(e);
			}
		}

		return number;
	}

	/**
	 * Name of the destination property that stores the source record's id; filterExist uses it to
	 * find records that are already synced.
	 */
	protected abstract String getRelationField();

	public EntityObjectInfo getSrcEntity() {
		return IMServiceCache.getEntity(this.ctx, getSrcBosType());
	}

	public EntityObjectInfo getDestEntity() {
		return IMServiceCache.getEntity(this.ctx, getDestBosType());
	}

	public abstract String getSrcBosType();

	public abstract String getDestBosType();
}
