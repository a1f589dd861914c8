// Stand-in for the platform's com.dornemex.bos.service.formula.builder.TableVarInfo.
package com.dornemex.bos.service.formula.builder;

/** A formula variable standing for a table or entity: name, display alias, value class and how it is passed. */
public class TableVarInfo implements com.dornemex.bos.service.formula.api.IVarInfo, java.io.Serializable
{
    private String varName;
    private String varAlias;
    private String className;
    private String defaultValue;
    private String direction;
    private String description;
    private int type;

    public TableVarInfo() { this(null, null, null, null, null, null, -1); }
    /**
     * @param direction "in", "out" or "inout" (null: "in")
     * @param type the variable's kind code (-1 when not given)
     */
    public TableVarInfo(String varName, String varAlias, String className, String defaultValue, String direction, String description, int type)
    {
        this.varName = varName; this.varAlias = varAlias; this.className = className; this.defaultValue = defaultValue;
        this.direction = direction == null ? "in" : direction; this.description = description; this.type = type;
    }
    /** A copy of another variable (its created way included). */
    public TableVarInfo(TableVarInfo other)
    {
        this(other.varName, other.varAlias, other.className, other.defaultValue, other.direction, other.description, other.type);
        this.createdWay = other.createdWay;
    }
    /** How the variable came to be (e.g. picked from the metadata tree or typed); 0 when not told. */
    private int createdWay;
    public int getCreatedWay() { return createdWay; }
    public void setCreatedWay(int createdWay) { this.createdWay = createdWay; }
    public String getVarName() { return varName; }
    public void setVarName(String varName) { this.varName = varName; }
    public String getVarAlias() { return varAlias; }
    public void setVarAlias(String varAlias) { this.varAlias = varAlias; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getDefaultValue() { return defaultValue; }
    public String getDirection() { return direction; }
    public String getDescription() { return description; }
    public int getType() { return type; }
    public String toString() { return varAlias == null ? varName : varAlias; }
}
