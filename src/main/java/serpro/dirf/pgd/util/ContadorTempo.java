/*
 * Accumulates elapsed milliseconds and a count per key built from class, validator and attribute,
 * and reports the keys sorted by total time. A start call opens a timing for its key and an end
 * call adds the time since that start. The first start also launches a background thread that
 * rewrites a text file in the temp folder every 60 seconds until it is stopped. An end for a key
 * that was never started is ignored.
 */
package serpro.dirf.pgd.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContadorTempo {

	/**
	 * Reset whenever the writer thread is started; the file reports the time since then as Tempo
	 * Total VPE.
	 */
	private long tempoInicialVPE = System.currentTimeMillis();

	private Map<String, Tempo> mapTempos;

	private PrintTempos printTempos;

	private String arquivoTempos = UtilsFile.getTempFolder() + File.separator + "temposValidadores.txt";

	/**
	 * Pause between file rewrites: 60000 ms, that is 60 s.
	 */
	private long intervaloPrintArquivoTempos = 60000L;

	public ContadorTempo() {
		mapTempos = new LinkedHashMap<String, Tempo>();
		printTempos = new PrintTempos(this);
	}

	/**
	 * For example, classe A, validador V and atributo x give the key "A - V - x". Each start
	 * increments the count, so qtd counts starts. If the writer thread has terminated, for example
	 * after pararPrintTempos, the totals are cleared and a new thread is started, so the new run
	 * begins from zero.
	 */
	public void iniciarTempoInicio(String classe, String validador, String atributo) {

		String texto = classe.concat(" - ").concat(validador).concat(" - ").concat(atributo);
		Tempo tempo = mapTempos.get(texto);
		if (tempo != null) {
			tempo.incrementarQuantidade();
			tempo.iniciarTempoInicio();
		} else {
			Tempo tmp = new Tempo();
			tmp.incrementarQuantidade();
			tmp.iniciarTempoInicio();
			mapTempos.put(texto, tmp);
		}

		if (printTempos.getState() == Thread.State.NEW) {
			tempoInicialVPE = System.currentTimeMillis();
			printTempos.start();
		} else if (printTempos.getState() == Thread.State.TERMINATED) {
			zerarTempos();
			tempoInicialVPE = System.currentTimeMillis();
			printTempos = new PrintTempos(this);
			printTempos.start();
		}
	}

	/**
	 * Only keys already started get time added: the interval since the latest start for that key.
	 */
	public void iniciarTempoFim(String classe, String validador, String atributo) {

		String texto = classe.concat(" - ").concat(validador).concat(" - ").concat(atributo);
		Tempo tempo = mapTempos.get(texto);
		if (tempo != null) {
			tempo.iniciarTempoFim();
		}
	}

	public void zerarTempos() {
		mapTempos.clear();
	}

	/**
	 * Sorts ascending by total time, with ties broken by count, so zero-time entries print first
	 * and the slowest last. The start marker goes before the first zero entry and the end marker
	 * before the first nonzero entry after it. If no entry is zero, neither marker appears.
	 */
	public void printTempos() {

		ArrayList<Map.Entry<String, Tempo>> entries = new ArrayList<Map.Entry<String, Tempo>>(mapTempos.entrySet());

		Collections.sort(entries, new Comparator<Map.Entry<String, Tempo>>() {
			public int compare(Map.Entry<String, Tempo> a, Map.Entry<String, Tempo> b) {
				if (a.getValue().getTempoTotal() > b.getValue().getTempoTotal()) {
					return 1;
				} else if (a.getValue().getTempoTotal() < b.getValue().getTempoTotal()) {
					return -1;
				} else if (a.getValue().getQuantidade() > b.getValue().getQuantidade()) {
					return 1;
				} else if (a.getValue().getQuantidade() < b.getValue().getQuantidade()) {
					return -1;
				} else {
					return 0;
				}
			}
		});

		int totalMiliSegundos;
		String qtd;

		boolean primeiroTempoZerado = true;
		boolean primeiroTempoNaoZerado = true;

		System.out.println("-------------INICIO-----------------------------");
		for (Map.Entry<String, Tempo> entry : entries) {

			totalMiliSegundos = (int) mapTempos.get(entry.getKey()).getTempoTotal();
			qtd = String.valueOf(mapTempos.get(entry.getKey()).getQuantidade());

			if ((totalMiliSegundos == 0) && primeiroTempoZerado==true ) {
				System.out.println("-------------INICIO TEMPOS ZERADOS------------------");
				primeiroTempoZerado = false;
			}
			if ((totalMiliSegundos > 0) && primeiroTempoNaoZerado==true && primeiroTempoZerado==false  ) {
				System.out.println("-------------FIM TEMPOS ZERADOS------------------");
				primeiroTempoNaoZerado = false;
			}
			System.out.println(entry.getKey() + " - qtd = " + qtd + " - Tempo = " + totalMiliSegundos + " ms");
		}

		System.out.println("-------------FIM-----------------------------");
	}

	/**
	 * Uses the same ordering and markers as printTempos(), but writes to the given file,
	 * overwriting it on each call. It adds the sum of all totals and the time since
	 * tempoInicialVPE. An IOException is printed and not rethrown.
	 */
	public void printTempos(String arquivo) {

		ArrayList<Map.Entry<String, Tempo>> entries = new ArrayList<Map.Entry<String, Tempo>>(mapTempos.entrySet());

		Collections.sort(entries, new Comparator<Map.Entry<String, Tempo>>() {
			public int compare(Map.Entry<String, Tempo> a, Map.Entry<String, Tempo> b) {
				if (a.getValue().getTempoTotal() > b.getValue().getTempoTotal()) {
					return 1;
				} else if (a.getValue().getTempoTotal() < b.getValue().getTempoTotal()) {
					return -1;
				} else if (a.getValue().getQuantidade() > b.getValue().getQuantidade()) {
					return 1;
				} else if (a.getValue().getQuantidade() < b.getValue().getQuantidade()) {
					return -1;
				} else {
					return 0;
				}
			}
		});

		int totalMiliSegundos = 0;
		String qtd;
		int total = 0;

		boolean primeiroTempoZerado = true;
		boolean primeiroTempoNaoZerado = true;

		try (BufferedWriter out = new BufferedWriter(new FileWriter(arquivo, false));) {

			out.write("-------------INICIO-----------------------------");
			out.newLine();

			for (Map.Entry<String, Tempo> entry : entries) {

				totalMiliSegundos = (int) mapTempos.get(entry.getKey()).getTempoTotal();
				total += totalMiliSegundos;
				qtd = String.valueOf(mapTempos.get(entry.getKey()).getQuantidade());

				if ((totalMiliSegundos == 0) && primeiroTempoZerado==true ) {
					out.write("-------------INICIO TEMPOS ZERADOS------------------");
					out.newLine();
					primeiroTempoZerado = false;
				}
				if ((totalMiliSegundos > 0) && primeiroTempoNaoZerado==true && primeiroTempoZerado==false  ) {
					out.write("-------------FIM TEMPOS ZERADOS------------------");
					out.newLine();
					primeiroTempoNaoZerado = false;
				}
				out.write(entry.getKey() + " - qtd = " + qtd + " - Tempo = " + totalMiliSegundos + " ms");
				out.newLine();
			}

			out.write("Tempo Total = " + total + " ms");
			out.newLine();
			out.write("Tempo Total VPE = " + (System.currentTimeMillis() - tempoInicialVPE) + " ms");
			out.newLine();
			out.write("-------------FIM-----------------------------");
			out.newLine();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only sets the flag. The thread is not interrupted and exits at its next loop check, after
	 * the current sleep of up to 60 s.
	 */
	public void pararPrintTempos() {
		if (printTempos != null) {
			printTempos.parar();
		}
	}

	/**
	 * Holds one key's running total. iniciarTempoFim adds the end time minus the start time, then
	 * resets both marks to zero.
	 */
	class Tempo {

		private long tempoInicio = 0; // Início

		private long tempoFim = 0; // Fim

		private long tempoTotal = 0; // Total

		private long quantidade = 0; // Quantidade

		public void iniciarTempoInicio() {
			tempoInicio = System.currentTimeMillis();
		}

		public void iniciarTempoFim() {
			tempoFim = System.currentTimeMillis();
			tempoTotal += tempoFim - tempoInicio;
			tempoInicio = 0;
			tempoFim = 0;
		}

		public long getTempoTotal() {

			return tempoTotal;
		}

		public void incrementarQuantidade() {
			quantidade += 1;
		}

		public long getQuantidade() {
			return quantidade;
		}
	}

	class PrintTempos extends Thread {

		private ContadorTempo contadorTempo;
		private boolean parar = false;

		public PrintTempos(ContadorTempo contadorTempo) {
			this.contadorTempo = contadorTempo;
		}

		@Override
		public void run() {

			try {
				// Ends on the parar flag or an interrupt; an interrupt during sleep leaves through
				// the empty catch.
				while (!this.isInterrupted() && !parar) {

					if (contadorTempo != null) {
						contadorTempo.printTempos(arquivoTempos);

						Thread.sleep(intervaloPrintArquivoTempos);
					}
				}
			} catch (InterruptedException e) {
			}
		}

		public synchronized void parar() {
			parar = true;
		}
	}
}
