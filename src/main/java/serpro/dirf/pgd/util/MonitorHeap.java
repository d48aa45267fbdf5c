/*
 * Runs one shared background thread that logs heap use and the live thread count at a fixed
 * interval until it is interrupted. The instance is created eagerly and must be started by the
 * caller; like any Thread, it can be started only once.
 */
package serpro.dirf.pgd.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Classe para monitoração do uso de Memória e Threads
 */
public class MonitorHeap extends Thread {
    
    private static final Logger LOGGER = LogManager.getLogger(MonitorHeap.class);
    /**
     * Created when the class loads, so both getInstance methods return this same thread.
     */
    private static MonitorHeap instance = new MonitorHeap();
    private static long intervaloEmSegundos = 5;
    
    public static MonitorHeap getInstance() {
        return instance;
    }
    
    /**
     * Changes the interval shared by the single instance; the loop reads it on each pass, so a
     * running monitor uses the new value from its next sleep.
     */
    public static MonitorHeap getInstance(int intervaloEmSegundos) {
        MonitorHeap.intervaloEmSegundos = intervaloEmSegundos;
        return instance;
    }
    
    private MonitorHeap() {
        super(new Runnable() {
            public void run() {
                LOGGER.info("----- Iniciando monitoração ----- ");
                boolean rodar = true;
                while (rodar) {
                    try {
                        // Sizes are whole megabytes by integer division, so 1610612736 bytes logs
                        // as 1536M.
                        String infoMessage = "total=" + Runtime.getRuntime().totalMemory() / 1024 / 1024 + "M\tfree=" + Runtime.getRuntime().freeMemory() / 1024 / 1024 + "M\tmax=" + Runtime.getRuntime().maxMemory() / 1024 / 1024 + "M\tthreads=" + Thread.activeCount();
                        LOGGER.info(infoMessage);
                    } catch (Exception e) {
                        LOGGER.error(e.getMessage(), e);
                    }
                    try {
                        Thread.sleep(intervaloEmSegundos * 1000);
                    } catch (InterruptedException e) {
                        LOGGER.error(e.getMessage(), e);
                        // Restores the interrupt flag and then leaves the loop, which ends the
                        // thread.
                        Thread.currentThread().interrupt();
                        rodar = false;
                    }
                }
            }
        });
    }
    
}
