/*
 * Collects the condition, threshold, message and schedule ids linked to a set of early-warning
 * items. DEForewarnQueryCondition.getInfo fills it, and the lists are then joined into IN clauses.
 * Despite the field names, each holder is a List of id strings.
 */
package com.dornemex.eas.tools.datatask;

import java.util.ArrayList;
import java.util.List;

public class DEForewarnItemInfo {

	private List thresholdMap;
	private List conditionMap;
	private List msgMap;
	private List scheduleMap;

	/**
	 * All four lists start empty, so the getters return non-null unless a setter was given null.
	 */
	public DEForewarnItemInfo() {
		scheduleMap = new ArrayList();
		thresholdMap= new ArrayList();
		conditionMap= new ArrayList();
		msgMap		= new ArrayList();
	}
	 
	public List getConditionMap() {
		return conditionMap;
	}

	public void setConditionMap(List conditionMap) {
		this.conditionMap = conditionMap;
	}

	public List getMsgMap() {
		return msgMap;
	}

	public void setMsgMap(List msgMap) {
		this.msgMap = msgMap;
	}

	public List getScheduleMap() {
		return scheduleMap;
	}

	public void setScheduleMap(List scheduleMap) {
		this.scheduleMap = scheduleMap;
	}

	public List getThresholdMap() {
		return thresholdMap;
	}

	public void setThresholdMap(List thresholdMap) {
		this.thresholdMap = thresholdMap;
	}

	/**
	 * Null, empty or whitespace-only ids are ignored. Duplicates are kept, since the list does no
	 * checking. The other three add methods follow the same rule.
	 */
	public void addMsgId(String msgId) {
		if (msgId == null || msgId.trim().length() == 0) {
			return;
		} else {
			getMsgMap().add(msgId);
		}
	}

	public void addScheduleId(String scheduleId) {
		if (scheduleId == null || scheduleId.trim().length() == 0) {
			return;
		} else {
			getScheduleMap().add(scheduleId);
		}
	}

	public void addConditionId(String conditionId) {
		if (conditionId == null || conditionId.trim().length() == 0) {
			return;
		} else {
			getConditionMap().add(conditionId);
		}
	}

	public void addThresholdId(String threshold) {
		if (threshold == null || threshold.trim().length() == 0) {
			return;
		} else {
			getThresholdMap().add(threshold);
		}
	}
}
