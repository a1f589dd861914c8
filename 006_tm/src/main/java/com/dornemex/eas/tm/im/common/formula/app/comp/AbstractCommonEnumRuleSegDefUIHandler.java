/*
 * Abstract layer between CommonRuleSegDefUIHandler and CommonEnumRuleSegDefUIHandler that adds no
 * members.
 */
package com.dornemex.eas.tm.im.common.formula.app.comp;

public abstract class AbstractCommonEnumRuleSegDefUIHandler extends CommonRuleSegDefUIHandler{
}
