/*
 * Writes the stored help messages for the invoice-issuing and invoice-receiving modules to a text
 * file. Each module gets a header line, a brace-wrapped block of quoted key/value lines, and a
 * separator line. One query view is built once: it selects id, number, detailMsg, url and
 * function, and sorts by number. Only its filter is swapped for each module before the records are
 * fetched through the remote TMMsgURLFactory instance.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.tm.common.help.TMHelpConstant;
import com.dornemex.util.StringUtils;

import java.io.PrintWriter;

public class GenMsgUrlTextForWeb {
	
	public static void generate(){
		PrintWriter writer = null;
		try {
			// Any failure here or later is caught below, printed to standard output, and ends the
			// run. The finally block closes the writer if it was opened.
			writer = new PrintWriter("D:\\详细信息数据.txt");
			EntityViewInfo viewInfo = new EntityViewInfo();
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add(new SelectorItemInfo("id"));
			selector.add(new SelectorItemInfo("number"));
			selector.add(new SelectorItemInfo("detailMsg"));
			selector.add(new SelectorItemInfo("url"));
			selector.add(new SelectorItemInfo("function"));
			viewInfo.setSelector(selector);
			
			SorterItemCollection sorter = new SorterItemCollection();
			sorter.add(new SorterItemInfo("number"));
			viewInfo.setSorter(sorter);
			String[] modules = new String[]{TMHelpConstant.MAKEINVOICEMODULE,TMHelpConstant.INCOMEINVOICEMODULE};
			
			for (String module : modules) {
				FilterInfo filter = new FilterInfo();
		        filter.getFilterItems().add(new FilterItemInfo("module", module));
		        // setFilter replaces the previous module's filter, so each query returns only the
		        // current module's rows.
		        viewInfo.setFilter(filter);
		        
		        TMMsgURLInfo info = null;
				TMMsgURLCollection coll = TMMsgURLFactory.getRemoteInstance().getCollection(viewInfo);
				
				writer.println(module + ":");
				// A module with no rows still gets its header and separator, but no braces.
				if(coll != null && coll.size() > 0){
					writer.println("{");
					int size = coll.size();
					for(int i = 0; i < size; i++){
						info = coll.get(i);
						
						// The key is detailMsg, followed by ";;" and the function when one is set.
						// A comma follows every entry but the last, so with two rows only the
						// first line ends in ",".
						if(!StringUtils.isEmpty(info.getFunction()))
							writer.println("    \"" + info.getDetailMsg() + ";;" + info.getFunction() + "\":\"" + info.getUrl() + "\"" + (i == size - 1? "" : ","));
						else
							writer.println("    \"" + info.getDetailMsg() + "\":\"" + info.getUrl() + "\"" + (i == size - 1? "" : ","));
					}
					writer.println("}");
				}
				writer.println("=======================================================");
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally{
			if(writer != null)
				writer.close();
		}
	  }

}
