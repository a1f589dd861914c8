/*
 * Collects the lookup keys for the data task tool's localized labels and messages, and offers one
 * accessor that resolves a key against a single fixed resource bundle. Callers pass one of the
 * constants to getResource, which hands the bundle name DATATASKRESOURCE and that key to
 * EASResource.getString and returns its result unchanged. The class holds no state beyond these
 * constants and cannot be instantiated, so every use goes through the static members. The bundle
 * is searched by each constant's string value, not by the constant's name, so the two must be kept
 * in step whenever either side is edited.
 */
package com.dornemex.eas.tools.datatask.util;

import com.dornemex.eas.util.client.EASResource;

/**
 * Static-only holder of key strings; nothing here is built per call, so the constants can be read
 * from any thread without setup.
 */
public class DatataskStringUtils
{
	//基于通用操作的资源
	public static final String DATATASKRESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";
 		
	/**
	 * Keys from here down to SELECTFILEERROR belong to the import and export flow: sheet choice,
	 * import mode, result and count messages and the import log. Each value is the exact key text
	 * searched for in the bundle.
	 */
	public static final String SHEET = "sheet";
	/**
	 * The constant name and its key differ here: getResource(ADD) searches for addNew, so a bundle
	 * entry named add would not be found by it.
	 */
	public static final String ADD = "addNew";
	public static final String OVERRIDE="override";
	public static final String FILE = "file";
	public static final String SOLUTIONSCHEMA = "solutionSchema";
	public static final String TXTTEST = "txtTest";
	public static final String BIZMODULENAME = "bizModuleName";
	public static final String RUN = "run";
	public static final String OK = "ok";
	public static final String CANCEL = "cancel";
	public static final String IMPORTMODE = "importMode";
	public static final String EXPORT = "export";
	public static final String IMPORT = "import";
	public static final String EXCEPTION = "exception";
	public static final String IMPORTDOCUMENT = "importDocument";
	public static final String EXPORTFAILED = "exportFailed";
	public static final String EXPORTSUCCEEDED = "exportSucceeded";
	public static final String IMPORTSUCCEEDED = "importSucceeded";
	public static final String ERRORMESSAGE = "errorMessage";
	/**
	 * getResource applies no placeholder substitution, so if the text for count keys like these
	 * carries {0}-style slots, callers must fetch it through EASResourceJoinUtil.getString with an
	 * argument array instead.
	 */
	public static final String SUCCESSRECORDNUM = "successRecordNum";
	public static final String FAILRECORDNUM = "failRecordNum";
	public static final String DATAIMPORTLOG = "dataImportLog";
	public static final String CLOSE = "close";
	public static final String DETAILMESSAGE = "detailMessage";
	public static final String SELECTDATAFILE = "selectDataFile";
	public static final String DATAFILE = "dataFile";
	public static final String SELECTFILEERROR = "selectFileError";
	
	/**
	 * Keys from here to DATAFLUSHERROR serve the mapping-rule and data-copy screens: automatic
	 * mapping, copy and line deletion actions, their confirmations and their error reports.
	 */
	public static final String MAPPING = "mapping";
	public static final String AUTOMAPPING = "autoMapping";
	public static final String MAPPINGNUM = "mappingNum";
	/**
	 * The key text contains a slash, so the matching bundle entry must carry the same character
	 * sequence verbatim for the lookup to hit.
	 */
	public static final String K3DATABASE = "k/3Database";
	public static final String EASDATABASE = "easDatabase";
	public static final String MAPPINGRULES = "mappingRules";
	public static final String COPYALL = "copyAll";
	public static final String COPY = "copy";
	public static final String DELETELINE = "deleteLine";
	public static final String DELETEALLLINES = "deleteAllLines";
	public static final String DATAMAPPINGRULES = "dataMappingRules";
	public static final String DATACOPYCONFIRM = "dataCopyConfirm";
	public static final String SELECTCOPYDATA = "selectCopyData";
	public static final String ALLCOPYCONFIRM = "allCopyConfirm";
	public static final String NOCOPYDATA = "noCopyData";
	public static final String REVERSEDATACOPYCONFIRM = "reverseDataCopyConfirm";
	public static final String ALLREVERSECOPYCONFIRM = "allReverseCopyConfirm";
	public static final String COPYNO = "copyNo";
	public static final String DATAERROR = "dataError";
	public static final String DATACOPYSUCCEED = "dataCopySucceed";
	public static final String DATACOPYERROR = "dataCopyError";
	public static final String DATAFLUSHERROR = "dataFlushError";
	
	
	/**
	 * Prompt keys for entering the server and database names.
	 */
	public static final String INPUTSERVERNAME = "inputServerName";
	public static final String INPUTDATABASENAME = "inputDatabaseName";
	
