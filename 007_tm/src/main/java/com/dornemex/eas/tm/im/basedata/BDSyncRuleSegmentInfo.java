/*
 * Segment of a sync rule whose source is either a property name or an expression, with the
 * property name winning when both are set.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.StringUtils;

import java.io.Serializable;

public class BDSyncRuleSegmentInfo extends AbstractBDSyncRuleSegmentInfo
        implements Serializable {
    public BDSyncRuleSegmentInfo() {
        super();
    }

    protected BDSyncRuleSegmentInfo(String pkField) {
        super(pkField);
    }

    /**
     * 是否为空的表达式，即两个属性都为空
     */
    public boolean isEmptySrcExpr() {
        if (StringUtils.isEmpty(this.getSrcPropertyName())
                && StringUtils.isEmpty(this.getExpression())) {
            return true;
        }
        return false;
    }

    /**
     * 表达式，取表达式和属性中不为空的那一项。属性优先使用
     */
    public String getSrcExpr() {
        // If both are empty, the expression's value comes back as is; isEmptySrcExpr lets callers
        // test that case first.
        String srcExpr = this.getSrcPropertyName();
        if (StringUtils.isEmpty(srcExpr)) {
            srcExpr = this.getExpression();
        }
        return srcExpr;
    }
}
