/*
 * Loads per-company account settings from an XML file once per JVM and serves them by company
 * number. The holder class creates the single instance on the first getInstance call. Its
 * constructor resolves the file path, creates the static map and calls init, which parses the root
 * element, walks every child of accounts and stores one Account per child, keyed by its
 * companynumber text. Read and parse errors are logged rather than thrown, so the map stays empty
 * when the file cannot be loaded.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.util.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;

public class CloudConfiguration implements java.io.Serializable
{   

	private static final long serialVersionUID = 7797042435807673948L;

	private static Logger logger=Logger.getLogger(CloudConfiguration.class);
	
	/**
	 * Nested holder: the JVM initialises it, and so runs the private constructor, only on the
	 * first access from getInstance, and class initialisation runs once even when the first calls
	 * are concurrent.
	 */
	private static class Instance
    {
        private static CloudConfiguration configuration = new CloudConfiguration();
    }
    
    public static CloudConfiguration getInstance()
    {
        return Instance.configuration;
    }
    
    private CloudConfiguration()
    {
        this(null);  
    }
	private static final String CONFIG_FILE = "tmim_msgservice_config.xml";

	private String configFile;   
    
    /**
     * This map is static and is assigned only in the constructor. getAcount calls
     * getInstance first so that the map is assigned.
     */
    private static Map<String,Account> accountMap;
    
    public static Account getAcount(String companynumber){ 
    	getInstance();
    	// Returns null when no account was loaded for this number, including when loading the file
    	// failed.
    	return accountMap.get(companynumber);
    }
        
	private CloudConfiguration(String configFile)    
	{
        this.configFile = configFile;
        // Each construction replaces the static map with a new empty one before init fills it.
        accountMap = new HashMap<String,Account>();
		// 如果没有指定配置文件，则使用默认配置文件
        if (configFile == null || configFile.length() == 0)   
        {
        	// With no explicit file, the path is built from the EAS_HOME system property, a fixed
        	// profile subfolder and the config file name.
        	String path=System.getProperty("EAS_HOME");
        	this.configFile = path +"/server/profiles/server1/config/"+CONFIG_FILE;
        }
        
        try
        {
            // A BOSException from reading or parsing is caught and logged, so construction
            // completes and later lookups find nothing.
            init();
        }
        catch (BOSException e)
        {
        	logger.error("金蝶云配置初始化异常："+e.getMessage(),e);	
        }   
	}

	  public void init() throws BOSException
	    {
	        Element root = getRoot(configFile);
	        Element accounts = root.getChild("accounts");
	        @SuppressWarnings("unchecked")
            List<Element> eleAccounts = accounts.getChildren();
	        for (Element eleAccount : eleAccounts) {
	        	Account account = getAccount(eleAccount);
	        	// A later account with the same company number replaces the earlier one in the
	        	// map.
	        	accountMap.put(account.companynumber, account);
			}	
	    }
	  
	    /**
	     * Inner, non-static class: each Account needs an enclosing CloudConfiguration, which
	     * getAccount supplies as this. Its fields are package-private, so getAccount sets them
	     * directly.
	     */
	    public class Account implements Serializable{
			private static final long serialVersionUID = 8587991329119654816L;
			
			String companynumber;
	    	String companyname;
	    	String tid;
	    	String username;
	    	String password;
	    	String client_id;
	    	String client_secret;
			Account() {
			}
			public String getCompanynumber() {
				return companynumber;
			}
			public void setCompanynumber(String companynumber) {
				this.companynumber = companynumber;
			}
			public String getCompanyname() {
				return companyname;
			}
			public void setCompanyname(String companyname) {
				this.companyname = companyname;
			}
			public String getTid() {
				return tid;
			}
			public void setTid(String tid) {
				this.tid = tid;
			}
			public String getUsername() {
				return username;
			}
			public void setUsername(String username) {
				this.username = username;
			}
			public String getPassword() {
				return password;
			}
			public void setPassword(String password) {
				this.password = password;
			}
			public String getClient_id() {
				return client_id;
			}
			public void setClient_id(String client_id) {
				this.client_id = client_id;
			}
			public String getClient_secret() {
				return client_secret;
			}
			public void setClient_secret(String client_secret) {
				this.client_secret = client_secret;
			}
	    }
	
	/**
     * 
     * @param filePath
     *            文件路径
     * @return 根元素
     */   
    private Element getRoot(String filePath) throws BOSException
    {
        InputStream is = null;
        try
        {
            is = new FileInputStream(new File(filePath));
            Document doc = XMLParser.parseXML(is);
            return doc.getRootElement();
        }
        catch (FileNotFoundException e)
        {
            // A missing file, a parse failure and a read failure each become a BOSException naming
            // the config file, which the constructor then logs.
            throw new BOSException(CONFIG_FILE+" not found："+ configFile);
        }
        catch (JDOMException e)
        {
            throw new BOSException(CONFIG_FILE+" parse error："+ e.getMessage());
        }
        catch (IOException e)
        {
            throw new BOSException(CONFIG_FILE+" read error："+ e.getMessage());
        }
        finally
        {
            // The stream is closed on every path, including after a successful parse, and a
            // failure to close is only printed.
            try
            {
                if (is != null)
                    is.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
   
    
    private Account getAccount(Element eleHandler) {
    	Account handler = new Account();
    	 
    	// Expects each of the seven named child elements under the account element; their text is
    	// copied untrimmed via getText.
    	handler.companynumber = eleHandler.getChild("companynumber").getText();
    	handler.companyname = eleHandler.getChild("companyname").getText();
    	handler.tid = eleHandler.getChild("tid").getText();
    	handler.username = eleHandler.getChild("username").getText();
    	handler.password = eleHandler.getChild("password").getText();
    	handler.client_id = eleHandler.getChild("client_id").getText();
    	handler.client_secret = eleHandler.getChild("client_secret").getText();   
        
        return handler;
    }
	
}
