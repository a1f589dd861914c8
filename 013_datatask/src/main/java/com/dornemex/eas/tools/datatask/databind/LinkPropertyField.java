/*
 * Tree node for a linked property: it holds child fields keyed by property name and a link type
 * that tells InfoClassValueProvider whether to look up an existing object or build a new one.
 * addChild sets the child's parent reference, and a child with the same name replaces the earlier
 * one.
 */
package com.dornemex.eas.tools.datatask.databind;

import java.util.HashMap;

public class LinkPropertyField extends PropertyField {

    protected HashMap childMap = new HashMap(3);

    /**
     * Only AssoLinkType triggers a lookup; CompLinkType and any other value lead to a newly built
     * object.
     */
    public final static int AssoLinkType = 0;
    public final static int CompLinkType = 1;

    protected int linkType;

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public HashMap getChildren() {
        return childMap;
    }

    public void addChild(PropertyField childProp) {
        childProp.setParentPropertyField(this);
        childMap.put(childProp.getPropName(), childProp);
    }

    /**
     * Removes whatever child currently has that name and leaves the removed field's parent
     * reference unchanged.
     */
    public void removeChild(PropertyField childProp) {
        childMap.remove(childProp.getPropName());
    }

    /**
     * The given map replaces the current one directly, and the parent references of its entries
     * are not set.
     */
    public void setChildren(HashMap children) {
        childMap = children;
    }

    public PropertyField getChildBy(String propName) {
        return (PropertyField) childMap.get(propName);
    }

}
