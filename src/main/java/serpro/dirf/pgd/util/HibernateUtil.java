/*
 * Keeps one process-wide set of JPA factories and entity managers over H2 database files: a fixed
 * MASTER database and one switchable declarant database. Callers choose the declarant database by
 * year and identifier, by bare name under the working directory's db folder, or by full path. Each
 * switch closes the previous managers and factory, builds connection properties, creates a new
 * factory and main manager, and, when OPCAO_OBSERVER is set, notifies observers. The last path is
 * kept in arquivoCorrente so getEmfDirf can rebuild the factory lazily.
 */
package serpro.dirf.pgd.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.h2.jdbc.JdbcSQLException;
import org.h2.tools.DirfH2RunScript;
import org.h2.tools.RunScript;
import org.hibernate.Session;
import org.hibernate.exception.GenericJDBCException;
import org.hibernate.jdbc.Work;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.exception.DirfRuntimeException;
import serpro.dirf.pgd.message.Mensagens;

public class HibernateUtil {
	
	private static Logger LOG = LogManager.getLogger(HibernateUtil.class);
	
	/**
	 * These switches are read only when a factory is built or observers are notified, so changing
	 * them affects later connections, not open ones.
	 */
	public static boolean OPCAO_LOG4JDBC_REMIX  = false;
	public static boolean OPCAO_SHOW_SQL  		= false;
	public static boolean OPCAO_MULTITENANT	 	= true;
	public static boolean OPCAO_POOL_C3PO		= false;
	public static boolean OPCAO_OBSERVER 		= true;
	
	private static final String SENHA_BANCO		= "masterkey";
	private static final String USUARIO_BANCO	= "admin";
	private static final String PU_MASTER 		= "pu-master";
	private static final String PU_DIRF 		= "pu-dirf";

	private static final String PREFIXO_CONEXAO_BANCO = "jdbc:h2:nio:";
	/**
	 * IFEXISTS=TRUE makes H2 refuse to open a missing file; the new-database suffix omits it so H2
	 * may create the file.
	 */
	private static final String SUFIXO_CONEXAO_BANCO_EXISTENTE = ";TRACE_LEVEL_FILE=0;IFEXISTS=TRUE;CACHE_SIZE=131072;CACHE_TYPE=TQ;REUSE_SPACE=FALSE;";
	private static final String SUFIXO_CONEXAO_BANCO_NOVO = ";TRACE_LEVEL_FILE=0;REUSE_SPACE=FALSE";
	
	private static EntityManagerFactory emfMaster;
	private static EntityManagerFactory emfDirf;
	private static EntityManager entityManagerDirf;
	private static EntityManager entityManagerMaster;
	/**
	 * Extra managers on the declarant factory, created lazily by their getters and discarded on
	 * every switch of database.
	 */
	private static EntityManager entityPai;
	private static EntityManager entityFilhos;
	
	/**
	 * Path of the connected declarant database without the .mv.db extension; set by
	 * getPropertiesComCaminhoCompleto before each factory is built.
	 */
	private static String arquivoCorrente 			= "";
	/**
	 * Replaced by the new-database suffix in setModoCriarBanco.
	 */
	private static String sufixoConexaoBanco 		= SUFIXO_CONEXAO_BANCO_EXISTENTE;
	private static HibernateUtilObservable observable = new HibernateUtilObservable();
	
	private HibernateUtil() {
	}

	/**
	 * Built lazily on first call and then reused; the MASTER name also selects the
	 * direct-connection branch in getPropertiesComCaminhoCompleto.
	 */
	private static EntityManagerFactory getEmfMaster() throws PersistenceException {
		if (emfMaster == null) {
			emfMaster = Persistence.createEntityManagerFactory(PU_MASTER, getPropertiesSomenteNomeSemCaminho("MASTER"));
		}
		return emfMaster;
	}
	
	public static EntityManager createEmMaster() {
		if (entityManagerMaster == null) {
			try {
				entityManagerMaster = getEmfMaster().createEntityManager();
			} catch (GenericJDBCException e) {
				// Matches text in H2's message, so only a file lock held by another process shows
				// the user message and ends the program.
				if (e.getCause() != null && e.getCause() instanceof JdbcSQLException && e.getCause().getMessage().contains("Database may be already in use")) {
					LOG.error("Erro ao tentar abrir o banco MASTER: " + e.getCause().getMessage());
					ExibidorErro.exibir(Mensagens.EMensagem.MSG226_INT, "Dirf", Constantes.ANOREFERENCIAVALIDO_STR);
					Utils.sair(1);
				}
			}
		}
		return entityManagerMaster;
	}
	
	public static EntityManager createEmDirf() {
		if (entityManagerDirf == null) {
			entityManagerDirf = getEmfDirf().createEntityManager();
		}
		return entityManagerDirf;
	}
	
