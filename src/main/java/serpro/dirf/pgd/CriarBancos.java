/*
 * Builds two H2 database files from SQL scripts. After switching the persistence layer into
 * creation mode and loading a development log4j2 configuration, it deletes and recreates
 * db/BASE.mv.db and then db/MASTER.mv.db. Each database is opened through a JPA EntityManager,
 * which is unwrapped to a Hibernate Session so the scripts run on its JDBC connection. The factory
 * is closed afterwards.
 */
package serpro.dirf.pgd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.SQLException;

import javax.persistence.EntityManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;
import org.h2.tools.RunScript;
import org.hibernate.Session;
import org.hibernate.jdbc.Work;

import serpro.dirf.pgd.util.HibernateUtil;

public class CriarBancos {

    public final static Logger LOG = LogManager.getLogger(CriarBancos.class);

    public static void main(String[] args) throws Exception {

        // Runs before either entity manager is created below.
        HibernateUtil.setModoCriarBanco();

        // The log configuration path is relative to the working directory, like the db and script
        // paths below.
        Configurator.initialize(null, "src/main/resources/log4j2.dev.properties");

        criarBaseDeclaracao();

        criarMaster();

        LOG.info("Fim!");
    }

    private static void criarBaseDeclaracao() throws Exception {

        final File arquivoBanco = new File("db/BASE.mv.db");

        // Removing the old file keeps the scripts below from running over the previous contents.
        if (arquivoBanco.exists()) {
            arquivoBanco.delete();
        }

        LOG.info("Criando banco BASE...");

        // Selects the BASE database before createEmDirf opens it.
        HibernateUtil.setEmfDirf("BASE");

        EntityManager em = HibernateUtil.createEmDirf();

        Session session = em.unwrap(Session.class);
        session.doWork(new Work() {

            @Override
            public void execute(Connection connection) throws SQLException {

                try {
                    // Structure runs first so the tables exist for the data inserts, and triggers
                    // run last so none are in place while the data script loads.
                    File scriptEstrutura = new File("banco_inicial/scripts/BASE_ESTRUTURA.sql");
                    RunScript.execute(connection, new FileReader(scriptEstrutura));

                    final File scriptDados = new File("banco_inicial/scripts/BASE_DADOS.sql");
                    RunScript.execute(connection, new FileReader(scriptDados));
                    
                    final File scriptTriggers = new File("banco_inicial/scripts/BASE_TRIGGERS.sql");
                    RunScript.execute(connection, new FileReader(scriptTriggers));

                    LOG.info("Banco BASE criado em " + arquivoBanco.getAbsolutePath());

                } catch (FileNotFoundException e) {
                    // Work.execute may only throw SQLException, so a missing script is printed and
                    // rethrown unchecked.
                    e.printStackTrace();
                    throw new RuntimeException("Database initialize script error");
                }
            }

        });

        // Closes the factory behind this entity manager once its scripts have run, before MASTER
        // is created.
        em.getEntityManagerFactory().close();

    }

    private static void criarMaster() throws Exception {

        final File arquivoBanco = new File("db/MASTER.mv.db");

        if (arquivoBanco.exists()) {
            arquivoBanco.delete();
        }

        LOG.info("Criando banco MASTER...");

        // MASTER has its own factory method, so no database name is selected beforehand as it is
        // for BASE.
        EntityManager em = HibernateUtil.createEmMaster();

        Session session = em.unwrap(Session.class);
        session.doWork(new Work() {

            @Override
            public void execute(Connection connection) throws SQLException {

                try {
                    final File script = new File("banco_inicial/scripts/MASTER.sql");
                    RunScript.execute(connection, new FileReader(script));

                    LOG.info("Banco MASTER criado em " + arquivoBanco.getAbsolutePath());

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    throw new RuntimeException("Database initialize script error");
                }
            }

        });

        em.getEntityManagerFactory().close();

    }

}
