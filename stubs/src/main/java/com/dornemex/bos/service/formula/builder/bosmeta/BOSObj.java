// Stand-in for the platform's com.dornemex.bos.service.formula.builder.bosmeta.BOSObj.
package com.dornemex.bos.service.formula.builder.bosmeta;

public class BOSObj extends AbsBOSMetaModel
{
/** A node of the formula builder's metadata tree: an object (entity, facade) or one of its members, by name and alias. */
    private String name, alias, desc, type;
    public BOSObj() { super(); }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /** The business interface class of the object (members: none). */
    public String getObjClassName() { return null; }
    public String getText() { return alias != null ? alias : name; }
    public String toString() { return getText(); }
}