	/**
	 * With no factory open, reconnects by full path to the last file recorded in arquivoCorrente.
	 */
	public static EntityManagerFactory getEmfDirf() {
		if (emfDirf == null) {
			setEmfDirfCaminhoCompleto(arquivoCorrente);
		}
		return emfDirf;
	}

	/**
	 * Managers are closed before the factory that created them; observers are notified even when
	 * no factory was open.
	 */
	public static void setEmfDirfNULL() {
		setEntityManagerDirfNULL();
		setEntityManagerFilhosNULL();
		setEntityManagerPaiNULL();
		if (emfDirf != null) {
			emfDirf.getCache().evictAll();
			
			emfDirf.close();
			emfDirf = null;
		}
		
		if (OPCAO_OBSERVER) {
			observable.notificarNovoEntityManager();
		}
	}
	
	/**
	 * Each setter tears down first, so only one declarant factory is open at a time, then creates
	 * the main manager so getEntityManagerDirf is ready.
	 */
	public static void setEmfDirf(String nomeBanco) throws PersistenceException {
		setEmfDirfNULL();
		emfDirf =  Persistence.createEntityManagerFactory(PU_DIRF, getPropertiesSomenteNomeSemCaminho(nomeBanco));
		createEmDirf();
	}
	
	public static void setEmfDirfCaminhoCompleto(String nomeBanco) throws PersistenceException {
		setEmfDirfNULL();
		emfDirf =  Persistence.createEntityManagerFactory(PU_DIRF, getPropertiesComCaminhoCompleto(nomeBanco));
		createEmDirf();
	}
	
	public static void setEmfDirf(String anoCalendario, String niDeclarante) throws PersistenceException {
		setEmfDirfNULL();
		emfDirf =  Persistence.createEntityManagerFactory(PU_DIRF, getProperties(anoCalendario, niDeclarante));
		createEmDirf();
	}
	
	@SuppressWarnings("deprecation")
	private static Map<String, String> getProperties(String anoCalendario, String niDeclarante) {
		// The name is Constantes.PREFIXO_BANCO followed by the identifier and then the year.
		String db = getNomeBanco(anoCalendario, niDeclarante);
		return getPropertiesSomenteNomeSemCaminho(db);
	}

