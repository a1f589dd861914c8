/*
 * Holds the description of one mapped property: its name, class name, source file field, locale,
 * level and parent links, plus a flag saying whether it carries a simple value or is a link with
 * children.
 */
package com.dornemex.eas.tools.datatask.databind;

public class PropertyField {

    /**
     * Serves as the key in the parent's child map and as the name used for filter items and bean
     * setters.
     */
    protected String propName;

    /**
     * For link fields InfoClassValueProvider loads this with Class.forName and instantiates it, so
     * it must be a loadable class name with a no-argument constructor.
     */
    protected String propClass;

    protected int propLevel;

    /**
     * Set by LinkPropertyField.addChild.
     */
    protected PropertyField parentPropertyField;

    /**
     * Kept separately from parentPropertyField; addChild does not update it.
     */
    protected String parentPropName;

    protected String longNumber;

    /**
     * Reported together with the value when an association lookup finds no match.
     */
    protected String fileField;

    protected String locale;

    /**
     * InfoClassValueProvider uses this flag to cast the node to SimplePropertyField or
     * LinkPropertyField, so it must match the actual subclass or the cast fails with
     * ClassCastException.
     */
    protected boolean isSimpleClassProp;

    public boolean isSimpleClassProp() {
        return isSimpleClassProp;
    }

    public void setSimpleClassProp(boolean isSimpleClassProp) {
        this.isSimpleClassProp = isSimpleClassProp;
    }

    public String getPropClass() {
        return propClass;
    }

    public void setPropClass(String propClass) {
        this.propClass = propClass;
    }

    public int getPropLevel() {
        return propLevel;
    }

    public void setPropLevel(int propLevel) {
        this.propLevel = propLevel;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public PropertyField getParentPropertyField() {
        return parentPropertyField;
    }

    public void setParentPropertyField(PropertyField parentPropertyField) {
        this.parentPropertyField = parentPropertyField;
    }

    public String getParentPropName() {
        return parentPropName;
    }

    public void setParentPropName(String parentPropName) {
        this.parentPropName = parentPropName;
    }

    public String getLongNumber() {
        return longNumber;
    }

    public void setLongNumber(String longNumber) {
        this.longNumber = longNumber;
    }

    public String getFileField() {
        return fileField;
    }

    public void setFileField(String fileField) {
        this.fileField = fileField;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
