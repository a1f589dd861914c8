package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Properties are stored in the base object under string keys. Each getter and setter pair must use
 * the same key.
 */
public class AbstractPlayWithTaxArticleInfo extends AbstractObjectValue implements Serializable 
{
    /**
     * The no-argument constructor uses "id" as the primary-key field, which getId and setId also
     * read and write.
     */
    public AbstractPlayWithTaxArticleInfo()
    {
        this("id");
    }
    protected AbstractPlayWithTaxArticleInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取ID
     * @return BOSUuid
     */
    public BOSUuid getId()
    {
        return this.getBOSUuid("id");
    }
    /**
     * 设置ID
     * @param item BOSUuid
     */
    public void setId(BOSUuid item)
    {
        this.setBOSUuid("id", item);
    }
    /**
     * 获取编号
     * @return String
     */
    public String getArticleid()
    {
        return this.getString("articleid");
    }
    /**
     * 设置编号
     * @param item String
     */
    public void setArticleid(String item)
    {
        this.setString("articleid", item);
    }
    /**
     * 获取标题
     * @return String
     */
    public String getTitle()
    {
        return this.getString("title");
    }
    /**
     * 设置标题
     * @param item String
     */
    public void setTitle(String item)
    {
        this.setString("title", item);
    }
    /**
     * 获取地址
     * @return String
     */
    public String getUrl()
    {
        return this.getString("url");
    }
    /**
     * 设置地址
     * @param item String
     */
    public void setUrl(String item)
    {
        this.setString("url", item);
    }
    /**
     * 获取窗口
     * @return String
     */
    public String getPane()
    {
        return this.getString("pane");
    }
    /**
     * 设置窗口
     * @param item String
     */
    public void setPane(String item)
    {
        this.setString("pane", item);
    }
    /**
     * 获取模块
     * @return String
     */
    public String getModule()
    {
        return this.getString("module");
    }
    /**
     * 设置模块
     * @param item String
     */
    public void setModule(String item)
    {
        this.setString("module", item);
    }
    /**
     * 获取最后更新
     * @return Timestamp
     */
    public Timestamp getUpdateTime()
    {
        return this.getTimestamp("updateTime");
    }
    /**
     * 设置最后更新
     * @param item Timestamp
     */
    public void setUpdateTime(Timestamp item)
    {
        this.setTimestamp("updateTime", item);
    }
    /**
     * 获取是否最新
     * @return boolean
     */
    public boolean isIsNew()
    {
        return this.getBoolean("isNew");
    }
    /**
     * 设置是否最新
     * @param item boolean
     */
    public void setIsNew(boolean item)
    {
        this.setBoolean("isNew", item);
    }
    /**
     * PlayWithTaxArticleFactory uses this same type code to create instances. Change both
     * together.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("F0095F8D");
    }
}
