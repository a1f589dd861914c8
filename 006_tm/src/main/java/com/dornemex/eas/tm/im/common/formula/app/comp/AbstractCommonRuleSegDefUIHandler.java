package com.dornemex.eas.tm.im.common.formula.app.comp;

import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * 公式定义-常规段定义
 *
 */
public abstract class AbstractCommonRuleSegDefUIHandler extends CoreUIHandler{
}
