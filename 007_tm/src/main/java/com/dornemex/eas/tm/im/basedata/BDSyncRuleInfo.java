/*
 * Sync-rule data object that keeps two caller-replaceable string lists and turns its stored data
 * filter text and mask into a FilterInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BDSyncRuleInfo extends AbstractBDSyncRuleInfo implements
        Serializable {
    /**
     * Starts as an empty list, so the getter returns non-null until a setter passes null.
     */
    private List<String> destExprFields = new ArrayList<String>();

    private List<String> destExprStrFields = new ArrayList<String>();

    public BDSyncRuleInfo() {
        super();
    }

    protected BDSyncRuleInfo(String pkField) {
        super(pkField);
    }

    /**
     * When StringUtils.isEmpty reports the data filter empty, a bare FilterInfo without a mask
     * comes back. Otherwise one is built from the filter text and given the stored mask. Either
     * way every call yields a new object.
     */
    public FilterInfo getFilterInfo() throws Exception {
        FilterInfo filterInfo = new FilterInfo();

        if (StringUtils.isEmpty(this.getDataFilter())) {
            return filterInfo;
        }
        filterInfo = new FilterInfo(this.getDataFilter());
        filterInfo.setMaskString(this.getDataFilterMask());
        return filterInfo;
    }

    public List<String> getDestExprStrFields() {
        return destExprStrFields;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through both getters' owner.
     */
    public void setDestExprStrFields(List<String> destExprStrFields) {
        this.destExprStrFields = destExprStrFields;
    }

    public List<String> getDestExprFields() {
        return destExprFields;
    }

    public void setDestExprFields(List<String> destExprFields) {
        this.destExprFields = destExprFields;
    }
}
