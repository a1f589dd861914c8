/*
 * Holds the settings for one output column of a ledger formula as a plain serializable bean, where
 * each setter stores its value unchanged and the matching getter returns it. Nothing here ties
 * seq, sortType or the flags to one another, so callers decide what their values mean and in what
 * order columns come.
 */
package com.dornemex.eas.tm.td.account.formula;


/**
 * One output column of a ledger formula: its position, data type, sorting, grouping and summing.
 */
public class AccountFormulaColumnParams implements java.io.Serializable
{
    private String id;
    /**
     * seq and sortType are ints that start at 0, and the three flags start false, until a setter
     * runs.
     */
    private int seq;
    private String name;
    private String alias;
    private String dataType;
    private String matchField;
    private int sortType;
    private boolean group;
    private boolean sum;
    /**
     * group and sum are read through isGroup and isSum, but this flag is read through
     * getIsVisible, so bean tools see a property named isVisible rather than visible.
     */
    private boolean isVisible;

    public String getId()
    {
        return id;
    }
    public void setId(String id)
    {
        this.id = id;
    }
    public int getSeq()
    {
        return seq;
    }
    public void setSeq(int seq)
    {
        this.seq = seq;
    }
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getAlias()
    {
        return alias;
    }
    public void setAlias(String alias)
    {
        this.alias = alias;
    }
    public String getDataType()
    {
        return dataType;
    }
    public void setDataType(String dataType)
    {
        this.dataType = dataType;
    }
    public String getMatchField()
    {
        return matchField;
    }
    public void setMatchField(String matchField)
    {
        this.matchField = matchField;
    }
    public int getSortType()
    {
        return sortType;
    }
    public void setSortType(int sortType)
    {
        this.sortType = sortType;
    }
    public boolean isGroup()
    {
        return group;
    }
    public void setGroup(boolean group)
    {
        this.group = group;
    }
    public boolean isSum()
    {
        return sum;
    }
    public void setSum(boolean sum)
    {
        this.sum = sum;
    }
    public boolean getIsVisible()
    {
        return isVisible;
    }
    public void setIsVisible(boolean isVisible)
    {
        this.isVisible = isVisible;
    }
}