	@SuppressWarnings("deprecation")
	private static Map<String, String> getPropertiesComCaminhoCompleto(String db) {
		// H2 URLs take the base name and add the extension themselves, so "/app/db/X.mv.db"
		// becomes "/app/db/X".
		if (db.endsWith(".mv.db")) {
			db = db.replace(".mv.db", "");
		}
		LOG.info("Conectando em " + db);
		// Recorded before the factory is built, so isConectadoBancoDeclarante and lazy rebuilds
		// see the new path.
		HibernateUtil.arquivoCorrente = db;
		Map<String, String> dbProps = new HashMap<>();
		 
		if (OPCAO_SHOW_SQL) {
			dbProps.put("hibernate.show_sql", "true");
		}
		
		// Outside MASTER and creation mode, connections come from
		// DirfMultiTenantConnectionProvider, so no URL or credentials are set here.
		if (OPCAO_MULTITENANT && !db.endsWith("MASTER")) {
			//Informando os providers pra multitenant
			dbProps.put("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
			dbProps.put("hibernate.multiTenancy", "DATABASE");
			dbProps.put("hibernate.multi_tenant_connection_provider", "serpro.dirf.pgd.util.DirfMultiTenantConnectionProvider");
			dbProps.put("hibernate.tenant_identifier_resolver", "serpro.dirf.pgd.util.DirfMultiTenantConnectionProvider");
		} else {

			//Usar valores nativos e abrir a unica conexão
			dbProps.put("hibernate.connection.driver_class", "org.h2.Driver");
			dbProps.put("hibernate.connection.url", PREFIXO_CONEXAO_BANCO + db + sufixoConexaoBanco);
			dbProps.put("hibernate.connection.username", USUARIO_BANCO);
			dbProps.put("hibernate.connection.password", SENHA_BANCO);
			dbProps.put("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
			
			// Passes the JDBC READ_COMMITTED constant as its numeric string.
			dbProps.put("hibernate.connection.isolation", String.valueOf(Connection.TRANSACTION_READ_COMMITTED));
			dbProps.put("hibernate.temp.use_jdbc_metadata_defaults", "false");
			// Replaces driver and URL with the log4jdbc spy while keeping the same path and
			// suffix.
			if (OPCAO_LOG4JDBC_REMIX) {
				dbProps.put("hibernate.connection.driver_class", "net.sf.log4jdbc.DriverSpy");
				dbProps.put("hibernate.connection.url", "jdbc:log4jdbc:h2:nio:" + db + sufixoConexaoBanco);
			}
			
			if (OPCAO_POOL_C3PO) {
				dbProps.put("hibernate.c3p0.min_size", "1");
				dbProps.put("hibernate.c3p0.max_size", "5");
				dbProps.put("hibernate.c3p0.acquire_increment", "1");
				dbProps.put("hibernate.c3p0.idle_test_period", "3000");
				dbProps.put("hibernate.c3p0.max_statements", "50");
				dbProps.put("hibernate.c3p0.timeout", "0");
				dbProps.put("hibernate.c3p0.acquireRetryAttempts", "0");
			}
		}

		return dbProps;
	}
	
	private static Map<String, String> getPropertiesSomenteNomeSemCaminho(String sdb) {
		String db = getPathBanco(sdb);
		return getPropertiesComCaminhoCompleto(db);
	}

	public static String getNomeBanco(String anoCalendario, String niDeclarante) {
		return Constantes.PREFIXO_BANCO + niDeclarante + anoCalendario;
	}
	
	/**
	 * Resolves against the working directory: with "/app" as working directory, "MASTER" gives
	 * "/app/db/MASTER", without extension.
	 */
	private static String getPathBanco(String fdb) {
		File file = new File("");
		return file.getAbsolutePath() + File.separator + "db" + File.separator + fdb;
	}
	
	/**
	 * Checks only the .mv.db file on disk, without opening any connection.
	 */
	public static boolean bancoMasterExisteFisicamente() {
		String db = getPathBanco("MASTER") + ".mv.db";
		File f = new File(db);
		return f.exists() && !f.isDirectory();
	}
	
	public static boolean bancoExisteFisicamente(String anoCalendario, String niDeclarante) {
		String db = getPathBanco(getNomeBanco(anoCalendario, niDeclarante)) + ".mv.db";
		File f = new File(db);
		return f.exists() && !f.isDirectory();
	}
	
	/**
	 * Requires a prior setEmfDirf or createEmDirf call, since the field is read directly.
	 */
	public static <T> void detach(T entity) {
		if (entityManagerDirf.contains(entity)) {
			entityManagerDirf.detach(entity);
		}
	}
	
	public static <T> void detachMaster(T entity) {
		entityManagerMaster.detach(entity);
	}
	
	public static EntityManager getEntityManagerDirf() {
		return entityManagerDirf;
	}
	
	public static EntityManager getEntityManagerMaster() {
		return entityManagerMaster;
	}
	
	/**
	 * merge returns a managed copy, and that copy is refreshed; a detached argument itself is not
	 * updated.
	 */
	public static <T> void refresh(T entity) {
		T gerenciada = entity;
		if (!entityManagerDirf.contains(entity)) {
			LOG.trace("Entidade não estava gerenciada. (" + entity + ")");
			gerenciada = entityManagerDirf.merge(entity);
		}
		entityManagerDirf.refresh(gerenciada);
	}
	
	public static <T> boolean isContaisInEmDirf(T entity) {
		if (!entityManagerDirf.contains(entity)) {
			return false;
		}
		return true;
	}

	public static EntityManager getEntityPai() {
		if (entityPai == null) {
			entityPai = getEmfDirf().createEntityManager();
		}
		return entityPai;
	}

	public static EntityManager getEntityFilhos() {
		if (entityFilhos == null) {
			entityFilhos = getEmfDirf().createEntityManager();
		}
		return entityFilhos;
	}

	/**
	 * The given manager becomes the one cleared and closed on the next database switch.
	 */
	public static void setEntityFilhos(EntityManager entityFilhos) {
		HibernateUtil.entityFilhos = entityFilhos;
	}

	/**
	 * The finally nulls the field even when closing throws, so the next getter always creates a
	 * fresh manager.
	 */
	private static void setEntityManagerDirfNULL() {
		try {
			limparEntityManager(entityManagerDirf);
		} finally {
			entityManagerDirf = null;
		}
	}
	
	private static void setEntityManagerFilhosNULL() {
		try {
			limparEntityManager(entityFilhos);
		} finally {
			entityFilhos = null;
		}
	}
	
	private static void setEntityManagerPaiNULL() {
		try {
			limparEntityManager(entityPai);
		} finally {
			entityPai = null;
		}
	}
	
	/**
	 * clear detaches every entity before close; "already closed" errors, in the message or its
	 * cause, are ignored, others logged and swallowed.
	 */
	private static void limparEntityManager(EntityManager em) {
		if (em != null && em.isOpen()) {
			em.clear();
			try {
				em.close();
			} catch (RuntimeException e) {
				//Exceção que pode ocorrer com o JPA e que pode ser ignorada.
				if (e.getMessage() != null && e.getMessage().contains("already closed")){
					return;
				} else if (e.getCause() != null && e.getCause().getMessage() != null && e.getCause().getMessage().contains("already closed")){
					return;
				}
				LOG.warn("Erro ao tentar limpar o entity manager " + em, e);
			}
		}
	}
	
	/**
	 * Closes managers before factories and also the MASTER side, but neither evicts the cache nor
	 * notifies observers.
	 */
	public static void closeAll() {
		tentaFechar(entityManagerDirf);
		tentaFechar(entityManagerMaster);
		tentaFechar(entityPai);
		tentaFechar(entityFilhos);
		tentaFechar(emfDirf);
		tentaFechar(emfMaster);
		entityManagerDirf = null;
		entityManagerMaster = null;
		entityPai = null;
		entityFilhos = null;
		emfDirf = null;
		emfMaster = null;
	}

	private static void tentaFechar(EntityManager em) {
		if (em != null && em.isOpen()) {
			try {
				em.close();
			} catch (Exception e) {
				LOG.trace("Não foi possível fechar o EntityManager " + em,e);
			}
		}
	}

	private static void tentaFechar(EntityManagerFactory emf) {
		if (emf != null && emf.isOpen()) {
			try {
				emf.close();
			} catch (Exception e) {
				LOG.trace("Não foi possível fechar o EntityManagerFactory " + emf,e);
			}
		}
	}
	

	/**
	 * Runs the script through H2's RunScript on the main declarant manager's JDBC connection; a
	 * missing file becomes DirfRuntimeException.
	 */
	public static void executarScriptSQL(String caminhoScript) {
		LOG.info("Executando script " + caminhoScript);
		Session session = getEntityManagerDirf().unwrap(Session.class);
		session.doWork(new Work() {
			public void execute(Connection connection) throws SQLException {
				try {
					File scriptTriggers = new File(caminhoScript);
					RunScript.execute(connection, new FileReader(scriptTriggers));
				} catch (FileNotFoundException e) {
					throw new DirfRuntimeException("Scrip SQL não encontrado no caminho especificado." + caminhoScript,e);
				}
			}
		});
	}
	/**
	 * The statement is closed by try-with-resources; SQL errors are wrapped with the text of the
	 * statement.
	 */
	public static void executarSQLNativo(String sql) {
		LOG.info("Executando o SQL: " + sql);
		Session session = getEntityManagerDirf().unwrap(Session.class);
		session.doWork(new Work() {
			public void execute(Connection connection) throws SQLException {
				try (Statement stmt = connection.createStatement()) {
					stmt.execute(sql);
				} catch (SQLException e) {
					throw new DirfRuntimeException("Erro na execução do SQL." + sql,e);
				}
			}
		});
	}
	
	public static String getArquivoCorrente() {
		return arquivoCorrente;
	}

	public static void setArquivoCorrente(String arquivoCorrente) {
		HibernateUtil.arquivoCorrente = arquivoCorrente;
	}
	
	public static void criarBancoDoScript(String caminhoBanco, String caminhoScript) {
		try {
			// Uses the new-database suffix so H2 can create the file before the script fills it.
			String stringConexao = PREFIXO_CONEXAO_BANCO + caminhoBanco.replaceAll(".mv.db", "") + SUFIXO_CONEXAO_BANCO_NOVO;
			DirfH2RunScript.executarEmSilencio(stringConexao, USUARIO_BANCO, SENHA_BANCO, caminhoScript);
		} catch (SQLException e) {
			LOG.error("Erro de SQL na criação do branco à partir do script",e);
			throw new DirfRuntimeException("Erro de SQL na tentativa de criação do banco.",e);
		}
	}
	
	/**
	 * Makes later connections use the creation suffix and the direct single-connection branch,
	 * including for declarant databases.
	 */
	public static void setModoCriarBanco() {
		sufixoConexaoBanco = SUFIXO_CONEXAO_BANCO_NOVO;
		OPCAO_MULTITENANT = false;
	}
	
	public static void addObserver(Observer o) {
		if (OPCAO_OBSERVER) {
			observable.addObserver(o);
		}
	}
	
	/**
	 * Closes the declarant side with notification, then the MASTER factory; the MASTER fields keep
	 * their references.
	 */
	public static void finalizar() {
		setEmfDirfNULL();
		if (emfMaster != null && emfMaster.isOpen()) {
			emfMaster.close();
		}
	}
	
	public static boolean isConectadoBancoDeclarante(String ni, String anoCalendario) {
		String nomeCompletoArquivoCorrente = getArquivoCorrente() + ".mv.db";
		// Calling getEmfDirf here opens a factory on the last file when none is open; the
		// comparison adds back the .mv.db extension.
		if (getEmfDirf() != null && nomeCompletoArquivoCorrente.equals(Utils.getCaminhCompletoBancoDeclarante(ni, anoCalendario))) {
			return true;
		} else {
			return false;
		}
	}
}
