/*
 * Carries sync rules grouped several ways, plus the source selector, as a plain bean with no logic
 * of its own; the grouping and filling are done by whoever calls the setters. Every collection and
 * map starts empty rather than null, so a getter returns a usable container unless a setter has
 * stored something else. The maps are keyed by strings such as a query id or an organization
 * number joined with a base status.
 */
package com.dornemex.eas.tm.im.basedata.app.transformer;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleCollection;

import java.util.HashMap;
import java.util.Map;

public class ClassfiyRule {
	/**
	 * Holds every rule, whether or not it has a filter expression, unlike the filter and no-filter
	 * groupings declared below.
	 */
	private BDSyncRuleCollection allRules = new BDSyncRuleCollection();
	/* all rules with expression of filter */
	private BDSyncRuleCollection allFilterRules = new BDSyncRuleCollection();
	/*
	 * key: queryId
	 * -----------------------------------------------------------------------------------------------------
	 */
	private Map<String, BDSyncRuleCollection> filterRulesMap = new HashMap<String, BDSyncRuleCollection>();
	/*
	 * all rules withOut expression of filter.
	 * -----------------------------------------------------------------------------------------------------
	 */
	/* key: organize + baseStatus */
	private Map<String, BDSyncRuleCollection> noFilterRulesMap =  new HashMap<String, BDSyncRuleCollection>();
	/* 
	 * key: orgNumber + baseStatus
	 * -----------------------------------------------------------------------------------------------------
	 */
	private Map<String, BDSyncRuleCollection> fitRulesMap = new HashMap<String, BDSyncRuleCollection>();
	/* src select's items */
	private SelectorItemCollection srcSelector = new SelectorItemCollection();
	
	public BDSyncRuleCollection getAllRules() {
		return allRules;
	}
	/**
	 * Stores the caller's collection by reference, so changes the caller makes to it later show up
	 * here too.
	 */
	public void setAllRules(BDSyncRuleCollection allRules) {
		this.allRules = allRules;
	}
	public BDSyncRuleCollection getAllFilterRules() {
		return allFilterRules;
	}
	public void setAllFilterRules(BDSyncRuleCollection allFilterRules) {
		this.allFilterRules = allFilterRules;
	}
	/**
	 * Returns the live map, so a caller that puts entries into it changes this holder directly.
	 */
	public Map<String, BDSyncRuleCollection> getFilterRulesMap() {
		return filterRulesMap;
	}
	public void setFilterRulesMap(Map<String, BDSyncRuleCollection> filterRulesMap) {
		this.filterRulesMap = filterRulesMap;
	}
	public Map<String, BDSyncRuleCollection> getNoFilterRulesMap() {
		return noFilterRulesMap;
	}
	/**
	 * The argument goes into noFilterRulesMap, whose keys combine organization and base status.
	 */
	public void setNoFilterRulesMap(Map<String, BDSyncRuleCollection> baseStatusRulesMap) {
		this.noFilterRulesMap = baseStatusRulesMap;
	}
	public Map<String, BDSyncRuleCollection> getFitRulesMap() {
		return fitRulesMap;
	}
	public void setFitRulesMap(Map<String, BDSyncRuleCollection> fitRulesMap) {
		this.fitRulesMap = fitRulesMap;
	}
	/**
	 * Selector listing the source fields to load, kept here alongside the rules.
	 */
	public SelectorItemCollection getSrcSelector() {
		return srcSelector;
	}
	public void setSrcSelector(SelectorItemCollection srcSelector) {
		this.srcSelector = srcSelector;
	}
}
