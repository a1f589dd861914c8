/*
 * Collects the string literals shared across the update code as keys, command words and values, so
 * every user spells them the same way; the final class holds only public static String constants.
 */
package com.dornemex.eas.update.util;

/**
 * constants used in patch project 
 */
public final class Constants {
	/**
	 * A status key followed by its two spelled-out outcomes, success and failed.
	 */
	public static final String COMMAND_STATUS = "status";
	
	public static final String COMMAND_STATUS_SUCCESS = "success";

	public static final String COMMAND_STATUS_FAILED = "failed";
	
	public static final String COMMAND_EXCEPTION = "exception";

	/**
	 * The COMMAND_ACTION_* values that follow are lower-camel-case command words such as login and
	 * queryLog, set apart from this key's own value, CommandName.
	 */
	public static final String COMMAND_ACTION = "CommandName";

	public static final String COMMAND_ACTION_LOGIN = "login";

	public static final String COMMAND_ACTION_LOGOUT = "logout";
	
	public static final String COMMAND_PARAM_LOGOUT_UPDATEUPT = "update";

	public static final String COMMAND_ACTION_QUERY_LOG = "queryLog";

	public static final String COMMAND_ACTION_REMOTE_FILETRANSFER = "remoteFileTransfer";

    public static final String COMMAND_PARAM_FILETRANSFER_NOCLEAN = "noClean";
	
	public static final String COMMAND_ACTION_QUERY_EASINFO = "queryEASInfo";

	public static final String COMMAND_ACTION_RUN_UPDATE = "runUpdate";
	
	/**
	 * Ends with an underscore so a parameter name can be appended directly; for example, the
	 * prefix plus "target" gives "run_update_ant_param_target".
	 */
	public static final String RUN_UPDATE_PARAM_PREFIX = "run_update_ant_param_";
	
    public static final String COMMAND_ACTION_QUERY_DCMINFO = "queryDCMInfo";
    
    public static final String COMMAND_PARAM_QUERYDCM_TYPE = "type";

	public static final String UPDATER_USER = "updaterUser";

	public static final String UPDATER_PASSWORD = "updaterPassword";

	/**
	 * The file transfer values share the file_transfer_ prefix, except the value of
	 * FTP_DATA_PORT_POOL.
	 */
	public static final String FILE_TRANSFER_URL = "file_transfer_url";

	public static final String FILE_TRANSFER_USER = "file_transfer_user";

	public static final String FILE_TRANSFER_PASSWORD = "file_transfer_password";

	public static final String FILE_TRANSFER_ENCODE = "file_transfer_encode";

	public static final String FILE_TRANSFER_PORT = "file_transfer_port";
	
    public static final String FTP_DATA_PORT_POOL = "ftp_data_port_pool";

	public static final String FIFLE_TRANSFER_DIR = "file_transfer_dir";
    
	/**
	 * The UPDATE_TARGET_* values all start with update_, and the two EXECUTE_ANT_* values with
	 * execute_ant_.
	 */
	public final static String UPDATE_TARGET_ENGINE = "update_engine";

	public final static String UPDATE_TARGET_SERVER = "update_server";

	public final static String UPDATE_TARGET_CLIENT = "update_client";

    public final static String UPDATE_TARGET_DATACENTER = "update_datacenter";
    
    public final static String UPDATE_TARGET_ENVIRONMENT = "update_environment";
    
    public final static String EXECUTE_ANT_TARGET = "execute_ant_target";
    
    public final static String EXECUTE_ANT_FILE = "execute_ant_file";
    
	/**
	 * These values are upper-case with underscores, unlike the lower-case values above.
	 */
	public static final String ENGINE_PARAM_CLIENT_HOME = "CLIENT_HOME";

	public static final String ENGINE_PARAM_SERVER_HOME = "SERVER_HOME";

	public static final String ENGINE_PARAM_TEMP_DIR = "TEMP_DIR";

	public static final String ENGINE_PARAM_BACKUP_DIR = "BACKUP_DIR";
	
	public static final String ENGINE_PARAM_UPT_PATCH_HOME = "UPT_PATCH_HOME";
	
	public static final String ENGINE_PARAM_UPT_HOME = "UPT_HOME";
    
    public static final String VERSION_METADATA = "version_metadata";

    public static final String VERSION_DATACENTER = "version_datacenter";

    public static final String VERSION_LIB = "version_lib";
}
