/*
 * Runs one business method over many argument sets for the bill type given by bosType. Each call's
 * return value or exception is collected by index in a BatchExecuteResult. batchExecute validates
 * the input, stores the bill type in bosObType and confirms the method exists in the runtime
 * metadata. It then hands all entries to a public batchXxx method on this object through the
 * business controller, or falls back to loopingExecute. loopingExecute calls the controller method
 * once per entry, either inline or through a fixed thread pool of SingleExecuteTask runs.
 */
package com.dornemex.eas.tm.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ReflectException;
import com.dornemex.bos.framework.batch.BatchExecuteException;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MDHostType;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.bo.BusinessObjectInfo;
import com.dornemex.bos.metadata.bo.MethodCollection;
import com.dornemex.bos.metadata.bo.MethodInfo;
import com.dornemex.bos.metadata.bo.ParameterCollection;
import com.dornemex.bos.metadata.bo.TypeReference;
import com.dornemex.bos.metadata.bo.TypeReferenceFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.TMCommonFacadeFactory;
import com.dornemex.util.BaseException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TMBatchExecuteService
{
    /**
     * Set on every batchExecute call and read through getBOSType, so getMethodPK, loopingExecute
     * and the controller lookups need batchExecute to have set it first; one instance shares it
     * across calls.
     */
    private BOSObjectType bosObType;
    
    /**
     * Bill type strings that isEnableMultiThread accepts, matched as exact strings by
     * List.contains.
     */
    private static List supportBosTypes=new ArrayList(){{
    	add("AC368D2D");
    	add("412A6F98");
    	add("AF83503C");
    }};//支持多线程的单据
    /**
     * Method names that isEnableMultiThread accepts, matched case-sensitively.
     */
    private static List supportMethods=new ArrayList(){{
    	add("submit");
    	add("passAudit");
    	add("unpassAudit");
    	add("audit");
    	add("unaudit");
    	add("setProject");
    }};//支持多线程的方法
    
    /**
     * Returns true only when the TMThreadEnable parameter exists, its text is "1", and bosType and
     * method are both in the lists above; a missing parameter counts as disabled. loopingExecute
     * does not call it and chooses threading by batch size alone.
     */
    public boolean isEnableMultiThread(Context ctx, String bosType,String method) throws BOSException, EASBizException{
    	Map paramMap = TMCommonFacadeFactory.getLocalInstance(ctx).getIMTempParamByKey(new String[]{"TMThreadEnable"});
    	boolean enableMultiThread = false;
    	if(paramMap.get("TMThreadEnable")!=null){
    		// Any other text, such as "0" or "true", leaves threading off.
    		enableMultiThread = paramMap.get("TMThreadEnable").toString().equals("1")?true:false;
    	}
    	if(enableMultiThread&&supportBosTypes.contains(bosType)&&supportMethods.contains(method)){
    		return true;
    	}
    	return false;
    }
    
    /**
     * 批量执行
     */
    public BatchExecuteResult batchExecute(Context ctx, String bosType,String name, Class[] paramTypes,
                                           BatchExecuteParamsEntry[] paramEntries)
        throws BaseException
    {
        // Checks run in this order, so a blank name is reported before a null paramTypes; an empty
        // paramTypes array raises BatchExecuteException rather than IllegalArgumentException.
        if (name == null || name.length() == 0)
        {
            throw new IllegalArgumentException("methodName cannot be null.");
        } else if (paramTypes == null)
        {
            throw new IllegalArgumentException("method parameter cannot be null.");
        } else if (paramEntries == null || paramEntries.length == 0)
        {
            throw new IllegalArgumentException("method arguments cannot be null.");
        } else if (paramTypes.length == 0)
        {
            throw new BatchExecuteException("method parameter cannot be empty.");
        } else if(bosType==null)
        {
            throw new IllegalArgumentException("bosType parameter cannot be null.");
        }
        //判断该单据是否支持批量操作（批量操作接口有一定的前提）
        bosObType=BOSObjectType.create(bosType);
        // The metadata check comes first, so a method missing from the bill's metadata fails even
        // when a batch method exists on this object.
        MetaDataPK methodPK = getMethodPK(ctx, name, paramTypes);
        if (methodPK == null)
        {
            BusinessObjectInfo bo = MetaDataLoaderFactory.getMetaDataLoader(ctx).getBusinessObject(getBOSType());
            throw new BatchExecuteException("No Such method: " + name + "(" + paramTypesToString(paramTypes) + ") in " + bo);
        }
        // Looks for a public method on this object's runtime class, named by getBatchMethodName
        // and taking (Context, BatchExecuteParamsEntry[]); a subclass can declare one, e.g.
        // batchSubmit for "submit".
        Method batchMethod = getMethod(this, getBatchMethodName(ctx, name), new Class[]{Context.class,
            BatchExecuteParamsEntry[].class});
        if (batchMethod == null)
        {
            // Without such a method each entry is run on its own.
            return loopingExecute(ctx, name, paramTypes, paramEntries);
        }

        BizController bizCtrl = EJBFactory.getBusinessController(ctx, getBOSType());
        try
        {
            // A RemoteException from the controller is rethrown wrapped in EJBRemoteException.
            return bizCtrl.batchingExecute(ctx, methodPK, batchMethod, paramEntries);
        } catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }


    /**
     * 执行多个method,不管执行是否成功都返回
     * 
     * @param ctx
     * @param name
     * @param paramTypes
     * @param paramEntries
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    protected BatchExecuteResult loopingExecute(Context ctx, String name, Class[] paramTypes,
                                                BatchExecuteParamsEntry[] paramEntries)
        throws BOSException, EASBizException
    {
        // One slot per entry; its size drives both the threading choice and the loop bounds.
        BatchExecuteResult result = new BatchExecuteResult(paramEntries.length);
        BizController bizCtrl = EJBFactory.getBusinessController(ctx, getBOSType());
        // The controller method must take Context followed by paramTypes, with the name matching
        // exactly.
        Method mth = getMethod(bizCtrl, name, getParamTypeArray(paramTypes));
        if (mth == null)
        {
            BusinessObjectInfo bo = MetaDataLoaderFactory.getMetaDataLoader(ctx).getBusinessObject(getBOSType());
            throw new BatchExecuteException("No Such method: " + name + "(" + paramTypesToString(paramTypes) + ") in " + bo);
        }
        
        //从参数表里根据多线程开关拿到相关的线程池参数
    	int threadPoolSize=8,threadMinCollSize = 2;
    	Map param = TMCommonFacadeFactory.getLocalInstance(ctx).getIMTempParamByKey(new String[]{"TMThreadPoolSize","TMThreadMinCollSize"});
    	if(param.get("TMThreadPoolSize")!=null)
    	{
    		threadPoolSize = Integer.valueOf((String)param.get("TMThreadPoolSize"));
    	}
    	if(param.get("TMThreadMinCollSize")!=null)
    	{
    		threadMinCollSize = Integer.valueOf((String)param.get("TMThreadMinCollSize"));
    	}
    	
        // With the defaults, one entry runs inline below, while three entries are submitted to an
        // 8-thread pool.
        if(result.size()>=threadMinCollSize){
        	loopingExecuteWithMulThread(ctx, paramEntries, result, bizCtrl, mth, threadPoolSize);
        }else{
        	// One snapshot serves the whole inline loop: it is reset before every call so each
        	// call starts from the same state, and restored once after the loop.
        	ServiceStateManager.LoopSnatpot ls = ServiceStateManager.getInstance().new LoopSnatpot();
            int size = result.size();
            for (int i = 0; i < size; ++i)
            {
                try
                {
                    ServiceStateManager.getInstance().reSetServiceState(ls);
                    Object rtv = invoke(bizCtrl, mth, getParamValueArray(ctx, paramEntries[i]));
                    result.setReturnValue(i, rtv);
                } catch (Throwable th)
                {
                    // A failure is stored at its own index and the loop goes on, so every entry is
                    // attempted.
                    result.setException(i, th);
                }
            }
            // Always reached, since the loop body catches every Throwable.
            ServiceStateManager.getInstance().reSetStateSnatpot(ls);
        }
        return result;
    }
    
    /**
     * Submits one SingleExecuteTask per entry to a new fixed pool of threadPoolSize threads and
     * blocks until the latch reaches zero, that is, until every task has finished. All tasks share
     * ctx, paramEntries, result, bizCtrl and mth, and each writes only the result slot at its own
     * index. An interruption while waiting or a failed submission surfaces as BOSException. The
     * pool is shut down in every case.
     */
    protected  void loopingExecuteWithMulThread(Context ctx,
			BatchExecuteParamsEntry[] paramEntries,
			BatchExecuteResult result, BizController bizCtrl, Method mth,
			int threadPoolSize) throws BOSException {
		ExecutorService service=null;
		try{
			int size = result.size();
			service =  Executors.newFixedThreadPool(threadPoolSize);
			// The count equals the number of tasks, and each task counts down exactly once in its
			// finally block.
			CountDownLatch latch = new CountDownLatch(size);
			for (int i = 0; i < size; i++) {
				SingleExecuteTaskParam param = new SingleExecuteTaskParam();
				param.setCtx(ctx);
				param.setIndex(i);
				param.setParamEntries(paramEntries);
				param.setResult(result);
				param.setLatch(latch);
				param.setBizCtrl(bizCtrl);
				param.setMth(mth);
				SingleExecuteTask task = new SingleExecuteTask(param);
				service.execute(task);
			}
			latch.await();
		}catch(Exception e)
		{
			throw new BOSException(e);
		}finally
		{
			if(service!=null)
			{
				service.shutdown();
			}
		}
	}

    /**
     * Unwraps InvocationTargetException so callers record the business method's own exception
     * rather than the reflection wrapper; access errors become ReflectException.
     */
    private static Object invoke(Object obj, Method method, Object[] args) throws Throwable
    {
        try
        {
            return method.invoke(obj, args);
        } catch (IllegalAccessException iae)
        {
            throw new ReflectException(iae);
        } catch (InvocationTargetException ite)
        {
            throw ite.getTargetException();
        }
    }

    /**
     * Joins class names with ", " for error messages, e.g. [String, int] gives "java.lang.String,
     * int".
     */
    private String paramTypesToString(Class[] paramTypes)
    {
        assert paramTypes != null;
        StringBuffer sbuf = new StringBuffer();
        for (int i = 0; i < paramTypes.length; ++i)
        {
            sbuf.append(paramTypes[i].getName());
            if (i < paramTypes.length - 1)
                sbuf.append(", ");
        }
        return sbuf.toString();
    }

    /**
     * 获取方法的参数值数组,第一个元素为ctx
     * 
     * @param ctx
     * @param entry
     * @return
     */
    private static Object[] getParamValueArray(Context ctx, BatchExecuteParamsEntry entry)
    {
        // Argument array with ctx at index 0 followed by the entry's values. Its length comes from
        // entry.getParamTypes(), so toArray must not return more items than that or arraycopy
        // throws; fewer items leave trailing nulls.
        Object params[] = new Object[entry.getParamTypes().length + 1];
        params[0] = ctx;
        Object[] entryItems = entry.toArray();
        System.arraycopy(entryItems, 0, params, 1, entryItems.length);
        return params;
    }

    /**
     * 获取方法的参数类型数组，第一个元素为ctx
     * 
     * @param parameterTypes
     * @return
     */
    private static Class[] getParamTypeArray(Class[] parameterTypes)
    {
        // E.g. [String.class] becomes [Context.class, String.class], the shape of the controller
        // method's signature.
        Class[] types = new Class[parameterTypes.length + 1];
        types[0] = Context.class;
        System.arraycopy(parameterTypes, 0, types, 1, parameterTypes.length);
        return types;
    }

    /**
     * Returns a key for the inner ID of the first runtime metadata method whose name and parameter
     * types both match, or null when none does. A metadata method named getValue or getCollection
     * also matches when the requested name equals the getter built by the helpers below.
     * Parameters are compared position by position as runtime TypeReferences.
     */
    private MetaDataPK getMethodPK(Context ctx, String name, Class[] parameterTypes)
    {
        BusinessObjectInfo bo = MetaDataLoaderFactory.getMetaDataLoader(ctx).getBusinessObject(getBOSType());
        MethodCollection mthdCol = bo.getAllMethodsRuntime();
        for (int i = 0; i < mthdCol.size(); i++)
        {
            MethodInfo mthd = mthdCol.get(i);
            String pimMthdName = mthd.getName();
            boolean nameMatch = pimMthdName.equals(name) ||
                ("getValue".equals(pimMthdName) && name.equals(get_GETVALUE_MethodName(bo))) ||
                ("getCollection".equals(pimMthdName) && name.equals(get_GETCOLLECTION_MethodName(bo)));
            if (nameMatch)
            {
                ParameterCollection paramCol = mthd.getParameters();
                // Methods with a different parameter count are skipped before any type references
                // are built.
                if (paramCol.size() != parameterTypes.length)
                    continue;
                boolean paramTypeMatch = true;
                TypeReferenceFactory trf = TypeReferenceFactory.getInstance(MDHostType.RUNTIME);
                int n = paramCol.size();
                for (int j = 0; j < n; j++)
                {
                    TypeReference pimType = trf.getParameterType(bo, paramCol.get(j));
                    TypeReference psmType = trf.createTypeReference(parameterTypes[j]);
                    if (psmType.equals(pimType))
                        continue;
                    paramTypeMatch = false;
                    break;
                }
                if (paramTypeMatch)
                    return MetaDataPK.create(mthd.getInnerID());
            }
        }
        return null;
    }

    /**
     * For an entity, builds "get" plus the simple name of its value class, e.g. x.y.SampleInfo
     * gives getSampleInfo; for any other business object it returns null, which never equals a
     * requested name.
     */
    private String get_GETVALUE_MethodName(BusinessObjectInfo bo)
    {
        if (bo instanceof EntityObjectInfo)
        {
            EntityObjectInfo entity = (EntityObjectInfo)bo;
            String className = entity.getObjectValueClassRuntime();
            int pos = className.lastIndexOf('.');
            return "get" + className.substring(pos + 1);
        }
        return null;
    }

    /**
     * Same rule for the collection class, e.g. x.y.SampleCollection gives getSampleCollection.
     */
    private String get_GETCOLLECTION_MethodName(BusinessObjectInfo bo)
    {
        if (bo instanceof EntityObjectInfo)
        {
            EntityObjectInfo entity = (EntityObjectInfo)bo;
            String className = entity.getObjectCollectionClassRuntime();
            int pos = className.lastIndexOf('.');
            return "get" + className.substring(pos + 1);
        }
        return null;
    }

    /**
     * Scans public methods, inherited ones included, for a matching name and parameter count. Each
     * declared parameter type must be the requested type or a supertype of it, so asking for
     * String matches a declared Object. Returns the first such method in getMethods order, or
     * null.
     */
    private static Method getMethod(Object obj, String methodName, Class parameterTypes[])
    {
        Method methods[] = obj.getClass().getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            Method m = methods[i];
            if (m.getName().equals(methodName) && m.getParameterTypes().length == parameterTypes.length)
            {
                Class[] params = m.getParameterTypes();
                boolean flag = true;
                for (int j = 0; j < params.length; j++)
                    if (!params[j].isAssignableFrom(parameterTypes[j]))
                    {
                        flag = false;
                        break;
                    }

                if (flag)
                    return m;
            }
        }

        return null;
    }

    /**
     * Prefixes "batch" and upper-cases the first letter, e.g. "passAudit" becomes
     * "batchPassAudit"; name must be non-empty, which batchExecute checks. Subclasses may override
     * it.
     */
    protected String getBatchMethodName(Context ctx, String name)
        throws BaseException
    {
        return "batch" + name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    public BOSObjectType getBOSType()
    {
        return bosObType;
    }
    
    /**
     * Runs one entry on a pool thread with its own snapshot, doing what one pass of the inline
     * loop does.
     */
    class SingleExecuteTask implements Runnable
	{
		private SingleExecuteTaskParam param;

		public SingleExecuteTask(SingleExecuteTaskParam param) {
			this.param = param;
		}

		@Override
		public void run() {
			ServiceStateManager.LoopSnatpot ls=null;
			try {
				ls = ServiceStateManager.getInstance().new LoopSnatpot();
				ServiceStateManager.getInstance().reSetServiceState(ls);
				Object rtv = invoke(param.getBizCtrl(), param.getMth(),getParamValueArray(param.getCtx(), param.getParamEntry()));
				param.getResult().setReturnValue(param.getIndex(), rtv);
			} catch (Throwable th) {
				param.getResult().setException(param.getIndex(), th);
			} finally {
				if(ls!=null){
					ServiceStateManager.getInstance().reSetStateSnatpot(ls);
				}
				// Sits in finally so the waiting thread is released even when the call or the
				// snapshot handling fails.
				param.getLatch().countDown();
			}

		}

	}
	
	/**
	 * Per-task bundle holding the shared batch objects plus this task's index.
	 */
	class SingleExecuteTaskParam
	{
		private Context ctx;
		private int index;
		private BatchExecuteParamsEntry[] paramEntries;
		private BatchExecuteResult result = null;
		private CountDownLatch latch;
		private BizController bizCtrl = null;
		private Method mth;
		
		/**
		 * Picks this task's entry out of the shared array by index.
		 */
		public BatchExecuteParamsEntry getParamEntry(){
			return this.paramEntries[index];
		}
		
		
		public Context getCtx() {
			return ctx;
		}
		public void setCtx(Context ctx) {
			this.ctx = ctx;
		}
		public int getIndex() {
			return index;
		}
		public void setIndex(int index) {
			this.index = index;
		}
		public BatchExecuteParamsEntry[] getParamEntries() {
			return paramEntries;
		}
		public void setParamEntries(BatchExecuteParamsEntry[] paramEntries) {
			this.paramEntries = paramEntries;
		}
		public BatchExecuteResult getResult() {
			return result;
		}
		public void setResult(BatchExecuteResult result) {
			this.result = result;
		}
		public CountDownLatch getLatch() {
			return latch;
		}
		public void setLatch(CountDownLatch latch) {
			this.latch = latch;
		}
		public BizController getBizCtrl() {
			return bizCtrl;
		}
		public void setBizCtrl(BizController bizCtrl) {
			this.bizCtrl = bizCtrl;
		}
		public Method getMth() {
			return mth;
		}
		public void setMth(Method mth) {
			this.mth = mth;
		}
	}
}