	/**
	 * Keys from here to CONNECTIONERROR label the database connection form and report the outcome
	 * of a connection test.
	 */
	public static final String DATABASEINFO = "databaseInfo";
	public static final String NAME = "name";
	public static final String TYPE = "type";
	public static final String SERVER = "server";
	public static final String DATABASE = "database";
	public static final String USERNAME = "userName";
	/**
	 * Only the lookup key for a label or prompt; no credential value is held by this class.
	 */
	public static final String PASSWORD = "password";
	public static final String TEST = "test";
	public static final String CONNECTIONSUCCEED = "connectionSucceed";
	public static final String CONNECTIONERROR = "connectionError";
	
	/**
	 * Keys from here to FIELDINPUT cover task attribute editing, enum expressions, code tasks and
	 * field lookups, plus the errors those screens report.
	 */
	public static final String ATTRIBUTE = "attribute";
	public static final String NAMEANOTHER = "nameAnother";
	public static final String ERRORHANDLING = "errorHandling";
	public static final String SCRIPTTYPE = "scriptType";
	public static final String INPUTNAME = "inputName";
	public static final String CODING = "coding";
	/**
	 * getResource(CODENAME) searches for the key nodeName, not codeName, because the lookup
	 * follows the value.
	 */
	public static final String CODENAME = "nodeName";
	public static final String INPUTNODENAME = "inputNodeName";
	public static final String INPUTNODECODE = "inputNodeCode";
	public static final String CORRESPONDINGFILE = "correspondingFile";
	public static final String INPUTFILENAME = "inputFileName";
	public static final String SQLTEXT = "sqlText";
	public static final String EXPREXISTS = "exprExists";
	public static final String ENUMVALUEDEF = "enumValueDef";
	public static final String ADDENUMEXPR = "addEnumExpr";
	public static final String DELENUMEXPR = "delEnumExpr";
	public static final String CODETASK = "codeTask";
	public static final String IMPLCLASSNAME = "implClassName";
	public static final String DATAEMPTY = "dataEmpty";
	public static final String DATASPECERROR = "dataSpecError";
	public static final String VARVALUE = "varValue";
	public static final String SELECT = "select";
	public static final String SELECTDATA = "selectData";
	public static final String SELECTTEMPLATEFILE = "selectTemplateFile";
	public static final String INPUTFILEPATH = "inputFilePath";
	public static final String LOGINFO = "logInfo";
	public static final String OBJECT = "object";
	public static final String ERRORSOURCE = "errorSource";
	public static final String ERRORINFO = "errorInfo";
	public static final String GETFIELDEXCEPTION = "getFieldException";
	public static final String GETDATABASEEXCEPTION = "getDatabaseException";
	public static final String NOTCONNECTTODATABASE = "notConnectToDatabase";
	public static final String REFFIELD = "refField";
	public static final String FIELDINPUT = "fieldInput";
	
	/**
	 * Keys for the variable table: its column labels and the message shown when a variable is left
	 * empty.
	 */
	public static final String VAREMPTY = "varEmpty";
	public static final String VARIABLE = "variable";
	public static final String VALUE = "value";
	public static final String EXPLAINATION = "explaination";
	public static final String DATASOURCE = "dataSource";
	/**
	 * The bundle entry must be named valueSript exactly as written here for this constant to
	 * match.
	 */
	public static final String VALUESCRIPT = "valueSript";
	
