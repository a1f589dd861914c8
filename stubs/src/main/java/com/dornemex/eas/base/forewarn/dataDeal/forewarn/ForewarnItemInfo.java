// Stand-in for the platform's com.dornemex.eas.base.forewarn.dataDeal.forewarn.ForewarnItemInfo.
package com.dornemex.eas.base.forewarn.dataDeal.forewarn;

public class ForewarnItemInfo
{
    /** The ids of a forewarn item's parts: schedules, thresholds, conditions, messages. */
    private final java.util.Map scheduleMap = new java.util.HashMap(), thresholdMap = new java.util.HashMap(), conditionMap = new java.util.HashMap(), msgMap = new java.util.HashMap();
    public java.util.Map getScheduleMap() { return scheduleMap; }
    public java.util.Map getThresholdMap() { return thresholdMap; }
    public java.util.Map getConditionMap() { return conditionMap; }
    public java.util.Map getMsgMap() { return msgMap; }
}
