/*
 * Concrete article value object; its fields and accessors come from
 * AbstractPlayWithTaxArticleInfo.
 */
package com.dornemex.eas.tm.common.help.pwt;

import java.io.Serializable;

public class PlayWithTaxArticleInfo extends AbstractPlayWithTaxArticleInfo implements Serializable 
{
    public PlayWithTaxArticleInfo()
    {
        super();
    }
    protected PlayWithTaxArticleInfo(String pkField)
    {
        super(pkField);
    }
}
