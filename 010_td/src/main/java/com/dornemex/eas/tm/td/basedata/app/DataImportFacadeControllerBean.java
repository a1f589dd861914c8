/*
 * Runs a batch of data imports in parallel and merges their outcomes into one summary map. The
 * caller's params map holds a list of DataImportParams under "importParams". Each entry becomes an
 * IDataImport from DataImportFactory, is wrapped in an ImportTask and is submitted to a fixed
 * thread pool. A CountDownLatch shared with the tasks blocks the caller until every task has
 * finished. A synchronized list, also shared with them, collects one DataImportResult per task,
 * and the results are summed into successCount, failCount and detailList.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.dataImport.DataImportFactory;
import com.dornemex.eas.tm.td.basedata.dataImport.impl.IDataImport;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class DataImportFacadeControllerBean extends AbstractDataImportFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.DataImportFacadeControllerBean");
    protected Map _dataImport(Context ctx, Map params) throws BOSException, EASBizException {
        // If the key is missing or the list is null, the call fails at size() below, inside the
        // try, and surfaces as a BOSException.
        List<DataImportParams> importParams = 
            (List<DataImportParams>)params.get("importParams");
        ExecutorService service = null;
        CountDownLatch latch = null;
        DataImportParams importParam = null;
        IDataImport dataImport = null;
        ImportTask importTask = null;
        List result =
            Collections.synchronizedList(new ArrayList());
        try {
            // 每个引入参数一个任务，并行执行并等待全部完成
            service = Executors.newFixedThreadPool(16);
            // One count per param. An empty list gives a latch of zero, so await returns at once
            // and both totals are 0.
            latch = new CountDownLatch(importParams.size());
            Iterator it = importParams.iterator();
            while (it.hasNext()) {
                importParam = (DataImportParams)it.next();
                dataImport =
                        DataImportFactory.getInstance().getDataImport(ctx,
                                                                      importParam);
                importTask = new ImportTask(dataImport, result, latch);
                service.execute(importTask);
            }
            // Blocks until every task has counted down. Tasks count down in finally, so a failing
            // import still releases the wait.
            latch.await();
        } catch (InterruptedException e) {
            logger.error(e);
            // Restores the interrupt flag before the exception is wrapped and rethrown.
            Thread.currentThread().interrupt();
            throw new BOSException(e);
        } catch (Exception e) {
            logger.error(e);
            throw new BOSException(e);
        } finally {
            if (service != null) {
                service.shutdown();
            }
        }
        DataImportResult importResult = null;
        // A task that threw added a result holding only its message, so its records are counted as
        // neither success nor failure.
        int successsCount = 0;
        int failCount = 0;
        List<String> detailList =
            new ArrayList<String>();
        // Results appear in completion order, not input order. For example, with imports A and B
        // where B finishes first, B's detail message comes first in detailList.
        Iterator it = result.iterator();
        while (it.hasNext()) {
            importResult = (DataImportResult)it.next();
            successsCount += importResult.getSuccessCount();
            failCount += importResult.getFailCount();
            if(importResult.getDetailMsg() != null) {
                detailList.add(importResult.getDetailMsg());
            }
        }
        Map ret =
            new HashMap();
        ret.put("successCount", successsCount);
        ret.put("failCount", failCount);
        ret.put("detailList", detailList);
        return ret;
    }

    /**
     * Runs one import and adds one result to the shared list: the import's own result, or one
     * holding only the exception message.
     */
    class ImportTask implements Runnable {
        private IDataImport dataImport = null;
        private List result = null;
        private CountDownLatch latch = null;
        public ImportTask(IDataImport dataImport, List result,
                          CountDownLatch latch) {
            this.dataImport = dataImport;
            this.result = result;
            this.latch = latch;
        }
        public void run() {
            try {
                DataImportResult importResult = dataImport.dataImport();
                result.add(importResult);
            } catch (Exception e) {
                logger.error(e);
                DataImportResult failed = new DataImportResult();
                failed.setDetailMsg(e.getMessage());
                result.add(failed);
            } finally {
                latch.countDown();
            }
        }
    }
}
