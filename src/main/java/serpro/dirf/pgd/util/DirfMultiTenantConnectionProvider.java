package serpro.dirf.pgd.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.context.spi.CurrentTenantIdentifierResolver;
import org.hibernate.engine.jdbc.connections.internal.DriverManagerConnectionProviderImpl;
import org.hibernate.engine.jdbc.connections.spi.AbstractMultiTenantConnectionProvider;
import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.service.spi.ServiceRegistryAwareService;
import org.hibernate.service.spi.ServiceRegistryImplementor;

/**
 * Fornecedor de conexão para o Hibernate que auxilia a escolha da instância do
 * banco de dados correta com base no arquivo corrente informado pela classe
 * HibernateUtil. Para o banco de dados MASTER é retornado um fornecedor de
 * conexão nulo.
 */
public class DirfMultiTenantConnectionProvider extends AbstractMultiTenantConnectionProvider implements CurrentTenantIdentifierResolver, ServiceRegistryAwareService {

    private static final Logger LOG = LogManager.getLogger(DirfMultiTenantConnectionProvider.class);

    private static final long serialVersionUID = 1L;

    private static final String SENHA_BANCO = "masterkey";
    private static final String USUARIO_BANCO = "admin";

    private static final String PREFIXO_CONEXAO_BANCO = "jdbc:h2:nio:";
    private static final String SUFIXO_CONEXAO_BANCO = ";TRACE_LEVEL_FILE=0;IFEXISTS=TRUE;REUSE_SPACE=FALSE";

    // Tenant (arquivo) para o qual o provider corrente foi criado
    private static String tenantCorrente = null;

    // Provider de conexão do tenant corrente; apenas um fica aberto por vez
    private static ConnectionProvider providerCorrente;

    private static ServiceRegistryImplementor currentServiceRegistry = null;

    @Override
    public void injectServices(ServiceRegistryImplementor serviceRegistry) {
        currentServiceRegistry = serviceRegistry;
    }

    /*
     * Nenhum fornecedor genérico de conexão é disponibilizado
     */
    @Override
    protected ConnectionProvider getAnyConnectionProvider() {
        return null;
    }

    @Override
    protected ConnectionProvider selectConnectionProvider(String tenantIdentifier) {
        return getConnectionProviderForTenant(tenantIdentifier);
    }

    /**
     * Ids ending in "MASTER" get null. For any other id the requested value is not used: the
     * database opened is HibernateUtil.getArquivoCorrente(), so the provider follows the current
     * file.
     */
    private ConnectionProvider getConnectionProviderForTenant(String tenantId) {
        // Para o banco de dados MASTER é retornada uma conexão nula.
        
        // Se o arquivo corrente for o mesmo do provider já criado, este é
        // reaproveitado; caso contrário o provider anterior é liberado e um novo é
        // criado
        
        if (!tenantId.endsWith("MASTER")) {
            String tenantIdAux = HibernateUtil.getArquivoCorrente();
            if (tenantIdAux != tenantCorrente) {
                // Only one database stays open at a time. Switching files shuts down and stops the
                // previous provider before the new one is built.
                liberarProviderCorrente();

                tenantCorrente = tenantIdAux;
                LOG.info("Criando connection provider para o tenant " + tenantIdAux);
                Properties dbProps = new Properties();
                
                if (HibernateUtil.OPCAO_LOG4JDBC_REMIX) {
                    // Usa o driver do log4jdbc para registrar os SQLs gerados pelo
                    // Hibernate
                    dbProps.put("hibernate.connection.driver_class", "net.sf.log4jdbc.DriverSpy");
                    dbProps.put("hibernate.connection.url", "jdbc:log4jdbc:h2:nio:" + tenantIdAux + SUFIXO_CONEXAO_BANCO);
                } else {
                    dbProps.put("hibernate.connection.driver_class", "org.h2.Driver");
                    // Example: file "/dados/a" gives
                    // "jdbc:h2:nio:/dados/a;TRACE_LEVEL_FILE=0;IFEXISTS=TRUE;REUSE_SPACE=FALSE".
                    // IFEXISTS=TRUE makes H2 refuse to create a database that does not already
                    // exist.
                    dbProps.put("hibernate.connection.url", PREFIXO_CONEXAO_BANCO + tenantIdAux + SUFIXO_CONEXAO_BANCO);
                }
                dbProps.put("hibernate.connection.username", USUARIO_BANCO);
                dbProps.put("hibernate.connection.password", SENHA_BANCO);
                dbProps.put("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
                // The isolation level is passed as the numeric JDBC constant in text form, here
                // "2".
                dbProps.put("hibernate.connection.isolation", String.valueOf(Connection.TRANSACTION_READ_COMMITTED));
                // Desabilita a consulta aos metadados do JDBC para definir os padrões do
                // Hibernate
                dbProps.put("hibernate.temp.use_jdbc_metadata_defaults","false");

                DriverManagerConnectionProviderImpl provider = new DriverManagerConnectionProviderImpl();
                provider.configure(dbProps);

                // This is kept in a static field, so every instance and liberarProviderCorrente
                // share the same open provider.
                providerCorrente = provider;
                return provider;
            } else {
                LOG.info("Fornecendo o connection provider j\u00e1 existente para o tenant " + tenantIdAux);
                return providerCorrente;
            }
        }

        return null;
    }

    @Override
    public String resolveCurrentTenantIdentifier() {
        // With no current file this returns null.
        if (HibernateUtil.getArquivoCorrente() != null) {
            return HibernateUtil.getArquivoCorrente();
        }
        return null;
    }

    @Override
    public boolean validateExistingCurrentSessions() {
        return true;
    }

    /**
     * Esse método executa SHUTDOWN no banco de dados do provider de conexão
     * corrente, fecha esse provider e limpa o tenant inicializado dentro desta
     * classe.
     */
    public static void liberarProviderCorrente() {
        if (providerCorrente != null) {
            LOG.info("Fechando o connection provider " + tenantCorrente);
            // SHUTDOWN closes the H2 database and every connection to it before the pool is
            // stopped. A SQLException is only printed, and stop() still runs.
            try (Statement stmt = providerCorrente.getConnection().createStatement()) {
                stmt.execute("SHUTDOWN");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            ((DriverManagerConnectionProviderImpl) providerCorrente).stop();
        }
        // Both fields are cleared even when no provider existed, so the next non-MASTER call
        // always builds a new one.
        tenantCorrente = null;
        providerCorrente = null;
    }
}