	/**
	 * Keys from here to DATEFORMATERROR span task definitions, the solution tree, the task center,
	 * file and Excel export settings, SQL preview and verification, task creation and the
	 * template-file parsing errors.
	 */
	public static final String INITVIEWEXCEPTION = "initViewException";
	public static final String DATAVERIFYTASK = "dataVerifyTask";
	public static final String DATASELECTION = "dataSelection";
	public static final String EXPORTTOEXCELFILE = "exportToExcelFile";
	public static final String DATAEXPORTATTR = "dataExportAttr";
	public static final String CONFIG = "config";
	public static final String MAPPINGDEFINITION = "mappingDefinition";
	/**
	 * Resolves the key localVariable; the constant name is spelled differently from its key, so
	 * search for the value when tracing bundle entries.
	 */
	public static final String LOCALVARIALBE = "localVariable";
	public static final String TASKIMPORTATTR = "taskImportAttr";
	public static final String SOURCEDATASET = "sourceDataSet";
	public static final String TARGETDATASET = "targetDataSet";
	public static final String MAPPINGDATASET = "mappingDataSet";
	public static final String DATAMAPPINGTASK = "dataMappingTask";
	public static final String TASKNAME = "taskName";
	public static final String ERRORHANDLINGSTRATETRY = "errorHandlingStratetry";
	public static final String TRANSFERTASKATTR = "transferTaskAttr";
	public static final String RUNCODETASK = "runCodeTask";
	public static final String INITMENUEXCEPTION = "initMenuException";
	public static final String STATUS = "status";
	public static final String TIME = "time";
	public static final String RUNRESULT = "runResult";
	public static final String BASICINFO = "basicInfo";
	public static final String SOLUTION = "solution";
	public static final String DATATASKCENTER = "datataskCenter";
	public static final String SHOWLOGEXCEPTION = "showLogException";
	public static final String SAVESOLUTION = "saveSolution";
	public static final String SELECTFILEAGAIN = "selectFileAgain";
	public static final String FILENOTEXIST = "fileNotExist";
	public static final String SAVESUCCEED = "saveSucceed";
	public static final String SAVEFILEERROR = "saveFileError";
	public static final String FILEOVERWRITE = "fileOverwrite";
	public static final String INPUTSHEETNAME = "inputSheetName";
	public static final String INPUTINTEGER = "inputInteger";
	public static final String LINEERROR = "lineError";
	public static final String INPUTEXPORTFILENAME = "inputExportFileName";
	public static final String FILECONFIGURATION = "fileConfiguration";
	public static final String FORMATCONFIGURATION = "formatConfiguration";
	/**
	 * Resolves the key exportTitile as written, which differs from the constant's name; the bundle
	 * entry has to use this exact text.
	 */
	public static final String EXPORTTITLE = "exportTitile";
	public static final String TITLESTARTLINE = "titleStartLine";
	public static final String DATASTARTLINE = "dataStartLine";
	public static final String SELECTDATASET = "selectDataSet";
	public static final String DATASETSQL = "dataSetSQL";
	public static final String VERIFICATION = "verification";
	public static final String VERIFYSQL = "verifySQL";
	public static final String PREVIEW = "preview";
	public static final String PREVIEWDATA = "previewData";
	public static final String CREATETABLEERROR = "createTableError";
	public static final String EXECUTESQLERROR = "executeSQLError";
	public static final String EXECUTESQLSUCCEED = "executeSQLSucceed";
	public static final String DATABASEEMPTY = "databaseEmpty";
	public static final String ERRORHANDLE = "errorHandle";
	public static final String TEMPLATE = "template";
	public static final String TEMPLATEFILE = "templateFile";
	public static final String SHEETNAME = "sheetName";
	public static final String DATA = "data";
	public static final String SELECTDATAFILEATRUNTIME = "selectDataFileAtRuntime";
	public static final String DATAVERIFIEDBYSERVER = "dataVerifiedByServer";
	public static final String TARGETDATABASE = "targetDatabase";
	public static final String INPUTTASKNAME = "inputTaskName";
	public static final String FLUSHTABLEEXCEPTION = "flushTableException";
	public static final String GETCONTROLLERINFOEXCEPTION = "getControllerInfoException";
	public static final String AT = "at";
	public static final String UPDATEDATAEXCEPTION = "updateDataException";
	public static final String NOTFINDTABLE = "notFindTable";
	public static final String CONFIGDATABASE = "configDatabase";
	public static final String NOTFLUSHVIEW = "notFlushView";
	public static final String VARIABLENAMEEXIST = "variableNameExist";
	public static final String SELECTRECORD = "selectRecord";
	public static final String DEMO = "demo";
	public static final String CREATEPOPUPMENUEXCEPTION = "createPopupMenuException";
	public static final String ADDFAILED = "addFailed";
	public static final String ASSIGNRESOURCEEXCEPTION = "assignResourceException";
	public static final String CONNECTSOURCEDATABASE = "connectSourceDatabase";
	public static final String CONNECTTARGETDATABASE = "connectTargetDatabase";
	public static final String CONFIRMTASK = "confirmTask";
	public static final String DELETE = "delete";
	public static final String DELETEROOTTASK = "deleteRootTask";
	public static final String CREATEDATAIMPORTTASKEXCEPTION = "createDataImportTaskException";
	public static final String RESPONSEEXCEPTION = "responseException";
	public static final String TABLETOBEHANDLED = "tableToBeHandled";
	public static final String CREATETASKEXCEPTION = "createTaskException";
	public static final String COMPAREDATABASEEND = "compareDatabaseEnd";
	public static final String SOURCEDATABASEEMPTY = "sourceDatabaseEmpty";
	/**
	 * Unlike its neighbours this constant is named in lower case, targetDatabaseEmpty, and callers
	 * refer to it by that name; renaming it changes every reference.
	 */
	public static final String targetDatabaseEmpty = "targetDatabaseEmpty";
	public static final String CREATETRANSFERTASKEXCEPTION = "createTransferTaskException";
	public static final String UPGRADE = "upgrade";
	public static final String UPGRADEERROR = "upgradeError";
	public static final String CREATEICONEXCEPTION = "createIconException";
	public static final String HANDLEEVENTMESSAGEEXCEPTION = "handleEventMessageException";
	public static final String IMPORTSOLUTIONERROR = "importSolutionError";
	public static final String FLUSHVIEWEXCEPTION = "flushViewException";
	public static final String FLUSHEXCEPTION = "flushException";
	/**
	 * The constant name holds one more letter than its key; the bundle is searched for
	 * initSolutionTreeException.
	 */
	public static final String INITSOLUTIONTREEEEXCEPTION = "initSolutionTreeException";
	public static final String FLUSHBASICINFOEXCEPTION = "flushBasicInfoException";
	public static final String SOLUTIONNAMEEMPTY = "solutionNameEmpty";
	public static final String DATABASESAME = "databaseSame";
	public static final String SOLUTIONINFO = "solutionInfo";
	public static final String SOLUTIONNAME = "solutionName";
	public static final String SOLUTIONRELEASE = "solutionRelease";
	public static final String CREATOR = "creator";
	public static final String SOURCEDATABASE = "sourceDatabase";
	public static final String GETCONNECTIONERROR = "getConnectionError";
	public static final String YES = "yes";
	public static final String NO = "no";
	public static final String TARGETDATASETSQL = "targetDataSetSQL";
	public static final String DATACOPYSQL = "dataCopySQL";
	public static final String TARGETTABLENAME = "targetTableName";
	public static final String COPYKEY = "copyKey";
	public static final String OVERRIDEORNOT = "overrideOrNot";
	public static final String CONCAT = "concat";
	public static final String MAPPINGFIELDS = "mappingFields";
	public static final String MAPPINGTABLENAME = "mappingTableName";
	public static final String ADDLINE = "addLine";
	public static final String SOURCEDATASETSQL = "sourceDataSetSQL";
	public static final String KEYFIELDSOFSOURCEDATABASE = "keyFieldsOfSourceDatabase";
	public static final String RELATIONSHIP = "relationship";
	public static final String ASSOCIATEDTASK = "associatedTask";
	public static final String PRIMARYKEY = "primaryKey";
	public static final String INPUTASSOCIATEDKEYS = "inputAssociatedKeys";
	public static final String INPUTASSOCIATEDTASKSANDKEYS = "inputAssociatedTasksAndKeys";
	public static final String SOURCETABLENOTEXIST = "sourceTableNotExist";
	public static final String GENERATESQL = "generateSQL";
	public static final String AUTOMATICMAPPING = "automaticMapping";
	public static final String SETLINE = "setLine";
	public static final String FILEPATH = "filePath";
	public static final String SETFILEPATH = "setFilePath";
	public static final String IMPORTTASK = "importTask";
	public static final String NOTASK = "noTask";
	public static final String NOIMPORTPRIVILEDGE = "noImportPriviledge";
	public static final String NOEXPORTPRIVILEDGE = "noExportPriviledge";
	public static final String MODE = "mode";
	public static final String PRIVILEDGENAME = "priviledgeName";
	public static final String FILETYPE = "fileType";
	public static final String REFERENCETABLE = "referenceTable";
	public static final String REFERENCEFIELD = "referenceField";
	public static final String CONDITIONALFIELD = "conditionalField";
	public static final String COMPARATOR = "comparator";
	public static final String TEMPLATEFIELD = "templateField";
	public static final String FILENAME = "fileName";
	public static final String TASK = "task";
	public static final String EXPORTPRIVILEDGENAME = "exportPriviledgeName";
	public static final String SOLUTIONILLEGAL = "solutionIllegal";
	/**
	 * Resolves the key notFindVarialbe exactly as written, which differs from the constant's name.
	 */
	public static final String NOTFINDVARIABLE = "notFindVarialbe";
	public static final String EXPORTTASKERROR = "exportTaskError";
	public static final String IMPORTTASKERROR = "importTaskError";
	public static final String BASICDATA = "basicData";
	public static final String MATERIAL = "material";
	public static final String TEMPLATEERROR = "templateError";
	public static final String FIELDERROR = "fieldError";
	public static final String FIELDDESCRIPTIONERROR = "fieldDescriptionError";
	public static final String COMMENTERROR = "commentError";
	public static final String FILENOTFOUND = "fileNotFound";
	public static final String READFILECONTENTERROR = "readFileContentError";
	public static final String READFILEERROR = "readFileError";
	public static final String EMPTYFIELD = "emptyField";
	public static final String FIELD = "field";
	public static final String DEFINITIONREPEAT = "definitionRepeat";
	public static final String LINE = "line";
	public static final String AMONG = "among";
	public static final String NOVALUE = "noValue";
	public static final String OPENDATAFILE = "openDataFile";
	public static final String OPENFILEFAIL = "openFileFail";
	public static final String NOTFOUNDINFILE = "notFoundInFile";
	public static final String ANSHEET = "anSheet";
	/**
	 * The constant name and key differ by one letter; the bundle is searched for objectNameError.
	 */
	public static final String OBJECTNANEERROR = "objectNameError";
	/**
	 * The constant name mixes a lower-case f into an upper-case name; references must match that
	 * casing, while the key searched is notFoundDefinition.
	 */
	public static final String NOTFOUNDDEfINITION = "notFoundDefinition";
	public static final String DEFINITIONERROR = "definitionError";
	public static final String NOENDLINE = "noEndLine";
	/**
	 * Resolves the key productNameIncorrent exactly as written, so the bundle entry must use that
	 * text.
	 */
	public static final String PRODUCTNAMEINCORRECT = "productNameIncorrent";
	public static final String SAMEFIELD = "sameField";
	public static final String DESINCORRECT = "desIncorrect";
	public static final String NOTFOUNDDESC = "notFoundDesc";
	public static final String FIELDDEFINITION = "fieldDefinition";
	public static final String CREATE = "create";
	public static final String CREATEEXCEPTION = "createException";
	/**
	 * The constant name has three R's but the searched key is fatalError.
	 */
	public static final String FATALERRROR = "fatalError";
	public static final String RUNNINGTASK = "runningTask";
	public static final String RESTART = "restart";
	public static final String RUNERROR = "runError";
	public static final String RUNSUCCESS = "runSuccess";
	public static final String IMPORTNO = "importNo";
	public static final String LINEDATA = "lineData";
	public static final String DATEFORMATERROR = "dateFormatError";
	
