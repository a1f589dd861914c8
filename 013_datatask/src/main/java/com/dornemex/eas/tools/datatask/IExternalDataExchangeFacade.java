/*
 * Remote contract for template-driven data exchange. importData and importBizData load records
 * through an import template given by number: importData takes delimited values plus an XML body,
 * and importBizData takes one XML document. exportData returns a record as XML through an export
 * template, and test takes and returns a string. Each import returns its outcome as a String[][].
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IExternalDataExchangeFacade extends IBizCtrl
{
    /**
     *按模板能实现数据导入<p>
     *@param easTemplateNumber EAS端导入模板编码
     *@param key 模版中的单据属性列表
     *@param data 传入待导入的单据数据，其中每阵列为<p>
     *				data[0]:模版中key对应的值values[]，以分隔符分割的字符串。<p>
     *				data[1]:单据分录头及分录组成xml字符串
     *@param isUpdate true：执行更新，false：为提交
     *@return String[][]
     */
    public String[][] importData(String easTemplateNumber, String[] key, String[] data, boolean isUpdate) throws BOSException, DatataskException;
    public String test(String param) throws BOSException;
    /**
     * 按模板能实现数据导入
     * @param easTemplateNum EAS端导入模板编码
     * @param xmlData 传入待导入的单据数据xml格式
     * @param isUpdate 是否更新
     * @throws BOSException
     */
    public String[][] importBizData(String easTemplateNum, String xmlData, boolean isUpdate) throws BOSException;
    /**
     *按模板实现数据导出<p>
     *@param easTemplateNumber EAS端导出模板编码
     *@param mainQueryPK 模版中的单据主键
     *@param mainQuery 查询条件
     *@return xml数据
     *@throws DatataskException 
     */
    public String exportData(String easTemplateNumber, String mainQueryPK, String mainQuery) throws BOSException, DatataskException;
}
