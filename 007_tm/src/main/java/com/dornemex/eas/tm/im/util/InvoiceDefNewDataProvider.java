/*
 * Supplies print data for a note template, limited to a fixed set of record ids. The constructor
 * stores the ids and a fallback query key. getData chooses the query named by the data source, or
 * that fallback, and builds the view through createWrappedBosRunsstimeInfo so it carries the data
 * source's sort fields. It then restricts the view to the stored ids and runs it through the
 * remote executor.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ContextUtils;
import com.dornemex.bos.ctrl.common.util.StringUtil;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.DefaultNoteDataProvider;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.util.MultiLanguageUtil;
import com.dornemex.bos.ctrl.reportone.r1.print.data.R1PrintDataSortItem;
import com.dornemex.bos.ctrl.reportone.r1.print.data.R1PrintDataSource;
import com.dornemex.bos.ctrl.reportone.r1.print.engine.exception.R1PrintRuntimeException;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPKFactory;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class InvoiceDefNewDataProvider extends DefaultNoteDataProvider
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.util.InvoiceDefNewDataProvider");
    private Set ids=null;
    private IMetaDataPK qpk = null;

    public InvoiceDefNewDataProvider(List id, IMetaDataPK qpk){
        // Copying into a HashSet drops duplicate ids; a null list throws NullPointerException
        // here.
        this.ids=new HashSet(id);
        this.qpk=qpk;
    }

	public IRowSet getData(R1PrintDataSource dataSource) throws Exception
	{
		IRowSet iRowSet = null;
		try
		{
			IMetaDataPK pk = null;
			// The data source's own query reference wins over the constructor key; qpk is used
			// only when the reference is empty.
			if (!StringUtil.isEmptyString(dataSource.getReference()))
			{
				pk = MetaDataPKFactory.getMetaDataPK(dataSource.getReference());
				log.info("DefaultNoteDataProvider, datasource has BOSQuery reference. MetaDataPK: " + pk);
			}
			else
				pk = qpk;
			// With no key from either source a localized error is thrown, which the catch below
			// logs and rethrows wrapped in BOSException.
			if (pk == null)
				throw new R1PrintRuntimeException(MultiLanguageUtil.getMLS(
						"client.DefaultNoteDataProvider.exception",ResourceBase.getString("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource",
						"ERR_CHECK_FORM_PRINT", ContextUtils.getLocaleFromEnv())));
			log.info("com.dornemex.eas.tm.im.util.InvoiceDefNewDataProvider, MetaDataPK is appointed: " + pk);

			IQueryExecutor exec = QueryExecutorFactory.getRemoteInstance(pk);// 取数用query
			exec.option().isAutoTranslateEnum = true;
			exec.option().isAutoTranslateBoolean = true;
			exec.option().isIgnoreOrder = true;// 取数的时候，不排序
			EntityViewInfo ev = createWrappedBosRunsstimeInfo(dataSource);// 按数据源的排序字段构造视图

			FilterInfo filter=new FilterInfo();
			// The INCLUDE filter on id restricts the rows to the ids given to the constructor, and
			// it is set as the view's whole filter.
			filter.getFilterItems().add(new FilterItemInfo("id",this.ids, CompareType.INCLUDE));
			ev.setFilter(filter);

			exec.setObjectView(ev);

			iRowSet = exec.executeQuery();

		}
		catch (Exception e)
		{
			// Every failure is logged with its stack trace and rethrown as BOSException, so
			// callers see one exception type.
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
		return iRowSet;
	}

      public EntityViewInfo createWrappedBosRunsstimeInfo(R1PrintDataSource ds)
    {
        EntityViewInfo evi = new EntityViewInfo();
        // The view's starting sorter is cloned before it is cleared. Its items are appended after
        // the data source's fields, which therefore come first.
        SorterItemCollection ori = (SorterItemCollection)evi.getSorter().clone();
        evi.getSorter().clear();
        R1PrintDataSortItem[] sorts = ds.getSortFields();
        int c = sorts.length;
        for(int i = 0; i < c; i++)
        {
            SorterItemInfo sorterItemInfo = new SorterItemInfo();
            sorterItemInfo.setPropertyName(sorts[i].getSortField());
            // Sort type 1 maps to descending and any other value to ascending. For example, fields
            // number with type 1 and date with type 0 give number DESCEND, then date ASCEND.
            if(sorts[i].getSortType() == 1)
                sorterItemInfo.setSortType(SortType.DESCEND);
            else
                sorterItemInfo.setSortType(SortType.ASCEND);
            evi.getSorter().add(sorterItemInfo);
        }

        int c1 = ori.size();
        for(int i = 0; i < c1; i++)
            evi.getSorter().add(ori.get(i));

        return evi;
    }
}
