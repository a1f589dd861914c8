/*
 * Builds and holds one shared list of import listeners. getInstance creates the single factory on
 * first use and, while its list is still null, reads the parameters registered for the "IMPORT"
 * operation, takes each parameter's value as a fully qualified class name and instantiates that
 * class through its no-argument constructor. The list is built with the Context of the first
 * successful call; later calls return the same factory and their Context is not used again.
 */
package com.dornemex.eas.tm.im.param;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.ParamImInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * 
 * 数据导入监听工厂
 *
 */
public class DataImportListenerFactory {

  private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.param.DataImportListenerFactory");

  private List<DataImportListener> list = null;
  private static DataImportListenerFactory dataFactory = null;
  private static final String operation = "IMPORT";

  private DataImportListenerFactory() {
  }

  /**
   * Synchronized so that concurrent first calls create one factory and load the list once. If
   * loading throws, list stays null and the next call tries again; an empty result is kept as an
   * empty list and is not reloaded.
   */
  public static synchronized DataImportListenerFactory getInstance(Context ctx) throws EASBizException, BOSException {

    if (dataFactory == null) {
      dataFactory = new DataImportListenerFactory();
    }
    
    if (dataFactory.list == null) {
      dataFactory.list = initListenerList(ctx);
    }
    
    return dataFactory;
  }
  
  
  /**
   * Returns the shared list itself, without copying or locking, so a change made by one caller is
   * seen by every later user.
   */
  public List<DataImportListener> getListenerList() {
	return list;
}

  /**
   * 初始化监听列表
   * 
 * @param ctx 
   * @throws BOSException 
   * @throws EASBizException 
   */
  private static List<DataImportListener> initListenerList(Context ctx) throws BOSException, EASBizException {
    List<DataImportListener> objectList = new ArrayList<DataImportListener>();
    IObjectCollection params = IMFacadeFactory.getLocalInstance(ctx).getParamByOpera(operation);
    // With a null or empty parameter collection the result is an empty list, never null.
    if (params != null && params.size() > 0) {
    	// 从参数表中取出全路径类名
    	List<String> classNames = getClassNameList(params);
    	objectList = createObjectList(classNames);
    }
    return objectList;
  }
  
  private static List<String> getClassNameList(IObjectCollection params){
    List<String> classNames= new ArrayList<String>();
    Iterator it = params.iterator();
    ParamImInfo info=null;
    while(it.hasNext()){
    	info=(ParamImInfo)it.next();
    	classNames.add(info.getValue());
    }
    return classNames;
}
  
  /**
   * Listeners come out in the collection's iteration order; a class name listed twice yields two
   * separate instances.
   */
  private static List<DataImportListener> createObjectList(List<String> classNames) throws BOSException{
    List<DataImportListener> objectList = new ArrayList<DataImportListener>();
    for(int i = 0; i < classNames.size(); i++){
      try{
        String className = (String)classNames.get(i);
        Class objectClass = Class.forName(className);
        // newInstance needs an accessible no-argument constructor, so an abstract class or one
        // without such a constructor fails in the catches below; a class that is not a
        // DataImportListener fails at the cast with a ClassCastException, which none of the
        // catches handle.
        DataImportListener o = (DataImportListener)objectClass.newInstance();
        objectList.add(o);
      }catch(ClassNotFoundException e){
    	logger.error(e.getMessage(), e);
        throw new BOSException(e.getMessage());
      }catch(InstantiationException e){
	    	logger.error(e.getMessage(), e);
        throw new BOSException(e.getMessage());
      }catch(IllegalAccessException e){
	
	    	logger.error(e.getMessage(), e);
        throw new BOSException(e.getMessage());
      }
    }
    return objectList;
  }
}
