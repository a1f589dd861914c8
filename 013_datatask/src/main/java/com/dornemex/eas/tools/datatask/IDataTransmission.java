/*
 * Contract for a pluggable transaction mode used by data tasks. On import, transmit converts each
 * source map into a CoreBaseInfo and submit saves it. On export, exportTransmit turns an IRowSet
 * into a map, using the filter or query SQL the implementation supplies. getSubmitType,
 * isSameBlock and getMainField describe how records group into single-batch, multi-batch or entry
 * submissions. Hooks such as importOnFinished and solutionOnFinished run after processing, and
 * parameters passed to setContextParameter are read back through getContextParameter.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.task.SuccessInfo;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.List;
import java.util.Map;

/**
 * The two writeLog overloads record the exchange: one takes a scenario code and an Exception, the
 * other a whole RecordCollection with its list of SuccessInfo results.
 */
public interface IDataTransmission {
	/**
	 * Interface fields are implicitly public, static and final, so this key string and the codes
	 * below are shared constants.
	 */
	public static final String DATATASKMODE = "DATATASKMODE";
	/**
	 * Codes returned by getSubmitType and carried under TRANSMITMODE in exportTransmit's result: 0
	 * is single batch, 1 is multi batch and 2 is entry.
	 */
	public static final int SUBMITSINGLERECTYPE = 0;
	public static final int SUBMITMULTIRECTYPE = 1;
	public static final int SUBMITENTRYCTYPE = 2;

	/**
	 * 交易模式下数据转换源数据  --> BOSObject
	 * @throws TaskExternalException
	 */
	public CoreBaseInfo transmit(Map source,Context ctx) throws TaskExternalException;

	/**
	 * 交易模式下转换后数据提交到ctx数据库  --> submit to db
	 * @param target 转换后的数据
	 * @param ctx 目标系统上下文
	 * @throws TaskExternalException
	 */
	public void submit(CoreBaseInfo target,Context ctx) throws TaskExternalException;
	
	/**
	 * 上线下行同步时,请重写该方法,把同步时配置的参数信息放至该方法进行处理
	 * @param contextParameter
	 */
	public void setContextParameter(Map contextParameter);
	
	/**
	 * 上线下行同步时, 提供该方法,传入交易模式在该方法中根据参数进行业务需求进行处理
	 */
	public Map getContextParameter();
	
	/**
	 * 将目标数据转换到rowset,<br>
	 * 提高了处理的灵活性自助决定是否用rowset
	 * @param rowset
	 * @param ctx
	 * @return <ul>TRANSMITMODE表明该数据由哪种交易模式引发引入，两个数据值见基类IDataTransmission，如DataTransmission.SUBMITMULTIRECTYPE</ul>;<br>
	 * <p>TARGET内，该KEY对应JDBCROWSET，内为多行记录的集合，每一行的键值对为<column_name,column_values>;<br>
	 * <p> --------------------------------------------<br>
	 * <p> KEY: TRANSMITMODE JDBCROWSET<br>
	 * <p> VALUE: DataTransmission.SUBMITMULTIRECTYPE ArrayList<br>
	 * <p>                                                    |<br>
	 * <p>                                                    |--->HashMap<br>
	 * <p>                                                                  |<br>
	 * <p>                                                                  |---><STRING,STRING><br>
	 * @throws TaskExternalException
	 */
	public Map exportTransmit(IRowSet rowset,Context ctx) throws TaskExternalException;
	
	
	/**
	 * ERP同步中获取过滤条件
	 * 
	 * @param ctx 提交目标COS上下文
	 */	
	public FilterInfo getExportFilterForQuery(Context ctx);
	
	/**
	 * 获取ERP同步中用于查询的动态SQL语句,  完整的内容为：
	 * @param ctx 
	 * @return Select xxx From xxxTable Where xxxFilter
	 */
	public String getExportQueryInfo(Context ctx);
	
	/**
	 * 获取交易类型,即单批,多批或分录
	 */
	public int getSubmitType();
	
	/**
	 * 条件与操作，多用于单批
	 * @param block1
	 * @param block2
	 */
	public boolean isSameBlock(Map block1, Map block2);
	
	/**
	 * 获得主字段，单批一般为编码，多批一般为编号，分录该值无意义
	 */
	public String getMainField();
	
	/**
	 * 写交易映射
	 * @param senarior 场景
	 * 		SENARIORAW 	原始数据
	 *  SENARIOTRANS 	转换后数据
	 *  SENARIOVERIFY 验证数据
	 *  SENARIORESULT  提交结果
	 * @param data  执行过程中的数据
	 */
	public void writeLog(int senarior,Exception data);
	
	/**
	 *  写交易映射
	 * @param data  执行过程中的数据
	 * @param result 提交结果
	 */
	public void writeLog(RecordCollection data, List<SuccessInfo> result);
	
	/**
	 * 方案执行完成后触发
	 * @param ctx
	 */
	public void solutionOnFinished(Context ctx) throws TaskExternalException;
	
	/**
	 * 确定是否在所有流程处理完成后再提交
	 */
	public boolean isAfterAllProcess();
	
	/**
	 * 跳过主体处理过程，用于自定义单据分录转换，比如终版单据头上业务的统一处理
	 */
	public boolean isSkipMainProcess();
	
	/**
	 * 单据导入完成后触发
	 * @param ctx 单据所在的系统上下文
	 * @throws TaskExternalException
	 */
	public void importOnFinished(Context ctx,Map datas)throws TaskExternalException;
	
	
	/**
	 * 主从签章单据，分录数字签章，需要从接口中获取分录名
	 * @return 返回分录在单据对象中的字段名称，如返回：ec,是因为分录在供货ASN的定义为 public ContractBillEntryCollection getEcCollection()
	 */
	public String getEntryName();	
}
