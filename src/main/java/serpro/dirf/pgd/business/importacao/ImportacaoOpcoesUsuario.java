/*
 * Holds the user's import choices as an immutable set of flags and values, built through the
 * nested Builder from either explicit arguments or an existing Dirfs record. The Builder's chained
 * setters can override any field, and build() then copies all of them into the final fields.
 * getFlags and getDirfs write the choices back onto a Dirfs, encoding each boolean as 'S'/'N'
 * characters, "S"/"N" strings or 1/0 shorts depending on the target field. getDirfs writes the
 * flags, year, event date and person type, but it does not write back dataObito, situacaoEspolio
 * or the inventariante data.
 */
package serpro.dirf.pgd.business.importacao;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.domain.Dirfs;

public class ImportacaoOpcoesUsuario {

	private final ETipoNi pfpj;
	private final boolean rpde;
	private final boolean notarial;
	private final boolean declaranteFalecido;
	private final boolean pse;
	private final boolean scp;
	private final boolean proc;
	private final boolean fci;
	private final boolean sitEspecial;
	private final boolean imuneIsento;
	private final String anoCalendario;
	private final String dataEvento;
	private final boolean fundacaoPublica;
	private final String dataObito;
	/**
	 * Stays 0 unless situacaoEspolio(short) is called, because neither Builder constructor sets
	 * it.
	 */
	private final short situacaoEspolio;
	private final String cpfInventariante;
	private final String nomeInventariante;

	public static class Builder {
		private boolean rpde;
		private boolean notarial;
		private boolean declaranteFalecido;
		private boolean pse;
		private boolean scp;
		private boolean proc;
		private boolean fci;
		private boolean sitEspecial;
		private boolean imuneIsento;
		private ETipoNi pfpj;
		private String anoCalendario;
		private String dataEvento;
		private boolean fundacaoPublica;
		private String dataObito;
		private short situacaoEspolio;
		private String cpfInventariante;
		private String nomeInventariante;

		/**
		 * Every boolean starts false, situacaoEspolio starts at 0 and the death and inventariante
		 * strings start null until the chained setters change them.
		 */
		public Builder(ETipoNi pfpj, String anoCalendario, String dataEvento) {
			this.pfpj = pfpj;
			this.anoCalendario = anoCalendario;
			this.dataEvento = dataEvento;
		}

		public Builder(Dirfs dirfs) {
			// Any person-type code other than the PF code maps to PJ. A null code throws
			// NullPointerException because equals is called on it.
			this.pfpj = dirfs.getInPfPj()
					.equals(ETipoNi.PF.getTipoNi()) ? ETipoNi.PF : ETipoNi.PJ;
			this.anoCalendario = dirfs.getAnoCalendario();
			this.dataEvento = dirfs.getDataEvento();
			// The source fields mix Character and Short encodings, so each flag goes through the
			// converter that matches its type.
			this.rpde = ETipoCharacter.characterToBoolean(dirfs.getInRemessa());
			this.pse = ETipoShort.shortToBoolean(dirfs.getInPlanosaude());
			this.fci = ETipoShort.shortToBoolean(dirfs.getInAdmFc());
			this.proc = ETipoShort.shortToBoolean(dirfs.getInAdvogado());
			this.scp = ETipoCharacter.characterToBoolean(dirfs.getInOstensivo());
			this.fundacaoPublica = ETipoCharacter.characterToBoolean(dirfs.getInFundacaoPublica());
			this.imuneIsento = ETipoCharacter.characterToBoolean(dirfs.getInImunIsen());
			this.notarial = ETipoShort.shortToBoolean(dirfs.getInServiconotarial());
			this.declaranteFalecido = ETipoCharacter.characterToBoolean(dirfs.getInDeclaranteFalecido());
			// Only the exact string "S" turns the flag on, so "s" or "N" both give false. A null
			// value throws NullPointerException.
			this.sitEspecial = (dirfs.getInEncerramento()).equals("S");
			this.dataObito = dirfs.getDataObito();
			this.cpfInventariante = dirfs.getCpfInventariante();
			this.nomeInventariante = dirfs.getNomeInventariante();	
		}	
		
		public Builder anoCalendario(String val) {
			anoCalendario = val;
			return this;
		}

		public Builder rpde(boolean val) {
			rpde = val;
			return this;
		}

		public Builder notarial(boolean val) {
			notarial = val;
			return this;
		}

		public Builder declaranteFalecido(boolean val) {
			declaranteFalecido = val;
			return this;
		}
		public Builder dataObito(String val) {
			dataObito = val;
			return this;
		}
		public Builder situacaoEspolio(short val) {
			situacaoEspolio = val;
			return this;
		}

		public Builder cpfInventariante(String val) {
			cpfInventariante = val;
			return this;
		}

