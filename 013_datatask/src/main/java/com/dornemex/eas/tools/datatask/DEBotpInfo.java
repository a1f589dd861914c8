/*
 * Collects, for one or more BOTP mappings, the string ids of rows in each related table so that
 * they can later be turned into SQL IN lists. DEBotpQueryCondition.getInfo fills it through the
 * add methods as it reads the mapping, rule and segment tables. DEBotpQueryCondition.init reads
 * the lists back through the getters. Every list is a raw list that starts as an empty ArrayList
 * and keeps ids in insertion order, duplicates included.
 */
package com.dornemex.eas.tools.datatask;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：BOTP单据映射规则
 */
public class DEBotpInfo {
    /**
     * Holds ids read from FREVRULEID of the mapping rows. getInfo casts this list to ArrayList, so
     * a list passed to the setter must be an ArrayList too.
     */
    private List revRuleList = new ArrayList();

    private List revRuleSegmentList = new ArrayList();

    private List delRevRuleList = new ArrayList();

    private List delRevRuleSegmentList = new ArrayList();

    private List extMappingList = new ArrayList();
    /**
     * Holds ids of T_BOT_Rule rows. getInfo must fill this list before it queries
     * T_BOT_RuleSegment and T_BOT_Grouping, because both queries filter on these ids.
     */
    private List ruleList = new ArrayList();


    private List ruleSegmentList = new ArrayList();
    private List groupingList = new ArrayList();

    public List getRuleSegmentList() {
        return ruleSegmentList;
    }

    /**
     * The setter replaces the list rather than copying into it, so the caller's list is shared
     * with this object and later add calls write into it.
     */
    public void setRuleSegmentList(List ruleSegmentList) {
        this.ruleSegmentList = ruleSegmentList;
    }

    public List getGroupingList() {
        return groupingList;
    }

    public void setGroupingList(List groupingList) {
        this.groupingList = groupingList;
    }

    public List getRuleList() {
        return ruleList;
    }

    public void setRuleList(List ruleList) {
        this.ruleList = ruleList;
    }


    public List getDelRevRuleSegmentList() {
        return delRevRuleSegmentList;
    }

    public void setDelRevRuleSegmentList(List delRevRuleSegmentMap) {
        this.delRevRuleSegmentList = delRevRuleSegmentMap;
    }

    public List getRevRuleSegmentList() {
        return revRuleSegmentList;
    }

    public void setRevRuleSegmentList(List revRuleSegmentMap) {
        this.revRuleSegmentList = revRuleSegmentMap;
    }

    public List getExtMappingList() {
        return extMappingList;
    }

    public void setExtMappingList(List extMappingMap) {
        this.extMappingList = extMappingMap;
    }

    public List getRevRuleList() {
        return revRuleList;
    }

    public void setRevRuleList(List revRuleMap) {
        this.revRuleList = revRuleMap;
    }

    public List getDelRevRuleList() {
        return delRevRuleList;
    }

    public void setDelRevRuleList(List delRevRuleMap) {
        this.delRevRuleList = delRevRuleMap;
    }

    /**
     * Null ids and whitespace-only ids are dropped so they never reach an IN list. Other ids are
     * stored untrimmed, so " A " is kept as " A ".
     */
    public void addRevRuleId(String revRuleId) {
        if (revRuleId == null || revRuleId.trim().length() == 0){
            return;
        }
        this.getRevRuleList().add(revRuleId);
    }

    public void addDelRevRuleId(String delRevRuleId) {
        if (delRevRuleId == null || delRevRuleId.trim().length() == 0){
            return;
        }
        this.getDelRevRuleList().add(delRevRuleId);
    }

    public void addExtMappingId(String extMappingId) {
        if (extMappingId == null || extMappingId.trim().length() == 0){
            return;
        }
        this.getExtMappingList().add(extMappingId);
    }

    public void addRevRuleSegmentId(String revRuleSegmentId) {
        if (revRuleSegmentId == null || revRuleSegmentId.trim().length() == 0){
            return;
        }
        this.getRevRuleSegmentList().add(revRuleSegmentId);
    }

    public void addDelRevRuleSegmentId(String delRevRuleSegmentId) {
        if (delRevRuleSegmentId == null || delRevRuleSegmentId.trim().length() == 0){
            return;
        }
        this.getDelRevRuleSegmentList().add(delRevRuleSegmentId);
    }

    public void addRuleId(String ruleId) {
        if (ruleId == null || ruleId.trim().length() == 0){
            return;
        }
        this.getRuleList().add(ruleId);
    }
    public void addRuleSegmentId(String ruleSegmentId) {
        if (ruleSegmentId == null || ruleSegmentId.trim().length() == 0){
            return;
        }
        this.getRuleSegmentList().add(ruleSegmentId);
    }
    public void addGroupingId(String groupingId) {
        if (groupingId == null || groupingId.trim().length() == 0){
            return;
        }
        this.getGroupingList().add(groupingId);
    }

}
