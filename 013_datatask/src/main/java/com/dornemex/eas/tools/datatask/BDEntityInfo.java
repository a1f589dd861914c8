/*
 * Holds one basedata entity's translation metadata: its plain name and table, a locale-keyed alias
 * map read through a fallback chain, and the list of multi-language column names. Every member is
 * a plain accessor except getEntityAlias.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * A basedata entity whose multi-language fields can be translated: entity name, localized alias,
 * table and the multi-language columns.
 */
public class BDEntityInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String entityName;
    private String tableName;
    private Map entityAlias = new HashMap();
    private List fields = new ArrayList();

    public String getEntityName()
    {
        return entityName;
    }
    public void setEntityName(String entityName)
    {
        this.entityName = entityName;
    }
    public String getTableName()
    {
        return tableName;
    }
    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }
    /**
     * Tries three keys in turn: the Locale itself, then the locale's language string, then the
     * null key, which setEntityAlias(null, alias) fills as a default. A null locale skips the
     * middle step, and a miss on all three returns null.
     */
    public String getEntityAlias(Locale locale)
    {
        Object alias = entityAlias.get(locale);
        if (alias == null && locale != null)
            alias = entityAlias.get(locale.getLanguage());
        if (alias == null)
            alias = entityAlias.get(null);
        return (String) alias;
    }
    public void setEntityAlias(Locale locale, String alias)
    {
        entityAlias.put(locale, alias);
    }
    /** The multi-language column names (without the locale suffix). */
    public List getFields()
    {
        return fields;
    }
    public void setFields(List fields)
    {
        this.fields = fields;
    }
}