	/**
	 * Keys from here to NOORGTYPE report template import modes and the outcome of parsing an
	 * import file: empty or skipped sheets, row positions, merged error lists, existing bills,
	 * required fields and permission checks.
	 */
	public static final String CONFIG_TEMPLATE_IMPORT_MODE = "configTemplateImportMode";
	public static final String SELECT_IMPORT_MODE = "selectImportMode";
	/**
	 * The key is written entirely in lower case, queryerr, unlike the camel-case keys around it.
	 */
	public static final String QUERYERR="queryerr";
    public static final String IMPORTERRMERGE="importErrMerge"; 
	public static final String DATEFORMATERRORMERGE = "dateFormatErrorMerge";
	public static final String ERRORREASON = "errorReason";
	public static final String NOT_IMPORT = "notImport";; 
	public static final String STOP_PARSE= "stopParse"; 
	public static final String FILE_NOTMATCH_SOLU = "fileNotMatchSolu"; 
	public static final String BEGIN_TO_END = "beginToEnd"; 
	public static final String PARSE_SOLU_FAILED = "parseSoluFailed"; 
	/**
	 * The constant name and key differ; the bundle is searched for whichRow.
	 */
	public static final String WHICKROW = "whichRow"; 
	public static final String MOREIMPORTERR = "moreImportErr"; 
	public static final String SHEET_ISEMPTY = "sheetIsEmpty"; 
	public static final String NOERRMSG = "noErrMsg"; 
	public static final String SHEET_NOTIMPORTED = "sheetNotImported";
	public static final String EXISTBILL = "existBill";
	public static final String NECESSARYFIELDS = "necessaryFields";
	public static final String PERMISSIONCHECK = "permissionCheck";
	public static final String NOORGTYPE = "noOrgType";
   
  
	
	/**
	 * Private so the class serves only as a namespace of constants plus the static accessor; no
	 * instances can be created from outside.
	 */
	private DatataskStringUtils()
	{
	}

	/**
	 * Resolves key against the fixed DATATASKRESOURCE bundle and returns the text with no argument
	 * substitution. Pass one of the constants above so the key matches the bundle. Example:
	 * getResource(SHEET) looks up bundle com.dornemex.eas.tools.datatask.DatataskResource with key
	 * sheet and returns whatever EASResource.getString yields for that pair.
	 */
	public static String getResource(String key)
	{
		return EASResource.getString(DATATASKRESOURCE, key);
	}
}