		public Builder nomeInventariante(String val) {
			nomeInventariante = val;
			return this;
		}
		public Builder pse(boolean val) {
			pse = val;
			return this;
		}
		public Builder scp(boolean val) {
			scp = val;
			return this;
		}
		public Builder proc(boolean val) {
			proc = val;
			return this;
		}

		public Builder fci(boolean val) {
			fci = val;
			return this;
		}

		public Builder sitEspecial(boolean val) {
			sitEspecial = val;
			return this;
		}

		public Builder fundacaoPublica(boolean val) {
			fundacaoPublica = val;
			return this;
		}

		public Builder imuneIsento(boolean val) {
			imuneIsento = val;
			return this;
		}

		/**
		 * Each call creates a new object from the Builder's current state, so later setter calls
		 * on the same Builder do not change objects already built.
		 */
		public ImportacaoOpcoesUsuario build() {
			return new ImportacaoOpcoesUsuario(this);
		}
	}

	/**
	 * Copies field by field. Every copied value is a primitive, enum or String, so the built
	 * object does not depend on the Builder after this point.
	 */
	public ImportacaoOpcoesUsuario(Builder builder) {
		pfpj = builder.pfpj;
		anoCalendario = builder.anoCalendario;
		dataEvento = builder.dataEvento;
		rpde = builder.rpde;
		notarial = builder.notarial;
		declaranteFalecido = builder.declaranteFalecido;
		pse = builder.pse;
		scp = builder.scp;
		proc = builder.proc;
		fci = builder.fci;
		sitEspecial = builder.sitEspecial;
		imuneIsento = builder.imuneIsento;
		fundacaoPublica = builder.fundacaoPublica;
		dataObito = builder.dataObito;	
		situacaoEspolio = builder.situacaoEspolio;
		cpfInventariante = builder.cpfInventariante;
		nomeInventariante = builder.nomeInventariante;
	}

	/**
	 * Changes the given Dirfs in place and returns that same instance. The 'S'/'N' and 1/0
	 * encodings mirror the converters used by the Dirfs-based Builder constructor.
	 */
	public Dirfs getFlags(Dirfs dirfs ) {
		dirfs.setInAdmFc((short) (isFci() ? 1 : 0));
		dirfs.setInAdvogado((short) (isProc() ? 1 : 0));
		dirfs.setInOstensivo(isScp() ? 'S':'N');
		dirfs.setInRemessa(isRpde() ? 'S' : 'N');
		dirfs.setInPlanosaude((short) (isPse() ? 1 : 0));
		dirfs.setInImunIsen(isImuneIsento() ? 'S' : 'N');
		dirfs.setInServiconotarial((short) (isNotarial() ? 1 : 0));
		dirfs.setInDeclaranteFalecido(isDeclaranteFalecido() ? 'S' : 'N');
		dirfs.setInEncerramento(isSitEspecial() ? "S" : "N");
		dirfs.setInFundacaoPublica(isFundacaoPublica() ? 'S' : 'N');
		
		return dirfs;
	}
	/**
	 * Applies the flags first and then the year, event date and PF/PJ code. A null pfpj throws
	 * NullPointerException here.
	 */
	public Dirfs getDirfs( Dirfs dirfs ) {
		dirfs = getFlags(dirfs);
		dirfs.setAnoCalendario(getAnoCalendario());
		dirfs.setDataEvento(getDataEvento());
		dirfs.setInPfPj(getPfpj().getTipoNi());
		return dirfs;
	}

	public boolean isRpde() {
		return rpde;
	}

	public boolean isNotarial() {
		return notarial;
	}

	public boolean isPse() {
		return pse;
	}

	public boolean isScp() {
		return scp;
	}

	public boolean isProc() {
		return proc;
	}

	public boolean isFci() {
		return fci;
	}

	public boolean isSitEspecial() {
		return sitEspecial;
	}

	public boolean isFundacaoPublica() {
		return fundacaoPublica;		
	}

	public boolean isDeclaranteFalecido() {
		return declaranteFalecido;		
	}

	public boolean isImuneIsento() {
		return imuneIsento;		
	}
	public ETipoNi getPfpj() {
		return pfpj;
	}

	public String getAnoCalendario() {
		return anoCalendario;
	}
	public String getDataEvento() {
		return dataEvento;
	}

	/**
	 * Returns 0 when the year matches the current-year constant, 1 when it matches the
	 * valid-reference-year constant, and 0 for any other year. A null year throws
	 * NullPointerException.
	 */
	public int getAnoCalendarioIndex() {
		if (this.getAnoCalendario().equals(Constantes.ANOCALENDARIOCORRENTE_STR)) 
			return 0;
		else if (this.getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)) 
			return 1;
		// retornamos zero porque o default é o ano corrente
		return 0;
	}

	public String getDataObito() {		
		return dataObito;		
	}
	public short getSituacaoEspolio() {		
		return situacaoEspolio;		
	}

	public String getCpfInventariante() {		
		return cpfInventariante;		
	}

	public String getNomeInventariante() {		
		return nomeInventariante;		
	}
}
